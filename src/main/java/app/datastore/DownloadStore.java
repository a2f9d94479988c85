/*
 * Supports downloading resources into per-resource folders under the app storage directory: it
 * builds the download URL, creates and lists the local folder, deletes files recursively and
 * records the download state. updateDownloadState writes the state twice, once through the
 * inherited put keyed by the store's file name and once directly into the sorted map, and then
 * saves. path and urls are public mutable fields set by buildDownloadPath and shared by every user
 * of INSTANCE.
 */
package app.datastore;

import app.config2.ResourceConfig;
import app.context.ContextFactory;
import app.log.Level;
import app.util.AppUtils;
import com.fenvovel.scout.data.sort.StringComparator;
import storage.PersistentSortedMap;

import java.io.File;
import java.util.ArrayList;

public class DownloadStore extends KeyValueStore
{
    public static DownloadStore INSTANCE = new DownloadStore();
    /**
     * Holds the last value returned by buildDownloadPath.
     */
    public String path;
    /**
     * Holds the list last passed to buildDownloadPath, stored by reference.
     */
    public ArrayList<String> urls = new ArrayList<String>();
    public DownloadHealth status = DownloadHealth.unknown;

    public enum DownloadHealth
    {
        unknown,
        broken,
        ok
    }


    public enum DownloadKey
    {
        downloadStatus,
        currentEntityServiceSoVersion,
        currentMapServiceSoVersion,
        updatedSoFileCopySuccessful,
        downloadedCarList,
        entityServiceSoSize,
        mapServiceSoSize
    }

    public enum DownloadState
    {
        none,
        unFinished,
        paused,
        finished
    }

    public DownloadStore()
    {

    }

    /**
     * Returns only whether the top-level file or directory was deleted. Results for nested entries
     * are only logged. When listing a directory returns null, true is returned without deleting.
     */
    public final boolean deleteRecursively(File dirOrFile) {
        if (dirOrFile.exists()) {
            File[] fileList = dirOrFile.listFiles();
            if (fileList == null && dirOrFile.isDirectory())
            {
                return true;
            }
            if (fileList == null)
            {
                fileList = new File[0];
            }

            for (File file : fileList) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                } else {
                    boolean isDeleted = file.delete();
                    AppUtils.logErrorEvent(Level.debug, DownloadStore.class, "isDeleted: " + isDeleted);
                }
            }
        }
        // A directory is removed only after its children are gone, because File.delete fails on a
        // non-empty directory.
        return dirOrFile.delete();
    }


    /**
     * Clears path, stores downloadedUrls, then sets and returns the configured base URL plus "/"
     * plus resourceId; for example, base B and id "cars" give "B/cars".
     */
    public String buildDownloadPath(String resourceId, ArrayList<String> downloadedUrls)
    {
        path = "";
        this.urls = downloadedUrls;
        return path = ResourceConfig.instance.getResource().buildUrl() + "/" + resourceId;
    }

    /**
     * Collects the part before the first dot of each non-empty file name that lacks "grey"; for
     * example, "12.png" yields "12" and "12_grey.png" is skipped. getDirectory creates a missing
     * folder first. For a name without a dot, indexOf returns -1 and substring throws.
     */
    public ArrayList<String> listDownloadedNames(String curId)
    {
        ArrayList<String> localCarList = new ArrayList<String>();
        File folder = new File(getDirectory(curId));
        if(folder.exists())
        {
            File innerFolder   = new File(folder.getAbsolutePath());
            File[] listOfFiles = innerFolder.listFiles();
            for (int i = 0; i < listOfFiles.length; i++)
            {
                if (listOfFiles[i].length() > 0)
                {
                    String carImgName = listOfFiles[i].getName();
                    if(!carImgName.contains("grey"))
                    {
                        String index = carImgName.substring( 0, carImgName.indexOf("."));
                        String imgUrl = listOfFiles[i].getName();
                        localCarList.add(index);
                    }
                }
            }
        }
        return localCarList;
    }

    /**
     * Builds storageDirectory + "/" + resourceId and creates it with mkdir, which makes one level
     * only, when it is missing. The mkdir result is only logged, so the path is returned even if
     * creation failed.
     */
    public String getDirectory(String resourceId)
    {
        String directory = ContextFactory.instance.getStorageDirectory() + "/" + resourceId;
        File dir = new File(directory);
        if (!dir.exists())
        {
           boolean isCreateDir =  dir.mkdir();
            AppUtils.logErrorEvent(Level.debug, DownloadStore.class, "isCreateDir" + isCreateDir);
        }
        return directory;
    }

    public final PersistentSortedMap<String, byte[]> getStore()
    {
        StoreManager manager = StoreManager.INSTANCE;
        synchronized (manager)
        {
            return manager.getSortedStore(StoreManager.StoreId.fileDownloaderStore, new StringComparator());
        }
    }

    public void updateDownloadState(DownloadState state)
    {
        put(getStore().fileName, DownloadKey.downloadStatus.name(), state.name());
        // The state is stored as the default-charset bytes of the enum name, such as "paused".
        getStore().put(DownloadKey.downloadStatus.name(), state.name().getBytes());
        getStore().save();
    }
}
