package start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    /** The launcher passes the library check and hands on to the splash, the first screen the app shows. */
    @Test
    public void launcherOpensSplash() throws Exception
    {
        AppStart start = new AppStart();
        start.launch(2);
        assertEquals("com.fenvovel.scout.module.splash.SplashActivity", start.screens.get(1));
    }
}
