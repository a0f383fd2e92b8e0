package javax.microedition.lcdui;

import android.view.View;

import com.garsario.framework.core.DeviceManager;

/**
 * Something Display can show: it is shown through its Android view, over the whole screen.
 */
public abstract class Displayable {

	private boolean shown;

	Displayable() {
	}

	/** The Android view showing this displayable. */
	public abstract View getView();

	public int getWidth() {
		return DeviceManager.device.getScreenWidth();
	}

	public int getHeight() {
		return DeviceManager.device.getScreenHeight();
	}

	public boolean isShown() {
		return shown;
	}

	/** Display and the view call this as the displayable comes into and out of sight. */
	void setShown(boolean shown) {
		this.shown = shown;
	}
}
