package app.audio;

/**
 * Receives the outcome of one playback, keyed by its scenario.
 */
public interface PlaybackCallback {

	public class PlaybackResult {
		public PlaybackStatus status;
	}
	
	enum PlaybackStatus {
		successful, cancel, failed, unready
	}
	
	/**
	 * Called with the result of the playback for the given tag.
	 * @param tag
	 * @param result
	 */
	public void onFinished(String tag, PlaybackResult result);
}
