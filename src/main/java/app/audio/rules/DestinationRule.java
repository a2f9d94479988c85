/*
 * Renders a destination announcement by filling the shared source with the input's index as the
 * only value and its audio as the only child. NavInfoRule uses this rule when its input has no
 * action rule.
 */
package app.audio.rules;

import app.audio.AudioDataSource;
import app.audio.rule.AudioRule;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * <code>DestinationRule</code> is the data source for destination.
 * @see app.audio.rules.DestinationInput
 * 
 */
public class DestinationRule extends AudioRule<DestinationInput> {

	/**
	 * Destination rule.
	 */
	public DestinationRule(AudioDataSource source, InputStream audioContent, DestinationInput config) {
		super(source, audioContent, config);
	}

	/**
	 * @see app.audio.rule.AudioRule#getRoot()
	 */
	@Override
	public TnAudioData getRoot() {
		// A null config.audio goes to fill unchanged, inside a one-element array.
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
