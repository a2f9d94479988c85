/*
 * Loads the speech synthesis engine through a native library, using the license bytes and voice
 * path from the shared speech config. It also offers logging helpers that tag messages with the
 * speech module and trace category. The status field keeps the last load result, and zero means
 * loaded, so a successful load happens once per instance.
 */
package tts.engine;

import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;
import app.speech.service.SpeechConfig;
import app.speech.service.SpeechRuntime;

import kr.co.evvitia.KATE;

public class TtsEngine {

	public static final int PCM_FORMAT = KATE.VT_FILE_API_FMT_S16PCM;

	public static TtsEngine instance = new TtsEngine();

	// engine status
	public int status = Integer.MAX_VALUE;

	public static void log(Class<?> clz, Level level, String msg) {
		Logger.Holder.instance.log(Module.speech, Category.trace, level, null, clz.getName(), msg);
	}

	public static void logThrowable(Class<?> clz, Level level, String msg, Throwable t) {
		Logger.Holder.instance.logThrowable(Module.speech, Category.trace, level, null, clz.getName(), msg, t);
	}

	/**
	 * A status of zero makes later calls return at once. An empty voice path returns false without
	 * touching status. Any throwable, including one from a null license, is logged and leaves
	 * status at its earlier non-zero value, so the call returns false.
	 */
	public boolean load() {
		// engine already loaded
		if (status == 0) {
			return true;
		}

		// Load TTS Engine
		try {
			SpeechConfig config = SpeechRuntime.instance.config;

			// tts license
			byte[] licData = config.license;
			// The engine receives a fresh copy of the license bytes, not the config's own array.
			byte[] copy = new byte[licData.length];
			System.arraycopy(licData, 0, copy, 0, licData.length);

			log(this.getClass(), Level.debug, "TTS licence length=" + copy.length);

			// tts resource path
			String path = config.voiceName;
			if (path == null || path.length() == 0) {
				return false;
			}
			log(this.getClass(), Level.debug, "TTS Engine path=" + path);

			status = KATE.LOADTTS(path, copy);

		} catch (Throwable t) {
			log(TtsEngine.class, Level.debug, "Load TTS Engine failed, status = " + status + "error=" + t.getMessage());
		}
		log(TtsEngine.class, Level.debug, "Load TTS Engine, status = " + status);
		return status == 0;
	}
}
