package javax.microedition.media;

/**
 * Plays one sound: UNREALIZED, realize() to REALIZED, prefetch() to PREFETCHED, start() to
 * STARTED; it falls back to PREFETCHED when stopped or when its loops are played out.
 */
public interface Player {

	int UNREALIZED = 100;
	int REALIZED = 200;
	int PREFETCHED = 300;
	int STARTED = 400;
	int CLOSED = 0;

	void realize() throws MediaException;

	void prefetch() throws MediaException;

	void start() throws MediaException;

	void stop() throws MediaException;

	void close();

	int getState();

	/** -1 loops for ever. */
	void setLoopCount(int count);
}
