package kr.co.evvitia;

/**
 * Static JNI wrapper around the native TTS engine with no instance state. Every code below is a
 * plain public static int rather than a compile-time constant. It holds its value only after the
 * static block has run, and any code could reassign it.
 */
public class JULIE {
	/**
	 * Being static, one value is shared by every caller and every thread rather than kept per
	 * call.
	 */
	public static String highlightMessage;

		/*================================================*
		 *  Constants                                     *
		 *================================================*/

	/*  Character encoding define  */
	static public int VT_TEXT_FMT_PLAIN_TEXT;   // 일반 text
	static public int VT_TEXT_FMT_JEITA;        // JEITA code가 포함된 text

	/*  Result code define for LOADTTS */
	static public int VT_LOADTTS_SUCCESS;             // 성공
	static public int VT_LOADTTS_ERROR_CONFLICT_DBPATH;   // 자동합성 엔진과 다른 path의 DB가 설정됨(-r, -path)
	static public int VT_LOADTTS_ERROR_TTS_STRUCTURE;     // 내부 TTS structure 생성 불가
	static public int VT_LOADTTS_ERROR_TAGGER;            // 내부 tagger
	static public int VT_LOADTTS_ERROR_BREAK_INDEX;       // 운율정보 DB
	static public int VT_LOADTTS_ERROR_TPP_DICT;          // 내부 TPP
	static public int VT_LOADTTS_ERROR_TABLE;             // 자동합성 table
	static public int VT_LOADTTS_ERROR_UNIT_INDEX;        // 음편 Index
	static public int VT_LOADTTS_ERROR_PROSODY_DB;        // 운율정보 DB
	static public int VT_LOADTTS_ERROR_PCM_DB;            // 자동합성 PCM DB
	static public int VT_LOADTTS_ERROR_PM_DB;             // 자동합성 PM DB
	static public int VT_LOADTTS_ERROR_UNKNOWN;           // 정의되지 않은 Load 실패

	/*  Result code define for LOADUserDict */
	static public int VT_LOAD_USERDICT_SUCCESS;               // 성공
	static public int VT_LOAD_USERDICT_ERROR_INVALID_INDEX;   // dictIndex값이 유효 범위가 아님
	static public int VT_LOAD_USERDICT_ERROR_INDEX_BUSY;      // dictIndex가 이미 loading된 dictionary의 것임
	static public int VT_LOAD_USERDICT_ERROR_LOAD_FAIL;       // dicInfo struct에 dic file이름이 없거나 file open 실패
	static public int VT_LOAD_USERDICT_ERROR_UNKNOWN;         // 정의되지 않은 Load 실패

	/*  Result code define for UNLOADUserDict */
	static public int VT_UNLOAD_USERDICT_SUCCESS;             // 성공
	static public int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX;    // 입력한 dictInfo pointer가 NULL임
	static public int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX; // 범위 밖의 값
	static public int VT_UNLOAD_USERDICT_ERROR_UNKNOWN;       // 정의되지 않은 Unload 실패

	/*  Result code define for SynthFileAPI */
	static public int VT_FILE_API_SUCCESS;                 // 성공
	static public int VT_FILE_API_ERROR_INVALID_FORMAT;    // waveFormat 값이 비정상
	static public int VT_FILE_API_ERROR_CREATE_THREAD;     // file save 제한값만큼 동시수행되고 있음
	static public int VT_FILE_API_ERROR_NULL_TEXT;         //00 check로  text의 끝을 확인했으나 존재하지 않음(비정상)
	static public int VT_FILE_API_ERROR_EMPTY_TEXT;        // text 내부가 비어있음
	static public int VT_FILE_API_ERROR_DB_NOT_LOADED;     // DB 탑재가 안됨 에러
	static public int VT_FILE_API_ERROR_OUT_FILE_OPEN;     // out file open error
	static public int VT_FILE_API_ERROR_UNKNOWN;           // 정의되지 않은 TTS변환 실패

	/*  Audio Format Type Define for File API */
	static public int VT_FILE_API_FMT_S16PCM;         // 16bit magnitude화된 pcm 데이터
	static public int VT_FILE_API_FMT_ALAW;           // A-law 로 companding된 recipcm 데이터
	static public int VT_FILE_API_FMT_MULAW;          // mu-law 로 companding된 recipcm 데이터
	static public int VT_FILE_API_FMT_DADPCM;         // ADPCM 으로 companding된 recipcm 데이터
	static public int VT_FILE_API_FMT_S16PCM_WAVE;    // 16bits magnitude화된 wave 데이터
	static public int VT_FILE_API_FMT_U08PCM_WAVE;    // 8bits pcm로 companding된 wave 데이터
	static public int VT_FILE_API_FMT_ALAW_WAVE;      // a-law로 companding된 wave 데이터
	static public int VT_FILE_API_FMT_MULAW_WAVE;     // mu-law로 companding된 wave 데이터
	static public int VT_FILE_API_FMT_MULAW_AU;       // mu-law로 companding된 au 데이터

	/*  Audio Format Type Define for Buffer API   */
	static public int VT_BUFFER_API_FMT_S16PCM;    // 16bits magnitude화된 pcm 데이터
	static public int VT_BUFFER_API_FMT_ALAW;      // a-law로 companding된 recipcm 데이터
	static public int VT_BUFFER_API_FMT_MULAW;     // mu-law로 companding된 recipcm 데이터
	static public int VT_BUFFER_API_FMT_DADPCM;    // ADPCM으로 companding된 recipcm 데이터

	/*  Result code define for InitSynthThreadPool */
	static public int VT_BUFFER_API_PROCESSING;   // 정상적으로 음성합성중
	static public int VT_BUFFER_API_DONE;         // 정상적으로 음성합성 완료

	/*  Result code define for SynthThreadPool */
	static public int VT_BUFFER_API_ERROR_INVALID_FORMAT;          // waveFormat 값이 비정상
	static public int VT_BUFFER_API_ERROR_CREATE_THREAD;           // thread가 모자란 경우
	static public int VT_BUFFER_API_ERROR_NULL_TEXT;               // 00 check로  text의 끝을 확인했으나 존재하지 않음(비정상)
	static public int VT_BUFFER_API_ERROR_EMPTY_TEXT;              // text 내부가 비어있음
	static public int VT_BUFFER_API_ERROR_NULL_BUFFER;             // buffer가 NULL
	static public int VT_BUFFER_API_ERROR_DB_NOT_LOADED;           // DB 탑재가 안됨 에러
	static public int VT_BUFFER_API_ERROR_THREAD_BUSY;             // thread 점유되어 있음
	static public int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION;      // 비정상적인 경우
	static public int VT_BUFFER_API_ERROR_UNKNOWN;                 // 정의되지 않은 TTS변환 실패

	/*  Result code define for GetTTSInfo */
	static public int VT_INFO_SUCCESS;                   // 성공
	static public int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST;  // 알 수 없는 요구사항
	static public int VT_INFO_ERROR_INVALID_REQUEST;        // 알 수 없는 메시지
	static public int VT_INFO_ERROR_NULL_VALUE;             // 알 수 없는 값
	static public int VT_INFO_ERROR_SHORT_LENGTH_VALUE;     // lengthOfValue값이 너무 짧음
	static public int VT_INFO_ERROR_UNKNOWN;                // 정의되지 않은 정보요청 실패

	/*  Request code define for GetTTSInfo */
	static public int VT_BUILD_DATE;              // build날짜
	static public int VT_VERIFY_CODE;             // 개정번호
	static public int VT_MAX_CHANNEL;             // 사용가능한 채널 수
	static public int VT_DB_DIRECTORY;            // DB의 경로
	static public int VT_LOAD_SUCCESS_CODE;       // DB탑재 결과
	static public int VT_MAX_SPEAKER;             // 사용가능한 화자수
	static public int VT_DEF_SPEAKER;             // 기본화자
	static public int VT_CODEPAGE;                // 지원하는 codepage
	static public int VT_DB_ACCESS_MODE;          // Process or Server mode 운영여부 확인
	static public int VT_FIXED_POINT_SUPPORT;     // 엔진의 Fixed / Float version 상태확인
	static public int VT_SAMPLING_FREQUENCY;      // 엔진에서 사용하는 PCM Sampling Frequency
	static public int VT_MAX_PITCH_RATE;          // 엔진에서 지원하는 Pitch Rate의 최대치
	static public int VT_DEF_PITCH_RATE;          // 엔진에서 지원하는 Pitch Rate의 기본 설정치
	static public int VT_MIN_PITCH_RATE;          // 엔진에서 지원하는 Pitch Rate의 최소치
	static public int VT_MAX_SPEED_RATE;          // 엔진에서 지원하는 Speed Rate의 최대치
	static public int VT_DEF_SPEED_RATE;          // 엔진에서 지원하는 Speed Rate의 기본 설정치
	static public int VT_MIN_SPEED_RATE;          // 엔진에서 지원하는 Speed Rate의 최소치
	static public int VT_MAX_VOLUME;              // 엔진에서 지원하는 Volume의 최대치
	static public int VT_DEF_VOLUME;              // 엔진에서 지원하는 Volume의 기본 설정치
	static public int VT_MIN_VOLUME;              // 엔진에서 지원하는 Volume의 최소치
	static public int VT_MAX_SENT_PAUSE;          // 엔진에서 지원하는 SentPause의 최대치
	static public int VT_DEF_SENT_PAUSE;          // 엔진에서 지원하는 SentPause의 기본 설정치
	static public int VT_MIN_SENT_PAUSE;          // 엔진에서 지원하는 SentPause의 최소치
	static public int VT_DB_BUILD_DATE;           // DB (Resource) 가 build / update 된 날짜
	static public int VT_MAX_COMMA_PAUSE;         // 엔진에서 지원하는 CommaPause의 최대치
	static public int VT_DEF_COMMA_PAUSE;         // 엔진에서 지원하는 CommaPause의 기본 설정치
	static public int VT_MIN_COMMA_PAUSE;         // 엔진에서 지원하는 CommaPause의 최소치
	static public int VT_MAX_SYMBOL_OPEN_PAUSE;   // 엔진에서 지원하는 SymbolOpenPause의 최대치
	static public int VT_DEF_SYMBOL_OPEN_PAUSE;   // 엔진에서 지원하는 SymbolOpenPause의 기본 설정치
	static public int VT_MIN_SYMBOL_OPEN_PAUSE;   // 엔진에서 지원하는 SymbolOpenPause의 최소치
	static public int VT_MAX_SYMBOL_CLOSE_PAUSE;  // 엔진에서 지원하는 SymbolClosePause의 최대치
	static public int VT_DEF_SYMBOL_CLOSE_PAUSE;  // 엔진에서 지원하는 SymbolClosePause의 기본 설정치
	static public int VT_MIN_SYMBOL_CLOSE_PAUSE;  // 엔진에서 지원하는 SymbolClosePause의 최소치

	/*  Result code define for CheckLicense */
	static public int VT_CHECKLICENSE_SUCCESS;             // 정상적임 라이선스 임
	static public int VT_CHECKLICENSE_ERROR_NOTEXIST;       // 등록된 라이선스가 없음
	static public int VT_CHECKLICENSE_ERROR_INVALIDFORMAT;  // 라이선스 파일의 형식이 유효하지 않음
	static public int VT_CHECKLICENSE_ERROR_EXPIREDATE;     // 라이선스 파일의 유효기간이 만료됨
	static public int VT_CHECKLICENSE_ERROR_HOSTID;         // 시스템과 라이선스가 일치하지 않음
	static public int VT_CHECKLICENSE_ERROR_OS;             // OS와 라이선스가 일치하지 않음
	static public int VT_CHECKLICENSE_ERROR_LANG;           // 언어설정과 라이선스가 일치하지 않음
	static public int VT_CHECKLICENSE_ERROR_SPEAKER;        // 화자수와 라이선스가 일치하지 않음
	static public int VT_CHECKLICENSE_ERROR_VERSION;        // 버전과 라이선스가 일치하지 않음
	static public int VT_CHECKLICENSE_ERROR_DBACCESS;       // DBACCESS와 라이선스가 일치하지 않음
	static public int VT_CHECKLICENSE_ERROR_SAMPLING;       // SAMPLING과 라이선스가 일치하지 않음
	static public int VT_CHECKLICENSE_ERROR_DBSIZE;         // DBSIZE와 라이선스가 일치하지 않음

		/*================================================*
		 *  Native JNI functions                          *
		 *================================================*/

	// code: charset을 iso-8859-1로 사용하기 위한 byte 형식 text
	public native static byte[] TextToBuffer(int voiceID, String text, int pitchLevel, int speedLevel, int volumeLevel, int shortpause, int midpause, int longpause, int textType, byte[] code);  // 입력한 text에 대해서 합성하여 음성신호를 반환함
	public native static byte[] TextToBufferHighlight(int voiceID, String text, int pitchLevel, int speedLevel, int volumeLevel, int shortpause, int midpause, int longpause, int textType, byte[] code);  // 입력한 text에 대해서 합성하여 음성신호를 반환함, highlightMessage에는 음성합성시 시간정보 포함
	public native static int TextToFile(int voiceID, String text, String fileName, int pitchLevel, int speedLevel, int volumeLevel, int shortpause, int midpause, int textType, byte[] code);  // 입력한 text에 대해서 합성하여 지정한 파일이름으로 저장함
	public native static int LOADTTS(String configPath, byte[] licensePath);  // License정보와 설정파일을 읽어서 기본설정에 적용하고 DB를 탑재함
	public native static int LOADTTSEXT(String configPath, byte[] licensePath);  // License정보와 설정파일을 읽어서 기본설정에 적용하고 DB를 탑재함
	public native static int LOADUserDict(int dicIndex, String dicPath); // 사용자사전을 탑재함
	public native static int UNLOADUserDict(int dicIndex);  // 사용자사전 모두를 해제함
	public native static void UNLOADTTS();  // DB와 관련 내부구조체를 모두 해제함
	public native static String GetVersion();  // JULIE 엔진의 Version을 String 형식으로 반환함
	public native static void SetPitchSpeedVolumePause(int pitchRate, int speedRate, int volume, int pause); // 합성시 사용할 pitch, speed, volume, pause를 설정함
	public native static void SetEmphasisFactor(int level); // 강조 운율의 정도를 세부 설정함
	public native static void SetCommaPause(int pause); // 콤마에 대한 휴지를 세부 설정함
	public native static void SetParenthesisCharNumber(int charNum);  // 괄호안의 글자수에 따른 삽입구로 판단할 글자수 설정함
	public native static int GetDBSize(); // JULIE 엔진의 DB 크기를 반환함
	public native static int TextToBufferHighlightRTN(); // 입력한 text에 대해서 합성되고 있는 상태를 반환함
	public native static int TextToBufferRTN(); // TextToBuffer 함수가 이미 구동중인지 아닌지의 상태를 반환함
	public native static int CheckLicense(byte[] licensePath);  // 입력된 license파일의 유효성을 판단하여 확인함
	public native static String GetTTSInfo(int request); // 엔진의 내부 정보를 얻어올수 있음
	
	public static byte[] TextToBufferEXT(int voiceID, String text, int pitchLevel, int speedLevel, int volumeLevel, int shortpause, int midpause, int longpause, int textType) {
		// The textType argument is never forwarded and -1 is always passed in its place. The text
		// goes to the native call twice, as the String and as the textConvert bytes in code.
		byte[] result = TextToBuffer(voiceID, text, pitchLevel, speedLevel, volumeLevel, shortpause, midpause, longpause, -1, textConvert(text));
		
		return result;
	}
	
	public static byte[] TextToBufferHighlightEXT(int voiceID, String text, int pitchLevel, int speedLevel, int volumeLevel, int shortpause, int midpause, int longpause, int textType) {
		// As in TextToBufferEXT, textType is dropped in favour of -1, and text is passed both as a
		// String and as ISO-8859-1 bytes.
		byte[] result = TextToBufferHighlight(voiceID, text, pitchLevel, speedLevel, volumeLevel, shortpause, midpause, longpause, -1, textConvert(text));

		return result;
	}
	
	public static int TextToFileEXT(int voiceID, String text, String fileName, int pitchLevel, int speedLevel, int volumeLevel, int shortpause, int midpause, int textType) {
		// TextToFile takes no long pause, so textType (again replaced by -1) follows midpause
		// directly; keep this argument order when editing the call.
		int result = TextToFile(voiceID, text, fileName, pitchLevel, speedLevel, volumeLevel, shortpause, midpause, -1, textConvert(text));

		return result;
	}
		
	/**
	 * Encodes one byte per character as ISO-8859-1. For example, "Aé" gives {0x41, 0xE9}, so the
	 * array length equals text.length() and characters beyond Latin-1 don't survive. A null text
	 * or an unsupported charset name is caught here: the stack trace is printed and null is
	 * returned instead of throwing.
	 */
	public static byte[] textConvert(String text){
		byte speechLength[] = null;
		 
		try {
			speechLength = text.getBytes("iso_8859-1");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return speechLength;
	}

	static {
		// The library loads before any constant is assigned, so even reading a result code
		// triggers this load. If it throws, class initialisation fails and every later use of
		// JULIE fails too, constants included.
		System.loadLibrary("vt_julie_h16_8"); // load native library
		VT_TEXT_FMT_PLAIN_TEXT                =  0;
		VT_TEXT_FMT_JEITA                     =  4;
		VT_LOADTTS_SUCCESS                    =  0;
		VT_LOADTTS_ERROR_CONFLICT_DBPATH      =  1;
		VT_LOADTTS_ERROR_TTS_STRUCTURE        =  2;
		VT_LOADTTS_ERROR_TAGGER               =  3;
		VT_LOADTTS_ERROR_BREAK_INDEX          =  4;
		VT_LOADTTS_ERROR_TPP_DICT             =  5;
		VT_LOADTTS_ERROR_TABLE                =  6;
		VT_LOADTTS_ERROR_UNIT_INDEX           =  7;
		VT_LOADTTS_ERROR_PROSODY_DB           =  8;
		VT_LOADTTS_ERROR_PCM_DB               =  9;
		VT_LOADTTS_ERROR_PM_DB                = 10;
		VT_LOADTTS_ERROR_UNKNOWN              = 11;
		// The dictionary and file-API families use 1 for success and negatives for errors. LOADTTS
		// is the reverse: 0 is success and errors are positive. Check a result only against the
		// codes of its own family.
		VT_LOAD_USERDICT_SUCCESS              =  1;
		VT_LOAD_USERDICT_ERROR_INVALID_INDEX  = -1;
		VT_LOAD_USERDICT_ERROR_INDEX_BUSY     = -2;
		VT_LOAD_USERDICT_ERROR_LOAD_FAIL      = -3;
		VT_LOAD_USERDICT_ERROR_UNKNOWN        = -4;
		VT_UNLOAD_USERDICT_SUCCESS            =  1;
		VT_UNLOAD_USERDICT_ERROR_NULL_INDEX   = -1;
		VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX= -2;
		VT_UNLOAD_USERDICT_ERROR_UNKNOWN      = -3;
		VT_FILE_API_SUCCESS                   =  1;
		VT_FILE_API_ERROR_INVALID_FORMAT      = -1;
		VT_FILE_API_ERROR_CREATE_THREAD       = -2;
		VT_FILE_API_ERROR_NULL_TEXT           = -3;
		VT_FILE_API_ERROR_EMPTY_TEXT          = -4;
		VT_FILE_API_ERROR_DB_NOT_LOADED       = -5;
		VT_FILE_API_ERROR_OUT_FILE_OPEN       = -6;
		VT_FILE_API_ERROR_UNKNOWN             = -7;
		// Numbers repeat across families: 0 is also the plain-text format, LOADTTS success and a
		// buffer format. A bare int means nothing without knowing which call produced it.
		VT_FILE_API_FMT_S16PCM                =  0;
		VT_FILE_API_FMT_ALAW                  =  1;
		VT_FILE_API_FMT_MULAW                 =  2;
		VT_FILE_API_FMT_DADPCM                =  3;
		VT_FILE_API_FMT_S16PCM_WAVE           =  4;
		VT_FILE_API_FMT_U08PCM_WAVE           =  5;
		// Format code 6 is not assigned to any file format.
		VT_FILE_API_FMT_ALAW_WAVE             =  7;
		VT_FILE_API_FMT_MULAW_WAVE            =  8;
		VT_FILE_API_FMT_MULAW_AU              =  9;
		VT_BUFFER_API_FMT_S16PCM              =  0;
		VT_BUFFER_API_FMT_ALAW                =  1;
		VT_BUFFER_API_FMT_MULAW               =  2;
		VT_BUFFER_API_FMT_DADPCM              =  3;
		// For the buffer API, both 0 (still processing) and 1 (done) are non-error results; only
		// negatives are errors.
		VT_BUFFER_API_PROCESSING              =  0;
		VT_BUFFER_API_DONE                    =  1;
		VT_BUFFER_API_ERROR_INVALID_FORMAT    = -1;
		VT_BUFFER_API_ERROR_CREATE_THREAD     = -2;
		VT_BUFFER_API_ERROR_NULL_TEXT         = -3;
		VT_BUFFER_API_ERROR_EMPTY_TEXT        = -4;
		VT_BUFFER_API_ERROR_NULL_BUFFER       = -5;
		VT_BUFFER_API_ERROR_DB_NOT_LOADED     = -6;
		VT_BUFFER_API_ERROR_THREAD_BUSY       = -7;
		VT_BUFFER_API_ERROR_ABNORMAL_CONDITION= -8;
		VT_BUFFER_API_ERROR_UNKNOWN           = -9;
		VT_INFO_SUCCESS                       =  0;
		VT_INFO_ERROR_NOT_SUPPORTED_REQUEST   =  1;
		VT_INFO_ERROR_INVALID_REQUEST         =  2;
		VT_INFO_ERROR_NULL_VALUE              =  3;
		VT_INFO_ERROR_SHORT_LENGTH_VALUE      =  4;
		VT_INFO_ERROR_UNKNOWN                 =  5;
		// Request codes for GetTTSInfo run contiguously from 0 to 32.
		VT_BUILD_DATE                         =  0;
		VT_VERIFY_CODE                        =  1;
		VT_MAX_CHANNEL                        =  2;
		VT_DB_DIRECTORY                       =  3;
		VT_LOAD_SUCCESS_CODE                  =  4;
		VT_MAX_SPEAKER                        =  5;
		VT_DEF_SPEAKER                        =  6;
		VT_CODEPAGE                           =  7;
		VT_DB_ACCESS_MODE                     =  8;
		VT_FIXED_POINT_SUPPORT                =  9;
		VT_SAMPLING_FREQUENCY                 = 10;
		VT_MAX_PITCH_RATE                     = 11;
		VT_DEF_PITCH_RATE                     = 12;
		VT_MIN_PITCH_RATE                     = 13;
		VT_MAX_SPEED_RATE                     = 14;
		VT_DEF_SPEED_RATE                     = 15;
		VT_MIN_SPEED_RATE                     = 16;
		VT_MAX_VOLUME                         = 17;
		VT_DEF_VOLUME                         = 18;
		VT_MIN_VOLUME                         = 19;
		VT_MAX_SENT_PAUSE                     = 20;
		VT_DEF_SENT_PAUSE                     = 21;
		VT_MIN_SENT_PAUSE                     = 22;
		VT_DB_BUILD_DATE                      = 23;
		VT_MAX_COMMA_PAUSE                    = 24;
		VT_DEF_COMMA_PAUSE                    = 25;
		VT_MIN_COMMA_PAUSE                    = 26;
		VT_MAX_SYMBOL_OPEN_PAUSE              = 27;
		VT_DEF_SYMBOL_OPEN_PAUSE              = 28;
		VT_MIN_SYMBOL_OPEN_PAUSE              = 29;
		VT_MAX_SYMBOL_CLOSE_PAUSE             = 30;
		VT_DEF_SYMBOL_CLOSE_PAUSE             = 31;
		VT_MIN_SYMBOL_CLOSE_PAUSE             = 32;
		// CheckLicense uses 0 for a valid license and -1 to -11 for each kind of mismatch.
		VT_CHECKLICENSE_SUCCESS               =  0;
		VT_CHECKLICENSE_ERROR_NOTEXIST        = -1;
		VT_CHECKLICENSE_ERROR_INVALIDFORMAT   = -2;
		VT_CHECKLICENSE_ERROR_EXPIREDATE      = -3;
		VT_CHECKLICENSE_ERROR_HOSTID          = -4;
		VT_CHECKLICENSE_ERROR_OS              = -5;
		VT_CHECKLICENSE_ERROR_LANG            = -6;
		VT_CHECKLICENSE_ERROR_SPEAKER         = -7;
		VT_CHECKLICENSE_ERROR_VERSION         = -8;
		VT_CHECKLICENSE_ERROR_DBACCESS        = -9;
		VT_CHECKLICENSE_ERROR_SAMPLING        = -10;
		VT_CHECKLICENSE_ERROR_DBSIZE          = -11;
	}

}
