/*
 * Callback pair invoked when a phone call starts and when it ends.
 */
package callstate;

public interface CallStateListener {
	
	void onCallStarted();
	
	void onCallEnded();
	
}
