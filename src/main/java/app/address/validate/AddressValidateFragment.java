/*
 * Takes the address at the host intent's currentAddressIndex from AppLinksStore and routes it
 * while a progress dialog that cannot be cancelled is shown. In onCreate the address may open a
 * place list through navigateToAddress, or reuse an entity it already holds. It may also open the
 * map or the dashboard, or start the validateAddress request that AddressValidatePresenter runs.
 * State passes through extras on the host activity's intent, keyed by ExtraKey. deliverResult
 * merges validated results into the totalResults extra, and finishWithEntity then launches the
 * screen matching AppLinksStore's select type and finishes the host.
 */
package app.address.validate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.BasePresenterFragment;
import app.dialog.request.TabCallbacks;
import app.datastore.AppLinksStore;
import app.links.parse.LinkUtils;
import app.links.target.LinkTarget;
import app.log.Level;
import app.placemark.PlaceType;
import app.search.results.SearchResultUtils;
import app.services.CategoryLoader;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.entity.bindings.android.micro.dsl.AddressSearchQuery;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.address.ac.AddressCaptureListActivity;
import com.fenvovel.scout.module.applinks.vo.AppLinksAddress;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class AddressValidateFragment extends BasePresenterFragment {
    /**
     * Set by showOn. finishWithEntity keeps only activities of this host's class open.
     */
    public static BaseActivity host;

    /**
     * Names of the host-intent extras that carry state between onCreate, deliverResult,
     * finishWithEntity and the presenter, which reads address and writes entitySearchResponse.
     */
    public enum ExtraKey {
        currentAddressIndex,
        address,
        entitySearchResponse,
        totalResults,
        shareEntity
    }

    /**
     * Action names passed to navigateTo and back into the request callbacks; callbacks map them
     * with valueOf, so any other action string throws there.
     */
    public enum ValidateAction {
        validateAddress
    }

    /**
     * The tag passed here matches the one showOn uses when showing the dialog.
     */
    public AddressValidateFragment() {
        super("EntityValidateFragment");
    }
    
    /**
     * host is stored before the dialog is shown; any Throwable is logged at debug level and
     * nothing is shown.
     */
    public static void showOn(BaseActivity activity) {
        try {
            host = activity;
            new AddressValidateFragment().show(activity.getSupportFragmentManager(), "EntityValidateFragment");
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.debug, AddressValidateFragment.class, "execute", t);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new AddressValidatePresenter((BaseActivity) getActivity());
    }

    /**
     * "validate_fail" is the dialog id used by showValidateFailure; this reaction exits the app
     * with false.
     */
    @Override
    public void onRequestStart( String action ) {
    	if ("validate_fail".equals( action ) ) {
    		((BaseActivity)getActivity()).exitApp(false);
    	}
    }
    
    /**
     * For that failure dialog, finishWithEntity runs; totalResults is the empty list from onCreate
     * unless results were merged, so with no first entity it launches the dashboard.
     */
    @Override
    public void onRequestStatus( String action, int status ) 
    {
    	if ("validate_fail".equals( action ) ) {
            finishWithEntity();            
    	}
    }
    
    @Override
    public void onRequestFailed(String action)
    {
        try  {
            // Unknown action names make valueOf throw, and the catch drops them silently, so only
            // validateAddress hides the progress dialog and shows the failure dialog.
            ValidateAction validateAction = ValidateAction.valueOf(action);
            switch (validateAction) {
                case validateAddress:
                    progressDialog.hide();
                    showValidateFailure();
                    break;
            }
        } catch (Exception ex) {}
    }

    @Override
    public void onRequestFinished(String action)
    {
        // Unlike onRequestFailed, an unknown action returns here before the switch.
        ValidateAction validateAction;
        try {
            validateAction = ValidateAction.valueOf(action);
        } catch (Exception ex) {
            return;
        }
        switch (validateAction) {
            case validateAddress:
                progressDialog.hide();
                // A failure while delivering ends like a failed validation, with the failure
                // dialog.
                try {
                    deliverResult();
                } catch (RuntimeException ex) {
                    AppUtils.logErrorEventWithCause(Level.warn, AddressValidateFragment.class, "deliverResult", ex);
                    showValidateFailure();
                }
                break;
        }
    }
    
    /**
     * Finishing the host activity also removes this dialog fragment with it.
     */
    public void finishHost() {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // The static host is cleared only if it still points at this fragment's activity, so a
        // newer host set by another showOn is kept.
        if (host == getActivity()) {
            host = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean hasPermission( String action )
    {
        // Returns false only for validateAddress; any other string, null included, gets true.
        return !ValidateAction.validateAddress.name().equals(action);
    }

    /**
     * One entity becomes a one-element response, so deliverResult's exactly-one-result check
     * passes and the capture list is skipped.
     */
    public final EntitySearchResponse buildSearchResponse(Entity entity) {
        SearchResult searchResult = new SearchResult();
        searchResult.entity = entity;
        ArrayList<SearchResult> results = new ArrayList<SearchResult>(1);
        results.add(searchResult);
        EntitySearchResponse response = new EntitySearchResponse();
        response.results = results;
        return response;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the capture list from deliverResult, 2 is the share screen from
        // finishWithEntity; other result codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
             case 1:
                 // An OK result from the capture list without an entity extra does nothing
                 // further.
                 if (data != null && data.hasExtra(TabCallbacks.ExtraKey.entity.name())) {
                     Entity returnEntity =  data.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
                     EntitySearchResponse response = buildSearchResponse(returnEntity);

                     getHostIntent().putExtra(ExtraKey.entitySearchResponse.name(), response);
                     deliverResult();
                 }
                 break;

             // Returning OK from the share screen, or cancelling either screen, finishes the host.
             case 2:
                 finishHost();
                 break;
            }
        } else if (Activity.RESULT_CANCELED == resultCode) {
            finishHost();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // Not cancelable, so the user cannot dismiss the dialog while routing or validation runs.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.activityScoutDialogTheme);
        setCancelable( false );

        // A new empty list each time onCreate runs, so finishWithEntity and deliverResult never
        // see results from an earlier run.
        ArrayList totalResults = new ArrayList();
        getHostIntent().putExtra(ExtraKey.totalResults.name(), totalResults);
        int currentAddressIndex = getHostIntent().getIntExtra(ExtraKey.currentAddressIndex.name(), 0);
        ArrayList<AppLinksAddress> addresses = AppLinksStore.INSTANCE.getAddresses();
        LinkTarget selectType = AppLinksStore.INSTANCE.getSelectType();

        // Example: with two stored addresses and index 2, there is nothing to route;
        // finishWithEntity finds no first result and launches the dashboard.
        if (addresses.size() <= currentAddressIndex) {
            finishWithEntity();
            return;
        }
        AppLinksAddress address = addresses.get(currentAddressIndex);
        // A stored entity skips the service call: term, category or catId routing wins, otherwise
        // the entity is delivered as a single result.
        if (address.entity != null) {
            boolean startSearch = navigateToAddress(address);
            if (!startSearch) {
                EntitySearchResponse response = buildSearchResponse(address.entity);
                getHostIntent().putExtra(ExtraKey.entitySearchResponse.name(), response);
                deliverResult();
            }
        } else if (address.isCurrentAddress  && selectType == app.links.target.LinkTarget.map) {
            MapActivity.launchEntityDetails(getActivity(), null);
            finishHost();
        } else if (address.hasAddressData())  {
            boolean startSearch = navigateToAddress(address);
            if (!startSearch) {
                getHostIntent().putExtra(ExtraKey.address.name(), address);
                getHostIntent().putExtra(ExtraKey.currentAddressIndex.name(), currentAddressIndex);
                navigateTo(ValidateAction.validateAddress.name());
            }
        } else {
            // An address with no entity, no map current-location case and no address data falls
            // back to the dashboard.
            DashboardFragmentActivity.launchDashboard(getActivity());
            finishHost();
        }
    }

    /**
     * Created in onCreateDialog and hidden by the request callbacks before the result is delivered
     * or the failure dialog appears.
     */
    public ProgressDialog progressDialog;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The returned progress dialog is this fragment's dialog; its message is the
        // addressValidating string and it runs with no end point.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.addressValidating));
		progressDialog.setIndeterminate( true );
		progressDialog.setCancelable( false );
        return progressDialog;
    }

    @Override
    public void handleClick(View v) {}
    
    /**
     * Every ExtraKey value this fragment reads or writes lives on this intent.
     */
    public Intent getHostIntent() {
        return getActivity().getIntent();
    }

    /**
     * Checks term first, then category, then catId, and the first one present decides. Returns
     * false, with nothing launched, when none is present or the catId node is not cached.
     */
    public final boolean navigateToAddress(AppLinksAddress address) {
        // Every branch that launches finishes any open PlaceListActivity first, so only the new
        // list remains, then finishes the host.
        if (!TextUtils.isEmpty(address.term)) {
            CategoryNode node = new CategoryNode();
            node.displayLabel = node.displayTitle = address.term;
            // The label keeps the term, but the title is replaced by the fixed placeListResult
            // string.
            node.displayTitle = getString(R.string.placeListResult);
            node.searchQuery = address.term;

            BaseActivity.finishActivitiesOfClass(PlaceListActivity.class);
            PlaceListActivity.startPlaceList(getActivity(), node, null);
            finishHost();
        } else if (!TextUtils.isEmpty(address.category)) {
            CategoryNode node = new CategoryNode();
            node.displayLabel = node.displayTitle = address.category;
            node.searchQuery = address.getDisplayText();
            // -1 means the category has no id, and node.categoryId is then left unset.
            int categoryId = LinkUtils.getCategoryId(address.category);
            if (categoryId != -1)
                node.categoryId = "" + categoryId;

            BaseActivity.finishActivitiesOfClass(PlaceListActivity.class);
            PlaceListActivity.startPlaceList(getActivity(), node, null);
            finishHost();
        } else if (address.catId != -1){
            // POI categories are searched first, then all categories.
            CategoryNode node = CategoryNode.findCachedNode(CategoryLoader.instance.getCategories(CategoryLoader.CategoryType.poi), String.valueOf(address.catId));
            if (node == null) {
                node = CategoryNode.findCachedNode(CategoryLoader.instance.getCategories(CategoryLoader.CategoryType.all), String.valueOf(address.catId));
            }
            if (node == null) {
                return false;
            }

            if (address.firstLine != null || address.lastLine != null) {
                AddressSearchQuery query = new AddressSearchQuery();
                query.setFirstLine(address.firstLine);
                query.setSecondLine(address.lastLine);

                // Example: label "Cafe", firstLine "Main St", lastLine null gives the search query
                // "Cafe Main St".
                node.searchQuery = node.displayLabel
                        + (address.firstLine != null ? " " + address.firstLine : "")
                        + (address.lastLine != null ? " " + address.lastLine : "");
            }

            BaseActivity.finishActivitiesOfClass(PlaceListActivity.class);
            PlaceListActivity.startPlaceList(getActivity(), node, null);
            finishHost();
        } else {
            return false;
        }
        
        return true;
    }

    public final void finishWithEntity() {
        // Reads the first merged result as the entity and the second as the drive destination; one
        // result gives a null destination.
        BaseActivity.finishAllExcept(((BaseActivity) getActivity()).getClass());

        app.links.target.LinkTarget target = AppLinksStore.INSTANCE.getSelectType();
        ArrayList<CommonSearchResult> totalResults = getHostIntent().getParcelableArrayListExtra(ExtraKey.totalResults.name());
        int potentialResults = totalResults == null ? 0 : totalResults.size();
        Entity entity = totalResults != null && potentialResults > 0 ? totalResults.get(0).getEntity() : null;
        Entity destEntity = totalResults != null && potentialResults > 1 ? totalResults.get(1).getEntity() : null;
        // With no first entity the dashboard opens and the method returns without finishing the
        // host.
        if (entity == null) {
            DashboardFragmentActivity.launchDashboard(getActivity());
            return;
        }

        switch (target) {
        case oneBox:
            OneboxActivity.launchOneboxDefault(getActivity(), entity);
            break;
        case drive:
            RoutePlanningActivity.startRoutePlanning(getActivity(), entity, destEntity, PlaceType.address);
            break;
        case share:
            // The entity is kept in the intent, and the share screen's result returns as request
            // code 2 in onActivityResult.
            getHostIntent().putExtra(ExtraKey.shareEntity.name(), entity);
            startActivityForResult(ShareMainListActivity.createShareIntent(getActivity(), entity, null), 2);
            break;
        case map:
            // Map and search targets get every merged result, not just the first two.
            CommonSearchResultContainer container = CommonSearchResultContainer.fromResults(totalResults);
            MapActivity.launchSearchResultsWithAds(getActivity(), null, null, container, false);
            break;
        case search:
            container = CommonSearchResultContainer.fromResults(totalResults);
            PlaceListActivity.startPlaceListWithContainer(getActivity(), null, null, container);
            break;
        }
        finishHost();
    }

    public final void showValidateFailure() {
        // Example tag path: own tag "EntityValidateFragment" under a parent tagged "P" gives
        // "EntityValidateFragment~P". The "validate_fail" id is the one checked by onRequestStart,
        // onRequestStatus and BaseValidateActivity.
        int[] buttons = new int[]{R.string.commonMenuExit};
        // Dialog owner tag: this fragment's tag followed by its parents' tags
        StringBuffer tagPath = new StringBuffer();
        tagPath.append(getTag());
        Fragment fragment = this;
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
            tagPath.append("~");
            tagPath.append(fragment.getTag());
        }
        dialogManager.showAlertDialog(tagPath.toString(), "validate_fail", null, "", 0, "", R.string.validateAddressFail, buttons, false);
    }

    public final void deliverResult() {
        int currentAddressIndex = getHostIntent().getIntExtra(ExtraKey.currentAddressIndex.name(), 0);
        ArrayList<AppLinksAddress> addresses = AppLinksStore.INSTANCE.getAddresses();
        EntitySearchResponse response = getHostIntent().getParcelableExtra(ExtraKey.entitySearchResponse.name());
        ArrayList<CommonSearchResult> totalResults = getHostIntent().getParcelableArrayListExtra(ExtraKey.totalResults.name());
        LinkTarget selectType = AppLinksStore.INSTANCE.getSelectType();

        // The search target merges every returned result, with no size check.
        if (selectType == app.links.target.LinkTarget.search) {
            SearchResultUtils.addOrganicAds(totalResults, response.results);
        } else {
            ArrayList<SearchResult> validateResults = response == null ? null : response.results;
            // Other targets need exactly one result; zero, several or none open the capture list
            // with code 1, and onActivityResult delivers the picked entity.
            if (validateResults == null || validateResults.size() != 1) {
                startActivityForResult(AddressCaptureListActivity.createSearchResultIntent(getActivity(), validateResults), 1);
                return;
            }
            SearchResultUtils.addOrganicAds(totalResults, validateResults);
        }

        // Share and oneBox need at least one merged result and drive at least two, but every path
        // past the capture-list branch ends in finishWithEntity.
        if (selectType == LinkTarget.share || selectType == LinkTarget.oneBox) {
            if (totalResults != null && totalResults.size() >= 1) {
                finishWithEntity();
                return;
            }
        } else if (selectType == LinkTarget.drive) {
            if (totalResults != null && totalResults.size() >= 2) {
                finishWithEntity();
                return;
            }
        }

        finishWithEntity();
        return;
    }
}
