/*
 * Declares a Java front end to a native library that the class loads as soon as it is initialized.
 * It holds groups of int codes and static native entry points. The three EXT wrappers convert the
 * source text to cp936 bytes through textConvert, fix the text format at -1, and pass the String
 * and the bytes together to the matching native call. The class keeps no state of its own apart
 * from the public highlightMessage field.
 */
package kr.co.evvitia;

public class LIANG {
	public static String highlightMessage;

	static {
		// This runs once, when the class is first initialized, so it always runs before any native
		// method here can be called. If the library cannot be found, loadLibrary throws
		// UnsatisfiedLinkError and class initialization fails.
		System.loadLibrary("vt_liang_h16_8");
	}

	/**
	 * These codes are public static but not final, so they are not compile-time constants: they
	 * cannot be used as switch case labels, and callers must compare against them at run time.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0x00000000;
	public static int VT_TEXT_FMT_JEITA = 0x00000004;

	/**
	 * In this group 0 means success and positive values are errors, while the user dictionary,
	 * file and license groups below use negative values for errors.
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

	/**
	 * Here success is 1, not 0 as it is for the load group above, so a zero test cannot be used as
	 * a shared success check.
	 */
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
	 * The numbering skips 0x06, so the values cannot be treated as a dense range, and only the
	 * first four file formats have buffer counterparts.
	 */
	public static int VT_FILE_API_FMT_S16PCM = 0x00;
	public static int VT_FILE_API_FMT_ALAW = 0x01;
	public static int VT_FILE_API_FMT_MULAW = 0x02;
	public static int VT_FILE_API_FMT_DADPCM = 0x03;
	public static int VT_FILE_API_FMT_S16PCM_WAVE = 0x04;
	public static int VT_FILE_API_FMT_U08PCM_WAVE = 0x05;
	public static int VT_FILE_API_FMT_ALAW_WAVE = 0x07;
	public static int VT_FILE_API_FMT_MULAW_WAVE = 0x08;
	public static int VT_FILE_API_FMT_MULAW_AU = 0x09;

	public static int VT_BUFFER_API_FMT_S16PCM = 0x00;
	public static int VT_BUFFER_API_FMT_ALAW = 0x01;
	public static int VT_BUFFER_API_FMT_MULAW = 0x02;
	public static int VT_BUFFER_API_FMT_DADPCM = 0x03;

	/**
	 * A buffer call returns 0 or 1 when it has not failed and a negative number when it has.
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

	public static int VT_INFO_SUCCESS = 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
	public static int VT_INFO_ERROR_NULL_VALUE = 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	public static int VT_INFO_ERROR_UNKNOWN = 5;

	/**
	 * These request numbers run from 0 to 32 without gaps, and they fit the int request parameter
	 * that GetTTSInfo takes.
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

	/**
	 * The native methods below are bound by JNI naming to the library loaded in the static block,
	 * so renaming the class, the package or a method breaks that binding.
	 */
	public static native int LOADTTS(String lpszDBName, byte[] License);

	public static native int LOADTTSEXT(String lpszLibName, byte[] License);

	public static native int LOADUserDict(int iIndex, String lpszDBName);

	public static native void UNLOADTTS();

	public static native int UNLOADUserDict(int iIndex);

	public static native int TextToBufferRTN();

	public static native int TextToBufferHighlightRTN();

	public static native byte[] TextToBuffer(int iSpeaker, String lpszSource,
			int iPitchRate, int iSpeedRate, int iVolume, int iSentencePause,
			int iCommaPause, int iSymbolPause, int iTextFormat,
			byte[] szConvertedText);

	/**
	 * The source text reaches the native code twice, once as the String and once as the cp936
	 * bytes from textConvert. If the conversion fails, the byte argument is null.
	 */
	public static byte[] TextToBufferEXT(int iSpeaker, String lpszSource,
			int iPitchRate, int iSpeedRate, int iVolume, int iSentencePause,
			int iCommaPause, int iSymbolPause, int iSymbolClosePause) {

		// The value -1 is neither of the two VT_TEXT_FMT values, which are 0 and 4.
		int iTextFormat = -1;
		byte[] bytes = textConvert(lpszSource);

		byte[] audio = TextToBuffer(iSpeaker, lpszSource, iPitchRate,
				iSpeedRate, iVolume, iSentencePause, iCommaPause, iSymbolPause,
				iTextFormat, bytes);
		return audio;
	}

	public static native byte[] TextToBufferHighlight(int iSpeaker,
			String lpszSource, int iPitchRate, int iSpeedRate, int iVolume,
			int iSentencePause, int iCommaPause, int iSymbolPause,
			int iTextFormat, byte[] szConvertedText);

	public static byte[] TextToBufferHighlightEXT(int iSpeaker,
			String lpszSource, int iPitchRate, int iSpeedRate, int iVolume,
			int iSentencePause, int iCommaPause, int iSymbolPause,
			int iSymbolClosePause) {

		// The same -1 format is used as in TextToBufferEXT, so both buffer wrappers call the
		// native layer in the same way.
		int iTextFormat = -1;
		byte[] bytes = textConvert(lpszSource);
		byte[] audio = TextToBufferHighlight(iSpeaker, lpszSource, iPitchRate,
				iSpeedRate, iVolume, iSentencePause, iCommaPause, iSymbolPause,
				iTextFormat, bytes);
		return audio;
	}
	public static native int TextToFile(int iSpeaker,String lpszSource,String lpszFileName,
			int iPitchRate,int iSpeedRate,int iVolume,int iSentencePause,int iCommaPause,
			int iTextFormat,byte[]szConvertedText);
	
	/**
	 * This wrapper passes the integer status from the native TextToFile back to the caller
	 * unchanged.
	 */
	public static  int TextToFileEXT(int iSpeaker,String lpszSource,
			String lpszFileName,int iPitchRate,int iSpeedRate,int iVolume,
			int iSentencePause,int iCommaPause,int iSymbolPause){
		
		int iTextFormat = -1;
		byte[]bytes = textConvert(lpszSource);
		
		int RtnValue = TextToFile(iSpeaker, lpszSource, lpszFileName,iPitchRate, iSpeedRate, iVolume, iSentencePause, iCommaPause, iTextFormat, bytes);
		return RtnValue;
		
	}


	/**
	 * The method never throws. It returns null when Text is null (the NullPointerException is
	 * caught) and when the charset is unsupported (UnsupportedEncodingException), printing the
	 * stack trace in either case.
	 */
	public static byte[] textConvert(String Text) {
		byte[] Tmp = null;
		try {
			// In Java, cp936 names the GBK encoding, which uses one byte for each ASCII character
			// and two bytes for each Chinese character. For example, "A中" becomes three bytes.
			Tmp = Text.getBytes("cp936");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Tmp;
	}

	public static native void SetPitchSpeedVolumePause(int iPitchRate,
			int iSpeedRate, int iVolume, int iSentencePause);

	public static native void SetCommaPause(int iCommaPause);

	public static native void SetEmphasisFactor(int iFactor);

	public static native void SetParenthesisCharNumber(int iNumber);

	public static native String GetVersion();

	/**
	 * The request argument is an int, and the VT_BUILD_DATE to VT_MIN_SYMBOL_CLOSE_PAUSE series
	 * supplies ints from 0 to 32.
	 */
	public static native String GetTTSInfo(int iRequest);

	public static native int GetDBSize();

	/**
	 * The result is an int, and the VT_CHECKLICENSE group defines 0 for success and -1 to -11 for
	 * errors.
	 */
	public static native int CheckLicense(byte[] License);
}
