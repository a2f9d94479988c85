package app.audio.rules;

import app.audio.AudioDataSource;
import app.audio.rule.AudioRule;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * <code>NavInfoRule</code> uses nav rule config as input. This is another audio rule 
 * that is a wrapper for Distance rule, NavAction rule and Destination rule
 * 
 */
public class NavInfoRule extends AudioRule<NavInfoInput> {
	/**
	 * navInfo Rule.
	 */

	public NavInfoRule(AudioDataSource source, InputStream audioContent, NavInfoInput config) {
		super(source, audioContent, config);
	}

	/**
	 * @see app.audio.rule.AudioRule#getRoot()
	 */
	@Override
	public TnAudioData getRoot() {
		AudioRule<?> distance = AudioRuleFactory.createRenderer(config.distanceRule);
		// actionRule is used whenever it is set. destinationRule is used only when actionRule is
		// null, and then must be non-null or the factory throws. This part is rendered before the
		// distance part, but distance comes first in the result.
		TnAudioData actionOrDestination = (config.actionRule != null) ? AudioRuleFactory.createRenderer(config.actionRule).getRoot() 
				: AudioRuleFactory.createRenderer(config.destinationRule).getRoot();
		return source.fill(null,
				new TnAudioData[] 
						{
						distance.getRoot(), 
						actionOrDestination
						});
	}
}
