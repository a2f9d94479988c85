package app.nav.shareeta;

import android.content.Intent;

import app.config2.DorriRiaConfig;
import app.datastore.SessionStore;
import app.context.ContextFactory;
import callstate.CallStateMonitor;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.dialog.request.SignInFeedback;
import app.dorriria.DorriRiaException;
import app.dorriria.DorriRiaService;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.shareeta.ShareEtaActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.dorriria.vo.DorriRiaTinyUrlRequest;

/**
 * The handler used to handle the requests of the share ETA page.
 */

public class ShareEtaHandler extends BasePresenter {

    /**
     * Instantiates a new share eta handler.
     */
    public ShareEtaHandler(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public SignInFeedback executeRequest(String url) {
        SignInFeedback result = new SignInFeedback();
        // The request string must be the exact name of a ShareEtaState; any other value makes
        // valueOf throw IllegalArgumentException.
        ShareEtaActivity.ShareEtaState viewAction = ShareEtaActivity.ShareEtaState.valueOf(url);
        switch (viewAction) {
            case requestTinyUrl:
                Entity dest = getIntent().getParcelableExtra(ShareEtaActivity.ExtraKey.destination.name());
                StringBuffer dataToken = new StringBuffer();
                dataToken.append(AppUtils.formatFullAddress(dest.displayAddress));
                dataToken.append("@");
                dataToken.append(dest.rooftopGeocode.lat).append(",").append(dest.rooftopGeocode.lon);

                DorriRiaTinyUrlRequest request = new DorriRiaTinyUrlRequest();
                request.dataToken = dataToken.toString();
                request.name = dest.name;
                request.clientVer = ContextFactory.instance.getVersionPrefix() + ContextFactory.instance.getVersionSuffix();
                request.ptn = SessionStore.instance.getPhoneNumber();
                request.uid = SessionStore.instance.getUserId();
                request.productToken = DorriRiaConfig.instance.getDorriRia().getProperty("dorriRia.token");
                request.shareContext = "shareETA";
                try {
                    // On success the short link is left on the intent for the next step; on
                    // DorriRiaException no extra is written and the result carries the network
                    // error text instead.
                    String tinyUrl = DorriRiaService.instance.requestTinyUrl(request).tinyUrl;
                    getIntent().putExtra(TabCallbacks.ExtraKey.tinyUrl.name(), tinyUrl);
                } catch (DorriRiaException exception) {
                    result.message = getString(R.string.commonNetworkException);
                }

                break;
            case preSendSMS:
                this.handler.navigateTo(ShareEtaActivity.ShareEtaState.sendSMS.name());
                break;
            case sendSMS:
                String sendMessage = getIntent().getStringExtra(ShareEtaActivity.ExtraKey.sendMessage.name());
                CallStateMonitor monitor = CallStateMonitor.instance;
                // let the user pick an app to share the message text with
                Intent shareIntent = new Intent();
                // The chooser is started from monitor.application rather than the activity, and a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK; the flag is set again on the
                // chooser because that is the intent actually started.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, sendMessage);
                shareIntent.setType("text/plain");
                Intent chooser = Intent.createChooser(shareIntent, null);
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                monitor.application.startActivity(chooser);
                break;
        }
        return result;
    }
}
