package kr.co.evvitia;

/**
 * Every member is static, so all callers share one engine state. The codes below are plain public
 * static ints, not final, so any code can reassign them, and they cannot be used as switch case
 * labels.
 */
public class CHLOE {		
	
	public static String highlightMessage;
		
	static {
		// Runs once, on first use of the class. If the native library cannot be found, that first
		// use throws UnsatisfiedLinkError and every later use throws NoClassDefFoundError, even
		// reading one of the constants.
		System.loadLibrary("vt_chloe_h16_8");
	}	

	// =======================================
	// 텍스트 포맷
	// =======================================		
	public static int VT_TEXT_FMT_PLAIN_TEXT 						= 0;		///< plain text, 범용 API(FILE/Buffer)도 동일한 상수 사용
	public static int VT_TEXT_FMT_JEITA 							= 4;		///< Jeita format, Buffer API only, 텍스트 범용형 API에서는 사용하지 않음
	
	// =======================================
	// LoadTTS 리턴 값
	// =======================================
	public static int VT_LOADTTS_SUCCESS 							= 0;		///< TTS 로드 성공
	/**
	 * For LoadTTS, 0 is success and every error is positive, 1 to 11. Any nonzero result is a
	 * failure.
	 */
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH 				= 1;		///< DB path가 잘못된 경우
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE 				= 2;
	public static int VT_LOADTTS_ERROR_TAGGER 						= 3;
	public static int VT_LOADTTS_ERROR_BREAK_INDEX 					= 4;
	public static int VT_LOADTTS_ERROR_TPP_DICT 					= 5;
	public static int VT_LOADTTS_ERROR_TABLE 						= 6;
	public static int VT_LOADTTS_ERROR_UNIT_INDEX 					= 7;
	public static int VT_LOADTTS_ERROR_PROSODY_DB 					= 8;
	public static int VT_LOADTTS_ERROR_PCM_DB 						= 9;
	public static int VT_LOADTTS_ERROR_PM_DB 						= 10;
	public static int VT_LOADTTS_ERROR_UNKNOWN 						= 11;	
	
	// =======================================
	// LoadUserDict 리턴 값
	// =======================================
	public static int VT_LOAD_USERDICT_SUCCESS						= 1;		///< 로드 성공
	/**
	 * Here success is 1 and errors are negative, unlike LoadTTS where success is 0. Compare
	 * against the named constant, never against 0.
	 */
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX			= -1;		///< 유효하지 않은 사용자 사전 인덱스
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY 			= -2;		///< 해당 인덱스의 사전이 이미 로딩되어 있음
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL 				= -3;		///< 사전을 로딩하는데 실패
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN 				= -4;		///< 알 수 없는 오류	

	// =======================================
	// UnloadUserDict 리턴 값
	// =======================================
	public static int VT_UNLOAD_USERDICT_SUCCESS 					= 1;		///< 언로드 성공
	/**
	 * Load and unload disagree on -1. For unload it means nothing is loaded at that index, and an
	 * invalid index is -2; for load, -1 is the invalid index.
	 */
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX 			= -1;		///< 해당 인덱스에 설정된 사전이 없음
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX		= -2;		///< 유효하지 않은 사용자 사전 인덱스
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN 				= -3;		///< 알 수 없는 오류	
	
	// =======================================
	// TextToFile 리턴 값(에러)
	// =======================================
	public static int VT_FILE_API_SUCCESS 							= 1;		///< 합성 정상 완료
	/**
	 * File API success is 1 and errors run from -1 to -7, with no code for a synthesis still in
	 * progress.
	 */
	public static int VT_FILE_API_ERROR_INVALID_FORMAT				= -1;		///< 잘못된 텍스트 포맷
	public static int VT_FILE_API_ERROR_CREATE_THREAD 				= -2;		///< 합성 쓰레드 생성 오류
	public static int VT_FILE_API_ERROR_NULL_TEXT					= -3;		///< 텍스트가 null pointer임
	public static int VT_FILE_API_ERROR_EMPTY_TEXT 					= -4;		///< 텍스트 길이가 0임
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED				= -5;		///< TTS가 로딩되지 않은 상태
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN 				= -6;		///< 출력 파일을 여는데 오류 발생
	public static int VT_FILE_API_ERROR_UNKNOWN						= -7;		///< 그 외 알 수 없는 오류

	// =======================================
	// TextToFile 출력 포맷
	// =======================================
	public static int VT_FILE_API_FMT_S16PCM						= 0;		///< signed short raw형식, Big endian 또는 Little endian
	public static int VT_FILE_API_FMT_ALAW							= 1;		///< a-law raw형식, 압축률 2배, 일반 전화망 사용
	public static int VT_FILE_API_FMT_MULAW							= 2;		///< u-law raw형식, 압축률 2배, 일반 전화망 사용
	public static int VT_FILE_API_FMT_DADPCM						= 3;		///< DADPCM raw형식, 압축률 4배, ARS, 이동통신 등에 사용
	public static int VT_FILE_API_FMT_S16PCM_WAVE 					= 4;		///< signed short wave형식, Little endian
	/**
	 * The next value is 7, because 6 is not assigned. A range check such as 0 to 9 would accept a
	 * format that does not exist.
	 */
	public static int VT_FILE_API_FMT_U08PCM_WAVE					= 5;		///< unsigned byte wave형식
	/* 6번은 없음 */
	public static int VT_FILE_API_FMT_ALAW_WAVE						= 7;		///< a-law wave형식, 압축률 2배, 일반 전화망 사용
	public static int VT_FILE_API_FMT_MULAW_WAVE 					= 8;		///< u-law wave형식, 압축률 2배, 일반 전화망 사용
	public static int VT_FILE_API_FMT_MULAW_AU						= 9;		///< u-law 8bit format in au file	
	
	/**
	 * The buffer formats reuse the numbers 0 to 3 of the file formats with the same meanings. The
	 * wave and au containers, 4 and up, exist only for the file API.
	 */
	public static int VT_BUFFER_API_FMT_S16PCM						= 0;		///< signed short raw형식, Big endian 또는 Little endian
	public static int VT_BUFFER_API_FMT_ALAW						= 1;		///< a-law raw형식, 압축률 2배, 일반 전화망 사용	
	public static int VT_BUFFER_API_FMT_MULAW						= 2;		///< u-law raw형식, 압축률 2배, 일반 전화망 사용
	public static int VT_BUFFER_API_FMT_DADPCM						= 3;		///< DADPCM raw형식, 압축률 4배, ARS, 이동통신 등에 사용	
	
	/**
	 * Only 0 and 1 are non-error results here, and every failure is negative. A check of result <
	 * 0 separates errors from both.
	 */
	public static int VT_BUFFER_API_PROCESSING 						= 0;		///< 합성 진행 중
	public static int VT_BUFFER_API_DONE							= 1;		///< 합성 정상 완료
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT			= -1;		///< 잘못된 텍스트 포맷
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD 			= -2;		///< 합성 쓰레드 생성 오류
	public static int VT_BUFFER_API_ERROR_NULL_TEXT 				= -3;		///< 텍스트가 null pointer임
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT 				= -4;		///< 텍스트 길이가 0임
	/**
	 * The same number means different things in the two APIs. Here -5 is a null output buffer, but
	 * in the TextToFile codes -5 is DB_NOT_LOADED, so each API's result must be decoded with its
	 * own constants.
	 */
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER 				= -5;		///< 출력 버퍼가 null pointer임
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED				= -6;		///< TTS가 로딩되지 않은 상태
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY 				= -7;		///< 동일 TTS 인스턴스가 이미 실행 중
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION 		= -8;		///< 테이블을 로딩하거나 그외 기타 이유에 의한 비정상 상태 오류
	public static int VT_BUFFER_API_ERROR_UNKNOWN 					= -9;		///< 그 외 알 수 없는 오류
	
	// =======================================
	// GetTTSInfo 리턴 값
	// =======================================
	public static int VT_INFO_SUCCESS 								= 0;		///< 정상 처리	
	/**
	 * GetTTSInfo codes are 0 for success and positive for errors, like LoadTTS and unlike the file
	 * and buffer APIs.
	 */
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST 			= 1;		///< 지원되지 않는 요청 정보	
	public static int VT_INFO_ERROR_INVALID_REQUEST 				= 2;		///< 유효하지 않은 요청 정보	
	public static int VT_INFO_ERROR_NULL_VALUE 						= 3;		///< value값이 비어있으면서 data_length값이 정수 범위 밖임	
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE 				= 4;		///< value값에 데이터를 다 담을 수 없을 만큼 크기가 작음	
	public static int VT_INFO_ERROR_UNKNOWN 						= 5;		///< 그 외 알 수 없는 오류	
		
	// =======================================
	// GetTTSInfo 입력모드
	// =======================================	
	public static int VT_BUILD_DATE 								= 0;
	/**
	 * The info types run from 0 to 32 without gaps. Pitch, speed, volume and the pauses each come
	 * as MAX, DEF, MIN in that order, with DB_BUILD_DATE at 23 placed between the sentence and
	 * comma pause groups.
	 */
	public static int VT_VERIFY_CODE 								= 1;
	public static int VT_MAX_CHANNEL 								= 2;
	public static int VT_DB_DIRECTORY 								= 3;
	public static int VT_LOAD_SUCCESS_CODE 							= 4;
	public static int VT_MAX_SPEAKER 								= 5;
	public static int VT_DEF_SPEAKER 								= 6;
	public static int VT_CODEPAGE 									= 7;
	public static int VT_DB_ACCESS_MODE 							= 8;
	public static int VT_FIXED_POINT_SUPPORT 						= 9;
	public static int VT_SAMPLING_FREQUENCY 						= 10;
	public static int VT_MAX_PITCH_RATE 							= 11;
	public static int VT_DEF_PITCH_RATE 							= 12;
	public static int VT_MIN_PITCH_RATE 							= 13;
	public static int VT_MAX_SPEED_RATE 							= 14;
	public static int VT_DEF_SPEED_RATE 							= 15;
	public static int VT_MIN_SPEED_RATE 							= 16;
	public static int VT_MAX_VOLUME 								= 17;
	public static int VT_DEF_VOLUME 								= 18;
	public static int VT_MIN_VOLUME 								= 19;
	public static int VT_MAX_SENT_PAUSE 							= 20;
	public static int VT_DEF_SENT_PAUSE 							= 21;
	public static int VT_MIN_SENT_PAUSE 							= 22;
	public static int VT_DB_BUILD_DATE 								= 23;
	public static int VT_MAX_COMMA_PAUSE 							= 24;
	public static int VT_DEF_COMMA_PAUSE 							= 25;
	public static int VT_MIN_COMMA_PAUSE 							= 26;
	public static int VT_MAX_SYMBOL_OPEN_PAUSE 						= 27;
	public static int VT_DEF_SYMBOL_OPEN_PAUSE						= 28;
	public static int VT_MIN_SYMBOL_OPEN_PAUSE 						= 29;
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE 					= 30;
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE 					= 31;
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE 					= 32;
	
	// =======================================
	// CheckLicense
	// =======================================	
	public static int VT_CHECKLICENSE_SUCCESS 						= 0;		///< 라이센스 정상
	/**
	 * License success is 0 and errors run from -1 to -11. This is the opposite sign convention
	 * from LoadTTS errors.
	 */
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST 				= -1;		///< 라이센스 파일 없음	
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT 			= -2;		///< 잘못된 format	
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE 				= -3;		///< 기간 만료	
	public static int VT_CHECKLICENSE_ERROR_HOSTID 					= -4;		///< hostid 불일치
	public static int VT_CHECKLICENSE_ERROR_OS 						= -5;		///< 허용되지 않는 OS
	public static int VT_CHECKLICENSE_ERROR_LANG 					= -6;		///< 허용되지 않는 Lang
	public static int VT_CHECKLICENSE_ERROR_SPEAKER 				= -7;		///< 허용되지 않는 Speaker
	public static int VT_CHECKLICENSE_ERROR_VERSION 				= -8;		///< 허용되지 않는 모델 버전
	public static int VT_CHECKLICENSE_ERROR_DBACCESS 				= -9;		///< 허용되지 않는 모델 형태
	public static int VT_CHECKLICENSE_ERROR_SAMPLING 				= -10;		///< 허용되지 않는 모델 sampling
	public static int VT_CHECKLICENSE_ERROR_DBSIZE 					= -11;		///< 허용되지 않는 모델 DBSize
	
	// =======================================
	// Native function
	// =======================================
	/**
	 * Get the TTS API version
	 * @return TTS API Version
	 */
	public native static String GetVersion();
	
	/**
	 * It should be called at first to load TTS.
	 * @param dbPath TTS.db path
	 * @param config pointer to the code page value
	 * @return result
	 */
	public native static int LOADTTS(String dbPath, byte[] config);
	
	/**
	 * Extended variant of LOADTTS.
	 * @param dbPath TTS.db path
	 * @param config pointer to the code page value
	 * @return result
	 */
	public native static int LOADTTSEXT(String dbPath, byte[] config);
	
	/**
	 * The function returns each values of indicated type
	 * @param infoType Indication of types of the value to be returned
	 * @return result_data 리턴 값
	 */
	public native static String GetTTSInfo(int infoType);
	
	/**
	 * When all TTS tasks are complete, this should be called at last.
	 */
	public native static void UNLOADTTS();	
	
	/**
	 * Adjust pitch, speed, volume of TTS, and insert sentence pause
	 * @param pitch  pitch value
	 * @param speed  speed value
	 * @param volume volume value
	 * @param pause 한 문장이 끝난 후 추가될 pause 길이, ms단위
	 */
	public native static void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int pause);
	
	/**
	 * Set pause for comma.
	 * @param pause pause length for comma(in millisecond, ms단위)
	 */
	public native static void SetCommaPause(int pause);		
	
	/**
	 * Set emphasis factor value.
	 * @param factor specify emphasized area 
	 */
	public native static void SetEmphasisFactor(int factor);
	
	/**
	 * Set the parenthesises to synthesize.
	 * @param number the max # of parenthesised character
	 */
	public native static void SetParenthesisCharNumber(int number);
	
	/**
	 * Thread Update
	 */
	public native static int TextToBufferRTN();
	
	/**
	 * Thread Highlight Update
	 */
	public native static int TextToBufferHighlightRTN();
		
	/**
	 * Load the designated user dictionary.
	 * @param index specify dictionary index
	 * @param path user dictionary path
	 * @return result
	 */
	public native static int LOADUserDict(int index, String path);
	
	/**
	 * Unload loaded user dictionary with the specified index
	 * @param index specify dictionary index
	 * @return result
	 */
	public native static int UNLOADUserDict(int index);
	
	/**
	 * Synthesize 'text' to the file
	 * @param format_mode  The format mode of the output file
	 * @param text text to synthesize
	 * @param file_path synthesized output file full path
	 * @param pitch pitch value
	 * @param speed speed value
	 * @param volume volume value
	 * @param smooth_level smooth level
	 * @param pause 한 문장이 끝난 후 추가될 pause 길이, ms 단위
	 * @param dic_index Sequential number of indicated user dictionary
	 * @param byteText text encoded as windows-1252
	 * @return result
	 */
	public native static int TextToFile(int format_mode, 
										String text, 
										String file_path, 
										int pitch, 
										int speed, 											 
										int volume, 
										int smooth_level,
										int pause,
										int dic_index,
										byte[] byteText);
	
	/**
	 * Synthesize 'text' with parameters'.
	 * @param format_mode  The format mode of the output file 
	 * @param text text to synthesize 
	 * @param text_format text format
	 * @param pitch pitch value
	 * @param speed speed value
	 * @param volume volume value
	 * @param smooth_level smooth level
	 * @param pause 한 문장이 끝난 후 추가될 pause 길이, ms단위
	 * @param dic_index Sequential number of indicated user dictionary
	 * @param byteText text encoded as windows-1252
	 * @return The array of synthesized speech
	 */
	public native static byte[] TextToBuffer(int format_mode,
										     String text, 
										     int text_format,
										     int pitch, 
										     int speed, 											 
										     int volume, 
										     int smooth_level,
										     int pause,
										     int dic_index,												 
										     byte[] byteText);																		
	
	/**
	 * Highlight Synthesize
	 * @param format_mode  The format mode of the output file
	 * @param text text to synthesize
	 * @param text_format text format
	 * @param pitch pitch value
	 * @param speed speed value
	 * @param volume volume value
	 * @param smooth_level smooth level
	 * @param pause 한 문장이 끝난 후 추가될 pause 길이, ms 단위
	 * @param dic_index Sequential number of indicated user dictionary
	 * @param byteText text encoded as windows-1252
	 * @return The array of synthesized speech
	 */
	public native static byte[] TextToBufferHighlight(int format_mode,
									                  String text, 
									                  int text_format,
									                  int pitch, 
									                  int speed, 											 
									                  int volume, 
									                  int smooth_level,
									                  int pause,
									                  int dic_index,												 
									                  byte[] byteText);
		
	/**
	 * Synthesize 'text' to the file without a user dictionary
	 * @param fmt  The format mode of the output file
	 * @param text text to synthesize
	 * @param filePath synthesized output file full path
	 * @param pitch pitch value
	 * @param speed speed value
	 * @param volume volume value
	 * @param smoothLevel smooth level
	 * @param pause 한 문장이 끝난 후 추가될 pause 길이, ms 단위
	 * @param dict_index not used; no user dictionary is applied
	 * @return error code
	 */
	static public int TextToFileEXT(int fmt, 
								    String text, 
								    String filePath,
								    int pitch, 
								    int speed,
								    int volume, 
								    int smoothLevel,
								    int pause,
								    int dict_index) {
		
		// The String and its windows-1252 bytes are both passed. If textConvert fails, byteText is
		// null while text is still passed as given.
		return TextToFile(fmt,
						   text,
						   filePath, 
						   pitch,
						   speed,
						   volume, 
						   smoothLevel, 
						   pause, 
						   -1, 
						   textConvert(text));
		
	}
	
	/**
	 * Synthesize 'text' with parameters' without a user dictionary.
	 * @param fmt  The format mode of the output file 
	 * @param text text to synthesize 
	 * @param textFormat text format
	 * @param pitch pitch value
	 * @param speed speed value
	 * @param volume volume value
	 * @param smoothLevel smooth level
	 * @param pause 한문장이 끝난 후 추가될 pause 길이, ms단위
	 * @param dict_index not used; no user dictionary is applied
	 * @return The array of synthesized speech
	 */
	static public byte[] TextToBufferEXT(int fmt, 
									     String text, 
									     int textFormat,
									     int pitch, 
									     int speed,
									     int volume, 
									     int smoothLevel,
									     int pause,
									     int dict_index) {
		
		// Same conversion as TextToFileEXT. A null text reaches the native call as null in both
		// the text and byteText arguments.
		return TextToBuffer(fmt, 
				            text,
				            textFormat,
				            pitch,
				            speed,
				            volume,
				            smoothLevel,
				            pause,
				            -1,
				            textConvert(text));
		
	}
	
	/**
	 * Highlight Synthesize without a user dictionary
	 * @param fmt  The format mode of the output file
	 * @param text text to synthesize
	 * @param textFormat text format
	 * @param pitch pitch value
	 * @param speed speed value
	 * @param volume volume value
	 * @param smoothLevel smooth level
	 * @param pause 한 문장이 끝난 후 추가될 pause 길이, ms단위
	 * @param dict_index not used; no user dictionary is applied
	 * @return The array of synthesized speech
	 */
	static public byte[] TextToBufferHighlightEXT(int fmt, 
										          String text, 
										          int textFormat,
										          int pitch, 
										          int speed,
										          int volume, 
										          int smoothLevel,
										          int pause,
										          int dict_index) {
	
		// Same argument pattern as TextToBufferEXT, with the dictionary index always -1.
		return TextToBufferHighlight(fmt, 
			                         text,
			                         textFormat,
			                         pitch,
			                         speed,
			                         volume,
			                         smoothLevel,
			                         pause,
			                         -1,
			                         textConvert(text));
	
	}		
	
	/**
	 * Get license information.
	 * @param licenseData buffer that stores the license data
	 * @return result
	 */
	public native static int CheckLicense(byte[] licenseData);
	
	/**
	 * Get the DB Size
	 * @return DBSize
	 */
	public native static int GetDBSize();
	
	
	/**
	 * Encodes the text as windows-1252.
	 * @return the encoded bytes, or null if encoding fails
	 */
	public static byte[] textConvert(String text){

		// Starts as null, so any failure to encode returns null and never a partial array.
		byte[] textArr = null;
	    
	    // A null text throws NullPointerException here, which the catch below also takes, so null
	    // input yields null bytes rather than an exception. An unknown charset ends the same way.
	    try{
	    	// Each windows-1252 character is one byte. For example, "café" gives 4 bytes with é as
	    	// 0xE9, where UTF-8 would give 5. Characters outside windows-1252 cannot be kept, so
	    	// the bytes may not match the String.
	    	textArr = text.getBytes("windows-1252");	    	
	    }
	    catch(Exception e){
	    	// The error is only printed. Callers learn of it only through the null return.
	    	e.printStackTrace();
	    }
		
		return textArr;
		
	}
	

}
