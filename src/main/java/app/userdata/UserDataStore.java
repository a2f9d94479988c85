/*
 * Reads user data kept in a legacy layout (serialized hashtables, binary address files and a
 * SQLite preference table) and turns it into TranslatedData records or current settings.
 * loadTranslatedData collects favorite and recent addresses (cached in static fields by
 * loadAddresses), the profile JSON, home and work addresses, and filtered preference rows.
 * restoreSimpleConfig copies a few rating and dashboard flags from the legacy simple config file.
 * The remaining helpers delete the legacy address file, blank the stored credentials and map
 * single legacy setting ids to current settings.
 */
package app.userdata;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.billing.decode.ByteReader;
import app.config.StreamUtil;
import app.context.ContextFactory;
import app.datastore.DashboardStore;
import app.datastore.LegacyDatabaseHelper;
import app.datastore.RatingStore;
import app.datastore.UpgradeStore;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.log.Level;
import app.model.type.SyncDataType;
import storage.PlainObjectInputStream;
import app.util.AppUtils;

import com.fenvovel.user.vo.TranslatedData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDataStore {

    /**
     * Static cache filled by loadAddresses; it stays null when the file or its entry is absent.
     */
    public static TranslatedData favoriteAddress = null;
    public static TranslatedData recentAddress = null;
    /**
     * Once true, loadAddresses does nothing, so the address file is read at most once while the
     * flag stays set.
     */
    public static boolean addressCacheLoaded = false;

    public static void deleteLegacyUserData(Context context) {
        // Same file name pattern that loadAddresses reads.
        String filePath = context.getFilesDir().getAbsolutePath() + "/TN70_" + ContextFactory.instance.getAppName() + "_address" + ".bin";

        File file = new File(filePath);
        if (file.exists()) {
            boolean deleteSuccess = file.delete();
            if (!deleteSuccess) {
                AppUtils.logErrorEvent(Level.error, UserDataStore.class, "Can't delete the legacy UserData");
            }
        }
    }

    public static void clearCredentials() {
        // Credentials are overwritten with empty strings rather than removed.
        UpgradeStore.INSTANCE.setString("credential_type", "");
        UpgradeStore.INSTANCE.setString("key_user_Account", "");
        UpgradeStore.INSTANCE.setString("key_user_token", "");
        UpgradeStore.INSTANCE.setString("key_user_token", "");
        UpgradeStore.INSTANCE.setString("key_phoneNumber", "");
    }

    public static boolean readBooleanFlag(Hashtable<String, byte[]> settings, int key) {
        // Keys are the decimal form of the int id, and the stored bytes are decoded with the
        // platform default charset.
        String tmp = settings.get(key + "") != null ? new String(settings.get(key + "")) : null;
        if (tmp != null && tmp.length() != 0) {
            try {
                int status = Integer.parseInt(tmp);
                // Only the exact number 1 counts as true. "0", "2", non-numeric text, and empty or
                // absent entries all give false.
                return (status == 1);
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }

    public static Hashtable<String, byte[]> readHashtable(Context context, String filename) {
        FileInputStream fis = null;
        PlainObjectInputStream ois = null;
        try {
            File file = new File(context.getFilesDir().getAbsolutePath() + "/" + filename);
            fis = new FileInputStream(file);
            ois = new PlainObjectInputStream(fis);
            // Any failure (missing file, unreadable stream or a non-Hashtable object) is swallowed
            // and null is returned.
            return (Hashtable<String, byte[]>) ois.readObject();
        } catch (Throwable e) {
            /* no-op, silent failure */
        } finally {
            // Both streams are closed, the object stream first, and close errors are only printed.
            if (ois != null) {
                try {
                    ois.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void restoreSimpleConfig(Context activity) {
        // simple config
        String filename = "TN70_" + ContextFactory.instance.getAppName() + "_simple_config" + ".bin";
        Hashtable<String, byte[]> simpleConfig = readHashtable(activity, filename);

        if (simpleConfig != null) {
            // restore
            RatingStore.Holder.INSTANCE.setCurrentRated(readBooleanFlag(simpleConfig, 1045));
            RatingStore.Holder.INSTANCE.setLoveAppInFeedback(readBooleanFlag(simpleConfig, 1063));
            DashboardStore.Holder.INSTANCE.setBoolean(DashboardStore.DashboardKey.rateScoutClicked.name(), readBooleanFlag(simpleConfig, 1060));
            // The dashboard store is saved after each flag is set.
            DashboardStore.Holder.INSTANCE.getStore().save();
            DashboardStore.Holder.INSTANCE.setBoolean(DashboardStore.DashboardKey.shareScoutClicked.name(), readBooleanFlag(simpleConfig, 1059));
            DashboardStore.Holder.INSTANCE.getStore().save();
        }
    }

    public static void applySetting(int setting, String value) {
        switch (setting) {
            // The legacy value "0" maps to true; any other value, null included, maps to false.
            case 105:
                //scout_map_layer_favorites
                boolean showFavorites = "0".equals(value);
                UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.scout_map_layer_favorites, String.valueOf(showFavorites));
                break;
            case 121:
                //scout_navigation_carIcon
                UserSettings.INSTANCE.saveProfileValue(UserSettings.SettingKey.scout_navigation_carIcon.name(), value);
                break;
            case 138:
                //scout_navigation_showAudioSpeedAlert
                Boolean showAudioSpeedAlert = "0".equals(value);
                UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.scout_navigation_showAudioSpeedAlert, showAudioSpeedAlert.toString());
                break;
        }
    }

    /**
     * Ids 24, 25, 26, 29 and 121 count as special; loadTranslatedData uses this to choose which
     * preference rows to keep.
     */
    public static boolean isSpecialItem(int itemId) {
        if (itemId == 29 ||
                itemId == 121 ||
                itemId == 26 ||
                itemId == 25 ||
                itemId == 24)
            return true;
        return false;
    }

    public static ArrayList<TranslatedData> loadTranslatedData(Context context) {
        ArrayList<TranslatedData> translatedDataList = new ArrayList<>();

        // favorite and recent
        loadAddresses(context);
        if (favoriteAddress != null) {
            translatedDataList.add(favoriteAddress);
        }
        if (UserDataStore.recentAddress != null) {
            translatedDataList.add(recentAddress);
        }

        // profile
        TranslatedData profile = null;
        String profileJson = UpgradeStore.INSTANCE.getString("key_profile_json");
        // An unparsable profile string makes the constructor throw, and then no profile record is
        // added.
        try {
            JSONObject jsonObj = new JSONObject(profileJson);
            profile = new TranslatedData();
            profile.jsonData = jsonObj;
            profile.type = SyncDataType.USER_PROFILE;
            profile.isSuccess = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (profile != null) {
            translatedDataList.add(profile);
        }

        // home
        String filepath = "/TN70_" + ContextFactory.instance.getAppName() + "_express_address/1.bin";
        byte[] bytes = readFileBytes(context.getFilesDir().getAbsolutePath() + filepath);
        TranslatedData home = null;
        if (bytes != null) {
            JSONObject jsonObj = AppUtils.buildPoiResultJson(new ByteReader(bytes, 0));
            // A null result from the POI builder leaves home unset, so nothing is added.
            if (jsonObj != null) {
                JSONArray poisJsonArray = new JSONArray();
                poisJsonArray.put(jsonObj);

                home = new TranslatedData();
                JSONObject data = new JSONObject();
                try {
                    data.put("pois", poisJsonArray);
                    home.jsonData = data;
                    home.type = SyncDataType.HOME_ADDRESS;
                    home.isSuccess = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    home = null;
                }
            }
        }
        if (home != null) {
            translatedDataList.add(home);
        }

        // work
        filepath = "/TN70_" + ContextFactory.instance.getAppName() + "_express_address/2.bin";
        bytes = readFileBytes(context.getFilesDir().getAbsolutePath() + filepath);
        TranslatedData work = null;
        if (bytes != null) {
            JSONObject jsonObj = AppUtils.buildPoiResultJson(new ByteReader(bytes, 0));
            if (jsonObj != null) {
                JSONArray poisJsonArray = new JSONArray();
                poisJsonArray.put(jsonObj);

                work = new TranslatedData();
                JSONObject data = new JSONObject();
                try {
                    data.put("pois", poisJsonArray);
                    work.jsonData = data;
                    work.type = SyncDataType.WORK_ADDRESS;
                    work.isSuccess = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    work = null;
                }
            }
        }
        if (work != null) {
            translatedDataList.add(work);
        }

        // user_perference data
        SQLiteOpenHelper sqLiteOpenHelper = LegacyDatabaseHelper.DatabaseHelperHolder.instance;
        TranslatedData preference = null;
        try {
            String puuid = UpgradeStore.INSTANCE.getString("key_region");
            String tableName = "preference_data_" + puuid;
            Vector itemIds = AppUtils.queryAllIds(sqLiteOpenHelper.getReadableDatabase(), tableName);
            JSONArray localData = new JSONArray();
            // For each row id the blob is read and turned into a string with the default charset.
            for (Object id : itemIds) {
                String key = "" + id;
                byte[] vl = AppUtils.queryBlobById(sqLiteOpenHelper.getReadableDatabase(), tableName, key);
                String value = new String(vl);

                JSONObject jsonObj = new JSONObject();
                // Each raw id is reduced to its distance from whichever of two constants is
                // closer. For example, 303174187 is 25 from the first constant; 25 is special, so
                // the row is kept with its string value. By contrast, -1734829900 is 28 from the
                // second constant; 28 is not special, so the row is kept with its first byte as
                // its value.
                int id_int = Integer.parseInt(key);
                int goldenId = 303174162;
                int deltaId = Math.abs(id_int - goldenId);
                int blackId = -1734829928;
                int blackDeltaId = Math.abs(id_int - blackId);
                int usedId = Math.min(deltaId, blackDeltaId);

                if (usedId == blackDeltaId) {
                    if (isSpecialItem(usedId)) {   // ignore the special items
                        continue;
                    }
                    // Rows closer to the second constant drop special ids and keep the rest. Their
                    // value becomes the first blob byte as a signed decimal, from -128 to 127.
                    value = "" + vl[0];
                }

                if (usedId == deltaId) {
                    // Rows closer to the first constant keep only the special ids.
                    if (!isSpecialItem(usedId)) {   // keep only the special items
                        continue;
                    }
                }

                try {
                    jsonObj.put("itemId", usedId);
                    jsonObj.put("value", value);
                    localData.put(jsonObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            JSONObject rawResult = new JSONObject();
            try {
                rawResult.put("data", localData);
                rawResult.put("status", 0);
                rawResult.put("statusString", "");

                preference = new TranslatedData();
                preference.type = SyncDataType.USER_PREFERENCE;
                preference.isSuccess = true;
                preference.jsonData = rawResult;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // The helper is closed here whether the query succeeded or failed.
            if (sqLiteOpenHelper != null) {
                sqLiteOpenHelper.close();
            }
        }
        if (preference != null) {
            translatedDataList.add(preference);
        }

        // List order is favorite, recent, profile, home, work, preference, each included only when
        // present.
        return translatedDataList;
    }

    public static byte[] readFileBytes(String filename) {
        File f = new File(filename);
        // Returns null when the file is missing or cannot be read; errors are printed, not thrown.
        if (f.exists()) {
            InputStream in = null;
            try {
                in = new FileInputStream(f);
                return StreamUtil.readAllBytes(in);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
        return null;
    }

    public static void loadAddresses(Context context) {
        if (!UserDataStore.addressCacheLoaded) {
            // favorite and recent addresses
            String filename = "TN70_" + ContextFactory.instance.getAppName() + "_address" + ".bin";
            // Entries "1" and "2" of the hashtable hold the favorite and recent address books.
            Hashtable<String, byte[]> swap = readHashtable(context, filename);
            if (swap != null) {
                byte[] data = swap.get("1");
                UserDataStore.favoriteAddress = parseAddressBook(data);
                if (UserDataStore.favoriteAddress != null) {
                    UserDataStore.favoriteAddress.type = SyncDataType.FAVORITE;
                }

                data = swap.get("2");
                UserDataStore.recentAddress = parseAddressBook(data);
                if (UserDataStore.recentAddress != null) {
                    UserDataStore.recentAddress.type = SyncDataType.RECENT;
                }
            }

            // Set even when the file was absent, so a failed load is not retried.
            UserDataStore.addressCacheLoaded = true;
        }
    }

    /**
     * Null input gives null. Otherwise each item in the reader becomes one entry of the pois
     * array, and a JSON failure discards the whole record. The type is left for the caller to set.
     */
    public static TranslatedData parseAddressBook(byte[] data) {
        TranslatedData translatedData = null;
        if (data != null) {
            translatedData = new TranslatedData();
            try {
                ByteReader reader = new ByteReader(data, 0);
                JSONArray poisJsonArray = new JSONArray();
                for (int i = 0; i < reader.itemCount; i++) {
                    byte[] itemBytes = reader.getItem(i).bytes;
                    ByteReader itemReader = new ByteReader(itemBytes, 0);
                    JSONObject jsonObj = AppUtils.buildPoiResultJson(itemReader);
                    poisJsonArray.put(jsonObj);
                }
                JSONObject jo = new JSONObject();
                jo.put("pois", poisJsonArray);
                translatedData.jsonData = jo;
                translatedData.isSuccess = true;
            } catch (JSONException e) {
                e.printStackTrace();
                translatedData = null;
            }
        }
        return translatedData;
    }
}
