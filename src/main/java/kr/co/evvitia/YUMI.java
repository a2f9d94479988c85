package kr.co.evvitia;

/**
 * Every member is static, so engine state is shared across the whole process. The VT_ codes are
 * public and non-final: assigning one changes what every caller compares against, while the native
 * values stay the same.
 */
public class YUMI {

	//--------------------------[ 초기화 함수 ]---------------------------------

	public static native int LOADTTS(String FilePath,byte[] buffer);  //음성계수 객체의 생성 및 DB로드

	public static native int LOADTTSEXT(String FilePath,byte[] buffer);  //음성계수 객체의 생성 및 DB로드

	//--------------------------[ 해제 함수 ]---------------------------------

	public static native void UNLOADTTS();  //음성계수 객체의 제거

	//--------------------------[ 라이선스 관련 함수 ]------------------------

	public static native int CheckLicense(byte[] file);  //라이선스 체크

	//--------------------------[ 사용자사전 로드/언로드 함수 ]-----------------

	public static native int LOADUserDict(int index,String dictfile);  //사용자 사전 로드

	public static native int UNLOADUserDict(int index);  //사용자 사전 언로드

	//----------------------[ 음성계수 및 DB 정보 관련 함수 ]------------------

	public static native String GetVersion();  //음성계수 버전정보 읽어오기

	public static native int GetDBSize();  //DB 크기 읽어오기

	public static native String GetTTSInfo(int Request);  //DB정보 읽어오기

	//---------------------------[ 버퍼 출력 ] ---------------------------------
	//텍스트를 입력 받아 합성된 음성 데이터를 버퍼에 넣어 출력하는 함수

	public static native byte[] TextToBuffer(int TextFormat,  String Text, int Speaker, int PitchLevel, int SpeedLevel, int VolumeLevel, int SentenceEndPauseLevel, int CommaPauseLevel, int mode, byte[] buffer_in);

	public static native byte[] TextToBufferHighlight(int TextFormat,  String Text, int Speaker, int PitchLevel, int SpeedLevel, int VolumeLevel, int SentenceEndPauseLevel, int CommaPauseLevel, int mode, byte[] buffer_in);
	//---------------------------[ 파일 출력 ] ---------------------------------
	//텍스트를 입력 받아 합성된 음성 데이터를 파일에 넣어 출력하는 함수

	public static native int TextToFile(int TextFormat, String Text, String OutputFileName, int Speaker, int PitchLevel, int SpeedLevel, int VolumeLevel, int SentenceEndPauseLevel, int mode, byte[] buffer_in);
	//--------------------------[ 비동기식 함수 반환값 ]------------------------//

	public static native int TextToBufferRTN();  //TextToBuffer 함수의 처리 상태

	/**
	 * Both status calls return one of the VT_BUFFER_API_ codes. VT_BUFFER_API_PROCESSING means the
	 * conversion has not finished yet.
	 */
	public static native int TextToBufferHighlightRTN();  //TextToBufferHighlight 함수의 처리 상태

	//--------------------------[ DB별 음성국가어 설정 함수 ]------------------

	public static native void SetEmphasisFactor(int factor);  //강조지시자 설정

	public static native void SetParenthesisCharNumber(int num);  //괄호치환문자 설정

	public static native void SetCommaPause(int level); //쉼표 쉼길이 설정

	//---------------------------[ 운율 설정 함수 ]---------------//

	public static native void SetPitchSpeedVolumePause(int PitchLevel, int SpeedLevel, int VolumeLevel, int SentenceEndPauseLevel);

    //-------------------------------------------------------------------//

	// 문자열 변환을 위해 정의된 함수
	public static byte[] textConvert(String Text)
	{
		byte[] voiceTextAry = null;
		try{
			// The native calls receive the text twice: as the String and as these MS949 bytes. Any
			// exception, including a NullPointerException from a null Text, is caught here, so
			// callers get null back instead of an exception.
			voiceTextAry = Text.getBytes( "MS949" );
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
		return voiceTextAry;
	}


	//---------------------------[ 플레인 텍스트 to buffer ]------------------//
	public static byte[] TextToBufferEXT(int TextFormat,  String Text, int Speaker, int PitchLevel,
				 int SpeedLevel, int VolumeLevel, int SentenceEndPauseLevel, int CommaPauseLevel, int SymbolPauseLevel)
	{
		byte[] voiceTextAry = null;
		voiceTextAry = textConvert(Text);
		// This wrapper always passes -1 as mode, with the MS949 bytes from textConvert in
		// buffer_in. A null Text reaches the native call with a null buffer_in.
		return YUMI.TextToBuffer(TextFormat, Text, Speaker, PitchLevel,
				SpeedLevel, VolumeLevel, SentenceEndPauseLevel, CommaPauseLevel, -1, voiceTextAry);
	}

	//---------------------------[ 자막 to buffer ]------------------//
	public static byte[] TextToBufferHighlightEXT(int TextFormat, String Text, int Speaker, int PitchLevel,
				 int SpeedLevel, int VolumeLevel, int SentenceEndPauseLevel, int CommaPauseLevel, int SymbolPauseLevel)
	{
		byte[] voiceTextAry = null;
		voiceTextAry = textConvert(Text);
		return YUMI.TextToBufferHighlight(TextFormat, Text, Speaker, PitchLevel,
				SpeedLevel, VolumeLevel, SentenceEndPauseLevel, CommaPauseLevel, -1, voiceTextAry);
	}

	//---------------------------[ File export ]------------------//
	public static int TextToFileEXT(int TextFormat,  String Text, String OutputFileName,
									int Speaker, int PitchLevel, int SpeedLevel, int VolumeLevel,
									int SentenceEndPauseLevel, int CommaPauseLevel)
	{
		byte[] voiceTextAry = null;
		voiceTextAry = textConvert(Text);
		// Works the same way as TextToBufferEXT, with mode -1 and the MS949 bytes. The result is
		// one of the VT_FILE_API_ codes, where 1 means success.
		return YUMI.TextToFile(TextFormat, Text, OutputFileName, Speaker, PitchLevel,
				SpeedLevel, VolumeLevel, SentenceEndPauseLevel, -1, voiceTextAry);
	}

	//--------------------------[ 변수 선언 ] ------------------------//

	// 자막 처리 변수
	public static String highlightMessage = null;

  //--------------------------[ TTS 식별자 ]----------------------------//

  public static int VT_TEXT_FMT_PLAIN_TEXT = 0;  //PLAIN TEXT
  public static int VT_TEXT_FMT_JEITA = 4;  //JEITA TEXT

  //--------------------------[ 음성계수 객체 생성 및 DB 로드 함수 반환값 ]-//

  public static int VT_LOADTTS_SUCCESS = 0;  //성공
  public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;  //DB Path 충돌
  public static int VT_LOADTTS_ERROR_TTS_STRUCTURE = 2;  //TTSStructure File Access 에러
  public static int VT_LOADTTS_ERROR_TAGGER = 3;  //Tagger Module 로드 에러
  public static int VT_LOADTTS_ERROR_BREAK_INDEX = 4;  //Break Index File Access 에러
  public static int VT_LOADTTS_ERROR_TPP_DICT = 5;  //TPP 사전 로드 에러
  public static int VT_LOADTTS_ERROR_TABLE = 6;  //Table File Access 에러
  public static int VT_LOADTTS_ERROR_UNIT_INDEX = 7;  //Unit Index File Access 에러
  public static int VT_LOADTTS_ERROR_PROSODY_DB = 8;  //Prosody DB File Access 에러
  public static int VT_LOADTTS_ERROR_PCM_DB = 9;  //PCM DB File Access 에러
  public static int VT_LOADTTS_ERROR_PM_DB = 10;  //PM DB File Access 에러
  public static int VT_LOADTTS_ERROR_UNKNOWN = 11;  //미지 에러

  //--------------------------[ 사용자 사전 로드 함수 반환값 ]----------------//

  public static int VT_LOAD_USERDICT_SUCCESS = 1;  //성공
  /**
   * Here success is 1 and errors are negative, unlike LOADTTS, where success is 0 and errors are
   * positive. Compare results against the named constant, not the sign.
   */
  public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;  //허가되지 않은 Index
  public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;  //사용되고 있는 Index
  public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;  //사전 파일에러
  public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;  //미지 에러

  //--------------------------[ 사용자 사전 언로드 함수 반환값 ]--------------//

  public static int VT_UNLOAD_USERDICT_SUCCESS = 1;  //성공
  /**
   * Unload reverses the meaning of -1 and -2 compared with load: -1 is an unused index here, while
   * on load it is an index that is not permitted.
   */
  public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;  //사용되지 않고 있는 Index
  public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;  //허가되지 않은 Index
  public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;  //미지 에러

  //--------------------------[ 파일출력 함수 반환값 ]------------------------//

  public static int VT_FILE_API_SUCCESS = 1;  //성공
  /**
   * The file API uses the same sign convention as the user dictionary calls, success 1 and errors
   * negative. Its error numbering differs from the buffer API from -5 onward.
   */
  public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;  //허가되지 않은 형식의 데이타 입력
  public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;  //변환 스레드 생성 실패
  public static int VT_FILE_API_ERROR_NULL_TEXT = -3;  //Null Text 입력
  public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;  //Zero-Length Text 입력
  public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;  //DB가 로드되지 않음
  public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;  //File I/O 에러
  public static int VT_FILE_API_ERROR_UNKNOWN = -7;  //미지 에러

  //--------------------------[ 파일 형식 ]----------------------------------//

  public static int VT_FILE_API_FMT_S16PCM = 0;  //Linear PCM
  public static int VT_FILE_API_FMT_ALAW = 1;  //a-law
  public static int VT_FILE_API_FMT_MULAW = 2;  //u-law
  public static int VT_FILE_API_FMT_DADPCM = 3;  //Delta ADPCM
  public static int VT_FILE_API_FMT_S16PCM_WAVE = 4;  //Linear PCM in RIFF Format
  public static int VT_FILE_API_FMT_U08PCM_WAVE = 5;  //8-Bit Linear PCM in RIFF Format
  /**
   * No file format is defined for the value 6.
   */
  public static int VT_FILE_API_FMT_ALAW_WAVE = 7;  //a-law in RIFF Format
  public static int VT_FILE_API_FMT_MULAW_WAVE = 8;  //u-law in RIFF Format
  public static int VT_FILE_API_FMT_MULAW_AU = 9;  //u-law in SUN Format

  //--------------------------[ 버퍼형식 ]----------------------------------//

  public static int VT_BUFFER_API_FMT_S16PCM = 0;  //Linear PCM
  /**
   * Buffer output offers only the four raw encodings, 0 to 3. The RIFF and SUN container formats
   * are listed only for file output.
   */
  public static int VT_BUFFER_API_FMT_ALAW = 1;  //a-law
  public static int VT_BUFFER_API_FMT_MULAW = 2;  //u-law
  public static int VT_BUFFER_API_FMT_DADPCM = 3;  //Delta ADPCM

  //--------------------------[  버퍼출력 리턴값 ]------------------------//

  public static int VT_BUFFER_API_PROCESSING = 0;  //변환 진행중
  /**
   * A buffer call reports 0 while conversion is still running and 1 once it is done, so 0 is not a
   * success code here. Errors are negative.
   */
  public static int VT_BUFFER_API_DONE = 1;  //변환 완료
  public static int VT_BUFFER_API_ERROR_INVALID_FORMAT = -1;  //허가되지 않은 형식의 데이타 입력
  public static int VT_BUFFER_API_ERROR_CREATE_THREAD = -2;  //변환 스레드 생성 실패
  public static int VT_BUFFER_API_ERROR_NULL_TEXT = -3;  //NULL Text 입력
  public static int VT_BUFFER_API_ERROR_EMPTY_TEXT = -4;   //Zero-Length Text 입력
  public static int VT_BUFFER_API_ERROR_NULL_BUFFER = -5;  //NULL Buffer 입력
  public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED = -6;  //DB가 로드되지 않음
  public static int VT_BUFFER_API_ERROR_THREAD_BUSY = -7;  //변환 Thread Busy 상태
  public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;  //변환 Thread 에러 발생
  public static int VT_BUFFER_API_ERROR_UNKNOWN = -9;  //미지 에러

  //--------------------------[ GetTTSInfo 함수 반환값 ]----------------------//

  public static int VT_INFO_SUCCESS = 0;  //성공
  /**
   * Success is 0 and errors are positive, the same direction as LOADTTS but the opposite of
   * CheckLicense.
   */
  public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;  //미지원 Request
  public static int VT_INFO_ERROR_INVALID_REQUEST = 2;  //허가되지 않은 Request
  public static int VT_INFO_ERROR_NULL_VALUE = 3;  //반환 값 없음
  public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;  //반환 값 길이 부족
  public static int VT_INFO_ERROR_UNKNOWN = 5;  //알수없는 에러

  //--------------------------[ GetTTSInfo 함수 Request ]---------------------//

  public static int VT_BUILD_DATE = 0;  //엔진버전 Build Date
  /**
   * Request ids run from 0 to 32 with no gaps. No other request values are defined here.
   */
  public static int VT_VERIFY_CODE = 1;  //Static DB Verify Code
  public static int VT_MAX_CHANNEL = 2;  //지원 최대 합성 채널 수
  public static int VT_DB_DIRECTORY = 3;  //DB Directory String
  public static int VT_LOAD_SUCCESS_CODE = 4;  //Load 성공 시 반환값
  public static int VT_MAX_SPEAKER = 5;  //MAX Speaker Number
  public static int VT_DEF_SPEAKER = 6;  //Default Speaker Number
  public static int VT_CODEPAGE = 7;  //DB에 의해 지원되는 Code Page
  public static int VT_DB_ACCESS_MODE = 8;  //DB Access Mode
  public static int VT_FIXED_POINT_SUPPORT = 9;  //Fixed Point 지원 여부
  public static int VT_SAMPLING_FREQUENCY = 10;  //DB Sampling Frequency
  public static int VT_MAX_PITCH_RATE = 11;  //MAX Pitch Rate
  public static int VT_DEF_PITCH_RATE = 12;  //Default Pitch Rate
  public static int VT_MIN_PITCH_RATE = 13;  //MIN Pitch Rate
  public static int VT_MAX_SPEED_RATE = 14;  //MAX Speed Rate
  public static int VT_DEF_SPEED_RATE = 15;  //Default Speed Rate
  public static int VT_MIN_SPEED_RATE = 16;  //MIN Speed Rate
  public static int VT_MAX_VOLUME = 17;  //MAX Volume
  public static int VT_DEF_VOLUME = 18;  //Default Volume
  public static int VT_MIN_VOLUME = 19;  //MIN Volume
  public static int VT_MAX_SENT_PAUSE = 20;  //MAX Sentence End Pause
  public static int VT_DEF_SENT_PAUSE = 21;  //Default Sentence End Pause
  public static int VT_MIN_SENT_PAUSE = 22;  //MIN Sentence End Pause
  public static int VT_DB_BUILD_DATE = 23;  //DB Build Date String
  public static int VT_MAX_COMMA_PAUSE = 24;  //MAX Comma Pause
  public static int VT_DEF_COMMA_PAUSE = 25;  //Default Comma Pause
  public static int VT_MIN_COMMA_PAUSE = 26;  //MIN Comma Pause
  public static int VT_MAX_SYMBOL_OPEN_PAUSE = 27;  //MAX Symbol Open Pause
  public static int VT_DEF_SYMBOL_OPEN_PAUSE = 28;  //Default Symbol Open Pause
  public static int VT_MIN_SYMBOL_OPEN_PAUSE = 29;  //MIN Symbol Open Pause
  public static int VT_MAX_SYMBOL_CLOSE_PAUSE = 30;  //MAX Symbol Close Pause
  public static int VT_DEF_SYMBOL_CLOSE_PAUSE = 31;  //Default Symbol Close Pause
  public static int VT_MIN_SYMBOL_CLOSE_PAUSE = 32;  //MIN Symbol Close Pause

  //--------------------------[ CheckLicense 함수 반환값 ]-------------------//

  public static int VT_CHECKLICENSE_SUCCESS = 0;  //Success
  /**
   * Success is 0 and every error is negative, from -1 to -11.
   */
  public static int VT_CHECKLICENSE_ERROR_NOTEXIST = -1;  //License File NULL Error
  public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT = -2;  //License File 오류
  public static int VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;  //유효기간 만료
  public static int VT_CHECKLICENSE_ERROR_HOSTID = -4;  //Host ID Error
  public static int VT_CHECKLICENSE_ERROR_OS = -5;  //OS Error
  public static int VT_CHECKLICENSE_ERROR_LANG = -6;  //Language Error
  public static int VT_CHECKLICENSE_ERROR_SPEAKER = -7;  //Speaker NO Error
  public static int VT_CHECKLICENSE_ERROR_VERSION = -8;  //Version Error
  public static int VT_CHECKLICENSE_ERROR_DBACCESS = -9;  //DB Access Mode Error
  public static int VT_CHECKLICENSE_ERROR_SAMPLING = -10;  //Sampling Error
  public static int VT_CHECKLICENSE_ERROR_DBSIZE = -11;  //DB Size Error

  //--------------------------------------------------------------------------//

  static
  {
		// Runs once, when the class is first initialized, before any native method can be bound.
		// If the library is not on the load path, class initialization fails with
		// UnsatisfiedLinkError and no member of YUMI can be used.
		System.loadLibrary("vt_yumi_h16_8");
  }
}
