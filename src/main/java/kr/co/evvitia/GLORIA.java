/*
 * Binds Java to a native text-to-speech engine through JNI. The class loads its shared library
 * once, when the class is initialised, and then offers static native calls that load the speech
 * database and user dictionaries, turn text into audio buffers or files, set prosody and report
 * engine information. Three Java wrappers, TextToBufferEXT, TextToBufferHighlightEXT and
 * TextToFileEXT, encode the text to windows-1252 bytes through textConvert and pass it on with a
 * fixed input format of -1. The remaining members are integer codes that callers compare native
 * results against or pass in as format and request selectors. If System.loadLibrary fails, class
 * initialisation throws an UnsatisfiedLinkError, and no member of the class can then be used.
 */
package kr.co.evvitia;

public class GLORIA
{
static {
	// Load the native TTS engine before any native method is used
	System.loadLibrary("vt_gloria_h16_8");
}

///////////////////////////////////////////*glolia*/////////////////////////////////////////////////////////
public static native int LOADTTS(String szDBPath, byte[] szSignature);
public static native int LOADTTSEXT(String szDBPath, byte[] szSignature);
/**
 * Results follow the VT_LOAD_USERDICT_* codes below: 1 means success and failures are negative,
 * unlike LOADTTS, where 0 means success.
 */
public static native int LOADUserDict(int index, String szPath);
public static native int TextToBufferHighlightRTN(); 
public static native int TextToBufferRTN(); 
public static native byte[] TextToBufferHighlight(int nPrintflag, String szSource, int nPitchRate, int nSpeedRate, int nVolume, int nSentPauseTime, int nCommaPauseTime, int nSymbolOpenTime,
		int nInputTextFormat, byte[] szCodePageName);
public static native byte[] TextToBuffer(int nBufferFmt, String szSource, int nPitchRate, int nSpeedRate, int nVolume, int nSentPauseTime, int nCommaPauseTime, int nSymbolOpenTime, 
		int nInputTextFormat, byte[] szCodePageName);
/**
 * Unlike the two buffer calls, this one takes no symbol-open pause, so TextToFileEXT accepts none
 * either.
 */
public static native int TextToFile(int nFileFormat, String szInputSource, String szOutputPath, int nPitchRate, int nSpeedRate, int nVolume, int nSentPauseTime, int nCommaPauseTime,
		int nInputTextFormat, byte[] szCodePageName);
public static native void SetPitchSpeedVolumePause(int nPitchRate, int nSpeedRate, int nTotalVolume, int nTotalPauseTime);
public static native void SetEmphasisFactor(int nEmphasisFactor);
public static native void SetCommaPause(int nPauseTime);
public static native void SetParenthesisCharNumber(int nCharNumber);
public static native void UNLOADTTS();
public static native int UNLOADUserDict(int index);

/**
 * The license path is passed as bytes, while LOADTTS takes its database path as a String; results
 * follow the VT_CHECKLICENSE_* codes.
 */
public static native int CheckLicense(byte[] szPath);
/**
 * nInfoType takes one of the request codes VT_BUILD_DATE through VT_MIN_SYMBOL_CLOSE_PAUSE; every
 * answer, numeric ones such as a pitch limit included, comes back as a String that the caller must
 * parse.
 */
public static native String GetTTSInfo(int nInfoType);
public static native String GetVersion(); 
public static native int GetDBSize(); 

/**
 * Characters that windows-1252 cannot hold, such as Hangul, become the replacement byte '?'
 * (0x3F), so "A가" encodes to {0x41, 0x3F}. A null source or an unavailable charset raises an
 * exception, which is printed, and null is returned; the wrappers then hand that null on to the
 * native call.
 */
public static byte[] textConvert(String source) {
	byte[] byteSource = null;
	try {
		byteSource = (source.getBytes("windows-1252"));
	} catch (Exception e) {
			e.printStackTrace();
	}
	return byteSource;	
}

public static byte[] TextToBufferEXT (int nBufferFmt, String szSource, int nPitchRate, int nSpeedRate, int nVolume, int nSentPauseTime, int nCommaPauseTime, int nSymbolOpenTime, int nSmem) {
	byte[] retValue = null;
	// -1 matches neither VT_TEXT_FMT_PLAIN_TEXT (0) nor VT_TEXT_FMT_JEITA (4); it goes to the
	// native call unchanged.
	int nInputTextFormat = -1;
	byte[] szCodePageName = null;
	// The last native argument receives the encoded bytes of the text itself, not a code page
	// name, so the engine gets the same text twice: as a Java String and as windows-1252 bytes.
	szCodePageName = textConvert(szSource);
	retValue = TextToBuffer(nBufferFmt, szSource, nPitchRate, nSpeedRate, nVolume, nSentPauseTime, nCommaPauseTime, nSymbolOpenTime, nInputTextFormat, szCodePageName);

	return retValue;
}

/**
 * Takes the same steps as TextToBufferEXT, but forwards nPrintflag in place of a buffer format and
 * calls the highlight variant.
 */
public static byte[] TextToBufferHighlightEXT (int nPrintflag, String szSource, int nPitchRate, int nSpeedRate, int nVolume, int nSentPauseTime, int nCommaPauseTime, int nSymbolOpenTime, int nSmem) {
	byte[] retValue = null;
	int nInputTextFormat = -1;
	byte[] szCodePageName = null;
	szCodePageName = textConvert(szSource);
	retValue = TextToBufferHighlight(nPrintflag, szSource, nPitchRate, nSpeedRate, nVolume, nSentPauseTime, nCommaPauseTime, nSymbolOpenTime, nInputTextFormat, szCodePageName);
	return retValue;
}

public static String highlightMessage;

/**
 * Works like the buffer wrappers but writes to szOutputPath. The starting -1 equals
 * VT_FILE_API_ERROR_INVALID_FORMAT, but the native result always replaces it before the return.
 */
public static int TextToFileEXT (int nFileFormat, String szInputSource, String szOutputPath, int nPitchRate, int nSpeedRate, int nVolume, int nSentPauseTime, int nCommaPauseTime, int nSmem) {
	int retValue = -1;
	int nInputTextFormat = -1;

	byte[] szCodePageName = null;
	szCodePageName = textConvert(szInputSource);
	retValue = TextToFile(nFileFormat, szInputSource, szOutputPath, nPitchRate, nSpeedRate, nVolume, nSentPauseTime, nCommaPauseTime, nInputTextFormat, szCodePageName);

	return retValue;
}


/***************************** End of Function Part *****************************/

/******************************* Constant Definition Part *******************************/
/*
 * Define the constants related to text format	
 */

public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
public static int VT_TEXT_FMT_JEITA = 4;
									
/*
 * Define the function return values for loading TTS engine
 */
public static int VT_LOADTTS_SUCCESS                = 0;
/**
 * LOADTTS reports success as 0 and each failure as a positive code from 1 to 11.
 */
public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH  = 1;
public static int VT_LOADTTS_ERROR_TTS_STRUCTURE    = 2;
public static int VT_LOADTTS_ERROR_TAGGER           = 3;
public static int VT_LOADTTS_ERROR_BREAK_INDEX      = 4;
public static int VT_LOADTTS_ERROR_TPP_DICT         = 5;
public static int VT_LOADTTS_ERROR_TABLE            = 6;
public static int VT_LOADTTS_ERROR_UNIT_INDEX       = 7;
public static int VT_LOADTTS_ERROR_PROSODY_DB       = 8;
public static int VT_LOADTTS_ERROR_PCM_DB           = 9;
public static int VT_LOADTTS_ERROR_PM_DB            = 10;
public static int VT_LOADTTS_ERROR_UNKNOWN          = 11;

/*
 * Define the function return values for loading user dictionary
 */
public static int VT_LOAD_USERDICT_SUCCESS             = 1;
/**
 * These results use 1 for success and negative values for errors, the opposite sign convention to
 * LOADTTS.
 */
public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY    = -2;
public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL     = -3;
public static int VT_LOAD_USERDICT_ERROR_UNKNOWN       = -4;  

/*
 * Define the function return values for unloading user dictionary
 */
public static int VT_UNLOAD_USERDICT_SUCCESS             = 1;
/**
 * The same value can mean different errors in different groups: -1 is a null index here but an
 * invalid index for loading.
 */
public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX    = -1;
public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN       = -3;    

/*
 * Define the function return values for File API
 */
public static int VT_FILE_API_SUCCESS                = 1;
/**
 * File API errors run from -1 to -7, and success is 1.
 */
public static int VT_FILE_API_ERROR_INVALID_FORMAT   = -1;
public static int VT_FILE_API_ERROR_CREATE_THREAD    = -2;
public static int VT_FILE_API_ERROR_NULL_TEXT        = -3;
public static int VT_FILE_API_ERROR_EMPTY_TEXT       = -4;
public static int VT_FILE_API_ERROR_DB_NOT_LOADED    = -5;
public static int VT_FILE_API_ERROR_OUT_FILE_OPEN    = -6;
public static int VT_FILE_API_ERROR_UNKNOWN          = -7;  

/*
 * Define the audio format for conversion result
 */
public static int VT_FILE_API_FMT_S16PCM       = 0;
public static int VT_FILE_API_FMT_ALAW         = 1;
public static int VT_FILE_API_FMT_MULAW        = 2;
public static int VT_FILE_API_FMT_DADPCM       = 3; 
public static int VT_FILE_API_FMT_S16PCM_WAVE	= 4;
public static int VT_FILE_API_FMT_U08PCM_WAVE = 5;
/**
 * No format uses code 6, so the file format codes run 0 to 5 and then 7 to 9.
 */
public static int VT_FILE_API_FMT_ALAW_WAVE	= 7;
public static int VT_FILE_API_FMT_MULAW_WAVE	= 8;
public static int VT_FILE_API_FMT_MULAW_AU = 9;


/*
 * Define the audio format of output buffer
 */
public static int VT_BUFFER_API_FMT_S16PCM  = 0;
/**
 * The buffer format codes 0 to 3 have the same values as the file formats of the same names.
 */
public static int VT_BUFFER_API_FMT_ALAW    = 1;
public static int VT_BUFFER_API_FMT_MULAW   = 2;
public static int VT_BUFFER_API_FMT_DADPCM  = 3; 

/*
 * Define the constants for buffer status
 */
public static int VT_BUFFER_API_PROCESSING = 0;   /* Processing */
/**
 * These status values are non-negative, so they cannot be confused with the negative buffer error
 * codes below.
 */
public static int VT_BUFFER_API_DONE       = 1;   /* The last block */

/*
 * Define the error codes for buffer API
 */
public static int VT_BUFFER_API_ERROR_INVALID_FORMAT     = -1;
/**
 * The buffer errors run from -1 to -9 and share their first four meanings with the file API
 * errors, but from -5 on the numbers differ: for example, DB not loaded is -6 here and -5 there.
 */
public static int VT_BUFFER_API_ERROR_CREATE_THREAD      = -2;
public static int VT_BUFFER_API_ERROR_NULL_TEXT          = -3;
public static int VT_BUFFER_API_ERROR_EMPTY_TEXT         = -4;
public static int VT_BUFFER_API_ERROR_NULL_BUFFER        = -5;
public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED      = -6;
public static int VT_BUFFER_API_ERROR_THREAD_BUSY        = -7;
public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
public static int VT_BUFFER_API_ERROR_UNKNOWN            = -9;  

/*
 * Define the return values of information request
 */
public static int VT_INFO_SUCCESS                     = 0;
/**
 * Information results use 0 for success and positive failure codes, like LOADTTS.
 */
public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
public static int VT_INFO_ERROR_INVALID_REQUEST       = 2;
public static int VT_INFO_ERROR_NULL_VALUE            = 3;
public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE    = 4;
public static int VT_INFO_ERROR_UNKNOWN               = 5;

/*
 * Define the information types for "GetTTSInfo()" function. 
 */
public static int VT_BUILD_DATE       = 0;
/**
 * Request codes run from 0 to 32 with no gaps; for each limited setting the group follows the
 * order maximum, default, minimum, for example pitch rate uses 11, 12 and 13.
 */
public static int VT_VERIFY_CODE      = 1;
public static int VT_MAX_CHANNEL      = 2;
public static int VT_DB_DIRECTORY     = 3;
public static int VT_LOAD_SUCCESS_CODE= 4;
public static int VT_MAX_SPEAKER      = 5;
public static int VT_DEF_SPEAKER      = 6;
public static int VT_CODEPAGE         = 7;
public static int VT_DB_ACCESS_MODE   = 8;
public static int VT_FIXED_POINT_SUPPORT  = 9;
public static int VT_SAMPLING_FREQUENCY   = 10;
public static int VT_MAX_PITCH_RATE       = 11;
public static int VT_DEF_PITCH_RATE       = 12;
public static int VT_MIN_PITCH_RATE       = 13;
public static int VT_MAX_SPEED_RATE       = 14;
public static int VT_DEF_SPEED_RATE       = 15;
public static int VT_MIN_SPEED_RATE       = 16;
public static int VT_MAX_VOLUME           = 17;
public static int VT_DEF_VOLUME           = 18;
public static int VT_MIN_VOLUME           = 19;
public static int VT_MAX_SENT_PAUSE       = 20;
public static int VT_DEF_SENT_PAUSE       = 21;
public static int VT_MIN_SENT_PAUSE       = 22;
public static int VT_DB_BUILD_DATE        = 23;
public static int VT_MAX_COMMA_PAUSE      = 24;
public static int VT_DEF_COMMA_PAUSE      = 25;
public static int VT_MIN_COMMA_PAUSE      = 26;
public static int VT_MAX_SYMBOL_OPEN_PAUSE    = 27;
public static int VT_DEF_SYMBOL_OPEN_PAUSE    = 28;
public static int VT_MIN_SYMBOL_OPEN_PAUSE    = 29;
public static int VT_MAX_SYMBOL_CLOSE_PAUSE   = 30;
public static int VT_DEF_SYMBOL_CLOSE_PAUSE   = 31;
public static int VT_MIN_SYMBOL_CLOSE_PAUSE   = 32;

/*
 * Define the return values of license check function ("CheckLicense()")
 * If no error occurs, "VT_CHECKLICENSE_SUCCESS" will be returned.
 */
public static int VT_CHECKLICENSE_SUCCESS                = 0;
/**
 * License errors run from -1 to -11, and success is 0.
 */
public static int VT_CHECKLICENSE_ERROR_NOTEXIST = -1;               /* File does not exist. */
public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT = -2;          /* Invalid file format. */
public static int VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;             /* TTS API expired. */
public static int VT_CHECKLICENSE_ERROR_HOSTID = -4;                 /* Invalid host ID. */
public static int VT_CHECKLICENSE_ERROR_OS = -5;                     /* Invalid operation system. */
public static int VT_CHECKLICENSE_ERROR_LANG = -6;                   /* Invalid language. */
public static int VT_CHECKLICENSE_ERROR_SPEAKER = -7;                /* Invalid speaker type. */
public static int VT_CHECKLICENSE_ERROR_VERSION = -8;                /* Invalid version. */
public static int VT_CHECKLICENSE_ERROR_DBACCESS = -9;               /* DB access is not allowed. */
public static int VT_CHECKLICENSE_ERROR_SAMPLING = -10;              /* Invalid sampling rate. */
public static int VT_CHECKLICENSE_ERROR_DBSIZE = -11;                /* Invalid DB size. */

}
