/*
 * Keeps a sorted map in memory and persists it as one Java-serialized object in a file under the
 * app's files directory. The constructor loads that file if it exists. put and lookup touch only
 * the in-memory map, and save rewrites the whole file from it. clear empties the map and deletes
 * the file. Changes made after the last save are not in the file.
 */
package storage;

import android.app.Application;

import app.util.AppUtils;

import app.log.Level;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PersistentSortedMap<K, V> {
    public Application application;
    public String fileName;
    public SortedMap<K, V> map;

    public PersistentSortedMap(String fileName, Application application, Comparator<? super K> comparator) {
        this.fileName = fileName;
        this.application = application;
        // Used only when nothing is loaded; a map read from the file replaces it entirely,
        // including the comparator and wrapper it had when saved.
        this.map = Collections.synchronizedSortedMap(new TreeMap<K, V>(comparator));
        InputStream fileInputStream = null;
        PlainObjectInputStream objectInputStream = null;
        try {
            File f = new File(this.application.getFilesDir().getAbsolutePath() + "/" + fileName);
            if (!f.exists()) {
                return;
            }
            fileInputStream = new FileInputStream(f);
            objectInputStream = new PlainObjectInputStream(fileInputStream);
            // A file holding something other than a SortedMap fails this cast. Like any other read
            // error, it is logged and leaves the empty map built above.
            this.map = (SortedMap<K, V>) objectInputStream.readObject();

        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, getClass(), "read failed.", t);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * If the file can't be deleted, that is only logged; the in-memory map is empty either way.
     */
    public void clear() {
        map.clear();
        File toDelete = new File(this.application.getFilesDir().getAbsolutePath() + "/" + fileName);
        if (toDelete.exists()){
            if(!toDelete.delete()){
                AppUtils.logErrorEvent(Level.warn, PersistentSortedMap.class, "name can't be deleted.");
            }
        }
    }

    public V lookup(K key) {
        return map.get(key);
    }

    /**
     * Null keys or values throw NullPointerException before the map changes. Accepted entries stay
     * in memory only until save runs.
     */
    public synchronized PersistentSortedMap<K, V> put(K key, V value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        } else if (value == null) {
            throw new NullPointerException("value == null");
        }

        SortedMap<K, V> localMap = map;
        if (localMap != null) {
            localMap.put(key, value);
        }
        return this;
    }

    /**
     * Returns true only if writeObject completes; any Throwable is logged and yields false. Errors
     * while closing afterwards are ignored and don't change the result.
     */
    public boolean save() {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            File f = new File(this.application.getFilesDir().getAbsolutePath() + "/" + fileName);
            if(!f.exists()){
                boolean isCreated = f.createNewFile();
                AppUtils.logErrorEvent(Level.debug, getClass(), "isCreated: " + isCreated);
            }
            fos = new FileOutputStream(f);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(map);
            return true;
        } catch (Throwable t) {
            AppUtils.logErrorEventWithCause(Level.warn, getClass(), "store failed.", t);
            return false;
        } finally {
            try {
                if(oos != null){
                    oos.close();
                }
            } catch (IOException e) {
            }
            try {
                if(fos != null){
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
