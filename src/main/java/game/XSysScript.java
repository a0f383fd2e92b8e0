/*
 * Object that is never hurt or saved; each action call runs scanScript and returns false.
 */
package game;

public class XSysScript extends XObject {

	public void initProperty() {

	}

	public void setAction() {

	}

	public byte[][] getSaveInfo() {
		return null;
	}
	
	public boolean canBeHurt() {
		return false;
	}

	public boolean action() {
		scanScript();
		return false;
	}

	public boolean canBeChucked() {
		return false;
	}

}
