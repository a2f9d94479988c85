/*
 * Shows a fixed list of channels for sharing preset texts from string resources, and hands the
 * clicked item to dispatchShare. There is no entity, link request or analytics here. It reuses
 * ShareMainListActivity's shareProgramClicked key and its sendShareEmail. A missing target app is
 * logged and ignored, and the activity stays open after a share.
 */
package com.fenvovel.scout.module.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.log.Level;
import app.share.list.ShareListAdapter;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;

import java.util.ArrayList;

public class ShareScoutActivity extends BaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        setTitle(getString(R.string.shareScoutTitle));
        // Rows are ordered sms, email, facebook, twitter before filtering. Twitter and sms carry
        // an empty subject.
        final ArrayList<ShareItem> list = new ArrayList<ShareItem>(4);
        final ShareItem facebook = new ShareItem(ShareItem.ShareType.facebook,
                getString(R.string.shareScoutFacebookTitle), getString(R.string.shareScoutFacebookDetail));
        final ShareItem twitter = new ShareItem(
                ShareItem.ShareType.twitter, "", getString(R.string.shareScoutTwitterContent));
        final ShareItem sms = new ShareItem(
                ShareItem.ShareType.sms, "", getString(R.string.shareScoutSmsContent));
        final ShareItem email = new ShareItem(
                ShareItem.ShareType.email, getString(R.string.shareScoutEmailSubject),
                getString(R.string.shareScoutEmailContent));

        list.add(sms);
        list.add(email);
        list.add(facebook);
        list.add(twitter);
        ArrayList<ShareItem> filteredList = AppUtils.filterShareTargets(list, ShareScoutActivity.this);
        final ShareListAdapter adapter = new ShareListAdapter(this, filteredList);
        final ListView listView = (ListView) findViewById(R.id.ShareListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try
                {
                    // The item comes from the adapter at the clicked position, not from the view
                    // tag used in ShareMainListActivity.
                    dispatchShare(ShareScoutActivity.this, (ShareItem) parent.getItemAtPosition(position));
                }
                catch (android.content.ActivityNotFoundException ex)
                {
                    // there is no app to handle the intent; ignore it
                    AppUtils.logErrorEvent(Level.warn, ShareScoutActivity.class, "No activity to handle the share intent." );
                }
            }
        });

    }

    /**
     * Sets shareProgramClicked to "true" before launching each channel except more, which does
     * nothing. Nothing calls finish, so the list stays open after a share.
     */
    public static void dispatchShare(ShareScoutActivity shareScoutActivity, ShareItem shareItem) {
        switch (shareItem.type) {
            case email:
                shareScoutActivity.getIntent().putExtra(ShareMainListActivity.ShareExtra.shareProgramClicked.name(), "true");

                ShareMainListActivity.sendShareEmail(shareScoutActivity, shareItem);
                break;
            case facebook:
                shareScoutActivity.getIntent().putExtra(ShareMainListActivity.ShareExtra.shareProgramClicked.name(), "true");

                AppUtils.shareTextWithSubject(shareScoutActivity, shareItem);
                break;
            case more:
                break;
            case sms:
                shareScoutActivity.getIntent().putExtra(ShareMainListActivity.ShareExtra.shareProgramClicked.name(), "true");

                AppUtils.shareBySms(shareScoutActivity, shareItem);
                break;
            case twitter:
                shareScoutActivity.getIntent().putExtra(ShareMainListActivity.ShareExtra.shareProgramClicked.name(), "true");

                AppUtils.shareTextOnly(shareScoutActivity, shareItem);
                break;
        }// switch (shareItem.type) {//
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.shareTitle)).setText(title);
        super.setTitle(title);
    }

    @Override
    public boolean handleUnknownRequest(String requestAction) {
        // Returns false for every action, and createPresenter gives no presenter.
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleFragmentEvent(String intentAction) {

    }

    @Override
    public void onUnhandledClick(View v) {
    }


    @Override
    public void onBackPressed() {
        // Clears the clicked marker, if set, before the default back handling.
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra(ShareMainListActivity.ShareExtra.shareProgramClicked.name()))) {
            this.getIntent().removeExtra(ShareMainListActivity.ShareExtra.shareProgramClicked.name());
        }
        super.onBackPressed();
    }
}
