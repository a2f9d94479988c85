/*
 * Base for activities that start address validation. onCreate runs the onPrepare hook and, while
 * navigation guidance is running, asks in dialog "1000" whether to end the trip. Otherwise it
 * calls startValidation, which subclasses supply, but only on a fresh start.
 */
package app.address.validate;

import android.content.DialogInterface;
import android.os.Bundle;

import app.dialog.request.BaseActivity;
import app.galberio.NavSessionHelper;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;

public abstract class BaseValidateActivity extends BaseActivity {

    public boolean isNavGuidanceRunning() {
        return NavGuidanceService.instance.isNavigating();
    }

    /**
     * Final, so subclasses hook in through onPrepare and startValidation.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        onPrepare();
        if (isNavGuidanceRunning()) {
            this.showDialogWithMessage( "1000", this.getString( R.string.searchwidget_endtrip), new int[]{R.string.commonYes, R.string.commonNo}, true );
            // Validation waits for the "1000" dialog's answer in onLocationSettingDialogButton.
            return;
        }

        // After recreation with saved state, startValidation is not called again.
        if (savedInstanceState == null) {
            startValidation();
        }
    }

    @Override
    public void onMessageCleared( String dialogId )
    {
       finish();
    }

    @Override
    public void onLocationSettingDialogButton( String dialogId, int whichButton )
    {
        super.onLocationSettingDialogButton(dialogId, whichButton);
        // Yes ends the navigation session and starts validation, any other button finishes; the
        // "validate_fail" dialog always finishes.
        if ("1000".equals(dialogId)) {
            if (DialogInterface.BUTTON_POSITIVE == whichButton) {
                NavSessionHelper.stopNavigationSession(this);
                startValidation();
            } else {
                finish();
            }
        } else if ( "validate_fail".equals( dialogId ) ) {
        	finish();
        }
    }

    public void onPrepare() {
    }

    public abstract void startValidation();

}
