/*
 * Persists session data, such as tokens, user id, credentials, carrier, subscription lists and
 * feature flags, as text in a key-value store named userContextStore, with an in-memory layer in
 * front. Each put writes both the memory entry and the encoded bytes. Each read tries memory
 * first, then parses the stored bytes and usually caches the result. Keys are mostly SessionKey or
 * SourceType constant names, so most getters and setters are thin wrappers over these primitives.
 * Missing values read as "", 0 or false, and several getters substitute fixed defaults.
 */
package app.datastore;

import app.services.OffersManager;

import android.text.TextUtils;

import app.billing.subscription.SubscriptionFlags;
import app.billing.subscription.SubscriptionManager2;
import app.log.Level;
import app.model.type.LoginType;
import app.util.AppUtils;

import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.user.vo.UserCredentials;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flat store class for storing all session data (user ID, token, auth key etc).
 */

public class SessionStore extends KeyValueStore {

    /**
     * The single shared instance; getTokenExpiryTime reads the tokens through this field rather
     * than through this.
     */
    public static SessionStore instance = new SessionStore();

    /**
     * Stores expiry as an absolute epoch-millisecond time, not a duration: expireInSeconds 3600
     * saved at time now gives now + 3,600,000. The token methods all synchronize on the instance,
     * so a reader using them never sees only part of these three writes.
     */
    public synchronized void saveTokens(String secureToken, String refreshToken, long expireInSeconds) {
        putString(SessionKey.k_secureToken.name(), secureToken);
        putString(SessionKey.k_refreshToken.name(), refreshToken);
        putLong(SessionKey.k_tokenExpiredTime.name(), System.currentTimeMillis() + (expireInSeconds * 1000));
    }

    public synchronized String getRefreshToken() {
        return readString(SessionKey.k_refreshToken.name());
    }

    public synchronized String getSecureToken() {
        return readString(SessionKey.k_secureToken.name());
    }

    //return the expire time in milli seconds
    public synchronized long getTokenExpiryTime() {
        // readLong gives 0 when nothing is stored, which fails the exp > 0 test. A stored expiry
        // later than now − 30 s is reported 30 s early: exp = now + 60,000 gives now + 30,000, and
        // exp = now − 10,000 gives now − 40,000, already past.
        long exp = readLong(SessionKey.k_tokenExpiredTime.name());
        //If exp time exist, we use it.
        //If not, we return the current time (30 seconds later when no token is stored).

        if (exp > 0 && exp > System.currentTimeMillis() - 30000L) {
            //take off 30 seconds
            return exp - 30000L;
        } else {
            // Past the stored expiry: with neither token stored the result lies 30 s ahead, and
            // with either token present it is now, so the token counts as due at once.
            if (TextUtils.isEmpty(instance.getRefreshToken()) && TextUtils.isEmpty(instance.getSecureToken())) {
                return System.currentTimeMillis() + 30000L;
            } else {
                return System.currentTimeMillis();
            }
        }
    }

    public void setUserId(String userId) {
        putString(SessionKey.k_userId.name(), userId);
    }

    public String getUserId() {
        return readString(SessionKey.k_userId.name());
    }

    public void setPersistentLocationTrigger(String key) {
        putString(SessionKey.k_triggerSetPersistentLocation.name(), key);
    }

    public String getPersistentLocationTrigger() {
        return readString(SessionKey.k_triggerSetPersistentLocation.name());
    }

    public void setSyncResCurrentAction(String action) {
        putString(SessionKey.k_syncResCurrentAction.name(), action);
    }

    /**
     * Checks the in-memory copy first; on a miss it decodes the JSON bytes written by
     * saveUserCredentials and caches the object, so later calls skip parsing. Returns null only
     * when neither copy exists.
     */
    public UserCredentials getUserCredentials() {
        UserCredentials userCredentials = (UserCredentials) get(getStore().storeName, SessionKey.k_userCredentials.name());
        if (userCredentials == null) {
            byte[] json = getStore().readBytes(SessionKey.k_userCredentials.name());
            if (json != null) {
                userCredentials = new UserCredentials();
                try {
                    JSONObject jsonObj = new JSONObject(new String(json));
                    // A missing "type" means ANONYMOUS, and key and secret stay null when absent;
                    // a present type must match a LoginType constant name exactly.
                    userCredentials.credentialType = jsonObj.has("type") ?
                            LoginType.valueOf(jsonObj.getString("type")) : LoginType.ANONYMOUS;
                    userCredentials.key = jsonObj.has("key") ? jsonObj.getString("key") : null;
                    userCredentials.secret = jsonObj.has("secret") ? jsonObj.getString("secret") : null;
                } catch (JSONException e) {
                    AppUtils.logErrorEventWithCause(Level.debug,
                            SessionStore.class, "failed", e);
                }
                // Runs even after a JSONException, so a partly filled object is cached and
                // returned until saveUserCredentials stores a new one.
                put(getStore().storeName,
                        SessionKey.k_userCredentials.name(), userCredentials);
            }
        }
        return userCredentials;
    }

    public boolean isAnonymousUser() {
        UserCredentials uc = getUserCredentials();
        // Compares the type name with ANONYMOUS ignoring case; null credentials count as not
        // anonymous.
        if (uc != null && (uc.credentialType.name()).equalsIgnoreCase(LoginType.ANONYMOUS.name())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCarrierAtt() {
        // readString returns "" for an unset carrier, so this comparison gives false instead of
        // failing.
        if (getCarrierName().equalsIgnoreCase("att")) {
            return true;
        }
        return false;
    }

    public boolean isLoginSuccessful() {
        return readBoolean(SessionKey.k_isLoginSuccessful.name());
    }

    public void setLoginSuccessful(boolean loginSuccessful) {
        putBoolean(SessionKey.k_isLoginSuccessful.name(), loginSuccessful);
    }

    /**
     * Whether the map traffic free trial period has passed
     */
    public Boolean getMapTrafficFreeTrialExpired() {
        // An unset start time reads as 0, so the elapsed time is the whole epoch and the trial
        // counts as expired. With mapTrafficFreeTrialHours = 24 the limit is 86,400,000 ms.
        long startTime = readLong(SessionKey.k_mapTrafficFreeTrailStartTime.name());
        long freeTrial = SubscriptionFlags.getInstance().mapTrafficFreeTrialHours * 60 * 60 * 1000;
        return (System.currentTimeMillis() - startTime) >= freeTrial;
    }

    /**
     * Flag for indicating purchase success
     */
    public boolean isPurchaseSuccess() {
        return readBoolean(SessionKey.k_isPurchaseSuccess.name());
    }

    /**
     * Flag for indicating revoke success
     */
    public boolean isRevokeSuccess() {
        return readBoolean(SessionKey.k_isRevokeSuccess.name());
    }

    /**
     * Flag for indicating revoke success
     */
    public void setRevokeSuccess(boolean revokeSuccess) {
        putBoolean(SessionKey.k_isRevokeSuccess.name(), revokeSuccess);
    }

    /**
     * Flag for indicating when a user has expired subscription(s)
     */
    public Boolean hasExpiredSubscriptions() {
        // True only for a non-empty list; a null result, which happens when any stored entry fails
        // to parse, also gives false.
        return getExpiredSubscriptions() != null && getExpiredSubscriptions().size() > 0;
    }

    public void setActivatedTrigger(String val) {
        putString(SessionKey.k_appActivatedTrigger.name(), val);
    }

    public String getActivatedTrigger() {
        return readString(SessionKey.k_appActivatedTrigger.name());
    }

    public void setActivatedDisplayScreen(String val) {
        putString(SessionKey.k_appActivatedDisplayScreen.name(), val);
    }

    /**
     * True once the user chose not to have the launcher shortcuts installed; false until then.
     */
    public boolean isShortcutInstallSkipped() {
        return readBoolean(SessionKey.k_shortcutInstallSkipped.name());
    }

    /**
     * True while the dark theme is chosen; false, the light theme, until then.
     */
    public boolean isDarkTheme() {
        return readBoolean(SessionKey.k_darkTheme.name());
    }

    /**
     * True when the offers asset asks for the purchase success page after a purchase.
     */
    public boolean usesPurchaseSuccessPage() {
        JSONObject offers = OffersManager.instance.getOffers();
        // optBoolean yields false when the key is missing, so both a null offers object and an
        // absent flag mean no success page.
        return offers != null && offers.optBoolean("purchase_success_page");
    }

    /**
     * The partner links are offered to USCC customers only.
     */
    public boolean isFusionLinkEnabled() {
        // With the literal first, an unset carrier gives false.
        return "USCC".equalsIgnoreCase(getCarrierName());
    }

    /**
     * Screen titles follow the chosen theme only while the dark theme is on.
     */
    public boolean useThemedTitle() {
        return isDarkTheme();
    }

    public String getCurrentLocale() {
        return readString(SessionKey.k_currentLocale.name());
    }

    public void clearCancellationType() {
        removeValue(SessionKey.k_cancellationType.name());
    }

    public void setNeedShowCancelSuccess(boolean flag) {
        putBoolean(SessionKey.k_isNeedShowCancelSuccess.name(), flag);
    }

    public void setSendingVerificationCode(boolean flag) {
        putBoolean(SessionKey.k_isSendingVerificationCode.name(), flag);
    }

    public void setCarrierName(String value) {
        putString(SessionKey.k_carrierName.name(), value);
    }

    public String getCarrierName() {
        return readString(SessionKey.k_carrierName.name());
    }

    public String getSearchGasCategory() {
        String category = readString(SessionKey.k_search_gas_category.name());
        // An unset or empty value falls back to the fixed category "702".
        if (TextUtils.isEmpty(category)) {
            category = "702";
        }
        return category;
    }

    public void setApplicationId(String value) {
        putString(SessionKey.k_applicationId.name(), value);
    }

    /**
     * Memory is updated first, so the new credentials are visible even if serialising or writing
     * them throws; that failure is only logged at warn level.
     */
    public void saveUserCredentials(final UserCredentials uc) {
        put(getStore().storeName, SessionKey.k_userCredentials.name(), uc);
        try {
            getStore().writeBytes(SessionKey.k_userCredentials.name(),
                    uc.toJsonPacket().toString().getBytes());
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn,
                    SessionStore.class, "setUserCrendentials failed", t);
        }
    }

    /**
     * The SourceType constant name itself is the key, with no prefix, so these entries share one
     * key space with the SessionKey names.
     */
    public void setSourceValue(SourceType sourceType, String sourceValue) {
        putString(sourceType.name(), sourceValue);
    }

    public String getSourceValue(SourceType sourceType) {
        return readString(sourceType.name());
    }

    public String getMapSource() {
        String mapSource = getSourceValue(SourceType.MapSource);
        // An unset source reads as "" and is replaced by a fixed default name; getAddressSource
        // below follows the same rule.
        if (TextUtils.isEmpty(mapSource)) {
            mapSource = "OSM";
        }
        return mapSource;
    }

    public String getAddressSource() {
        String addressSource = getSourceValue(SourceType.AddressSource);
        if (TextUtils.isEmpty(addressSource)) {
            addressSource = "Fenvovel";
        }
        return addressSource;
    }

    public long getBillingId() {
        return readLong(SessionKey.k_billingId.name());
    }

    /**
     * Stored as the text "true" or "false", or "null" for a null argument.
     */
    public void setHasPurchased(Boolean purchased) {
        putString(SessionKey.k_hasPurchased.name(), purchased + "");
    }

    public void setCsrId(String csrId) {
        putString(SessionKey.k_csrId.name(), csrId);
    }

    public void setPhoneNumber(String phoneNumber) {
        putString(SessionKey.k_phoneNumber.name(), phoneNumber);
    }

    public String getPhoneNumber() {
        return readString(SessionKey.k_phoneNumber.name());
    }

    public String getOfferCode() {
        return readString(SessionKey.k_offerCode.name());
    }

    public void setOfferCode(String offerCode) {
        putString(SessionKey.k_offerCode.name(), offerCode);
    }

    public String getCancellationType() {

        // An unset type reads as "" and is replaced by the name of the conclude action, so callers
        // never receive an empty string.
        String type = readString(SessionKey.k_cancellationType.name());
        if (TextUtils.isEmpty(type)) {
            type = SubscriptionManager2.SubscriptionAction.conclude.name();
        }
        return type;
    }

    public Boolean isFreeTrail() {
        // Boolean.valueOf is true only for "true" ignoring case, so an unset key, read as "",
        // gives false.
        String freeTrail = readString(SessionKey.k_freeTrail.name());
        return Boolean.valueOf(freeTrail);
    }

    public void setOfferStatus(TnOffer.OfferFeature feature, Boolean status) {
        // Keys are the feature constant name plus "_status"; getOfferStatus reads the same key and
        // yields false for anything but "true", including "null".
        putString(feature.name() + "_status", status + "");
    }

    public Boolean getOfferStatus(TnOffer.OfferFeature feature) {
        String status = readString(feature.name() + "_status");
        return Boolean.valueOf(status);
    }
    
    // Returns the user context store, creating and registering it on first use.
    public storage.KeyValueStore getStore() {
        storage.KeyValueStore store;
        // Lookup and creation share the StoreManager.INSTANCE lock, so two threads cannot each
        // create and register a separate userContextStore; every later call gets the registered
        // object.
        synchronized (StoreManager.INSTANCE) {
            HashMap stores = StoreManager.storeMap;
            StoreManager.StoreId userContextStore = StoreManager.StoreId.userContextStore;
            if (!stores.containsKey(userContextStore)) {
                DatabaseHelper backend = DatabaseHelper.DatabaseHolder.INSTANCE;
                String storeName = userContextStore.name();
                store = new storage.KeyValueStore(backend, storeName);
                stores.put(userContextStore, store);
            } else {
                store = (storage.KeyValueStore) stores.get(userContextStore);
            }
        }
        return store;
    }

    public void putString(String key, String value) {
        // Writing is skipped only when both key and value are empty. Otherwise the value goes to
        // the memory layer under the store name and, as bytes, to the backing store that readers
        // fall back to on a memory miss.
        if (!TextUtils.isEmpty(key) || !TextUtils.isEmpty(value)) {
            put(getStore().storeName, key, value);
            getStore().writeBytes(key, value.getBytes());
        }
    }

    public void putBoolean(String key, Boolean value) {
        // Booleans are written as "true"/"false", which readBoolean's Boolean.valueOf turns back
        // into the same value.
        put(getStore().storeName, key, value);
        getStore().writeBytes(key, value.toString().getBytes());
    }

    public void putInt(String key, int value) {
        // Written as decimal text so readInt can parse it with Integer.parseInt; putLong below
        // does the same for Long.parseLong.
        put(getStore().storeName, key, value);
        getStore().writeBytes(key, ("" + value).getBytes());
    }

    public void putLong(String key, long value) {
        put(getStore().storeName, key, value);
        getStore().writeBytes(key, ("" + value).getBytes());
    }

    public boolean readBoolean(String key) {
        // Returns false when neither layer has the key. A cached object is cast to Boolean, which
        // holds for keys written through putBoolean.
        Object obj = get(getStore().storeName, key);
        if (obj != null) {
            return (Boolean) obj;
        } else {
            byte[] buf = getStore().readBytes(key);
            if (buf != null) {
                boolean rlt = Boolean.valueOf(new String(buf));
                put(getStore().storeName, key, rlt);
                return rlt;
            }
        }
        return false;
    }

    public int readInt(String key) {
        // Unlike the other readers, a value parsed from bytes is not cached, so every memory miss
        // reads and parses the stored bytes again.
        Object obj = get(getStore().storeName, key);
        if (obj != null) {
            return (Integer) obj;
        } else {
            byte[] buf = getStore().readBytes(key);
            if (buf != null) {
                return Integer.parseInt(new String(buf));
            }
        }
        return 0;
    }

    /**
     * Reads a long value, caching it in memory; 0 when nothing is stored.
     */
    public Long readLong(String key) {
        // An empty stored value also maps to 0 rather than reaching parseLong. A cached object is
        // cast to Long, which holds for the boxed long that putLong stores.
        Object value = get(getStore().storeName, key);
        if (value != null) {
            return (Long) value;
        } else {
            byte[] buf = getStore().readBytes(key);
            String valueString = (buf == null) ? null : new String(buf);
            if (valueString != null && valueString.length() != 0) {
                Long result = Long.parseLong(valueString);
                put(getStore().storeName, key, result);
                return result;
            } else {
                return 0L;
            }
        }
    }

    public String readString(String key) {
        // Returns "" when neither layer has the key, and caches what it loads from bytes.
        Object value = get(getStore().storeName, key);
        if (value != null) {
            return (String) value;
        } else {
            byte[] buf = getStore().readBytes(key);
            if (buf != null) {
                String rlt = new String(buf);
                put(getStore().storeName, key, rlt);
                return rlt;
            }
        }
        return "";
    }

    public void removeValue(String key) {
        // Both layers must be cleared: clearing only memory would let the next read reload the old
        // bytes, and clearing only the bytes would leave the cached value in use.
        remove(getStore().storeName, key);
        getStore().deleteBytes(key);
    }

    /*
     * interface and keys set
     */
    public enum SourceType {

        MapSource,
        AddressSource,
        PoiSource,
        TrafficSource
        , MapSourceTmp, AddressSourceTmp;
    }

    /**
     * Constants are used as stored keys through name(), so renaming one strands the value saved
     * under its old name.
     */
    public enum SessionKey {

        k_userCredentials,
        k_secureToken,
        k_refreshToken,
        k_tokenExpiredTime,
        k_userId,
        k_legacyUserId,
        k_csrId,
        k_phoneNumber,
        k_freeTrail,
        k_isRetentionOffer,
        k_isDelineClicked,
        k_hasPurchased,
        k_hasShownUpsell,
        k_carrierName,
        k_simNumber,
        k_showFTUE,
        k_FTUEInDisplay,
        k_upsellDisplay,
        k_applicationId,
        k_advertising_id,
        k_billingId,
        k_isLoginFail,
        k_isAnonymousUser,
        k_isCanceledRetention,
        k_currentLocale,
        k_adsId,
        k_offerCode,
        k_trigger,
        k_isNeedShowCancelSuccess,
        k_cancellationType,
        k_appDeactivatedCausedBy,
        k_trigger_search,
        k_isPurchaseSuccess,
        k_activeBucket,
        k_search_gas_category,
        k_appActivatedTrigger,
        k_appActivatedDisplayScreen,
        k_isRevokeSuccess,
        k_syncResCurrentAction,
        k_dsrTrialTimes,
        k_mapTrafficFreeTrailStartTime,
        k_mapTrafficFirstTimeTapFlag,
        k_navigationFreeTimes,
        k_triggerSetPersistentLocation,
        k_routePlanValue,
        k_termsAndConditionsValue,
        k_isLoginSuccessful,
        k_visitorId,
        backToForeTimesValue,
        commuteSelectValue,
        k_usccRoutePlan,
        k_uSpeechServiceType,
        k_whereToTriggerUpSell,
        k_isSendingVerificationCode,
        k_isNotesRecorded,
        k_lastNotesRecordTime,
        k_shortcutInstallSkipped,
        k_darkTheme,;
    }

    /**
     * Returns all currently active subscriptions
     */
    public ArrayList<TnSubscription> getActiveSubscriptions() {
        // The layout is a count under "ActiveSubscriptionCount" plus JSON strings under
        // "ActiveSubscription0", "ActiveSubscription1", and so on. An unset count reads as 0 and
        // yields an empty list. A missing entry reads as "", which JSONObject rejects, so one bad
        // entry makes the whole method return null.
        Long countObj = readLong("ActiveSubscriptionCount");
        if (countObj != null) {
            try {
                ArrayList<TnSubscription> activeSubscriptions = new ArrayList<>();
                for (int i = 0; i < countObj; i++) {
                    TnSubscription activeSubscription;
                    String jSubscription = readString("ActiveSubscription" + i);
                    JSONObject jsonObj = new JSONObject(jSubscription);
                    activeSubscription = new TnSubscription();
                    activeSubscription.fromJsonPacket(jsonObj);
                    activeSubscriptions.add(activeSubscription);
                }
                return activeSubscriptions;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public TnSubscription getCurrentSubscription() {
        ArrayList<TnSubscription> downSubscription = getActiveSubscriptions();
        // A null or empty list gives null without any expiry check.
        if (downSubscription != null && downSubscription.size() > 0) {
            TnSubscription subscriptionToDown = null;
            // The first non-expired entry is taken; a later one replaces it only if it is also
            // non-expired and has a strictly higher offer level. For example, levels 2 (expired),
            // 1 and 3 pick the level-3 entry, and two level-1 entries keep the first.
            for (int i = 0; i < downSubscription.size(); i++) {
                TnSubscription comparedSubscript = downSubscription.get(i);
                // take the non-expired subscription with the highest level
                if ((subscriptionToDown == null || !SubscriptionManager2.getInstance().isSubscriptionExpired(subscriptionToDown)
                        && comparedSubscript.offer.level > subscriptionToDown.offer.level)
                        && !SubscriptionManager2.getInstance().isSubscriptionExpired(comparedSubscript)) {
                    subscriptionToDown = comparedSubscript;
                }
            }
            if (!SubscriptionManager2.getInstance().isSubscriptionExpired(subscriptionToDown)) {
                return subscriptionToDown;
            }
        }
        return null;
    }

    /**
     * Returns all currently expired (expired only) subscriptions
     */
    public ArrayList<TnSubscription> getExpiredSubscriptions() {
        // Same layout as the active list, using "ExpiredSubscriptionCount" and
        // "ExpiredSubscription" plus the index, with the same empty-list and null results.
        Long countObj = readLong("ExpiredSubscriptionCount");
        if (countObj != null) {
            try {
                ArrayList<TnSubscription> expiredSubscriptions = new ArrayList<>();
                for (int i = 0; i < countObj; i++) {
                    TnSubscription expiredSubscription;
                    String jSubscription = readString("ExpiredSubscription" + i);
                    JSONObject jsonObj = new JSONObject(jSubscription);
                    expiredSubscription = new TnSubscription();
                    expiredSubscription.fromJsonPacket(jsonObj);
                    expiredSubscriptions.add(expiredSubscription);
                }
                return expiredSubscriptions;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
