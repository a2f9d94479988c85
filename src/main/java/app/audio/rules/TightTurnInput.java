package app.audio.rules;

import com.fenvovel.core.media.TnAudioData;

/**
 * A tight turn consists of two turns.
 * <code>TightTurnInput</code> describes the action of a tight turn. 
 * 
 */
public class TightTurnInput extends AudioRuleInput {
	/**
	 * navTightTurn rule.
	 */

	public TnAudioData firstAudio;
	public TnAudioData secondAudio;

	/**
	 * Constructs Tight turn rule.
	 */
	public TightTurnInput() {
		// NavActionRule builds this input itself to join two action parts.
		super(AudioRuleType.navTightTurn);
	}
}
