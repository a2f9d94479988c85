package app.links.shortcut;

/**
 * Puts the launcher shortcuts (drive, maps, places) on the home screen; one instance, made on
 * first use by the splash's shortcut step.
 */
public class ShortcutInstaller {
    public static ShortcutInstaller instance;
}
