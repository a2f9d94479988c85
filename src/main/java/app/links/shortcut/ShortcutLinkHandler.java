/*
 * Presenter for the shortcut flow. On the first AddressStep it collects addresses from the
 * launching intent's data URI into the shared AppLinksStore. Unlike PluginLinkHandler, it stores
 * only the addresses and not the collector's LinkTarget.
 */
package app.links.shortcut;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.datastore.AppLinksStore;
import app.links.plugin.AppLinksCollector;

import com.fenvovel.scout.module.applinks.shortcut.ShortcutActivity;
import com.fenvovel.scout.module.applinks.vo.AppLinksAddress;

import java.util.ArrayList;

public class ShortcutLinkHandler extends BasePresenter {

    public ShortcutLinkHandler(BaseActivity activity) {
        super(activity);
    }

    @Override
    public SignInFeedback executeRequest(String url) {
        SignInFeedback feedback = new SignInFeedback();
        // url must be exactly an AddressStep constant name, or valueOf throws
        // IllegalArgumentException. Later steps only return a new feedback.
        ShortcutActivity.AddressStep step = ShortcutActivity.AddressStep.valueOf(url);
        // only the first step collects the addresses from the launching intent
        if (step.ordinal() == 0) {
            AppLinksCollector collector = new AppLinksCollector();
            collector.collect(getApplication(), getIntent().getData());
            ArrayList<AppLinksAddress> addresses = collector.addresses;
            AppLinksStore.INSTANCE.setAddresses(addresses);
        }
        return feedback;
    }

}
