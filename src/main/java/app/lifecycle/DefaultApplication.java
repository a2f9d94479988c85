package app.lifecycle;

/**
 * Base dialog fragment with no behavior beyond its superclass (AlertDialogFragment, BasePresenterFragment).
 */
public class DefaultApplication extends androidx.fragment.app.DialogFragment
{
}
