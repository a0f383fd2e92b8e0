package javax.microedition.media;

import android.media.MediaDataSource;
import android.media.MediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Makes players that play through Android's MediaPlayer, which finds the format (AMR, MIDI, ...)
 * in the data itself.
 */
public final class Manager {

	private Manager() {
	}

	public static Player createPlayer(InputStream stream, String type)
			throws IOException, MediaException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = stream.read(buffer)) > 0;)
			data.write(buffer, 0, n);
		return new AndroidPlayer(data.toByteArray());
	}

	private static final class AndroidPlayer implements Player,
			MediaPlayer.OnCompletionListener {

		private final byte[] data;
		private MediaPlayer mediaPlayer;
		private int state = UNREALIZED;
		private int loopCount = 1;
		private int loopsLeft;

		AndroidPlayer(byte[] data) {
			this.data = data;
		}

		public synchronized void realize() throws MediaException {
			if (state != UNREALIZED)
				return;
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(this);
			try {
				mediaPlayer.setDataSource(new MediaDataSource() {
					public int readAt(long position, byte[] buffer, int offset, int size) {
						if (position >= data.length)
							return -1;
						int n = Math.min(size, data.length - (int) position);
						System.arraycopy(data, (int) position, buffer, offset, n);
						return n;
					}

					public long getSize() {
						return data.length;
					}

					public void close() {
					}
				});
			} catch (RuntimeException e) {
				throw new MediaException(e.toString());
			}
			state = REALIZED;
		}

		public synchronized void prefetch() throws MediaException {
			realize();
			if (state != REALIZED)
				return;
			try {
				mediaPlayer.prepare();
			} catch (Exception e) {
				throw new MediaException(e.toString());
			}
			state = PREFETCHED;
		}

		public synchronized void start() throws MediaException {
			prefetch();
			if (state != PREFETCHED)
				return;
			loopsLeft = loopCount;
			mediaPlayer.setLooping(loopCount == -1);
			mediaPlayer.start();
			state = STARTED;
		}

		public synchronized void stop() {
			if (state == STARTED) {
				mediaPlayer.pause();
				state = PREFETCHED;
			}
		}

		public synchronized void close() {
			if (mediaPlayer != null)
				mediaPlayer.release();
			state = CLOSED;
		}

		public synchronized int getState() {
			return state;
		}

		public synchronized void setLoopCount(int count) {
			loopCount = count;
		}

		public synchronized void onCompletion(MediaPlayer mp) {
			if (state != STARTED)
				return;
			if (--loopsLeft > 0)
				mp.start();
			else
				state = PREFETCHED;
		}
	}
}
