/*
 * Wraps a native text-to-speech library in static JNI methods. A static initializer loads the
 * shared library once, when the class is first used. Callers then load a voice database with
 * LOADTTS or LOADTTSEXT, synthesize with the TextToBuffer or TextToFile family, and release with
 * UNLOADTTS. The EXT helpers encode the text to MS932 bytes in Java and pass both the string and
 * those bytes to the matching native method. The public int fields are the codes that callers pass
 * in as arguments or compare native results against.
 */
package kr.co.evvitia;

public class AKIRA {
	public static String highlightMessage;
	
	static {
		// If the library file cannot be found, the UnsatisfiedLinkError propagates from the first
		// use of the class, and later uses fail with NoClassDefFoundError. Every native method
		// below depends on this load having succeeded.
		System.loadLibrary ("vt_akira_h16_8");
	}
	// Interface for Text	
	public native static int       LOADTTS(String DBPath, byte[] license);
	/**
	 * JNI binds each native method by package, class and method name, so renaming any of them
	 * breaks linking with the loaded library.
	 */
	public native static int       LOADTTSEXT(String DBPath, byte[] license);
	public native static void      UNLOADTTS();
	/**
	 * Returns audio as bytes, so the int VT_BUFFER_API_* codes cannot come from this return value;
	 * TextToBufferRTN is the int-returning companion declared alongside it.
	 */
	public native static byte[]    TextToBuffer(int textFormat, String text, int samplingTime, int language, int speaker, int delayLen, int cmem, int jmem, int index, byte[] textBuff);
	public native static byte[]    TextToBufferHighlight(int textFormat, String text, int samplingTime, int language, int speaker, int delayLen, int cmem, int jmem, int index, byte[] textBuff);
	public native static int       TextToBufferRTN();
	public native static int       TextToBufferHighlightRTN();
	public native static int       TextToFile(int textFormat, String text, String waveName, int samplingTime, int language, int speaker, int delayLen, int cmem, int index, byte[] textBuff);
	public native static String    GetVersion();
	public native static int       GetDBSize();
	/**
	 * The int result is compared against the VT_CHECKLICENSE_* constants, where 0 is success and
	 * -1 to -11 are the failures.
	 */
	public native static int       CheckLicense(byte[] PhoneNt);
	// Interface for Audio Stream
	public native static void      SetPitchSpeedVolumePause(int Pitch, int Speed, int Volume, int SentPause);
	// Interface for GetAttr
	public native static String    GetTTSInfo(int TTSAttr);
	public native static int       UNLOADUserDict(int index);
	/**
	 * Success is 1 and errors are negative here, while LOADTTS reports success as 0. Callers must
	 * compare against the named constant rather than test for zero.
	 */
	public native static int       LOADUserDict(int index, String path);
	
	public native static void      SetCommaPause(int pause); // For comma pause
	public native static void      SetEmphasisFactor(int factor); // For emphasis argument
	public native static void      SetParenthesisCharNumber(int paren); // For parenthesis
	
	/**
	 * Encodes the text once through textConvert and hands both the original string and its MS932
	 * bytes to the native call. If encoding fails, the byte argument is null.
	 */
	public static byte[]    TextToBufferEXT(int textFormat, String text, int samplingTime, int language, int speaker, int delayLen, int cmem, int jmem, int index) {
		byte[] TextBuffer = textConvert(text);
		
		byte[] BufT = TextToBuffer(textFormat, text, samplingTime, language, speaker, delayLen, cmem, jmem, -1, TextBuffer);
		return BufT;
	}
	
	/**
	 * Mirrors TextToBufferEXT step for step, so the highlighting path receives the same string and
	 * byte arguments as the plain path.
	 */
	public static byte[]    TextToBufferHighlightEXT(int textFormat, String text, int samplingTime, int language, int speaker, int delayLen, int cmem, int jmem, int index) {
		byte[] TextBuffer = textConvert(text);
		
		byte[] BufT = TextToBufferHighlight(textFormat, text, samplingTime, language, speaker, delayLen, cmem, jmem, -1, TextBuffer);
		return BufT;
	}
	/**
	 * The returned int maps to VT_FILE_API_*, with 1 for success and -1 to -7 for errors.
	 */
	public static int       TextToFileEXT(int textFormat, String text, String waveName, int samplingTime, int language, int speaker, int delayLen, int cmem, int jmem) {
		byte[] TextBuffer = textConvert(text);
		
		int RTN = TextToFile(textFormat, text, waveName, samplingTime, language, speaker, delayLen, cmem, -1, TextBuffer);
		return RTN;
	}
	
	/**
	 * MS932 is the Windows variant of Shift_JIS: "A" becomes the single byte 0x41 and a kana such
	 * as あ becomes two bytes, so "Aあ" yields 3 bytes. A null text raises NullPointerException
	 * inside the try, and catch(Exception) absorbs it, so both null input and an unsupported
	 * charset return null after printing a stack trace.
	 */
	public static byte[] textConvert(String text) {
		byte[] ReturnBuffer;
		
		try {
			ReturnBuffer = text.getBytes("MS932");
		}
		catch (Exception e) {
			e.printStackTrace();
			ReturnBuffer = null;
		}
		
		return ReturnBuffer;
	}
	
	/**
	 * Values for the textFormat argument: 0 selects plain text and 4 selects JEITA-tagged text.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT=0; 
	public static int VT_TEXT_FMT_JEITA=4;
	/**
	 * LOADTTS and LOADTTSEXT result codes: 0 is success and 1 to 11 each name the resource that
	 * failed to load.
	 */
	public static int VT_LOADTTS_SUCCESS=0;
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH=1;
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE=2;
	public static int VT_LOADTTS_ERROR_TAGGER=3;
	public static int VT_LOADTTS_ERROR_BREAK_INDEX=4;
	public static int VT_LOADTTS_ERROR_TPP_DICT=5;
	public static int VT_LOADTTS_ERROR_TABLE=6;
	public static int VT_LOADTTS_ERROR_UNIT_INDEX=7;
	public static int VT_LOADTTS_ERROR_PROSODY_DB=8;
	public static int VT_LOADTTS_ERROR_PCM_DB=9;
	public static int VT_LOADTTS_ERROR_PM_DB=10;
	public static int VT_LOADTTS_ERROR_UNKNOWN=11;

	// Error code for LOADUserDict() 
	public static int VT_LOAD_USERDICT_SUCCESS=1;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX=-1;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY=-2;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL=-3;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN=-4;

	// Error code for UNLOADUserDict()
	public static int VT_UNLOAD_USERDICT_SUCCESS=1;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX=-1;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX=-2;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN=-3;

	// Error code for TextToFile()
	public static int VT_FILE_API_SUCCESS=1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT=-1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD=-2;
	public static int VT_FILE_API_ERROR_NULL_TEXT=-3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT=-4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED=-5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN=-6;
	public static int VT_FILE_API_ERROR_UNKNOWN=-7;

	// Sample format for TextToFile() 
	public static int VT_FILE_API_FMT_S16PCM=0;
	public static int VT_FILE_API_FMT_ALAW=1;
	public static int VT_FILE_API_FMT_MULAW=2;
	public static int VT_FILE_API_FMT_DADPCM=3;

	public static int VT_FILE_API_FMT_S16PCM_WAVE=4;	
	public static int VT_FILE_API_FMT_U08PCM_WAVE=5;

	public static int VT_FILE_API_FMT_ALAW_WAVE=7;
	public static int VT_FILE_API_FMT_MULAW_WAVE=8;

	public static int VT_FILE_API_FMT_MULAW_AU=9;

	// Sample format for TextToBuffer() 
	public static int VT_BUFFER_API_FMT_S16PCM=0;
	public static int VT_BUFFER_API_FMT_ALAW=1;
	public static int VT_BUFFER_API_FMT_MULAW=2;
	public static int VT_BUFFER_API_FMT_DADPCM=3;

	// Return value for TextToBuffer() 
	public static int VT_BUFFER_API_PROCESSING=0;
	public static int VT_BUFFER_API_DONE=1;

	// Error code for TextToBuffer() 
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT=-1;
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD=-2;
	public static int VT_BUFFER_API_ERROR_NULL_TEXT=-3;
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT=-4;
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER=-5;
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED=-6;
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY=-7;
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION=-8;
	public static int VT_BUFFER_API_ERROR_UNKNOWN=-9;

	// Error code for GetTTSInfo() 
	public static int VT_INFO_SUCCESS=0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST=1;
	public static int VT_INFO_ERROR_INVALID_REQUEST=2;
	public static int VT_INFO_ERROR_NULL_VALUE=3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE=4;
	public static int VT_INFO_ERROR_UNKNOWN=5;

	// TTS module attribute code for GetTTSInfo() 
	public static int VT_BUILD_DATE=0;
	public static int VT_VERIFY_CODE=1;
	public static int VT_MAX_CHANNEL=2;
	public static int VT_DB_DIRECTORY=3;
	public static int VT_LOAD_SUCCESS_CODE=4;
	public static int VT_MAX_SPEAKER=5;
	public static int VT_DEF_SPEAKER=6;
	public static int VT_CODEPAGE=7;
	public static int VT_DB_ACCESS_MODE=8;
	public static int VT_FIXED_POINT_SUPPORT=9;
	public static int VT_SAMPLING_FREQUENCY=10;
	public static int VT_MAX_PITCH_RATE=11;
	public static int VT_DEF_PITCH_RATE=12;
	public static int VT_MIN_PITCH_RATE=13;
	public static int VT_MAX_SPEED_RATE=14;
	public static int VT_DEF_SPEED_RATE=15;
	public static int VT_MIN_SPEED_RATE=16;
	public static int VT_MAX_VOLUME=17;
	public static int VT_DEF_VOLUME=18; 
	public static int VT_MIN_VOLUME=19;
	public static int VT_MAX_SENT_PAUSE=20;
	public static int VT_DEF_SENT_PAUSE=21;
	public static int VT_MIN_SENT_PAUSE=22;
	public static int VT_DB_BUILD_DATE=23;
	public static int VT_MAX_COMMA_PAUSE=24;
	public static int VT_DEF_COMMA_PAUSE=25;
	public static int VT_MIN_COMMA_PAUSE=26;
	public static int VT_MAX_SYMBOL_OPEN_PAUSE=27;
	public static int VT_DEF_SYMBOL_OPEN_PAUSE=28;
	public static int VT_MIN_SYMBOL_OPEN_PAUSE=29;
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE=30;
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE=31;
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE=32;
	//------------------------------------------------------------------------------------------
	//                   TTS 관한 Error CODE                                               
	//------------------------------------------------------------------------------------------
	public static int VT_CHECKLICENSE_SUCCESS  =  0;   /**< 허가서 정상 */
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST  =  -1;   /**< 허가서 없음 */
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT  = -2;   /**< 허가서 형식 이상 */
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE  = -3;   /**< 허가서 사용기한 만료 */
	public static int VT_CHECKLICENSE_ERROR_HOSTID  = -4;   /**< Host ID 미일치 */
	public static int VT_CHECKLICENSE_ERROR_OS  = -5;   /**< 허락하지 않은 OS */
	public static int VT_CHECKLICENSE_ERROR_LANG  = -6;   /**< 허락하지 않은 언어기능 */
	public static int VT_CHECKLICENSE_ERROR_SPEAKER  = -7;   /**< 허락하지 않은 화자수 */
	public static int VT_CHECKLICENSE_ERROR_VERSION  = -8;   /**< 허락하지 않은 Release Version */
	public static int VT_CHECKLICENSE_ERROR_DBACCESS  = -9;   /**< 허락하지 않은 초성소거기능 */
	public static int VT_CHECKLICENSE_ERROR_SAMPLING  = -10;  /**< 허락하지 않은 샘플링주파수 */
	public static int VT_CHECKLICENSE_ERROR_DBSIZE  = -11;  /**< 음성합성 Data(--db) 파일 변경됨 */
}
