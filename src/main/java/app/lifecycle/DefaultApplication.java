package app.lifecycle;

/**
 * Concrete application class with no behavior beyond its superclass.
 */
public class DefaultApplication extends androidx.fragment.app.DialogFragment
{
}
