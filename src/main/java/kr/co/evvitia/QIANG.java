package kr.co.evvitia;

public class QIANG {
	static {
		// Runs once, when QIANG is first initialised. If the native library cannot be found,
		// UnsatisfiedLinkError is thrown there and every later use of the class fails with
		// NoClassDefFoundError.
		System.loadLibrary("vt_qiang_h16_8");
	}

	/**
	 * The success values differ between groups below: VT_LOADTTS_SUCCESS, VT_INFO_SUCCESS and
	 * VT_CHECKLICENSE_SUCCESS are 0, while the user-dictionary and file success values are 1.
	 * Check each result against its own group, not against a shared zero or one.
	 */
	public static native int LOADTTS(String add, byte[] info);
	public static native int LOADTTSEXT(String add, byte[] info);
	public static native  byte[] TextToBuffer(int speaker, String text, int pitch, int speed, int volume, int iSentPause, int iCommaPause, int iSymbolPause, int Format, byte[] arr);
	public static native  byte[] TextToBufferHighlight(int speaker, String text, int pitch, int speed, int volume, int iSentPause, int iCommaPause, int iSymbolPause, int Format, byte[] arr);
	public static native  int TextToBufferRTN();
	public static native  int TextToBufferHighlightRTN();
	public static native  int TextToFile(int speaker, String text, String savefile, int pitch, int speed, int volume, int iSentPause, int iCommaPause,  int Format, byte[] arr);
	public static native  void UNLOADTTS();
	/**
	 * The VT_LOAD_USERDICT_* group uses 1 for success and negative values for errors, so a plain
	 * non-zero test cannot tell success from failure.
	 */
	public static native  int LOADUserDict(int nIndex, String szLoadFile);
	public static native  int UNLOADUserDict(int nIndex);
	public static native  void SetPitchSpeedVolumePause(int nPitch, int nSpeed, int nVolume, int nPauseSent);
	public static native  void SetCommaPause(int nPause);
	public static native  void SetEmphasisFactor(int nEmphaFactor);
	public static native  void SetParenthesisCharNumber(int nParenthesisCharNum);
	public static native  String GetVersion();
	/**
	 * nType takes one of the request ids below, from VT_BUILD_DATE (0) to
	 * VT_MIN_SYMBOL_CLOSE_PAUSE (32). Some entries describe their value as a string and others as
	 * a number.
	 */
	public static native  String GetTTSInfo(int nType);
	public static native  int CheckLicense(byte[] info);
	public static native  int GetDBSize();
	
	public static  String highlightMessage;
	
	public static byte[] TextToBufferEXT(int speaker, String text, int pitch, int speed, int volume, int iSentPause, int iCommaPause, int iSymbolPause, int Format) {
		// Always passes -1 as the format argument and the cp936 bytes of text as arr. If text is
		// null, arr is null too, because textConvert swallows the failure.
		return TextToBuffer(speaker, text, pitch, speed, volume, iSentPause, iCommaPause, iSymbolPause, -1, QIANG.textConvert(text));
	}
	public static byte[] TextToBufferHighlightEXT(int speaker, String text, int pitch, int speed, int volume, int iSentPause, int iCommaPause, int iSymbolPause, int Format) {
		// Same argument mapping as TextToBufferEXT: -1 for the format and the cp936 bytes of text
		// as arr.
		return TextToBufferHighlight(speaker, text, pitch, speed, volume, iSentPause, iCommaPause, iSymbolPause, -1, QIANG.textConvert(text));
	}
	public static int TextToFileEXT(int speaker, String text, String savefile, int pitch, int speed, int volume, int iSentPause, int iCommaPause,  int Format){
		// Same argument mapping as TextToBufferEXT. The native TextToFile has no symbol-pause
		// parameter, so none is passed.
		return TextToFile(speaker, text, savefile, pitch, speed, volume, iSentPause, iCommaPause, -1, QIANG.textConvert(text));
	}
	
	/**
	 * These constants are public static but not final. Any code can reassign them, and they are
	 * not compile-time constants, so they cannot be used as switch case labels.
	 */
	public static  int VT_TEXT_FMT_PLAIN_TEXT					=0;

	/**
	 * Holds 0x00000004, the same number as VT_FILE_API_FMT_S16PCM_WAVE. The text-format and
	 * audio-format groups overlap, so the name, not the value, shows which group a number belongs
	 * to.
	 */
	public static  int VT_TEXT_FMT_JEITA							=0x00000004;

	
	/*-----------------------------------------------------
	 * LoadTTS Error 정의
	 *-----------------------------------------------------*/
	
	/** 성공*/
	public static  int VT_LOADTTS_SUCCESS								=0;
	/** 데이터베이스 Conflict*/
	public static  int VT_LOADTTS_ERROR_CONFLICT_DBPATH				=1; 
	/** TTS 구조정보 로드 실패*/
	public static  int VT_LOADTTS_ERROR_TTS_STRUCTURE					=2;
	/** 태거 리소스 로드 실패*/
	public static  int VT_LOADTTS_ERROR_TAGGER						=3; 
	/** BreakIndex 리소스 로드 실패*/
	public static  int VT_LOADTTS_ERROR_BREAK_INDEX					=4;
    /** TTP 시스템 리소스 로드 실패*/
	public static  int VT_LOADTTS_ERROR_TPP_DICT						=5;  
	/** 음성합성 테이블 로드 실패*/
	public static  int VT_LOADTTS_ERROR_TABLE							=6; 
	/** 유닛 인덱스 로드 실패*/
	public static  int VT_LOADTTS_ERROR_UNIT_INDEX					=7; 
	/** 운율DB 열기 실패*/
	public static  int VT_LOADTTS_ERROR_PROSODY_DB					=8;
	/** 피치DB 열기 실패*/
	public static  int VT_LOADTTS_ERROR_PCM_DB						=9;
	/** 유닛DB 열기 실패*/
	public static  int VT_LOADTTS_ERROR_PM_DB							=10;
	/** 위의 원인이 아닌 다른 실패 원인이 있을 때.	*/
	public static  int VT_LOADTTS_ERROR_UNKNOWN							=11;
	
	
	/*-------------------------------------------------------------------
	 * LoadUserDict Error 정의.
	 *-------------------------------------------------------------------*/
	/** 성공1. 사용자 사전을 성공적으로 로드한 경우이다.. */
	public static  int VT_LOAD_USERDICT_SUCCESS							 	=1;  
	/** 적용대상이 되는 테이블의 index가 지정 범위를 벗어난 경우이다. */
	public static  int VT_LOAD_USERDICT_ERROR_INVALID_INDEX		 		=-1;
	/**  다른 사용자 사전 적용을 위해 이미 사용되고 있는 테이블. */
	public static  int VT_LOAD_USERDICT_ERROR_INDEX_BUSY		 		=-2;
	/** 사용자 사전 로드에 실패한 경우. */	                           
	public static  int VT_LOAD_USERDICT_ERROR_LOAD_FAIL				=-3;
	/** 위의 원인이 아닌 다른 실패 원인이 있을 때.	*/
	public static  int VT_LOAD_USERDICT_ERROR_UNKNOWN					=-4;


	/*-------------------------------------------------------------------
	 * UnloadUserDict Error 정의.
	 *-------------------------------------------------------------------*/
	/** 성공. 선택된 테이블에 등록된 사용자 사전을 성공적으로 Unload 한 경우이다.*/																																		                  			
	public static  int VT_UNLOAD_USERDICT_SUCCESS						=1;
	/** 언로드대상이 되는 테이블의 index가 NULL인 경우.
	 *  에를 들어 처음 한번도 로드되지 않은 테이블을 unload 하고자 한 경우.*/
	public static  int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX		=-1; 
	/**언로드대상이 되는 테이블의 index가 지정 범위를 벗어난 경우이다.*/
	public static  int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX	=-2;
	/**위의 원인이 아닌 다른 실패 원인이 있을 때.	*/
	public static  int VT_UNLOAD_USERDICT_ERROR_UNKNOWN				=-3;

	/*--------------------------------------------------------------------
	 * File API 에 대한 에러 값 정의.  
	 * (반환값이 양수인 경우 정상 처리된 값이고 음수인 경우 아래의 에러값을 처리하여 처리가 실패한 것이다.)
	 *--------------------------------------------------------------------*/

	/** TextToFile()의 성공을 의미한다.*/
	public static  int VT_FILE_API_SUCCESS								=1;
	/**TextToFile() 포멧의 지정에 문제가 있을 때. Plain text 형식이 아닐 때 등*/
	public static  int VT_FILE_API_ERROR_INVALID_FORMAT		 		=-1;
	/**TextToFile() 호출시 EvviTia 합성 스레드 생성에 실패한 경우.*/
	public static  int VT_FILE_API_ERROR_CREATE_THREAD	     		=-2;  
	/**TextToFile() 호출시 합성문장이 NULL 인 경우.*/
	public static  int VT_FILE_API_ERROR_NULL_TEXT			  		=-3;  
	/**TextToFile() 호출시 합성문장 길이가 0이거나 너무 긴 경우.*/
	public static  int VT_FILE_API_ERROR_EMPTY_TEXT	     		    =-4;
	/**TextToFile() 호출시 현재 EvviTia TTS 엔진이 로드되지 않았을 경우.*/
	public static  int VT_FILE_API_ERROR_DB_NOT_LOADED	     		=-5;
	/**TextToFile() 호출시 지정된 저장 파일의 이름이 올바르지 않아서 파일 오픈에 실패한 경우.*/
	public static  int VT_FILE_API_ERROR_OUT_FILE_OPEN	     		=-6;
	/**위의 원인이 아닌 다른 실패 원인이 있을 때.	*/
	public static  int VT_FILE_API_ERROR_UNKNOWN		  	        =-7; 

	/*--------------------------------------------------------------------
	 * 지원하는 File format 포맷.  
	 *--------------------------------------------------------------------*/
	public static  int VT_FILE_API_FMT_S16PCM			    = 0x0000;
	public static  int VT_FILE_API_FMT_ALAW				    = 0x0001;
	public static  int VT_FILE_API_FMT_MULAW				    = 0x0002;
	public static  int VT_FILE_API_FMT_DADPCM			        = 0x0003; 


	/**
	 * Values 0x0004 and up exist only for the file API. The buffer formats below stop at 0x0003.
	 */
	public static  int VT_FILE_API_FMT_S16PCM_WAVE		        = 0x0004;
	public static  int VT_FILE_API_FMT_U08PCM_WAVE		        = 0x0005;
	/**
	 * There is no constant for 0x0006 in this group.
	 */
	public static  int VT_FILE_API_FMT_ALAW_WAVE			    = 0x0007;
	public static  int VT_FILE_API_FMT_MULAW_WAVE		        = 0x0008;
	public static  int VT_FILE_API_FMT_MULAW_AU		            = 0x0009;
	
	/**
	 * Buffer API 지원하는 포맷 종류
	 */
	public static  int VT_BUFFER_API_FMT_S16PCM			    = 0x0000;
	/**
	 * Shares the values 0x0000 to 0x0003 with the matching VT_FILE_API_FMT_* constants above.
	 */
	public static  int VT_BUFFER_API_FMT_ALAW				    = 0x0001;
	public static  int VT_BUFFER_API_FMT_MULAW		    		= 0x0002;
	public static  int VT_BUFFER_API_FMT_DADPCM				= 0x0003;
	
	
	/**
	 * These two status values are 0 and 1, while the buffer error codes below are all negative, so
	 * the two sets never collide.
	 */
	public static  int VT_BUFFER_API_PROCESSING			    = 0;
	public static  int VT_BUFFER_API_DONE					    = 1;
	
	/*--------------------------------------------------------------------
	 * Buffer API 에러 정의.  
	 * Buffer API 함수의 반환값 중 0 보다 작은 값들은 아래의 에러값에서 해당되는 값임
	 *--------------------------------------------------------------------*/

	/**TextToBuffer() 포멧의 지정에 문제가 있을 때. Plain text 형식이 아닐때 등*/
	public static  int VT_BUFFER_API_ERROR_INVALID_FORMAT	 		=-1;
	/**TextToBuffer() 호출시 EvviTia 합성 스레드 생성에 실패한 경우.*/
	public static  int VT_BUFFER_API_ERROR_CREATE_THREAD     		=-2; 
	/**TextToBuffer() 호출시 합성문장이 NULL 인 경우.*/
	public static  int VT_BUFFER_API_ERROR_NULL_TEXT		  		=-3; 
	/**TextToBuffer() 호출시 합성문장 길이가 0이거나 너무 긴 경우.*/
	public static  int VT_BUFFER_API_ERROR_EMPTY_TEXT        		=-4;
	/**TextToBuffer() 호출시 반환 받기 위해 전달한 버퍼 포인터가 NULL 인 경우*/
	public static  int VT_BUFFER_API_ERROR_NULL_BUFFER  		    =-5; 
	/**TextToBuffer() 호출시 현재 EvviTia TTS 엔진이 로드되지 않았을 경우.*/
	public static  int VT_BUFFER_API_ERROR_DB_NOT_LOADED     		=-6;
	/**이미 TextToBuffer () 를 실행 중인 경우. 전 함수가 완료되지 않은 상태에서 재진입하였을 경우 */
	public static  int VT_BUFFER_API_ERROR_THREAD_BUSY	     		=-7; 
	/**위의 에러케이스 이외의 비정상적인 상황 발생.*/
	public static  int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION   	=-8;
	/**위의 원인이 아닌 다른 실패 원인이 있을 때.	*/
	public static  int VT_BUFFER_API_ERROR_UNKNOWN		  	        =-9; 

	
	/*--------------------------------------------------------------------
	 * GetTTSInfo 의 반환 에러 값들 정의.  
	 *--------------------------------------------------------------------*/

	/** 정상 처리되었음을 의미함*/
	public static  int VT_INFO_SUCCESS	 				=0;
	/** GetTTSInfo()에서 지원하지 않는 Request type을 지정하였을 경우.*/
	
	public static  int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST 			=1;
	
	/** GetTTSInfo()에서 부적절한 Request type를 지정하였을 경우.*/
	public static  int VT_INFO_ERROR_INVALID_REQUEST	    			=2;
	
	/** 값 반환에 필요한 버퍼가 null인 경우. */
	public static  int VT_INFO_ERROR_NULL_VALUE    		 			=3;
	
	/** 값 반환에 필요한 버퍼의 크기가 너무 작을 경우.*/
	public static  int VT_INFO_ERROR_SHORT_LENGTH_VALUE    	 	=4;
	
	/**위의 원인이 아닌 다른 실패 원인이 있을 때.	*/
	public static  int VT_INFO_ERROR_UNKNOWN		  	 			=5; 
	
	/*--------------------------------------------------------------------
	 * GetTTSInfo의 요청 id 정의.  
	 * GetTTSInfo 함수 입력파라미터로 사용되는 request id 정의. 
	 *--------------------------------------------------------------------*/

	/** 빌드 날짜 정보 (StringZ)*/
	public static  int VT_BUILD_DATE							=0;  
	/** 정품 확인 code (DWORD) */
	public static  int VT_VERIFY_CODE							=1;  
	/** 합성 채널의 최대 값 (DWORD)*/
	public static  int VT_MAX_CHANNEL							=2;  
	/** DB 폴더명 (StringZ)*/
	public static  int VT_DB_DIRECTORY							=3;  
	/** LoadTTS 성공 코드 */
	public static  int VT_LOAD_SUCCESS_CODE			 			=4;  
	/** 최대 화자번호 (DWORD)*/
	public static  int VT_MAX_SPEAKER							=5;  
	/** 기본화자번호. 0~VT_MAX_SPEAKER 사이 값. (DWORD)*/
	public static  int VT_DEF_SPEAKER							=6;  
	/** TTS 합성에 사용된 codepage. (WORD)*/
	public static  int VT_CODEPAGE								=7;  
	/** 음성합성 DB 접근 방식 (StringZ) */
	public static  int VT_DB_ACCESS_MODE						=8;
	/** Fixed Point(1), Floating Point(0) (DWORD)*/
	public static  int VT_FIXED_POINT_SUPPORT					=9;  
	/** 샘플링 주파수 (DWORD)*/
	public static  int VT_SAMPLING_FREQUENCY					=10;  
	/** 피치 최대 값 (DWORD)*/
	public static  int VT_MAX_PITCH_RATE						=11;  
	/** 피치 기본 값 (DWORD)*/
	public static  int VT_DEF_PITCH_RATE						=12;  
	/** 피치 최소 값 (DWORD)*/
	public static  int VT_MIN_PITCH_RATE						=13;  
	/** 발화최대 값 (DWORD)*/
	public static  int VT_MAX_SPEED_RATE						=14; 
	/** 발화 기본 값 (DWORD)*/
	public static  int VT_DEF_SPEED_RATE				 		=15;  
	/** 발화 최소 값 (DWORD)*/
	public static  int VT_MIN_SPEED_RATE						=16;  
	/** 볼륨 최대 값 (DWORD)*/
	public static  int VT_MAX_VOLUME							=17;  
	/** 볼륨 기본 값 (DWORD)*/
	public static  int VT_DEF_VOLUME							=18;  
	/** 볼륨 최소 값 (DWORD)*/
	public static  int VT_MIN_VOLUME							=19;  
	/** 문장간 휴지 최대 값 (DWORD)*/
	public static  int VT_MAX_SENT_PAUSE						=20;  
	/** 문장간 휴지 기본 값 (DWORD)*/
	public static  int VT_DEF_SENT_PAUSE						=21;  
	/** 문장간 휴지 최소 값 (DWORD)*/
	public static  int VT_MIN_SENT_PAUSE						=22;  
	/** DB 버젼 정보 (StringZ)*/
	public static  int VT_DB_BUILD_DATE						=23;  
	/** 쉼표 휴지 최대 값 (DWORD)*/
	public static  int VT_MAX_COMMA_PAUSE						=24;  
	/** 쉼표 휴지 기본 값, 최소 값 (DWORD)*/
	public static  int VT_DEF_COMMA_PAUSE = 25, VT_MIN_COMMA_PAUSE = 26;  
	/** 부호 뒤 휴지 최대 값 (DWORD)*/
	public static  int VT_MAX_SYMBOL_OPEN_PAUSE				=27;  
	/** 부호 뒤 휴지 기본 값 (DWORD)*/
	public static  int VT_DEF_SYMBOL_OPEN_PAUSE				=28;  
	/** 부호 뒤 휴지 최소 값 (DWORD)*/
	public static  int VT_MIN_SYMBOL_OPEN_PAUSE				=29;  
	/** 부호 앞 휴지 최대 값 (DWORD)*/
	public static  int VT_MAX_SYMBOL_CLOSE_PAUSE				=30;  
	/** 부호 앞 휴지 기본 값 (DWORD)*/
	public static  int VT_DEF_SYMBOL_CLOSE_PAUSE				=31;  
	/** 부호 앞 휴지 최소 값 (DWORD)*/
	public static  int VT_MIN_SYMBOL_CLOSE_PAUSE				=32;  
	/*--------------------------------------------------------------------
	 * CheckLicense() 반환값 정의.
	 *--------------------------------------------------------------------*/
	/**성공. 라이센스 관련해서 모든 항목이 정상임.*/
	public static  int VT_CHECKLICENSE_SUCCESS						=0;
	/** -1: 라이선스 파일이 존재하지 않음.	*/
	public static  int VT_CHECKLICENSE_ERROR_NOTEXIST				=-1;  
	/** -2: 라이선스 파일에 정의된 정보(Key=Value쌍) 포멧이 잘못되었음.*/
	public static  int VT_CHECKLICENSE_ERROR_INVALIDFORMAT			=-2;
	/** -3: 사용자 시스템의 시간이 라이선스의 사용기한을 넘어섬.*/
	public static  int VT_CHECKLICENSE_ERROR_EXPIREDATE			=-3;  
	/** -4: 사용자 시스템의 호스트 정보가 라이선스에 명시된 것과 다름. */						    								
	public static  int VT_CHECKLICENSE_ERROR_HOSTID		    		=-4;
	/** -5: 사용자가 요청한 운영시스템이 라이선스에 명시된 것과 다름. */
	public static  int VT_CHECKLICENSE_ERROR_OS		    	 		=-5;
	/** -6: 사용자가 요청한 언어가 라이선스에 명시된 것과 다름. */
	public static  int VT_CHECKLICENSE_ERROR_LANG		    		=-6;
	/** -7: 사용자가 요청한 화자 번호가 라이선스에 명시된 것과 다름. */
	public static  int VT_CHECKLICENSE_ERROR_SPEAKER		    	=-7;
	/** -8: 사용자가 사용하는 엔진 버젼이 라이선스에 명시된 것과 다름. */
	public static  int VT_CHECKLICENSE_ERROR_VERSION			    =-8;
	/** -9: DB Access Mode 에러. */
	public static  int VT_CHECKLICENSE_ERROR_DBACCESS			    =-9;
	/** -10: 샘플링 주파수 에러. */
	public static  int VT_CHECKLICENSE_ERROR_SAMPLING			=-10;
	/** -11: DB 크기가 너무 큰 경우. */
	public static  int VT_CHECKLICENSE_ERROR_DBSIZE			    =-11;
	
	/**
	 * Encodes text in the cp936 code page, where ASCII characters take one byte and Chinese
	 * characters take two: "你好" gives 4 bytes and "ab" gives 2. The native calls receive these
	 * bytes as arr next to the String itself.
	 */
	public static byte[] textConvert(String in) {
		byte[] out = null;
		
		// A null input throws NullPointerException and an unknown charset name throws
		// UnsupportedEncodingException. Both are caught here, so this method never throws; it
		// prints the trace and returns null instead.
		try {
			out = in.getBytes("cp936");
		} catch(Exception e) {
			e.printStackTrace();
		}	
		
		return out;
	}
	
}
