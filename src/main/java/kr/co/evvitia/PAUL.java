/*
 * Binds Java to a native speech synthesis library through static native methods for loading,
 * converting text to audio buffers or files, tuning voice settings and managing user dictionaries.
 * Loading the class runs the static block, so the library is in memory before any native method
 * can run. The EXT wrappers forward to the matching native call, turning the message into
 * one-byte-per-char bytes with textConvert and putting -1 in one pause slot. The long run of int
 * fields holds the numeric codes used as arguments to these calls and as their results.
 */
package kr.co.evvitia;

public class PAUL {

	// highlight를 위한 message변수설정 
	public static String highlightMessage = null;
	
	static{
		// loadLibrary maps the short name to the platform file name (for example a lib-prefixed
		// .so on Linux) and searches java.library.path; it runs once, at class initialization. If
		// it fails, an UnsatisfiedLinkError leaves the class unusable, and later uses throw
		// NoClassDefFoundError.
		System.loadLibrary("vt_paul_h16_8");
	}		
	// 1.TTS Initailization Functions 
	public static native int LOADTTS(String message, byte[] buffer);
	public static native int GetDBSize();
	public static native int  LOADTTSEXT(String message, byte[] buffer);
	
	// 2.Text To Speech Conversion Functions 
	public static native byte[] TextToBuffer(int format, String message, int speaker,
			int pitch, int speed, int volume, 
			int sentence_pause, int comma_pause, int symbol_pause, byte[] cEvent);
	/**
	 * Takes the same parameters in the same order as TextToBuffer, so callers can switch between
	 * the two without reordering arguments.
	 */
	public static native byte[] TextToBufferHighlight(int format, String message, int speaker,
			int pitch, int speed, int volume,  
			int sentence_pause, int comma_pause, int symbol_pause, byte[] cEvent);
	
	public static native int TextToBufferRTN( );
	public static native int TextToBufferHighlightRTN( );

	/**
	 * Fills the native symbol_pause slot with the fixed -1, so this method's own symbol_pause
	 * argument never reaches the library. The message is also passed as cEvent, encoded by
	 * textConvert. For example, "Hi" goes as the bytes {0x48, 0x69}.
	 */
	public static byte[] TextToBufferEXT(int format, String message, int speaker,
			int pitch, int speed, int volume, int sentence_pause, int comma_pause, int symbol_pause )
	{
		return TextToBuffer(format, message, speaker, pitch, speed, volume, sentence_pause, comma_pause, -1, textConvert(message) );
	}
	/**
	 * Builds its arguments exactly as TextToBufferEXT does, but calls TextToBufferHighlight.
	 */
	public static byte[] TextToBufferHighlightEXT(int format, String message, int speaker,
			int pitch, int speed, int volume, int sentence_pause, int comma_pause, int symbol_pause )
	{
		return TextToBufferHighlight(format, message, speaker, pitch, speed, volume, sentence_pause, comma_pause, -1, textConvert(message) );
	} 
	
	/**
	 * Passes sentence_pause through and puts -1 in the native comma_pause slot, so the comma_pause
	 * argument given here is not forwarded. cEvent is the textConvert bytes of the message.
	 */
	public static int TextToFileEXT(int format, String message, String out_file, int speaker,
			int pitch, int speed, int volume, int sentence_pause, int comma_pause)
	{
		return TextToFile(format, message, out_file, speaker, pitch, speed, volume, sentence_pause, -1, textConvert(message));
	}
	/**
	 * Returns a status int. The VT_FILE_API_* group below uses 1 for success and -1 to -7 for
	 * errors.
	 */
	public static native int TextToFile(int format,String message, String out_file, int speaker,
			int pitch, int speed, int volume, 
			int sentence_pause, int comma_pause, byte[] cEvent);
	
	
	
	// 3.TTS Utility Functions 
	public static native void UNLOADTTS( );
	public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int sentence_pause);
	public static native void SetCommaPause(int index);
	public static native void SetEmphasisFactor(int index);
	public static native void SetParenthesisCharNumber(int index);
	public static native String GetTTSInfo(int value);
	/**
	 * Takes the license path as bytes rather than a String. textConvert is one way to produce
	 * them, and it gives one byte per char.
	 */
	public static native int CheckLicense(byte[] cLicensePath);
	public static native String GetVersion();
	
	// 4. User Dictionary Functions
	public static native int LOADUserDict(int index, String cDictPath);
	public static native int UNLOADUserDict(int index);
	
	
	/**
	 * These fields are public static but not final, so any caller can reassign them and change
	 * what every other user of the class sees.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT   				=	0x0000;
	public static int VT_TEXT_FMT_JEITA						= 	0x0004;	
	
	/**
	 * The load result is a success only at 0. Values 1 to 11 name the stage that failed.
	 */
	public static int VT_LOADTTS_SUCCESS						=	 0;
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH		=	 1;
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE			=	 2;
	public static int VT_LOADTTS_ERROR_TAGGER					=	 3;
	public static int VT_LOADTTS_ERROR_BREAK_INDEX			=	 4;
	public static int VT_LOADTTS_ERROR_TPP_DICT				=	 5;
	public static int VT_LOADTTS_ERROR_TABLE					=	 6;
	public static int VT_LOADTTS_ERROR_UNIT_INDEX				=	 7;
	public static int VT_LOADTTS_ERROR_PROSODY_DB				=	 8;
	public static int VT_LOADTTS_ERROR_PCM_DB					=	 9;
	public static int VT_LOADTTS_ERROR_PM_DB					=	10;
	public static int VT_LOADTTS_ERROR_UNKNOWN				=	11;
	
	/**
	 * This group uses the opposite convention from the LOADTTS group: success is 1 and errors are
	 * negative. Don't treat 0 as success when checking LOADUserDict.
	 */
	public static int VT_LOAD_USERDICT_SUCCESS				=	 1;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX	=	-1;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY		=	-2;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL		=	-3;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN			=	-4;

	public static int VT_UNLOAD_USERDICT_SUCCESS				=	 1;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX		=	-1;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX	=	-2;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN		=	-3;

	public static int VT_FILE_API_SUCCESS						=	 1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT		=	-1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD			=	-2;
	public static int VT_FILE_API_ERROR_NULL_TEXT				=	-3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT			=	-4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED			=	-5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN			=	-6;
	public static int VT_FILE_API_ERROR_UNKNOWN				=	-7;

	public static int VT_FILE_API_FMT_S16PCM					=	0x0000;
	public static int VT_FILE_API_FMT_ALAW					=	0x0001;
	public static int VT_FILE_API_FMT_MULAW					=	0x0002;
	public static int VT_FILE_API_FMT_DADPCM					=	0x0003;
	public static int VT_FILE_API_FMT_S16PCM_WAVE				=	0x0004;
	public static int VT_FILE_API_FMT_U08PCM_WAVE				=	0x0005;
	public static int VT_FILE_API_FMT_ALAW_WAVE				=	0x0007;
	public static int VT_FILE_API_FMT_MULAW_WAVE				=	0x0008;
	public static int VT_FILE_API_FMT_MULAW_AU				=	0x0009;
	
	public static int VT_BUFFER_API_FMT_S16PCM				=	0x0000;
	public static int VT_BUFFER_API_FMT_ALAW					=	0x0001;
	public static int VT_BUFFER_API_FMT_MULAW					=	0x0002;
	public static int VT_BUFFER_API_FMT_DADPCM				=	0x0003;

	/**
	 * Unlike the file API, 0 here means processing, 1 means done, and -1 to -9 are errors.
	 */
	public static int VT_BUFFER_API_PROCESSING				=	 0;
	public static int VT_BUFFER_API_DONE						=	 1;
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT		=     -1;
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD		=	-2;
	public static int VT_BUFFER_API_ERROR_NULL_TEXT			=	-3;
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT			=	-4;
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER			=	-5;
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED		=	-6;
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY			=	-7;
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION	=	-8;
	public static int VT_BUFFER_API_ERROR_UNKNOWN				=	-9;
	
	
	public static int VT_INFO_SUCCESS							=	 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST		=	 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST			=	 2;
	public static int VT_INFO_ERROR_NULL_VALUE				=	 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE		=	 4;
	public static int VT_INFO_ERROR_UNKNOWN					=	 5;
	
	/**
	 * A consecutive run of codes from 0 to 32, with no gaps.
	 */
	public static int VT_BUILD_DATE							=	 0;
	public static int VT_VERIFY_CODE							=	 1;
	public static int VT_MAX_CHANNEL							=	 2;
	public static int VT_DB_DIRECTORY							=	 3;
	public static int VT_LOAD_SUCCESS_CODE					=	 4;
	public static int VT_MAX_SPEAKER							=	 5;
	public static int VT_DEF_SPEAKER							=	 6;
	public static int VT_CODEPAGE								=	 7;
	public static int VT_DB_ACCESS_MODE						=	 8;
	public static int VT_FIXED_POINT_SUPPORT					=	 9;
	public static int VT_SAMPLING_FREQUENCY					=	10;
	public static int VT_MAX_PITCH_RATE						=	11;
	public static int VT_DEF_PITCH_RATE						=	12;
	public static int VT_MIN_PITCH_RATE						=	13;
	public static int VT_MAX_SPEED_RATE						=	14;
	public static int VT_DEF_SPEED_RATE						=	15;
	public static int VT_MIN_SPEED_RATE						=	16;
	public static int VT_MAX_VOLUME							=	17;
	public static int VT_DEF_VOLUME							=	18;
	public static int VT_MIN_VOLUME							=	19;
	public static int VT_MAX_SENT_PAUSE						=	20;
	public static int VT_DEF_SENT_PAUSE						=	21;
	public static int VT_MIN_SENT_PAUSE						=	22;
	public static int VT_DB_BUILD_DATE						=	23;
	public static int VT_MAX_COMMA_PAUSE						=	24;
	public static int VT_DEF_COMMA_PAUSE						=	25;
	public static int VT_MIN_COMMA_PAUSE						=	26;
	public static int VT_MAX_SYMBOL_OPEN_PAUSE				=   27;
	public static int VT_DEF_SYMBOL_OPEN_PAUSE				=   28;
	public static int VT_MIN_SYMBOL_OPEN_PAUSE				=   29;
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE				=   30;
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE				=   31;
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE				=   32;
	
	/**
	 * 0 is success and -1 to -11 are error codes.
	 */
	public static int VT_CHECKLICENSE_SUCCESS					=     0;
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST   		=	 -1;
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT		=	 -2;
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE  		=	 -3;
	public static int VT_CHECKLICENSE_ERROR_HOSTID        	=	 -4;
	public static int VT_CHECKLICENSE_ERROR_OS 				=	 -5;
	public static int VT_CHECKLICENSE_ERROR_LANG      		=	 -6;
	public static int VT_CHECKLICENSE_ERROR_SPEAKER			=	 -7;
	public static int VT_CHECKLICENSE_ERROR_VERSION     		=	 -8;
	public static int VT_CHECKLICENSE_ERROR_DBACCESS        	=	 -9;
	public static int VT_CHECKLICENSE_ERROR_SAMPLING 			=	-10;
	public static int VT_CHECKLICENSE_ERROR_DBSIZE      		=	-11;
	
	
	/**
	 * Returns null instead of throwing when encoding fails, including when text is null, so
	 * callers such as the EXT wrappers can pass null on to native code as cEvent.
	 */
	public static byte[] textConvert( String text )
	{
		byte[] input = null;	
	     try {
	    	 // The charset name is matched case-insensitively as an alias of ISO-8859-1, which
	    	 // gives exactly one byte per char. A char it cannot encode, such as a Hangul
	    	 // syllable, becomes 0x3F ('?'), so "A가" yields {0x41, 0x3F}.
	    	 input = text.getBytes("iso_8859-1");
	     } catch (Exception e) {
	         // A null text raises a NullPointerException, which is caught here too. The stack
	         // trace goes to stderr, and input stays null for the return.
	         e.printStackTrace();
	     }
	     return input;
	}
	
	
}
