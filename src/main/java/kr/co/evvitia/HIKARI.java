package kr.co.evvitia;

/**
 * JNI binding to the native speech engine. Every method except the three EXT wrappers and
 * textConvert is implemented in the native library. The int fields are status codes, formats and
 * info indices. Different families reuse the same numbers, so compare a result only against the
 * constants of its own family.
 */
public class HIKARI {
    /// <summary>
    /// 텍스트 형식 : 일반 텍스트
    /// </summary>
    public static int VT_TEXT_FMT_PLAIN_TEXT;
    /// <summary>
    /// 텍스트 형식 : JEITA 형식 마크어 
    /// </summary>
    public static int VT_TEXT_FMT_JEITA;
    public static String highlightMessage;
    
    static {
    	// Runs first, before any constant is set. If the library cannot be found, the
    	// UnsatisfiedLinkError escapes the initializer and the class is never initialized. Later
    	// uses of HIKARI then fail with NoClassDefFoundError, even for constants. The name is
    	// mapped to the platform file name, such as libvt_hikari_h16_8.so or vt_hikari_h16_8.dll.
    	System.loadLibrary( "vt_hikari_h16_8" );
    	
    	// The fields are declared below this block without initializers. Assigning them here by
    	// simple name is legal, and nothing later overwrites the values. Adding an initializer
    	// such as "= 0" to one of those declarations would run after this block and replace the
    	// value set here. The fields are not final, so they are read at run time and any code can
    	// reassign them.
    	VT_TEXT_FMT_PLAIN_TEXT = 0;
    	VT_TEXT_FMT_JEITA = 4;
    	// Load results run from 0 to 11. Success is 0 and every failure is positive, so test with
    	// == VT_LOADTTS_SUCCESS rather than by sign.
    	VT_LOADTTS_SUCCESS = 0;
    	VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;
    	VT_LOADTTS_ERROR_TTS_STRUCTURE = 2;
    	VT_LOADTTS_ERROR_TAGGER = 3;
    	VT_LOADTTS_ERROR_BREAK_INDEX = 4;
    	VT_LOADTTS_ERROR_TPP_DICT = 5;
    	VT_LOADTTS_ERROR_TABLE = 6;
    	VT_LOADTTS_ERROR_UNIT_INDEX = 7;
    	VT_LOADTTS_ERROR_PROSODY_DB = 8;
    	VT_LOADTTS_ERROR_PCM_DB = 9;
    	VT_LOADTTS_ERROR_PM_DB = 10;
    	VT_LOADTTS_ERROR_UNKNOWN = 11;
    	// Here success is 1 and failures are negative, which is the opposite convention to the
    	// load codes above. A result of 0 matches none of these constants.
    	VT_LOAD_USERDICT_SUCCESS = 1;
    	VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
    	VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;
    	VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;
    	VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;
    	// Unload uses the same sign convention as load, but its negative values mean different
    	// things. -1 means an invalid index when loading and a null handler when unloading.
    	VT_UNLOAD_USERDICT_SUCCESS = 1;
    	VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;
    	VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
    	VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;
    	// The file API returns 1 for success and -1 to -7 for failures. Its error numbers do not
    	// line up with the buffer API below. For example, -5 means the DB is not loaded here but a
    	// null buffer there.
    	VT_FILE_API_SUCCESS = 1;
    	VT_FILE_API_ERROR_INVALID_FORMAT = -1;
    	VT_FILE_API_ERROR_CREATE_THREAD = -2;
    	VT_FILE_API_ERROR_NULL_TEXT = -3;
    	VT_FILE_API_ERROR_EMPTY_TEXT = -4;
    	VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
    	VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
    	VT_FILE_API_ERROR_UNKNOWN = -7;
    	// Values 0 to 3 are raw outputs and match VT_BUFFER_API_FMT_* 0 to 3. Values 4 and up are
    	// container formats. 6 is not assigned to any format here.
    	VT_FILE_API_FMT_S16PCM = 0;
    	VT_FILE_API_FMT_ALAW = 1;
    	VT_FILE_API_FMT_MULAW = 2;
    	VT_FILE_API_FMT_DADPCM = 3;
    	VT_FILE_API_FMT_S16PCM_WAVE = 4;
    	VT_FILE_API_FMT_U08PCM_WAVE = 5;
    	VT_FILE_API_FMT_ALAW_WAVE = 7;
    	VT_FILE_API_FMT_MULAW_WAVE = 8;
    	VT_FILE_API_FMT_MULAW_AU = 9;
    	VT_BUFFER_API_FMT_S16PCM = 0;
    	VT_BUFFER_API_FMT_ALAW = 1;
    	VT_BUFFER_API_FMT_MULAW = 2;
    	VT_BUFFER_API_FMT_DADPCM = 3;
    	// 0 means conversion is still running, not success. VT_LOADTTS_SUCCESS, VT_INFO_SUCCESS
    	// and VT_CHECKLICENSE_SUCCESS are also 0 but mean success, so never test buffer results
    	// against them. Only negative values are errors.
    	VT_BUFFER_API_PROCESSING = 0;
    	VT_BUFFER_API_DONE = 1;
    	VT_BUFFER_API_ERROR_INVALID_FORMAT = -1;
    	VT_BUFFER_API_ERROR_CREATE_THREAD = -2;
    	VT_BUFFER_API_ERROR_NULL_TEXT = -3;
    	VT_BUFFER_API_ERROR_EMPTY_TEXT = -4;
    	VT_BUFFER_API_ERROR_NULL_BUFFER = -5;
    	VT_BUFFER_API_ERROR_DB_NOT_LOADED = -6;
    	VT_BUFFER_API_ERROR_THREAD_BUSY = -7;
    	VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
    	VT_BUFFER_API_ERROR_UNKNOWN = -9;
    	// Info results use 0 for success and positive errors, like the load codes.
    	VT_INFO_SUCCESS = 0;
    	VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
    	VT_INFO_ERROR_INVALID_REQUEST = 2;
    	VT_INFO_ERROR_NULL_VALUE = 3;
    	VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
    	VT_INFO_ERROR_UNKNOWN = 5;
    	// Request indices for GetTTSInfo run from 0 to 32 without gaps. They are a separate set
    	// from the result codes above, even though the numbers overlap. VT_BUILD_DATE (0) and
    	// VT_DB_BUILD_DATE (23) are distinct requests.
    	VT_BUILD_DATE = 0;
    	VT_VERIFY_CODE = 1;
    	VT_MAX_CHANNEL = 2;
    	VT_DB_DIRECTORY = 3;
    	VT_LOAD_SUCCESS_CODE = 4;
    	VT_MAX_SPEAKER = 5;
    	VT_DEF_SPEAKER = 6;
    	VT_CODEPAGE = 7;
    	VT_DB_ACCESS_MODE = 8;
        VT_FIXED_POINT_SUPPORT = 9;
        VT_SAMPLING_FREQUENCY = 10;
    	VT_MAX_PITCH_RATE = 11;
    	VT_DEF_PITCH_RATE = 12;
    	VT_MIN_PITCH_RATE = 13;
    	VT_MAX_SPEED_RATE = 14;
    	VT_DEF_SPEED_RATE = 15;
    	VT_MIN_SPEED_RATE = 16;
    	VT_MAX_VOLUME = 17;
    	VT_DEF_VOLUME = 18;
    	VT_MIN_VOLUME = 19;
    	VT_MAX_SENT_PAUSE = 20;
    	VT_DEF_SENT_PAUSE = 21;
    	VT_MIN_SENT_PAUSE = 22;
    	VT_DB_BUILD_DATE = 23;
    	VT_MAX_COMMA_PAUSE = 24;
    	VT_DEF_COMMA_PAUSE = 25;
    	VT_MIN_COMMA_PAUSE = 26;
    	VT_MAX_SYMBOL_OPEN_PAUSE = 27;
    	VT_DEF_SYMBOL_OPEN_PAUSE = 28;
    	VT_MIN_SYMBOL_OPEN_PAUSE = 29;
    	VT_MAX_SYMBOL_CLOSE_PAUSE = 30;
    	VT_DEF_SYMBOL_CLOSE_PAUSE = 31;
    	VT_MIN_SYMBOL_CLOSE_PAUSE = 32;
    	// License results use 0 for success and -1 to -11 for failures.
    	VT_CHECKLICENSE_SUCCESS = 0;
    	VT_CHECKLICENSE_ERROR_NOTEXIST = -1;
    	VT_CHECKLICENSE_ERROR_INVALIDFORMAT = -2;
    	VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;
    	VT_CHECKLICENSE_ERROR_HOSTID = -4;
    	VT_CHECKLICENSE_ERROR_OS = -5;
    	VT_CHECKLICENSE_ERROR_LANG = -6;
    	VT_CHECKLICENSE_ERROR_SPEAKER = -7;
    	VT_CHECKLICENSE_ERROR_VERSION = -8;
    	VT_CHECKLICENSE_ERROR_DBACCESS = -9;
    	VT_CHECKLICENSE_ERROR_SAMPLING = -10;
    	VT_CHECKLICENSE_ERROR_DBSIZE = -11;

    }

    /// <summary>
    /// 성공
    /// </summary>
    public static int VT_LOADTTS_SUCCESS;
    /// <summary>
    /// Conflict Database File Path Error
    /// </summary>
    public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH;
    /// <summary>
    /// Korean Text-To-Speech Structure Error
    /// </summary>
    public static int VT_LOADTTS_ERROR_TTS_STRUCTURE;
    /// <summary>
    /// Korean Text-To-Speech Tagger Could not be Loaded
    /// </summary>
    public static int VT_LOADTTS_ERROR_TAGGER;
    /// <summary>
    /// Korean Text-To-Speech Break Index Could not be Loaded
    /// </summary>
    public static int VT_LOADTTS_ERROR_BREAK_INDEX;
    /// <summary>
    /// Korean Text-To-Speech TPP Dictionary Pointer Loading Error
    /// </summary>
    public static int VT_LOADTTS_ERROR_TPP_DICT;
    /// <summary>
    /// Korean Text-To-Speech Table Could not be Loaded
    /// </summary>
    public static int VT_LOADTTS_ERROR_TABLE;
    /// <summary>
    /// Korean Text-To-Speech Unit Index Could not be Loaded
    /// </summary>
    public static int VT_LOADTTS_ERROR_UNIT_INDEX;
    /// <summary>
    /// Korean Text-To-Speech Prosody Database Could not be Loaded
    /// </summary>
    public static int VT_LOADTTS_ERROR_PROSODY_DB;
    /// <summary>
    /// Korean Text-To-Speech PCM Database Could not be Loaded
    /// </summary>
    public static int VT_LOADTTS_ERROR_PCM_DB;
    /// <summary>
    /// Korean Text-To-Speech PM Database Could not be Loaded
    /// </summary>
    public static int VT_LOADTTS_ERROR_PM_DB;
    /// <summary>
    /// Korean Text-To-Speech Unknown Error
    /// </summary>
    public static int VT_LOADTTS_ERROR_UNKNOWN;
    /// <summary>
    /// Success
    /// </summary>
    public static int VT_LOAD_USERDICT_SUCCESS;
    /// <summary>
    /// Invalid Dictionary Index Error
    /// </summary>
    public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX;
    /// <summary>
    /// Specified Dictionary Index is Used Error
    /// </summary>
    public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY;
    /// <summary>
    /// User Dictionary Load Failed Error
    /// </summary>
    public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL;
    /// <summary>
    /// Unknown User Dictionary Load Error
    /// </summary>
    public static int VT_LOAD_USERDICT_ERROR_UNKNOWN;
    /// <summary>
    /// User Dictionary Unloading Success
    /// </summary>
    public static int VT_UNLOAD_USERDICT_SUCCESS;
    /// <summary>
    /// User Dictionary Handler is NULL Error
    /// </summary>
    public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX;
    /// <summary>
    /// User Dictionary Unloading Error
    /// </summary>
    public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX;
    /// <summary>
    /// Unknown User Dictionary Unloading Error
    /// </summary>
    public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN;
    /// <summary>
    /// Success
    /// </summary>
    public static int VT_FILE_API_SUCCESS ;
    /// <summary>
    /// Invalid Input Text Format Error
    /// </summary>
    public static int VT_FILE_API_ERROR_INVALID_FORMAT;
    /// <summary>
    /// Cannot Create Thread Error
    /// </summary>
    public static int VT_FILE_API_ERROR_CREATE_THREAD;
    /// <summary>
    /// NULL Input Text Error
    /// </summary>
    public static int VT_FILE_API_ERROR_NULL_TEXT;
    /// <summary>
    /// Empty Input Text Error
    /// </summary>
    public static int VT_FILE_API_ERROR_EMPTY_TEXT;
    /// <summary>
    /// Database is not Loaded Error
    /// </summary>
    public static int VT_FILE_API_ERROR_DB_NOT_LOADED;
    /// <summary>
    /// Output File Open Error
    /// </summary>
    public static int VT_FILE_API_ERROR_OUT_FILE_OPEN;
    /// <summary>
    /// Unknown Error
    /// </summary>
    public static int VT_FILE_API_ERROR_UNKNOWN;
    /// <summary>
    /// Sampling Frequency:8,000Hz 16bit Signed Linear PCM Format
    /// </summary>
    public static int VT_FILE_API_FMT_S16PCM;
    /// <summary>
    /// Sampling Frequency:8,000Hz A-LAW PCM Format
    /// </summary>
    public static int VT_FILE_API_FMT_ALAW;
    /// <summary>
    /// Sampling Frequency:8,000Hz U-LAW PCM Format
    /// </summary>
    public static int VT_FILE_API_FMT_MULAW;
    /// <summary>
    /// Sampling Frequency:8,000Hz 4bit Ad-PCM Format
    /// </summary>
    public static int VT_FILE_API_FMT_DADPCM;
    /// <summary>
    /// Sampling Frequency:Depend
    /// </summary>
    public static int VT_FILE_API_FMT_S16PCM_WAVE;
    /// <summary>
    /// Sampling Frequency:8,000Hz 8bit Unsigned Linear PCM Format
    /// </summary>
    public static int VT_FILE_API_FMT_U08PCM_WAVE;
    /// <summary>
    /// Sampling Frequency:8000Hz A-LAW Wave format
    /// </summary>
    public static int VT_FILE_API_FMT_ALAW_WAVE;
    /// <summary>
    /// Sampling Frequency:8000Hz U-LAW Wave format
    /// </summary>
    public static int VT_FILE_API_FMT_MULAW_WAVE;
    /// <summary>
    /// Sampling Frequency:8000Hz U-LAW AU format
    /// </summary>
    public static int VT_FILE_API_FMT_MULAW_AU;
    /// <summary>
    /// 16bit PCM Signed Linear PCM
    /// </summary>
    public static int VT_BUFFER_API_FMT_S16PCM;
    /// <summary>
    /// 8bit PCM A-LAW
    /// </summary>
    public static int VT_BUFFER_API_FMT_ALAW;
    /// <summary>
    /// 8bit PCM U-LAW
    /// </summary>
    public static int VT_BUFFER_API_FMT_MULAW;
    /// <summary>
    /// 4bit PCM 4bit Ad-PCM
    /// </summary>
    public static int VT_BUFFER_API_FMT_DADPCM;
    /// <summary>
    /// Processing Text-To-Speech Conversion
    /// </summary>
    public static int VT_BUFFER_API_PROCESSING;
    /// <summary>
    /// Text-To-Speech Conversion Is Completed
    /// </summary>
    public static int VT_BUFFER_API_DONE;
    /// <summary>
    /// Invalid Input Text Format Error
    /// </summary>
    public static int VT_BUFFER_API_ERROR_INVALID_FORMAT;
    /// <summary>
    /// Cannot Create a Thread Error
    /// </summary>
    public static int VT_BUFFER_API_ERROR_CREATE_THREAD;
    /// <summary>
    /// NULL Input Text Error
    /// </summary>
    public static int VT_BUFFER_API_ERROR_NULL_TEXT;
    /// <summary>
    /// Empty Input Text Error
    /// </summary>
    public static int VT_BUFFER_API_ERROR_EMPTY_TEXT;
    /// <summary>
    /// Buffer Pointer is NULL Error
    /// </summary>
    public static int VT_BUFFER_API_ERROR_NULL_BUFFER;
    /// <summary>
    /// Database is not Loaded Error
    /// </summary>
    public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED;
    /// <summary>
    /// Busy Error
    /// </summary>
    public static int VT_BUFFER_API_ERROR_THREAD_BUSY;
    /// <summary>
    /// Abnormal Conditions
    /// </summary>
    public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION;
    /// <summary>
    /// Unknown Error
    /// </summary>
    public static int VT_BUFFER_API_ERROR_UNKNOWN;
    /// <summary>
    /// Success
    /// </summary>
    public static int VT_INFO_SUCCESS ;
    /// <summary>
    /// Not Supported Request Error
    /// </summary>
    public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST;
    /// <summary>
    /// Invalid Request Error
    /// </summary>
    public static int VT_INFO_ERROR_INVALID_REQUEST;
    /// <summary>
    /// Stored Value is NULL Error
    /// </summary>
    public static int VT_INFO_ERROR_NULL_VALUE;
    /// <summary>
    /// Requested Value Length is too Short Error
    /// </summary>
    public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE;
    /// <summary>
    /// Unknown Error
    /// </summary>
    public static int VT_INFO_ERROR_UNKNOWN;
    /// <summary>
    /// DB Build Date
    /// </summary>
    public static int VT_BUILD_DATE;
    /// <summary>
    /// DB Verify Code
    /// </summary>
    public static int VT_VERIFY_CODE;
    /// <summary>
    /// Channel Number of DB
    /// </summary>
    public static int VT_MAX_CHANNEL;
    /// <summary>
    /// Database Directory
    /// </summary>
    public static int VT_DB_DIRECTORY;
    /// <summary>
    /// Successfully Loaded Status Code
    /// </summary>
    public static int VT_LOAD_SUCCESS_CODE;
    /// <summary>
    /// Maximum Speaker Counts of DB
    /// </summary>
    public static int VT_MAX_SPEAKER;
    /// <summary>
    /// Default Speaker Number of DB
    /// </summary>
    public static int VT_DEF_SPEAKER;
    /// <summary>
    /// Support Codepage
    /// </summary>
    public static int VT_CODEPAGE;
    /// <summary>
    /// Database Access mode
    /// </summary>
    public static int VT_DB_ACCESS_MODE;
    /// <summary>
    /// Fixed Point Support
    /// </summary>
    public static int VT_FIXED_POINT_SUPPORT;
    /// <summary>
    /// Sampling Frequency of DB
    /// </summary>
    public static int VT_SAMPLING_FREQUENCY;
    /// <summary>
    /// Maximum pitch value of DB
    /// </summary>
    public static int VT_MAX_PITCH_RATE;
    /// <summary>
    /// Default pitch value of DB
    /// </summary>
    public static int VT_DEF_PITCH_RATE;
    /// <summary>
    /// Minimum pitch value of DB
    /// </summary>
    public static int VT_MIN_PITCH_RATE;
    /// <summary>
    /// Maximum speed value of DB
    /// </summary>
    public static int VT_MAX_SPEED_RATE;
    /// <summary>
    /// Default speed value in DB
    /// </summary>
    public static int VT_DEF_SPEED_RATE;
    /// <summary>
    /// Minimum speed value in DB
    /// </summary>
    public static int VT_MIN_SPEED_RATE;
    /// <summary>
    /// Maximum volume value in DB
    /// </summary>
    public static int VT_MAX_VOLUME;
    /// <summary>
    /// Default volume value in DB
    /// </summary>
    public static int VT_DEF_VOLUME;
    /// <summary>
    /// Minimum volume value in DB
    /// </summary>
    public static int VT_MIN_VOLUME;
    /// <summary>
    /// Maximum pause value between sentences
    /// </summary>
    public static int VT_MAX_SENT_PAUSE;
    /// <summary>
    /// Default pause value between sentences
    /// </summary>
    public static int VT_DEF_SENT_PAUSE;
    /// <summary>
    /// Minimum pause value between sentences
    /// </summary>
    public static int VT_MIN_SENT_PAUSE;
    /// <summary>
    /// Build date in DB
    /// </summary>
    public static int VT_DB_BUILD_DATE;
    /// <summary>
    /// Maximum pause value between words
    /// </summary>
    public static int VT_MAX_COMMA_PAUSE;
    /// <summary>
    /// Default pause value between words
    /// </summary>
    public static int VT_DEF_COMMA_PAUSE;
    /// <summary>
    /// Minimum pause value between words
    /// </summary>
    public static int VT_MIN_COMMA_PAUSE;
    /// <summary>
    /// Maximum pause value between opening parenthesis and word
    /// </summary>
    public static int VT_MAX_SYMBOL_OPEN_PAUSE;
    /// <summary>
    /// Minimum pause value between opening parenthesis and word
    /// </summary>
    public static int VT_MIN_SYMBOL_OPEN_PAUSE;
    /// <summary>
    /// Maximum pause value between closing parenthesis and word
    /// </summary>
    public static int VT_MAX_SYMBOL_CLOSE_PAUSE;
    /// <summary>
    /// Minimum pause value between closing parenthesis and word
    /// </summary>
    public static int VT_MIN_SYMBOL_CLOSE_PAUSE;
    /// <summary>
    /// Default pause value between closing parenthesis and word
    /// </summary>
    public static int VT_DEF_SYMBOL_CLOSE_PAUSE;
    /// <summary>
    /// Default pause value between opening parenthesis and word
    /// </summary>
    public static int VT_DEF_SYMBOL_OPEN_PAUSE;
    /// <summary>
    /// Controls Exceeded by License
    /// </summary>
    public static int VT_CHECKLICENSE_SUCCESS;
    /// <summary>
    /// License.dat Not Exists Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_NOTEXIST;
    /// <summary>
    /// License.dat Format Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT;
    /// <summary>
    /// Expire Date Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_EXPIREDATE;
    /// <summary>
    /// Host id Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_HOSTID;
    /// <summary>
    /// OS Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_OS;
    /// <summary>
    /// Language Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_LANG;
    /// <summary>
    /// Maximum Speaker Counts Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_SPEAKER;
    /// <summary>
    /// Major/Minor Version Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_VERSION;
    /// <summary>
    /// DB Access Mode Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_DBACCESS;
    /// <summary>
    /// Sampling Frequency Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_SAMPLING;
    /// <summary>
    /// DB Size Error
    /// </summary>
    public static int VT_CHECKLICENSE_ERROR_DBSIZE;

	public static byte[] TextToBufferEXT(int speaker, String text, int type, int pitch, int volume, int option, int length, int value, int sampling) {
		// Arguments are passed to TextToBuffer by position, so each one lands in the native
		// parameter at the same place. Here type goes to pitch, pitch to speed, and the constant
		// -1 goes to sampling. The text is sent twice: as the Java string and as its MS932 bytes
		// in the last argument.
		return TextToBuffer(speaker, text, type, pitch, volume, option, length, value, -1, textConvert(text));
	}
	public static byte[] TextToBufferHighlightEXT(int speaker, String text, int type, int pitch, int volume, int option, int length, int value, int sampling) {
		// Same positional mapping as TextToBufferEXT, but for the highlight variant. Its progress
		// is read with TextToBufferHighlightRTN.
		return TextToBufferHighlight(speaker, text, type, pitch, volume, option, length, value, -1, textConvert(text));
	}
	public static int TextToFileEXT(int speaker, String text, String fileName, int fileType, int type, int pitch, int volume, int option, int length) {
		// Positional mapping onto TextToFile: type goes to pitch, pitch to speed, and -1 lands in
		// the native length parameter. The result is meant to be compared with the VT_FILE_API_*
		// codes.
		return TextToFile(speaker, text, fileName, fileType, type, pitch, volume, option, -1, textConvert(text));
	}
	
	// Encodes the text as MS932 (Shift_JIS); null if encoding fails
	public static byte[] textConvert(String text){
		// Stays null if encoding throws, and callers pass that null on to native code unchanged.
		byte[] temp = null;
		
		// A null text throws NullPointerException, which this catch also absorbs. So null input
		// yields a null array and a printed stack trace, not an exception. Characters that MS932
		// cannot represent are replaced with the charset's replacement byte and are not reported.
		// For example, a string of 3 Japanese full-width characters becomes 6 bytes.
		try { temp = text.getBytes("MS932"); } 
		catch (Exception e) { e.printStackTrace(); }
		return temp;
	}

	/**
	 * Takes one of the info indices VT_BUILD_DATE to VT_MIN_SYMBOL_CLOSE_PAUSE (0 to 32). The
	 * answer comes back as a String, even for numeric limits, so parse it before comparing.
	 */
	public native static String GetTTSInfo(int index);

    public native static String GetVersion();

	/// <summary>
	/// Sets pitch, speed, volume and sentence pause.
	/// </summary>
	/// <param name="pitch">Pitch Rate</param>
	/// <param name="speed">Speed Rate</param>
	/// <param name="volume">Volume</param>
	/// <param name="SentencePause">Sentence Pause</param>
	public native static void SetPitchSpeedVolumePause (int pitch, int speed, int volume, int SentencePause);
	public native static void SetCommaPause(int count);
	public native static void SetEmphasisFactor( int count );
	public native static void SetParenthesisCharNumber( int count );

    /// <summary>
    /// Korean Text-To-Speech Loading
    /// </summary>
    /// <param name="dbPath">Path where DB Exists</param>
    /// <param name="license">Encoded Key for DB</param>
    /// <returns>
    /// VT_LOADTTS_SUCCESS Success
    /// VT_LOADTTS_ERROR_CONFLICT_DBPATH Conflict Database File Path Error
    /// VT_LOADTTS_ERROR_TTS_STRUCTURE Korean Text-To-Speech Structure Error
    /// VT_LOADTTS_ERROR_TAGGER Korean Text-To-Speech Tagger Could not be Loaded
    /// VT_LOADTTS_ERROR_BREAK_INDEX Korean Text-To-Speech Break Index Could not be Loaded
    /// VT_LOADTTS_ERROR_TPP_DICT Korean Text-To-Speech TPP Dictionary Pointer Loading Error
    /// VT_LOADTTS_ERROR_TABLE Korean Text-To-Speech Table Could not be Loaded
    /// VT_LOADTTS_ERROR_UNIT_INDEX Korean Text-To-Speech Unit Index Could not be Loaded
    /// VT_LOADTTS_ERROR_PROSODY_DB Korean Text-To-Speech Prosody Database Could not be Loaded
    /// VT_LOADTTS_ERROR_PCM_DB Korean Text-To-Speech PCM Database Could not be Loaded
    /// VT_LOADTTS_ERROR_PM_DB Korean Text-To-Speech PM Database Could not be Loaded
    /// VT_LOADTTS_ERROR_UNKNOWN Korean Text-To-Speech Unknown Error
    /// </returns>
	public native static int LOADTTSEXT(String dbPath, byte[] license);

    /// <summary>
    /// Releasing Resources
    /// </summary>
	public native static void UNLOADTTS();

    /// <summary>
    /// User dictionary loading
    /// </summary>
    /// <param name="nDicNum">User Dictionary Index</param>
    /// <param name="sDicPath">User Dictionary File Path</param>
    /// <returns>
    /// VT_LOAD_USERDICT_SUCCESS Success
    /// VT_LOAD_USERDICT_ERROR_INVALID_INDEX Invalid Dictionary Index Error
    /// VT_LOAD_USERDICT_ERROR_INDEX_BUSY Specified Dictionary Index is Used Error
    /// VT_LOAD_USERDICT_ERROR_LOAD_FAIL User Dictionary Load Failed Error
    /// VT_LOAD_USERDICT_ERROR_UNKNOWN Unknown User Dictionary Load Error
    /// </returns>
	public native static int LOADUserDict(int nDicNum, String sDicPath);

    /// <summary>
    /// User dictionary releasing
    /// </summary>
    /// <param name="nDicNum">User Dictionary Index</param>
    /// <returns>
    /// VT_UNLOAD_USERDICT_SUCCESS User Dictionary Unloading Success
    /// VT_UNLOAD_USERDICT_ERROR_NULL_INDEX User Dictionary Handler is NULL Error
    /// VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX User Dictionary Unloading Error
    /// VT_UNLOAD_USERDICT_ERROR_UNKNOWN Unknown User Dictionary Unloading Error
    /// </returns>
	public native static int UNLOADUserDict(int nDicNum);
	
	/**
	 * When called through TextToBufferEXT, the last array holds MS932 bytes from textConvert and
	 * may be null. The Java string is passed as well, so the native side receives both forms of
	 * the same text.
	 */
	public native static byte[] TextToBuffer(int speaker,
			                                 String utf8Text,
			                                 int pitch,
			                                 int speed,
			                                 int volume,
			                                 int option,
			                                 int length,
			                                 int value,
			                                 int sampling,
			                                 byte[] textEUCKR);
	
	
	/**
	 * Same argument layout as TextToBuffer. Its status is reported through
	 * TextToBufferHighlightRTN, whose values are the VT_BUFFER_API_* codes.
	 */
	public native static byte[] TextToBufferHighlight(int speaker,
            						                  String utf8Text,
            						                  int pitch,
            						                  int speed,
            						                  int volume,
            						                  int option,
            						                  int length,
            						                  int value,
            						                  int sampling,
            						                  byte[] textEUCKR);

	/**
	 * Returns an int status separately from the byte array, so a returned array alone does not
	 * show whether conversion finished.
	 */
	public native static int TextToBufferRTN();
	/**
	 * When called through TextToFileEXT, the last array holds MS932 bytes from textConvert and may
	 * be null.
	 */
	public native static int TextToFile(int speaker,
			                            String utf8Text,
			                            String fileName,
			                            int fileType,
			                            int pitch,
			                            int speed,
			                            int volume,
			                            int option,
			                            int length,
			                            byte[] textEUCKR);
	
	
	/// <summary>
	/// Return state of TextToBufferHighlight
	/// </summary>
	/// <returns>
	/// VT_BUFFER_API_PROCESSING Processing Text-To-Speech Conversion
	/// VT_BUFFER_API_DONE Text-To-Speech Conversion Is Completed
	/// VT_BUFFER_API_ERROR_INVALID_FORMAT Invalid Input Text Format Error
	/// VT_BUFFER_API_ERROR_CREATE_THREAD Cannot Create a Thread Error
	/// VT_BUFFER_API_ERROR_NULL_TEXT NULL Input Text Error
	/// VT_BUFFER_API_ERROR_EMPTY_TEXT Empty Input Text Error
	/// VT_BUFFER_API_ERROR_NULL_BUFFER Buffer Pointer is NULL Error
	/// VT_BUFFER_API_ERROR_DB_NOT_LOADED Database is not Loaded Error
	/// VT_BUFFER_API_ERROR_THREAD_BUSY Busy Error
	/// VT_BUFFER_API_ERROR_ABNORMAL_CONDITION Abnormal Conditions
	/// VT_BUFFER_API_ERROR_UNKNOWN Unknown Error
	/// </returns>
	public native static int TextToBufferHighlightRTN();

	public native static int GetDBSize();
	public native static int CheckLicense(byte[] sLicKey);
	/**
	 * Takes the DB directory and the license as raw bytes, with the same shape as LOADTTSEXT.
	 */
	public native static int LOADTTS(String sDirectory, byte[] sLicKey);
}
