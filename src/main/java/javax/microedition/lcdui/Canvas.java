package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

/**
 * A MIDP canvas: paint() draws into a screen bitmap of the MIDlet's size, which a SurfaceView
 * shows scaled to the display. Android keys and touches arrive as MIDP key codes and as pointer
 * positions on the MIDlet screen; painting and events are serialized.
 */
public abstract class Canvas extends Displayable {

	public static final int KEY_NUM0 = 48;
	public static final int KEY_NUM1 = 49;
	public static final int KEY_NUM2 = 50;
	public static final int KEY_NUM3 = 51;
	public static final int KEY_NUM4 = 52;
	public static final int KEY_NUM5 = 53;
	public static final int KEY_NUM6 = 54;
	public static final int KEY_NUM7 = 55;
	public static final int KEY_NUM8 = 56;
	public static final int KEY_NUM9 = 57;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;

	private final Bitmap screen;
	private final Graphics graphics;
	private final ScreenView view;
	private boolean repaintPending;
	private final Runnable painter = new Runnable() {
		public void run() {
			serviceRepaints();
		}
	};

	protected Canvas() {
		screen = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		graphics = new Graphics(screen);
		view = new ScreenView(Display.activity());
	}

	public View getView() {
		return view;
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	void setShown(boolean shown) {
		synchronized (screen) {
			if (shown == isShown())
				return;
			super.setShown(shown);
			if (shown)
				showNotify();
			else
				hideNotify();
		}
		repaint();
	}

	/** Asks for a paint; it runs on the UI thread unless serviceRepaints() comes first. */
	public final void repaint() {
		synchronized (screen) {
			if (repaintPending || !isShown())
				return;
			repaintPending = true;
		}
		Display.ui.post(painter);
	}

	/** Paints now if a repaint is pending, and puts the result on the surface. */
	public final void serviceRepaints() {
		synchronized (screen) {
			if (!repaintPending)
				return;
			repaintPending = false;
			graphics.reset();
			paint(graphics);
			if (view.ready) {
				SurfaceHolder holder = view.getHolder();
				android.graphics.Canvas c = holder.lockCanvas();
				if (c != null) {
					view.draw(c);
					holder.unlockCanvasAndPost(c);
				}
			}
		}
	}

	public void setFullScreenMode(final boolean mode) {
		Display.ui.post(new Runnable() {
			public void run() {
				if (mode)
					Display.activity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				else
					Display.activity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		});
	}

	/** MIDP key code of an Android key: the digits, * and #, the pad as -1..-5, soft keys -6/-7. */
	private static int keyCode(int androidKey) {
		if (androidKey >= KeyEvent.KEYCODE_0 && androidKey <= KeyEvent.KEYCODE_9)
			return KEY_NUM0 + androidKey - KeyEvent.KEYCODE_0;
		switch (androidKey) {
		case KeyEvent.KEYCODE_STAR:
			return KEY_STAR;
		case KeyEvent.KEYCODE_POUND:
			return KEY_POUND;
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return -5;
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_SOFT_LEFT:
			return -6;
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_SOFT_RIGHT:
			return -7;
		default:
			return 0;
		}
	}

	private final class ScreenView extends SurfaceView implements SurfaceHolder.Callback {

		private final Paint scale = new Paint(Paint.FILTER_BITMAP_FLAG);
		boolean ready;

		ScreenView(Context context) {
			super(context);
			getHolder().addCallback(this);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		public void surfaceCreated(SurfaceHolder holder) {
			ready = true;
		}

		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			repaint();
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			synchronized (screen) {
				ready = false;
			}
		}

		/** The screen bitmap over the whole view: the surface and any capture of the view. */
		public void draw(android.graphics.Canvas c) {
			synchronized (screen) { // a whole painted frame, never one half drawn
				c.drawBitmap(screen, null, new Rect(0, 0, c.getWidth(), c.getHeight()), scale);
			}
		}

		public void onWindowFocusChanged(boolean hasWindowFocus) {
			super.onWindowFocusChanged(hasWindowFocus);
			setShown(hasWindowFocus);
		}

		public boolean onKeyDown(int androidKey, KeyEvent event) {
			int key = keyCode(androidKey);
			if (key == 0)
				return super.onKeyDown(androidKey, event);
			synchronized (screen) {
				if (event.getRepeatCount() == 0)
					keyPressed(key);
			}
			return true;
		}

		public boolean onKeyUp(int androidKey, KeyEvent event) {
			int key = keyCode(androidKey);
			if (key == 0)
				return super.onKeyUp(androidKey, event);
			synchronized (screen) {
				keyReleased(key);
			}
			return true;
		}

		public boolean onTouchEvent(MotionEvent event) {
			int x = (int) (event.getX() * screen.getWidth() / getWidth());
			int y = (int) (event.getY() * screen.getHeight() / getHeight());
			synchronized (screen) {
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					pointerPressed(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					pointerDragged(x, y);
					break;
				case MotionEvent.ACTION_UP:
					pointerReleased(x, y);
					break;
				}
			}
			return true;
		}
	}
}
