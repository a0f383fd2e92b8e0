/*
 * Claims CGame's single trailer-camera slot once the hero stands in its activate box or active()
 * has been called. It hides and deactivates whichever other trailer held the slot, and looks up
 * the trailer ID for its camera ID.
 */
package game;

public class XSysTrailer extends XObject {

	public void initProperty() {

	}

	public void setAction() {

	}

	public boolean canBeHurt() {
		return false;
	}

	public byte[][] getSaveInfo() {
		return new byte[][]{
			XObject.SAVED_INFO_DEFAULT,
			new byte[]{}
		};
	}

	/**
	 * Once set, action takes over without the hero being inside the box; nothing here clears it.
	 */
	private boolean bActived;
	public void active() {
		bActived = true;
	}

	public boolean action() {
		boolean result = true;
		// True only on the call that takes over; the current owner and a camera not yet triggered
		// both return false.
		if (CGame.m_currentTrailerCamera != this) {
			XHero hero = CGame.curHero;
			short[] activeBox = this.getActivateBox();
			if (bActived || Tools.isPointInRect(hero.baseInfo[8]
					, hero.baseInfo[9], activeBox)) {
				if (CGame.m_currentTrailerCamera != null
						&& CGame.m_currentTrailerCamera != this) {
					// The previous camera's timeline index is reset to -1 and it is hidden before
					// this one replaces it.
					CGame.m_currentTrailerCamera.m_timelineIndex = -1;
					CGame.m_currentTrailerCamera.setFlag(INFO_INVISIBLE);
					CGame.m_currentTrailerCamera.clearFlag(INFO_COLLIDABLE);
					CGame.m_currentTrailerCamera.clearFlag(INFO_ACTIVE_TYPE);
				}
				CGame.m_currentTrailerID = CGame.getTrailerIDByCameraID(
						baseInfo[1]);
				CGame.m_currentTrailerCamera = this;
			} else {
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	public boolean canBeChucked() {
		return false;
	}

}
