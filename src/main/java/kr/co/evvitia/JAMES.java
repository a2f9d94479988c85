/*
 * Exposes a native text-to-speech library to Java through static native methods, and loads that
 * library when the class is initialized. The three EXT methods take a String, encode it to bytes
 * with textConvert, and pass both the string and the bytes to the matching native call, with -1 in
 * the display-index slot. The public int fields hold numeric codes grouped by name prefix for
 * results, formats and info requests. The shown code never reads these fields itself. All engine
 * state lives on the native side.
 */
package kr.co.evvitia;

public class JAMES {
	public static native void SetCommaPause(int pause);

	public static native int CheckLicense(byte[] code);

	public static native int GetDBSize();

	public static native String GetTTSInfo(int request);

	public static native String GetVersion();

	public static native int LOADTTS(String dbPath, byte[] speakers);

	public static native int LOADTTSEXT(String dbPath, byte[] speakers);

	public static native int LOADUserDict(int dictIndex, String dictPath);

	public static native void SetEmphasisFactor(int factor);

	public static native void SetParenthesisCharNumber(int number);

	public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int pitchModelIndex);

	/**
	 * Takes the text twice, as a String and as bytes. The EXT wrappers below fill the byte form
	 * from the same string.
	 */
	public static native byte[] TextToBuffer(int mode, String infoBeforeText, int flag, int channel, int speed, int pitch,
			int volume, int pause, int displayIndex, byte[] textBytes);

	public static native byte[] TextToBufferHighlight(int mode, String infoBeforeText, int flag, int channel, int speed,
			int pitch, int volume, int pause, int displayIndex, byte[] textBytes);

	public static native int TextToBufferHighlightRTN();

	public static native int TextToBufferRTN();

	public static native int TextToFile(int mode, String infoBeforeText, String fileName, int flag, int pitchPause,
			int speed, int pitch, int volume, int displayIndex, byte[] textBytes);

	public static native void UNLOADTTS();

	public static native int UNLOADUserDict(int dictIndex);

	/**
	 * Convenience form of TextToBuffer that builds textBytes from infoBeforeText, so callers don't
	 * have to encode it. If textConvert fails it returns null, and that null is passed to the
	 * native call as textBytes.
	 */
	public static byte[] TextToBufferEXT(int mode, String infoBeforeText, int flag, int channel, int speed, int pitch,
			int volume, int pause, int displayIndex) {
		byte[] textBytes = null;
		// The native call receives this -1 as its display index.
		int htmlOn = -1;
		textBytes = textConvert(infoBeforeText);
		byte[] buffer = TextToBuffer(mode, infoBeforeText, flag, channel, speed, pitch, volume, pause, htmlOn, textBytes);
		return buffer;
	}

	/**
	 * Same encoding path as TextToBufferEXT, but it ends in the highlight variant of the native
	 * buffer call.
	 */
	public static byte[] TextToBufferHighlightEXT(int mode, String infoBeforeText, int flag, int channel, int speed,
			int pitch, int volume, int pause, int displayIndex) {
		byte[] textBytes = null;
		int htmlOn = -1;
		textBytes = textConvert(infoBeforeText);
		byte[] buffer = TextToBufferHighlight(mode, infoBeforeText, flag, channel, speed, pitch, volume, pause, htmlOn,
				textBytes);
		return buffer;
	}

	/**
	 * Same encoding path for file output. The native int result is returned unchanged, and
	 * fileName is passed through as given.
	 */
	public static int TextToFileEXT(int mode, String infoBeforeText, String fileName, int flag, int pitchPause,
			int speed, int pitch, int volume, int displayIndex) {
		byte[] textBytes = null;
		int htmlOn = -1;
		textBytes = textConvert(infoBeforeText);

		return TextToFile(mode, infoBeforeText, fileName, flag, pitchPause, speed, pitch, volume, htmlOn, textBytes);
	}

	/**
	 * Encodes the text as ISO-8859-1, one byte per character. This byte form is what the native
	 * calls receive alongside the string.
	 */
	public static byte[] textConvert(String _infoBeforeText) {
		byte[] _infoBeforeText2 = null;
		try {
			// Charset names are case-insensitive, so this matches ISO_8859-1. For example, é
			// (U+00E9) becomes the single byte 0xE9, and characters above U+00FF become the
			// replacement byte '?'.
			_infoBeforeText2 = _infoBeforeText.getBytes("iso_8859-1");
		} catch (Exception ex) {
			// Any failure is only printed, so the method returns null instead of throwing. This
			// includes the NullPointerException from a null argument.
			ex.printStackTrace();
		}
		return _infoBeforeText2;
	}

	public static String highlightMessage;
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
	public static int VT_TEXT_FMT_JEITA = 4;
	/**
	 * The load results count up from 0 on success. The user-dictionary, file and buffer groups
	 * below instead use 1 for success and negative values for errors.
	 */
	public static int VT_LOADTTS_SUCCESS = 0;
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE = 2;
	public static int VT_LOADTTS_ERROR_TAGGER = 3;
	public static int VT_LOADTTS_ERROR_BREAK_INDEX = 4;
	public static int VT_LOADTTS_ERROR_TPP_DICT = 5;
	public static int VT_LOADTTS_ERROR_TABLE = 6;
	public static int VT_LOADTTS_ERROR_UNIT_INDEX = 7;
	public static int VT_LOADTTS_ERROR_PROSODY_DB = 8;
	public static int VT_LOADTTS_ERROR_PCM_DB = 9;
	public static int VT_LOADTTS_ERROR_PM_DB = 10;
	public static int VT_LOADTTS_ERROR_UNKNOWN = 11;
	public static int VT_LOAD_USERDICT_SUCCESS = 1;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;
	public static int VT_UNLOAD_USERDICT_SUCCESS = 1;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;
	public static int VT_FILE_API_SUCCESS = 1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;
	public static int VT_FILE_API_ERROR_NULL_TEXT = -3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
	public static int VT_FILE_API_ERROR_UNKNOWN = -7;
	/**
	 * File formats run from 0 to 9, with no value 6.
	 */
	public static int VT_FILE_API_FMT_S16PCM = 0;
	public static int VT_FILE_API_FMT_ALAW = 1;
	public static int VT_FILE_API_FMT_MULAW = 2;
	public static int VT_FILE_API_FMT_DADPCM = 3;
	public static int VT_FILE_API_FMT_S16PCM_WAVE = 4;
	public static int VT_FILE_API_FMT_U08PCM_WAVE = 5;
	public static int VT_FILE_API_FMT_ALAW_WAVE = 7;
	public static int VT_FILE_API_FMT_MULAW_WAVE = 8;
	public static int VT_FILE_API_FMT_MULAW_AU = 9;
	/**
	 * The four buffer formats reuse the values 0 to 3 of the first four file formats.
	 */
	public static int VT_BUFFER_API_FMT_S16PCM = 0;
	public static int VT_BUFFER_API_FMT_ALAW = 1;
	public static int VT_BUFFER_API_FMT_MULAW = 2;
	public static int VT_BUFFER_API_FMT_DADPCM = 3;
	/**
	 * This buffer group has two non-negative states, 0 and 1, so only its negative values carry
	 * error names.
	 */
	public static int VT_BUFFER_API_PROCESSING = 0;
	public static int VT_BUFFER_API_DONE = 1;
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT = -1;
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD = -2;
	public static int VT_BUFFER_API_ERROR_NULL_TEXT = -3;
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT = -4;
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER = -5;
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED = -6;
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY = -7;
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
	public static int VT_BUFFER_API_ERROR_UNKNOWN = -9;
	/**
	 * Info results start at 0 for success and use positive numbers for errors, unlike the negative
	 * error codes of the buffer and file groups.
	 */
	public static int VT_INFO_SUCCESS = 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
	public static int VT_INFO_ERROR_NULL_VALUE = 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	public static int VT_INFO_ERROR_UNKNOWN = 5;
	/**
	 * These selectors are numbered 0 to 32 without gaps. Their numbering is separate from the
	 * VT_INFO result codes just above, so equal numbers in the two groups do not mean the same
	 * thing.
	 */
	public static int VT_BUILD_DATE = 0;
	public static int VT_VERIFY_CODE = 1;
	public static int VT_MAX_CHANNEL = 2;
	public static int VT_DB_DIRECTORY = 3;
	public static int VT_LOAD_SUCCESS_CODE = 4;
	public static int VT_MAX_SPEAKER = 5;
	public static int VT_DEF_SPEAKER = 6;
	public static int VT_CODEPAGE = 7;
	public static int VT_DB_ACCESS_MODE = 8;
	public static int VT_FIXED_POINT_SUPPORT = 9;
	public static int VT_SAMPLING_FREQUENCY = 10;
	public static int VT_MAX_PITCH_RATE = 11;
	public static int VT_DEF_PITCH_RATE = 12;
	public static int VT_MIN_PITCH_RATE = 13;
	public static int VT_MAX_SPEED_RATE = 14;
	public static int VT_DEF_SPEED_RATE = 15;
	public static int VT_MIN_SPEED_RATE = 16;
	public static int VT_MAX_VOLUME = 17;
	public static int VT_DEF_VOLUME = 18;
	public static int VT_MIN_VOLUME = 19;
	public static int VT_MAX_SENT_PAUSE = 20;
	public static int VT_DEF_SENT_PAUSE = 21;
	public static int VT_MIN_SENT_PAUSE = 22;

	public static int VT_DB_BUILD_DATE = 23;
	public static int VT_MAX_COMMA_PAUSE = 24;
	public static int VT_DEF_COMMA_PAUSE = 25;
	public static int VT_MIN_COMMA_PAUSE = 26;
	public static int VT_MAX_SYMBOL_OPEN_PAUSE = 27;
	public static int VT_DEF_SYMBOL_OPEN_PAUSE = 28;
	public static int VT_MIN_SYMBOL_OPEN_PAUSE = 29;
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE = 30;
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE = 31;
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE = 32;

	/**
	 * License results are 0 on success, and -1 down to -11 for the named failures.
	 */
	public static int VT_CHECKLICENSE_SUCCESS = 0;
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST = -1;
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT = -2;
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;
	public static int VT_CHECKLICENSE_ERROR_HOSTID = -4;
	public static int VT_CHECKLICENSE_ERROR_OS = -5;
	public static int VT_CHECKLICENSE_ERROR_LANG = -6;
	public static int VT_CHECKLICENSE_ERROR_SPEAKER = -7;
	public static int VT_CHECKLICENSE_ERROR_VERSION = -8;
	public static int VT_CHECKLICENSE_ERROR_DBACCESS = -9;
	public static int VT_CHECKLICENSE_ERROR_SAMPLING = -10;
	public static int VT_CHECKLICENSE_ERROR_DBSIZE = -11;

	static {
		// Runs once, when the class is initialized, which happens before any native method is
		// called or any of these fields is read. If the library can't be found or linked,
		// UnsatisfiedLinkError is thrown and the class can't be used.
		System.loadLibrary("vt_james_h16_8");
	}
}
