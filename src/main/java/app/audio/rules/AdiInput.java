package app.audio.rules;

import com.fenvovel.core.media.TnAudioData;

/**
 * Adi Rules apply, AdiInput works as the storage of adi rule data.
 * 
 */
public class AdiInput extends AudioRuleInput {
	/**
	 * ADI Rule.
	 */
	public int index;
	public TnAudioData audio;

	/**
	 * Constructs adi audio rule.
	 */
	public AdiInput() {
		// Sets the type so the factory creates an AdiRule and its cast succeeds.
		super(AudioRuleType.navAdi);
	}
}
