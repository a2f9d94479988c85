/*
 * Lets the user type a street and city for a home or work address, chosen by the "type" extra, and
 * saves the chosen place. Both fields get suggestion adapters, and Done stays disabled until the
 * city is non-blank. Done, or the editor action on the city field, copies both texts into intent
 * extras and navigates with requestAddressValidation. handleFragmentEvent then either opens
 * AddressCaptureListActivity with the search results or finishes directly. The picked entity comes
 * back through onActivityResult into finishWithEntity, which caches it, resets dashboard timing
 * and triggers syncBackend, whose handler closes the screen; the intent's extras are the state
 * shared between these steps.
 */
package com.fenvovel.scout.module.address.ac;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

import app.datastore.AddressCache;
import app.datastore.DashboardStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import address.capture.ui.AddressSuggestionAdapter;
import address.capture.ui.AddressValidationHandler;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.searchwidget.receiver.SearchWidgetReceiver;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;
import com.fenvovel.scout.widget.TnAutoCompleteTextView;

import java.util.ArrayList;

public class AddressCaptureActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener,
        TnAutoCompleteTextView.TextCompletionListener {
    // -------------------------- INNER CLASSES --------------------------
    public enum ValidationAction {requestAddressValidation, syncBackend;}

    public enum AddressType {home, work}

    public static enum ExtraName {type, streetText, cityText}

    @Override
    public BasePresenter createPresenter() {
        return new AddressValidationHandler(this);
    }

    // ------------------------ INTERFACE METHODS ------------------------

    // --------------------- Interface TextWatcher ---------------------
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Registered on both the street and the city field, but only the city text decides the Done
     * state. An edit to the street alone never enables Done if the city is blank, for example city
     * "  " trims to length 0 and keeps it disabled.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AutoCompleteTextView cityTextView = (TnAutoCompleteTextView) findViewById(R.id.addressCaptureCityView);
        TextView doneButton = (TextView) findViewById(R.id.addressCaptureDoneButton);
        if (cityTextView.getText().toString().trim().length() > 0) {
            doneButton.setEnabled(true);
        } else {
            doneButton.setEnabled(false);
        }
    }

    public void afterTextChanged(Editable editable) {
    }

    /**
     * The clear buttons empty their field, and for the city this fires onTextChanged, which
     * disables Done. Done stores the raw, untrimmed texts under streetText and cityText before
     * navigating, so whatever handles requestAddressValidation reads them from the intent.
     */
    public void onUnhandledClick(View view) {
        switch (view.getId()) {
            case R.id.addressCaptureCityClearButton:
                AutoCompleteTextView cityTextView = (AutoCompleteTextView) findViewById(R.id.addressCaptureCityView);
                cityTextView.getText().clear();
                break;
            case R.id.addressCaptureStreetClearButton:
                AutoCompleteTextView streetTextView = (AutoCompleteTextView) findViewById(R.id.addressCaptureStreetView);
                streetTextView.getText().clear();
                break;
            case R.id.addressCaptureDoneButton:
                streetTextView = (AutoCompleteTextView) findViewById(R.id.addressCaptureStreetView);
                cityTextView = (AutoCompleteTextView) findViewById(R.id.addressCaptureCityView);
                getIntent().putExtra(ExtraName.streetText.name(), streetTextView.getText().toString());
                getIntent().putExtra(ExtraName.cityText.name(), cityTextView.getText().toString());
                navigateTo(ValidationAction.requestAddressValidation.name());
                break;
        }
    }

    // -------------------------- OVERRIDE METHODS --------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any RESULT_OK result is treated as a picked address.
        // A result with no entity extra yields null here, which finishWithEntity then replaces
        // with the intent's own entity extra.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Entity entity = data.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
            finishWithEntity(entity);
        }
    }

    /**
     * For home and work, the method returns early after navigating syncBackend instead of calling
     * finish. The screen closes only when handleFragmentEvent handles that event. The ETA string
     * is cleared and the update time set to 0 so the dashboard holds no figures for the old
     * address. The broadcast to SearchWidgetReceiver is limited to holders of the given
     * permission. Only the work branch shows a success toast.
     */
    public final void finishWithEntity(Entity entity) {
        if (entity == null) {
            entity = (Entity) getIntent().getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
        }

        Intent intent = new Intent();
        if (entity != null) {
            if (getAddressType() == AddressType.home) {
                AddressCache.instance.setHomeEntity(entity);
                DashboardStore.Holder.INSTANCE.setLastHomeEta("");
                DashboardStore.Holder.INSTANCE.setLastUpdateTime(0);
                Intent broadcastIntent = new Intent(this, SearchWidgetReceiver.class);
                sendBroadcast(broadcastIntent, "com.fenvovel.app.android.BROADCAST_PERMISSION");
                navigateTo(ValidationAction.syncBackend.name());
                return;
            } else if (getAddressType() == AddressType.work) {
                AddressCache.instance.setWorkEntity(entity);
                DashboardStore.Holder.INSTANCE.setLastWorkEta("");
                DashboardStore.Holder.INSTANCE.setLastUpdateTime(0);
                Intent broadcastIntent = new Intent(this, SearchWidgetReceiver.class);
                sendBroadcast(broadcastIntent, "com.fenvovel.app.android.BROADCAST_PERMISSION");
                Toast.makeText(this, R.string.addressWorkSetSuccessful, Toast.LENGTH_SHORT).show();
                navigateTo(ValidationAction.syncBackend.name());
                return;
            } else {
                intent.putExtra(TabCallbacks.ExtraKey.entity.name(), entity);
                setResult(RESULT_OK, intent);
            }
        } else {
            // Reached when neither the argument nor the intent's entity extra holds an entity.
            setResult(RESULT_CANCELED);
        }

        finish();
    }

    /**
     * getAddressType throws if the type extra is missing or not "home" or "work", so callers must
     * always set it. The cached entity for that type pre-fills both fields.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_capture);
        TextView title = (TextView) findViewById(R.id.commonTitleTextView);
        Entity entity = null;
        switch (getAddressType()) {
            case home:
                title.setText(R.string.addressHomePageTitle);
                entity = AddressCache.instance.getHomeEntity();
                break;
            case work:
                title.setText(R.string.addressWorkPageTitle);
                entity = AddressCache.instance.getWorkEntity();
                break;
        }

        TnAutoCompleteTextView addressTextView = (TnAutoCompleteTextView) findViewById(R.id.addressCaptureStreetView);
        TnAutoCompleteTextView cityTextView = (TnAutoCompleteTextView) findViewById(R.id.addressCaptureCityView);
        addressTextView.setTextCompletionListener(this);
        cityTextView.setTextCompletionListener(this);

        if (entity != null) {
            String streetName = AppUtils.getEntityStreet(entity);
            String cityName = AppUtils.getEntityAddress(entity);
            cityTextView.setText(cityName);
            addressTextView.setText(streetName);
        }

        // Listeners are attached after the pre-fill, so the setText calls above do not run
        // onTextChanged. That is why the Done state is computed explicitly at the end from the
        // pre-filled city.
        cityTextView.setOnEditorActionListener(this);
        addressTextView.addTextChangedListener(this);
        addressTextView.setAdapter(new AddressSuggestionAdapter(this, R.id.addressCaptureStreetView));

        cityTextView.addTextChangedListener(this);
        cityTextView.setAdapter(new AddressSuggestionAdapter(this, R.id.addressCaptureCityView));
        TextView doneButton = (TextView) findViewById(R.id.addressCaptureDoneButton);
        doneButton.setText(R.string.commonDone);
        doneButton.setEnabled(false);
        doneButton.setEnabled(cityTextView.getText().toString().trim().length() > 0);
    }

    /**
     * Only the city field registers this listener. Its editor action repeats the Done button's
     * steps and returns true to consume the event. Any other view returns false so default
     * handling proceeds.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.addressCaptureCityView:
                AutoCompleteTextView streetTextView = (AutoCompleteTextView) findViewById(R.id.addressCaptureStreetView);
                AutoCompleteTextView cityTextView = (AutoCompleteTextView) findViewById(R.id.addressCaptureCityView);
                getIntent().putExtra(ExtraName.streetText.name(), streetTextView.getText().toString());
                getIntent().putExtra(ExtraName.cityText.name(), cityTextView.getText().toString());
                navigateTo(ValidationAction.requestAddressValidation.name());
                return true;
        }

        return false;
    }

    /**
     * ValidationAction.valueOf throws IllegalArgumentException for a name that is not one of its
     * constants. For requestAddressValidation, a searchResultList extra sends the user to pick
     * among matches under this activity's request code. Without that extra, finishWithEntity(null)
     * falls back to the intent's entity extra or cancels.
     */
    public void handleFragmentEvent(String eventName) {
        switch (ValidationAction.valueOf(eventName)) {
            case syncBackend:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            case requestAddressValidation:
                ArrayList<SearchResult> searchResults = getIntent().getParcelableArrayListExtra(TabCallbacks.ExtraKey.searchResultList.name());
                if (searchResults != null) {
                    AddressCaptureListActivity.startWithSearchResults(AddressCaptureActivity.this, getRequestCode(), searchResults);
                } else {
                    finishWithEntity(null);
                }
                break;
        }
    }

    /**
     * Shows a progress dialog titled with the validating text for requestAddressValidation. It
     * always returns true, including for syncBackend.
     */
    public boolean handleUnknownRequest(String currentEvent) {
        switch (ValidationAction.valueOf(currentEvent)) {
            case requestAddressValidation:
                showProgressDialog(currentEvent, getString(R.string.addressValidating), true);
                break;
        }
        return true;
    }

    public final AddressType getAddressType() {
        return AddressType.valueOf(getIntent().getStringExtra(ExtraName.type.name()));
    }
}
