/*
 * Loads bundled asset files as a bitmap, raw bytes or UTF-8 text. readText builds on readBytes,
 * which drains the stream through readFully. Each of the three asset readers logs a warning
 * through AppUtils and returns null instead of throwing.
 */
package app.config4;

import android.app.Application;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.log.Level;
import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
	public static Bitmap readBitmap(Application app, String assetName) {
		AssetManager assetMgr = app.getAssets();
		InputStream is = null;
		try {
			is = assetMgr.open(assetName);
			// BitmapFactory returns null for data it can't decode, and that null is returned
			// without any warning being logged.
			Bitmap result = BitmapFactory.decodeStream(is);
			is.close();
			return result;
		} catch (Exception e) {
			AppUtils.logErrorEventWithCause(Level.warn, AssetReader.class,
					"read asset file failed.", e);
			return null;
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
	}

	public static byte[] readBytes(Application app, String assetName) {
		AssetManager assetMgr = app.getAssets();
		InputStream is = null;
		try {
			is = assetMgr.open(assetName);
			byte[] result = readFully(is);
			is.read(result);
			is.close();
			return result;
		} catch (Exception e) {
			AppUtils.logErrorEventWithCause(Level.warn, AssetReader.class,
					"read asset file failed.", e);
			return null;
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
	}

	public static String readText(Application app, String assetName) {
		try {
			byte[] result = readBytes(app, assetName);
			// When readBytes has failed it returns null, so this constructor throws; the catch
			// then logs a second warning and returns null.
			return new String(result, "utf-8");
		} catch (Exception e) {
			AppUtils.logErrorEventWithCause(Level.warn, AssetReader.class,
					"read asset file failed.", e);
			return null;
		}
	}

	/**
	 * Copies the stream in 512-byte chunks until read reports no more data. An empty stream yields
	 * an empty array. The caller keeps the input stream and must close it.
	 */
	public static byte[] readFully(InputStream is) throws IOException {
		ByteArrayOutputStream os = null;
		try {
			os = new ByteArrayOutputStream();
			byte[] buf = new byte[512];
			int size;
			while ((size = is.read(buf)) > 0) {
				os.write(buf, 0, size);
			}

			return os.toByteArray();
		} finally {
			if (os != null)
				os.close();
		}
	}
}
