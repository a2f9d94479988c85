/*
 * Carries the distance in meters and the units setting that DistanceRule uses to choose between
 * metric and imperial scaling.
 */
package app.audio.rules;

import app.datastore.UserSettings;

/*
 * DistanceRuleInput
 */
public class DistanceRuleInput extends AudioRuleInput {
    public int meters;
    public UserSettings.UnitsType units;

    public DistanceRuleInput() {
        super(AudioRuleType.distance);
    }
}
