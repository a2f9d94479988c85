package kr.co.evvitia;

/**
 * Static JNI binding to the native library loaded below. The int constants are plain mutable
 * static fields, not compile-time constants; they are set once during class initialization, and
 * nothing here stops later code from reassigning them.
 */
public class HUI
{
	public static String highlightMessage;

	// Text format
	public static int VT_TEXT_FMT_PLAIN_TEXT;
	public static int VT_TEXT_FMT_JEITA;

	// LOADTTS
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
	
	// LOAD UserDict
	public static int VT_LOAD_USERDICT_SUCCESS;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN;
	
	// UNLOADUserDict
	public static int VT_UNLOAD_USERDICT_SUCCESS;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN;
	
	// API using the file
	public static int VT_FILE_API_SUCCESS;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT;
	public static int VT_FILE_API_ERROR_CREATE_THREAD;
	public static int VT_FILE_API_ERROR_NULL_TEXT;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN;
	public static int VT_FILE_API_ERROR_UNKNOWN;

	// Output format for file API
	public static int VT_FILE_API_FMT_S16PCM;		// 16bits signed PCM
	public static int VT_FILE_API_FMT_ALAW;		// a-law
	public static int VT_FILE_API_FMT_MULAW;		// mu-law
	public static int VT_FILE_API_FMT_DADPCM;		// DVI ADPCM
	public static int VT_FILE_API_FMT_S16PCM_WAVE;	// 16bits signed PCM (Wave)
	public static int VT_FILE_API_FMT_U08PCM_WAVE;	// 8bits unsigned PCM (Wave)
	public static int VT_FILE_API_FMT_ALAW_WAVE;	// a-law (Wave)
	public static int VT_FILE_API_FMT_MULAW_WAVE;	// mu-law (Wave)
	public static int VT_FILE_API_FMT_MULAW_AU;	// mu-law (AU)

	// API using buffer, Output Format
	public static int VT_BUFFER_API_FMT_S16PCM;	// 16bits signed PCM
	public static int VT_BUFFER_API_FMT_ALAW;		// a-law
	public static int VT_BUFFER_API_FMT_MULAW;		// mu-law
	public static int VT_BUFFER_API_FMT_DADPCM;	// DVI ADPCM

	// API using buffer, Processing status
	public static int VT_BUFFER_API_PROCESSING;
	public static int VT_BUFFER_API_DONE;
	// API using buffer, Error Codes
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT;
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD;
	public static int VT_BUFFER_API_ERROR_NULL_TEXT;
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT;
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER;
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED;
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY;
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION;
	public static int VT_BUFFER_API_ERROR_UNKNOWN;
	
	// 텍스트를 cp936 바이트로 변환, 실패 시 null
	public static byte[] textConvert(String text){
		// Stays null whenever conversion throws. This covers a null text, since its
		// NullPointerException is caught, and a JVM without a cp936 charset. Callers get null
		// rather than an exception.
		byte[] data = null;
		try
		{
			 data=text.getBytes("cp936");
		}
		catch(Exception e)
		{
			// The failure is only printed to standard error, not rethrown.
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Assigns fields declared both above and below this block, which Java permits. Fields declared
	 * below it must keep no initializer: an initializer there runs after this block and would
	 * overwrite the value set here.
	 */
	static 
	{ 
		// The library loads before any constant is set. If it cannot be found, the
		// UnsatisfiedLinkError fails class initialization, and every later use of HUI throws
		// NoClassDefFoundError.
		System.loadLibrary("vt_hui_h16_8"); 
		VT_TEXT_FMT_PLAIN_TEXT = 0;
		VT_TEXT_FMT_JEITA = 4;
		// Each API group has its own convention. LOADTTS, GetTTSInfo and CheckLicense use 0 for
		// success, while user dictionary and file APIs use 1 for success and negatives for errors.
		// Compare a result only with the constants of the API that returned it.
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
		// No file format constant takes the value 6.
		VT_FILE_API_FMT_ALAW_WAVE = 7;
		VT_FILE_API_FMT_MULAW_WAVE = 8;
		VT_FILE_API_FMT_MULAW_AU = 9;
		// The buffer formats share the values 0 to 3 with the raw file formats.
		VT_BUFFER_API_FMT_S16PCM = 0;
		VT_BUFFER_API_FMT_ALAW = 1;
		VT_BUFFER_API_FMT_MULAW = 2;
		VT_BUFFER_API_FMT_DADPCM = 3;
		// Status values: 0 while processing and 1 when done, alongside the negative buffer error
		// codes below.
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
		// Request keys for GetTTSInfo, numbered 0 to 32 in declaration order.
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
	};
	
	// *******************************************
	// ******** GetTTSInfo() 요청 값 정의 ********
	// *******************************************
	public static int VT_BUILD_DATE;              // HUI 빌드 날짜
	public static int VT_VERIFY_CODE;             // 라이선스 인증 정보
	public static int VT_MAX_CHANNEL;             // 지원되는 최대 채널 수
	public static int VT_DB_DIRECTORY;            // 로딩된 TTS 데이터의 경로
	public static int VT_LOAD_SUCCESS_CODE;       // LOADTTS() 의 반환 코드 값
	public static int VT_MAX_SPEAKER;       
	public static int VT_DEF_SPEAKER;   
	public static int VT_CODEPAGE;                // 지원되는 코드 페이지 정보
	public static int VT_DB_ACCESS_MODE;          // 데이터 접근 모드
	public static int VT_FIXED_POINT_SUPPORT;     // 고정소수점(Fixed point) 지원여부
	public static int VT_SAMPLING_FREQUENCY;      // 합성 음성의 샘플링 주파수
	public static int VT_MAX_PITCH_RATE;          // Pitch Rate 의 최대 값
	public static int VT_DEF_PITCH_RATE;          // Pitch Rate 의 기본값
	public static int VT_MIN_PITCH_RATE;          // Pitch Rate 의 최소 값
	public static int VT_MAX_SPEED_RATE;          // Speed Rate 의 최대 값
	public static int VT_DEF_SPEED_RATE;          // Speed Rate 의 기본값
	public static int VT_MIN_SPEED_RATE;          // Speed Rate 의 최소 값
	public static int VT_MAX_VOLUME;              // Volume 의 최대 값
	public static int VT_DEF_VOLUME;              // Volume 의 기본값
	public static int VT_MIN_VOLUME;              // Volume 의 최소 값
	public static int VT_MAX_SENT_PAUSE;          // Pause sentence 의 최대 값(Pause)
	public static int VT_DEF_SENT_PAUSE;          // Pause sentence 의 기본값(Pause)
	public static int VT_MIN_SENT_PAUSE;          // Pause sentence 의 최소 값(Pause)
	public static int VT_DB_BUILD_DATE;           // TTS Data 의 빌드 날짜
	public static int VT_MAX_COMMA_PAUSE;         // 콤마 쉼 최대값
	public static int VT_DEF_COMMA_PAUSE;         // 콤마 쉼 기본값
	public static int VT_MIN_COMMA_PAUSE;         // 콤마 쉼 최소값
	public static int VT_MAX_SYMBOL_OPEN_PAUSE;   // 괄호 열기 최대 값
	public static int VT_DEF_SYMBOL_OPEN_PAUSE;   // 괄호 열기 기본 값
	public static int VT_MIN_SYMBOL_OPEN_PAUSE;   // 괄호 열기 최소 값
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE;  // 괄호 닫기 최대  값
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE;  // 괄호 닫기 기본 값
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE;  // 괄호 닫기 최소 값
	
	// SUCCESS
	public static int VT_INFO_SUCCESS;               
	
	// ERROR
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST;
	public static int VT_INFO_ERROR_INVALID_REQUEST;
	public static int VT_INFO_ERROR_NULL_VALUE;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE;
	public static int VT_INFO_ERROR_UNKNOWN;              
	
	// CheckLicense() 반환 값 정의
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
	
//function	
	//Get TTS Informations
	public static native String GetTTSInfo(int info);
	public static native int GetDBSize();
	/**
	 * Returns a VT_LOAD_USERDICT code, where 1 is success.
	 */
	public static native int LOADUserDict(int DictIndex, String DictPath);
	public static native int UNLOADUserDict(int DictIndex);
	
	// 피치, 속도, 볼륨, 쉼, 강조 설정 
	public static native void SetPitchSpeedVolumePause(int iPitchRate, int iSpeedRate, int iVolume, int iSentPauseRate);	
	public static native void SetEmphasisFactor(int iEmphasisFactor);
	public static native void SetCommaPause(int iCommaPauseRate);
	public static native void SetParenthesisCharNumber(int iMaxChar);
	
	// 엔진 버전 정보
	public static native String GetVersion();
	// 엔진 데이터 로딩
	public static native int LOADTTS(String DBDirectory, byte[] serialNumber);		
	public static native int LOADTTSEXT(String DBDirectory, byte[] serialNumber);	 
	// 엔진 데이터 해제
	public static native void UNLOADTTS();
	
	// 라이선스 확인
	public static native int CheckLicense(byte licenseKey[]);

	// 텍스트를 음성 파일로 변환 합니다.
	public static native int TextToFile(int iSpeaker, String szText, String szFileName, int iPitchRate, int iSpeedRate, int iVolume, int iSpecialPauseRate, int iCommaPauseRate, int iFormat, byte[] byText);
    
	// 텍스트를 음성 버퍼로 변환 한다.
	public static native byte[] TextToBuffer(int iSpeaker, String szText, int iPitchRate, int iSpeedRate, int iVolume, int iSpecialPauseRate, int iCommaPauseRate, int iFormat, int iInText, byte[] byText);
	public static native byte[] TextToBufferHighlight(int iSpeaker, String szSentence, int iPitchRate, int iSpeedRate, int iVolume, int 
			iSpecialPauseRate,	int iCommaPauseRate,	int iFormat,	int iInText,	byte[] byText);
	
	// TextToBuffer 의 처리 상태 반환
	public static native int TextToBufferRTN();
	// TextToBufferHighlight 의 처리 상태 반환
	public static native int TextToBufferHighlightRTN();
	
	/**
	 * Passes the text twice, as a Java string and as its cp936 bytes from textConvert. The byte
	 * argument is null whenever that conversion failed.
	 */
	public static byte[] TextToBufferEXT(int speaker, String text,int pitchRate,int speedRate,int volume,int sentPauseRate,int commaPauseRate,int symbolOpenPause,int symbolClosePause){
		// 텍스트를 cp936 바이트로 함께 전달
		byte[] data = textConvert(text);
		
		return TextToBuffer(speaker, text,pitchRate,speedRate,volume,sentPauseRate,commaPauseRate,symbolOpenPause,-1,data);
	}
	
	/**
	 * Uses the same conversion as TextToBufferEXT but calls the highlight variant, whose state is
	 * read with TextToBufferHighlightRTN.
	 */
	public static byte[] TextToBufferHighlightEXT(int speaker, String text,int pitchRate,int speedRate,int volume,int sentPauseRate,int commaPauseRate,int symbolOpenPause,int symbolClosePause){
		// Text to Buffer 하이라이트, 텍스트를 cp936 바이트로 함께 전달
		byte[] data = textConvert(text);
		
		return TextToBufferHighlight(speaker, text,pitchRate,speedRate,volume,sentPauseRate,commaPauseRate,symbolOpenPause,-1,data);
		
	}

	/**
	 * Returns the TextToFile code, to be compared with the VT_FILE_API constants, where 1 is
	 * success. As with the buffer variants, the byte argument is null if cp936 conversion failed.
	 */
	public static int TextToFileEXT(int speaker, String text, String savePath,int pitchRate,int speedRate,int volume,int sentPauseRate,int commaPauseRate,int symbolOpenPause){
		// Text to File, 텍스트를 cp936 바이트로 함께 전달
		byte[] data = textConvert(text);
		
		return TextToFile(speaker,text,savePath,pitchRate,speedRate,volume,sentPauseRate,commaPauseRate,-1,data);
	}
	
}
