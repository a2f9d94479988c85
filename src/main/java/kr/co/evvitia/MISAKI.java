package kr.co.evvitia;

/**
 * MISAKI - Standard Type JNI Wrapper Class
 */

public class MISAKI {
	
	/* For MISAKI Load Library */
	static {
		// Runs once, when the class is first initialised, so touching any member (even a constant)
		// loads the native library. If loading fails, an UnsatisfiedLinkError is thrown and the
		// class is unusable for the rest of the process.
		System.loadLibrary("vt_misaki_h16_8");
	}
	
/********************************************************************************************************
 * VT_TEXT_FMT - TTS Engine Input Text Format
 ********************************************************************************************************/
	public static int VT_TEXT_FMT_PLAIN_TEXT				 =	0;
	/**
	 * These codes are public static but not final, so any caller can reassign them and they cannot
	 * be used as switch case labels. Only 0 and 4 are defined as text formats.
	 */
	public static int VT_TEXT_FMT_JEITA						 = 	4;
	

/********************************************************************************************************
 * VT_LOADTTS_RESULT - TTS Load/Initialize Return Value
 ********************************************************************************************************/
	public static int VT_LOADTTS_SUCCESS					 =	0;	/* TTS Init SUCCESS */
	/**
	 * Load results use 0 for success and positive numbers for errors. Other result families below
	 * use 1 or 0 for success and negative errors, so compare against the matching SUCCESS constant
	 * rather than testing sign or zero.
	 */
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH		 =	1;	/* Duplicate Request for DB Path */
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE		 =	2;	/* Fail to Init TTS Handle */
	public static int VT_LOADTTS_ERROR_TAGGER				 =	3;	/* Fail to Init Tagger */
	public static int VT_LOADTTS_ERROR_BREAK_INDEX			 =	4;	/* Fail to Init Break Index Dictionary */
	public static int VT_LOADTTS_ERROR_TPP_DICT				 =	5;	/* Fail to Init Synthesizer Dictionary */
	public static int VT_LOADTTS_ERROR_TABLE				 =	6;	/* Fail to Init Synthesizer Table */
	public static int VT_LOADTTS_ERROR_UNIT_INDEX			 =	7;	/* Fail to Init Unit Index */
	public static int VT_LOADTTS_ERROR_PROSODY_DB			 =	8;	/* Fail to Init Pros. Info. */
	public static int VT_LOADTTS_ERROR_PCM_DB				 =	9;	/* Fail to Init PCM Segment Info. */
	public static int VT_LOADTTS_ERROR_PM_DB				 =	10;	/* Fail to Init PM Segement Info. */
	public static int VT_LOADTTS_ERROR_UNKNOWN				 =	11;	/* Unknown Error */
	

/********************************************************************************************************
 * VT_LOAD_USERDICT_RESULT - Load User Dictionary Return Value
 ********************************************************************************************************/
	public static int VT_LOAD_USERDICT_SUCCESS				 =  1;	/* Load UserDic. SUCCESS */
	/**
	 * User dictionary loading reports success as 1 and failures as negatives, unlike LOADTTS.
	 */
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX	 	 = -1;	/* Invalid User Dictionary Index */
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY	 	 = -2;	/* User Dictionary Index Already in Use */
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL		 = -3;	/* Error Loading User Dictionary File */
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN		 = -4;	/* Unknown Error */


/********************************************************************************************************
 * VT_UNLOAD_USERDICT_RESULT - Unload User Dictionary Return Value
 ********************************************************************************************************/
	public static int VT_UNLOAD_USERDICT_SUCCESS			 =  1;	/* Unload User Dictionary SUCCESS */
	/**
	 * Unload codes share numeric values with load codes but with different meanings: -1 and -2 are
	 * swapped in sense.
	 */
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX	 	 = -1;	/* Fail to Unload System Dictionary */
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX 	 = -2;	/* Invalid User Dictionary Index */
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN		 = -3;	/* Unknown Error */


/********************************************************************************************************
 * VT_FILE_API_RESULT - File Storage Save Function Return Value
 ********************************************************************************************************/
	public static int VT_FILE_API_SUCCESS					 =  1;	/* Text To File SUCCESS */
	/**
	 * File API success is 1. Negative values overlap other families with different meanings; for
	 * example -5 here is DB_NOT_LOADED, while in the buffer API it is NULL_BUFFER.
	 */
	public static int VT_FILE_API_ERROR_INVALID_FORMAT	 	 = -1;	/* Invalid Inout Text Format */
	public static int VT_FILE_API_ERROR_CREATE_THREAD		 = -2;	/* Fail to Create Thread to Process API */
	public static int VT_FILE_API_ERROR_NULL_TEXT			 = -3;	/* Null Input Text */
	public static int VT_FILE_API_ERROR_EMPTY_TEXT			 = -4;	/* Empty Input Text */
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED		 = -5;	/* DB Not Loaded in ReadOnly Mode */
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN		 = -6;	/* Fail to Open Output File */
	public static int VT_FILE_API_ERROR_UNKNOWN			 = -7;	/* Unknown Error */


/********************************************************************************************************
 * VT_FILE_API_FORMAT - File Save Audio Format
 ********************************************************************************************************/
	public static int VT_FILE_API_FMT_S16PCM				 =	0;	/* Raw PCM 16-bit Signed Linear */
	public static int VT_FILE_API_FMT_ALAW					 =	1;	/* Raw A-law */
	public static int VT_FILE_API_FMT_MULAW				 =	2;	/* Raw M-law */
	public static int VT_FILE_API_FMT_DADPCM				 =	3;	/* Raw DADPCM */
	public static int VT_FILE_API_FMT_S16PCM_WAVE			 =	4;	/* Wave 16-bit Signed Linear */
	public static int VT_FILE_API_FMT_U08PCM_WAVE			 =	5;	/* Wave 08-bit Unsigned PCM */
	/**
	 * Code 6 is not defined; wave formats jump from 5 to 7.
	 */
	public static int VT_FILE_API_FMT_ALAW_WAVE			 =	7;	/* Wave 8-bit A-law */
	public static int VT_FILE_API_FMT_MULAW_WAVE			 =	8;	/* Wave 8-bit M-law */
	public static int VT_FILE_API_FMT_MULAW_AU				 =	9;	/* AU 8-bit M-law */


/********************************************************************************************************
 * VT_BUFFER_API_FORMAT - Synthesis Data Audio Format
 ********************************************************************************************************/
	public static int VT_BUFFER_API_FMT_S16PCM				 =	0;  /* PCM 16-bit Signed Linear */
	/**
	 * Buffer format codes 0 to 3 match the raw file format codes 0 to 3.
	 */
	public static int VT_BUFFER_API_FMT_ALAW				 =	1;	/* 8-bit A-law */
	public static int VT_BUFFER_API_FMT_MULAW				 =	2;	/* 8-bit M-law */
	public static int VT_BUFFER_API_FMT_DADPCM				 =	3;	/* DADPCM */


/********************************************************************************************************
 * VT_BUFFER_API_RESULT - Get Synthesis Result API Return Value
 ********************************************************************************************************/
	public static int VT_BUFFER_API_PROCESSING				 =	0;	/* TTS In Progress */
	/**
	 * 0 and 1 are progress states, not errors; only negative values signal failure.
	 */
	public static int VT_BUFFER_API_DONE					 =	1;	/* Speech Synthesis Done */
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT	 	 = -1;	/* Invalid Audio Format Parameter */
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD	 	 = -2;	/* Fail to Create Thread to Process API */
	public static int VT_BUFFER_API_ERROR_NULL_TEXT		 	 = -3;	/* Null Text Parameter */
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT		 = -4;	/* Empty Text Parameter */
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER		 = -5;	/* Null Buffer */
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED	 	 = -6;	/* DB Not Initialized or ReadOnly ReLoad */
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY		 = -7;	/* Buffer API Thread Busy */
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;	/* Abnormal Condition */
	public static int VT_BUFFER_API_ERROR_UNKNOWN			 = -9;	/* Unknown Error */


/********************************************************************************************************
 * VT_INFO_RESULT - Get Engine Info. Return Value
 ********************************************************************************************************/
	public static int VT_INFO_SUCCESS						 =	0;	/* SUCCESS Getting Engine Information */
	/**
	 * Info results use 0 for success and positive numbers for errors.
	 */
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST 	 =  1;	/* Undefined Info. Request Type */
	public static int VT_INFO_ERROR_INVALID_REQUEST 		 =  2;	/* Invalid Info. Request Type */
	public static int VT_INFO_ERROR_NULL_VALUE		 	 =  3;	/* Null Value Parameter */
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE 	 =  4;	/* Size of Value Parameter Length is Short */
	public static int VT_INFO_ERROR_UNKNOWN		 	 =  5;	/* Unknown Error */


/********************************************************************************************************
 * VT_INFO_REQUEST - Info. Request Type
 ********************************************************************************************************/
	public static int VT_BUILD_DATE						 = 	0;	/* Get Engine Build Date Info. */
	public static int VT_VERIFY_CODE					 = 	1;	/* Get Verify Code */
	public static int VT_MAX_CHANNEL					 =	2;	/* Get Max Channel Number */
	public static int VT_DB_DIRECTORY					 =	3;	/* Get DB Directory Path */
	public static int VT_LOAD_SUCCESS_CODE				 =	4;	/* Get Load Success Code */
	public static int VT_MAX_SPEAKER					 =  5;	/* Get Max Speaker Number */
	public static int VT_DEF_SPEAKER					 =  6;	/* Get Default Speaker */
	public static int VT_CODEPAGE						 =  7;	/* Get Code Page */
	public static int VT_DB_ACCESS_MODE					 =  8;	/* Get DB Access Mode */
	public static int VT_FIXED_POINT_SUPPORT				 =	9;	/* Get Fixed Point Supported Codec */
	/**
	 * GetTTSInfo returns a String for every request, so numeric values must be parsed by the
	 * caller.
	 */
	public static int VT_SAMPLING_FREQUENCY				 = 10;	/* Get Voice Sampling Frequency */
	/**
	 * Limits come in MAX, DEF, MIN triples on consecutive codes (11 to 13 for pitch).
	 * VT_DB_BUILD_DATE at 23 sits between the sentence pause and comma pause triples, so the
	 * triples are not evenly spaced across the whole list.
	 */
	public static int VT_MAX_PITCH_RATE					 = 11;	/* Get Max Pitch Rate for TTS Engine */
	public static int VT_DEF_PITCH_RATE					 = 12;	/* Get Default Pitch Rate for TTS Engine */
	public static int VT_MIN_PITCH_RATE					 = 13;	/* Get Min Pitch Rate for TTS Engine */
	public static int VT_MAX_SPEED_RATE					 = 14;	/* Get Max Speed Rate for TTS Engine */
	public static int VT_DEF_SPEED_RATE					 = 15;	/* Get Default Speed Rate for TTS Engine */
	public static int VT_MIN_SPEED_RATE					 = 16;	/* Get Min Speed Rate for TTS Engine */
	public static int VT_MAX_VOLUME						 = 17;	/* Get Max Volume for TTS Engine */
	public static int VT_DEF_VOLUME						 = 18;	/* Get Default Volume for TTS Engine */
	public static int VT_MIN_VOLUME						 = 19;	/* Get Min Volume for TTS Engine */
	public static int VT_MAX_SENT_PAUSE					 = 20;	/* Get Max Sentence Pause Duration for TTS Engine */
	public static int VT_DEF_SENT_PAUSE					 = 21;	/* Get Default Sentence Pause Duration for TTS Engine */
	public static int VT_MIN_SENT_PAUSE					 = 22;	/* Get Min Sentence Pause Duration for TTS Engine */
	public static int VT_DB_BUILD_DATE					 = 23;	/* Get DB Build Info. */
	public static int VT_MAX_COMMA_PAUSE					 = 24;	/* Get Max Phrase Break Pause Duration for TTS Engine */
	public static int VT_DEF_COMMA_PAUSE					 = 25;	/* Get Defatult Phrase Break Pause Duration for TTS Engine */
	public static int VT_MIN_COMMA_PAUSE					 = 26;	/* Get Min Phrase Break Pause Duration for TTS Engine */
	public static int VT_MAX_SYMBOL_OPEN_PAUSE			 = 27;	/* Get Max Symbol Open Pause Duration for TTS Engine */
	public static int VT_DEF_SYMBOL_OPEN_PAUSE			 = 28;	/* Get Default Symbol Open Pause Duration for TTS Engine */
	public static int VT_MIN_SYMBOL_OPEN_PAUSE			 = 29;	/* Get Min Symbol Open Pause Duration for TTS Engine */
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE			 = 30;	/* Get Max Symbol Close Pause Duration for TTS Engine */
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE			 = 31;	/* Get Default Symbol Close Pause Duration for TTS Engine */
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE			 = 32;	/* Get Min Symbol Close Pause Duration for TTS Engine */


/********************************************************************************************************
 * VT_CHECK_LICENSE_RESULT - Verify License Status
 ********************************************************************************************************/
	public static int VT_CHECKLICENSE_SUCCESS				  	=  0;	/* Valid License SUCCESS */
	/**
	 * License checks return 0 when valid and negatives from -1 to -11 for each failure.
	 */
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST 		 	   = -1;	/* License Non-Exist */
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT 		   = -2;	/* Invalid License Format */
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE		  	   = -3;	/* Expired License */
	public static int VT_CHECKLICENSE_ERROR_HOSTID		  		   = -4;	/* Invalid Host ID */
	public static int VT_CHECKLICENSE_ERROR_OS 				   = -5;	/* Invalid OS Type */
	public static int VT_CHECKLICENSE_ERROR_LANG 				   = -6;	/* Invalid Language Support */
	public static int VT_CHECKLICENSE_ERROR_SPEAKER 		 	   = -7;	/* Invalid Speaker Support */
	public static int VT_CHECKLICENSE_ERROR_VERSION		  	   = -8;	/* Invalid Engine Version */
	public static int VT_CHECKLICENSE_ERROR_DBACCESS				   = -9;	/* Invalid DB Access Mode */
	public static int VT_CHECKLICENSE_ERROR_SAMPLING			   = -10;	/* Invalid Sampling Rate */
	public static int VT_CHECKLICENSE_ERROR_DBSIZE				   = -11;	/* Invalid DB Size */
	

/********************************************************************************************************
 * MISAKI - Standard Type Class TTS Engine Interface API
 ********************************************************************************************************/

	/*
	 * For Engine Initialize/Close
	 */
	/**
	 * MISAKI Engine Initialize Function
	 * @param dbdir	DB Directory Full Path (For Win32 Version, Use "\\" as Directory Delimeter)
	 * @return		VT_LOADTTS_RESULT
	 */
	public static native int LOADTTS(String dbdir, byte[] hexData);
	/**
	 * Takes the same parameters as LOADTTS.
	 */
	public static native int LOADTTSEXT(String dbdir, byte[] hexData);
	/**
	 * MISAKI Engine End Function
	 */
	public static native void UNLOADTTS();
	/**
	 * MISAKI Get Engine Data Function
	 * @param info	VT_INFO_REQUEST
	 * @return		Value
	 */
	public static native String GetTTSInfo(int info);
	/**
	 * MISKI Check License Status
	 * @param licName	Full Driectory Path of License File
	 * @return		VT_CHECK_LICENSE_RESULT
	 */
	public static native int CheckLicense(byte[] licName);

	/**
	 * MISKI Get DB Size API
	 * @return		DB Size in Megabytes
	 */
	public static native int GetDBSize();

	/*
	 * For User DIcitonary Load/Unload
	 */
	/**
	 * Load Userdictonary API
	 * @param index		User Dictionary Index
	 * @param dbdir		User Dictionary Directory Path
	 * @return		VT_LOAD_USER_DICT_RESULT
	 */
	public static native int LOADUserDict(int index, String dbdir);
	/**
	 * Unload Userdictonary API
	 * @param index		User Dictionary Index
	 * @return		VT_UNLOAD_USER_DICT_RESULT
	 */
	public static native int UNLOADUserDict(int index);
	
	/*
	 * For Audio Synthesize
	 */
	/**
	 * MISAKI Text Saved into File Synchronous Function
	 * @param format
	 * @param ipText
	 * @param opFileName
	 * @param spkId
	 * @param pitchRate
	 * @param speedRate
	 * @param volume
	 * @param sentPause
	 * @return
	 */
	public static native int TextToFile(int format, String ipText, String opFileName, int spkId, int pitchRate, int speedRate, int volume, int sentPause, int unused, byte[] textConvBuffer);
	/**
	 * commaPause is accepted but not forwarded. The native unused slot always gets -1 here.
	 */
	public static int TextToFileEXT(int format, String ipText, String opFileName, int spkId, int pitchRate, int speedRate, int volume, int sentPause, int commaPause) {
		// The text is passed twice: once as a String and once as MS932 bytes. If conversion fails,
		// the byte argument is null.
		return TextToFile(format, ipText, opFileName, spkId, pitchRate, speedRate, volume, sentPause, -1, textConvert(ipText));
	}
	
	/*
	 * For Voice Data Buffer
	 */
	/**
	 * Text Saved into Memory Buffer and Return Buffer Address Synchronous
	 * @param format	VT_BUFFER_API_FORMAT
	 * @param ipText	Text Match to VT_TEXT_FMT
	 * @param spkId		Speaker ID
	 * @param pitchRate
	 * @param speedRate
	 * @param volume
	 * @param sentPause
	 * @param outLen	Data Buffer Length
	 * @return
	 */
	public static native byte[] TextToBuffer(int format, String ipText, int spkId, int pitchRate, int speedRate, int volume, int sentPause, int unused, int outLen, byte[] textConvBuffer);
	/**
	 * reserved is ignored.
	 */
	public static byte[] TextToBufferEXT(int format, String ipText, int spkId, int pitchRate, int speedRate, int volume, int sentPause, int commaPause, int reserved) {
		// commaPause fills the native unused slot and outLen is always -1. This differs from
		// TextToFileEXT, where that slot is -1.
		return MISAKI.TextToBuffer(format, ipText, spkId, pitchRate, speedRate, volume, sentPause, commaPause, -1, textConvert(ipText));
	}
	/**
	 * Return Buffer Action Result
	 * @return	VT_BUFFER_API_RESULT
	 */
	public static native int TextToBufferRTN();
	
    /**
     * Text Saved into Memory Buffer and Return Buffer Address with Highlight Information Synchronous
     * @param format	VT_BUFFER_API_FORMAT
     * @param ipText	Text Match to VT_TEXT_FMT
     * @param spkId		Speaker ID
     * @param pitchRate
     * @param speedRate
     * @param volume
     * @param sentPause
     * @param outLen	Data Buffer Length
     * @return
     */
    public static native byte[] TextToBufferHighlight(int format, String ipText, int spkId, int pitchRate, int speedRate, int volume, int sentPause, int unused, int outLen, byte[] textConvBuffer);
    /**
     * reserved is ignored.
     */
    public static byte[] TextToBufferHighlightEXT(int format, String ipText, int spkId, int pitchRate, int speedRate, int volume, int sentPause, int commaPause, int reserved) {
        // Same argument mapping as TextToBufferEXT: commaPause goes to the unused slot and outLen
        // is -1.
        return MISAKI.TextToBufferHighlight(format, ipText, spkId, pitchRate, speedRate, volume, sentPause, commaPause, -1, textConvert(ipText));
    }
	/**
	 * Return Buffer Action Result and Highlight Information
	 * @return	VT_BUFFER_API_RESULT
	 */
    public static native int TextToBufferHighlightRTN();
    
	/*
	 * For APPs Information Update
	 */
	public static native void SetPitchSpeedVolumePause(int pitchRate, int speedRate, int volume, int sentPuase);
	
	public static native void SetEmphasisFactor(int emf);

	public static native void SetCommaPause(int pls);
	
	public static native void SetParenthesisCharNumber(int pn);
	
	/**
	 * Text Convertion API
	 * @param inData	Text Match to VT_TEXT_FMT
	 * @return		MS932 encoded bytes, or null on failure
     */
	public static byte[] textConvert(String inData) {
		// Stays null if conversion throws, so null is the only failure signal.
		byte[] outData = null;

		try {
			// MS932 is the Windows Japanese code page. Characters it cannot encode are replaced
			// rather than raising an error. It is not one of the charsets every Java runtime must
			// provide, and where it is missing this throws and null is returned. Each call
			// allocates a new array.
			outData = inData.getBytes("MS932");
		} catch(Exception e) {
			// Catching Exception also catches the NullPointerException from a null inData, so null
			// text yields null instead of an exception. The error only reaches stderr.
			e.printStackTrace();
		}
	
		// Callers pass this directly to the native methods without checking for null.
		return outData;
	}

	public native static String GetVersion();


    public static String highlightMessage;

}
