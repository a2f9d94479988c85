package app.cache.image;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Files under rootDir, one per key, each starting with a header that names its key. The index
 * of entries is kept in access order, so pruning drops the least recently used files first once
 * the total size would pass maxSize.
 */
public class DiskCache {

    /**
     * The cached bytes of one entry.
     */
    public static class Value {
        public byte[] data;
    }

    /**
     * What the index keeps per file: its key and its size in bytes (header included once read
     * from disk).
     */
    public static class CacheHeader {
        public String key;
        public long size;

        public CacheHeader(String key, Value value) {
            this.key = key;
            this.size = value.data.length;
        }

        public CacheHeader(String key) {
            this.key = key;
        }

        /**
         * Reads the header written by writeHeader; throws IOException on a short or foreign file.
         */
        public static CacheHeader readHeader(InputStream in) throws IOException {
            DataInputStream data = new DataInputStream(in);
            if (data.readInt() != MAGIC) {
                throw new IOException("not a cache file");
            }
            return new CacheHeader(data.readUTF());
        }

        public void writeHeader(OutputStream out) throws IOException {
            DataOutputStream data = new DataOutputStream(out);
            data.writeInt(MAGIC);
            data.writeUTF(key);
            data.flush();
        }

        public Value toEntry(byte[] bytes) {
            Value value = new Value();
            value.data = bytes;
            return value;
        }
    }

    /**
     * Counts the bytes read through it, so callers know how much of a file is left after the
     * header.
     */
    public static class CountingInputStream extends FilterInputStream {
        public int bytesRead;

        public CountingInputStream(InputStream in, Object unused) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            int result = super.read();
            if (result != -1) {
                bytesRead++;
            }
            return result;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            int result = super.read(buffer, offset, count);
            if (result != -1) {
                bytesRead += result;
            }
            return result;
        }
    }

    static final int MAGIC = 0x20150306;

    public final File rootDir;
    public final int maxSize;
    public long totalSize;
    public final Map<String, CacheHeader> entries = new LinkedHashMap<String, CacheHeader>(16, .75f, true);

    public DiskCache(File rootDir) {
        this(rootDir, 5 * 1024 * 1024);
    }

    public DiskCache(File rootDir, int maxSize) {
        this.rootDir = rootDir;
        this.maxSize = maxSize;
    }

    /**
     * The file of key: its hash in hex, under rootDir.
     */
    public File getFileForKey(String key) {
        return new File(rootDir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    public void putEntry(String key, CacheHeader header) {
        CacheHeader old = entries.put(key, header);
        if (old != null) {
            totalSize -= old.size;
        }
        totalSize += header.size;
    }

    public synchronized void remove(String key) {
        getFileForKey(key).delete();
        CacheHeader old = entries.remove(key);
        if (old != null) {
            totalSize -= old.size;
        }
    }

    /**
     * Deletes least recently used files until neededSpace more bytes fit under maxSize.
     */
    public void pruneIfNeeded(int neededSpace) {
        Iterator<Map.Entry<String, CacheHeader>> iterator = entries.entrySet().iterator();
        while (totalSize + neededSpace > maxSize && iterator.hasNext()) {
            CacheHeader header = iterator.next().getValue();
            getFileForKey(header.key).delete();
            totalSize -= header.size;
            iterator.remove();
        }
    }

    /**
     * Reads exactly length bytes; throws EOFException when the stream ends first.
     */
    public static byte[] streamToBytes(InputStream in, int length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(length, 0));
        byte[] buffer = new byte[8192];
        int left = length;
        while (left > 0) {
            int read = in.read(buffer, 0, Math.min(buffer.length, left));
            if (read == -1) {
                throw new EOFException("expected " + length + " bytes");
            }
            out.write(buffer, 0, read);
            left -= read;
        }
        return out.toByteArray();
    }
}
