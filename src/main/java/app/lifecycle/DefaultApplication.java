package app.lifecycle;

/**
 * Concrete application class with no behavior beyond its superclass.
 */
public class DefaultApplication extends b.k.a.b_2
{
}
