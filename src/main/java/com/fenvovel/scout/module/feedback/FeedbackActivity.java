/*
 * Shows one feedback question with a single-choice answer list, an optional contact email and a
 * comment box, then packages the answer as a FeedbackTopic for saving. onCreate requests the
 * feedback JSON through navigateTo. handleFragmentEvent later reads it from the JsonData intent
 * extra and fills the list from the first topic that matches the mode, General or POI, which start
 * stored in a static field along with the caller. Submit validates the comment and email, writes
 * the email and topic into this activity's intent extras, navigates to saveFeedback and finishes.
 * Back and submit both reset the static caller and mode.
 */
package com.fenvovel.scout.module.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.TapAction;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;

import app.feedback.ContactTextWatcher;
import app.feedback.FeedbackItemAdapter;
import app.feedback.FeedbackRequestHandler;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.user.vo.Feedback;
import com.fenvovel.user.vo.FeedbackTopic;
import com.fenvovel.user.vo.PoiAdditionalInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener,
AdapterView.OnItemClickListener {

    /**
     * Static: set by start and cleared on back or submit. This class never reads it.
     */
    public static Activity callerActivity;
    /**
     * Static mode shared by every instance. It outlives the activity unless reset by the back or
     * submit path.
     */
    public static FeedbackType feedbackType = FeedbackType.General;
    /**
     * These three hold the values of the last topic visited by the JSON scan. That is the matching
     * topic, or the final topic if none matches.
     */
    public String topicName;
    public String topicVersion;
    public String topicTitle;
    /**
     * Answer labels from the JSON, followed by a trailing "Other". Its last index is treated as
     * the free-text choice at submit.
     */
    public ArrayList<String> answerOptions;
    public String question;

    public enum FeedbackType {
        General,
        POI
    }

    public enum Action {
        getFeedbackJson,
        saveFeedback
    }

    public enum ExtraKey {
        JsonData,
        FeedbackEntity,
        FeedbackTopic,
        email
    }

    /**
     * A null type keeps whatever mode is already stored. The entity, when given, travels as a
     * parcelable extra.
     */
    public static void start(Activity context, Entity entity, FeedbackType type) {
        callerActivity = context;
        if (type != null) {
            feedbackType = type;
        }

        Intent intent = createIntent(context, FeedbackActivity.class);
        if (entity != null) {
            intent.putExtra(FeedbackActivity.ExtraKey.FeedbackEntity.name(),
                    entity);
        }
        context.startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);

        ActionBar actionBar = setupActionBar(getResources().getString(R.string.feedbackTitle));
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);

        FeedbackItemAdapter itemAdapter = new FeedbackItemAdapter(this);
        ListView choiceList = (ListView)findViewById(R.id.choiceList);
        choiceList.setAdapter(itemAdapter);

        // Starts the topic load; the question and choices stay unfilled until handleFragmentEvent
        // receives getFeedbackJson.
        navigateTo(Action.getFeedbackJson.name());
    }

    /**
     * Submit is enabled only when an answer is selected and, if contact is checked, the contact
     * text is not blank. For example, contact checked with "  " disables submit whatever the
     * selection.
     */
    public final void updateSubmitButton() {
        if (((CheckedTextView)findViewById(R.id.contactCheckBox)).isChecked()
         && ((EditText)findViewById(R.id.contactView)).getText().toString().trim().length() == 0) {
            findViewById(R.id.submit_button).setEnabled(false);
        } else {
            FeedbackItemAdapter itemAdapter = (FeedbackItemAdapter)((ListView)findViewById(R.id.choiceList)).getAdapter();
            if (itemAdapter.selectedIndex >= 0) {
                findViewById(R.id.submit_button).setEnabled(true);
            } else {
                findViewById(R.id.submit_button).setEnabled(false);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new FeedbackRequestHandler(this);
    }

    @Override
    public void onUnhandledDialogClick(String command) {
        // Action.valueOf throws IllegalArgumentException for any command that is not an Action
        // name.
        switch (Action.valueOf(command)) {
            case getFeedbackJson:
                findViewById(R.id.saveLoading).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void handleFragmentEvent(String command) {
        switch (Action.valueOf(command)) {
            case getFeedbackJson:
                findViewById(R.id.saveLoading).setVisibility(View.GONE);
                findViewById(R.id.feedbackContent).setVisibility(View.VISIBLE);
                // Expects an object whose "topics" array holds objects with "topic", "version",
                // "title" and "questions"; the first question supplies "question" and
                // "answer_options". The length check rejects null, empty and one-character
                // strings.
                String jsonData = getIntent().getStringExtra(ExtraKey.JsonData.name());
                boolean showDialog = true;
                answerOptions = new ArrayList<String>();
                if (jsonData != null && jsonData.length() > 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        JSONArray arrays = jsonObject.getJSONArray("topics");

                        // If no topic matches the mode, faqQuestion stays empty, so getJSONArray
                        // below throws and showDialog stays true.
                        JSONObject faqQuestion = new JSONObject();
                        for (int i = 0; i < arrays.length(); i++) {
                            topicName = arrays.getJSONObject(i).getString("topic");
                            topicVersion = arrays.getJSONObject(i).getString("version");
                            topicTitle = arrays.getJSONObject(i).getString("title");

                            if (FeedbackType.General == feedbackType) {
                                if (topicName.equals("General")) {
                                    faqQuestion = arrays.getJSONObject(i).getJSONArray("questions").getJSONObject(0);
                                    question = faqQuestion.getString("question");
                                    break;
                                }
                            } else if (FeedbackType.POI == feedbackType) {
                                if (topicName.equals("POI")) {
                                    faqQuestion = arrays.getJSONObject(i).getJSONArray("questions").getJSONObject(0);
                                    question = faqQuestion.getString("question");
                                    break;
                                }
                            }
                        }

                        JSONArray optionList = faqQuestion.getJSONArray("answer_options");
                        for (int i = 0; i < optionList.length(); i++) {
                            answerOptions.add(optionList.getString(i));
                        }
                        // "Other" is always the last option; choosing it makes a comment mandatory
                        // at submit.
                        answerOptions.add("Other");
                        showDialog = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs only after a full parse; otherwise the list stays unbound and no item click
                // listener is attached.
                if (!showDialog) {
                    ListView choiceList = (ListView)findViewById(R.id.choiceList);
                    FeedbackItemAdapter itemAdapter = (FeedbackItemAdapter)choiceList.getAdapter();
                    if (answerOptions != null) {
                        itemAdapter.items = answerOptions;
                        // POI starts with nothing selected, while General keeps whatever
                        // selectedIndex the adapter already has.
                        if (feedbackType == FeedbackType.POI) {
                            itemAdapter.selectedIndex = -1;
                        }
                        itemAdapter.notifyDataSetChanged();
                    }
                    choiceList.setOnItemClickListener(this);

                    if (question != null && feedbackType == FeedbackType.POI) {
                        Entity entity = getIntent().getParcelableExtra(FeedbackActivity.ExtraKey.FeedbackEntity.name());
                        if (entity != null) {
                            // The bold span runs from the end of the question to the end of the
                            // text. For "Is this open" plus "\nCafe ?", only "\nCafe ?" is bold.
                            SpannableStringBuilder ssb = new SpannableStringBuilder(question);
                            ssb.append("\n").append(entity.name).append(" ?");
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), question.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView)findViewById(R.id.question)).setText(ssb);
                            findViewById(R.id.question).setVisibility(View.VISIBLE);
                            // Stores the plain-text form with the entity name, so the submitted
                            // question names the place.
                            question = question + " " + entity.name + " ?";
                        }
                    }

                    // Submit stays disabled until an item click calls updateSubmitButton; the
                    // contact field gets a ContactTextWatcher bound to this activity.
                    findViewById(R.id.submit_button).setEnabled(false);
                    ((EditText)findViewById(R.id.contactView)).addTextChangedListener(new ContactTextWatcher(this));
                }
                break;
            case saveFeedback:
                Toast.makeText(this, getResources().getString(R.string.feedbackSaveSuccess), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public boolean handleUnknownRequest(String action) {
        // Shows the loading indicator for getFeedbackJson. It returns true for every valid action.
        switch (Action.valueOf(action)) {
            case getFeedbackJson:
                findViewById(R.id.saveLoading).setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (feedbackType == FeedbackType.General) {
            AnalyticsLogger.logAppFeedback(TapAction.BACK);
        } else if (feedbackType == FeedbackType.POI) {
            AnalyticsLogger.logEntityFeedback(TapAction.BACK, false);
        }

        // Resets the statics, so the next start defaults to General and holds no stale caller.
        callerActivity = null;
        feedbackType = FeedbackType.General;
        super.onBackPressed();
    }

    @Override
    public void onUnhandledClick(View view) {
        switch (view.getId()) {
            case R.id.back_button: {
                onBackPressed();
                break;
            }
            case R.id.contactCheckBox: {
                CheckedTextView contactCheckBox = (CheckedTextView)view;
                // The checkbox toggles by hand. Unchecking makes the field INVISIBLE but keeps its
                // text; submit reads the text only while the field is VISIBLE.
                contactCheckBox.setChecked(!contactCheckBox.isChecked());
                findViewById(R.id.contactView).setVisibility(contactCheckBox.isChecked()?View.VISIBLE:View.INVISIBLE);
                updateSubmitButton();
                break;
            }
            case R.id.submit_button: {
                FeedbackItemAdapter itemAdapter = (FeedbackItemAdapter)((ListView)findViewById(R.id.choiceList)).getAdapter();
                // Choosing the last option, "Other", requires a non-blank comment. A selectedIndex
                // of -1 never matches, because the list holds at least "Other".
                if (answerOptions != null && itemAdapter.selectedIndex == answerOptions.size() - 1 && TextUtils.isEmpty(((EditText) findViewById(R.id.comment)).getText().toString().trim())) {
                    Toast.makeText(this, getResources().getString(R.string.feedbackPleaseComment), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Email is checked only while the contact field is visible and not empty; the
                // stored extra is the trimmed text.
                if (findViewById(R.id.contactView).getVisibility() == View.VISIBLE) {
                    String text = ((EditText)findViewById(R.id.contactView)).getText().toString();
                    if (text != null && !text.isEmpty()) {
                        String email = text.trim();
                        boolean validEmail = true;
                        int index = email.indexOf("@");
                        if (index == -1 || index == 0 || index == email.length() - 1) {
                            validEmail = false;
                        } else {
                            String[] regions = email.split("@");
                            if (regions.length != 2) {
                                validEmail = false;
                            } else {
                                // local part: letters, digits, '-', '_' or '.' only
                                for (int i = 0; i < regions[0].length(); i++) {
                                    char c = regions[0].charAt(i);
                                    if (!Character.isLetter(c) && !Character.isDigit(c) && c != '-' && c != '_' && c != '.') {
                                        validEmail = false;
                                        break;
                                    }
                                }
                            }

                            if (validEmail) {
                                // check to see if contain "." character.
                                int index1 = regions[1].indexOf(".");
                                if (index1 == -1 || index1 == 0 || index1 == regions[1].length() - 1) {
                                    validEmail = false;
                                } else {
                                    String[] domains = regions[1].split("\\.", -1);
                                    for (int n = 0; n < domains.length; n++) {
                                        if (domains[n].length() == 0) {
                                            validEmail = false;
                                            break;
                                        }

                                        for(int i = 0; i < domains[n].length(); i++) {
                                            char c = domains[n].charAt(i);
                                            if (!Character.isLetter(c) && !Character.isDigit(c) && c != '-' && c != '_' && c != '.') {
                                                validEmail = false;
                                                break;
                                            }
                                        }
                                        if (!validEmail) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        if (!validEmail) {
                            Toast.makeText(this, getResources().getString(R.string.feedbackInvalidEmail), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Stores the trimmed form that was checked.
                        getIntent().putExtra(ExtraKey.email.name(), email);
                    }
                }

                FeedbackTopic topic = new FeedbackTopic();
                Feedback feedback = new Feedback();

                if (question != null) {
                    feedback.question = question;
                }

                if (answerOptions != null) {
                    itemAdapter = (FeedbackItemAdapter)((ListView)findViewById(R.id.choiceList)).getAdapter();
                    // Uses selectedIndex directly, since updateSubmitButton keeps submit disabled
                    // until an item is selected.
                    String answer = answerOptions.get(itemAdapter.selectedIndex);
                    feedback.answers.add(answer);
                }

                // The comment is stored untrimmed; only a fully empty string is left out.
                String comments = ((EditText)findViewById(R.id.comment)).getText().toString();
                if (!TextUtils.isEmpty(comments)) {
                    feedback.comments = comments;
                }

                topic.feedbacks.add(feedback);
                if (topicName != null) {
                    topic.topic = topicName;
                }

                if (topicTitle != null) {
                    topic.title = topicTitle;
                }

                if (topicVersion != null) {
                    topic.version = topicVersion;
                }

                // POI always attaches the extra info; its fields stay unset when the intent has no
                // entity.
                if (feedbackType == FeedbackType.POI) {
                    PoiAdditionalInfo info = new PoiAdditionalInfo();
                    Entity entity = getIntent().getParcelableExtra(ExtraKey.FeedbackEntity.name());
                    if (entity != null) {
                        info.location = entity.rooftopGeocode;
                        info.address = entity.displayAddress;
                        info.name = entity.name;
                        info.phone = entity.phoneNumber;
                        info.id = entity.entityId;
                    }
                    topic.poiAdditionalInfo = info;
                }
                // The topic reaches the saveFeedback step as an extra on this activity's own
                // intent, as the email does.
                getIntent().putExtra(ExtraKey.FeedbackTopic.name(), topic);
                navigateTo(Action.saveFeedback.name());

                if (feedbackType == FeedbackType.General) {
                    AnalyticsLogger.logAppFeedback(TapAction.SUBMIT);
                } else if (feedbackType == FeedbackType.POI) {
                    AnalyticsLogger.logEntityFeedback(TapAction.SUBMIT, false);
                }

                // Resets the statics before finishing, matching the back path.
                callerActivity = null;
                feedbackType = FeedbackType.General;
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FeedbackItemAdapter itemAdapter = (FeedbackItemAdapter)((ListView)findViewById(R.id.choiceList)).getAdapter();
        // The clicked position becomes the single selection, the list redraws and the submit state
        // is re-evaluated.
        itemAdapter.selectedIndex = position;
        itemAdapter.notifyDataSetChanged();

        updateSubmitButton();
        if (feedbackType == FeedbackType.General) {
            AnalyticsLogger.logAppFeedback(TapAction.SELECT);
        } else if (feedbackType == FeedbackType.POI) {
            Entity entity = getIntent().getParcelableExtra(FeedbackActivity.ExtraKey.FeedbackEntity.name());
            AnalyticsLogger.logEntityFeedback(TapAction.SELECT, false);
        }
    }
}
