/*
 * Exposes a native text-to-speech engine to Java through static JNI methods and collects the
 * integer codes those methods return or accept. A static initializer loads the native library when
 * the class is first initialized. The EXT helpers wrap the buffer and file synthesis calls: they
 * encode the text with textConvert, pass those bytes as the index buffer and fix nFunction at -1.
 * The public int groups hold success and error codes for loading, user dictionaries, licence
 * checks, info queries and the file and buffer APIs, plus format and info-request ids.
 */
package kr.co.evvitia;

public class JUNWOO {

	static {
		// Runs once, on first use of the class; if the library cannot be found, class
		// initialization fails with UnsatisfiedLinkError, and no method or field of this class can
		// be used after that.
		System.loadLibrary("vt_junwoo_h16_8"); // JNI wrapper
	}
	
	/**
	 * Native methods have no Java body; their int results come straight from the library and can
	 * be compared with the code groups below, such as CheckLicense against the VT_CHECKLICENSE
	 * values.
	 */
	public static native int CheckLicense(byte[] _LICENSE);
	public static native int LOADTTS(String strDBDir, byte[] _LICENSE);
	public static native String GetVersion();
	public static native String GetTTSInfo(int infoid);
	public static native int GetDBSize();	
	public static native void UNLOADTTS();		
		
	/**
	 * The index argument selects a user dictionary slot; the load codes tell an invalid index (-1)
	 * apart from a busy one (-2).
	 */
	public static native int LOADUserDict(int index, String dictFileName);
	public static native int UNLOADUserDict(int index);
	
	public static native void SetEmphasisFactor(int factor);
	public static native void SetParenthesisCharNumber(int number);

	public static native void SetPitchSpeedVolumePause(int nPitchLevel, int nSpeedLevel, int nVolumeLevel, int nSentencePause);
	public static native void SetCommaPause(int nCommaPause);
	
	/**
	 * Takes the text twice, as a String and as szIndexBuf bytes; the EXT wrappers build szIndexBuf
	 * from the same strText, so both describe one text.
	 */
	public static native byte[] TextToBuffer(int nSpkNum, String strText, int nPitchLevel, int nSpeedLevel, int nVolumeLevel, int nSentencePause, int nCommaPause, int nParenthesisPause, int nFunction, byte[] szIndexBuf);
	public static native byte[] TextToBufferHighlight(int nSpkNum, String strText, int nPitchLevel, int nSpeedLevel, int nVolumeLevel, int nSentencePause, int nCommaPause, int nParenthesisPause, int nFunction, byte[] szIndexBuf);
	public static native int TextToFile(int nSpkNum, String strText, String szOutPCMFileName, int nPitchLevel, int nSpeedLevel, int nVolumeLevel, int nSentencePause, int nCommaPause, int nFunction, byte[] szIndexBuf);
	
	public static native int LOADTTSEXT(String strDBDir, byte[] _LICENSE);
	public static native int TextToBufferRTN();
	public static native int TextToBufferHighlightRTN();
	
	/**
	 * Forwards every argument unchanged except nFunction, which becomes -1, and adds the MS949
	 * bytes of strText as szIndexBuf; if encoding fails, null is passed for that buffer.
	 */
	public static byte[] TextToBufferEXT(int nSpkNum, String strText, int nPitchLevel, int nSpeedLevel, int nVolumeLevel, int nSentencePause, int nCommaPause, int nParenthesisPause, int nFunction) {
		return JUNWOO.TextToBuffer(nSpkNum, strText, nPitchLevel, nSpeedLevel, nVolumeLevel, nSentencePause, nCommaPause, nParenthesisPause, -1, textConvert(strText));
	}
	
	/**
	 * Works like TextToBufferEXT, but calls the highlight variant with the same argument handling.
	 */
	public static byte[] TextToBufferHighlightEXT(int nSpkNum, String strText, int nPitchLevel, int nSpeedLevel, int nVolumeLevel, int nSentencePause, int nCommaPause, int nParenthesisPause, int nFunction) {
		return JUNWOO.TextToBufferHighlight(nSpkNum, strText, nPitchLevel, nSpeedLevel, nVolumeLevel, nSentencePause, nCommaPause, nParenthesisPause, -1, textConvert(strText));
	}
	
	/**
	 * File counterpart of the buffer wrappers; the int it returns is meant to be checked against
	 * the VT_FILE_API codes.
	 */
	public static int TextToFileEXT(int nSpkNum, String strText, String szOutPCMFileName, int nPitchLevel, int nSpeedLevel, int nVolumeLevel, int nSentencePause, int nCommaPause, int nFunction) {
		return JUNWOO.TextToFile(nSpkNum, strText, szOutPCMFileName, nPitchLevel, nSpeedLevel, nVolumeLevel, nSentencePause, nCommaPause, -1, textConvert(strText));
	}
	
	/**
	 * Encodes with the Korean MS949 code page, where ASCII characters take one byte and Hangul
	 * syllables two, so "가A" yields three bytes. Any exception, including a NullPointerException
	 * for null text, is printed and swallowed, and null is returned.
	 */
	public static byte[] textConvert(String strText){
		
		byte[] szIndexBuf=null;
		
		try{
			szIndexBuf = strText.getBytes("MS949");
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		return szIndexBuf;
	}
	
	/**
	 * One static field shared by every caller and thread in the JVM; nothing in this class assigns
	 * it.
	 */
	public static String highlightMessage;
	
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
	public static int VT_TEXT_FMT_JEITA = 4;
	
	/**
	 * Load codes for LOADTTS and LOADTTSEXT: 0 means success and each positive value marks a
	 * failure.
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
	 * User-dictionary codes use the opposite rule from the load codes: success is 1 and failures
	 * are negative, so a zero test does not detect success here.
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
	
	/**
	 * File API results follow the same rule: 1 is success and negatives are errors.
	 */
	public static int VT_FILE_API_SUCCESS = 1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;
	public static int VT_FILE_API_ERROR_NULL_TEXT = -3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
	public static int VT_FILE_API_ERROR_UNKNOWN = -7;
	
	/**
	 * Output format ids for file synthesis; ids 0 to 3 match the buffer format ids below.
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
	
	public static int VT_BUFFER_API_FMT_S16PCM = 0;
	public static int VT_BUFFER_API_FMT_ALAW = 1;
	public static int VT_BUFFER_API_FMT_MULAW = 2;
	public static int VT_BUFFER_API_FMT_DADPCM = 3;
	
	/**
	 * Buffer API status: both 0 (processing) and 1 (done) are non-errors, so only negative values
	 * mean failure.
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
	 * Info query results go back to 0 for success, with positive values as errors.
	 */
	public static int VT_INFO_SUCCESS = 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
	public static int VT_INFO_ERROR_NULL_VALUE = 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	public static int VT_INFO_ERROR_UNKNOWN = 5;
	
	/**
	 * Request ids for the infoid of GetTTSInfo, from 0 to 32; the MAX, DEF and MIN triples ask for
	 * the range and default of pitch, speed, volume and each pause.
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
	 * Licence check codes: 0 is success and -1 through -11 each name a failure.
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
	 
}
