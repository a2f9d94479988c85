/*
 * Holds only the distance input that SpeedTrapRule renders.
 */
package app.audio.rules;

/*
  SpeedTrapInput
 */
public class SpeedTrapInput extends AudioRuleInput {
    public DistanceRuleInput distanceRule;

    public SpeedTrapInput() {
        super(AudioRuleType.speedTrap);
    }
}
