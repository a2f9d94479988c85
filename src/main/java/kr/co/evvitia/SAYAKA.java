/*
 * Binds Java to a native engine library through static native methods, and defines the integer
 * codes that those methods take or return. Loading the class loads the library once, so every
 * native call depends on that load having succeeded. The three EXT wrappers forward their
 * arguments to the matching native method, add the sentence encoded by textConvert as the last
 * argument, and always pass -1 as the index. Each constant group has its own success value, so
 * callers must compare against that group's own constants.
 */
package kr.co.evvitia;

public class SAYAKA {

	/**
	 * The text format codes are 0 and 4; no other values are defined here.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
	public static int VT_TEXT_FMT_JEITA = 4;

	/**
	 * In the load group, 0 means success and 1 through 11 name separate failures, so any nonzero
	 * result is an error.
	 */
	public static int VT_LOADTTS_SUCCESS = 0;
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE = 2;
	public static int VT_LOADTTS_ERROR_TAGGER = 3;
	public static int VT_LOADTTS_ERROR_BREAK_INDEX = 4;
	public static int VT_LOADTTS_ERROR_TPP_DICT = 5;
	public static int VT_LOADTTS_ERROR_TABLE = 6;
	public static int VT_LOADTTS_ERROR_UNIT_INDEX = 7;
	public static int VT_LOADTTS_ERROR_PROSODY_DB = 8;
	public static int VT_LOADTTS_ERROR_PCM_DB = 9;
	public static int VT_LOADTTS_ERROR_PM_DB = 10;
	public static int VT_LOADTTS_ERROR_UNKNOWN = 11;

	/**
	 * Unlike the load group, this group uses 1 for success and negative values for errors, so a
	 * result of 0 matches none of these codes.
	 */
	public static int VT_LOAD_USERDICT_SUCCESS = 1;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;

	public static int VT_UNLOAD_USERDICT_SUCCESS = 1;
	/**
	 * The unload group follows the same convention: 1 for success and -1 through -3 for errors.
	 */
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;

	/**
	 * The file API group uses 1 for success and -1 through -7 for errors.
	 */
	public static int VT_FILE_API_SUCCESS = 1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;
	public static int VT_FILE_API_ERROR_NULL_TEXT = -3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
	public static int VT_FILE_API_ERROR_UNKNOWN = -7;

	public static int VT_FILE_API_FMT_S16PCM = 0;
	public static int VT_FILE_API_FMT_ALAW = 1;
	public static int VT_FILE_API_FMT_MULAW = 2;
	public static int VT_FILE_API_FMT_DADPCM = 3;
	public static int VT_FILE_API_FMT_S16PCM_WAVE = 4;
	public static int VT_FILE_API_FMT_U08PCM_WAVE = 5;
	public static int VT_FILE_API_FMT_ALAW_WAVE = 7;
	public static int VT_FILE_API_FMT_MULAW_WAVE = 8;
	public static int VT_FILE_API_FMT_MULAW_AU = 9;

	/**
	 * The buffer formats reuse values 0 to 3 from the file formats under the same names, so one
	 * value can serve both groups for these four formats.
	 */
	public static int VT_BUFFER_API_FMT_S16PCM = 0;
	public static int VT_BUFFER_API_FMT_ALAW = 1;
	public static int VT_BUFFER_API_FMT_MULAW = 2;
	public static int VT_BUFFER_API_FMT_DADPCM = 3;

	/**
	 * In this group, 0 (processing) and 1 (done) are both non-error states, so only negative
	 * values signal failure.
	 */
	public static int VT_BUFFER_API_PROCESSING = 0;
	public static int VT_BUFFER_API_DONE = 1;
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT = -1;
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD = -2;
	public static int VT_BUFFER_API_ERROR_NULL_TEXT = -3;
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT = -4;
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER = -5;
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED = -6;
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY = -7;
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
	public static int VT_BUFFER_API_ERROR_UNKNOWN = -9;

	/**
	 * The info group has 0 for success and 1 through 5 for errors.
	 */
	public static int VT_INFO_SUCCESS = 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
	public static int VT_INFO_ERROR_NULL_VALUE = 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	public static int VT_INFO_ERROR_UNKNOWN = 5;

	/**
	 * These request numbers run from 0 to 32 with no gaps.
	 */
	public static int VT_BUILD_DATE = 0;
	public static int VT_VERIFY_CODE = 1;
	public static int VT_MAX_CHANNEL = 2;
	public static int VT_DB_DIRECTORY = 3;
	public static int VT_LOAD_SUCCESS_CODE = 4;
	public static int VT_MAX_SPEAKER = 5;
	public static int VT_DEF_SPEAKER = 6;
	public static int VT_CODEPAGE = 7;
	public static int VT_DB_ACCESS_MODE = 8;
	public static int VT_FIXED_POINT_SUPPORT = 9;
	public static int VT_SAMPLING_FREQUENCY = 10;
	public static int VT_MAX_PITCH_RATE = 11;
	public static int VT_DEF_PITCH_RATE = 12;
	public static int VT_MIN_PITCH_RATE = 13;
	public static int VT_MAX_SPEED_RATE = 14;
	public static int VT_DEF_SPEED_RATE = 15;
	public static int VT_MIN_SPEED_RATE = 16;
	public static int VT_MAX_VOLUME = 17;
	public static int VT_DEF_VOLUME = 18;
	public static int VT_MIN_VOLUME = 19;
	public static int VT_MAX_SENT_PAUSE = 20;
	public static int VT_DEF_SENT_PAUSE = 21;
	public static int VT_MIN_SENT_PAUSE = 22;
	public static int VT_DB_BUILD_DATE = 23;
	public static int VT_MAX_COMMA_PAUSE = 24;
	public static int VT_DEF_COMMA_PAUSE = 25;
	public static int VT_MIN_COMMA_PAUSE = 26;
	public static int VT_MAX_SYMBOL_OPEN_PAUSE = 27;
	public static int VT_DEF_SYMBOL_OPEN_PAUSE = 28;
	public static int VT_MIN_SYMBOL_OPEN_PAUSE = 29;
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE = 30;
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE = 31;
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE = 32;

	/**
	 * The license group has 0 for success and -1 through -11 for errors.
	 */
	public static int VT_CHECKLICENSE_SUCCESS	= 0;
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST = -1;
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT	= -2;
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE		= -3;
	public static int VT_CHECKLICENSE_ERROR_HOSTID			= -4;
	public static int VT_CHECKLICENSE_ERROR_OS				= -5;
	public static int VT_CHECKLICENSE_ERROR_LANG			= -6;
	public static int VT_CHECKLICENSE_ERROR_SPEAKER			= -7;
	public static int VT_CHECKLICENSE_ERROR_VERSION			= -8;
	public static int VT_CHECKLICENSE_ERROR_DBACCESS		= -9;
	public static int VT_CHECKLICENSE_ERROR_SAMPLING		= -10;
	public static int	VT_CHECKLICENSE_ERROR_DBSIZE		= -11;
	public static String highlightMessage;


  static {
		// This runs once, when the class is first initialized. The constants are not compile-time
		// constants, so even reading one triggers this load. If the library cannot be found, the
		// UnsatisfiedLinkError propagates, initialization fails, and later uses of the class fail
		// as well.
		System.loadLibrary("vt_sayaka_h16_8") ;
	}

	/*---------------------------------------------------------------------------------------------------
	 * 	MEMBER METHOD DECLARATION
	 *---------------------------------------------------------------------------------------------------
	 */

	public static native int LOADTTS(String inifile, byte[] codepage);
	public static native int LOADTTSEXT(String initextstr, byte[] codepage);
	public static native void UNLOADTTS();
	public static native String GetVersion();
	public static native int GetDBSize();
	public static native int LOADUserDict(int type, String fname);
	public static native int UNLOADUserDict(int index);
	/**
	 * The sentence goes in twice: once as a String and once as bytes in code_page. The EXT
	 * wrappers fill code_page from textConvert.
	 */
	public static native byte[] TextToBuffer(int voice_name, String sentence, int sp, int ss, int sv, int pp, int pe, int pm, int index, byte[] code_page);
	public static native int TextToBufferRTN();
  public static native byte[] TextToBufferHighlight(int voice_name, String sentence, int sp, int ss, int sv, int pp, int pe, int pm, int index, byte[] code_page);
  public static native int TextToBufferHighlightRTN();
  public static native int TextToFile(int voice_name, String sentence, String fname, int sp, int ss, int sv, int pp, int pe, int index, byte[] code_page);

	public static native String GetTTSInfo(int index);
	public static native void SetParenthesisCharNumber(int value);
	public static native void SetEmphasisFactor(int value);
	public static native void SetCommaPause(int value);
	public static native int CheckLicense(byte[] method);

	public static native void	SetPitchSpeedVolumePause(int pitch, int speech, int vol, int noc);
	
	/**
	 * The index parameter is accepted but not forwarded; -1 is passed in its place. If textConvert
	 * returns null, that null reaches the native method as code_page.
	 */
	public static byte[] TextToBufferEXT(int voice_name, String sentence, int sp, int ss, int sv, int pp, int pe, int pm, int index)
	{
		return TextToBuffer(voice_name, sentence, sp, ss, sv, pp, pe, pm, -1, textConvert(sentence));
	}
	public static byte[] TextToBufferHighlightEXT(int voice_name, String sentence, int sp, int ss, int sv, int pp, int pe, int pm, int index)
	{		
		return TextToBufferHighlight(voice_name, sentence, sp, ss, sv, pp, pe, pm, -1, textConvert(sentence));
	}
	
	/**
	 * Unlike the buffer wrappers, this takes no pm value, because TextToFile has no such
	 * parameter.
	 */
	public static int TextToFileEXT(int voice_name, String sentence, String fname, int sp, int ss, int sv, int pp, int pe, int index)
	{
		return TextToFile(voice_name, sentence, fname, sp, ss, sv, pp, pe, -1, textConvert(sentence));
	}

	// Encodes the text as MS932 (Shift_JIS) for the native engine; null if encoding fails.
	public static byte[] textConvert(String sentence)
	{
		// The value stays null unless getBytes completes.
		byte[] codepage = null ;
		try
		{
			// The charset name is looked up at run time, so an unsupported name would throw here
			// rather than fail at compile time.
			codepage = sentence.getBytes("MS932") ;
		} catch (Exception e)
		{
			// A null sentence throws NullPointerException on the line above. It is caught here
			// with any encoding error, only the stack trace is printed, and the method returns
			// null instead of throwing.
			e.printStackTrace();
		}
		
		return codepage ;
	}
}
