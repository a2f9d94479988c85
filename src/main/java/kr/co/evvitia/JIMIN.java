/*
 * Exposes a native text-to-speech library to Java: the static block loads the shared library, the
 * integer fields name the option values and result codes, and the native methods do the work. A
 * caller loads the database with LOADTTS or LOADTTSEXT and checks the VT_LOADTTS code. It then
 * synthesizes with TextToFile or the TextToBuffer family and releases the database with UNLOADTTS.
 * The three EXT wrappers forward to the native synthesis calls and pass the text a second time, as
 * MS949 bytes from textConvert. Every member is static, so all callers in the process share the
 * same loaded library and the same highlightMessage field.
 */
package kr.co.evvitia;

public class JIMIN
{
	static 
	{
		// Runs once, when the class is first initialized, so the library is loaded before any
		// native method can be called. The name is mapped to the platform's file name, for example
		// libvt_jimin_h16_8.so on Linux or Android. If the library cannot be found, class
		// initialization fails with UnsatisfiedLinkError and no method here is usable.
		System.loadLibrary("vt_jimin_h16_8");
	}
	
	//Text input option
	public static int VT_TEXT_FMT_PLAIN_TEXT		= 0x0000;
	/**
	 * These fields are public and not final, so they are not compile-time constants: they cannot
	 * be switch case labels, and any code can reassign them, changing the value every other reader
	 * sees.
	 */
	public static int VT_TEXT_FMT_JEITA				= 0x0004;
	
	//LOADTTS
	public static int VT_LOADTTS_SUCCESS					= 0;
	/**
	 * Load success is 0 and the listed failures are positive, 1 to 11, while the user-dictionary
	 * and file APIs below use 1 for success and negatives for errors, so compare against the named
	 * constant rather than testing the sign.
	 */
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH		= 1;
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE		= 2;
	public static int VT_LOADTTS_ERROR_TAGGER				= 3;
	public static int VT_LOADTTS_ERROR_BREAK_INDEX			= 4;
	public static int VT_LOADTTS_ERROR_TPP_DICT				= 5;
	public static int VT_LOADTTS_ERROR_TABLE				= 6;
	public static int VT_LOADTTS_ERROR_UNIT_INDEX			= 7;
	public static int VT_LOADTTS_ERROR_PROSODY_DB			= 8;
	public static int VT_LOADTTS_ERROR_PCM_DB				= 9;
	public static int VT_LOADTTS_ERROR_PM_DB				= 10;
	public static int VT_LOADTTS_ERROR_UNKNOWN				= 11;
	
	//LOAD USERDICT. Return values when the function finished.
	public static int VT_LOAD_USERDICT_SUCCESS					= 1;
	/**
	 * Success here is 1 and the failures are -1 to -4, so a result of 0 matches none of these
	 * names.
	 */
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX		= -1;
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY			= -2;
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL			= -3;
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN			= -4;
	
	//UNLOAD USERDICT. Return values when the function finished.
	public static int VT_UNLOAD_USERDICT_SUCCESS				= 1;
	/**
	 * These -1 to -3 codes overlap numerically with the load codes above but mean different
	 * things, so read a result against the call that produced it.
	 */
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX		= -1;
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX	= -2;
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN			= -3;
	
	//TextToFile(), Return values when the function finished.
	public static int VT_FILE_API_SUCCESS						= 1;
	/**
	 * TextToFile reports 1 on success and -1 to -7 on failure; -5 indicates that the database must
	 * be loaded first.
	 */
	public static int VT_FILE_API_ERROR_INVALID_FORMAT			= -1;
	public static int VT_FILE_API_ERROR_CREATE_THREAD			= -2;
	public static int VT_FILE_API_ERROR_NULL_TEXT				= -3;
	public static int VT_FILE_API_ERROR_EMPTY_TEXT				= -4;
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED			= -5;
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN			= -6;
	public static int VT_FILE_API_ERROR_UNKNOWN					= -7;
	
	//TextToFile(), waveform format option
	public static int VT_FILE_API_FMT_S16PCM					= 0x0000;
	/**
	 * The first four values equal the VT_BUFFER_API_FMT values; 0x0006 has no name in this list.
	 */
	public static int VT_FILE_API_FMT_ALAW						= 0x0001;
	public static int VT_FILE_API_FMT_MULAW						= 0x0002;
	public static int VT_FILE_API_FMT_DADPCM					= 0x0003;
	public static int VT_FILE_API_FMT_S16PCM_WAVE				= 0x0004;
	public static int VT_FILE_API_FMT_U08PCM_WAVE				= 0x0005;
	public static int VT_FILE_API_FMT_ALAW_WAVE					= 0x0007;
	public static int VT_FILE_API_FMT_MULAW_WAVE				= 0x0008;
	public static int VT_FILE_API_FMT_MULAW_AU					= 0x0009;
	
	//TextToBuffer(), valid waveform format option
	public static int VT_BUFFER_API_FMT_S16PCM					= 0x0000; //waveform format
	public static int VT_BUFFER_API_FMT_ALAW					= 0x0001; //waveform format
	public static int VT_BUFFER_API_FMT_MULAW					= 0x0002; //waveform format
	public static int VT_BUFFER_API_FMT_DADPCM					= 0x0003; //waveform format
	
	//Buffer synthesis state
	public static int VT_BUFFER_API_PROCESSING					= 0;
	/**
	 * 0 and 1 are progress states, apart from the negative errors below, so a non-negative value
	 * is a state and a negative one a failure.
	 */
	public static int VT_BUFFER_API_DONE						= 1;
	
	//TextToBuffer(), Return values when the function finished.
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT		= -1;
	/**
	 * From -5 on, the order differs from the file API: DB_NOT_LOADED is -6 here but -5 there, so
	 * the two sets are not interchangeable.
	 */
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD			= -2;
	public static int VT_BUFFER_API_ERROR_NULL_TEXT				= -3;
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT			= -4;
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER			= -5;
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED			= -6;
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY			= -7;
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION	= -8;
	public static int VT_BUFFER_API_ERROR_UNKNOWN				= -9;
	
	//GetTTSInfo(), Return values when the function finished.
	public static int VT_INFO_SUCCESS							= 0;
	/**
	 * Info success is 0 and the listed errors run from 1 to 5.
	 */
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST		= 1;
	public static int VT_INFO_ERROR_INVALID_REQUEST				= 2;
	public static int VT_INFO_ERROR_NULL_VALUE					= 3;
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE			= 4;
	public static int VT_INFO_ERROR_UNKNOWN						= 5;
	
	//GetTTSInfo(), valid request option
	public static int VT_BUILD_DATE								= 0; 	//char[32], [YYYYMMDD]
	/**
	 * Each value is a request code for GetTTSInfo; the trailing comments give the native type, but
	 * GetTTSInfo returns a Java String for every request, including those marked int.
	 */
	public static int VT_VERIFY_CODE							= 1; 	//char[8]
	public static int VT_MAX_CHANNEL							= 2; 	//int
	public static int VT_DB_DIRECTORY							= 3; 	//char[256], path
	public static int VT_LOAD_SUCCESS_CODE						= 4; 	//char[32]
	public static int VT_MAX_SPEAKER							= 5; 	//int
	public static int VT_DEF_SPEAKER							= 6; 	//int
	public static int VT_CODEPAGE								= 7; 	//int
	public static int VT_DB_ACCESS_MODE							= 8; 	//int
	public static int VT_FIXED_POINT_SUPPORT					= 9; 	//int
	public static int VT_SAMPLING_FREQUENCY						= 10; 	//int
	public static int VT_MAX_PITCH_RATE							= 11; 	//int
	public static int VT_DEF_PITCH_RATE							= 12; 	//int
	public static int VT_MIN_PITCH_RATE							= 13; 	//int
	public static int VT_MAX_SPEED_RATE							= 14; 	//int
	public static int VT_DEF_SPEED_RATE							= 15; 	//int
	public static int VT_MIN_SPEED_RATE							= 16; 	//int
	public static int VT_MAX_VOLUME								= 17; 	//int
	public static int VT_DEF_VOLUME								= 18; 	//int
	public static int VT_MIN_VOLUME								= 19; 	//int
	public static int VT_MAX_SENT_PAUSE							= 20; 	//int
	public static int VT_DEF_SENT_PAUSE							= 21; 	//int
	public static int VT_MIN_SENT_PAUSE							= 22; 	//int
	public static int VT_DB_BUILD_DATE							= 23; 	//char[8],	[YYYYMMDD]
	public static int VT_MAX_COMMA_PAUSE						= 24; 	//int
	public static int VT_DEF_COMMA_PAUSE						= 25; 	//int
	public static int VT_MIN_COMMA_PAUSE						= 26; 	//int
	public static int VT_MAX_SYMBOL_OPEN_PAUSE					= 27; 	//int
	public static int VT_DEF_SYMBOL_OPEN_PAUSE					= 28; 	//int
	public static int VT_MIN_SYMBOL_OPEN_PAUSE					= 29; 	//int
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE					= 30; 	//int
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE					= 31; 	//int
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE					= 32; 	//int
	
	//CheckLicense(), Return values when the function finished.
	public static int VT_CHECKLICENSE_SUCCESS					= 0;
	/**
	 * License checks return 0 for success and -1 to -11, one code per failed condition.
	 */
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST			= -1;
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT		= -2;
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE			= -3;
	public static int VT_CHECKLICENSE_ERROR_HOSTID				= -4;
	public static int VT_CHECKLICENSE_ERROR_OS					= -5;
	public static int VT_CHECKLICENSE_ERROR_LANG				= -6;
	public static int VT_CHECKLICENSE_ERROR_SPEAKER				= -7;
	public static int VT_CHECKLICENSE_ERROR_VERSION				= -8;
	public static int VT_CHECKLICENSE_ERROR_DBACCESS			= -9;
	public static int VT_CHECKLICENSE_ERROR_SAMPLING			= -10;
	public static int VT_CHECKLICENSE_ERROR_DBSIZE				= -11;
	
	/**
	 * Public, mutable and shared by every caller in the process; it starts as null.
	 */
	public static String highlightMessage;
	
	public static native void UNLOADTTS();
	public static native int LOADTTS(String vtbcFilePath, byte[] licenseXML);
	public static native int LOADTTSEXT(String vtbcFilePath, byte[] licenseXML);
	public static native int TextToFile(int nSpeaker, String pszText, String pszFileName, int nFormat, int nInpOpt, int nSynOpt, int nPitch, int nSpeed, int nVolume, byte[] szJiminXML);
	/**
	 * This returns a byte array rather than an int, so the VT_BUFFER_API result codes above cannot
	 * come back through its return value.
	 */
	public static native byte[] TextToBuffer(int nSpeaker, String pszText, int nFormat, int nInpOpt, int nSynOpt, int nPitch, int nSpeed, int nVolume, int nSentPause, byte[] szJiminXML);
	public static native byte[] TextToBufferHighlight(int nSpeaker, String pszText, int nFormat, int nInpOpt, int nSynOpt, int nPitch, int nSpeed, int nVolume, int nSentPause, byte[] szJiminXML);
	public static native int TextToBufferRTN();
	public static native String GetVersion();
	public static native int GetDBSize();
	public static native void SetPitchSpeedVolumePause(int nPitch, int nSpeed, int nVolume, int nSentPause);
	public static native void SetEmphasisFactor(int InputValue);
	public static native void SetCommaPause(int InputValue);
	public static native void SetParenthesisCharNumber(int InputValue);
	public static native String GetTTSInfo(int nRequest);
	public static native int LOADUserDict(int dictNum, String dictName);
	public static native int UNLOADUserDict(int dictNum);
	public static native int TextToBufferHighlightRTN();
	public static native int CheckLicense(byte[] szJiminXML);
	
	/**
	 * The final byte array is pszText encoded by textConvert, so a null text or an unavailable
	 * MS949 charset reaches the native call as a null array.
	 */
	public static byte[] TextToBufferEXT(int nSpeaker, String pszText, int nFormat, int nInpOpt, int nSynOpt, int nPitch, int nSpeed, int nVolume, int nSentPause)
	{
		return TextToBuffer(nSpeaker, pszText, nFormat, nInpOpt, nSynOpt, nPitch, nSpeed, nVolume, -1, textConvert(pszText));
	}
	
	public static byte[] TextToBufferHighlightEXT(int nSpeaker, String pszText, int nFormat, int nInpOpt, int nSynOpt, int nPitch, int nSpeed, int nVolume, int nSentPause)
	{
		return TextToBufferHighlight(nSpeaker, pszText, nFormat, nInpOpt, nSynOpt, nPitch, nSpeed, nVolume, -1, textConvert(pszText));
	}
	
	public static int TextToFileEXT(int nSpeaker, String pszText, String pszFileName, int nFormat, int nInpOpt, int nSynOpt, int nPitch, int nSpeed, int nVolume)
	{
		// As in the buffer wrappers, the last argument is the MS949 encoding of the same text
		// passed as pszText.
		return TextToFile(nSpeaker, pszText, pszFileName, nFormat, nInpOpt, nSynOpt, nPitch, nSpeed, -1, textConvert(pszText));
	}
	
	public static byte[] textConvert(String pszText)
	{
		byte[] pszSource = null;
		try
		{
			// MS949 is the Windows Korean code page: ASCII characters take one byte and Hangul
			// syllables two, so "abc" becomes 3 bytes and "안녕" becomes 4.
			pszSource = pszText.getBytes("MS949");
		}
		catch (Exception e)
		{
			// Both an unsupported charset and a null pszText, which raises NullPointerException,
			// end here; only a stack trace is printed and null is returned, so callers must handle
			// a null result.
			e.printStackTrace();
		}
		
		return pszSource;
	}
}
