package app.audio.rules;

import app.audio.AudioDataSource;
import app.audio.rule.AudioRule;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * Adi Turn Rules apply.
 * <code>AdiTurnRule</code> uses turn config as input.
 * @see app.audio.rules.AdiTurnInput 
 * 
 */
public class AdiTurnRule extends AudioRule<AdiTurnInput> {
	
	/**
	 * Construction with 3 parameters.
	 */
	public AdiTurnRule(AudioDataSource source, InputStream audioContent, AdiTurnInput config) {
		super(source, audioContent, config);
	}

	/**
	 * @see app.audio.rule.AudioRule#getRoot()
	 */
	@Override
	public TnAudioData getRoot() {
		// The input is never read; every call fills value 0 with one null audio part.
		return source.fill(
				new int[] 
				{
						0
				}, 
				new TnAudioData[] 
				{
						null
				}
				);
	}
}
