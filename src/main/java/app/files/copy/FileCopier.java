package app.files.copy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a directory tree, used by the secret keys screen to dump the app's files.
 */
public class FileCopier {
    public static FileCopier instance;

    public static synchronized FileCopier getInstance() {
        if (instance == null) {
            instance = new FileCopier();
        }
        return instance;
    }

    /**
     * Copies every file under source into target, creating the folders on the way. A file that
     * cannot be copied is reported and skipped.
     */
    public void copyDirectory(File source, File target) {
        File[] children = source.listFiles();
        if (children == null) {
            return;
        }
        target.mkdirs();
        for (File child : children) {
            File copy = new File(target, child.getName());
            if (child.isDirectory()) {
                copyDirectory(child, copy);
            } else {
                try (InputStream in = new FileInputStream(child); OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
