/*
 * Renders a speed trap warning by filling the source with no values and one child, the nested
 * distance announcement built from the input's distanceRule.
 */
package app.audio.rules;

import app.audio.AudioDataSource;
import app.audio.rule.AudioRule;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * <code>SpeedTrapRule</code> is the data source for speed trap.
 * @see app.audio.rules.SpeedTrapInput
 * 
 */
public class SpeedTrapRule  extends AudioRule<SpeedTrapInput>{

	public SpeedTrapRule(AudioDataSource source, InputStream audioContent, SpeedTrapInput config) {
		super(source, audioContent, config);
	}
	
	/**
	 * @see app.audio.rule.AudioRule#getRoot()
	 */
	@Override
	public TnAudioData getRoot() {
		// A null distanceRule makes createRenderer throw NullPointerException when it reads the
		// type.
		AudioRule<?> distance = AudioRuleFactory.createRenderer(config.distanceRule);
		return source.fill(null,
				new TnAudioData[] 
						{
						distance.getRoot()
						});
	}

}
