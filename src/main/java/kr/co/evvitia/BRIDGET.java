/*
 * Wraps a native speech-synthesis library for Java. A static block loads the shared library the
 * first time the class is used, the native methods bind to it, and the int constants name the
 * codes those methods take and return. The file and buffer APIs each define a DB_NOT_LOADED code,
 * so synthesis expects LOADTTS or LOADTTSEXT to have run first; user dictionaries and prosody
 * settings are separate calls. The three EXT wrappers at the end turn the input into ISO-8859-1
 * bytes and pass -1 as the ninth argument before calling the matching native method. All members
 * are static, so there is no per-instance state.
 */
package kr.co.evvitia;

public class BRIDGET {
	static {
		// Runs once, when the class is first used, so every native method below is bound before it
		// can be called; if the library cannot be found, class initialization fails with
		// UnsatisfiedLinkError and no member of BRIDGET is usable.
		System.loadLibrary("vt_bridget_h16_8");
	}

	public static int VT_TEXT_FMT_PLAIN_TEXT = 0; 
	public static int VT_TEXT_FMT_JEITA = 4; 

	// Return values of LOADTTS / LOADTTSEXT
	public static int VT_LOADTTS_SUCCESS = 0; 
	/**
	 * Success is 0 and failures are the positive codes 1 through 11, so any nonzero result means
	 * the load failed.
	 */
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

	// Return values of LOADUserDict
	public static int VT_LOAD_USERDICT_SUCCESS = 1; 
	/**
	 * Unlike LOADTTS, success here is 1 and failures are negative, so a check such as result != 0
	 * would treat success as failure; compare against each group's own constant.
	 */
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1; 
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2; 
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3; 
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;  

	// Return values of UNLOADUserDict
	public static int VT_UNLOAD_USERDICT_SUCCESS = 1; 
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1; 
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2; 
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;

	// Return values of TextToFile
	public static int VT_FILE_API_SUCCESS = 1; 
	/**
	 * Success is 1 and every failure in this group is negative, so result < 0 is enough to detect
	 * an error.
	 */
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1; 
	public static int VT_FILE_API_ERROR_CREATE_THREAD = -2; 
	public static int VT_FILE_API_ERROR_NULL_TEXT = -3; 
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4; 
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5; 
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6; 
	public static int VT_FILE_API_ERROR_UNKNOWN = -7; 

	// Supported sound formats of TextToFile
	public static int VT_FILE_API_FMT_S16PCM = 0; 
	public static int VT_FILE_API_FMT_ALAW = 1; 
	public static int VT_FILE_API_FMT_MULAW = 2; 
	public static int VT_FILE_API_FMT_DADPCM = 3; 
	public static int VT_FILE_API_FMT_S16PCM_WAVE = 4; 
	public static int VT_FILE_API_FMT_U08PCM_WAVE = 5; 
	/**
	 * Code 6 is not defined, so the wave and AU formats run 4, 5, 7, 8, 9; the buffer group below
	 * names only codes 0 to 3.
	 */
	public static int VT_FILE_API_FMT_ALAW_WAVE = 7; 
	public static int VT_FILE_API_FMT_MULAW_WAVE = 8; 
	public static int VT_FILE_API_FMT_MULAW_AU = 9; 

	// Supported sound formats of TextToBuffer
	public static int VT_BUFFER_API_FMT_S16PCM = 0; 
	public static int VT_BUFFER_API_FMT_ALAW = 1; 
	public static int VT_BUFFER_API_FMT_MULAW = 2; 
	public static int VT_BUFFER_API_FMT_DADPCM = 3; 

	/**
	 * These status values are non-negative and so cannot be confused with the negative
	 * TextToBuffer error codes that follow, though 0 and 1 also equal the S16PCM and ALAW format
	 * codes, so the calling context decides which meaning applies.
	 */
	public static int VT_BUFFER_API_PROCESSING = 0; 
	public static int VT_BUFFER_API_DONE = 1; 

	// Return values of TextToBuffer
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT = -1; 
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD = -2; 
	public static int VT_BUFFER_API_ERROR_NULL_TEXT = -3; 
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT = -4; 
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER = -5; 
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED = -6; 
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY = -7; 
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8; 
	public static int VT_BUFFER_API_ERROR_UNKNOWN = -9; 

	// Return values & error code of GetTTSInfo
	public static int VT_INFO_SUCCESS = 0; 
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1; 
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2; 
	public static int VT_INFO_ERROR_NULL_VALUE = 3; 
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4; 
	public static int VT_INFO_ERROR_UNKNOWN = 5; 

	// Information request numbers of GetTTSInfo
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

	/**
	 * Numbering continues after VT_DB_BUILD_DATE, each pause kind taking a max, default and min
	 * triple.
	 */
	public static int VT_MAX_COMMA_PAUSE = 24; 
	public static int VT_DEF_COMMA_PAUSE = 25; 
	public static int VT_MIN_COMMA_PAUSE = 26; 
	public static int VT_MAX_SYMBOL_OPEN_PAUSE = 27; 
	public static int VT_DEF_SYMBOL_OPEN_PAUSE = 28; 
	public static int VT_MIN_SYMBOL_OPEN_PAUSE = 29; 
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE = 30; 
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE = 31; 
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE = 32; 

	// Error code of CheckLicense
	public static int VT_CHECKLICENSE_SUCCESS = 0; 
	/**
	 * Failures are negative, from -1 to -11, with 0 for success.
	 */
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

	///////////////////////////////////////////////////////////////////////
	/////////////////////////// Java Native 함수 //////////////////////////
	///////////////////////////////////////////////////////////////////////
	
	public static native int LOADTTS(String voiceToolPath,
			byte[] licenseKey);

	/**
	 * Takes the same arguments as LOADTTS.
	 */
	public static native int LOADTTSEXT(String voiceToolPath,
			byte[] licenseKey);

	public static native void UNLOADTTS();

	/**
	 * Dictionaries are addressed by slot number: the same userDictNum is later passed to
	 * UNLOADUserDict, and loading into an occupied slot has its own INDEX_BUSY code.
	 */
	public static native int LOADUserDict(int userDictNum, String userDictPath);

	public static native int UNLOADUserDict(int userDictNum);

	public static native void SetPitchSpeedVolumePause(int pitch_rel,
			int speed, int volume, int pause);

	public static native void SetEmphasisFactor(int emphasis_factor);

	public static native void SetParenthesisCharNumber(
			int parentheses_charaters_to_read);

	public static native void SetCommaPause(int commaWeight);

	public static native int CheckLicense(byte[] key);

	public static native String GetVersion();

	/**
	 * Takes the text twice, as a String and as the byte array in the last argument;
	 * TextToBufferEXT builds that array with textConvert.
	 */
	public static native byte[] TextToBuffer(int format, String input,
			int pitch_rel, int speed, int volume, int sentence_pause,
			int parenthsis_read_mode, int parenthesisPauseLevel,
			int parenthesisLeftIndex, byte[] utf_8);

	public static native byte[] TextToBufferHighlight(int format, String input,
			int pitch_rel, int speed, int volume, int sentence_pause,
			int parenthesisMode, int quotationMode, int quotationLeftIndex,
			byte[] utf_8);	

	public static native int TextToFile(int format, String input,
			String outputFilePath, int pitch_rel, int speed, int volume,
			int sentence_pause, int parenthesisMode, int quotationMode, byte[] utf_8);
	
	public static native int GetDBSize();

	/* in TextTobuffer and TextToBufferHighlight */
	public static native int TextToBufferRTN();

	/* in TextTobuffer and TextToBufferHighlight */
	public static native int TextToBufferHighlightRTN();

	public static native String GetTTSInfo(int VT_INFO_CONST);

	/**
	 * A single static value shared by all callers; no method in this class assigns it.
	 */
	public static String highlightMessage;

	/**
	 * Encodes text as ISO-8859-1, one byte per char: "Aé" gives the two bytes 0x41 and 0xE9, while
	 * a char outside that range, such as a Hangul syllable, becomes the single byte '?'.
	 */
	public static byte[] textConvert(String text) {
		byte[] value = null;
		try {
			value = text.getBytes("iso_8859-1");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null text throws NullPointerException, which the catch also takes, so null input
		// returns null after a printed stack trace instead of throwing.
		return value;
	}

	public static byte[] TextToBufferEXT(int format, String input,
			int pitch_rel, int speed, int volume, int sentence_pause,
			int parenthsis_read_mode, int parenthesisPauseLevel, int parenthesisLeftIndex) {
		// This -1 is passed as the ninth argument of TextToBuffer, the slot declared
		// parenthesisLeftIndex.
		int quotationMode = -1; /* disable (off) */
		// If conversion fails, the null result is handed on unchanged as the native call's byte
		// array.
		byte[] utf_8 = textConvert(input);
		return TextToBuffer(format, input, pitch_rel, speed, volume,
				sentence_pause, parenthsis_read_mode, parenthesisPauseLevel,
				quotationMode, utf_8);
	}

	public static byte[] TextToBufferHighlightEXT(int format, String input,
			int pitch_rel, int speed, int volume, int sentence_pause,
			int parenthesisMode, int quotationMode, int quotationLeftIndex) {
		// This -1 is passed as the ninth argument of TextToBufferHighlight, the slot declared
		// quotationLeftIndex.
		int parenthesisPreRead = -1; /* disable (off) */
		byte[] utf_8 = textConvert(input);
		return TextToBufferHighlight(format, input, pitch_rel, speed, volume,
				sentence_pause, parenthesisMode, quotationMode,
				parenthesisPreRead, utf_8);
	}

	public static int TextToFileEXT(int format, String input,
			String outputFilePath, int pitch_rel, int speed, int volume,
			int sentence_pause, int parenthesisMode, int quotationMode) {
		// This -1 is passed as the ninth argument of TextToFile, the slot declared quotationMode.
		int parenthesisPreRead = -1; /* disable (off) */
		byte[] utf_8 = textConvert(input);
		return TextToFile(format, input, outputFilePath, pitch_rel, speed,
				volume, sentence_pause, parenthesisMode, parenthesisPreRead,
				utf_8);
	}
}
