package start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * A Robolectric runner that gives its test class a sandbox (class loader) of its own, so the app's
 * process-wide singletons (stores, session, services) start fresh for the class, as after an
 * install, whatever other test classes of the JVM did before. The stand-in server is taken over
 * from an earlier sandbox (StandInServer.start). Use with @RunWith(FreshAppRunner.class).
 */
public class FreshAppRunner extends RobolectricTestRunner
{
    public FreshAppRunner(Class<?> testClass) throws InitializationError
    {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method)
    {
        // a class name that no class has: it only makes this configuration, and so the sandbox, this test class's own
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("start.sandbox.of." + getTestClass().getJavaClass().getName())
                .build();
    }
}
