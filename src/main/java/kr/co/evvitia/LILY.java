/*
 * Wraps a native text-to-speech engine for Java. Loading this class loads the vt_lily_h16_8
 * library, and its static native methods load the voice database, set speaking options, and turn
 * text into a byte array or a file. The EXT helpers encode the text to cp936 bytes with
 * textConvert and pass those bytes to the matching native call. The int fields name the return
 * codes, audio formats and info selectors these calls exchange. All engine state lives inside the
 * native library, and the DB_NOT_LOADED codes show that synthesis expects a database to be loaded
 * first.
 */
package kr.co.evvitia;

public class LILY
{
	/**
	 * Text format codes, with plain text as 0 and JEITA as 4.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT=0x0000;
	public static int VT_TEXT_FMT_JEITA=0x0004;

	static
	{
		// This runs once, when the class is first initialized. If the library cannot be found, an
		// UnsatisfiedLinkError aborts initialization, and every later use of LILY in the same
		// class loader then fails with NoClassDefFoundError.
		System.loadLibrary("vt_lily_h16_8");
	}

	/**
	 * Returns an int meant to be compared with the VT_LOADTTS_* codes below, where 0 is success.
	 */
	public static native int LOADTTS(String acDBPath, byte[] Buffer);
	public static native int LOADTTSEXT(String acDBPath, byte[] Buffer);

	public static native void UNLOADTTS();
	public static native void SetCommaPause(int nCommaPause);
	public static native void SetParenthesisCharNumber(int nParenthesisNum);
	public static native void SetEmphasisFactor(int nEmphasisFactor);
	public static native void SetPitchSpeedVolumePause(int nPitch, int nSpeed, int nVolume, int nLangPause);
	public static native byte[] TextToBuffer(int nFormat, String acText, int nPitch, int nSpeed, int nVolume, int nSentPause, int nCommaPause, int nLangPause, int nSpeaker, byte[] client_name);
	/**
	 * Builds client_name by encoding acText to cp936 with textConvert, then calls the native
	 * TextToBuffer with 0xffffffff, which is int -1, in the speaker position. If encoding fails,
	 * textConvert returns null and the native call receives a null array.
	 */
	public static byte[] TextToBufferEXT(int nFormat, String acText, int nPitch, int nSpeed, int nVolume, int nSentPause, int nCommaPause, int nLangPause, int nSpeaker)
	{
		byte[] client_name = textConvert(acText);
		return TextToBuffer(nFormat, acText, nPitch, nSpeed, nVolume, nSentPause, nCommaPause, nLangPause, 0xffffffff, client_name);
	}
	public static native byte[] TextToBufferHighlight(int nFormat, String acText, int nPitch, int nSpeed, int nVolume, int nSentPause, int nCommaPause, int nLangPause, int nSpeaker, byte[] client_name);
	/**
	 * Follows the same pattern as TextToBufferEXT, but calls the highlighting native entry point,
	 * with the cp936 bytes of acText as client_name and 0xffffffff (-1) as speaker.
	 */
	public static  byte[] TextToBufferHighlightEXT(int nFormat, String acText, int nPitch, int nSpeed, int nVolume, int nSentPause, int nCommaPause, int nLangPause, int nSpeaker)
	{
		byte[] client_name = textConvert(acText);
		return TextToBufferHighlight(nFormat, acText, nPitch, nSpeed, nVolume, nSentPause, nCommaPause, nLangPause, 0xffffffff, client_name);
	}
	public static native int TextToFile(int nFormat, String acText, String acFile, int nPitch, int nSpeed, int nVolume, int nSentPause, int nCommaPause, int nSpeaker, byte[] client_name);
	/**
	 * Follows the same cp936 and 0xffffffff pattern for file output. It returns the native int
	 * unchanged, so callers compare it with the VT_FILE_API_* codes.
	 */
	public static int TextToFileEXT(int nFormat, String acText, String acFile, int nPitch, int nSpeed, int nVolume, int nSentPause, int nCommaPause, int nSpeaker)
	{
		byte[] client_name = textConvert(acText);
		return TextToFile(nFormat, acText,acFile, nPitch, nSpeed, nVolume, nSentPause, nCommaPause, 0xffffffff, client_name);
	}
	
	public static native int LOADUserDict(int nIndex, String acUserDBPath);
	public static native int UNLOADUserDict(int nIndex);
	public static native String GetTTSInfo(int info_type);
	public static native String GetVersion();
	public static native int CheckLicense(byte[] license);
	public static native int GetDBSize();
	public static native int TextToBufferRTN();
	public static native int TextToBufferHighlightRTN();
	/**
	 * Encodes text with the cp936 charset and returns the bytes. Any exception is caught and its
	 * stack trace is printed, not rethrown. This covers both an unsupported charset and a null
	 * text, whose NullPointerException is caught too. In either case the result is null.
	 */
	public static byte[] textConvert(String text)
	{
		byte[] binARR = null;

		try
		{		
			binARR = text.getBytes("cp936");
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

		return binARR;
	}
	public static String highlightMessage;
	/**
	 * Load results run from 0 for success to 11 for an unknown error, so any positive value is a
	 * failure.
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
	//////////////////////////////////////////////////////
	// load user dictionaries
	/////////////////////////////////////////////////////
	public static int VT_LOAD_USERDICT_SUCCESS=1;		            	
	/**
	 * The user dictionary load codes reverse the LOADTTS convention: success is 1 and failures are
	 * negative. Test against the named constants rather than against zero.
	 */
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX=-1;	
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY=-2;		
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL=-3;		
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN=-4;			
	//////////////////////////////////////////////////////
	// unload user dictionaries
	/////////////////////////////////////////////////////
	public static int VT_UNLOAD_USERDICT_SUCCESS=1;				
	/**
	 * These unload codes reuse -1 and -2 with meanings different from the load group. Read a
	 * result only against the group that belongs to the call that produced it.
	 */
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX=-1;	
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX=-2;	
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN=-3;		
	/////////////////////////////////////////////////////
	// File API
	/////////////////////////////////////////////////////
	public static int VT_FILE_API_SUCCESS=1;
	/**
	 * File API errors are negative, from -1 to -7, against a success value of 1.
	 */
	public static int VT_FILE_API_ERROR_INVALID_FORMAT=-1;	
	public static int VT_FILE_API_ERROR_CREATE_THREAD=-2;		
	public static int VT_FILE_API_ERROR_NULL_TEXT=-3;			
	public static int VT_FILE_API_ERROR_EMPTY_TEXT=-4;			
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED=-5;		
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN=-6;		
	public static int VT_FILE_API_ERROR_UNKNOWN=-7;			
	/**
	 * These are output formats for the file API. Value 6 is not defined: the WAVE variants jump
	 * from 5 to 7.
	 */
	public static int VT_FILE_API_FMT_S16PCM=0;
	public static int VT_FILE_API_FMT_ALAW=1;
	public static int VT_FILE_API_FMT_MULAW=2;
	public static int VT_FILE_API_FMT_DADPCM=3;
	public static int VT_FILE_API_FMT_S16PCM_WAVE=4;
	public static int VT_FILE_API_FMT_U08PCM_WAVE=5;
	public static int VT_FILE_API_FMT_ALAW_WAVE=7;
	public static int VT_FILE_API_FMT_MULAW_WAVE=8;			
	public static int VT_FILE_API_FMT_MULAW_AU=9;				
	
	///////////////////////////////////////////////////////
	// Buffer API
	/////////////////////////////////////////////////////
	public static int VT_BUFFER_API_FMT_S16PCM=0;
	/**
	 * These buffer formats share values 0 to 3 with the first four file formats.
	 */
	public static int VT_BUFFER_API_FMT_ALAW=1;
	public static int VT_BUFFER_API_FMT_MULAW=2;
	public static int VT_BUFFER_API_FMT_DADPCM=3;
	/**
	 * Buffer status codes: 0 means processing, 1 means done, and negatives -1 to -9 are errors. So
	 * a result of 0 or more is not an error.
	 */
	public static int VT_BUFFER_API_PROCESSING=0;				
	public static int VT_BUFFER_API_DONE=1;
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT=-1;	
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD=-2;	
	public static int VT_BUFFER_API_ERROR_NULL_TEXT=-3;		
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT=-4;		
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER=-5;		
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED=-6;	
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY=-7;		 
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION=-8;
	public static int VT_BUFFER_API_ERROR_UNKNOWN=-9;			

	/////////////////////////////////////////////////////
	// return codes for GetTTSInfo
	/////////////////////////////////////////////////////
	public static int VT_INFO_SUCCESS=0;
	/**
	 * Info errors run from 1 to 5 after success at 0, in the same positive-means-failure style as
	 * LOADTTS.
	 */
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST=1;	
	public static int VT_INFO_ERROR_INVALID_REQUEST=2;			
	public static int VT_INFO_ERROR_NULL_VALUE=3;				
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE=4;		
	public static int VT_INFO_ERROR_UNKNOWN=5;					

	/////////////////////////////////////////////////////
	// information about the engine
	/////////////////////////////////////////////////////
	public static int VT_BUILD_DATE=0;
	/**
	 * The engine info selectors are numbered 0 through 32 with no gaps. Range settings come in
	 * MAX, DEF, MIN triplets, for example pitch at 11, 12 and 13, and comma pause at 24, 25 and
	 * 26.
	 */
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
	
		
		/**
		 * License check results: 0 is success and -1 to -11 are distinct failures, so any negative
		 * value means the check did not pass.
		 */
		public static int VT_CHECKLICENSE_SUCCESS=0;
		public static int VT_CHECKLICENSE_ERROR_NOTEXIST=-1;
		public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT=-2;
		public static int VT_CHECKLICENSE_ERROR_EXPIREDATE=-3;
		public static int VT_CHECKLICENSE_ERROR_HOSTID=-4;
		public static int VT_CHECKLICENSE_ERROR_OS=-5;
		public static int VT_CHECKLICENSE_ERROR_LANG=-6;
		public static int VT_CHECKLICENSE_ERROR_SPEAKER=-7;
		public static int VT_CHECKLICENSE_ERROR_VERSION=-8;
		public static int VT_CHECKLICENSE_ERROR_DBACCESS=-9;
		public static int VT_CHECKLICENSE_ERROR_SAMPLING=-10;
		public static int VT_CHECKLICENSE_ERROR_DBSIZE=-11;	
	
}
