package app.audio.rules;

/**
 * <code>NavInfoInput</code> is the factor for <code>NavInfoRule</code>
 * @see app.audio.rules.NavInfoRule
 * 
 */
public class NavInfoInput extends AudioRuleInput {
	/**
	 * navInfo Rule.
	 */
	public DistanceRuleInput distanceRule;
	/**
	 * Only one of actionRule and destinationRule is used, never both; distanceRule is always
	 * required.
	 */
	public NavActionInput actionRule;
	public DestinationInput destinationRule;

	/**
	 * Constructs nav info rule.
	 */
	public NavInfoInput() {
		super(AudioRuleType.navInfo);
	}

}
