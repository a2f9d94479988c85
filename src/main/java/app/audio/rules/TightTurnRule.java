package app.audio.rules;

import app.audio.AudioDataSource;
import app.audio.rule.AudioRule;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * <code>TightTurnRule</code> is the data source for navigation tight turn.
 * @see app.audio.rules.TightTurnInput
 * 
 */
public class TightTurnRule extends AudioRule<TightTurnInput> {

	/**
	 * navTightTurn rule.
	 */
	public TightTurnRule(AudioDataSource source, InputStream audioContent, TightTurnInput config) {
		super(source, audioContent, config);
	}

	/**
	 * @see app.audio.rule.AudioRule#getRoot()
	 */
	@Override
	public TnAudioData getRoot() {
		// No values, only the two parts, first then second, passed from the input as given.
		return source.fill(null,
				new TnAudioData[] 
						{
						config.firstAudio, 
						config.secondAudio
						});
	}
}
