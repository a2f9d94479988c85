/*
 * Runs one voice-command session: launch() starts it from another screen, and onCreate issues the
 * start event. The start case of handleUnknownRequest mutes music, watches call state and starts a
 * SpeechRecognizer with a shared listener. Recognition output is read back from this activity's
 * intent extras (command, text, entity, vendor, prompt audios) when a requestAudio event reaches
 * handleRecognitionResult. That method plays prompt clips and hands off to route planning, the
 * map, a place list or a search run by the SearchCoordinator presenter, whose completion returns
 * through handleFragmentEvent. releaseResources and stopRecognition undo the session, and the
 * static lastSource carries the launching screen for analytics and for the navigation-specific
 * branch.
 */
package com.fenvovel.scout.module.dsr;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.route.guidance.RouteStrategy;
import app.datastore.AddressCache;
import app.datastore.DashboardStore;
import app.datastore.SearchSessionStore;
import app.datastore.SessionStore;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.EntryPoint;
import app.analytics.events.PlaceKind;
import app.analytics.events.ResultStatus;
import app.analytics.events.ScreenName;
import app.analytics.events.SearchTrigger;
import app.analytics.events.ServiceEventLogger;
import app.analytics.events.UserAction;
import app.analytics.event.EventRecord;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.dsr.DsrCommand;
import app.dsr.DsrCommandHandler;
import app.dsr.DsrRecognitionListener;
import app.dsr.DsrSpeechListener;
import app.dsr.KeywordViewUpdater;
import app.dsr.PhoneCallListener;
import app.dsr.VolumeRestorer;
import app.placemark.PlaceType;
import app.galberio.NavSessionHelper;
import app.speech.service.CloudSpeechService;
import app.speech.service.EmbeddedSpeechService;
import app.speech.service.HybridSpeechService;
import app.speech.service.MapServiceException;
import app.speech.service.SpeechRuntime;
import app.audio.AudioPlaybackManager;
import app.audio.clips.AudioClipSource;
import app.context.ContextFactory;
import app.config4.AssetReader;
import app.log.Level;
import app.log.Module;
import app.util.AppUtils;
import app.place.category.GasCategories;
import app.search.results.SearchCoordinator;
import app.search.results.SearchResultUtils;
import app.search.results.SearchResultsHandler;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.widget.VoiceSearchView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state lives in public fields so helper classes built with this activity can read and
 * change it; stopRecognition resets the listener and recognizer fields so each session starts from
 * null.
 */
public class DsrActivity extends BaseActivity {
    
    /**
     * The name() strings of these constants serve as request and event ids: start, doSilence and
     * doError are served by handleUnknownRequest, and requestAudio and doNetworkError by
     * handleFragmentEvent and onUnhandledDialogClick.
     */
    public enum DsrEventType {
        start,
        doSilence,
        doError,
        doNetworkError,
        requestAudio,
        hello
    }
    
    /**
     * The name() strings of these constants are intent extra keys; launch() writes
     * recognitionRecordTime and routePoints, and the other keys are read back from this activity's
     * intent in handleRecognitionResult and handleRecognizedText.
     */
    public enum DsrExtraKey {
        recognitionRecordTime,
        recognitionCommand,        
        recognitionText,
        recognitionEntity,
        recognitionVendor,
        audios,
        routePoints
    }

    /**
     * Static, so it outlives the activity; launch() overwrites it only for the four known caller
     * types, so any other caller leaves the value from the previous launch in place.
     */
    public static ScreenName lastSource = null;
    
    /**
     * Returns false after a toast when the device offers no speech recognition, otherwise true
     * once the activity is started; a requestCode of 0 or more asks for a result, a negative one
     * starts without.
     */
    public static boolean launch(Activity caller, ArrayList<LatLon> routePoints, int requestCode) {
        final Context context = caller.getApplicationContext();
        if (! SpeechRecognizer.isRecognitionAvailable(context)) {
            Toast.makeText(caller, Html.fromHtml(caller.getString(R.string.dsrInstallError), Html.FROM_HTML_MODE_LEGACY), Toast.LENGTH_LONG).show();
            return false;
        }
        
        Intent intent = createIntent(caller, DsrActivity.class);
        
        // check is in navigation mode
        Intent executionIntent = caller.getIntent();
        // The navigation flag is copied only when the caller's own intent carries it as true, so
        // an absent extra and false both leave it off.
        if (   executionIntent.getBooleanExtra(TabCallbacks.ExtraKey.isInNavMode.name(), false)) {
            intent.putExtra(TabCallbacks.ExtraKey.isInNavMode.name(), true);
        }
        
        // With SINGLE_TOP and CLEAR_TOP an existing instance of this activity is reused and
        // anything stacked above it is removed, instead of a second voice screen being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // record time in milliseconds
        intent.putExtra(DsrExtraKey.recognitionRecordTime.name(), 8000);
        // May be null; handleRecognizedText reads this extra back, and a non-null list selects the
        // along-route prompt sequence.
        intent.putExtra(DsrExtraKey.routePoints.name(), routePoints);

        // Playback is cancelled only for the route-points case, so an ongoing prompt does not
        // overlap the voice session started during a route.
        if(routePoints != null) {
        	AudioPlaybackManager.instance.cancelPlayback();
        }
        
        // The checks run in this order and the first matching type wins; a caller matching none
        // keeps the earlier lastSource.
        if (caller instanceof DashboardFragmentActivity) {
            lastSource = ScreenName.DASHBOARD;
        } else if (caller instanceof GalbeRioActivity) {
            lastSource = ScreenName.NAVIGATION;
        } else if (caller instanceof PlaceListActivity) {
            lastSource = ScreenName.SRP;
        } else if (caller instanceof MapActivity) {
            lastSource = ScreenName.PLACE_DETAILS;
        }
        if (requestCode >= 0) {
            caller.startActivityForResult(intent, requestCode);
        } else {
            caller.startActivity(intent);
        }
        return true;
    }
    
    /**
     * Reached from the cancel button through onUnhandledClick; the cancel event is logged only
     * when a launching screen is known, then the session is torn down and the activity closes.
     */
    public void cancelRecognition() {
        if (lastSource != null) {
            AnalyticsLogger.logOpenVoice(UserAction.CANCEL, lastSource);
        }
        releaseResources();
        finish();
    }
    
    /**
     * Request codes 1 and 2 are the ones passed to AddressSetupActivity by routeToSavedAddress and
     * showSavedAddress; after a successful setup the same action is repeated, and a failed or
     * cancelled setup just closes. An OK result with any other code leaves the activity open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // request code 1 is the home address setup, 2 the work address setup
            if (1 == requestCode) {
                // Routing is retried only for the drive-home command; every other command shows
                // the saved address instead.
                if (getRecognitionCommand() == DsrCommand.DRIVE_HOME) {
                    routeToSavedAddress(true);
                } else {
                    showSavedAddress(true);
                }
                finish();
            } else if (2 == requestCode) {
                if (getRecognitionCommand() == DsrCommand.DRIVE_WORK) {
                    routeToSavedAddress(false);
                } else {
                    showSavedAddress(false);
                }
                finish();
            }
        } else {
            finish();
        }
    }
    
    @Override
    public void onBackPressed() {
        // Resources are released before the cancel event is logged and the default back handling
        // closes the activity.
        releaseResources();
        if (lastSource != null) {
            AnalyticsLogger.logOpenVoice(UserAction.CANCEL, lastSource);
        }
        super.onBackPressed();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The visible container's margin views depend on orientation, so they are recomputed on
        // each configuration change handled here.
        updateMarginViews();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a touch outside the window from closing the session while it listens.
        setFinishOnTouchOutside(false);
        // The presenter must exist before the start event below, since later search steps and
        // progress dialogs go through it.
        presenter = new SearchCoordinator(this);
        setContentView(R.layout.dsr);
        updateMarginViews();
        
        VoiceSearchView vsv = (VoiceSearchView) findViewById(R.id.dsrMicButton); 
        // Drawing the microphone surface on top with a translucent pixel format lets its
        // transparent parts show the layout behind it.
        vsv.setZOrderOnTop(true);
        vsv.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        
        // Listening begins in the start case of handleUnknownRequest.
        navigateTo(DsrEventType.start.name());
    }

    @Override
    public void onDestroy() {
        // isStopped is raised before teardown, and stopRecognition runs after super.onDestroy so
        // the recognizer, call listener and pending request are released even on a system-driven
        // destroy.
        isStopped = true;
        super.onDestroy();
        stopRecognition();
    }
    
    @Override
    public void onUnhandledDialogClick(String requestId) {
        // Ids starting with "common" are SearchAction constant names; valueOf throws
        // IllegalArgumentException for any other string with that prefix.
        if (requestId.startsWith("common")) {
            // only the first search action is handled here
            if (SearchCoordinator.SearchAction.valueOf(requestId).ordinal() == 0) {
                // Both branches close the activity; when it was started for a result, the caller
                // first receives RESULT_CANCELED with an empty intent.
                if (getRequestCode() > 0) {
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                } else {
                    finish();
                }
            }
        } else if (requestId.equals(DsrEventType.requestAudio.name())) {
            // Confirming the requestAudio dialog processes whatever recognition output is on the
            // intent.
            handleRecognitionResult();
        }
    }
    
    @Override
    public void onUnhandledClick(View view) {
        if (view.getId() == R.id.dsrCancelButton) {
            cancelRecognition();
        }
    }
    
    @Override
    public void handleFragmentEvent(String eventId) {
        // Case 0 is the first SearchAction constant, which ends a search; cases 1 and 2 only show
        // the progress dialog for that action, and other ordinals do nothing.
        if (eventId.startsWith("common")) {
            switch (SearchCoordinator.SearchAction.valueOf(eventId).ordinal()) {
            case 0:
                // When started for a result, the category, result container, entity response and
                // request id are copied from this activity's intent into the returned data
                // unchanged, nulls included.
                if (getRequestCode() > 0) {
                    // hand the search results back to the caller
                    CategoryNode requestCategory = (CategoryNode) getIntent().
                            getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                    CommonSearchResultContainer container = (CommonSearchResultContainer) getIntent().
                            getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                    EntitySearchResponse response = getIntent().getParcelableExtra(
                            SearchResultsHandler.SearchExtraKey.entitySearchResponse.name());
                    String requestId = getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                    Intent data = new Intent();
                    data.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), requestCategory);
                    data.putExtra(TabCallbacks.ExtraKey.searchResultContainer.name(), container);
                    data.putExtra(SearchResultsHandler.SearchExtraKey.entitySearchResponse.name(), response);
                    data.putExtra(TabCallbacks.ExtraKey.searchRequestId.name(), requestId);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    DsrCommand command = getRecognitionCommand();
                    
                    CategoryNode requestCategory = (CategoryNode) getIntent().
                            getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
                    CommonSearchResultContainer container = (CommonSearchResultContainer) getIntent().
                            getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
                    String requestId = getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
                    // With no result container nothing is launched and the activity just closes.
                    if (container != null) {
                        if (command == DsrCommand.MAP) {
                            MapActivity.launchSearchResultsWithAds(this,requestCategory,
                                    requestId, container, false);
                        } else if(command == DsrCommand.DRIVE) {
                            // Only the first merged result is considered, and route planning
                            // starts only when it is an organic ad; otherwise the activity closes
                            // without navigating.
                            CommonSearchResult result = container.getMergedResults().get(0);
                            if(result.isOrganicAds()) {
                                RoutePlanningActivity.launchWithResolvedDriveType(this, result.getEntity(),
                                        PlaceType.poi);
                            }
                        } else {
                            // Any command other than map or drive, including a null command, shows
                            // the results as a place list.
                            PlaceListActivity.startPlaceListWithContainer(this, requestCategory,
                                    requestId, container);
                        }
                    }
                    finish();
                }
                break;
            case 1:
            case 2:
                presenter.showProgressDialog(eventId);
                break;
            }
        } else if (DsrEventType.requestAudio.name().equals(eventId)) {
            handleRecognitionResult();
        } else if (DsrEventType.doNetworkError.name().equals(eventId)) {
            // A network error ends the session after a short toast.
            Toast.makeText(this, getString(R.string.dsrNetworkError), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    
    @Override
    public boolean handleUnknownRequest(String requestType) {
        // Requests starting with "common" are answered by the presenter broadcasting its result
        // container; any other string must name a DsrEventType, or valueOf throws
        // IllegalArgumentException.
        if (requestType.startsWith("common")) {
            presenter.broadcastResultContainer();
            return true;
        }
        switch (DsrEventType.valueOf(requestType)) {
        case start:
            showStatus(Html.fromHtml(getString(R.string.dsrSpeakNow)));
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // The call-state listener is registered only with READ_PHONE_STATE granted and only
            // once per session, since the field stays set until stopRecognition clears it.
            if (ContextFactory.instance.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                if (phoneCallListener == null) {
                    phoneCallListener = new PhoneCallListener(this);
                    tm.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            }
            // mute the music stream while listening and remember its volume
            audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            // The volume is saved only when it is non-zero, so a second start while already muted
            // keeps the earlier saved value instead of storing 0.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            }
            
            final Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // The intent names one fixed recognizer component and asks for English recognition.
            recognizerIntent.setComponent(new ComponentName("com.google.android.googlequicksearchbox",
                    "com.google.android.voicesearch.intentapi.IntentApiActivity"));
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");

            // The listener is reused across starts in one session; stopRecognition nulls it, so
            // the next session builds a new one.
            if (recognitionListener == null) {
                recognitionListener = new DsrRecognitionListener(this);
            }
            
            RecognitionListener listener = recognitionListener;
            SpeechRecognizer recognizer = getSpeechRecognizer();
            
            recognizer.setRecognitionListener(listener);

            // Any failure to start listening is logged, reported with a toast and ends the
            // activity.
            try {
                recognizer.startListening(recognizerIntent);
            } catch (Exception me) {
                AppUtils.logErrorEventWithCause(Level.warn, DsrActivity.class, "startRecognition", me);
                Toast.makeText(this, Html.fromHtml(getString(R.string.dsrInitializeError)),
                        Toast.LENGTH_LONG).show();
                finish();
            }
            break;
        case doSilence:
            // errorCount counts silences: the first and second show the retry tip, the third
            // resets it to 0, closes the activity and returns false (0 to 1, 1 to 2, 2 to 3 which
            // passes the limit).
            errorCount += 1;
            if (errorCount > 2) {
                errorCount = 0;
                finish();
                return false;
            } else {
                showStatus(Html.fromHtml(getString(R.string.dsrSecondTip)));
            }
            break;
        case doError:
            showStatus(getString(R.string.dsrErrorTip));
            break;
            
        default:
            break;
        }
        return true;
    }
    
    /**
     * Reads the extra on each call, so changes made to this activity's intent are seen; a null or
     * empty string gives null, and a string naming no DsrCommand makes valueOf throw
     * IllegalArgumentException.
     */
    public final DsrCommand getRecognitionCommand() {
        String recognitionCommand = getIntent().getStringExtra(DsrExtraKey.recognitionCommand.name());
        DsrCommand dsrCommand = null;
        if (recognitionCommand != null && recognitionCommand.length() > 0) {
            dsrCommand = DsrCommand.valueOf(recognitionCommand);
        }
        return dsrCommand;
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter field used throughout this class is a separate SearchCoordinator assigned
        // in onCreate.
        return new DsrCommandHandler(this);
    }
    
    /**
     * Raised by onDestroy and releaseResources and never lowered in this class.
     */
    public boolean isStopped;
    /**
     * Only while this is non-null does stopRecognition stop the speech service.
     */
    public DsrSpeechListener speechListener = null;
	public SpeechRecognizer speechRecognizer = null;
	public RecognitionListener recognitionListener = null;
    
    /**
     * Music stream volume saved before muting in the start case; it stays 0 when the stream was
     * already silent.
     */
    public int savedVolume = 0;
    /**
     * Counts consecutive silence events in the doSilence case and is reset to 0 when the limit
     * ends the session.
     */
    public int errorCount = 0;
    
    public AudioManager audioManager = null;

    /**
     * Registered in the start case and unregistered with LISTEN_NONE in stopRecognition, which
     * also nulls it.
     */
    private PhoneStateListener phoneCallListener = null;
    
    
    /**
     * Dispatches the recognized command, text and entity read from this activity's intent; a null
     * command goes through the text path, and a known command is handled by its ordinal and then
     * closes the activity, except on the early returns that leave it open for an error tip, a
     * pending search or address setup.
     */
    public void handleRecognitionResult() {
        DsrCommand command = getRecognitionCommand();
        String recognizedText = getIntent().getStringExtra(DsrExtraKey.recognitionText.name());
        Entity entity = getIntent().getParcelableExtra(DsrExtraKey.recognitionEntity.name());
        // When a result is expected, empty text is filled from the entity name and then its
        // formatted address; e.g. empty text and an entity named "Cafe" gives "Cafe".
        if(getRequestCode()>0) {
            if(entity!=null) {
                if(null==recognizedText || recognizedText.isEmpty()) {
                    recognizedText = entity.name;
                }
                if(null==recognizedText || recognizedText.isEmpty()) {
                    Address addr = entity.displayAddress;
                    if(null!=addr) {
                        recognizedText = addr.formattedAddress;
                    }
                }
            }
            // From navigation with a result expected, command and entity are dropped so the
            // request always takes the text path below.
            if(lastSource == ScreenName.NAVIGATION) {
                command  = null;
                entity = null;
            }
        }
        
        final String speechVendorName = getIntent().getStringExtra(DsrExtraKey.recognitionVendor.name());
        
        if (command == null) {
            if (recognizedText != null && recognizedText.length() > 0 || entity != null) {
                // The command is read again here, so the navigation case above still logs its
                // original command while the search itself uses only the text.
                command = getRecognitionCommand();
                Entity recognizedEntity = getIntent().getParcelableExtra(DsrExtraKey.recognitionEntity.name());
                
                if (command != null) {
                    logSpeechRecognitionEvent(command.name(), recognizedEntity, recognizedText);
                    AnalyticsLogger.logSpeech(speechVendorName, command.name(), ResultStatus.SUCCESS);
                }
                // The entity passed on may be the nulled one from the navigation case, while the
                // logged entity is reread from the intent.
                handleRecognizedText(entity, recognizedText);
            } else {
                
                navigateTo(DsrEventType.doError.name());
                AnalyticsLogger.logSpeech(speechVendorName, null, ResultStatus.FAIL);
            }
        } else {
            logSpeechRecognitionEvent(command.name(), entity, recognizedText);
            // Cases are chosen by DsrCommand ordinal, so reordering that enum's constants changes
            // which branch each command takes.
            switch (command.ordinal()) {
            case 0:
                // route to the recognized address
				if (entity != null && entity.displayAddress != null) {
					RouteOption routeOption = NavSessionHelper.getSessionRouteOptions();
					RouteStrategy routeStyle = NavSessionHelper.getSessionRouteStyle();
					ArrayList<TnAudioData> tnAudioDataList = getIntent()
							.getParcelableArrayListExtra(
									DsrExtraKey.audios.name());
					ArrayList<TnAudioData> list = new ArrayList<TnAudioData>();
					AudioClipSource clips = AudioClipSource.instance;
					// Clip order: one opening clip, one clip picked from the session route
					// settings, then, only when prompt audios came with the result, a joining clip
					// followed by those audios.
					list.add(clips.getAudioData(225));
					// Avoiding tolls wins over the route style, so avoidTolls with Shortest still
					// plays the toll clip; Fastest and any unmatched style share the same clip.
					if (routeOption.avoidTolls) {
						list.add(clips.getAudioData(229));
					} else if (routeStyle == RouteStrategy.Fastest) {
						list.add(clips.getAudioData(227));
					} else if (routeStyle == RouteStrategy.Shortest) {
						list.add(clips.getAudioData(228));
					} else if (routeStyle == RouteStrategy.Pedestrian) {
						list.add(clips.getAudioData(231));
					} else {
						list.add(clips.getAudioData(227));
					}
					if (tnAudioDataList != null) {
						list.add(clips.getAudioData(30));
						list.addAll(tnAudioDataList);
					}
					AudioPlaybackManager.instance.play(getApplication(),
							"", list, null);
					RoutePlanningActivity.launchWithResolvedDriveType(this, entity,
							PlaceType.address);
					AnalyticsLogger.logSpeech(speechVendorName, entity
							.displayAddress.formattedAddress,
							ResultStatus.SUCCESS);
				} else {
					navigateTo(DsrEventType.doError.name());
					AnalyticsLogger.logSpeech(speechVendorName, null,
							ResultStatus.FAIL);
					return;
				}
                break;
            case 1:
                // search for the recognized text
                boolean isNavigate = handleRecognizedText(entity, recognizedText);
                // Success here depends only on whether the text is empty, not on whether a search
                // was started.
                if(TextUtils.isEmpty(recognizedText)) {
                	AnalyticsLogger.logSpeech(speechVendorName, recognizedText, ResultStatus.FAIL);
                } else {
                	AnalyticsLogger.logSpeech(speechVendorName, recognizedText, ResultStatus.SUCCESS);
                }
                if (!isNavigate) {
                    return;
                }
                break;
            case 2: {
                // search the text as a category, or show the entity on the map
                boolean shownOnMap = false;
                // Text without an entity becomes a category search with the text as label, title
                // and query; shownOnMap stays false, so the activity stays open for the search
                // result.
                if (entity == null && recognizedText != null && recognizedText.length() > 0) {
                    CategoryNode categoryNode = new CategoryNode();
                    categoryNode.displayLabel = recognizedText;
                    categoryNode.displayTitle = recognizedText;
                    categoryNode.searchQuery = recognizedText;
                    ArrayList<TnAudioData> audios = getIntent()
                            .getParcelableArrayListExtra(DsrExtraKey.audios.name());
                    if (audios != null) {
                        TnAudioData prompt = new TnAudioData();
                        prompt.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application,
                                "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + 121 + ".mp3hi");
                        // Inserted at index 0 so this prompt plays before the recognition audios.
                        audios.add(0, prompt);
                        AudioPlaybackManager.instance.play(getApplication(), "", audios, null);
                    }
                    SearchSessionStore.SearchSessionStoreHolder.instance.clearSearchServiceContext();
                    presenter.putSearchExtras(categoryNode, null, null, 0, false, null);
                } else {
                    if (entity == null) {
                        // Without an entity or text, two fixed prompts play and the map details
                        // screen opens with a null entity.
                        TnAudioData mapPrompt = new TnAudioData();
                        mapPrompt.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application,
                                "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + 141 + ".mp3hi");
                        ArrayList<TnAudioData> list = new ArrayList<TnAudioData>();
                        TnAudioData prompt = new TnAudioData();
                        prompt.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application,
                                "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + 121 + ".mp3hi");
                        list.add(prompt);
                        list.add(mapPrompt);
                        AudioPlaybackManager.instance.play(getApplication(), "", list, null);
                        MapActivity.launchEntityDetails(this, null);
                    } else {
                        ArrayList<TnAudioData> audios = getIntent()
                                .getParcelableArrayListExtra(DsrExtraKey.audios.name());
                        if (audios != null) {
                            TnAudioData prompt = new TnAudioData();
                            prompt.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application,
                                    "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + 121 + ".mp3hi");
                            audios.add(0, prompt);
                            AudioPlaybackManager.instance.play(getApplication(), "", audios, null);
                        }
                        MapActivity.launchEntityDetails(this, entity);
                    }
                    shownOnMap = true;
                }
                // Success is logged only when the entity has a display address, so the
                // category-search path always logs a failure.
                if (entity != null && entity.displayAddress != null) {
                    AnalyticsLogger.logSpeech(speechVendorName, entity.displayAddress.formattedAddress, ResultStatus.SUCCESS);
                } else {
                    AnalyticsLogger.logSpeech(speechVendorName, null, ResultStatus.FAIL);
                }
                if (!shownOnMap) {
                    return;
                }
                break;
            }
            case 3: {
                // resume the last trip
                Entity lastDestination = DashboardStore.Holder.INSTANCE.getLastTripDest();
                // The prompt and the resumed trip happen only when a last trip destination is
                // stored; with none, the failure is logged and the activity still closes.
                if(null!=lastDestination) {
                    ArrayList<TnAudioData> list = new ArrayList<TnAudioData>();
                    TnAudioData prompt = new TnAudioData();
                    prompt.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application,
                            "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + 140 + ".mp3hi");
                    list.add(prompt);
                	AudioPlaybackManager.instance.play(getApplication(), "", list, null);
                    RoutePlanningActivity.launchResumedTrip(this, lastDestination);
                }
                if (lastDestination != null) {
                	AnalyticsLogger.logSpeech(speechVendorName, "ResumeTrip", ResultStatus.SUCCESS);
                } else {
                	AnalyticsLogger.logSpeech(speechVendorName, "ResumeTrip", ResultStatus.FAIL);
                }
                break;
            }
            case 4:
                // A false result means address setup was started, so the return keeps the activity
                // alive for onActivityResult.
                if (!routeToSavedAddress(true)) {
                	AnalyticsLogger.logSpeech(speechVendorName, "Home", ResultStatus.FAIL);
                    return;
                } else {
                	AnalyticsLogger.logSpeech(speechVendorName, "Home", ResultStatus.SUCCESS);
                }
                break;
            case 5:
                if (!routeToSavedAddress(false)) {
                	AnalyticsLogger.logSpeech(speechVendorName, "Work", ResultStatus.FAIL);
                    return;
                } else {
                	AnalyticsLogger.logSpeech(speechVendorName, "Work", ResultStatus.SUCCESS);
                }
                break;
            case 6:
                // Same as the route cases: false means setup was launched, and the activity must
                // stay open for its result.
                if (!showSavedAddress(true)) {
                	AnalyticsLogger.logSpeech(speechVendorName, "home", ResultStatus.FAIL);
                    return;
                } else {
                	AnalyticsLogger.logSpeech(speechVendorName, "home", ResultStatus.SUCCESS);
                }
                break;
            case 7:
                if (!showSavedAddress(false)) {
                	AnalyticsLogger.logSpeech(speechVendorName, "work", ResultStatus.FAIL);
                    return;
                } else {
                	AnalyticsLogger.logSpeech(speechVendorName, "work", ResultStatus.SUCCESS);
                }
                break;
                
            default:
                break;
            }
            // Reached only by commands that completed here or by unmatched ordinals.
            finish();
        }
    }
    
    /**
     * With a cached home or work entity, plays a clip sequence built like the drive case (the
     * joining clip is added every time here) and starts route planning, returning true; without
     * one it records DSR as the entry point and opens address setup with request code 1 or 2,
     * returning false.
     */
    public final boolean routeToSavedAddress(boolean isHome) {
        Entity addrEntity = isHome ?
                AddressCache.instance.getHomeEntity() : AddressCache.instance.getWorkEntity();

        if(addrEntity != null) {
        	RouteOption routeOption = NavSessionHelper.getSessionRouteOptions();
        	RouteStrategy routeStyle = NavSessionHelper.getSessionRouteStyle();
        	ArrayList<TnAudioData> placePrompts = new ArrayList<TnAudioData>();
        	TnAudioData placePrompt = new TnAudioData();
        	placePrompt.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application,
        			"app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + (isHome ? 134 : 135) + ".mp3hi");
        	placePrompts.add(placePrompt);
        	
			ArrayList<TnAudioData> list = new ArrayList<TnAudioData>();
			AudioClipSource clips = AudioClipSource.instance;
			list.add(clips.getAudioData(225));
			if (routeOption.avoidTolls) {
				list.add(clips.getAudioData(229));
			} else if (routeStyle == RouteStrategy.Fastest) {
				list.add(clips.getAudioData(227));
			} else if (routeStyle == RouteStrategy.Shortest) {
				list.add(clips.getAudioData(228));
			} else if (routeStyle == RouteStrategy.Pedestrian) {
				list.add(clips.getAudioData(231));
			} else {
				list.add(clips.getAudioData(227));
			}

			list.add(clips.getAudioData(30));
			list.addAll(placePrompts);
			AudioPlaybackManager.instance.play(getApplication(), "", list, null);
			
            RoutePlanningActivity.launchWithResolvedDriveType(this, addrEntity, isHome ?
                    PlaceType.home : PlaceType.work);
            return true;
        }
        // This setup path also records DSR as the persistent-location trigger and logs the click,
        // which the setup path in showSavedAddress does not.
        String placeType = isHome ? PlaceKind.HOME.name() : PlaceKind.WORK.name();
        
        SessionStore.instance.setPersistentLocationTrigger(EntryPoint.DSR.name());
        AnalyticsLogger.logSetPersistentLocation(UserAction.CLICK.name(), placeType, EntryPoint.DSR.name());
        
        AddressSetupActivity.AddressType addressType = isHome ?
                AddressSetupActivity.AddressType.home : AddressSetupActivity.AddressType.work;
        
        // The request codes 1 for home and 2 for work must match the checks in onActivityResult.
        AddressSetupActivity.startForResult(this, addressType,
                isHome ? 1 : 2);
        return false;
    }
    
    /**
     * With a cached entity, plays a general prompt then the home or work prompt and opens its map
     * details, returning true; otherwise it opens address setup with code 1 or 2 and returns
     * false.
     */
    public final boolean showSavedAddress(boolean isHome) {
        Entity addrEntity = isHome ?
                AddressCache.instance.getHomeEntity() : AddressCache.instance.getWorkEntity();
        if(addrEntity != null) {
        	
        	final AudioPlaybackManager mgr = AudioPlaybackManager.instance;
        	TnAudioData placePrompt = new TnAudioData();
        	placePrompt.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application,
        			"app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + (isHome ? 134 : 135) + ".mp3hi");
        	ArrayList<TnAudioData> list = new ArrayList<TnAudioData>();
        	TnAudioData prompt = new TnAudioData();
        	prompt.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application,
        			"app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + 121 + ".mp3hi");
        	list.add(prompt);
        	list.add(placePrompt);
            mgr.play(getApplication(), "", list, null);
            
            MapActivity.launchEntityDetails(this, addrEntity);
            return true;
        } else {
            AddressSetupActivity.AddressType addressType = isHome ?
                    AddressSetupActivity.AddressType.home : AddressSetupActivity.AddressType.work;
            AddressSetupActivity.startForResult(this, addressType,
                    isHome ? 1 : 2);
        }
        return false;
    }

	/**
	 * Returns true only when the text is empty and the entity wraps into at least one result shown
	 * on the map; empty text with nothing to wrap shows the error tip, and any non-empty text
	 * starts a search; both of these return false.
	 */
	public final boolean handleRecognizedText(Entity entity, String recognizedText) {
        boolean alreadyHandled = true;
        CategoryNode searchCategory = null;
        if(recognizedText == null || recognizedText.length()==0) {
            ArrayList<CommonSearchResult> entities = SearchResultUtils.wrapEntity(entity);
            if(0 == entities.size()) {
                // ended by doError
                navigateTo(DsrEventType.doError.name());
                alreadyHandled =  false;
            } else {
                CommonSearchResultContainer container = CommonSearchResultContainer.fromResults(entities);
                MapActivity.launchSearchResults(this, null,
                        getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name()), 0, container);
            }
            
          
        } else {
            searchCategory = new CategoryNode();
            searchCategory.searchQuery = recognizedText;
            // A gas category found for the trimmed text replaces the plain query category, but its
            // label and title are then overwritten with the untrimmed spoken text.
            CategoryNode gasCategory = GasCategories.findGasCategory(recognizedText.trim());
            if (gasCategory != null) {
                searchCategory = gasCategory;
            }
            searchCategory.displayLabel = recognizedText;
            searchCategory.displayTitle = recognizedText;
            ArrayList<LatLon> routePoints = getIntent().
                    getParcelableArrayListExtra(DsrExtraKey.routePoints.name());
        	
            ArrayList<TnAudioData> audios = getIntent().
                    getParcelableArrayListExtra(DsrExtraKey.audios.name());
            ArrayList<TnAudioData> list = null;
            // Without route points the prompt is a search clip followed by the recognition audios;
            // with route points it is two opening clips, the audios, then a closing clip. No
            // audios means no playback.
            if (routePoints == null) {
            	if (audios != null) {
            		list = new ArrayList<TnAudioData>();
            		
            		TnAudioData searchPrompt = new TnAudioData();
            		searchPrompt.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application,
            				"app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/AUDIO_" + 166 + ".mp3hi");
            		list.add(searchPrompt);
            		list.addAll(audios);  
            	}
            } else {
            	if (audios != null) {
            		list = new ArrayList<TnAudioData>();
            		AudioClipSource clips = AudioClipSource.instance;
            		list.add(clips.getAudioData(131));
            		list.add(clips.getAudioData(260));
            		list.addAll(audios);            		
            		list.add(clips.getAudioData(154));
            	}
            }
            if(null!=list) {
            	AudioPlaybackManager.instance.play(getApplication(), "", list, null);
            }
            final String categoryText = searchCategory.displayLabel;
            // Posted to the UI thread so the keyword view can be updated when this method runs
            // elsewhere.
            runOnUiThread(new KeywordViewUpdater(this, categoryText));
            
            // The previous search context is cleared so this voice search does not continue an
            // earlier one.
            SearchSessionStore.SearchSessionStoreHolder.instance.clearSearchServiceContext();
            
            final SearchTrigger triggerPoint = SearchTrigger.VOICE;
            // Written into this activity's own intent, so later reads of the intent see the search
            // as voice-triggered.
            getIntent().putExtra(SearchCoordinator.SearchExtraKey.triggerPoint.name(), triggerPoint.name());
            // The search result returns through handleFragmentEvent, which then uses
            // getRecognitionCommand to pick where results go.
            presenter.putSearchExtras(searchCategory, null, entity, 0, false, routePoints);
            alreadyHandled = false;
        }  
        return alreadyHandled;
    }
    
    /**
     * Assigned in onCreate before listening starts; handles search requests, progress dialogs and
     * result broadcasting.
     */
    public SearchCoordinator presenter;
    
    /**
     * The container to adjust is the recognition one if visible, else the search one if visible,
     * else the record one; any orientation other than landscape counts as portrait and shows both
     * margin views.
     */
    public final void updateMarginViews() {
        View view = findViewById(R.id.dsrRecordContainer);
        View recognitionContainer = findViewById(R.id.dsrRecognitionContainer);
        View searchContainer = findViewById(R.id.dsrSearchContainer);
        if ( recognitionContainer.getVisibility() == View.VISIBLE) {
            view = recognitionContainer;
        } else if (searchContainer.getVisibility() == View.VISIBLE) {
            view = searchContainer;
        }
        boolean isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        if (isPortrait) {
            view.findViewById(R.id.dsrTopMarginView).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dsrMiddleMarginView).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.dsrTopMarginView).setVisibility(View.GONE);
            view.findViewById(R.id.dsrMiddleMarginView).setVisibility(View.GONE);
        }
    }
    
    
    /**
     * Posted to the UI thread; if the record container is hidden, it is made visible with the
     * microphone while the recognition and search containers are hidden, then the status text is
     * set.
     */
    public void showStatus(final CharSequence status) {
        runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                final View view = findViewById(R.id.dsrRecordContainer);
                if (view.getVisibility() != View.VISIBLE) {
                    View recognitionContainer = findViewById(R.id.dsrRecognitionContainer);
                    View searchContainer = findViewById(R.id.dsrSearchContainer);
                    view.setVisibility(View.VISIBLE);
                    recognitionContainer.setVisibility(View.GONE);
                    searchContainer.setVisibility(View.GONE);
                    VoiceSearchView vsv = (VoiceSearchView) findViewById(R.id.dsrMicButton); 
                    vsv.setVisibility(View.VISIBLE);
                }
                ((TextView)view.findViewById(R.id.dsrStatusView)).setText(status);
            }
        });
    }
    
    /**
     * The payload holds entityId only when an entity is given (empty string for a null id),
     * keyword with null mapped to an empty string, the command and an empty speech_vendor; a
     * JSONException is logged and the event is still sent with the fields already added.
     */
    public final void logSpeechRecognitionEvent(String recognizedCommand, Entity entity, String recognizedString){
        ServiceContext serviceContext = ContextFactory.instance.buildServiceContext("RecognizedSpeech");
        JSONObject payload =new JSONObject();
        try {
            if(entity!=null){
                String entityId= entity.entityId;
                payload.put("entityId",null==entityId?"":entityId);
            }
            payload.put("keyword",null==recognizedString?"":recognizedString);
            payload.put("recognizedCommand",recognizedCommand);
            payload.put("speech_vendor", "");
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.error, DsrActivity.class, "logSpeechRecognitionEvent", e);
        }
        EventRecord.EventRecordBuilder recordBuilder = new EventRecord.EventRecordBuilder();
        recordBuilder.serviceContext = serviceContext;
        recordBuilder.source = Module.speech;
        recordBuilder.statusCode = 0;
        recordBuilder.payload = payload;
        recordBuilder.name = "DSR";
        ServiceEventLogger.sendServiceEvent(recordBuilder.build());
    }
    
    /**
     * Cancels the three search request tasks before stopping recognition, so no search result
     * arrives after teardown; playback is cancelled last, after stopRecognition has re-enabled it.
     */
    public final void releaseResources() {
    	isStopped = true;
    	dialogHelper.cancelTask(SearchCoordinator.SearchAction.commonRequestCategory.name());
        dialogHelper.cancelTask(SearchCoordinator.SearchAction.commonRequestOrganicAds.name());
        dialogHelper.cancelTask(SearchCoordinator.SearchAction.commonRequestSponsorAds.name());
        stopRecognition();
        
        AudioPlaybackManager.instance.cancelPlayback();
    }
    
    /**
     * Always cancels the pending requestAudio request. Only while a speech listener exists does it
     * stop the service for the fixed cloud type, where ordinal 0 picks CloudSpeechService. A null
     * runtime config throws IllegalStateException, which the MapServiceException catch does not take,
     * so it reaches the caller. The recognizer and both listeners are then cleared so the next
     * start builds fresh ones.
     */
    public final void stopRecognition() {
        String requestId = DsrEventType.requestAudio.name();
        dialogHelper.cancelTask(requestId);
    	if(null != speechListener) {
    		// Clearing the flag first marks the listener as no longer recognizing before the
    		// service is stopped.
    		speechListener.recognizing = false;
    		ServiceContext context = ContextFactory.instance.buildServiceContext("speechRecognition");
			try {
				final SpeechRuntime runtime = SpeechRuntime.instance;
				SpeechRuntime.EngineType serviceType = SpeechRuntime.EngineType.cloud;
				if (runtime.config == null) {
					throw new IllegalStateException("speech service configuration is null, and please init().");
				}
				int ordinal = serviceType.ordinal();
				// stop the speech service that belongs to the service type
				(ordinal == 0 ? CloudSpeechService.instance
						: ordinal == 1 ? EmbeddedSpeechService.instance
						: HybridSpeechService.instance).stopRecognition(context);
			} catch (MapServiceException me) {
                AppUtils.logErrorEventWithCause(Level.warn, DsrActivity.class, "stopRecognition", me);
			}
        }
        // Called even when no speech listener exists, so the recognizer is cancelled and destroyed
        // on every stop.
        releaseRecognizer();
        // LISTEN_NONE unregisters the call-state listener, and nulling the field lets the next
        // start register a new one.
        if (phoneCallListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                    .listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
            phoneCallListener = null;
        }
    	speechListener = null;
    	speechRecognizer = null;
        recognitionListener = null;
        
        // Playback is enabled again once recognition is torn down.
        AudioPlaybackManager.instance.enabled = true;
    }

	/**
	 * Lazily creates the recognizer and keeps it in the field until stopRecognition nulls it, so
	 * one session reuses a single instance.
	 */
	public final SpeechRecognizer getSpeechRecognizer() {
		if(null == speechRecognizer) {
			speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
		}
		return speechRecognizer;
	}
	
	public void releaseRecognizer() {
		// The audio manager is fetched again here, so the field is set even when the start case
		// never ran, before VolumeRestorer is posted to the UI thread with this activity.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		runOnUiThread(new VolumeRestorer(this));
		// getSpeechRecognizer creates a recognizer when none exists, so one made here is cancelled
		// and destroyed right away.
		if (getSpeechRecognizer() != null) {
			getSpeechRecognizer().cancel();
			getSpeechRecognizer().destroy();
		}
	}
    
}
