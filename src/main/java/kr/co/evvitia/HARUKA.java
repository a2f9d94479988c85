package kr.co.evvitia;

public class HARUKA {
	static {				
		// Runs once, when the class is first initialized. If the library cannot be loaded, this
		// throws UnsatisfiedLinkError, and later uses of the class fail with NoClassDefFoundError.
		System.loadLibrary("vt_haruka_h16_8");
	}
		
	/**
	 * Check the result against the VT_LOADTTS_* codes. Here success is 0 and the errors are
	 * positive (1 to 11), so a "< 0" test never catches a load failure.
	 */
	public native static int     LOADTTS(String szDbRootPath, byte[] szLicense);
	public native static int     LOADTTSEXT(String szDbRootPath, byte[] szLicense);
	public native static int     UNLOADUserDict(int nDicNo);
	public native static void    UNLOADTTS();		
	/**
	 * Check the result against the VT_LOAD_USERDICT_* codes. Here success is 1 and the errors are
	 * negative, the opposite convention to LOADTTS.
	 */
	public native static int     LOADUserDict(int nDicNo, String szDicPath);
	
	/**
	 * Check the result against the VT_FILE_API_* codes, where success is 1 and every error is
	 * negative.
	 */
	public native static int     TextToFile(int sndID,  String text,  String waveFile, int PitchPar, int SpeedPar, int VolumePar, int SentencePausePar, int CommaPausePar, int type, byte[] EncodingText);	
	public native static String  GetTTSInfo(int request);
		
	public native static byte[]  TextToBuffer(int sndID, String text, int PitchPar, int SpeedPar, int VolumePar, int SentencePausePar, int CommaPausePar, int type, int pause, byte[] EncodingText);
	public native static int     TextToBufferRTN();
	public native static byte[]  TextToBufferHighlight(int sndID, String text, int PitchPar, int SpeedPar, int VolumePar, int SentencePausePar, int CommaPausePar, int type, int pause, byte[] EncodingText);
	public native static int     TextToBufferHighlightRTN();
		
	public native static void    SetEmphasisFactor(int factor);
	public native static void	 SetParenthesisCharNumber(int number);	
	public native static void	 SetCommaPause(int pause);
	public native static void	 SetPitchSpeedVolumePause(int Pitch, int Speed, int Volume, int Pause);		
	/**
	 * Success is 0 and each failure is a negative VT_CHECKLICENSE_* code, so any non-zero result
	 * means the license was rejected.
	 */
	public native static int	 CheckLicense(byte[] szLicense);
	public native static String	 GetVersion();
	
	public native static int     GetDBSize();
	
	/**
	 * Encodes with MS932. On any exception, including a null str, this prints the stack trace and
	 * returns null. That null is handed to the native call unchanged.
	 */
	public static byte[] textConvert(String str){
		byte[] convert = null;

		try{
			convert = str.getBytes("MS932");
		}catch(Exception e){
			e.printStackTrace();
		}

		return convert;
	}
	/**
	 * The text goes to the native side twice: once as the Java String and once as MS932 bytes. The
	 * bytes are encoded again on every call.
	 */
	public static byte[]  TextToBufferEXT(int sndID, String text, int PitchPar, int SpeedPar, int VolumePar, int SentencePausePar, int CommaPausePar, int type, int pause){
		return TextToBuffer(sndID,  text, PitchPar, SpeedPar, VolumePar, SentencePausePar, CommaPausePar, type, -1, textConvert(text));
	}

	/**
	 * Same argument mapping as TextToBufferEXT, but routed to the highlight variant.
	 */
	public static byte[]  TextToBufferHighlightEXT(int sndID, String text, int PitchPar, int SpeedPar, int VolumePar, int SentencePausePar, int CommaPausePar, int type, int pause){
		return TextToBufferHighlight(sndID,  text, PitchPar, SpeedPar, VolumePar, SentencePausePar, CommaPausePar, type, -1, textConvert(text));
	}

	/**
	 * Like the buffer wrappers, this sends the text both as a String and as MS932 bytes from
	 * textConvert.
	 */
	public static int     TextToFileEXT(int sndID,  String text,  String waveFile, int PitchPar, int SpeedPar, int VolumePar, int SentencePausePar, int CommaPausePar, int type){
		return TextToFile(sndID, text, waveFile, PitchPar, SpeedPar, VolumePar, SentencePausePar, CommaPausePar, -1, textConvert(text));
	}

	/**
	 * None of these constants are final. Assigning to one changes it for every caller in the class
	 * loader, and the native code never sees the change.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
	public static int VT_TEXT_FMT_JEITA = 4;
	
	public static String highlightMessage = null;

	/**
	 * LOADTTS codes: 0 is success and every failure is positive. This differs from the user
	 * dictionary, file, buffer and license codes below.
	 */
	public static int VT_LOADTTS_SUCCESS			 			= 0;      // Success
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH 		= 1;      // Conflict with DB path
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE 			= 2;      // Fail to create TTS structure
	public static int VT_LOADTTS_ERROR_TAGGER 					= 3;      // Fail to initialize Morphological Analyzer
	public static int VT_LOADTTS_ERROR_BREAK_INDEX 			= 4;      // Fail to load Break Index DB
	public static int VT_LOADTTS_ERROR_TPP_DICT 				= 5;      // Fail to load TPP Dictionary DB
	public static int VT_LOADTTS_ERROR_TABLE 					= 6;      // Fail to load Table DB
	public static int VT_LOADTTS_ERROR_UNIT_INDEX 				= 7;      // Fail to load Unit Index DB
	public static int VT_LOADTTS_ERROR_PROSODY_DB				= 8;      // Fail to load Prosody DB
	public static int VT_LOADTTS_ERROR_PCM_DB					= 9;      // Fail to load Pcm DB
	public static int VT_LOADTTS_ERROR_PM_DB					= 10;     // Fail to load PM DB
	public static int VT_LOADTTS_ERROR_UNKNOWN                   = 11;    // ETC errors

	/**
	 * LOADUserDict reports success as 1, not 0.
	 */
	public static int VT_LOAD_USERDICT_SUCCESS 				= 1;      // Success
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX		= -1;     // invalid nDicNo
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY			= -2;     // Dictionary index is busy
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL			= -3;     // Error in loading the user dictionary (cannot open the file, format is wrong,...)
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN			= -4;     // unknown error

	/**
	 * UNLOADUserDict has its own numbering. In this family -1 is a null dictionary, while -1 from
	 * LOADUserDict means an invalid index.
	 */
	public static int VT_UNLOAD_USERDICT_SUCCESS              = 1;	    // Success
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX 	= -1;		// null dictionary
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX 	= -2;		// invalid dictionary index. ( index < 0, index > Max index )
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN 		= -3;	    // unknown error

	/**
	 * TextToFile results: 1 is success and every error is negative.
	 */
	public static int VT_FILE_API_SUCCESS						= 1;      // Success
	public static int VT_FILE_API_ERROR_INVALID_FORMAT 		    = -1;	    // invalid output format
	public static int VT_FILE_API_ERROR_CREATE_THREAD 	        = -2;	    // fail to create thread event handler
	public static int VT_FILE_API_ERROR_NULL_TEXT 			    = -3;	    // null text to be synthesized
	public static int VT_FILE_API_ERROR_EMPTY_TEXT 			= -4;	    // no text to be synthesized
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED			= -5;	    // synthesis dll is not loaded to memory.
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN 			= -6;	    // error in opening output file (during file output function call)
	public static int VT_FILE_API_ERROR_UNKNOWN 				= -7;	    // unknown errors.
		
	/**
	 * These are file output formats. The buffer API below accepts only the headerless values 0 to
	 * 3.
	 */
	public static int VT_FILE_API_FMT_S16PCM      = 0;	// Raw 16bit PCM
	public static int VT_FILE_API_FMT_ALAW        =	1;    // A-law without header
	public static int VT_FILE_API_FMT_MULAW	      = 2;	// U-law without header
	public static int VT_FILE_API_FMT_DADPCM      =	3;	// Dialogic ADPCM wave without header
	public static int VT_FILE_API_FMT_S16PCM_WAVE =	4;	// 16bit PCM with Wave header
	public static int VT_FILE_API_FMT_U08PCM_WAVE =	5;	// Unsigned 8bit PCM with Wave header

	public static int VT_FILE_API_FMT_ALAW_WAVE	  = 7;	// A-law with Wave header
	public static int VT_FILE_API_FMT_MULAW_WAVE  = 8;	// U-law with Wave header
	public static int VT_FILE_API_FMT_MULAW_AU	  = 9;	// U-law with AU header

	//========= Waveform buffer output API formats and returns =========

	public static int VT_BUFFER_API_FMT_S16PCM	= 0;	// Raw 16bit PCM
	public static int VT_BUFFER_API_FMT_ALAW	= 1;	// A-law without header
	public static int VT_BUFFER_API_FMT_MULAW   = 2;	// U-law without header
	public static int VT_BUFFER_API_FMT_DADPCM  = 3;	// Dialogic ADPCM wave

	/**
	 * Buffer results: 0 and 1 are both non-error states, meaning still processing and done. Only
	 * negative values are errors, so do not treat a non-zero result as a failure.
	 */
	public static int VT_BUFFER_API_PROCESSING 					= 0;   // normal processing
	public static int VT_BUFFER_API_DONE						= 1;   // done.
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT 		= -1;  // invalid output format
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD		 	= -2;  // fail to create thread event handler
	public static int VT_BUFFER_API_ERROR_NULL_TEXT			 	= -3;  // null text to be synthesized
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT 			= -4;  // no text to be synthesized
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER 			= -5;  // null output buffer address
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED 		= -6;  // synthesis dll is not loaded to memory.
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY 			= -7;  // previous synthesis is not terminated.
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION 	= -8;  // abnormal condition
	public static int VT_BUFFER_API_ERROR_UNKNOWN				= -9;  // unknown error

	/**
	 * Info results: 0 is success and every error is positive, so a "< 0" test misses them.
	 */
	public static int VT_INFO_SUCCESS = 0; 
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1; 
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2; 
	public static int VT_INFO_ERROR_NULL_VALUE = 3; 
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4; 
	public static int VT_INFO_ERROR_UNKNOWN = 5; 

	//========= GetTTSInfo request codes =========
	public static int VT_BUILD_DATE							= 0;
	public static int VT_VERIFY_CODE							= 1;
	public static int VT_MAX_CHANNEL							= 2;
	public static int VT_DB_DIRECTORY							= 3;
	public static int VT_LOAD_SUCCESS_CODE					= 4;
	public static int VT_MAX_SPEAKER							= 5;
	public static int VT_DEF_SPEAKER							= 6;
	public static int VT_CODEPAGE								= 7;
	public static int VT_DB_ACCESS_MODE						= 8;
	public static int VT_FIXED_POINT_SUPPORT					= 9;
	public static int VT_SAMPLING_FREQUENCY					= 10;

	public static int VT_MAX_PITCH_RATE						= 11;
	public static int VT_DEF_PITCH_RATE						= 12;
	public static int VT_MIN_PITCH_RATE						= 13;

	public static int VT_MAX_SPEED_RATE						= 14;
	public static int VT_DEF_SPEED_RATE						= 15;
	public static int VT_MIN_SPEED_RATE						= 16;

	public static int VT_MAX_VOLUME							= 17;
	public static int VT_DEF_VOLUME							= 18;
	public static int VT_MIN_VOLUME							= 19;

	public static int VT_MAX_SENT_PAUSE						= 20;
	public static int VT_DEF_SENT_PAUSE						= 21;
	public static int VT_MIN_SENT_PAUSE						= 22;

	public static int VT_DB_BUILD_DATE						= 23;

	public static int VT_MAX_COMMA_PAUSE						= 24;
	public static int VT_DEF_COMMA_PAUSE						= 25;
	public static int VT_MIN_COMMA_PAUSE						= 26;

	public static int VT_MAX_SYMBOL_OPEN_PAUSE				= 27;
	public static int VT_DEF_SYMBOL_OPEN_PAUSE				= 28;
	public static int VT_MIN_SYMBOL_OPEN_PAUSE				= 29;

	public static int VT_MAX_SYMBOL_CLOSE_PAUSE				= 30;
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE				= 31;
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE				= 32;
	
	/**
	 * CheckLicense results: 0 is success and every failure is negative.
	 */
	public static int VT_CHECKLICENSE_SUCCESS				= 0;           // Success
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST 		= -1;		// File does not exist
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT 	= -2;		// Invalid format
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE 		= -3;		// License is expired
	public static int VT_CHECKLICENSE_ERROR_HOSTID 			= -4;		// License does not match hostID
	public static int VT_CHECKLICENSE_ERROR_OS 				= -5;		// DB does not have the license for this kind of OS
	public static int VT_CHECKLICENSE_ERROR_LANG 			= -6;		// DB does not have the license for this Language
	public static int VT_CHECKLICENSE_ERROR_SPEAKER 			= -7;		// DB does not have the license for this Speaker
	public static int VT_CHECKLICENSE_ERROR_VERSION 			= -8;		// DB does not have the license for this Version
	public static int VT_CHECKLICENSE_ERROR_DBACCESS 		= -9;		// DB does not have the license for this Access Mode(Lite/Full)
	public static int VT_CHECKLICENSE_ERROR_SAMPLING 		= -10;		// DB does not have the license for this Sampling
	public static int VT_CHECKLICENSE_ERROR_DBSIZE 			= -11;		// DB size is over the limit
}
