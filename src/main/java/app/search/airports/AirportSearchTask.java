/*
 * Serves the airport suggestion request. executeRequest parses the action name, and for
 * requestSearchTermSuggestion it makes sure the shared CategoryLoader entity list is filled. The
 * first caller loads it, under the loader's lock. It then sorts that shared list in place under
 * the same lock and keeps entries whose name or formatted address contains the term. Every other
 * action does nothing. The returned SignInFeedback is always a new, unfilled instance.
 */
package app.search.airports;

import android.annotation.SuppressLint;
import android.app.Application;

import app.util.AppUtils;

import app.config4.AssetReader;
import app.context.ContextFactory;
import app.services.CategoryLoader;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.log.Level;

import com.fenvovel.scout.module.address.airports.AirportsActivity;
import com.fenvovel.scout.module.onebox.OneboxSuggestion;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles requestSearchTermSuggestion. It loads airport entities into CategoryLoader once from a JSON asset,
 * sorts them by distance, and writes the matching suggestions to the localSuggestionItems extra.
 */
public class AirportSearchTask extends BasePresenter
{
    /**
     * The comparator holds no fields, so one instance serves every sort.
     */
    public AirportDistanceComparator distanceComparator = new AirportDistanceComparator();

    public AirportSearchTask(BaseActivity activity)
    {
        super(activity);
    }

    /**
     * perform request
     */
    @Override
    public SignInFeedback executeRequest(String strAction)
    {
        SignInFeedback vr = new SignInFeedback();
        // valueOf throws IllegalArgumentException for a name that is not a ValidationAction
        // constant.
        AirportsActivity.ValidationAction action = AirportsActivity.ValidationAction
                .valueOf(strAction);
        switch (action)
        {
        case requestSearchTermSuggestion:
            // Search airports
            ArrayList<OneboxSuggestion> items = new ArrayList<OneboxSuggestion>();
            String searchTerm = getIntent().getStringExtra(AirportsActivity.ExtraName.searchTerm.name());
            
            CategoryLoader categoryLoader = CategoryLoader.instance;
            ArrayList<Entity> airports = null;
            // The check outside the lock skips locking once data is loaded. The repeat check
            // inside the lock stops two waiting callers from both loading and duplicating entries.
            if (categoryLoader.entities == null || categoryLoader.entities.isEmpty()) {
                AppUtils.logErrorEvent(Level.debug, CategoryLoader.class, "The airport is not loaded.");
                Application context = ContextFactory.instance.getAppState().application;
                CategoryLoader.CategoryType type = CategoryLoader.CategoryType.airports;
                synchronized (categoryLoader) {
                    if (categoryLoader.entities == null || categoryLoader.entities.isEmpty()) {
                        long cur = System.currentTimeMillis();

                        String filePath = CategoryLoader.categoryPaths.get(type);
                        // init category paths if it is uninitialized.
                        if (filePath == null || filePath.trim().length() < 1) {
                            categoryLoader.initCategoryPaths();
                            filePath = CategoryLoader.categoryPaths.get(type);
                        }

                        String res = AssetReader.readText(context, filePath);
                        // If the asset text is null, nothing is added, the list stays empty, and
                        // the next request tries the load again.
                        if (null != res) {
                            try {
                                JSONArray jary = new JSONArray(res);

                                for (int i = 0; i < jary.length(); i++) {
                                    JSONObject obj = jary.getJSONObject(i);
                                    Entity ret = categoryLoader.unpackEntity(obj);
                                    // If a later element throws JSONException, the entries added
                                    // before it remain. Because the list is then non-empty, later
                                    // requests will not reload it.
                                    categoryLoader.entities.add(ret);
                                }

                            } catch (JSONException e) {
                                AppUtils.logErrorEventWithCause(Level.error, categoryLoader.getClass(), "load airports failed.", e);
                            }

                            // The elapsed load time in milliseconds is logged whether or not
                            // parsing succeeded.
                            AppUtils.logEventAndCrashlytics(
                                    categoryLoader.getClass(),
                                    "loadAirportsFromJson: The res airport costs %1$s.",
                                    null,
                                    Level.debug,
                                    (System.currentTimeMillis() - cur));
                        }
                    } else {
                        AppUtils.logErrorEvent(Level.debug, categoryLoader.getClass(), "The airport is loaded already.");
                    }
                }
                airports = categoryLoader.entities;
            } else {
                airports = categoryLoader.entities;
            }

            if (null != airports) {
              // Sorting rearranges the shared list in place, so it holds the same lock as the
              // loader to keep it from changing during the sort.
              synchronized (categoryLoader) {
                // compare the items
                Collections.sort(airports, distanceComparator);
                
                for (Entity place : airports)
                {
                    // The address may be null
                    if (containsTerm(place.name, searchTerm)
                            || containsTerm(AppUtils.formatFullAddress(place.displayAddress), searchTerm)) {
                        items.add(new OneboxSuggestion(OneboxSuggestion.SuggestionType.airport,
                                place));
                    }
                }
              }
            }
            
            // save to intent
            getIntent().putParcelableArrayListExtra(
                    AirportsActivity.ExtraName.localSuggestionItems.name(), items);
            break;
        default:
            break;
        }
        return vr;
    }

    @SuppressLint("DefaultLocale")
    public final boolean containsTerm(String source, String target) {
        if (target == null || target.trim().length() == 0) {
            return true;
        }

        if (source == null || source.length() == 0) {
            return false;
        }

        source = source.toUpperCase();
        target = target.trim().toUpperCase();
        return source.indexOf(target) != -1;
    }
}
