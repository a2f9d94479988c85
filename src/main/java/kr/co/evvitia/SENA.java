package kr.co.evvitia;

/**
 * Static JNI bindings to the native library loaded below, plus public int code tables. The natives
 * can be called only after that library has loaded, and must be called through this class.
 */
public class SENA {


	public static native String GetVersion();

	public static native void UNLOADTTS();

	public static native int LOADTTS(String dbPath, byte[] option);
	
	public static native int LOADTTSEXT(String dbPath, byte[] option);
	
	public static native int GetDBSize();

	public static native int TextToBufferRTN();

	public static native int TextToBufferHighlightRTN();

	public static native String GetTTSInfo(int option);

	public static native int LOADUserDict(int slot, String dict);

	public static native int CheckLicense(byte[] filename);

	public static native void SetEmphasisFactor(int option);

	public static native void SetParenthesisCharNumber(int option);

	public static native void SetCommaPause(int option);

	public static native int UNLOADUserDict(int slot);

	public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int pause);

	
	
	

	public static String highlightMessage;

	public static native byte[] TextToBuffer(int channel, String strText, int option, int rate, int volume, int sentPause, int commaPause, int symbolOpenPause, int symbolClosePause, byte[] textBytes); //함수반환값 버퍼

	public static native byte[] TextToBufferHighlight(int channel, String strText, int option, int rate, int volume, int sentPause, int commaPause, int symbolOpenPause, int symbolClosePause, byte[] textBytes);

	public static native int TextToFile(int channel, String strText, String strFile, int option, int rate, int volume, int sentPause, int commaPause, int symbolOpenPause, byte[] textBytes);
	

	/**
	 * None of these fields is final, so any code can reassign them. They are also not compile-time
	 * constants, so they cannot be used as switch case labels.
	 */
	static public int VT_TEXT_FMT_PLAIN_TEXT = 0;
	static public int VT_TEXT_FMT_JEITA = 0x04;

	/**
	 * Success values differ between groups: 0 here and for licence checks and info requests, but 1
	 * for the user-dictionary and file APIs. Compare a result only against its own group's
	 * constants.
	 */
	static public int VT_LOADTTS_SUCCESS = 0; /* SUCCESS */
	static public int VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1; /* Conflict in the path of the Databases */
	static public int VT_LOADTTS_ERROR_TTS_STRUCTURE = 2; /* TTS Structure crash */
	static public int VT_LOADTTS_ERROR_TAGGER = 3; /* Tagger DB is invalid */
	static public int VT_LOADTTS_ERROR_BREAK_INDEX = 4; /* Break Index is invalid */
	static public int VT_LOADTTS_ERROR_TPP_DICT = 5; /* TPP Dict is invalid */
	static public int VT_LOADTTS_ERROR_TABLE = 6; /* Table data is invalid */
	static public int VT_LOADTTS_ERROR_UNIT_INDEX = 7; /* Unit Index is invalid */
	static public int VT_LOADTTS_ERROR_PROSODY_DB = 8; /* Prosody Database is invalid */
	static public int VT_LOADTTS_ERROR_PCM_DB = 9; /* PCM Database is invalid */
	static public int VT_LOADTTS_ERROR_PM_DB = 10; /* PM Database is invalid */
	static public int VT_LOADTTS_ERROR_UNKNOWN = 11; /* Unknown error occurred */

	/**
	 * In this group and the other negative-error groups, every failure is below zero. A result
	 * greater than zero can still be a success.
	 */
	static public int VT_LOAD_USERDICT_SUCCESS = 1; /* Success */
	static public int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1; /* Index is invalid */
	static public int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2; /* UserDict is busy at the Index already */
	static public int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3; /* Loading failed */
	static public int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4; /* Unknown error occurred */

	static public int VT_UNLOAD_USERDICT_SUCCESS = 1; /* Success */
	static public int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1; /* UserDict Data at the Index is NULL */
	static public int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2; /* Index is invalid */
	static public int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3; /* Unknown error occurred */

	static public int VT_FILE_API_SUCCESS = 1; /* Success */
	static public int VT_FILE_API_ERROR_INVALID_FORMAT = -1; /* Format is not one of the valid format */
	static public int VT_FILE_API_ERROR_CREATE_THREAD = -2; /* Failed by Creating Thread */
	static public int VT_FILE_API_ERROR_NULL_TEXT = -3; /* Text is NULL */
	static public int VT_FILE_API_ERROR_EMPTY_TEXT = -4; /* Text is Empty */
	static public int VT_FILE_API_ERROR_DB_NOT_LOADED = -5; /* API Executed before loading databases */
	static public int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6; /* Failed In opening output speech filepath */
	static public int VT_FILE_API_ERROR_UNKNOWN = -7; /* Unknown error occurred */

	/**
	 *  Speech formats for the file API
	 */
	static public int VT_FILE_API_FMT_S16PCM = 0; /* 16bit, signed RAW PCM */
	static public int VT_FILE_API_FMT_ALAW = 1; /* 8bit, A-law RAW PCM */
	static public int VT_FILE_API_FMT_MULAW = 2; /* 8bit, mu-law RAW PCM */
	static public int VT_FILE_API_FMT_DADPCM = 3; /* Modified G.721 ADPCM RAW PCM */
	static public int VT_FILE_API_FMT_S16PCM_WAVE = 4; /* 16bit, signed WAVE PCM */
	static public int VT_FILE_API_FMT_U08PCM_WAVE = 5; /* 8bit, unsigned WAVE PCM */
	/**
	 * No format is defined with the value 6, so the numbering jumps from 5 to 7.
	 */
	static public int VT_FILE_API_FMT_ALAW_WAVE = 7; /* 8bit, A-law WAVE PCM */
	static public int VT_FILE_API_FMT_MULAW_WAVE = 8; /* 8bit, mu-law WAVE PCM */
	static public int VT_FILE_API_FMT_MULAW_AU = 9; /* 8bit, mu-law AU PCM */

	/**
	 * Speech formats for the buffer API
	 */
	static public int VT_BUFFER_API_FMT_S16PCM = 0; /* 16bit, signed RAW PCM */
	static public int VT_BUFFER_API_FMT_ALAW = 1; /* 8bit, A-law RAW PCM */
	static public int VT_BUFFER_API_FMT_MULAW = 2; /* 8bit, mu-law RAW PCM */
	static public int VT_BUFFER_API_FMT_DADPCM = 3; /* Modified G.721 ADPCM RAW PCM */

	/**
	 * Zero means processing here, not success. Unlike the LoadTTS and info groups, a 0 in this
	 * group does not mean a finished call.
	 */
	static public int VT_BUFFER_API_PROCESSING = 0; /* Processing */
	static public int VT_BUFFER_API_DONE = 1; /* Processing Done */
	static public int VT_BUFFER_API_ERROR_INVALID_FORMAT = -1; /* Format is not one of the valid format */
	static public int VT_BUFFER_API_ERROR_CREATE_THREAD = -2; /* Failed by Creating Thread */
	static public int VT_BUFFER_API_ERROR_NULL_TEXT = -3; /* Text is NULL */
	static public int VT_BUFFER_API_ERROR_EMPTY_TEXT = -4; /* Text is Empty */
	static public int VT_BUFFER_API_ERROR_NULL_BUFFER = -5; /* Supplied Buffer is NULL */
	static public int VT_BUFFER_API_ERROR_DB_NOT_LOADED = -6; /* API Executed before loading databases */
	static public int VT_BUFFER_API_ERROR_THREAD_BUSY = -7; /* Thread is already in use */
	static public int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8; /* Process abnormally finished */
	static public int VT_BUFFER_API_ERROR_UNKNOWN = -9; /* Unknown error occurred */

	static public int VT_INFO_SUCCESS = 0; /* Success */
	static public int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1; /* Not Supproted Request */
	static public int VT_INFO_ERROR_INVALID_REQUEST = 2; /* Invalid Request Property Index */
	static public int VT_INFO_ERROR_NULL_VALUE = 3; /* Value is NULL */
	static public int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4; /* Length of Text value is too short */
	static public int VT_INFO_ERROR_UNKNOWN = 5; /* Unknown error occurred */

	/**
	 * the list below shows some of supportable properties
	 */
	static public int VT_BUILD_DATE = 0; /* Date when API is built */
	static public int VT_VERIFY_CODE = 1; /* Verification code of the API */
	static public int VT_MAX_CHANNEL = 2; /* Maximum support channel number */
	static public int VT_DB_DIRECTORY = 3; /* Path of Database */
	static public int VT_LOAD_SUCCESS_CODE = 4; /* Success code used in LoadTTS function */
	static public int VT_MAX_SPEAKER = 5; /* Maximum support speaker number */
	static public int VT_DEF_SPEAKER = 6; /* Default speaker number */
	static public int VT_CODEPAGE = 7; /* Codepage of text */
	static public int VT_DB_ACCESS_MODE = 8; /* Database access mode */
	static public int VT_FIXED_POINT_SUPPORT = 9; /* Fixed point operation support */
	static public int VT_SAMPLING_FREQUENCY = 10; /* Sampling rate of speech */
	static public int VT_MAX_PITCH_RATE = 11; /* Maximum value of pitch variation */
	static public int VT_DEF_PITCH_RATE = 12; /* Default value of pitch variation */
	static public int VT_MIN_PITCH_RATE = 13; /* Minimum value of pitch variation */
	static public int VT_MAX_SPEED_RATE = 14; /* Maximum value of speed variation */
	static public int VT_DEF_SPEED_RATE = 15; /* Default value of speed variation */
	static public int VT_MIN_SPEED_RATE = 16; /* Minimum value of speed variation */
	static public int VT_MAX_VOLUME = 17; /* Maximun value of volume */
	static public int VT_DEF_VOLUME = 18; /* Default value of volume */
	static public int VT_MIN_VOLUME = 19; /* Minimum value of volume */
	static public int VT_MAX_SENT_PAUSE = 20; /* Maximum value of sentence pause time */
	static public int VT_DEF_SENT_PAUSE = 21; /* Default value of sentence pause time */
	static public int VT_MIN_SENT_PAUSE = 22; /* Minimum value of sentence pause time */
	static public int VT_DB_BUILD_DATE = 23; /* Date when DB is built */
	static public int VT_MAX_COMMA_PAUSE = 24; /* Maximum value of comma pause time */
	static public int VT_DEF_COMMA_PAUSE = 25; /* Default value of comma pause time */
	static public int VT_MIN_COMMA_PAUSE = 26; /* Minimum value of comma pause time */
	static public int VT_MAX_SYMBOL_OPEN_PAUSE = 27; /* Maximum value of symbol open pause time */
	static public int VT_DEF_SYMBOL_OPEN_PAUSE = 28; /* Default value of symbol open pause time */
	static public int VT_MIN_SYMBOL_OPEN_PAUSE = 29; /* Minimum value of symbol open pause time */
	static public int VT_MAX_SYMBOL_CLOSE_PAUSE = 30; /* Maximum value of symbol close pause time */
	static public int VT_DEF_SYMBOL_CLOSE_PAUSE = 31; /* Default value of symbol close pause time */
	static public int VT_MIN_SYMBOL_CLOSE_PAUSE = 32; /* Minimum value of symbol close pause time */

	/**
	 * Every licence failure is negative, so a check for a result below zero catches all of them.
	 */
	static public int VT_CHECKLICENSE_SUCCESS = 0; /* SUCCESS */
	static public int VT_CHECKLICENSE_ERROR_NOTEXIST = -1; /* LICENSE FILE NOT EXIST */
	static public int VT_CHECKLICENSE_ERROR_INVALIDFORMAT = -2; /* LICENSE INFO INVALID FORMAT */
	static public int VT_CHECKLICENSE_ERROR_EXPIREDATE = -3; /* LICESNE was EXPIRED */
	static public int VT_CHECKLICENSE_ERROR_HOSTID = -4; /* Host-ID was conflict */
	static public int VT_CHECKLICENSE_ERROR_OS = -5; /* ILLEGAL OS */
	static public int VT_CHECKLICENSE_ERROR_LANG = -6; /* ILLEGALLANGUAGE OPTION */
	static public int VT_CHECKLICENSE_ERROR_SPEAKER = -7; /* ILLEGAL SPEAKER OPTION */
	static public int VT_CHECKLICENSE_ERROR_VERSION = -8; /* ILLEGAL VERSION OPTION */
	static public int VT_CHECKLICENSE_ERROR_DBACCESS = -9; /* ILLEGAL DBACCESS MODE */
	static public int VT_CHECKLICENSE_ERROR_SAMPLING = -10; /* ILLEGAL SAMPLING FREQUENCY */
	static public int VT_CHECKLICENSE_ERROR_DBSIZE = -11; /* ILLEGAL DBSIZE */

	/**
	 * Returns null instead of throwing if the encoding fails. That happens when the runtime does
	 * not know the MS949 charset, and also when text is null, because the NullPointerException is
	 * caught as well. The stack trace is printed and then swallowed.
	 */
	public static byte[] textConvert(String text) {
		byte[] textByte = null;
		try{
			// The bytes come from a multibyte code page, so their count can differ from
			// text.length(). Use the array length when sizing anything from it.
			textByte = text.getBytes("MS949");
		}catch(Exception e){
			e.printStackTrace();
		}
		return textByte;
	}


	// The EXT variants pass -1 as the last pause argument and append the MS949-encoded text
	public static byte[] TextToBufferEXT(int channel, String strText, int option, int rate, int volume, int sentPause, int commaPause, int symbolOpenPause, int symbolClosePause){
		// The caller's symbolClosePause is not forwarded; the native side always receives -1 in
		// that position. If textConvert failed, textBytes arrives as null.
		return TextToBuffer(channel, strText, option, rate, volume, sentPause, commaPause, symbolOpenPause, -1, textConvert(strText));
	}
	public static byte[] TextToBufferHighlightEXT(int channel, String strText, int option, int rate, int volume, int sentPause, int commaPause, int symbolOpenPause, int symbolClosePause){
		// Same argument mapping as TextToBufferEXT: symbolClosePause is replaced by -1, and the
		// text is passed both as a String and as MS949 bytes.
		return TextToBufferHighlight(channel, strText, option, rate, volume, sentPause, commaPause, symbolOpenPause, -1, textConvert(strText));
	}
	public static int TextToFileEXT(int channel, String strText, String strFile, int option, int rate, int volume, int sentPause, int commaPause, int symbolOpenPause){
		// TextToFile has no symbolClosePause parameter, so here -1 takes the symbolOpenPause slot.
		// The caller's symbolOpenPause is not forwarded.
		return TextToFile(channel, strText, strFile, option, rate, volume, sentPause, commaPause, -1, textConvert(strText));
	}
	

	static {
		// Runs once, when the class initialises, before any native method can be reached. If the
		// library cannot be found, class initialisation fails with UnsatisfiedLinkError. The name
		// is mapped to the platform file name, for example libvt_sena_h16_8.so on Linux or
		// Android.
		System.loadLibrary("vt_sena_h16_8");
	}

}
