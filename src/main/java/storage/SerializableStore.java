/*
 * Holds one serializable value in memory and mirrors it to a file in the app's files directory
 * using Java serialization. The constructor reads the file and leaves value null on any failure,
 * including a missing file, without logging. setValue changes only memory; save writes the current
 * value, and clear drops it and deletes the file.
 */
package storage;

import android.app.Application;

import app.util.AppUtils;

import app.log.Level;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableStore {
    public Application application;
    public String fileName;
    public Object value;

    public SerializableStore(String fileName, Application application) {
        this.fileName = fileName;
        this.application = application;
        Object loadedValue = null;
        FileInputStream fileInputStream = null;
        PlainObjectInputStream objectInputStream = null;
        try {
            File f = new File(this.application.getFilesDir().getAbsolutePath() + "/" + fileName);
            fileInputStream = new FileInputStream(f);
            objectInputStream = new PlainObjectInputStream(fileInputStream);
            loadedValue = objectInputStream.readObject();
        } catch (Throwable t) {
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e){
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e){
                }
            }
        }
        // Assigned after the streams close, so value is null unless readObject returned normally.
        this.value = loadedValue;
    }

    /**
     * value is cleared even when the file can't be deleted; that failure is only logged.
     */
    public void clear() {
        value = null;
        File toDelete = new File(this.application.getFilesDir().getAbsolutePath() + "/" + fileName);
        if (toDelete.exists()){
            if(!toDelete.delete()){
                AppUtils.logErrorEvent(Level.warn, SerializableStore.class, "serializable storage can't be deleted.");
            }
        }
    }

    /**
     * Null or non-Serializable input throws IllegalArgumentException and keeps the previous value.
     */
    public void setValue(Object value){
        if(value != null && value instanceof Serializable){
            this.value = value;
        }else{
            throw(new IllegalArgumentException("Invalid Object type, must be serializable"));
        }
    }

    /**
     * Writes the current value, which is null after clear or a failed load. Opening the
     * FileOutputStream creates or truncates the file. Any Exception makes it return false without
     * logging, and errors while closing are ignored.
     */
    public boolean save(){
        boolean success = true;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try{
            File f = new File(this.application.getFilesDir().getAbsolutePath() + "/" + fileName);
            fos = new FileOutputStream(f);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(value);
        }catch(Exception e){
            success = false;
        }finally{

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
        return success;
    }
}
