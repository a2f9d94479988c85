/*
 * Base for every rule input; it holds the type that AudioRuleFactory switches on.
 */
package app.audio.rules;

/**
 * <code>AudioRuleInput</code> encapsulates rule Input.
 * 
 */
public class AudioRuleInput {
    public AudioRuleType type;

    public AudioRuleInput(AudioRuleType typeValue) {
        this.type = typeValue;
    }
}
