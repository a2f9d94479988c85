/*
 * Exposes a native text-to-speech engine, loaded when the class initializes, as static native
 * methods, plus integer codes for their results and options. Loaded data and voice settings live
 * inside the native library, so every caller of these statics shares them. The buffer and file
 * result codes include a database-not-loaded error, so data loading has to come before synthesis.
 * Three EXT wrappers take the same text as a String, encode it to MS949 bytes, and pass both to
 * the matching native call.
 */
package kr.co.evvitia;

public class CHORONG {
	static {
		// Runs once, when the class is first used. If the library can't be found, an
		// UnsatisfiedLinkError is thrown here and none of the native methods below can be called.
		System.loadLibrary("vt_chorong_h16_8");
	}
	public static String highlightMessage;

	/**
	 * These codes are public static but not final, so any caller could reassign them for every
	 * user of the class; they are meant to be read only.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
	public static int VT_TEXT_FMT_JEITA = 4;
					
	/**
	 * In this group success is 0 and each error is positive. The user-dictionary and file groups
	 * below use 1 for success and negative errors, so results must be compared against the named
	 * code, never tested by sign.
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
	 * Format number 6 is not defined in this list.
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
	 * Buffer results split into two status values, 0 and 1, and negative values, each of which is
	 * a distinct error.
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
	 * Request identifiers are numbered consecutively from 0 to 32.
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
	 * Here 0 is success and -1 through -11 are each a distinct failure.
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
	
	public static native int LOADTTS(String TTSDataDir, byte[] LicenseKey); // TTSDataDir:DB TTSDataDir LicenseKey:key
	public static native int LOADTTSEXT(String config, byte[] LicenseKey);

	public native static void UNLOADTTS();
	public native static void SetPitchSpeedVolumePause(int pitch, int speed,	int volume, int pause);
	public native static void SetCommaPause(int pause);
	public native static void SetEmphasisFactor(int emphasis);
	public native static void SetParenthesisCharNumber(int spacecount);
	public native static String GetVersion();// 버젼정보

	public native static byte[] TextToBuffer(int SPK,// SPK: 생성음 화자 번호
			String strConverted,
			int Start, int End, int nLen, int nPitch, int nSpeed, int BitMode, int nMode, byte[] Print);
	public native static byte[] TextToBufferHighlight(int SPK, String strConverted, int Start,
			int End, int nLen, int nPitch, int nSpeed, int nSamplingMode, int nMode, byte[] Print);
	public native static int TextToFile(int SPK, String strConverted, String OutputFileName, int Start,
			int End, int nPitch, int nSpeed, int pitch, int nWAVMode, byte[] Print);
	public native static int TextToBufferRTN(); // 변환작업상태의 리턴
	public native static int TextToBufferHighlightRTN(); // 하이라이트 함수에서 변환작업상태의 리턴
	public native static int LOADUserDict(int index, String UserDictPath);// dictionary path
	public native static int GetDBSize();// db size를 리턴
	public native static String GetTTSInfo(int cmd);// TTS 라이브러리 정보 로딩
	public native static int UNLOADUserDict(int pdctidx); // 인덱스 유저사전 해제
	public native static int CheckLicense(byte[] licence); // 라이선스 체크

	// 텍스트를 MS949 바이트로 변환, 실패 시 null
	public static byte[] textConvert(String text) {
		// Stays null when encoding fails, and that null is what the method returns.
		byte[] bytes;
		try {
			// MS949 is the Windows Korean code page. A null text throws NullPointerException
			// inside the try and is caught, so null input returns null, as does a runtime without
			// this charset. The stack trace is printed in both cases.
			bytes = text.getBytes("MS949");
		} catch (Exception e) {
			e.printStackTrace();
			bytes = null;
		}
		return bytes;
	}


	/**
	 * <b>설명</b>: TextToBuffer의 확장함수
	 * (마지막 인자는 사용되지 않으며, 텍스트는 textConvert로 변환하여 전달)
	 */
	public static byte[] TextToBufferEXT(int SPK, String strConverted, int Start, int End, int nLen,
			int nPitch, int nSpeed, int BitMode, int nMode) {
		// The caller's nMode is not forwarded; -1 fills the nMode slot instead. Print receives the
		// MS949 bytes of the same text, which are null if encoding failed. For example,
		// TextToBufferEXT(0, "안녕", 0, 0, 0, 100, 100, 0, 5) calls TextToBuffer(0, "안녕", 0, 0, 0,
		// 100, 100, 0, -1, bytes of "안녕").
		return TextToBuffer(SPK, strConverted, Start, End, nLen, nPitch, nSpeed, BitMode, -1, textConvert(strConverted));
	}

	/**
	 * <b>설명</b>: TextToBufferHighlight의 확장함수
	 * (마지막 인자는 사용되지 않으며, 텍스트는 textConvert로 변환하여 전달)
	 */
	public static byte[] TextToBufferHighlightEXT(int SPK, String strConverted, int Start, int End,
			int nLen, int nPitch, int nSpeed, int nSamplingMode, int nMode) {
		// Same pattern: nSamplingMode passes through, the caller's nMode is replaced by -1, and
		// the MS949 bytes of strConverted go into Print.
		return TextToBufferHighlight(SPK, strConverted, Start, End, nLen, nPitch, nSpeed, nSamplingMode,
				-1, textConvert(strConverted));
	}

	/**
	 * <b>설명</b>: TextToFile의 확장함수
	 * (마지막 인자는 사용되지 않으며, 텍스트는 textConvert로 변환하여 전달)
	 */
	public static int TextToFileEXT(int SPK, String strConverted, String OutputFileName, int Start,
			int End, int nPitch, int nSpeed, int pitch, int nWAVMode) {
		// Here -1 takes the nWAVMode slot and the caller's nWAVMode is not passed on. The pitch
		// argument goes into the eighth slot, and Print gets the MS949 bytes, null if encoding
		// failed.
		return TextToFile(SPK, strConverted, OutputFileName, Start, End, nPitch, nSpeed, pitch, -1, textConvert(strConverted));
	}
}
