package kr.co.evvitia;

/**
 * Static Java face of a native speech synthesizer. No method takes an engine handle, so the loaded
 * speech database, the values set through the Set methods and the status read back through
 * TextToBufferRTN and TextToBufferHighlightRTN are shared by every caller in the process. Success
 * codes differ between groups. LOADTTS, GetTTSInfo and CheckLicense report success as 0. The user
 * dictionary, file and buffer groups use 1 for success and negative numbers for errors, and there
 * VT_BUFFER_API_PROCESSING is 0. Compare each result against the constants of its own group, never
 * against a bare 0 or 1.
 */
public class RYO {
	
	static {
		// Runs once, when the class is first initialized, before any native method can be bound.
		// The name is mapped to the platform's library file name, for example libvt_ryo_h16_8.so
		// on Linux, and searched on java.library.path. If it cannot be found, the
		// UnsatisfiedLinkError is thrown out of class initialization, and any later use of the
		// class fails with NoClassDefFoundError.
		System.loadLibrary("vt_ryo_h16_8");
	}
	
	/**
	 * form of plain text
	 * 		format type code to be applied to API
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0; 
	
	/**
	 * form of JEITA text
	 * 		format type code to be applied to API
	 */
	public static int VT_TEXT_FMT_JEITA = 4;		// format of JEITA text
	
	/**
	 * Loading voice was successful.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_SUCCESS = 0;
									  	
	
	/**
	 * It made an error because a file path is not right.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;

	
	/**
	 * It made an error that can not load speech database.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE = 2;

	/**
	 * Error occurred in the Tagger.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_TAGGER = 3;

	/**
	 * Error occurred in the break index module.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_BREAK_INDEX = 4;

	
	/**
	 *Error occurred in the grapheme to phoneme module.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_TPP_DICT = 5;

	/**
	 * Error occurred in the duration module.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_TABLE = 6;

	/**
	 * Error occurred in the unit selection module.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_UNIT_INDEX = 7;

	
	/**
	 * Error occurred in the prosody processor module.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_PROSODY_DB = 8;

	
	/**
	 * Error occurred in the audio module.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_PCM_DB = 9;
	
	/**
	 * Error occurred in the pattern match module.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_PM_DB = 10;

	/**
	 * Unknown Error occurred.
	 * 		Return value to be applied to LOADTTS API
	 */
	public static int VT_LOADTTS_ERROR_UNKNOWN = 11;

	/**
	 * Loading User dictionary was successful.
	 * 		Return value to be applied to LOADUserDict API
	 */
	public static int VT_LOAD_USERDICT_SUCCESS = 1;
		
	
	/**
	 * Error of loading User dictionary because received dictionary index was wrong
	 * 		Return value to be applied to LOADUserDict API
	 */
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;

	/**
	 * Error of loading User dictionary because a user dictionary already exists
	 * 		Return value to be applied to LOADUserDict API
	 */
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;

	
	/**
	 * Error of loading User dictionary because loading a user dictionary failed
	 * 		Return value to be applied to LOADUserDict API
	 */
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;

	
	/**
	 * Error of loading User dictionary because of Unknown error
	 * 		Return value to be applied to LOADUserDict API
	 */
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;

	/**
	 * Unloading User dictionary was successful.
	 * 		Return value to be applied to UNLOADUserDict API
	 */
	public static int VT_UNLOAD_USERDICT_SUCCESS = 1;
	
	/**
	 * Error of unloading User dictionary because there was no dictionary of received index.
	 * 		Return value to be applied to UNLOADUserDict API
	 */
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;

	/**
	 * Error of unloading User dictionary because received dictionary index was wrong.
	 * 		Return value to be applied to UNLOADUserDict API
	 */
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
	

	/**
	 * Error of unloading User dictionary because of Unknown error
	 * 		Return value to be applied to UNLOADUserDict API
	 */
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;
	

	/**
	 * Generating a voice file was successful
	 * 		Return value to be applied to TextToFile API
	 */
	public static int VT_FILE_API_SUCCESS = 1;

	
	/**
	 * Error occurred because there was a wrong value of first argument introducing a voice.
	 * 		Return value to be applied to TextToFile API
	 */
	public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;
	
	
	/**
	 * Error occurred because a thread was not generated in creating voice.
	 * 		Return value to be applied to TextToFile API
	 */
	public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;
	
	
	/**
	 * Error occurred because for some reason, there was no text to be introduced.
	 * 		Return value to be applied to TextToFile API
	 */
	public static int VT_FILE_API_ERROR_NULL_TEXT = -3;

	
	/**
	 * Error occurred because a given text could not be converted to voice as text processing module is inactive.
	 * 		Return value to be applied to TextToFile API
	 */
	public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;
	
	
	/**
	 * Error occurred because a speech database was not yet loaded.
	 * 		Return value to be applied to TextToFile API
	 */
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;

	
	/**
	 * Error occurred because it was failed to create a voice file.
	 * 		Return value to be applied to TextToFile API
	 */
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;


	/**
	 * Unknown Error occurred in creating voice file.
	 * 		Return value to be applied to TextToFile API
	 */
	public static int VT_FILE_API_ERROR_UNKNOWN = -7;
	

	/**
	 * Signed 16bit PCM type of Audio format
	 * 		File format to be applied to TextToFile API
	 */
	public static int VT_FILE_API_FMT_S16PCM = 0;

	/**
	 * A-law type of Audio format
	 * 		File format to be applied to TextToFile API
	 */
	public static int VT_FILE_API_FMT_ALAW = 1;

	/**
	 * Mu-law type of Audio format
	 * 		File format to be applied to TextToFile API
	 */
	public static int VT_FILE_API_FMT_MULAW = 2;
	

	/**
	 * DADPCM type of Audio format
	 * 		File format to be applied to TextToFile API
	 */
	public static int VT_FILE_API_FMT_DADPCM = 3;
	

	/**
	 * RIFF-Wave type of Audio format
	 * 		File format to be applied to TextToFile API
	 */
	public static int VT_FILE_API_FMT_S16PCM_WAVE = 4;
	

	/**
	 * Unsigned 8bit PCM RIFF-Wave type of Audio format
	 * 		File format to be applied to TextToFile API
	 */
	public static int VT_FILE_API_FMT_U08PCM_WAVE = 5;
	
	
	/**
	 * A-law Wave type of Audio format
	 * 		File format to be applied to TextToFile API
	 */
	public static int VT_FILE_API_FMT_ALAW_WAVE = 7;

	/**
	 * Mu-law Wave type of Audio format
	 * 		File format to be applied to TextToFile API
	 */
	public static int VT_FILE_API_FMT_MULAW_WAVE = 8;

	/**
	 * Mu-law AU type of Audio format
	 * 		File format to be applied to TextToFile API
	 */
	public static int VT_FILE_API_FMT_MULAW_AU = 9;
	
	/**
	 * Signed 16bit PCM type of Audio format
	 * 		Sound format to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_FMT_S16PCM = 0;
	

	/**
	 * A-law type of Audio format
	 * 		Sound format to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_FMT_ALAW = 1;
	
	/**
	 * Mu-law type of Audio format
	 * 		Sound format to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_FMT_MULAW = 2;
	
	/**
	 * DADPCM type of Audio format
	 * 		Sound format to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_FMT_DADPCM = 3;
	
	/**
	 * State where voice data is still being generated.
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_PROCESSING = 0;
	
	/**
	 * State where a memory buffer exists and voice was generated successfully.
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_DONE = 1;
	
	/**
	 * Error occurred because there was a wrong value of first argument introducing a voice. (TextToBuffer)
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT = -1;
	
	
	/**
	 * Error occurred because a thread was not generated in creating voice. (TextToBuffer)
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD = -2;
	
	
	/**
	 * Error occurred because for some reason, there was no text to be introduced. (TextToBuffer)
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_ERROR_NULL_TEXT = -3;
	
	
	/**
	 * Error occurred because a given text could not be converted to voice as text processing module is inactive. (TextToBuffer)
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT = -4;
	
	
	/**
	 *  State where a memory buffer does not exist yet for output buffer was not given.
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER = -5;
	
	
	/**
	 * Error occurred because a speech database was not yet loaded. (TextToBuffer)
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED = -6;
	
	
	/**
	 * State where a thread exists and can not be used.
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY = -7;
	
	
	/**
	 * Error where a buffer's position pointer is abnormal.
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
	
	
	/**
	 * Error where Unknown error occurred.
	 * 		Return value to be applied to TextToBuffer API
	 */
	public static int VT_BUFFER_API_ERROR_UNKNOWN = -9;
	
	
	/**
	 * Getting voice information was successful.
	 * 		Return value to be applied to GetTTSInfo API
	 */
	public static int VT_INFO_SUCCESS = 0;


	/**
	 * Error occurred because it was not a supporting request.
	 * 		Return value to be applied to GetTTSInfo API
	 */
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;


	/**
	 * Error occurred because the request was invalid.
	 * 		Return value to be applied to GetTTSInfo API
	 */
	public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
	
	/**
	 *  No request value
	 * 		Return value to be applied to GetTTSInfo API
	 */
	public static int VT_INFO_ERROR_NULL_VALUE = 3;
	
	
	/**
	 * Length of information value requested is shorter than information length.
	 * 		Return value to be applied to GetTTSInfo API
	 */
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
	
	
	/**
	 * Error where Unknown error occurred.
	 * 		Return value to be applied to GetTTSInfo API
	 */
	public static int VT_INFO_ERROR_UNKNOWN = 5;
	

	/**
	 * Request value code for GetTTSInfo, passed as infoVal. The answer comes back as a String even
	 * for numeric information. The request codes run from 0 to 32 without gaps and must match the
	 * numbering inside the native library, so none of them can be renumbered on the Java side
	 * alone.
	 */
	public static int VT_BUILD_DATE = 0;

	/**
	 * Request value code for GetTTSInfo, value 1, next in the same numbering as the code above.
	 */
	public static int VT_VERIFY_CODE = 1;

	/**
	 * Voice synthesis possible channel number
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MAX_CHANNEL = 2;

	/**
	 * Location of database directory applied
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DB_DIRECTORY = 3;

	/**
	 * Whether the database loading completed successfully
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_LOAD_SUCCESS_CODE = 4;

	/**
	 * Speaker number to be supported
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MAX_SPEAKER = 5;

	/**
	 * Basic speaker number
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DEF_SPEAKER = 6;


	/**
	 * Type of code pages
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_CODEPAGE = 7;

	/**
	 * Database access mode
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DB_ACCESS_MODE = 8;


	/**
	 * Request value code for GetTTSInfo, value 9, between the database access mode and sampling
	 * frequency codes.
	 */
	public static int VT_FIXED_POINT_SUPPORT = 9;

	/**
	 * Sampling frequency speech database opened
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_SAMPLING_FREQUENCY = 10;

	/**
	 * Maximum pitch
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MAX_PITCH_RATE = 11;

	
	/**
	 * Basic pitch
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DEF_PITCH_RATE = 12;

	
	/**
	 * Minimum pitch
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MIN_PITCH_RATE = 13;
	

	/**
	 * Maximum speaking speed
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MAX_SPEED_RATE = 14;
	

	/**
	 * Basic speaking speed
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DEF_SPEED_RATE = 15;
	

	/**
	 * Minimum speaking speed
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MIN_SPEED_RATE = 16;

	
	/**
	 * Maximum voice size
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MAX_VOLUME = 17;
	

	/**
	 * Basic voice size
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DEF_VOLUME = 18;

	/**
	 * Minimum voice size
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MIN_VOLUME = 19;
	

	/**
	 * Maximum time at ends of sentences.
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MAX_SENT_PAUSE = 20;
	

	/**
	 * Basic time at ends of sentences.
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DEF_SENT_PAUSE = 21;
	

	/**
	 * Minimum time at ends of sentences.
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MIN_SENT_PAUSE = 22;
	

	/**
	 * Request value code for GetTTSInfo, value 23. It sits between the sentence pause and comma
	 * pause codes, and only the number, not the order of declaration, is what the native side
	 * receives.
	 */
	public static int VT_DB_BUILD_DATE = 23;
	

	/**
	 * Maximum time at ends of commas.
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MAX_COMMA_PAUSE = 24;
	

	/**
	 * Basic time at ends of commas.
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DEF_COMMA_PAUSE = 25;
	

	/**
	 * Minimum time at ends of commas.
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MIN_COMMA_PAUSE = 26;
	

	/**
	 * Maximum time before a starting parenthesis
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MAX_SYMBOL_OPEN_PAUSE = 27;
	

	/**
	 * Basic time before a starting parenthesis
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DEF_SYMBOL_OPEN_PAUSE = 28;

	
	/**
	 * Minimum time before a starting parenthesis
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MIN_SYMBOL_OPEN_PAUSE = 29;

	/**
	 * Maximum time at ends of closing parentheses
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE = 30;

	/**
	 * Basic time at ends of closing parentheses
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE = 31;

	/**
	 * Minimum time at ends of closing parentheses
	 * 		Request value code to be applied to GetTTSInfo API.
	 */
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE = 32;

	/**
	 * License is OK
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_SUCCESS = 0;

	/**
	 * Error of license because of license file not existing
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST = -1;

	/**
	 * Error of license because of unsuitable format of license file
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT = -2;

	/**
	 * Error of license because of expiration date
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;

	/**
	 * Error of license because hostID is wrong
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_HOSTID = -4;

	/**
	 * Error of license because of unsuitable OS
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_OS = -5;

	/**
	 * Error of license because of unsuitable Language
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_LANG = -6;

	/**
	 * Error of license because of unsuitable Number of speakers
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_SPEAKER = -7;

	/**
	 * Error of license because of unsuitable Version
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_VERSION = -8;

	/**
	 * Error of license because of unsuitable DB access mode
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_DBACCESS = -9;

	/**
	 * Error of license because of unsuitable Sampling frequency
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_SAMPLING = -10;

	/**
	 * Error of license because of unsuitable DB size
	 * 		Return code to be applied to CheckLicense API.
	 */
	public static int VT_CHECKLICENSE_ERROR_DBSIZE = -11;
	
	
	/**
	 * Native entry point with the same parameters as LOADTTSEXT. UNLOADTTS names this one as its
	 * counterpart.
	 */
	public static native int LOADTTS(String path, byte[] Value);
	
	/**
	 * Loading a speech database
	 * 
	 * @param	path			speech database folder path
	 * 			Value			user setting info.
	 *			
	 *
	 * @return	VT_LOADTTS_SUCCESS					
	 *				- Loading speech database was successful.
	 *			VT_LOADTTS_ERROR_CONFLICT_DBPATH	
	 *				- error due to conflicting path
	 *			VT_LOADTTS_ERROR_TTS_STRUCTURE	
	 *				- database is broken
	 *			VT_LOADTTS_ERROR_TAGGER			
	 *				- POS tagger error
	 *			VT_LOADTTS_ERROR_BREAK_INDEX	
	 *				- break index error
	 *			VT_LOADTTS_ERROR_TPP_DICT		
	 *				- G2P pronouncing dictionary error
	 *			VT_LOADTTS_ERROR_TABLE			
	 *				- Duration error
	 *			VT_LOADTTS_ERROR_UNIT_INDEX		
	 *				- Unit selection index error
	 *			VT_LOADTTS_ERROR_PROSODY_DB		
	 *				- prosody DB error
	 *			VT_LOADTTS_ERROR_PCM_DB			
	 *				- sound DB error
	 *			VT_LOADTTS_ERROR_PM_DB			
	 *				- pattern matching DB error
	 *			VT_LOADTTS_ERROR_UNKNOWN		
	 *				- unknown error
	 */
	public static native int LOADTTSEXT(String path, byte[] Value);

	
	/**
	 * Loading a user's dictionary
	 * 
	 * @param	idx        Dictionary index to be loaded
	 *			dicFile    Path to a user dictionary file
	 *
	 * @return	Loading normally ended					-> return VT_LOAD_USERDICT_SUCCESS.
	 *			Error of idx					-> return VT_LOAD_USERDICT_ERROR_INVALID_INDEX.
	 *																	
	 *				  
	 *			Error of already existing dictionary file		-> return VT_LOAD_USERDICT_ERROR_INDEX_BUSY.
	 *	
	 *
	 *			Loading the dictionary failed	-> return VT_LOAD_USERDICT_ERROR_LOAD_FAIL.
	 *
	 *
	 *			Unknown error	-> return VT_LOAD_USERDICT_ERROR_UNKNOWN.
	 *
	 * @see		UNLOADUserDict
	 */
	public static native int LOADUserDict(int idx, String dicFile);

	
	/**
	 * Unloading a user's dictionary
	 * 
	 * @param	idx  Dictionary index to be unloaded
	 *
	 * @return	Unloading ended normally		-> return VT_UNLOAD_USERDICT_SUCCESS.
	 *			
	 *			Error of nonexistent dictionary -> return VT_UNLOAD_USERDICT_ERROR_NULL_INDEX.			  
	 *				
	 *			Error of wrong idx	-> return VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX.
	 *	
	 *			Unknown error			-> return VT_UNLOAD_USERDICT_ERROR_UNKNOWN.
	 *
	 * @see		LOADUserDict
	 */
	public static native int UNLOADUserDict(int idx);

	
	/**
	 * Unloading a speech database
	 *
	 * @see		LOADTTS
	 */
	public static native void UNLOADTTS();

	
	/**
	 * Text ->audio file
	 * 
	 * @param	user_id		Speaker number within speech database [See. VT_MAX_SPEAKER]
	 *			text		Text to be converted to voice file
	 *			sound		Audio file path to be newly created
	 *			pitch		Pitch to be changed [See. VT_MAX_PITCH_RATE]
	 *			speed		Speed to be changed [See. VT_MAX_SPEED_RATE]
	 *			volume		Volume to be changed [See. VT_MAX_VOLUME]
	 *			sentence	Time of pause at ends of sentences [See. VT_MAX_SENT_PAUSE] 
	 *			word		Time of pause at ends of words [See. VT_MAX_COMMA_PAUSE]
	 *			reserve		Reserved value
	 *			Value		Text encoded as MS932
	 *
	 * @return	When voice file generation is successful	-> VT_FILE_API_SUCCESS.
	 *			When ID is wrong	-> VT_FILE_API_ERROR_INVALID_FORMAT.
	 *			When text is wrong	-> VT_FILE_API_ERROR_NULL_TEXT.
	 *			When thread or mutex creation is error	-> VT_FILE_API_ERROR_CREATE_THREAD.
	 *			When text is null	-> VT_FILE_API_ERROR_EMPTY_TEXT.
	 *			When speech database was not yet loaded	-> VT_FILE_API_ERROR_DB_NOT_LOADED.
	 *			When recording to audio file is failure	-> VT_FILE_API_ERROR_OUT_FILE_OPEN.
	 *			When unknown error occurred	-> VT_FILE_API_ERROR_UNKNOWN.
	 */
	public static native int TextToFile(int user_id, String text, String sound, int pitch, int speed, int volume, int sentence, int word, int reserve, byte[] Value);
	
	/**
	 * Alternative API to TextToFile
	 */
	public static int TextToFileEXT(int user_id, String ctext, String sound, int pitch, int speed, int volume, int sentence, int word, int extra)
	{
		// The reserve argument is always -1 here, whatever the caller passes. The text reaches the
		// native side twice, as the Java String and as its MS932 bytes. If encoding fails,
		// textConvert returns null and that null is passed on as Value. A null ctext likewise
		// arrives as a null String and a null array, because textConvert swallows the
		// NullPointerException.
		return TextToFile(user_id, ctext, sound, pitch, speed, volume, sentence, word, -1, textConvert(ctext));
	}

	
	/**
	 * Text ->voice data (temporarily stored in the buffer)
	 * 
	 * @param	user_id		Speaker number within speech database [See. VT_MAX_SPEAKER]
	 *			text		Text to be converted to voice data
	 *			pitch		Pitch to be changed [See. VT_MAX_PITCH_RATE]
	 *			speed		Speed to be changed [See. VT_MAX_SPEED_RATE]
	 *			volume		Volume to be changed [See. VT_MAX_VOLUME]
	 *			sentence	Time of pause at ends of sentences [See. VT_MAX_SENT_PAUSE] 
	 *			word		Time of pause at ends of words [See. VT_MAX_COMMA_PAUSE]
	 *			reserve		Time of pause at ends of reserves [See. VT_MAX_SYMBOL_OPEN_PAUSE]
	 *			fmt			Audio format
	 *			ret			Text encoded as MS932
	 *
	 * @return	Voice data
	 *
	 * @see		TextToBufferRTN
	 */
	public static native byte[] TextToBuffer(int user_id, String text, int pitch, int speed, int volume, int sentence, int word, int reserve, int fmt, byte[] ret);
	
	/**
	 * Alternative API to TextToBuffer
	 */
	public static byte[] TextToBufferEXT(int user_id, String ctext, int pitch, int speed, int volume, int sentence, int word, int reserve, int extra)
	{
		// Unlike TextToFileEXT, reserve is forwarded here and the fixed -1 goes into fmt, which
		// matches none of the VT_BUFFER_API_FMT codes (0 to 3). The returned array alone does not
		// say whether synthesis succeeded, so read TextToBufferRTN afterwards. The same null cases
		// as in TextToFileEXT apply to ctext and its encoded bytes.
		return TextToBuffer(user_id, ctext, pitch, speed, volume, sentence, word, reserve, -1, textConvert(ctext));
	}


	/**
	 * Status of the last TextToBuffer call
	 *
	 * @return	VT_BUFFER_API_* status code
	 *
	 * @see		TextToBuffer
	 */
	public static native int TextToBufferRTN();

	
	/**
	 * Text ->voice data (temporarily stored in the buffer) with highlight information
	 * 
	 * @param	user_id		Speaker number within speech database [See. VT_MAX_SPEAKER]
	 *			text		Text to be converted to voice data
	 *			pitch		Pitch to be changed [See. VT_MAX_PITCH_RATE]
	 *			speed		Speed to be changed [See. VT_MAX_SPEED_RATE]
	 *			volume		Volume to be changed [See. VT_MAX_VOLUME]
	 *			sentence	Time of pause at ends of sentences [See. VT_MAX_SENT_PAUSE] 
	 *			word		Time of pause at ends of words [See. VT_MAX_COMMA_PAUSE]
	 *			reserve		Time of pause at ends of reserves [See. VT_MAX_SYMBOL_OPEN_PAUSE]
	 *			fmt			Audio format
	 *			ret			Text encoded as MS932
	 *
	 * @return	Voice data
	 *
	 * @see		TextToBufferHighlightRTN
	 */
	public static native byte[] TextToBufferHighlight(int user_id, String text, int pitch, int speed, int volume, int sentence, int word, int reserve, int fmt, byte[] ret);
	
	
	/**
	 * Alternative API to TextToBufferHighlight
	 */
	public static byte[] TextToBufferHighlightEXT(int user_id, String ctext, int pitch, int speed, int volume, int sentence, int word, int reserve, int extra)
	{
		// Same argument pattern as TextToBufferEXT: fmt is fixed at -1, and the MS932 bytes of
		// ctext, possibly null, are passed as ret. The status of this call is read back through
		// TextToBufferHighlightRTN, not TextToBufferRTN.
		return TextToBufferHighlight(user_id, ctext, pitch, speed, volume, sentence, word, reserve, -1, textConvert(ctext));
	}

	/**
	 * Status of the last TextToBufferHighlight call
	 *
	 * @return	VT_BUFFER_API_* status code
	 *
	 * @see		TextToBufferHighlight
	 */
	public static native int TextToBufferHighlightRTN();
	


	/**
	 * Setting pitch, speed, volume, time of pause
	 */
	public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int pause);

	/**
	 * Setting the parenthesis character number
	 */
	public static native void SetParenthesisCharNumber(int num);


	/**
	 * Setting the emphasis factor
	 */
	public static native void SetEmphasisFactor(int factor);


	/**
	 * Setting the pause time given a comma
	 */
	public static native void SetCommaPause(int pause);

	/**
	 * Information about speech database
	 * 
	 * @return	Information value
	 */
	
	public static native String GetTTSInfo(int infoVal);
	

	/**
	 *	It returns the speech database's capacity
	 *
	 * @return	Database size
	 */
	
	
	public static native int GetDBSize();
	
	/**
	 * Speech synthesizer version
	 * 
	 * @return	Version
	 */
	
	
	public static native String GetVersion();
	

	/**
	 *	checking license
	 *
	 * @return	license status
	 *			VT_CHECKLICENSE_SUCCESS				
	 *				- License is OK
	 *			VT_CHECKLICENSE_ERROR_NOTEXIST		
	 *				- Error of license because of license file not existing
	 *			VT_CHECKLICENSE_ERROR_INVALIDFORMAT	
	 *				- Error of license because of unsuitable format of license file
	 *			VT_CHECKLICENSE_ERROR_EXPIREDATE	
	 *				- Error of license because of expiration date
	 *			VT_CHECKLICENSE_ERROR_HOSTID		
	 *				- Error of license because hostID is wrong
	 *			VT_CHECKLICENSE_ERROR_OS			
	 *				- Error of license because of unsuitable OS
	 *			VT_CHECKLICENSE_ERROR_LANG		
	 *				- Error of license because of unsuitable Language
	 *			VT_CHECKLICENSE_ERROR_SPEAKER		
	 *				- Error of license because of unsuitable Number of speakers
	 *			VT_CHECKLICENSE_ERROR_VERSION		
	 *				- Error of license because of unsuitable Version
	 *			VT_CHECKLICENSE_ERROR_DBACCESS	
	 *				- Error of license because of unsuitable DB access mode
	 *			VT_CHECKLICENSE_ERROR_SAMPLING	
	 *				- Error of license because of unsuitable Sampling frequency
	 *			VT_CHECKLICENSE_ERROR_DBSIZE	
	 *				- Error of license because of unsuitable DB size
	 *			
	 */
	
	public static native int CheckLicense(byte[] license);
	
	/**
	 * Public, static and not final, so one value is shared by all callers and any code can replace
	 * it. This class itself only gives it the initial null.
	 */
	public static String highlightMessage = null;

	/**
	 * Encodes the text as MS932; returns null if encoding fails.
	 */
	public static byte[] textConvert(String text)
	{
		// Stays null unless getBytes succeeds, so every failure path returns null rather than an
		// empty array.
		byte[] convertArray = null;
		try {
			// MS932 is Java's alias for the Windows-31J charset. Characters it cannot represent
			// are not an error here, because getBytes replaces them with the charset's replacement
			// byte, so such text is altered rather than rejected. An empty string gives a
			// zero-length array, not null. A runtime without this charset throws
			// UnsupportedEncodingException, which lands in the catch below.
			convertArray = text.getBytes("MS932");
		} catch (Exception e) {
			// Catching Exception also catches the NullPointerException from a null text, so null
			// input returns null instead of throwing. The failure is only printed to standard
			// error, and the caller sees nothing but the null.
			e.printStackTrace();
		}

		// Either the encoded bytes or null. The EXT wrappers pass this result to native code
		// without checking it.
		return convertArray;
	}
}
