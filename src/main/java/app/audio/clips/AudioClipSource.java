package app.audio.clips;

import app.audio.AudioDataSource;
import app.config4.AssetReader;
import app.context.ContextFactory;
import app.datastore.SessionStore;

import com.fenvovel.core.media.TnAudioData;

/**
 * <code>AudioClipSource</code> encapsulates a data source that is specific to
 * pre-recorded audio clips.
 * 
 */
public final class AudioClipSource extends AudioDataSource {
	
	/**
	 * Default instance, used by audio rules to fill audio data.
	 */
	public static final AudioClipSource instance = new AudioClipSource();
	
	/**
	 * @see app.audio.AudioDataSource#getAudioData(int)
	 */
	@Override
	public TnAudioData getAudioData(int clipId) {
		// The asset path is rebuilt on every call from the current session locale, so a locale
		// change applies to the next read. The clip id appears in decimal in the file name.
		TnAudioData audioData = new TnAudioData();
		audioData.data = AssetReader
				.readBytes(ContextFactory.instance.getAppState().application, 
						"app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + clipId + ".mp3hi");
		return audioData;
	}
}
