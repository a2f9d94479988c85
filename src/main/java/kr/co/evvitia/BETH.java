/*
 * Binds Java to a native text-to-speech library. When the class is first initialized it loads the
 * shared library, then exposes static native entry points for loading the engine, checking a
 * license, adjusting prosody settings, and turning text into a byte buffer or a file. Three Java
 * wrappers encode the text as ISO-8859-1 bytes through textConvert and pass those bytes as the
 * format argument, together with option -1. The rest of the class is int codes for the requests,
 * formats and return values that the native calls take or produce. Every member is static, so
 * callers use the class without creating instances.
 */
package kr.co.evvitia;

public class BETH{
	
	static{
		// The name is mapped to the platform's file name and looked up on java.library.path. If it
		// cannot be found, an UnsatisfiedLinkError stops class initialization, and any later use
		// of BETH fails with NoClassDefFoundError.
		System.loadLibrary("vt_beth_h16_8");
	}

	/*Highlight 처리 결과 메시지*/
    public static String highlightMessage;
    
	public native static byte[] TextToBufferHighlight(int speaker, String text, int fPitch, int fSpeed, int fVolume, int pause, int comma_pause, int parenthesisPause, int option, byte[] format);
	
	/* Text를 Buffer로 처리하여 반환한다. */
	public native static byte[] TextToBuffer(int speaker, String text, int fPitch, int fSpeed, int fVolume, int pause, int comma_pause, int parenthesisPause, int option, byte[] format);

	/* Text를 File로 처리한다. */	
	public native static int TextToFile(int speaker,String text,String file_name, int fPitch, int fSpeed, int fVolume, int pause, int comma_pause, int option, byte[] format);
	
	/* Buffer로 처리된 결과 데이터의 길이를 반환한다. */
	public native static int  TextToBufferRTN();
	
	/* Highlight처리된 Buffer로 처리된 결과 데이터의 길이를 반환한다. */
	public native static int  TextToBufferHighlightRTN();
	
	/* 현재 엔진의 라이브러리 버전을 문자열로 반환한다. */
	public native static String GetVersion();
	
	/* Buffer로 처리 할 때 text의 variation별 설정에 대한 옵션을 입력한다.(예약변수) */
	public native static void SetPitchSpeedVolumePause(int fPitch, int fSpeed, int fVolume, int pause);
	
	public native static void SetEmphasisFactor(int second);
	
	/*괄호발화 설정시 발화될 최대 글자 수 조정*/
	public native static void SetParenthesisCharNumber(int iCharNum);
	
	/* ',' 에 대한 Pause 설정 */
	public native static void SetCommaPause(int pause);

	/* 라이센스 파일의 내용를 검증한다. */
	public native static int CheckLicense(byte[] license_data);
	
	/* DB 크기를 리턴한다. */
	public native static int GetDBSize();
	
	/* 현재 엔진의 기능설정을 문자열로 반환한다. */
	public native static String GetTTSInfo(int request);
	
	/* 사용자 설정 사전을 로드한다.(예약변수) */
	public native static int LOADUserDict(int num, String xml_path);
	
	/* 사용자 설정 사전을 언로드한다.(예약변수) */
	public native static int UNLOADUserDict(int num);
	
	/*Text를 byte형태로 변환하여 option -1 로 TextToBufferHighlight 를 호출한다. */
	public static byte[] TextToBufferHighlightEXT(int speaker, String text, int fPitch, int fSpeed, int fVolume, int pause, int comma_pause, int parenthesisPause, int option){
		// Each char of text becomes exactly one byte, so format has the same length as text. For
		// example, "abc" gives 0x61 0x62 0x63, and any char above U+00FF becomes the byte for '?'.
		byte[] format = textConvert(text);
		// The text goes to the native call twice, once as the String and once as the converted
		// bytes. If textConvert returned null, the native side receives a null format.
		return TextToBufferHighlight(speaker, text, fPitch, fSpeed, fVolume, pause, comma_pause, parenthesisPause, -1, format);
	}
	
	/*Text를 byte형태로 변환하여 option -1 로 TextToBuffer 를 호출한다. */
	public static byte[] TextToBufferEXT(int speaker, String text, int fPitch, int fSpeed, int fVolume, int pause, int comma_pause, int parenthesisPause, int option){
		// The encoding rule is the same as in TextToBufferHighlightEXT: one byte per char, and
		// chars outside Latin-1 are replaced by '?'.
		byte[] format = textConvert(text);
		return TextToBuffer(speaker, text, fPitch, fSpeed, fVolume, pause, comma_pause, parenthesisPause, -1, format);
	}
	
	/*Text를 byte형태로 변환하여 option -1 로 TextToFile 을 호출한다. */
	public static int TextToFileEXT(int speaker, String text,String file_name, int fPitch, int fSpeed, int fVolume, int pause, int comma_pause, int parenthesisPause){
		byte[] format = textConvert(text);
		// TextToFile has no parenthesis-pause parameter, so the call carries only the other
		// settings along with -1 and the encoded bytes.
		return TextToFile(speaker, text, file_name, fPitch, fSpeed, fVolume, pause, comma_pause, -1, format);
	}

	/*TTS 엔진을 로드한다. */
	public native static int LOADTTS(String path, byte[] key);

	public native static int LOADTTSEXT(String rsc_dir, byte[] format);

	/*TTS 엔진을 종료한다. */
	public  native static void UNLOADTTS();
	
	/*Text를 byte형태로 변환해준다.*/
	public static byte[] textConvert(String value){
		// Starting at null means every failure path returns null instead of throwing to the
		// caller.
		byte[] temp_bytes = null;
		try{
			// "iso_8859-1" is a case-insensitive alias of the standard ISO-8859-1 charset.
			// getBytes replaces characters that cannot be encoded rather than throwing.
			temp_bytes = value.getBytes("iso_8859-1");
		}
		catch(Exception e){
			// This catch covers both an unsupported charset name and the NullPointerException
			// raised when value is null. In either case only a stack trace is printed.
			e.printStackTrace();
		}
		return temp_bytes;
	}



	/*LOADTTS 함수 호출에 대한 리턴값*/
	public static int VT_LOADTTS_SUCCESS = 0;
	/**
	 * Here 0 means success and the failure codes are positive, from 1 to 11. Treat any nonzero
	 * LOADTTS result as a failure.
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
	/**
	 * The user-dictionary calls use 1 for success and negative values for errors, unlike LOADTTS
	 * where success is 0. Always compare a result against the constants of its own group.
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
	 * The file calls also report success as 1 and errors as negatives, from -1 to -7.
	 */
	public static int VT_FILE_API_SUCCESS = 1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;
	public static int VT_FILE_API_ERROR_NULL_TEXT = -3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
	public static int VT_FILE_API_ERROR_UNKNOWN = -7;
	/*VT_TextToFile_Format 파라메터 값*/
	public static int VT_FILE_API_FMT_S16PCM = 0;
	/**
	 * No file format code is defined for the value 6.
	 */
	public static int VT_FILE_API_FMT_ALAW = 1;
	public static int VT_FILE_API_FMT_MULAW = 2;
	public static int VT_FILE_API_FMT_DADPCM = 3;
	public static int VT_FILE_API_FMT_S16PCM_WAVE = 4;
	public static int VT_FILE_API_FMT_U08PCM_WAVE = 5;
	public static int VT_FILE_API_FMT_ALAW_WAVE = 7;
	public static int VT_FILE_API_FMT_MULAW_WAVE = 8;
	public static int VT_FILE_API_FMT_MULAW_AU = 9;
	/*TextToBuffer 함수 호출에 대한 형식 파라매터 값*/
	public static int VT_BUFFER_API_FMT_S16PCM = 0;
	/**
	 * The buffer format codes reuse the same values, 0 to 3, as the first four file format codes.
	 */
	public static int VT_BUFFER_API_FMT_ALAW = 1;
	public static int VT_BUFFER_API_FMT_MULAW = 2;
	public static int VT_BUFFER_API_FMT_DADPCM = 3;
	/*TextToBuffer 함수 호출에 대한 리턴값*/
	public static int VT_BUFFER_API_PROCESSING = 0;
	/**
	 * PROCESSING (0) and DONE (1) are the only non-negative buffer results; every error is
	 * negative, from -1 to -9.
	 */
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
	 * Info results use 0 for success and positive values from 1 to 5 for errors.
	 */
	public static int VT_INFO_SUCCESS = 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
	public static int VT_INFO_ERROR_NULL_VALUE = 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	public static int VT_INFO_ERROR_UNKNOWN = 5;
	/*GetTTSInfo 카테고리*/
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
	 * License checks return 0 when the check passes and a negative code, from -1 to -11, for each
	 * kind of mismatch.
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


	/*텍스트 형식 타입*/
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
	/**
	 * Only the values 0 and 4 are defined as text format codes.
	 */
	public static int VT_TEXT_FMT_JEITA = 4;
}
