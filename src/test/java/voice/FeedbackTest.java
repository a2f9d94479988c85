package voice;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.feedback.FeedbackActivity;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.FeedbackHandler;
import standin.server.StandInServer;

/** Feedback from the profile: "Other" needs a comment; with one the feedback reaches the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void otherNeedsACommentThenIsSent() throws Exception {
        StandInServer.start();
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackActivity.start(profile, null, FeedbackActivity.FeedbackType.General);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ListView choices = feedback.findViewById(R.id.choiceList);
        for (int i = 0; i < 100 && choices.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int other = choices.getAdapter().getCount() - 1;
        assertEquals("Other", choices.getAdapter().getItem(other));

        // the user scrolls the list down to "Other"
        choices.setSelection(other);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppStart.clickRow(choices, other);
        AppStart.click(feedback.findViewById(R.id.submit_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(feedback.getString(R.string.feedbackPleaseComment), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(FeedbackHandler.received.isEmpty());

        ((EditText) feedback.findViewById(R.id.comment)).setText("The map shows a closed road");
        AppStart.click(feedback.findViewById(R.id.submit_button));
        for (int i = 0; i < 100 && FeedbackHandler.received.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(feedback.isFinishing());
        assertEquals(1, FeedbackHandler.received.size());
        JsonObject sent = FeedbackHandler.received.get(0);
        assertTrue(sent.toString(), sent.toString().contains("The map shows a closed road"));
        assertTrue(sent.toString(), sent.toString().contains("Other"));
    }
}
