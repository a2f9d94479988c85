package kr.co.evvitia;

/**
 * All constants are plain static ints, not final, so they are not compile-time constants. They
 * cannot be used as switch case labels, and any code may reassign them.
 */
public class HONG {
		
	public static String highlightMessage; 
	
	//////////////////////////////////////////////////////////////////////////
	///   Text Define                                                     ///
	//////////////////////////////////////////////////////////////////////////
	public static int VT_TEXT_FMT_PLAIN_TEXT			= 0;         /* plain text format */
	public static int VT_TEXT_FMT_JEITA				=   4;		 /* JEITA format */
	
	///////////////////////////////////////////////////////////////////////////
	///  Error Code Define                                                  ///
	///////////////////////////////////////////////////////////////////////////		
	public static int VT_LOADTTS_SUCCESS				=   (0);			/* success */
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH	=   (1);			/* fail - conflict db path */
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE	=   (2);			/* fail - invalid environment */
	public static int VT_LOADTTS_ERROR_TAGGER			=   (3);			/* fail - invalid tagger db */
	public static int VT_LOADTTS_ERROR_BREAK_INDEX		=   (4);			/* fail - invalid break index db */
	public static int VT_LOADTTS_ERROR_TPP_DICT			=   (5);			/* fail - invalid tpp dictionary */
	public static int VT_LOADTTS_ERROR_TABLE			=   (6);			/* fail - invalid table db */
	public static int VT_LOADTTS_ERROR_UNIT_INDEX		=   (7);			/* fail - invalid unit index db */
	public static int VT_LOADTTS_ERROR_PROSODY_DB		=   (8);			/* fail - invalid prosody db */
	public static int VT_LOADTTS_ERROR_PCM_DB			=   (9);			/* fail - invalid pcm db */
	public static int VT_LOADTTS_ERROR_PM_DB			=   (10);			/* fail - invalid pm db */
	public static int VT_LOADTTS_ERROR_UNKNOWN			=   (11);			/* fail - invalid error */
	
	public static int VT_LOAD_USERDICT_SUCCESS						=   (1);			/* success */
	public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX			=   (-1);			/* fail - invalid index */
	public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY				=   (-2);			/* fail - index is busy  */
	public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL				=   (-3);			/* fail - load user-dictionary */
	public static int VT_LOAD_USERDICT_ERROR_UNKNOWN				=   (-4);			/* fail - invalid error */
	
	/**
	 * Success is 1 and failures are negative, as for loading. The failure values are numbered
	 * differently, so -1 and -2 mean other things than in the load group.
	 */
	public static int VT_UNLOAD_USERDICT_SUCCESS					=   (1);			/* success */
	public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX			=   (-1);			/* fail - idnex is NULL */
	public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX		=   (-2);			/* fail - invalid index */
	public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN				=   (-3);			/* fail - invalid error */
	
	public static int VT_FILE_API_SUCCESS					=   (1);			/* success */
	public static int VT_FILE_API_ERROR_INVALID_FORMAT		=   (-1);			/* fail - wrong text format */
	public static int VT_FILE_API_ERROR_CREATE_THREAD		=   (-2);			/* fail - create thread */
	public static int VT_FILE_API_ERROR_NULL_TEXT			=   (-3);			/* fail - null text */
	public static int VT_FILE_API_ERROR_EMPTY_TEXT			=   (-4);			/* fail - empty text */
	public static int VT_FILE_API_ERROR_DB_NOT_LOADED		=   (-5);			/* fail - not loadeded db */
	public static int VT_FILE_API_ERROR_OUT_FILE_OPEN		=   (-6);			/* fail - invalid filename */
	public static int VT_FILE_API_ERROR_UNKNOWN				=   (-7);			/* fail - invalid error */
	
	/**
	 * Value 6 has no name in this list. Codes 0 to 3 match the buffer formats below, and codes 4
	 * and up add wave and AU container variants.
	 */
	public static int VT_FILE_API_FMT_S16PCM				=   (0);			/* Signed 16-bit PCM */
	public static int VT_FILE_API_FMT_ALAW					=   (1);			/* A-law */
	public static int VT_FILE_API_FMT_MULAW					=   (2);			/* Mu-law */
	public static int VT_FILE_API_FMT_DADPCM				=   (3);			/* DiffAdaptivePCM */
	public static int VT_FILE_API_FMT_S16PCM_WAVE			=   (4);			/* Signed 16-bit PCM */
	public static int VT_FILE_API_FMT_U08PCM_WAVE			=   (5);			/* Unsigned 8-bit PCM */
	public static int VT_FILE_API_FMT_ALAW_WAVE				=   (7);			/* A-law */
	public static int VT_FILE_API_FMT_MULAW_WAVE			=   (8);			/* Mu-law */
	public static int VT_FILE_API_FMT_MULAW_AU				=   (9);			/* Mu-law */
	
	public static int VT_BUFFER_API_FMT_S16PCM				=   (0);			/* Signed 16-bit PCM */
	public static int VT_BUFFER_API_FMT_ALAW				=   (1);			/* A-law */
	public static int VT_BUFFER_API_FMT_MULAW				=   (2);			/* Mu-law */
	public static int VT_BUFFER_API_FMT_DADPCM				=   (3);			/* DiffAdaptivePCM */
	
	/**
	 * Unlike the other groups, two non-negative values are not errors here. 0 means processing is
	 * still going on and 1 means it is done; only negative values signal failure.
	 */
	public static int VT_BUFFER_API_PROCESSING						=   (0);			/* processing */
	public static int VT_BUFFER_API_DONE							=   (1);			/* done */
	public static int VT_BUFFER_API_ERROR_INVALID_FORMAT			=   (-1);			/* fail - wrong output format */
	public static int VT_BUFFER_API_ERROR_CREATE_THREAD				=   (-2);			/* fail - create system thread */
	public static int VT_BUFFER_API_ERROR_NULL_TEXT					=   (-3);			/* fail - null */
	public static int VT_BUFFER_API_ERROR_EMPTY_TEXT				=   (-4);			/* fail - empty text */
	public static int VT_BUFFER_API_ERROR_NULL_BUFFER				=   (-5);			/* fail - null buffer */
	public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED				=   (-6);			/* fail - not loadeded db */
	public static int VT_BUFFER_API_ERROR_THREAD_BUSY				=   (-7);			/* fail - thread busy */
	public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION		=   (-8);			/* fail - abnormal condition */
	public static int VT_BUFFER_API_ERROR_UNKNOWN					=   (-9);			/* fail - invalid error */
	
	public static int VT_INFO_SUCCESS								=   (0);			/* success */
	public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST			=   (1);			/* fail - not supported request */
	public static int VT_INFO_ERROR_INVALID_REQUEST					=   (2);			/* fail - invalid request */
	public static int VT_INFO_ERROR_NULL_VALUE						=   (3);			/* fail - null output value */
	public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE				=   (4);			/* fail - out is too short to copy full value */
	public static int VT_INFO_ERROR_UNKNOWN							=   (5);			/* fail - invalid error */
	
	/**
	 * These keys run without gaps from 0 to 32, and most settings come as MAX, DEF and MIN triples
	 * at consecutive values. A new key needs an unused number.
	 */
	public static int VT_BUILD_DATE				=   (0);
	public static int VT_VERIFY_CODE			=   (1);
	public static int VT_MAX_CHANNEL			=   (2);
	public static int VT_DB_DIRECTORY	=   (3);
	public static int VT_LOAD_SUCCESS_CODE			=   (4);
	
	public static int VT_MAX_SPEAKER		=   (5);
	public static int VT_DEF_SPEAKER		=   (6);
	public static int VT_CODEPAGE			=   (7);
	public static int VT_DB_ACCESS_MODE		=   (8);
	public static int VT_FIXED_POINT_SUPPORT	=   (9);
	public static int VT_SAMPLING_FREQUENCY	=   (10);
	public static int VT_MAX_PITCH_RATE		=   (11);
	public static int VT_DEF_PITCH_RATE		=   (12);
	public static int VT_MIN_PITCH_RATE		=   (13);
	public static int VT_MAX_SPEED_RATE		=   (14);
	public static int VT_DEF_SPEED_RATE		=   (15);
	public static int VT_MIN_SPEED_RATE		=   (16);
	public static int VT_MAX_VOLUME			=   (17);
	public static int VT_DEF_VOLUME			=   (18);
	public static int VT_MIN_VOLUME			=   (19);
	public static int VT_MAX_SENT_PAUSE		=   (20);
	public static int VT_DEF_SENT_PAUSE		=   (21);
	public static int VT_MIN_SENT_PAUSE		=   (22);
	public static int VT_DB_BUILD_DATE		=   (23);
	public static int VT_MAX_COMMA_PAUSE	=	(24);
	public static int VT_DEF_COMMA_PAUSE	=   (25);
	public static int VT_MIN_COMMA_PAUSE	=   (26);
	public static int VT_MAX_SYMBOL_OPEN_PAUSE	=   (27);
	public static int VT_DEF_SYMBOL_OPEN_PAUSE	=   (28);
	public static int VT_MIN_SYMBOL_OPEN_PAUSE	=   (29);
	public static int VT_MAX_SYMBOL_CLOSE_PAUSE	=   (30);
	public static int VT_DEF_SYMBOL_CLOSE_PAUSE	=   (31);
	public static int VT_MIN_SYMBOL_CLOSE_PAUSE	=   (32);
	
	/**
	 * 0 is success and every failure is negative, one value per checked property.
	 */
	public static int VT_CHECKLICENSE_SUCCESS					=   (0);	/* success   */
	public static int VT_CHECKLICENSE_ERROR_NOTEXIST			=   (-1);	/* file not exist */
	public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT		=   (-2);	/* invalid format */
	public static int VT_CHECKLICENSE_ERROR_EXPIREDATE			=   (-3);	/* out of date */
	public static int VT_CHECKLICENSE_ERROR_HOSTID				=   (-4);	/* host id mismatch */
	public static int VT_CHECKLICENSE_ERROR_OS					=   (-5);	/* checking os */
	public static int VT_CHECKLICENSE_ERROR_LANG				=   (-6);	/* checking language */
	public static int VT_CHECKLICENSE_ERROR_SPEAKER				=   (-7);	/* checking MAX_SPEAKER */
	public static int VT_CHECKLICENSE_ERROR_VERSION				=   (-8);	/* checking product version */
	public static int VT_CHECKLICENSE_ERROR_DBACCESS			=   (-9);	/* checking db access mode */
	public static int VT_CHECKLICENSE_ERROR_SAMPLING			=   (-10);	/* checking sampling frequency */
	public static int VT_CHECKLICENSE_ERROR_DBSIZE				=   (-11);	/* checking db build date */
	
	

	//////////////////////////////////////////////////////////////////////////
	///   VT_HONG API                                                     ///
	///////////////////////////////////////////////////////////////////////////

	static{
		// Runs once, when the class is first initialised. If the library cannot be found, a
		// linking error is thrown here and no native method of this class can be used. The name is
		// mapped to a platform file name, for example libvt_hong_h16_8.so.
		System.loadLibrary("vt_hong_h16_8");
	}
	public native static  int		LOADTTS(String ttsFile, byte[] speakerInfo);			
	
	public native static  int       LOADTTSEXT(String ttsFile, byte[] speakerInfo);

	public native static   void		UNLOADTTS();
	
	public native static  int 		CheckLicense(byte[] licFile);
	
	public native static   int		LOADUserDict(int txtType, String dicPath);
	
	public native static  int		UNLOADUserDict(int index);
	
	public native static  byte[] 	TextToBuffer
		( int txtType, String text, int spkNo, int volume,
				int pitch, int speed, int longPitch,
				int longRunTime, int DicIndex, byte[] LexArray);
	
	public native static  byte[]  TextToBufferHighlight
		( int txtType, String text, int spkNo, int volume,
				int pitch, int speed, int longPitch,
				int longRunTime, int DicIndex, byte[] LexArray);

	public native static  int 		TextToBufferRTN();
	
	public native static  int 		TextToBufferHighlightRTN();
		
	public native static   void	SetEmphasisFactor(int emphasisFactor);
	
	public native static   void	SetParenthesisCharNumber(int parenthesisCharNumber);

	public native static  String	GetVersion();
	
	public native static  int	    GetDBSize();
		
	public native static   void	SetPitchSpeedVolumePause(int GlobalPitch, int GlobalSpeed, int GlobalVolume, int GlobalPause);

	public native static   void	SetCommaPause(int CommaPause);

	public native static  int 		TextToFile(int txtType, String text, String filename, int OutFileFormat, int volume, int spkNo, int pitch, int speed, int DicIndex,  byte[] LexArray);
	
	public native static   String GetTTSInfo(int info);	

	/**
	 * Passes the text twice, as a String and as its cp936 bytes. If encoding fails, the byte
	 * argument is null while the String argument is still sent.
	 */
	public static byte[] TextToBufferEXT
		( int txtType, String text, int spkNo, int volume,
				int pitch, int speed, int longPitch,
				int longRunTime, int DicIndex)
	{
		return TextToBuffer(txtType, text, spkNo, volume, pitch, speed, longPitch, longRunTime, -1, textConvert(text));
	}
	/**
	 * @param txtType 文本类型
	 * @param text 合成的文本
	 * @param spkNo 发音人
	 * @param volume 音量
	 * @param pitch 音调
	 * @param speed 语速
	 * @param longPause 长停
	 * @param shortPause 短停
	 * @param DicIndex 字典信息。
	 * @return 合成的音频流数据。
	 */
	public static byte[] TextToBufferHighlightEXT
		(int txtType, String text, int spkNo, int volume,
				int pitch, int speed, int longPause,
				int shortPause, int DicIndex)
	{
			return TextToBufferHighlight
						(txtType, text, spkNo, volume, pitch, speed, longPause, shortPause, -1, textConvert(text));
	}
	
	public static  int TextToFileEXT(int txtType, String text, String filename, int OutFileFormat, int volume, int spkNo, int pitch, int speed, int DicIndex)
	{
		return TextToFile(txtType, text, filename, OutFileFormat, volume, spkNo, pitch, speed, -1, textConvert(text));
	}

	/**
	 * Encodes the text as cp936, the GBK code page for Simplified Chinese, for the native side. On
	 * a null string or an unsupported charset the exception is caught, its stack trace is printed
	 * and null is returned, so callers get null rather than an exception.
	 */
	public static byte[] textConvert(String s)
	{
		byte[] byttext = null;
		try
		{
			byttext = s.getBytes("cp936");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byttext;
	}
	
}
