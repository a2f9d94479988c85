package kr.co.evvitia;

/**
 * Static JNI binding. All members are static, so every caller in the JVM shares the one loaded
 * native library, and a JNI library can be loaded by only one class loader at a time.
 */
public class GYURI
{
	/**
	 * Runs once when the class is initialized. If the library cannot be found, the first use of
	 * GYURI fails with a linkage error rather than at a later native call.
	 */
	static
	{
		// 필요한 native 라이브러리 Load
		System.loadLibrary  ("vt_gyuri_h16_8");
	}
	
	
	/**
	 * function  : TTS Interface 버젼을 가져온다
	 * input     : 없음
	 * output    : 출력하고자 하는 버젼
	 */
	public static native String GetVersion  ( );


	/**
	 * function  : 라이센스 파일을 체크한다.
	 * input     : 라이센스 파일
	 * output    : 라이센스 체크 결과 (VT_CHECKLICENSE_* 참조)
	 */
	public static native int CheckLicense  (byte[] strLicenseFile);
	

	/**
	 * function  : TTS Engine을 초기화 한다. Database같은 Resources들이 Loading 된다.
	 * input     : DB가 설치된 디렉토리, 라이센스 파일
	 * output    : 엔진 초기화 성공/에러 유무 (VT_LOADTTS_* 참조)
	 */
	public static native int LOADTTS  (String strDBDirectory, byte[] strLicenseFile);
	public static native int LOADTTSEXT  (String strDBDirectory, byte[] strLicenseFile);


	/**
	 * function  : 사용자 사전을 load한다.
	 * input     : 사용자 사전을 저장할 index, Text 사전파일
	 * output    : 사전로딩 성공/에러 유무 (VT_LOAD_USERDICT_* 참조)
	 */
	public static native int LOADUserDict  (int iUserDictIndex, String strFileName);


	/**
	 * function  : 로딩된 사용자 사전을 unload 한다.
	 * input     : 사용자 사전 index
	 * output    : 사전해제 성공/에러 유무 (VT_UNLOAD_USERDICT_* 참조)
	 */
	public static native int UNLOADUserDict  (int nDicIndex);


	/**
	 * function  : TTS Engine의 Resources를 해제한다.
	 * input     : 없음
	 * output    : 없음
	 */
	public static native void UNLOADTTS  ( );



	/**
	 * function  : Text를 PCMData Buffer로 리턴하는 함수
	 * input     : 인코딩, Text, 말하기 PitchRate, 말하기 SpeedRate, 말하기 Volume, 각종 Pause, 변환된 Text
	 * output    : 변환하고자하는 PCM Data
	 */
	public static native byte[] TextToBuffer  (int nEncoding, String lpData, int nPitchRate, int nSpeedRate, int nVolume, int nSentencePause, int nCommaPause, int nSymbolOpenPause, int nSymbolClosePause, byte[] strText);
	public static native byte[] TextToBufferHighlight  (int nEncoding, String lpData, int nPitchRate, int nSpeedRate, int nVolume, int nSentencePause, int nCommaPause, int nSymbolOpenPause, int nSymbolClosePause, byte[] strText);


	/**
	 * function  : TextToBuffer()의 처리 상태를 리턴한다.
	 * input     : 없음
	 * output    : 마지막 처리 상태/에러 코드를 리턴한다. (VT_BUFFER_API_* 참조)
	 */
	public static native int TextToBufferRTN 	( );
	public static native int TextToBufferHighlightRTN 	( );


	/**
	 * function  : Text를 파일로 저장하는 함수
	 * input     : 인코딩, Text, PCM데이터를 출력할 file name, 말하기 PitchRate, 말하기 SpeedRate, 말하기 Volume, 각종 Pause, 변환된 Text
	 * output    : 변환성공/에러 유무 (VT_FILE_API_* 참조)
	 */
 	public static native int TextToFile  (int nEncoding, String lpData, String strOutFile, int nPitchRate, int nSpeedRate, int nVolume, int nSentencePause, int nCommaPause, int nSymbolClosePause, byte[] strText);


	/**
	 * function  : TTS Engine Object의 여러가지 정보를 추출한다.
	 * input     : 추출하고자 하는 정보에 해당하는 파라미터 (VT_BUILD_DATE ~ VT_MIN_SYMBOL_CLOSE_PAUSE 참조)
	 * output    : 출력하고자하는 Text
	 */ 
	public static native String GetTTSInfo  (int iRequestType);
	
	/**
	 * function	: 악센트 구분자 설정
	 * input	: int
	 * output	: void
	 */
	public static native void SetEmphasisFactor( int factor );

	/**
	 * function	: 발화 설정을 변경하기 위한 함수
	 * input	: Pitch, Speed, Volume, Sentence Pause
	 * output	: void
	 */
	public static native void SetPitchSpeedVolumePause( int pitch, int speed, int volume, int pause );
	
	/**
	 * function	: 괄호내용 발음기호를 설정한다. 
	 * input : int - 번호
	 */
	public static native void SetParenthesisCharNumber( int number );
	
	public static native void SetCommaPause( int iMilliSecond );
	
	
	/*
	 * Runtime에 설정가능한 정보
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0x00;
	/**
	 * These codes are public static and not final. Any assignment changes them for every caller,
	 * and because they are not compile-time constants they cannot be used as switch case labels.
	 */
	public static int VT_TEXT_FMT_JEITA      = 0x04;
	public static String highlightMessage; 
	
    public static byte[] TextToBufferEXT(int nEncoding, String lpData, int nPitchRate, int nSpeedRate,
                                         int nVolume, int nSentencePause, int nCommaPause,
                                         int nSymbolOpenPause, int nSymbolClosePause) {
        // The last argument is lpData re-encoded by textConvert. If that yields null, the native
        // call receives a null array while lpData is still passed as a String. The symbol close
        // pause slot always receives -1.
        return TextToBuffer(nEncoding, lpData, nPitchRate, nSpeedRate, nVolume, nSentencePause, nCommaPause, nSymbolOpenPause, -1, textConvert(lpData));
    }

    public static byte[] TextToBufferHighlightEXT(int nEncoding, String lpData, int nPitchRate, int nSpeedRate,
                                                  int nVolume, int nSentencePause, int nCommaPause,
                                                  int nSymbolOpenPause, int nSymbolClosePause) {
        // Same argument mapping as TextToBufferEXT, but it calls the highlight entry point. Its
        // status is read with TextToBufferHighlightRTN, not TextToBufferRTN.
        return TextToBufferHighlight(nEncoding, lpData, nPitchRate, nSpeedRate, nVolume, nSentencePause, nCommaPause, nSymbolOpenPause, -1, textConvert(lpData));
    }

    public static int TextToFileEXT(int nEncoding, String lpData, String strOutFile, int nPitchRate, int nSpeedRate,
                                    int nVolume, int nSentencePause, int nCommaPause, int nSymbolOpenPause) {
        // The native TextToFile has no symbol open pause parameter. The slot after nCommaPause is
        // the close pause, and it always receives -1 here.
        return TextToFile(nEncoding, lpData, strOutFile, nPitchRate, nSpeedRate, nVolume, nSentencePause, nCommaPause, -1, textConvert(lpData));
    }

	/**
	 * Encodes text as MS949 bytes for the byte[] argument of the native calls. Returns null when
	 * text is null or the JVM lacks the MS949 charset, because the exception is caught and only
	 * printed.
	 */
	public static byte[] textConvert(String text) {
		byte[] textByte = null;
		try {
			// getBytes(String) throws UnsupportedEncodingException for an unknown charset name,
			// which is why this call sits in a try block.
			textByte = text.getBytes("MS949");
		} catch(Exception e) {
			// The error does not propagate, so callers see only a null result.
			e.printStackTrace();
		}
		return textByte;
	}

	/* return code for the initialization function, LOADTTS() */
	public static int VT_LOADTTS_SUCCESS                = 0;
	/**
	 * Success values differ between APIs. LOADTTS, CheckLicense and GetTTSInfo use 0, while the
	 * user dictionary and file APIs use 1. Compare each result with its own SUCCESS constant.
	 */
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH  = 1;
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE    = 2;
	public static int VT_LOADTTS_ERROR_TAGGER           = 3;
	public static int VT_LOADTTS_ERROR_BREAK_INDEX      = 4;
	public static int VT_LOADTTS_ERROR_TPP_DICT         = 5;
	public static int VT_LOADTTS_ERROR_TABLE            = 6;
	public static int VT_LOADTTS_ERROR_UNIT_INDEX       = 7;
	public static int VT_LOADTTS_ERROR_PROSODY_DB       = 8;
	public static int VT_LOADTTS_ERROR_PCM_DB           = 9;
	public static int VT_LOADTTS_ERROR_PM_DB            = 10;
	public static int VT_LOADTTS_ERROR_UNKNOWN          = 11;

	/* return value for the user dictionary initialization function, LOADUserDict() */
	public static int VT_LOAD_USERDICT_SUCCESS                  = 1;
	/**
	 * Every value other than 1 is a failure, and all failures are negative.
	 */
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX      = -1;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY         = -2;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL          = -3;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN            = -4;

	/* return value for the user dictionary unload function, UNLOADUserDict() */
	public static int VT_UNLOAD_USERDICT_SUCCESS                = 1;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX       = -1;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX    = -2;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN          = -3;

	/* return value for TextToFile() */
	public static int VT_FILE_API_SUCCESS                     = 1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT        = -1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD         = -2;
	public static int VT_FILE_API_ERROR_NULL_TEXT             = -3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT            = -4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED         = -5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN         = -6;
	public static int VT_FILE_API_ERROR_UNKNOWN               = -7;
	public static int VT_FILE_API_FMT_S16PCM                  = 0x00;  /* ~ VT_FILE_API_FMT_DADPCM : Raw format */
	public static int VT_FILE_API_FMT_ALAW                    = 0x01;  /* ~ VT_FILE_API_FMT_DADPCM : Raw format */
	public static int VT_FILE_API_FMT_MULAW                   = 0x02;  /* ~ VT_FILE_API_FMT_DADPCM : Raw format */
	public static int VT_FILE_API_FMT_DADPCM                  = 0x03;  /* ~ VT_FILE_API_FMT_DADPCM : Raw format */
	public static int VT_FILE_API_FMT_S16PCM_WAVE             = 0x04;  /* Microsoft WAVE format (Signed 16bit) */
	public static int VT_FILE_API_FMT_U08PCM_WAVE             = 0x05;  /* Microsoft WAVE format (Unsigned 8bit) */
	/**
	 * 0x06 is not defined, so the WAVE and AU format codes are not contiguous.
	 */
	public static int VT_FILE_API_FMT_ALAW_WAVE               = 0x07;  /* Microsoft WAVE ALAW format */
	public static int VT_FILE_API_FMT_MULAW_WAVE              = 0x08;  /* Microsoft WAVE MULAW format */
	public static int VT_FILE_API_FMT_MULAW_AU                = 0x09;  /* AU MULAW format */

	/* parameter value for TextToBuffer() */
	public static int VT_BUFFER_API_FMT_S16PCM                = 0x00;
	/**
	 * These match the raw file formats 0x00 to 0x03 value for value. Only the file API adds WAVE
	 * and AU containers.
	 */
	public static int VT_BUFFER_API_FMT_ALAW                  = 0x01;
	public static int VT_BUFFER_API_FMT_MULAW                 = 0x02;
	public static int VT_BUFFER_API_FMT_DADPCM                = 0x03;

	/* return value for TextToBufferRTN() */
	public static int VT_BUFFER_API_PROCESSING                = 0;
	/**
	 * Only negative values are errors. 0 means the conversion is still running, so a caller
	 * waiting on TextToBufferRTN must not treat 0 as failure.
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

	/* return value for GetTTSInfo */
	public static int VT_INFO_SUCCESS                  = 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST  = 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST        = 2;
	public static int VT_INFO_ERROR_NULL_VALUE             = 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE     = 4;
	public static int VT_INFO_ERROR_UNKNOWN                = 5;

	/* parameter value for GetTTSInfo() */
	public static int VT_BUILD_DATE                    = 0;
	/**
	 * Request types run from 0 to 32 without gaps. Rate, volume and pause settings each come as a
	 * MAX, DEF, MIN triple in that order, for example pitch at 11, 12 and 13.
	 */
	public static int VT_VERIFY_CODE                   = 1;
	public static int VT_MAX_CHANNEL                   = 2;
	public static int VT_DB_DIRECTORY                  = 3;
	public static int VT_LOAD_SUCCESS_CODE             = 4;
	public static int VT_MAX_SPEAKER                   = 5;
	public static int VT_DEF_SPEAKER                   = 6;
	public static int VT_CODEPAGE                      = 7;
	public static int VT_DB_ACCESS_MODE                = 8;
	public static int VT_FIXED_POINT_SUPPORT           = 9;
	public static int VT_SAMPLING_FREQUENCY            = 10;
	public static int VT_MAX_PITCH_RATE                = 11;
	public static int VT_DEF_PITCH_RATE                = 12;
	public static int VT_MIN_PITCH_RATE                = 13;
	public static int VT_MAX_SPEED_RATE                = 14;
	public static int VT_DEF_SPEED_RATE                = 15;
	public static int VT_MIN_SPEED_RATE                = 16;
	public static int VT_MAX_VOLUME                    = 17;
	public static int VT_DEF_VOLUME                    = 18;
	public static int VT_MIN_VOLUME                    = 19;
	public static int VT_MAX_SENT_PAUSE                = 20;
	public static int VT_DEF_SENT_PAUSE                = 21;
	public static int VT_MIN_SENT_PAUSE                = 22;
	public static int VT_DB_BUILD_DATE                 = 23;
	public static int VT_MAX_COMMA_PAUSE               = 24;
	public static int VT_DEF_COMMA_PAUSE               = 25;
	public static int VT_MIN_COMMA_PAUSE               = 26;
	public static int VT_MAX_SYMBOL_OPEN_PAUSE         = 27;
	public static int VT_DEF_SYMBOL_OPEN_PAUSE         = 28;
	public static int VT_MIN_SYMBOL_OPEN_PAUSE         = 29;
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE        = 30;
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE        = 31;
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE        = 32;

	/* return code for CheckLicense() */
	public static int VT_CHECKLICENSE_SUCCESS = 0;
	/**
	 * Every failure is negative, from -1 to -11, so a result below 0 means the license was
	 * rejected.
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

	public static native int GetDBSize();
}
