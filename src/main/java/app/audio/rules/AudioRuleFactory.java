/*
 * Maps each AudioRuleInput to its concrete rule by the input's type. Every rule gets the shared
 * AudioClipSource and a newly opened stream for that type's locale-specific rule file. The
 * incident, nav info and nav action rules call createRenderer again for nested inputs, so each
 * nested rule opens its own stream.
 */
package app.audio.rules;

import android.app.Application;
import android.content.res.AssetManager;

import app.audio.clips.AudioClipSource;
import app.audio.rule.AudioRule;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.log.Level;
import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;

/*
  AudioRuleFactory
 */
public class AudioRuleFactory {

    /**
     * Factory method to create audio rule.
     */
    public static AudioRule<?> createRenderer(AudioRuleInput rule) {
        // Every current AudioRuleType constant has a case below, so this null is returned only for
        // a type the switch does not list.
        AudioRule<?> result = null;

        // A null rule or null type throws NullPointerException here. Each cast needs the input's
        // runtime class to match its type field, which is public and mutable, or
        // ClassCastException is thrown.
        switch (rule.type) {
            case distance:
                result = new DistanceRule(AudioClipSource.instance, AudioRuleFactory.openRuleStream(rule.type),
                        (DistanceRuleInput) rule);
                break;
            case navAction:
                result = new NavActionRule(AudioClipSource.instance, AudioRuleFactory.openRuleStream(rule.type),
                        (NavActionInput) rule);
                break;
            case navInfo:
                result = new NavInfoRule(AudioClipSource.instance, AudioRuleFactory.openRuleStream(rule.type),
                        (NavInfoInput) rule);
                break;
            case navTightTurn:
                result = new TightTurnRule(AudioClipSource.instance, AudioRuleFactory.openRuleStream(rule.type),
                        (TightTurnInput) rule);
                break;
            case navAdi:
                result = new AdiRule(AudioClipSource.instance, AudioRuleFactory.openRuleStream(rule.type),
                        (AdiInput) rule);
                break;
            case navAdiTurn:
                result = new AdiTurnRule(AudioClipSource.instance, AudioRuleFactory.openRuleStream(rule.type),
                        (AdiTurnInput) rule);
                break;
            case trafficIncident:
                result = new IncidentRule(AudioClipSource.instance, AudioRuleFactory.openRuleStream(rule.type),
                        (IncidentInput) rule);
                break;
            case navDestination:
                result = new DestinationRule(AudioClipSource.instance, AudioRuleFactory.openRuleStream(rule.type),
                        (DestinationInput) rule);
                break;
            case speedTrap:
                result = new SpeedTrapRule(AudioClipSource.instance, AudioRuleFactory.openRuleStream(rule.type),
                        (SpeedTrapInput) rule);
                break;
        }

        return result;
    }

    public final static InputStream openRuleStream(AudioRuleType type) {
        Application application = ContextFactory.instance.getAppState().application;
        String locale = SessionStore.instance.getCurrentLocale();
        AssetManager assets = application.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open("app/audio/" + locale + "/rules/" + type.file() + ".rbn");
        } catch (IOException ioe) {
            // The IOException is logged at warn level and not rethrown, so the method returns null
            // and the rule is built with a null stream.
            AppUtils.logErrorEventWithCause(Level.warn, AudioRuleFactory.class, "load audio rule failed.",
                    ioe);
        }

        return inputStream;
    }
}
