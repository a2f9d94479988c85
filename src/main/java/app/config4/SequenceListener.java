/*
 * Callback that TouchGridListener invokes once a full zone sequence is matched.
 */
package app.config4;

public interface SequenceListener {
	void onComplete();
}
