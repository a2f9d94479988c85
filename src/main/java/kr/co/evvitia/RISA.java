/*
 * Binds Java to a native speech synthesis library. A static initializer loads the library, and
 * static native methods expose engine loading, license checks, user dictionaries, tuning setters
 * and text-to-audio conversion. Public int fields hold the numeric codes those calls take and
 * return. The three EXT wrappers add one step before the native call: they encode the text to
 * MS932 bytes through textConvert and pass both the String and the bytes. Each return-code group
 * below follows its own convention for success and failure, so a code must be read against the
 * group of the call that produced it.
 */
package kr.co.evvitia;

public class RISA {
	static {

		// Runs once, when the class is first initialized. If the platform cannot find the mapped
		// library file (libvt_risa_h16_8.so or vt_risa_h16_8.dll on the library path), this throws
		// UnsatisfiedLinkError and class initialization fails, so no native method below can be
		// reached.
		System.loadLibrary("vt_risa_h16_8");

	}
	


	  /*음성합성 입력 텍스트 포맷을 지정*/ 

	  public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
	  
	  /**
	   * Only 0 and 4 are defined as text formats here; values 1 to 3 have no constant.
	   */
	  public static int VT_TEXT_FMT_JEITA = 4;

	  /*LOADTTS() 함수 반환 값을 정의*/ 
	  public static int VT_LOADTTS_SUCCESS                    = 0;           /*성공*/

	  /**
	   * Each code is VT_LOADTTS_SUCCESS plus an offset, so with success at 0 the codes run from 1
	   * to 11, e.g. ERROR_UNKNOWN is 0 + 0x000b = 11. The sum is taken once during class
	   * initialization. These fields must stay below VT_LOADTTS_SUCCESS, since a forward reference
	   * in an initializer does not compile, and reassigning VT_LOADTTS_SUCCESS later does not
	   * change them.
	   */
	  public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH      = (VT_LOADTTS_SUCCESS + 0x0001); /*데이터베이스 파일 경로가 서로 다른 음성합성유닛 타입간에 서로 충돌이 발생함*/
	  public static int VT_LOADTTS_ERROR_TTS_STRUCTURE        = (VT_LOADTTS_SUCCESS + 0x0002); /*프레임웍 구조체할당 실패*/
	  public static int VT_LOADTTS_ERROR_TAGGER               = (VT_LOADTTS_SUCCESS + 0x0003); /*한국어 태거 및 사전관련 DB 초기화 실패*/
	  public static int VT_LOADTTS_ERROR_BREAK_INDEX          = (VT_LOADTTS_SUCCESS + 0x0004); /*Break Strength DB 인덱스 로드 실패*/
	  public static int VT_LOADTTS_ERROR_TPP_DICT             = (VT_LOADTTS_SUCCESS + 0x0005); /*G2P 사전 접근 실패*/
	  public static int VT_LOADTTS_ERROR_TABLE                = (VT_LOADTTS_SUCCESS + 0x0006); /*mma, html table 파일 접근 실패*/
	  public static int VT_LOADTTS_ERROR_UNIT_INDEX           = (VT_LOADTTS_SUCCESS + 0x0007); /*합성유닛 DB 인덱스 접근 실패*/
	  public static int VT_LOADTTS_ERROR_PROSODY_DB           = (VT_LOADTTS_SUCCESS + 0x0008); /*운율제어 접근 실패*/
	  public static int VT_LOADTTS_ERROR_PCM_DB               = (VT_LOADTTS_SUCCESS + 0x0009); /*합성유닛 PCM 접근 실패*/
	  public static int VT_LOADTTS_ERROR_PM_DB                = (VT_LOADTTS_SUCCESS + 0x000a); /*합성유닛 PM 접근 실패*/
	  public static int VT_LOADTTS_ERROR_UNKNOWN              = (VT_LOADTTS_SUCCESS + 0x000b); /*알 수 없는 오류*/


	  /*기본 사용자사전 로드 함수 반환 값 정의*/ 
	  public static int VT_LOAD_USERDICT_SUCCESS            = 1; 
	  /**
	   * User dictionary loading reports success as 1 and failures as negatives, unlike LOADTTS
	   * where 0 is success. Testing these results against 0 would match no defined code.
	   */
	  public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
	  public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY    = -2;
	  public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL     = -3;
	  public static int VT_LOAD_USERDICT_ERROR_UNKNOWN       = -4;


	  /*기본 사용자사전 언로드 함수 반환 값 정의*/ 
	  public static int VT_UNLOAD_USERDICT_SUCCESS             = 1; 
	  /**
	   * Unloading uses the same sign convention as loading, with 1 for success and -1 to -3 for
	   * failures.
	   */
	  public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX    = -1;
	  public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
	  public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN       = -3;


	  /*오디오 파일 생성 API 함수 반환 값 정의*/ 
	  public static int VT_FILE_API_SUCCESS               = 1;
	  /**
	   * File conversion codes also use 1 for success and the negatives -1 to -7 for failures.
	   */
	  public static int VT_FILE_API_ERROR_INVALID_FORMAT  = -1;
	  public static int VT_FILE_API_ERROR_CREATE_THREAD   = -2;
	  public static int VT_FILE_API_ERROR_NULL_TEXT       = -3;
	  public static int VT_FILE_API_ERROR_EMPTY_TEXT      = -4;
	  public static int VT_FILE_API_ERROR_DB_NOT_LOADED   = -5;
	  public static int VT_FILE_API_ERROR_OUT_FILE_OPEN   = -6;
	  public static int VT_FILE_API_ERROR_UNKNOWN         = -7;


	  /*오디오 파일 생성 API 함수 입력 오디오 포맷 값 옵션*/ 
	  public static int VT_FILE_API_FMT_S16PCM       = 0;
	  public static int VT_FILE_API_FMT_ALAW         = 1;
	  public static int VT_FILE_API_FMT_MULAW        = 2;
	  public static int VT_FILE_API_FMT_DADPCM       = 3; /* 적응ADPCM */
	  public static int VT_FILE_API_FMT_S16PCM_WAVE  = 4; /* 16bit PCM with Wave header */
	  public static int VT_FILE_API_FMT_U08PCM_WAVE  = 5; /* 8bit  PCM with Wave header */
	  /**
	   * File format values skip 6. The Wave and AU header variants (4, 5 and 7 to 9) exist only
	   * for file output, while the buffer formats below stop at 3.
	   */
	  public static int VT_FILE_API_FMT_ALAW_WAVE    = 7; /* ALAW with Wave header */
	  public static int VT_FILE_API_FMT_MULAW_WAVE   = 8; /* MULAW with Wave header */
	  public static int VT_FILE_API_FMT_MULAW_AU     = 9; /* MULAW with AU header */


	  /*오디오 버퍼 생성 API 함수 입력 오디오 포맷 값 옵션*/ 
	  public static int VT_BUFFER_API_FMT_S16PCM  = 0;
	  public static int VT_BUFFER_API_FMT_ALAW    = 1;
	  public static int VT_BUFFER_API_FMT_MULAW   = 2;
	  public static int VT_BUFFER_API_FMT_DADPCM  = 3; /* 적응ADPCM */


	  /*오디오 버퍼 생성 API 함수 반환 값 정의*/ 
	  public static int VT_BUFFER_API_PROCESSING                = 0;
	  /**
	   * Buffer results have two non-negative states, 0 for processing and 1 for done. A failure is
	   * therefore any negative value, and a result that is not done is not by itself an error.
	   */
	  public static int VT_BUFFER_API_DONE                      = 1;
	  public static int VT_BUFFER_API_ERROR_INVALID_FORMAT      = -1;
	  public static int VT_BUFFER_API_ERROR_CREATE_THREAD       = -2;
	  public static int VT_BUFFER_API_ERROR_NULL_TEXT           = -3;
	  public static int VT_BUFFER_API_ERROR_EMPTY_TEXT          = -4;
	  public static int VT_BUFFER_API_ERROR_NULL_BUFFER         = -5;
	  public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED       = -6;
	  public static int VT_BUFFER_API_ERROR_THREAD_BUSY         = -7;
	  public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION  = -8;
	  public static int VT_BUFFER_API_ERROR_UNKNOWN             = -9;


	  /*음성합성 정보요청 반환 값 정의*/ 
	  public static int VT_INFO_SUCCESS                 = 0;
	  /**
	   * Info request codes use 0 for success and positive values for errors, the reverse sign of
	   * the dictionary, file and buffer codes.
	   */
	  public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
	  public static int VT_INFO_ERROR_INVALID_REQUEST   = 2;
	  public static int VT_INFO_ERROR_NULL_VALUE        = 3;
	  public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	  public static int VT_INFO_ERROR_UNKNOWN           = 5;


	  /*GetTTSInfo() 함수 입력 인자*/
	  public static int VT_BUILD_DATE          = 0;
	  /**
	   * GetTTSInfo keys run from 0 to 32 with no gaps, and the pause, rate and volume settings
	   * come in max, default and min triples. GetTTSInfo returns a String, so a caller must parse
	   * any numeric entry.
	   */
	  public static int VT_VERIFY_CODE         = 1;
	  public static int VT_MAX_CHANNEL         = 2;
	  public static int VT_DB_DIRECTORY        = 3;
	  public static int VT_LOAD_SUCCESS_CODE   = 4;
	  public static int VT_MAX_SPEAKER         = 5;
	  public static int VT_DEF_SPEAKER         = 6;
	  public static int VT_CODEPAGE            = 7;
	  public static int VT_DB_ACCESS_MODE      = 8;
	  public static int VT_FIXED_POINT_SUPPORT = 9;
	  public static int VT_SAMPLING_FREQUENCY  = 10;

	  public static int VT_MAX_PITCH_RATE      = 11;
	  public static int VT_DEF_PITCH_RATE      = 12;
	  public static int VT_MIN_PITCH_RATE      = 13;
	  public static int VT_MAX_SPEED_RATE      = 14;
	  public static int VT_DEF_SPEED_RATE      = 15;
	  public static int VT_MIN_SPEED_RATE      = 16;
	  public static int VT_MAX_VOLUME          = 17;
	  public static int VT_DEF_VOLUME          = 18;
	  public static int VT_MIN_VOLUME          = 19;
	  public static int VT_MAX_SENT_PAUSE      = 20;
	  public static int VT_DEF_SENT_PAUSE      = 21;
	  public static int VT_MIN_SENT_PAUSE      = 22;
	  public static int VT_DB_BUILD_DATE       = 23;
	  public static int VT_MAX_COMMA_PAUSE     = 24;
	  public static int VT_DEF_COMMA_PAUSE     = 25;
	  public static int VT_MIN_COMMA_PAUSE     = 26;
	  public static int VT_MAX_SYMBOL_OPEN_PAUSE  = 27;
	  public static int VT_DEF_SYMBOL_OPEN_PAUSE  = 28;
	  public static int VT_MIN_SYMBOL_OPEN_PAUSE  = 29;
	  public static int VT_MAX_SYMBOL_CLOSE_PAUSE = 30;
	  public static int VT_DEF_SYMBOL_CLOSE_PAUSE = 31;
	  public static int VT_MIN_SYMBOL_CLOSE_PAUSE = 32;

	  
	  
	  /*CheckLicense() Return 값 정의*/ 
	  public static int VT_CHECKLICENSE_SUCCESS              = 0;
	  /**
	   * License codes use 0 for success and -1 to -11 for failures, the same pattern as LOADTTS
	   * but with negative signs.
	   */
	  public static int VT_CHECKLICENSE_ERROR_NOTEXIST       = -1;
	  public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT  = -2;
	  public static int VT_CHECKLICENSE_ERROR_EXPIREDATE     = -3;
	  public static int VT_CHECKLICENSE_ERROR_HOSTID         = -4;
	  public static int VT_CHECKLICENSE_ERROR_OS             = -5;
	  public static int VT_CHECKLICENSE_ERROR_LANG           = -6;
	  public static int VT_CHECKLICENSE_ERROR_SPEAKER        = -7;
	  public static int VT_CHECKLICENSE_ERROR_VERSION        = -8;
	  public static int VT_CHECKLICENSE_ERROR_DBACCESS       = -9;
	  public static int VT_CHECKLICENSE_ERROR_SAMPLING       = -10;
	  public static int VT_CHECKLICENSE_ERROR_DBSIZE         = -11;


	  public static String highlightMessage;

	public static native int    LOADTTS(String dbpath, byte[] lic); 
	public static native int    LOADTTSEXT(String dbpath, byte[] lic); 
	public static native void   UNLOADTTS();
	public static native String GetVersion();	

	public static native String GetTTSInfo(int info);	
	public static native int    GetDBSize();

	public static native int    CheckLicense(byte[] lic);

	public static native int LOADUserDict(int userdict_index, String userdict_id);	
	public static native int UNLOADUserDict(int userdict_index);

	public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int sent_pause);
	public static native void SetEmphasisFactor(int factor);
	public static native void SetParenthesisCharNumber(int cnt);
	public static native void SetCommaPause(int time);	        



	/**
	 * The native call receives both the String and a byte array named result. The EXT wrappers
	 * pass the MS932 bytes from textConvert in that slot, so it serves as an input there.
	 */
	public static native byte[] TextToBuffer(int codepage, String in_text, int speaker, int pitch, int speed, int volume, int sentpause, int commapause, int userdict_index, byte[] result);
	public static native int    TextToBufferRTN();

	public static native int   TextToFile(int codepage, String in_text,  String filelocation, int speaker, int pitch, int speed, int volume, int sentpause, int commapause, byte[] result);
	
	public static native byte[] TextToBufferHighlight(int codepage, String in_text, int speaker, int pitch, int speed, int volume, int sentpause, int commapause, int userdict_index, byte[] result);
	
	public static native int    TextToBufferHighlightRTN();



	/**
	 * Forwards the tuning arguments in order but always passes -1 as the user dictionary index. If
	 * textConvert fails, the byte array passed on is null.
	 */
	public static byte[] TextToBufferEXT(int codepage, String in_text, int speaker, int pitch, int speed, int volume, int sentpause, int commapause, int userdict_index)
	{
        byte[] result = null;
        
        byte[] in_bytes = textConvert(in_text);
       
        result = TextToBuffer(codepage, in_text, speaker, pitch, speed, volume, sentpause, commapause, -1, in_bytes);
        
        return result;
	}

	/**
	 * Follows the same steps as TextToBufferEXT but calls the highlight variant, again passing -1
	 * as the dictionary index.
	 */
	public static byte[] TextToBufferHighlightEXT(int codepage, String in_text, int speaker, int pitch, int speed, int volume, int sentpause, int commapause, int userdict_index)
	{
        byte[] result = null;
        
        byte[] in_bytes = textConvert(in_text);
       
        result = TextToBufferHighlight(codepage, in_text, speaker, pitch, speed, volume, sentpause, commapause, -1, in_bytes);
        
        return result;
		
	}
	/**
	 * TextToFile has no dictionary slot, so the fixed -1 lands in its comma-pause position and the
	 * MS932 bytes go into result.
	 */
	public static int TextToFileEXT(int codepage, String in_text,  String filelocation, int speaker, int pitch, int speed, int volume, int sentpause, int commapause)
	{
        int result = 0;
        
        byte[] in_bytes = textConvert(in_text);
       
        result = TextToFile(codepage, in_text, filelocation, speaker, pitch, speed, volume, sentpause, -1, in_bytes);
        
        return result;
	}

	
	/**
	 * Encodes with MS932, the Java charset name for the Windows Japanese variant of Shift_JIS. For
	 * example, "abc" gives the three bytes 0x61 0x62 0x63, and an empty string gives a zero-length
	 * array.
	 */
	public static byte[] textConvert(String in_text)
	{
		   String original_string = in_text;  
		   byte[] bytes = null;
		   try { 
		      // A null in_text raises NullPointerException here, inside the try. That exception
		      // and an unsupported charset are both caught by the generic handler.
		      bytes = original_string.getBytes("MS932"); 
		   } catch (Exception e) {  
		      // After the stack trace is printed, bytes is still null, so the caller gets null
		      // rather than an exception and forwards it to the native call.
		      e.printStackTrace();
		   }

		return bytes;
	}
	
}
