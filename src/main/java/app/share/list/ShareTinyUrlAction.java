/*
 * Asks DorriRiaService for a short URL pointing at an entity that arrives in the presenter's
 * intent, then stores the URL back on that intent. executeRequest takes the name of a
 * ShareMainListActivity.ShareRequest constant. Only the constant at ordinal 0 does any work; any
 * other returns a new SignInFeedback untouched. The request carries the entity's name and
 * coordinates, client version, phone number, user id and a configured product token.
 */
package app.share.list;

import app.config2.DorriRiaConfig;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.dorriria.DorriRiaException;
import app.dorriria.DorriRiaService;
import app.util.AppUtils;
import app.util.StringUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.share.ShareMainListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.dorriria.vo.DorriRiaTinyUrlRequest;

public class ShareTinyUrlAction extends BasePresenter {
    public ShareTinyUrlAction(BaseActivity activity) {
        super(activity);
    }

    @Override
    public SignInFeedback executeRequest(String s) {
        SignInFeedback feedback = new SignInFeedback();

        // valueOf throws IllegalArgumentException if s names no constant, and NullPointerException
        // if s is null.
        ShareMainListActivity.ShareRequest request = ShareMainListActivity.ShareRequest.valueOf(s);

        switch (request.ordinal()) {
            case 0:
                // The entity must already be on the intent under the entity extra, since its name,
                // rooftop coordinates and id are all dereferenced below.
                Entity entity = getIntent().getParcelableExtra(ShareMainListActivity.ShareExtra.entity.name());

                // The token appends "@", the rooftop latitude, ",", and the longitude to the
                // builder made from the entity name.
                StringBuilder replacement = StringUtils.newBuilder(entity.name).append("@").append(entity.rooftopGeocode.lat).append(",").append(entity.rooftopGeocode.lon);
                DorriRiaTinyUrlRequest tinyUrlRequest = new DorriRiaTinyUrlRequest();
                tinyUrlRequest.dataToken = replacement.toString();
                tinyUrlRequest.name = entity.entityId;
                // The prefix and suffix are joined with a dot, so prefix 5 and suffix 2 give
                // "5.2".
                tinyUrlRequest.clientVer = ContextFactory.instance.getVersionPrefix() + "." + ContextFactory.instance.getVersionSuffix();
                tinyUrlRequest.ptn = SessionStore.instance.getPhoneNumber();
                tinyUrlRequest.uid = SessionStore.instance.getUserId();
                // The product token is read from the DorriRia properties under the key
                // dorriRia.token.
                tinyUrlRequest.productToken = DorriRiaConfig.instance.getDorriRia().getProperty("dorriRia.token");
                tinyUrlRequest.shareContext = "shareAddress";

                try {
                    // On success the URL goes under the s4aTinyUrl extra for later steps. On
                    // DorriRiaException nothing is stored, and the feedback carries the network
                    // error text instead.
                    String tinyUrl = DorriRiaService.instance.requestTinyUrl(tinyUrlRequest).tinyUrl;
                    getIntent().putExtra(ShareMainListActivity.ShareExtra.s4aTinyUrl.name(), tinyUrl);
                } catch (DorriRiaException e) {
                    feedback.message = getString(R.string.commonNetworkException);
                }
                break;
        }
        // The same feedback object is returned on both outcomes, with its message set only when
        // the service call failed.
        return feedback;
    }
}
