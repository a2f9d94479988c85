package app.audio.rules;

import com.fenvovel.core.media.TnAudioData;

/**
 * <code>DestinationInput</code> provide parameters for <code>DestinationRule</code> 
 * 
 */
public class DestinationInput extends AudioRuleInput {
	/**
	 * Destination rule.
	 */
	public int index;
	public TnAudioData audio;

	/**
	 * Constructs destination audio rule.
	 */
	public DestinationInput() {
		// Sets the type so the factory casts this to DestinationInput for a DestinationRule.
		super(AudioRuleType.navDestination);
	}
}
