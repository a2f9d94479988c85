package com.fenvovel.scout.module.share;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.log.Level;
import app.share.list.ResolveActivityComparator;
import app.share.list.ShareListAdapter;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The "more" choice of ShareMainListActivity: every app that takes plain text, sorted by label.
 * A tap sends the subject and content that ShareMainListActivity built to the chosen app.
 */
public class ShareFullListActivity extends BaseActivity {

    // Intent params
    public enum ShareExtra {
        title, subject, content, entity
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        setTitle(getIntent().getStringExtra(ShareExtra.title.name()));
        String subject = getIntent().getStringExtra(ShareExtra.subject.name());
        String content = getIntent().getStringExtra(ShareExtra.content.name());

        Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
        sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
        sendIntent.setType("text/plain");
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(sendIntent, 0);
        Collections.sort(resolveInfos, new ResolveActivityComparator(this));
        final ArrayList<ShareItem> list = new ArrayList<ShareItem>(resolveInfos.size());
        for (ResolveInfo resolveInfo : resolveInfos) {
            ShareItem item = new ShareItem(ShareItem.ShareType.more, subject, content);
            item.resolveInfo = resolveInfo;
            list.add(item);
        }
        final ListView listView = (ListView) findViewById(R.id.ShareListView);
        listView.setAdapter(new ShareListAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    AppUtils.shareTextWithSubject(ShareFullListActivity.this, (ShareItem) parent.getItemAtPosition(position));
                } catch (android.content.ActivityNotFoundException ex) {
                    AppUtils.logErrorEvent(Level.warn, ShareFullListActivity.class, "No activity to handle the share intent.");
                }
                finish();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.shareTitle)).setText(title);
        super.setTitle(title);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean handleUnknownRequest(String requestAction) {
        return false;
    }

    @Override
    public void handleFragmentEvent(String intentAction) {
    }

    @Override
    public void onUnhandledClick(View v) {
    }
}
