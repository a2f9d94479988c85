/*
 * Binds Java to a native text-to-speech library, which the static block loads when the class
 * initializes. Native methods load and unload the engine from a database path and license bytes,
 * turn text into an audio byte buffer or a file, set speech parameters, manage user dictionaries
 * and report library information. The three EXT wrappers encode the text with textConvert and pass
 * -1 as AutoPhrasing. The public static int fields group integer codes by the call each is named
 * for.
 */
package kr.co.evvitia;

public class VIOLETA {

	/**
	 * No Java method here reads or writes this field; as a public static it is one value shared by
	 * every caller and thread.
	 */
	public static String highlightMessage;

	public static native int LOADTTS(String DBPath, byte[] LicReg);
	
	public static native int LOADTTSEXT(String DBPath, byte[] LicReg);

	public static native void UNLOADTTS();

	public static native byte[] TextToBuffer(int Speaker, String Text, int Pitch, int Speed, int Volume, int PauseLevel, int EmphasisLevel, int ParenthesisLevel, int AutoPhrasing, byte[] SentInfo);
	
	/**
	 * It takes no arguments, so any status it returns can only come from state the native side
	 * keeps between calls.
	 */
	public static native int TextToBufferRTN();
	
	/**
	 * The AutoPhrasing argument is not forwarded; -1 goes in its place. SentInfo is Text encoded
	 * as windows-1252 bytes, so characters outside that code page reach the native call as '?'
	 * bytes, as String.getBytes replaces them.
	 */
	public static byte[] TextToBufferEXT(int Speaker, String Text, int Pitch, int Speed, int Volume, int PauseLevel, int EmphasisLevel, int ParenthesisLevel, int AutoPhrasing){
		return TextToBuffer(Speaker, Text, Pitch, Speed, Volume, PauseLevel, EmphasisLevel, ParenthesisLevel, -1, textConvert(Text));
	}

	public static native int TextToFile(int Speaker, String Text, String FileName, int Pitch, int Speed, int Volume, int PauseLevel, int EmphasisLevel, int AutoPhrasing, byte[] SentInfo);
	
	/**
	 * ParenthesisLevel is accepted but not passed on, because TextToFile has no such parameter; -1
	 * fills AutoPhrasing and SentInfo comes from textConvert(Text).
	 */
	public static int TextToFileEXT(int Speaker, String Text, String FileName, int Pitch, int Speed, int Volume, int PauseLevel, int EmphasisLevel, int ParenthesisLevel){
		return TextToFile(Speaker, Text, FileName, Pitch, Speed, Volume, PauseLevel, EmphasisLevel, -1, textConvert(Text));
	}


	public static native byte[] TextToBufferHighlight(int Speaker, String Text, int Pitch, int Speed, int Volume, int PauseLevel, int EmphasisLevel, int ParenthesisLevel, int AutoPhrasing, byte[] SentInfo);

	public static native int TextToBufferHighlightRTN();
	
	/**
	 * Same forwarding as TextToBufferEXT: the AutoPhrasing argument is dropped and replaced by -1,
	 * and SentInfo is Text encoded as windows-1252 bytes.
	 */
	public static byte[] TextToBufferHighlightEXT(int Speaker, String Text, int Pitch, int Speed, int Volume, int PauseLevel, int EmphasisLevel, int ParenthesisLevel, int AutoPhrasing){
		return TextToBufferHighlight(Speaker, Text, Pitch, Speed, Volume, PauseLevel, EmphasisLevel, ParenthesisLevel, -1, textConvert(Text));
	}


	/**
	 * Returns null when encoding fails. A null str throws NullPointerException inside the try,
	 * which the catch handles, so null in gives null out plus a printed stack trace. windows-1252
	 * uses one byte per character, so "café" gives 4 bytes.
	 */
	public static byte[] textConvert(String str){
		byte[] result = null;
		try {
			result = str.getBytes("windows-1252");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	
	 /*Speech adjustment functions*/
	public static native void SetPitchSpeedVolumePause(int Pitch, int Speed, int Volume, int Pause);
	
	
	public static native void SetEmphasisFactor(int EmphasisLevel);


	public static native void SetParenthesisCharNumber(int ParenthesisLevel);

	public static native void SetCommaPause(int CommaPause);

	 /*User Dictionary Functions*/
	public static native int LOADUserDict(int DictIndex, String DictFileName);

	 
	/**
	 * Returns one of the VT_UNLOAD_USERDICT codes: 1 on success, -1 to -3 on failure.
	 */
	public static native int UNLOADUserDict(int DictIndex);

	 /*Library Information Function*/
	public static native String GetTTSInfo(int Request);

	public static native String GetVersion();

	public static native int GetDBSize();

	public static native int CheckLicense(byte[] LicReg);

	 /**
	  * Runs once, at class initialization, before any native method here can be called.
	  * System.loadLibrary maps the name to the platform file, such as libvt_violeta_h16_8.so on
	  * Linux, and throws UnsatisfiedLinkError if it cannot be found.
	  */
	 static
	  {
	    System.loadLibrary  ("vt_violeta_h16_8");
	  }


	/*Text format*/
    public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
    public static int VT_TEXT_FMT_JEITA = 4;



    /*TTS loading return value*/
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

	 /*User dictionary loading return value*/
	public static int VT_LOAD_USERDICT_SUCCESS = 1;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;
	/*User dictionary unloading return value*/
	public static int VT_UNLOAD_USERDICT_SUCCESS = 1;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;


	/*Return value of file Api function*/
	public static int VT_FILE_API_SUCCESS = 1;
	/**
	 * Negative results are errors; compare the return value of TextToFile with these.
	 */
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;
	public static int VT_FILE_API_ERROR_NULL_TEXT = -3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
	public static int VT_FILE_API_ERROR_UNKNOWN = -7;

	/*Additional file-saving option value*/
	public static int VT_FILE_API_FMT_S16PCM = 0;
	/**
	 * Output format codes for file saving, kept apart from the buffer format codes, which share
	 * the values 0 to 3.
	 */
	public static int VT_FILE_API_FMT_ALAW = 1;
	public static int VT_FILE_API_FMT_MULAW = 2;
	public static int VT_FILE_API_FMT_DADPCM = 3;
	public static int VT_FILE_API_FMT_S16PCM_WAVE = 4;
	public static int VT_FILE_API_FMT_U08PCM_WAVE = 5;
	public static int VT_FILE_API_FMT_ALAW_WAVE = 7;
	public static int VT_FILE_API_FMT_MULAW_WAVE = 8;
	public static int VT_FILE_API_FMT_MULAW_AU = 9;

	/*Addition buffer option value*/
	public static int VT_BUFFER_API_FMT_S16PCM = 0;
	public static int VT_BUFFER_API_FMT_ALAW = 1;
	public static int VT_BUFFER_API_FMT_MULAW = 2;
	public static int VT_BUFFER_API_FMT_DADPCM = 3;

	/*Buffer output function return value*/
	public static int VT_BUFFER_API_PROCESSING = 0;
	/**
	 * Buffer calls use 0 and 1 for progress states and negative values for errors, so a check for
	 * success must not treat 0 as failure.
	 */
	public static int VT_BUFFER_API_DONE = 1;
	/*Error value of buffer output function*/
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
	 * Info results use 0 for success and positive values for errors, the reverse sign of the
	 * buffer and file codes.
	 */
	public static int VT_INFO_SUCCESS = 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
	public static int VT_INFO_ERROR_NULL_VALUE = 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	public static int VT_INFO_ERROR_UNKNOWN = 5;




	/**
	 * Request codes run without gaps from 0 to 32; the speech parameters come in MAX, DEF and MIN
	 * groups, for example pitch at 11, 12 and 13.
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

	/*Range parameter values Pause*/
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
	 * The VT_CHECKLICENSE codes are 0 for success and -1 to -11 for errors, each error naming one
	 * license property.
	 */
	public static int VT_CHECKLICENSE_SUCCESS = 0;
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

}
