/*
 * Exposes a native text-to-speech engine to Java through static native methods, with public int
 * fields naming the codes those methods take and return. A static initializer loads the native
 * library the first time the class is used. The native methods load and unload the voice database
 * and user dictionaries, set prosody, and turn text into a returned byte array or an output file.
 * The three EXT wrappers first encode the text to ISO-8859-1 bytes with textConvert. They then
 * pass those bytes as the last argument and always pass -1 as reserved, ignoring the caller's
 * reserved value.
 */
package kr.co.evvitia;

/* JNI for ASHLEY*/
public class ASHLEY
{
	/**
	 * No Java method here reads or writes this field; being public and static, one value is shared
	 * by every caller in the process.
	 */
	public static String highlightMessage;
	/**
	 * TextFormat codes accepted by the TextToBuffer, TextToBufferHighlight and TextToFile calls
	 * and their EXT wrappers.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
	public static int VT_TEXT_FMT_JEITA = 4;

	/**
	 * LOADTTS and LOADTTSEXT results: 0 is success and 1 to 11 each name the database part that
	 * failed to load.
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
	 * User dictionary results flip the convention of LOADTTS: success is 1 and every failure is
	 * negative, so compare against these constants rather than testing for zero.
	 */
	public static int VT_LOAD_USERDICT_SUCCESS = 1;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = - 1;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = - 2;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = - 3;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = - 4;

	public static int VT_UNLOAD_USERDICT_SUCCESS = 1;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = - 1;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = - 2;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = - 3;
 
	/**
	 * TextToFile results, again with 1 for success and negatives for failures, including a
	 * database-not-loaded code.
	 */
	public static int VT_FILE_API_SUCCESS = 1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = - 1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD = - 2;
	public static int VT_FILE_API_ERROR_NULL_TEXT = - 3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = - 4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = - 5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = - 6;
	public static int VT_FILE_API_ERROR_UNKNOWN = - 7;

	/**
	 * Output encodings for TextToFile; the numbering skips 6, so these are not a contiguous range.
	 */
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
	 * Buffer encodings reuse the same numbers 0 to 3 as the raw file encodings, with no wave or au
	 * containers.
	 */
	public static int VT_BUFFER_API_FMT_S16PCM = 0;
	public static int VT_BUFFER_API_FMT_ALAW = 1;
	public static int VT_BUFFER_API_FMT_MULAW = 2;
	public static int VT_BUFFER_API_FMT_DADPCM = 3;

	/**
	 * Here 0 means still processing and 1 means done, so a status of 0 is not success; failures
	 * are -1 to -9.
	 */
	public static int VT_BUFFER_API_PROCESSING = 0;
	public static int VT_BUFFER_API_DONE = 1;
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT = - 1;
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD = - 2;
	public static int VT_BUFFER_API_ERROR_NULL_TEXT = - 3;
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT = - 4;
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER = - 5;
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED = - 6;
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY = - 7;
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = - 8;
	public static int VT_BUFFER_API_ERROR_UNKNOWN = - 9;

	/**
	 * GetTTSInfo result codes; GetTTSInfo itself returns a String, so these are not its direct
	 * return values.
	 */
	public static int VT_INFO_SUCCESS = 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
	public static int VT_INFO_ERROR_NULL_VALUE = 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	public static int VT_INFO_ERROR_UNKNOWN = 5;

	/**
	 * Request numbers passed as the Request argument of GetTTSInfo, covering limits, defaults and
	 * build details.
	 */
	public static int VT_BUILD_DATE = 0;
	public static int VT_VERIFY_CODE = 1;
	public static int VT_MAX_CHANNEL = 2;
	public static int VT_DB_DIRECTORY  = 3;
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
	public static int VT_MIN_SPEED_RATE= 16;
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
	 * CheckLicense results: 0 is success and -1 to -11 each name the license check that failed.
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
	

	static {
		// Runs once, when the class is initialized; if the library cannot be found, the
		// UnsatisfiedLinkError propagates and later uses of the class fail with
		// NoClassDefFoundError.
		System.loadLibrary("vt_ashley_h16_8");
	}

	public static native String GetVersion();
	public static native int LOADTTS(String DBPath, byte[] Socket);
	public static native int LOADTTSEXT(String DBPath, byte[] Socket);
	public static native String GetTTSInfo(int Request);
	public static native void UNLOADTTS();
	public static native int LOADUserDict(int Index, String UserDictPath);
	public static native int UNLOADUserDict(int Index);
	public static native void SetPitchSpeedVolumePause(int Pitch , int Speed , int Volume , int SentencePause);
	public static native void SetCommaPause(int CommaPause);
	public static native void SetEmphasisFactor(int EmphasisFactor);
	public static native void SetParenthesisCharNumber(int ParenthesisChars);
	/**
	 * The EXT wrapper below fills Buf with the ISO-8859-1 bytes of InputText and passes -1 as
	 * reserved.
	 */
	public static native byte[] TextToBuffer(int TextFormat, String InputText, int Speaker, int PitchRate, int SpeedRate, int VolumeRate, int DefaultSentencePause,int DefautCommaPause, int reserved, byte[] Buf);
	public static native byte[] TextToBufferHighlight(int TextFormat, String InputText, int Speaker, int PitchRate, int SpeedRate, int VolumeRate, int DefaultSentencePause,int DefautCommaPause, int reserved, byte[] Buf);
	public static native int TextToBufferRTN();
	public static native int TextToBufferHighlightRTN();
	public static native int TextToFile(int TextFormat, String InputText, String FileName, int Speaker, int PitchRate, int SpeedRate, int VolumeRate, int DefaultSentencePause,int reserved, byte[] Buf);
	public static native int GetDBSize();
	public static native int CheckLicense(byte[] info);
	
	/**
	 * Delegates to TextToBuffer with reserved forced to -1 and with the encoded text as Buf, so
	 * callers never build the byte array themselves.
	 */
	public static byte[] TextToBufferEXT(int TextFormat, String InputText, int Speaker, int PitchRate, int SpeedRate, int VolumeRate, int DefaultSentencePause,int DefautCommaPause, int reserved)
	{
		return TextToBuffer(TextFormat, InputText, Speaker, PitchRate, SpeedRate, VolumeRate, DefaultSentencePause, DefautCommaPause, -1, textConvert(InputText));
	}

	/**
	 * Same as TextToBufferEXT but routed to the highlight variant.
	 */
	public static byte[] TextToBufferHighlightEXT(int TextFormat, String InputText, int Speaker, int PitchRate, int SpeedRate, int VolumeRate, int DefaultSentencePause,int DefautCommaPause, int reserved)
	{
		return TextToBufferHighlight(TextFormat, InputText, Speaker, PitchRate, SpeedRate, VolumeRate, DefaultSentencePause, DefautCommaPause, -1, textConvert(InputText));
	}
	
	/**
	 * Unlike the buffer wrappers this takes no comma pause, matching TextToFile's shorter
	 * parameter list.
	 */
	public static int TextToFileEXT(int TextFormat, String InputText, String FileName, int Speaker, int PitchRate, int SpeedRate, int VolumeRate, int DefaultSentencePause,int reserved)
	{
		return TextToFile(TextFormat, InputText, FileName, Speaker, PitchRate, SpeedRate, VolumeRate, DefaultSentencePause, -1, textConvert(InputText));
	}
	
	/**
	 * Encodes each character as one byte, for example "abc" gives {0x61, 0x62, 0x63}; characters
	 * outside Latin-1 become '?', the charset's replacement byte.
	 */
	public static byte[] textConvert(String InputText)
	{
		byte[] text = null;
		try
		{
			// "iso_8859-1" is a standard Java alias for ISO-8859-1, looked up case-insensitively.
			text = InputText.getBytes("iso_8859-1"); // iso_8859-1 : 8bit charset
		}
		catch(Exception e)
		{
			// A null InputText throws NullPointerException here; it is printed and swallowed, so
			// the method returns null and the wrappers pass null to the native call.
			e.printStackTrace();
		}
			
		return text;
	}
}
