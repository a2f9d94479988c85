/*
 * Implements NetworkProbe with no members of its own; the constructor ignores the application it
 * is given.
 */
package app.lifecycle2;

import net.jalvovia.NetworkProbe;

import com.fenvovel.scout.app.ScoutApplication;

public class ApplicationInitializer implements NetworkProbe {
    public ApplicationInitializer(ScoutApplication application) {
    }
}
