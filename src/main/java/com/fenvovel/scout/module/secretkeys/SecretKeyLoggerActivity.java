/*
 * A hidden screen with two checkboxes that switch logcat logging and file logging. onCreate reads
 * both flags from the logger store and checks the boxes, with false when a flag is unset. Pressing
 * back writes each box's state under the same AppSetting key names and commits, then closes the
 * screen. Reads and writes must use identical enum names, or the screen would show values other
 * than those saved.
 */
package com.fenvovel.scout.module.secretkeys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

import storage.PrefsStore;
import app.datastore.AppSetting;
import app.datastore.StoreManager;

import com.fenvovel.app.android.uscc.R;

public class SecretKeyLoggerActivity extends Activity {
    ////////////////////////////////////////////////////////////////////////////
    // public
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Save Logger settings.
     */
    @Override
    public void onBackPressed() {
        // The views are looked up again rather than kept as fields. They exist because onCreate
        // set this content view.
        CheckBox loggerCheckbox = (CheckBox) findViewById(R.id.enableLogger);
        boolean fileChecked = ((CheckBox) findViewById(R.id.enableLoggerFile)).isChecked();
        StoreManager storeManager = StoreManager.INSTANCE;
        PrefsStore fileStore;
        synchronized (storeManager) {
            fileStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
        }
        // The key is the enum constant's name, matching the read in onCreate.
        fileStore.editor.putBoolean(AppSetting.loginFileEnabled.name(), fileChecked);
        PrefsStore fileCommitStore;
        synchronized (storeManager) {
            fileCommitStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
        }
        // Each flag is committed on its own right after being staged, so the file flag is
        // persisted before the logcat flag is written.
        fileCommitStore.commit();

        boolean logCatChecked = loggerCheckbox.isChecked();
        PrefsStore logCatStore;
        synchronized (storeManager) {
            logCatStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
        }
        logCatStore.editor.putBoolean(AppSetting.logCatEnabled.name(), logCatChecked);
        PrefsStore logCatCommitStore;
        synchronized (storeManager) {
            logCatCommitStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
        }
        logCatCommitStore.commit();
        // The screen closes only after both flags are committed.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.secretkeys_logger);
        CheckBox loggerCheckbox = (CheckBox) findViewById(R.id.enableLogger);
        CheckBox loggerFileCheckbox = (CheckBox) findViewById(R.id.enableLoggerFile);

        StoreManager storeManager = StoreManager.INSTANCE;
        PrefsStore logCatStore;
        synchronized (storeManager) {
            logCatStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
        }
        // Both flags read as false until a back press has saved them.
        loggerCheckbox.setChecked(logCatStore.readBoolean(AppSetting.logCatEnabled.name(), false));
        PrefsStore fileStore;
        synchronized (storeManager) {
            fileStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
        }
        loggerFileCheckbox.setChecked(fileStore.readBoolean(AppSetting.loginFileEnabled.name(), false));
    }
}
