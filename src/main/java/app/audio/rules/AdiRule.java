/*
 * Renders the ADI announcement by filling the shared source with one value, the input's index, and
 * one child, the input's audio.
 */
package app.audio.rules;

import app.audio.AudioDataSource;
import app.audio.rule.AudioRule;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * Adi Rules apply
 * <code>AdiRule</code> encapsulates rule AdiInput
 * @see app.audio.rules.AdiInput
 * 
 */
public class AdiRule extends AudioRule<AdiInput> {
	
	public AdiRule(AudioDataSource source, InputStream audioContent, AdiInput config) {
		super(source, audioContent, config);
	}

	/**
	 * @see app.audio.rule.AudioRule#getRoot()
	 */
	@Override
	public TnAudioData getRoot() {
		// Both arrays always have exactly one element; a null config.audio goes to fill unchanged.
		return source.fill(
				new int[] 
				{
						config.index
				}, 
				new TnAudioData[] 
				{
						config.audio
				}
				);
	}
}
