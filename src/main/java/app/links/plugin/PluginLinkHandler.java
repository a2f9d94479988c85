/*
 * Presenter for the plugin flow. On the first PluginStep it runs AppLinksCollector on the
 * launching intent's data URI and stores both the addresses and the chosen LinkTarget in the
 * shared AppLinksStore.
 */
package app.links.plugin;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.datastore.AppLinksStore;

import com.fenvovel.scout.module.applinks.plugin.PluginActivity;
import com.fenvovel.scout.module.applinks.vo.AppLinksAddress;

import java.util.ArrayList;

public class PluginLinkHandler extends BasePresenter {

    public PluginLinkHandler(BaseActivity activity) {
        super(activity);
    }

    @Override
    public SignInFeedback executeRequest(String url) {
        SignInFeedback feedback = new SignInFeedback();
        // valueOf throws IllegalArgumentException unless url is exactly a PluginStep constant
        // name. Later steps do nothing, and every call returns a fresh, unmodified SignInFeedback.
        PluginActivity.PluginStep step = PluginActivity.PluginStep.valueOf(url);
        // only the first step collects the addresses from the launching intent
        if (step.ordinal() == 0) {
            AppLinksCollector collector = new AppLinksCollector();
            collector.collect(getApplication(), getIntent().getData());
            ArrayList<AppLinksAddress> addresses = collector.addresses;
            AppLinksStore.INSTANCE.setAddresses(addresses);
            AppLinksStore.INSTANCE.setSelectType(collector.target);
        }
        return feedback;
    }

}
