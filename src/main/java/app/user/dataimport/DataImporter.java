/*
 * Drives the import of legacy user data into the cloud profile. syncData clears stored credentials
 * and the legacy flag, then picks the next ImportStep from a stored flag, records its name as the
 * current sync action and navigates the activity there. importData sends the translated data to
 * the cloud user service and retries until a call succeeds or the attempts run out.
 */
package app.user.dataimport;

import app.analytics.events.EventLogger;
import app.cache.db.CloudUserService;
import app.cache.db.UserException;
import app.cache.db.UserServiceManager;
import app.config2.ApplicationIdConfig;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.datastore.UpgradeStore;
import app.dialog.request.BaseActivity;
import app.log.Level;
import app.model.type.ResponseCode;
import app.userdata.UserDataStore;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.user.vo.ImportClientDataRequest;
import com.fenvovel.user.vo.TranslatedData;

import java.util.ArrayList;

public class DataImporter {

  public BaseActivity activity;
  public DataImporter(BaseActivity activity) {
    this.activity = activity;
  }

  public void syncData() {
    UserDataStore.clearCredentials();
    UpgradeStore.INSTANCE.setLegacyUserData(false);
    // When the import flag is set the flow goes to syncUpgradeData, otherwise to
    // syncRequestReceipt; the same step name goes to the session store and to navigateTo.
    if (UpgradeStore.INSTANCE.getBoolean("key_import_data")) {
        SessionStore.instance.setSyncResCurrentAction(DataImporter.ImportStep.syncUpgradeData.name());
        this.activity.navigateTo(DataImporter.ImportStep.syncUpgradeData.name());
    } else {
        SessionStore.instance.setSyncResCurrentAction(DataImporter.ImportStep.syncRequestReceipt.name());
        this.activity.navigateTo(DataImporter.ImportStep.syncRequestReceipt.name());
    }
  }

  /**
   * attempts is the total number of service calls allowed: 3 allows up to three, and 0 or a
   * negative value returns false without calling the service.
   */
  public final boolean importData(ArrayList<TranslatedData> data, int attempts) {
    if (attempts > 0) {
      // The request, with a fresh signature token and service context, is rebuilt on every
      // attempt.
      ImportClientDataRequest request = new ImportClientDataRequest();
      request.applicationId = ApplicationIdConfig.instance.appId;
      request.applicationSignature = ContextFactory.instance.buildSignatureToken();
      request.secureToken = SessionStore.instance.getSecureToken();
      ServiceContext context = ContextFactory.instance.buildServiceContext("UpgradeProduct");
      request.context = context;
      request.translatedData = data;
      try {
          // Only a status equal to ResponseCode.OK counts as success; any other status and a
          // UserException both lead to the retry below, while other exceptions propagate.
          if (((CloudUserService) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).importClientData(request).status.status == ResponseCode.OK.value()) {
            EventLogger.logLegacyProfile(context);
            AppUtils.logErrorEvent(Level.debug, this.getClass(), "importData success");
            return true;
          }
      } catch (UserException e) {
        e.printStackTrace();
      }
      // if error, retry
      return this.importData(data, attempts - 1);
    }
    return false;
  }

  /**
   * The names of these constants serve as action strings for navigation and the session store.
   */
  public static enum ImportStep {
    syncRequestReceipt,
    syncRequestSyncRes,
    syncRequestSyncProfile,
    syncUpgradeData,
    syncRequestPurchaseStatus;

    private ImportStep() {
    }
  }
}
