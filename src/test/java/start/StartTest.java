package start;

import android.app.Dialog;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.app.ScoutApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    /** When the engine library failed to load, the launcher shows its error over itself and stays there: the app goes no further. */
    @Test
    public void libraryLoadErrorStaysOnScreen() throws Exception
    {
        ScoutApplication.libraryLoaded = false;
        try
        {
            AppStart start = new AppStart();
            start.launch(2);
            assertEquals(1, start.screens.size());
            assertFalse(start.current.isFinishing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog != null && dialog.isShowing());
            List<String> texts = new ArrayList<>();
            AppStart.texts(dialog.getWindow().getDecorView(), texts);
            assertTrue(String.valueOf(texts), texts.contains(start.current.getString(R.string.commonErrorMessageLoadLibrary)));
        }
        finally
        {
            ScoutApplication.libraryLoaded = true;
        }
    }
}
