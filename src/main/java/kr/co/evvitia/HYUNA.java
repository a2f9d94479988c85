package kr.co.evvitia;

public class HYUNA
{
	static
	{
		// Runs once, when the class is first initialized, before any native method here can be
		// bound. If the library cannot be found, the UnsatisfiedLinkError propagates out of class
		// initialization, and later uses of HYUNA fail with NoClassDefFoundError.
		System.loadLibrary("vt_hyuna_h16_8");
	}
	
	
	// Evvitia text to speech Engine Start
	public static native String GetVersion();
	
	public static native int      LOADTTS(String data, byte[] szCodeName);
	public static native int   LOADTTSEXT( String dbPath, byte[] szCodeName);
	
	public static native void   UNLOADTTS();
	
	public static native String GetTTSInfo(int nRequest);
	
	public static native int    LOADUserDict(int nSpeaker, String sPath);
	public static native int    UNLOADUserDict(int nSpeaker);
	
	public static native byte[] TextToBuffer(int nSpeaker, String sVoiceMessage, int pitch, int speed, int volume, int pause, int pause2, int pause3, int pause4, byte[] n_FuncTyp);
	
	// the last pause argument is not forwarded; -1 and the MS949 bytes of the message are passed instead
	public static byte[] TextToBufferEXT(int nSpeaker, String sVoiceMessage, int pitch, int speed, int volume, int pause, int pause2, int pause3, int pause4)
	{
		return TextToBuffer(nSpeaker, sVoiceMessage, pitch, speed, volume, pause, pause2, pause3, -1, textConvert(sVoiceMessage));
	}
	
	public static native int     TextToBufferRTN();	
	public static native byte[]  TextToBufferHighlight(int nSpeaker, String sVoiceMessage, int pitch, int speed, int volume, int pause, int pause2, int pause3, int pause4, byte[] n_FuncTyp);
	
	public static byte[]  TextToBufferHighlightEXT(int nSpeaker, String sVoiceMessage, int pitch, int speed, int volume, int pause, int pause2, int pause3, int pause4)
	{
		// As in TextToBufferEXT, the caller's pause4 is dropped and -1 is sent in its place, with
		// the MS949 bytes of the message as the last argument.
		return TextToBufferHighlight(nSpeaker, sVoiceMessage, pitch, speed, volume, pause, pause2, pause3, -1, textConvert(sVoiceMessage));
	}
	
	public static native int     TextToFile(int nSpeaker, String sVoiceMessage, String sDstName, int pitch, int speed, int volume, int pause, int pause2, int pause3, byte[] n_FuncTyp);
	
	public static int     TextToFileEXT(int nSpeaker, String sVoiceMessage, String sDstName, int pitch, int speed, int volume, int pause, int pause2, int pause3)
	{
		// Here pause3 is the argument replaced by -1, since TextToFile has no pause4; the caller's
		// pause3 never reaches the engine.
		return TextToFile(nSpeaker, sVoiceMessage, sDstName, pitch, speed, volume, pause, pause2, -1, textConvert(sVoiceMessage));
	}
	
	public static native int     TextToBufferHighlightRTN();
	public static native int     CheckLicense(byte[] licensePath);
	
	// Evvitia text to speech Engine End
	
	
	// Add Function
	public static native void	 SetPitchSpeedVolumePause(int pitch, int speed, int volume, int pause);
	public static native void	 SetParenthesisCharNumber(int iCharNum);
	public static native void	 SetCommaPause(int iComma);
	public static native void	 SetEmphasisFactor(int FactorValue);
	public static native int GetDBSize();
	
	
	// encodes the text as MS949; returns null if encoding fails
	public static byte[]	textConvert(String str)
	{
		// MS949 stores each Hangul syllable in two bytes, so the byte length can exceed the String
		// length. For example, a two-syllable Hangul word gives four bytes.
		String ttsChar = "MS949";
	
		byte[]	szTemp = null;
	
		try
		{
			// A null str throws NullPointerException here, which the catch below also absorbs, so
			// null text yields a null array rather than an exception. An empty string yields an
			// empty array.
			szTemp = str.getBytes(ttsChar);
		}
		catch (Exception e)
		{
			// An unsupported charset or null input is only logged here. The caller still gets null
			// and passes it on to the native call unchanged.
			e.printStackTrace();
		}
		
		return szTemp;
	}
	
	
	//field define
	public static int VT_TEXT_FMT_PLAIN_TEXT    = 0;
	/**
	 * All these codes are public static but not final, so any code can reassign them at run time.
	 * They are also not compile-time constants, so they are read at each use rather than inlined.
	 */
	public static int VT_TEXT_FMT_JEITA 		= 0x00000004;
	
	/**
	 * Success conventions differ between groups. Loading, info and license codes use 0 for success
	 * with positive or negative errors, while the user dictionary and file API groups use 1 for
	 * success with negative errors.
	 */
	public static int VT_LOADTTS_SUCCESS = 0;
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1; ///< DB path conflict error
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE = 2;        ///< fail to create TTS
	public static int VT_LOADTTS_ERROR_TAGGER = 3;              ///< fail to load tagger
	public static int VT_LOADTTS_ERROR_BREAK_INDEX = 4;         ///< break index file path error
	public static int VT_LOADTTS_ERROR_TPP_DICT = 5;            ///< text preprocessor dictionary path
	public static int VT_LOADTTS_ERROR_TABLE = 6;               ///< file path for tagger table file
	public static int VT_LOADTTS_ERROR_UNIT_INDEX = 7;          ///< Unit index error
	public static int VT_LOADTTS_ERROR_PROSODY_DB = 8;          ///< Prosody DB error
	public static int VT_LOADTTS_ERROR_PCM_DB = 9;              ///< PCM DB error
	public static int VT_LOADTTS_ERROR_PM_DB = 10;               ///< Phase Mark DB error
	public static int VT_LOADTTS_ERROR_UNKNOWN = 11;             ///< Unknown Error
	
	public static int VT_LOAD_USERDICT_SUCCESS = 1;
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;    ///< invalid user dictionary index value
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;       ///< already loaded user dictionary
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;        ///< file loading error
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;          ///< Unknown error
	
	public static int VT_UNLOAD_USERDICT_SUCCESS = 1;
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;		///< invalid user dictionary index
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;	///< invalid index
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;		///< Unknown error
	
	public static int VT_FILE_API_SUCCESS = 1;
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;	///< invalid file api format value : format enum value out of specified range
	public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;	///< not enough memory for creating thread
	public static int VT_FILE_API_ERROR_NULL_TEXT = -3;	///< invalid text : null string or out of charactor limit
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;	///< empty text
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;	///< TTS DB not loaded
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;	///< file open error
	public static int VT_FILE_API_ERROR_UNKNOWN = -7;  	///< unknown error
	
	public static int VT_FILE_API_FMT_S16PCM		= 0;	///< return 16bit, signed PCM data file
	public static int VT_FILE_API_FMT_ALAW 		= 1;	///< return a-law formated file
	public static int VT_FILE_API_FMT_MULAW 		= 2;	///< return Mu-law formated file
	public static int VT_FILE_API_FMT_DADPCM		= 3;	///< return 8KHz sampling rate ADPCM data file
	public static int VT_FILE_API_FMT_S16PCM_WAVE	= 4;	///< return 16bit, signed PCM data with wav file header
	public static int VT_FILE_API_FMT_U08PCM_WAVE 	= 5;	///< return 8bit, unsigned PCM data with wav file header
	/**
	 * There is no file format with the value 6.
	 */
	public static int VT_FILE_API_FMT_ALAW_WAVE 	= 7;	///< return A-law data with wav file header
	public static int VT_FILE_API_FMT_MULAW_WAVE 	= 8;	///< return Mu-law data with wav file header
	public static int VT_FILE_API_FMT_MULAW_AU 	= 9;	///< return sun AU file format
	
	/**
	 * Buffer formats reuse the values 0 to 3 of the file formats but have no WAVE or AU variants.
	 */
	public static int VT_BUFFER_API_FMT_S16PCM		= 0;	///< return 16bit, signed PCM data
	public static int VT_BUFFER_API_FMT_ALAW 		= 1;	///< return A-law data
	public static int VT_BUFFER_API_FMT_MULAW 	= 2;	///< return Mu-law data
	public static int VT_BUFFER_API_FMT_DADPCM 	= 3;	///< return 8khz ADPCM data
	
	/**
	 * For the buffer API both 0 and 1 are non-error states; only negative values signal failure.
	 */
	public static int VT_BUFFER_API_PROCESSING 		= 0;	///< Synthesis processing
	public static int VT_BUFFER_API_DONE			= 1;	///< Synthesis done
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT = -1;	///< Invalid format number
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD 	= -2;	///< Fail to make a thread for synthesis
	public static int VT_BUFFER_API_ERROR_NULL_TEXT 		= -3;	///< NULL string
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT 		= -4;	///< Empty text
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER 	= -5;	///< The given buffer is NULL
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED 	= -6;	///< DB was not loaded properly or does not exist
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY 	= -7;	///< Internal thread has a problem and it cannot be made
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;///< Unusual condition such as file write error
	public static int VT_BUFFER_API_ERROR_UNKNOWN = -9;
	
	public static int VT_INFO_SUCCESS = 0;	///< synthesis success
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;///< Not supported request number
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;	///< Invalid request number
	public static int VT_INFO_ERROR_NULL_VALUE = 3;	///< Return value is NULL
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;	///< length of return value is short : need to bigger space
	public static int VT_INFO_ERROR_UNKNOWN = 5;		///< unknown error
	
	/**
	 * These request numbers run without gaps from 0 to 32, ending at VT_MIN_SYMBOL_CLOSE_PAUSE.
	 * They are separate from the VT_INFO_* result codes above, which also start at 0.
	 */
	public static int VT_BUILD_DATE = 0;		///< build date
	public static int VT_VERIFY_CODE = 1;		///< verification code
	public static int VT_MAX_CHANNEL = 2;		///< maximum synthesis channel
	public static int VT_DB_DIRECTORY = 3;		///< current DB directory
	public static int VT_LOAD_SUCCESS_CODE = 4;///< Engine loading code for success
	
	public static int VT_MAX_SPEAKER = 5;	///< maximum number of speakers
	public static int VT_DEF_SPEAKER = 6;	///< default speaker
	public static int VT_CODEPAGE = 7;	///< codepage
	public static int VT_DB_ACCESS_MODE = 8;	///< DB access mode
	public static int VT_FIXED_POINT_SUPPORT = 9;	///< support Fixed point
	public static int VT_SAMPLING_FREQUENCY = 10;	///< currently used sampling frequency
	
	public static int VT_MAX_PITCH_RATE = 11;	///< maximum pitch
	public static int VT_DEF_PITCH_RATE = 12;	///< default pitch
	public static int VT_MIN_PITCH_RATE = 13;	///< minimum pitch
	
	public static int VT_MAX_SPEED_RATE = 14;	///< maximum speed
	public static int VT_DEF_SPEED_RATE = 15;	///< default speed
	public static int VT_MIN_SPEED_RATE = 16;	///< minimum speed
	
	public static int VT_MAX_VOLUME = 17;	///< maximum volume
	public static int VT_DEF_VOLUME = 18;	///< defualt volume
	public static int VT_MIN_VOLUME = 19;	///< minimum volume
	
	public static int VT_MAX_SENT_PAUSE = 20;	///< maximum sentence pause value
	public static int VT_DEF_SENT_PAUSE = 21;	///< default sentence pause value
	public static int VT_MIN_SENT_PAUSE = 22;	///< minimum sentence pause value
	
	public static int VT_DB_BUILD_DATE = 23;						///< DB  build date
	
	public static int VT_MAX_COMMA_PAUSE = 24;	///< maximum comma pause value
	public static int VT_DEF_COMMA_PAUSE = 25;	///< default comma pause value
	public static int VT_MIN_COMMA_PAUSE = 26;	///< minimum comma pause value
	
	public static int VT_MAX_SYMBOL_OPEN_PAUSE = 27;	///< maximum left parenthesis character pause value
	public static int VT_DEF_SYMBOL_OPEN_PAUSE = 28;	///< default left parenthesis character pause value
	public static int VT_MIN_SYMBOL_OPEN_PAUSE = 29;	///< minimum left parenthesis character pause value
	
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE = 30;	///< maximum right parenthesis character pause value
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE = 31;	///< default right parenthesis character pause value
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE = 32;	///< minimum right parenthesis character pause value
	
	//// for checking license
	public static int VT_CHECKLICENSE_SUCCESS = 0;
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST = -1;			///< 체크라이센스 파일이 없는경우	
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT = -2;		///< 체크라이센스 파일형식이 잘못된경우
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;		///< 체크라이센스 사용서기간이 지난경우
	public static int VT_CHECKLICENSE_ERROR_HOSTID = -4;			///< 체크라이센스 HOSTID에 대한 정보가 부가되지 않음
	public static int VT_CHECKLICENSE_ERROR_OS = -5;				///< 체크라이센스 OS 정보가 부가되지 않음
	public static int VT_CHECKLICENSE_ERROR_LANG = -6;				///< 체크라이센스 Language 에 대한 정보가 부가되지 않음
	public static int VT_CHECKLICENSE_ERROR_SPEAKER = -7;			///< 체크라이센스 Speaker 에 대한 정보가 부가되지 않음
	public static int VT_CHECKLICENSE_ERROR_VERSION = -8;			///< 체크라이센스 Version에 대한 정보가 부가되지 않음
	public static int VT_CHECKLICENSE_ERROR_DBACCESS = -9;			///< 체크라이센스 DB접근방식에 대한 정보가 부가되지 않음
	public static int VT_CHECKLICENSE_ERROR_SAMPLING = -10;		///< 체크라이센스 Sampling 에 대한 정보가 부가되지 않음
	public static int VT_CHECKLICENSE_ERROR_DBSIZE = -11;			///< 체크라이센스 DB size Version에 대한 정보가 부가되지 않음

	
	//global string
	public static String highlightMessage;
}
