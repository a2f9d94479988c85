/*
 * Presenter that runs one of two feedback actions, picked by the ordinal of a
 * FeedbackActivity.Action name, and returns a SignInFeedback whose message is set only on failure.
 * Ordinal 0 loads the locale's feedback topics JSON through the resource manager, and the shared
 * FeedbackResourceHandler writes it into the host activity's intent as the JsonData extra. Ordinal
 * 1 builds a save-feedback request from session data, the app id and the email and topic extras,
 * then sends it to the cloud user service. Both paths point the FeedbackResourceHandler
 * singleton's activity at this presenter's host before using it.
 */
package app.feedback;

import android.app.Activity;

import app.config2.ApplicationIdConfig;
import app.config2.ResourceConfig;
import app.cache.db.CloudUserService;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.log.Level;
import app.model.type.ResponseCode;
import app.resource.cache.Endpoint;
import app.resource.cache.LoadStrategy;
import app.resource.cache.ResourceManager;
import app.resource.cache.ServerUrl;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.app.resource.Resource;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.scout.module.feedback.FeedbackActivity;
import com.fenvovel.user.vo.FeedbackTopic;
import com.fenvovel.user.vo.SaveFeedbackRequest;

import java.util.Objects;

/**
 * FeedbackRequestHandler loads the feedback topics resource and saves user feedback.
 */
public class FeedbackRequestHandler extends BasePresenter {

    public FeedbackRequestHandler(BaseActivity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    public SignInFeedback executeRequest(String action) {
        SignInFeedback feedbackResponse = new SignInFeedback();

        // valueOf throws IllegalArgumentException for an unknown name; ordinals other than 0 and 1
        // fall to default and return a response with no message.
        int actionValue = FeedbackActivity.Action.valueOf(action).ordinal();
        switch (actionValue) {
            case 1:
                FeedbackResourceHandler resourceHandler = FeedbackResourceHandler.getInstance();
                // Set before the extras are read, because they are read through the handler's
                // activity rather than hostActivity directly.
                resourceHandler.activity = hostActivity;
                SaveFeedbackRequest saveFeekbackRequest = new SaveFeedbackRequest();
                saveFeekbackRequest.context = ContextFactory.instance.buildServiceContext("Feedback");
                saveFeekbackRequest.applicationId = ApplicationIdConfig.instance.appId;
                saveFeekbackRequest.applicationSignature = ContextFactory.instance.buildSignatureToken();
                saveFeekbackRequest.secureToken = SessionStore.instance.getSecureToken();
                saveFeekbackRequest.mobileCarrier = SessionStore.instance.getCarrierName();

                String contactEmail = resourceHandler.activity.getIntent().getStringExtra(FeedbackActivity.ExtraKey.email.name());
                // Email and topic are optional; when an extra is absent the request keeps its
                // default contactEmail or topics.
                if (contactEmail != null) {
                    saveFeekbackRequest.contactEmail = contactEmail;
                }
                FeedbackTopic feedbackTopic = resourceHandler.activity.getIntent().getParcelableExtra(FeedbackActivity.ExtraKey.FeedbackTopic.name());
                if (feedbackTopic != null) {
                    saveFeekbackRequest.topics.add(feedbackTopic);
                }

                try {
                    ServiceStatus serviceStatus = ((CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).saveFeedback(saveFeekbackRequest).status;
                    int status = serviceStatus.status;
                    AppUtils.logEventAndCrashlytics(resourceHandler.getClass(), "save feedback response status: %1$s, message: %2$s, full: %3$s",
                            null, Level.debug, new Object[]{serviceStatus.status, serviceStatus.message, serviceStatus});
                    // Any non-OK status becomes the generic network error message; an OK status
                    // leaves message unset.
                    if (status != ResponseCode.OK.value()) {
                        feedbackResponse.message = FeedbackResourceHandler.application.getString(R.string.commonNetworkException);
                    }
                } catch (UserException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, FeedbackResourceHandler.class, "buildSaveFeedbackRequest", e);
                    feedbackResponse.message = FeedbackResourceHandler.application.getString(R.string.commonNetworkException);
                }
                break;
            case 0:
                resourceHandler = FeedbackResourceHandler.getInstance();
                resourceHandler.activity = hostActivity;

                LoadStrategy strategy;
                Resource currentResource = null;
                String resourceKey = "/service/feedback/feedback_en_US.json";

                // Fails with NullPointerException when no resource server is configured, before
                // the locale is read.
                Objects.requireNonNull(ResourceConfig.instance.getResource());
                String currentLocale = SessionStore.instance.getCurrentLocale();
                // Only es_MX, in any letter case such as ES_mx, gets the Spanish file; every other
                // locale uses the en_US file.
                if (currentLocale.equalsIgnoreCase("es_MX")) {
                    resourceKey = "/service/feedback/feedback_es_MX.json";
                }
                strategy = LoadStrategy.localThenRemote;
                LoadStrategy updateStrategy = LoadStrategy.remoteUpdate;
                ServerUrl server = ResourceConfig.instance.getResource();
                Endpoint serverUrl = server.endpoint;
                currentResource = ResourceManager.INSTANCE.requestResource(resourceKey, strategy, updateStrategy, serverUrl, resourceHandler);
                // The returned resource is handed to onUpdated directly, which stores its UTF-8
                // text as the JsonData extra; a null resource or null data leaves the extra as it
                // was.
                resourceHandler.onUpdated(currentResource);

                String jsonData = resourceHandler.activity.getIntent().getStringExtra(FeedbackActivity.ExtraKey.JsonData.name());
                // A missing JsonData extra is reported as a network error, while an extra left on
                // the intent by an earlier successful load still counts as success.
                if (jsonData == null) {
                    feedbackResponse.message = resourceHandler.activity.getString(R.string.commonNetworkException);
                }
                break;

            default:
                break;
        }
        return feedbackResponse;
    }

    /**
     * The activity whose intent carries the email, topic and JsonData extras; set once by the
     * constructor.
     */
    public Activity hostActivity;
}
