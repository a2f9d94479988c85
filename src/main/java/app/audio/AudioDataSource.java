/*
 * Abstract supplier of audio data, built per requested duration.
 */
package app.audio;

import com.fenvovel.core.media.TnAudioData;

public abstract class AudioDataSource {
	public abstract TnAudioData getAudioData(int duration);
}
