/*
 * Java binding to a native text-to-speech library, loaded by name when the class is first
 * initialized. The static block assigns integer codes for text formats, return statuses, output
 * formats, information request kinds and license check results. Static native methods cover
 * database loading, license checks, synthesis to a byte buffer or a file, user dictionaries and
 * tuning settings. Three wrappers encode the text to windows-1252 bytes with textConvert and pass
 * both the String and those bytes to a native synthesis call. All members are static, so callers
 * use the class without creating an instance.
 */
package kr.co.evvitia;

// TTS 엔진 API 정의
public class FRANCISCO {
	public static String highlightMessage;
	/**
	 * The two text format codes are 0 and 4, not consecutive. None of these fields is final: they
	 * get their values in the static block, and any code can reassign them and change what callers
	 * pass to the native methods.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT;
	public static int VT_TEXT_FMT_JEITA;
	/**
	 * LOADTTS results use 0 for success and 1 through 11 for failures. The user dictionary and
	 * file API groups below use 1 for success and negative numbers for errors, so compare each
	 * result with its own group's named constant rather than testing for zero or sign.
	 */
	public static int VT_LOADTTS_SUCCESS;
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH;
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE;
	public static int VT_LOADTTS_ERROR_TAGGER;
	public static int VT_LOADTTS_ERROR_BREAK_INDEX;
	public static int VT_LOADTTS_ERROR_TPP_DICT;
	public static int VT_LOADTTS_ERROR_TABLE;
	public static int VT_LOADTTS_ERROR_UNIT_INDEX;
	public static int VT_LOADTTS_ERROR_PROSODY_DB;
	public static int VT_LOADTTS_ERROR_PCM_DB;
	public static int VT_LOADTTS_ERROR_PM_DB;
	public static int VT_LOADTTS_ERROR_UNKNOWN;
	/**
	 * User dictionary load results are 1 for success and -1 to -4 for errors.
	 */
	public static int VT_LOAD_USERDICT_SUCCESS;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN;
	/**
	 * Unload results follow the same pattern: 1 for success, -1 to -3 for errors.
	 */
	public static int VT_UNLOAD_USERDICT_SUCCESS;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN;
	/**
	 * File synthesis results are 1 for success and -1 to -7 for errors.
	 */
	public static int VT_FILE_API_SUCCESS;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT;
	public static int VT_FILE_API_ERROR_CREATE_THREAD;
	public static int VT_FILE_API_ERROR_NULL_TEXT;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN;
	public static int VT_FILE_API_ERROR_UNKNOWN;
	/**
	 * File output format codes run 0 to 5, then 7 to 9; no field here is assigned 6.
	 */
	public static int VT_FILE_API_FMT_S16PCM;
	public static int VT_FILE_API_FMT_ALAW;
	public static int VT_FILE_API_FMT_MULAW;
	public static int VT_FILE_API_FMT_DADPCM;
	public static int VT_FILE_API_FMT_S16PCM_WAVE;
	public static int VT_FILE_API_FMT_U08PCM_WAVE;
	public static int VT_FILE_API_FMT_ALAW_WAVE;
	public static int VT_FILE_API_FMT_MULAW_WAVE;
	public static int VT_FILE_API_FMT_MULAW_AU;
	/**
	 * The buffer format codes 0 to 3 have the same numbers as the first four file format codes.
	 */
	public static int VT_BUFFER_API_FMT_S16PCM;
	public static int VT_BUFFER_API_FMT_ALAW;
	public static int VT_BUFFER_API_FMT_MULAW;
	public static int VT_BUFFER_API_FMT_DADPCM;
	/**
	 * In the buffer status group, 0 means processing and 1 means done, and errors run -1 to -9. A
	 * 0 here is not a failure, unlike a 0 from the file or dictionary groups.
	 */
	public static int VT_BUFFER_API_PROCESSING;
	public static int VT_BUFFER_API_DONE;
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT;
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD;
	public static int VT_BUFFER_API_ERROR_NULL_TEXT;
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT;
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER;
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED;
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY;
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION;
	public static int VT_BUFFER_API_ERROR_UNKNOWN;
	/**
	 * Information results are 0 for success and 1 to 5 for errors.
	 */
	public static int VT_INFO_SUCCESS;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST;
	public static int VT_INFO_ERROR_INVALID_REQUEST;
	public static int VT_INFO_ERROR_NULL_VALUE;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE;
	public static int VT_INFO_ERROR_UNKNOWN;
	/**
	 * These request kinds form the contiguous range 0 through 32, with a distinct value for each
	 * name.
	 */
	public static int VT_BUILD_DATE;
	public static int VT_VERIFY_CODE;
	public static int VT_MAX_CHANNEL;
	public static int VT_DB_DIRECTORY;
	public static int VT_LOAD_SUCCESS_CODE;
	public static int VT_MAX_SPEAKER;
	public static int VT_DEF_SPEAKER;
	public static int VT_CODEPAGE;
	public static int VT_DB_ACCESS_MODE;
	public static int VT_FIXED_POINT_SUPPORT;
	public static int VT_SAMPLING_FREQUENCY;
	public static int VT_MAX_PITCH_RATE;
	public static int VT_DEF_PITCH_RATE;
	public static int VT_MIN_PITCH_RATE;
	public static int VT_MAX_SPEED_RATE;
	public static int VT_DEF_SPEED_RATE;
	public static int VT_MIN_SPEED_RATE;
	public static int VT_MAX_VOLUME;
	public static int VT_DEF_VOLUME;
	public static int VT_MIN_VOLUME;
	public static int VT_MAX_SENT_PAUSE;
	public static int VT_DEF_SENT_PAUSE;
	public static int VT_MIN_SENT_PAUSE;
	public static int VT_DB_BUILD_DATE;
	public static int VT_MAX_COMMA_PAUSE;
	public static int VT_DEF_COMMA_PAUSE;
	public static int VT_MIN_COMMA_PAUSE;
	public static int VT_MAX_SYMBOL_OPEN_PAUSE;
	public static int VT_DEF_SYMBOL_OPEN_PAUSE;
	public static int VT_MIN_SYMBOL_OPEN_PAUSE;
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE;
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE;
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE;
	/**
	 * License check results are 0 for success and -1 to -11 for distinct failure causes.
	 */
	public static int VT_CHECKLICENSE_SUCCESS;
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST;
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT;
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE;  	
	public static int VT_CHECKLICENSE_ERROR_HOSTID;
	public static int VT_CHECKLICENSE_ERROR_OS;
	public static int VT_CHECKLICENSE_ERROR_LANG;
	public static int VT_CHECKLICENSE_ERROR_SPEAKER;
	public static int VT_CHECKLICENSE_ERROR_VERSION;
	public static int VT_CHECKLICENSE_ERROR_DBACCESS;
	public static int VT_CHECKLICENSE_ERROR_SAMPLING;
	public static int VT_CHECKLICENSE_ERROR_DBSIZE;
	
	static {
		// JNI Library load
		
		System.loadLibrary("vt_francisco_h16_8");
		// These assignments run only after the native library has loaded. If loading throws
		// UnsatisfiedLinkError, class initialization fails, none of these fields gets set, and any
		// later use of the class throws NoClassDefFoundError.
		VT_TEXT_FMT_PLAIN_TEXT = 0;
		VT_TEXT_FMT_JEITA = 4;
		VT_LOADTTS_SUCCESS = 0;
		VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;
		VT_LOADTTS_ERROR_TTS_STRUCTURE = 2;
		VT_LOADTTS_ERROR_TAGGER = 3;
		VT_LOADTTS_ERROR_BREAK_INDEX = 4;
		VT_LOADTTS_ERROR_TPP_DICT = 5;
		VT_LOADTTS_ERROR_TABLE = 6;
		VT_LOADTTS_ERROR_UNIT_INDEX = 7;
		VT_LOADTTS_ERROR_PROSODY_DB = 8;
		VT_LOADTTS_ERROR_PCM_DB = 9;
		VT_LOADTTS_ERROR_PM_DB = 10;
		VT_LOADTTS_ERROR_UNKNOWN = 11;
		VT_LOAD_USERDICT_SUCCESS = 1;
		VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
		VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;
		VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;
		VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;
		VT_UNLOAD_USERDICT_SUCCESS = 1;
		VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;
		VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
		VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;
		VT_FILE_API_SUCCESS = 1;
		VT_FILE_API_ERROR_INVALID_FORMAT = -1;
		VT_FILE_API_ERROR_CREATE_THREAD = -2;
		VT_FILE_API_ERROR_NULL_TEXT = -3;
		VT_FILE_API_ERROR_EMPTY_TEXT = -4;
		VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
		VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
		VT_FILE_API_ERROR_UNKNOWN = -7;
		VT_FILE_API_FMT_S16PCM = 0;
		VT_FILE_API_FMT_ALAW = 1;
		VT_FILE_API_FMT_MULAW = 2;
		VT_FILE_API_FMT_DADPCM = 3;
		VT_FILE_API_FMT_S16PCM_WAVE = 4;
		VT_FILE_API_FMT_U08PCM_WAVE = 5;
		VT_FILE_API_FMT_ALAW_WAVE = 7;
		VT_FILE_API_FMT_MULAW_WAVE = 8;
		VT_FILE_API_FMT_MULAW_AU = 9;
		VT_BUFFER_API_FMT_S16PCM = 0;
		VT_BUFFER_API_FMT_ALAW = 1;
		VT_BUFFER_API_FMT_MULAW = 2;
		VT_BUFFER_API_FMT_DADPCM = 3;
		VT_BUFFER_API_PROCESSING = 0;
		VT_BUFFER_API_DONE = 1;
		VT_BUFFER_API_ERROR_INVALID_FORMAT = -1;
		VT_BUFFER_API_ERROR_CREATE_THREAD = -2;
		VT_BUFFER_API_ERROR_NULL_TEXT = -3;
		VT_BUFFER_API_ERROR_EMPTY_TEXT = -4;
		VT_BUFFER_API_ERROR_NULL_BUFFER = -5;
		VT_BUFFER_API_ERROR_DB_NOT_LOADED = -6;
		VT_BUFFER_API_ERROR_THREAD_BUSY = -7;
		VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
		VT_BUFFER_API_ERROR_UNKNOWN = -9;
		VT_INFO_SUCCESS = 0;
		VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
		VT_INFO_ERROR_INVALID_REQUEST = 2;
		VT_INFO_ERROR_NULL_VALUE = 3;
		VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
		VT_INFO_ERROR_UNKNOWN = 5;
		VT_BUILD_DATE = 0;
		VT_VERIFY_CODE = 1;
		VT_MAX_CHANNEL = 2;
		VT_DB_DIRECTORY = 3;
		VT_LOAD_SUCCESS_CODE = 4;
		VT_MAX_SPEAKER = 5;
		VT_DEF_SPEAKER = 6;
		VT_CODEPAGE = 7;
		VT_DB_ACCESS_MODE = 8;
		VT_FIXED_POINT_SUPPORT = 9;
		VT_SAMPLING_FREQUENCY = 10;
		VT_MAX_PITCH_RATE = 11;
		VT_DEF_PITCH_RATE = 12;
		VT_MIN_PITCH_RATE = 13;
		VT_MAX_SPEED_RATE = 14;
		VT_DEF_SPEED_RATE = 15;
		VT_MIN_SPEED_RATE = 16;
		VT_MAX_VOLUME = 17;
		VT_DEF_VOLUME = 18;
		VT_MIN_VOLUME = 19;
		VT_MAX_SENT_PAUSE = 20;
		VT_DEF_SENT_PAUSE = 21;
		VT_MIN_SENT_PAUSE = 22;
		VT_DB_BUILD_DATE = 23;
		VT_MAX_COMMA_PAUSE = 24;
		VT_DEF_COMMA_PAUSE = 25;
		VT_MIN_COMMA_PAUSE = 26;
		VT_MAX_SYMBOL_OPEN_PAUSE = 27;
		VT_DEF_SYMBOL_OPEN_PAUSE = 28;
		VT_MIN_SYMBOL_OPEN_PAUSE = 29;
		VT_MAX_SYMBOL_CLOSE_PAUSE = 30;
		VT_DEF_SYMBOL_CLOSE_PAUSE = 31;
		VT_MIN_SYMBOL_CLOSE_PAUSE = 32;
		VT_CHECKLICENSE_SUCCESS = 0;
		VT_CHECKLICENSE_ERROR_NOTEXIST = -1;
		VT_CHECKLICENSE_ERROR_INVALIDFORMAT = -2;
		VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;
		VT_CHECKLICENSE_ERROR_HOSTID = -4;
		VT_CHECKLICENSE_ERROR_OS = -5;
		VT_CHECKLICENSE_ERROR_LANG = -6;
		VT_CHECKLICENSE_ERROR_SPEAKER = -7;
		VT_CHECKLICENSE_ERROR_VERSION = -8;
		VT_CHECKLICENSE_ERROR_DBACCESS = -9;
		VT_CHECKLICENSE_ERROR_SAMPLING = -10;
		VT_CHECKLICENSE_ERROR_DBSIZE = -11;
	}

	public FRANCISCO() {
	}

	// 엔진 및 DB 정보 요청
	public static native String GetTTSInfo(int kind);

	// 엔진 버전정보 요청
	public static native String GetVersion();

	// DB size 정보 요청
	public static native int GetDBSize();

	// DB Loading API(default link)
	public static native int LOADTTS(String path, byte data[]);

	// DB Loading API(extension option)
	public static native int LOADTTSEXT(String path, byte data[]);

	// DB Unloading API
	public static native void UNLOADTTS();

	// 라이센스 확인 API
	public static native int CheckLicense(byte license[]);

	// 음성합성 API(버퍼)
	// return : 음성 바이트코드
	public static native byte[] TextToBuffer(int encode, String low,
			int pitch, int speed, int volume, int spause, int cpause,
			int symbol, int dict, byte textBytes[]);

	// 결과값 조회
	public static native int TextToBufferRTN();

	// 음성합성 API(강조 - 하이라이트)
	// return : 음성 바이트코드
	public static native byte[] TextToBufferHighlight(int iEncode,
			String EmpInfo, int pitch, int speed, int volume, int spause,
			int cpause, int symbol, int dict, byte textBytes[]);

	// 결과값 조회
	public static native int TextToBufferHighlightRTN();

	// 음성합성 API(파일)
	public static native int TextToFile(int iEncode_Type, String pcText,
			String PMChar, int iSpdPitchNum, int iSpdSpeedNum, int iSpdVolNum,
			int iSpeakerNum, int iCodePage, int outFileFormat, byte textBytes[]);

	// 음성합성 API(버퍼) - 텍스트를 windows-1252 바이트로 변환해 함께 전달
	public static byte[] TextToBufferEXT(int iEncode_Type, String pcText,
			int iSpdPitchNum, int iSpdSpeedNum, int iSpdVolNum,
			int iSpeakerNum, int iCodePage, int iOutBuff_Format, int iOutLen) {
		// Forwards the arguments by position into TextToBuffer, with -1 in the dict slot and the
		// windows-1252 bytes of pcText last. If encoding fails or pcText is null, the bytes
		// argument is null. The returned array comes straight from the native call.
		return TextToBuffer(iEncode_Type, pcText, iSpdPitchNum, iSpdSpeedNum,
				iSpdVolNum, iSpeakerNum, iCodePage, iOutBuff_Format, -1,
				textConvert(pcText));
	}

	// 음성합성 API(버퍼) - 하이라이트, 텍스트를 windows-1252 바이트로 변환해 함께 전달
	public static byte[] TextToBufferHighlightEXT(int iEncode_Type,
			String pcText, int iSpdPitchNum, int iSpdSpeedNum, int iSpdVolNum,
			int iSpeakerNum, int iCodePage, int iOutBuff_Format, int iOutLen) {
		// Same forwarding as TextToBufferEXT, but into the highlight variant: -1 goes in the dict
		// position and the converted bytes go last.
		return TextToBufferHighlight(iEncode_Type, pcText, iSpdPitchNum,
				iSpdSpeedNum, iSpdVolNum, iSpeakerNum, iCodePage,
				iOutBuff_Format, -1, textConvert(pcText));
	}

	// 음성합성 API(파일) - 텍스트를 windows-1252 바이트로 변환해 함께 전달
	public static int TextToFileEXT(int iEncode_Type, String pcText,
			String PMChar, int iSpdPitchNum, int iSpdSpeedNum, int iSpdVolNum,
			int iSpeakerNum, int iCodePage, int outFileFormat) {
		// Returns the native int status unchanged, so compare it with the VT_FILE_API_* codes. The
		// call passes -1 in the position just before the converted text bytes.
		return TextToFile(iEncode_Type, pcText, PMChar, iSpdPitchNum,
				iSpdSpeedNum, iSpdVolNum, iSpeakerNum, iCodePage,
				-1, textConvert(pcText));
	}

	// 사용자 사전 Loading API
	public static native int LOADUserDict(int index, String file_name);

	// 사용자 사전 Unloading API
	public static native int UNLOADUserDict(int index);

	// 강조 표현의 강조되는 크기 설정
	public static native void SetEmphasisFactor(int factor);

	// 괄호 문자 수 설정
	public static native void SetParenthesisCharNumber(int iLen);

	// 쉼표에 대한 쉼구간 설정
	public static native void SetCommaPause(int CPause);

	// 피치, 스피드, 음량, 문장쉼 동적 설정
	public static native void SetPitchSpeedVolumePause(int iPitch, int iSpeed,
			int iVolume, int iPause);

	/**
	 * Encodes text as windows-1252, one byte per character. Characters the charset can map take
	 * their single-byte value: "Aé" gives 0x41 0xE9. Characters it cannot map, such as Hangul,
	 * become the charset's replacement byte '?', so "A한" gives 0x41 0x3F.
	 */
	public static byte[] textConvert(String pcText) {
		byte bytes[];
		String result = null;
		bytes = null;
		try {
			result = pcText;
			// encoding 변경
			bytes = result.getBytes("windows-1252");
		} catch (Exception exception) {
			// The failure is only printed. bytes stays null, and the caller receives null instead
			// of an exception.
			exception.printStackTrace();
		}
		// The result is null in every failure path, and the EXT wrappers pass that null on to the
		// native call unchecked.
		return bytes;
	}

}
