/*
 * Exposes a native text-to-speech library to Java through static methods, once the class's static
 * initializer has loaded the shared library named vt_show_h16_8. Most methods are native
 * declarations. The three EXT wrappers encode the text to MS932 bytes with textConvert and forward
 * both the string and those bytes to TextToBuffer, TextToBufferHighlight or TextToFile. The public
 * static int fields hold numeric codes grouped by name prefix: loading, user dictionaries, file
 * and buffer output, info requests and license checks.
 */
package kr.co.evvitia;

public class SHOW
{
	/**
	 * Runs once, when the class is first initialized; if the library cannot be found or linked,
	 * loadLibrary throws UnsatisfiedLinkError, the class fails to initialize, and every later use
	 * of SHOW fails as well.
	 */
	static
	{		System.loadLibrary("vt_show_h16_8");
	}

	/**
	 * Every other member is static, so an instance carries no state of its own.
	 */
	public SHOW()
	{
	}

	public static native void SetCommaPause(int pause);

	/**
	 * Takes the same ten arguments, in the same order, as TextToBuffer, ending with the encoded
	 * text bytes that the EXT wrapper supplies.
	 */
	public static native byte[] TextToBufferHighlight(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int outFormat, byte textBytes[]);

	public static native int CheckLicense(byte license[]);

	public static native int GetDBSize();

	public static native int LOADUserDict(int index, String path);

	public static native void UNLOADTTS();

	public static native void SetParenthesisCharNumber(int number);

	public static native void SetEmphasisFactor(int factor);

	public static native int LOADTTSEXT(String dbPath, byte license[]);

	public static native String GetVersion();

	public static native int LOADTTS(String dbPath, byte license[]);

	public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int pause);

	public static native String GetTTSInfo(int request);

	public static native int TextToBufferRTN();

	/**
	 * Unlike the buffer variants it has no output-format parameter: textBytes follows the three
	 * pause values directly, and the result is an int status rather than audio bytes.
	 */
	public static native int TextToFile(int speaker, String text, String outputPath, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, byte textBytes[]);

	public static native int TextToBufferHighlightRTN();

	public static native byte[] TextToBuffer(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int outFormat, byte textBytes[]);

	public static native int UNLOADUserDict(int index);

	// The last int argument is ignored; -1 is passed together with the MS932-encoded text.
	public static byte[] TextToBufferEXT(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int ignored)
	{
		// With the text "abc", textConvert yields a three-element array, so the native call
		// receives both the String and those three bytes; if encoding fails, the array argument is
		// null.
		return TextToBuffer(speaker, text, pitch, speed, volume, sentPause, commaPause, symbolPause, -1, textConvert(text));
	}

	public static byte[] TextToBufferHighlightEXT(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int ignored)
	{
		// Mirrors TextToBufferEXT, with -1 going into the outFormat slot of TextToBufferHighlight.
		return TextToBufferHighlight(speaker, text, pitch, speed, volume, sentPause, commaPause, symbolPause, -1, textConvert(text));
	}

	public static int TextToFileEXT(int speaker, String text, String outputPath, int pitch, int speed, int volume, int sentPause, int commaPause, int ignored)
	{
		// TextToFile has no format argument, so the -1 here fills its symbolPause slot, while
		// sentPause and commaPause are passed through unchanged.
		return TextToFile(speaker, text, outputPath, pitch, speed, volume, sentPause, commaPause, -1, textConvert(text));
	}

	// Encodes the text as MS932 (Shift_JIS); returns null if encoding fails.
	public static byte[] textConvert(String text)
	{
		byte bytes[] = null;
		try
		{
			// getBytes throws UnsupportedEncodingException if the runtime lacks MS932, and a null
			// text raises NullPointerException here; the catch below handles both, so either case
			// returns null instead of propagating.
			bytes = text.getBytes("MS932");
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return bytes;
	}

	public static String highlightMessage = null;
	/**
	 * These fields are public, static and not final, so any code can reassign them; comparisons of
	 * native results against them hold only while they keep these values.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
	public static int VT_TEXT_FMT_JEITA = 4;
	/**
	 * Load results use 0 for success and positive numbers for errors, unlike the user-dictionary,
	 * file and buffer groups, which report errors as negative values.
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
	 * Success here is 1, not 0, so a zero result does not match the success code of this group.
	 */
	public static int VT_LOAD_USERDICT_SUCCESS = 1;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;
	public static int VT_UNLOAD_USERDICT_SUCCESS = 1;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;
	public static int VT_FILE_API_SUCCESS = 1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;
	public static int VT_FILE_API_ERROR_NULL_TEXT = -3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
	public static int VT_FILE_API_ERROR_UNKNOWN = -7;
	/**
	 * File format codes run from 0 to 9 with 6 left out; the first four equal the buffer format
	 * codes 0 to 3 by value.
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
	public static int VT_BUFFER_API_FMT_S16PCM = 0;
	public static int VT_BUFFER_API_FMT_ALAW = 1;
	public static int VT_BUFFER_API_FMT_MULAW = 2;
	public static int VT_BUFFER_API_FMT_DADPCM = 3;
	/**
	 * Both 0 and 1 are non-error states in this group; only negative values are errors.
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
	 * Info results use 0 for success and 1 to 5 for errors, the same pattern as the load group.
	 */
	public static int VT_INFO_SUCCESS = 0;
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
	public static int VT_INFO_ERROR_NULL_VALUE = 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	public static int VT_INFO_ERROR_UNKNOWN = 5;
	/**
	 * Request codes run from 0 through 32, one per name; from 11 onward most come in maximum,
	 * default, minimum triples, with 23 breaking the pattern.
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
	 * License results use 0 for success and the values -1 to -11 for eleven distinct errors.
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
