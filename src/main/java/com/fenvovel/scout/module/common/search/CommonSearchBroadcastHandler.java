/*
 * Receives search-result broadcasts and passes each matching container to the ResultFilter it was
 * built with. Broadcasts whose sender extra names the owner's own class are skipped. The last
 * accepted container sits in a static slot that every instance shares, guarded by a static lock.
 * getCurrentCommonSearchResultContainer reads and empties that slot in one step, and
 * CommonSearchResultContainer.Builder.build empties it too.
 */
package com.fenvovel.scout.module.common.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dialog.request.TabCallbacks;
import app.search.results.ResultFilter;
import app.search.results.SearchCoordinator;

import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;

public class CommonSearchBroadcastHandler extends BroadcastReceiver {

    /**
     * Shared by all instances, so the slot is read and written under one lock whichever receiver
     * or caller touches it.
     */
    private static final Object lock = new Object();
    private ResultFilter owner;
    private static CommonSearchResultContainer commonSearchResultContainer = null;

    public CommonSearchBroadcastHandler(ResultFilter owner) {
        this.owner = owner;
    }

    public static void clearCurrentCommonSearchResultContainer() {
        synchronized (lock) {
            commonSearchResultContainer = null;
        }
    }

    public static CommonSearchResultContainer getCurrentCommonSearchResultContainer() {
        synchronized (lock) {
            CommonSearchResultContainer result = commonSearchResultContainer;
            // Take-and-clear: a second call returns null until another broadcast arrives.
            commonSearchResultContainer = null;
            return result;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Needs the expected action string, and the broadcastSender extra must differ from the
        // owner's class name, so a receiver ignores broadcasts tagged with its owner's class.
        if (intent != null && "com.fenvovel.commonsearch.ads".equals(intent.getAction()) &&
                !owner.getClass().getName().equals(intent.getStringExtra(
                        SearchCoordinator.SearchExtraKey.broadcastSender.name()))) {
            CommonSearchResultContainer results = intent.getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            synchronized (lock) {
                // Stored before filterResults runs, so the slot already holds these results during
                // that callback.
                commonSearchResultContainer = results;
            }
            owner.filterResults(results);
        }
    }
}
