package app.audio.rules;

/**
 * <code>AdiTurnInput</code> provides turn config to <code>AdiTurnRule</code>.
 * 
 */
public class AdiTurnInput extends AudioRuleInput {

	/**
	 * Constructs adi turn audio rule.
	 */
	public AdiTurnInput() {
		// Sets navAdiTurn, which opens the same rule file as navAdi.
		super(AudioRuleType.navAdiTurn);
	}
}
