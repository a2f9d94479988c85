package kr.co.evvitia;

public class HUGH {
	
	/**
	 * Static and shared by every caller; nothing in this class assigns or reads it.
	 */
	public static String highlightMessage;
	
	/**
	 * Native synthesis into a returned byte array. The Java wrapper TextToBufferEXT reaches it
	 * with sampleformat -1 and, as buffer, the ISO-8859-1 bytes of the same text, so the text
	 * arrives both as a String and as bytes.
	 */
	public static native byte[] TextToBuffer(int speaker, String text, int pitch, int speed, int volume, 
		int sentpause, int commapause, int symbolopenpause, int sampleformat, byte[] buffer
	);
	
	/**
	 * Same parameter list as TextToBuffer. TextToBufferHighlightEXT feeds it exactly as
	 * TextToBufferEXT feeds TextToBuffer: sampleformat -1 plus the textConvert bytes.
	 */
	public static native byte[] TextToBufferHighlight(int speaker, String text, int pitch, int speed, int volume, 
		int sentpause, int commapause, int symbolopenpause, int sampleformat, byte[] buffer
	);
		
	/**
	 * Writes synthesized output to outfile and returns an int status. TextToFileEXT always passes
	 * -1 for dstfmt and the textConvert bytes for buffer.
	 */
	public static native int TextToFile(int speaker, String text, String outfile, int pitch, int speed, int volume, int srcformat, int dstformat, 
		int dstfmt, byte[] buffer
	);
	
	/**
	 * Takes the database directory path and the license bytes; LOADTTSEXT has the same signature.
	 */
	public static native int LOADTTS(String DBPath, byte[] vrGiveMeLicense);
	
	public static native int LOADTTSEXT(String DBPath, byte[] vrGiveMeLicense);
	
	public static native void UNLOADTTS();
	
	public static native int CheckLicense(byte[] vrGiveMeLicense);
	
	public static native void SetEmphasisFactor(int emphasis);
	
	public static native void SetCommaPause(int commapause);
	
	public static native void SetParenthesisCharNumber(int parenthesis_sym_num);
	
	public static native String GetTTSInfo(int req_info);
	
	public static native int GetDBSize();
	
	public static native int TextToBufferRTN();
	
	public static native int TextToBufferHighlightRTN();
	
	public static native int LOADUserDict(int userdicID, String userdicPath);
	
	public static native void SetPitchSpeedVolumePause(int readspeed, int pitch_rate, int speed_rate, int volume_rate);

	public static native String GetVersion();
	
	public static native int UNLOADUserDict(int userdicID);
	
	static {
			
		// Runs once, when the class is first initialized, so the library is linked before any
		// native method here can run. The name is mapped per platform, e.g. libvt_hugh_h16_8.so on
		// Linux. If it cannot be found, the UnsatisfiedLinkError fails class initialization, and
		// later uses of HUGH throw NoClassDefFoundError.
		System.loadLibrary("vt_hugh_h16_8");
		
}
	
	/**
	 * All constants in this class are public static but not final, so any code can reassign them,
	 * and they are not compile-time constants, so a switch case label cannot use them.
	 */
	public static int VT_TEXT_FMT_PLAIN_TEXT = 0x0000;
	public static int VT_TEXT_FMT_JEITA     = 0x0004;

	/* LOADTTS() return values */
	public static int VT_LOADTTS_SUCCESS               = 0x0000;
	/**
	 * In this group success is 0 and errors are positive, from 1 to 0x0b, so a failure check must
	 * compare with zero rather than test for a negative value.
	 */
	public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH        = 0x0001;
	public static int VT_LOADTTS_ERROR_TTS_STRUCTURE          = 0x0002;
	public static int VT_LOADTTS_ERROR_TAGGER                 = 0x0003;
	public static int VT_LOADTTS_ERROR_BREAK_INDEX            = 0x0004;
	public static int VT_LOADTTS_ERROR_TPP_DICT               = 0x0005;
	public static int VT_LOADTTS_ERROR_TABLE                  = 0x0006;
	public static int VT_LOADTTS_ERROR_UNIT_INDEX             = 0x0007;
	public static int VT_LOADTTS_ERROR_PROSODY_DB             = 0x0008;
	public static int VT_LOADTTS_ERROR_PCM_DB                 = 0x0009;
	public static int VT_LOADTTS_ERROR_PM_DB                  = 0x000a;
	public static int VT_LOADTTS_ERROR_UNKNOWN                = 0x000b;

	/* LOAD_USERDIC return values */
		public static int VT_LOAD_USERDICT_SUCCESS                     =  1;
		/**
		 * The user dictionary codes use the opposite convention from LOADTTS: success is 1 and
		 * errors run -1 to -4, so any negative result is a failure.
		 */
		public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX     = -1;
		public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY        = -2;
		public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL         = -3;
		public static int VT_LOAD_USERDICT_ERROR_UNKNOWN           = -4;

		/* UNLOAD_USERDIC return values */
		public static int VT_UNLOAD_USERDICT_SUCCESS                     =  1;
		/**
		 * Same sign rule for unloading: 1 on success, -1 to -3 on error.
		 */
		public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX         = -1;
		public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX      = -2;
		public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN            = -3;

		/* File API return values */
		public static int VT_FILE_API_SUCCESS                     =  1;
		/**
		 * Success is 1 and errors run -1 to -7. The numbers differ from the buffer API set, e.g.
		 * database-not-loaded is -5 here but -6 there, so the two sets cannot be checked with each
		 * other's constants.
		 */
		public static int VT_FILE_API_ERROR_INVALID_FORMAT        = -1;
		public static int VT_FILE_API_ERROR_CREATE_THREAD         = -2;
		public static int VT_FILE_API_ERROR_NULL_TEXT             = -3;
		public static int VT_FILE_API_ERROR_EMPTY_TEXT            = -4;
		public static int VT_FILE_API_ERROR_DB_NOT_LOADED         = -5;
		public static int VT_FILE_API_ERROR_OUT_FILE_OPEN         = -6;
		public static int VT_FILE_API_ERROR_UNKNOWN               = -7;

		/* FILE API Output format */
		public static int VT_FILE_API_FMT_S16PCM          = 0x00;
		/**
		 * No constant in this set has the value 0x06; the codes jump from 0x05 to 0x07.
		 */
		public static int VT_FILE_API_FMT_ALAW          = 0x01;
		public static int VT_FILE_API_FMT_MULAW         = 0x02;
		public static int VT_FILE_API_FMT_DADPCM          = 0x03;
		public static int VT_FILE_API_FMT_S16PCM_WAVE     = 0x04;
		public static int VT_FILE_API_FMT_U08PCM_WAVE      = 0x05;
		public static int VT_FILE_API_FMT_ALAW_WAVE        = 0x07;
		public static int VT_FILE_API_FMT_MULAW_WAVE       = 0x08;
		public static int VT_FILE_API_FMT_MULAW_AU         = 0x09;

		/* Buffer API Output format */
		public static int VT_BUFFER_API_FMT_S16PCM        = 0x00;
		/**
		 * These four values equal the first four file formats, 0x00 to 0x03, so the raw PCM,
		 * A-law, mu-law and DADPCM codes line up across both APIs.
		 */
		public static int VT_BUFFER_API_FMT_ALAW          = 0x01;
		public static int VT_BUFFER_API_FMT_MULAW         = 0x02;
		public static int VT_BUFFER_API_FMT_DADPCM        = 0x03;

		/* BUFFER API STATUS */
		public static int VT_BUFFER_API_PROCESSING        = 0x00;
		/**
		 * A two-state pair: 0 while processing, 1 when done.
		 */
		public static int VT_BUFFER_API_DONE              = 0x01;

		/* BUFFER API return values */
		public static int VT_BUFFER_API_ERROR_INVALID_FORMAT =        -1;
		/**
		 * Errors run from -1 to -9 with no success code in this set; thread-busy at -7 has no
		 * counterpart among the file API codes.
		 */
		public static int VT_BUFFER_API_ERROR_CREATE_THREAD  =        -2;
		public static int VT_BUFFER_API_ERROR_NULL_TEXT      =            -3;
		public static int VT_BUFFER_API_ERROR_EMPTY_TEXT      =        -4;
		public static int VT_BUFFER_API_ERROR_NULL_BUFFER    =            -5;
		public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED  =        -6;
		public static int VT_BUFFER_API_ERROR_THREAD_BUSY    =    -7;
		public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION  =    -8;
		public static int VT_BUFFER_API_ERROR_UNKNOWN        =            -9;


		/* GetTTSInfo() return values */
		public static int VT_INFO_SUCCESS                        = 0x00000;
		/**
		 * Success is 0 and errors run 1 to 5.
		 */
		public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST    = 0x00001;
		public static int  VT_INFO_ERROR_INVALID_REQUEST          = 0x00002;
		public static int  VT_INFO_ERROR_NULL_VALUE               = 0x00003;
		public static int  VT_INFO_ERROR_SHORT_LENGTH_VALUE       = 0x00004;
		public static int VT_INFO_ERROR_UNKNOWN                  = 0x00005;


		/* Get TTS Information */
		public static int VT_BUILD_DATE                =0x0000;
		/**
		 * The codes run consecutively from 0 to 0x20. Most tunable settings come as a MAX, DEF,
		 * MIN triple in that order, e.g. pitch at 0x0b, 0x0c and 0x0d, and speed at 0x0e, 0x0f and
		 * 0x10.
		 */
		public static int VT_VERIFY_CODE              =0x0001;
		public static int VT_MAX_CHANNEL              =0x0002;   // return val = MAX num of Ch
		public static int VT_DB_DIRECTORY             =0x0003;
		public static int VT_LOAD_SUCCESS_CODE        =0x0004;
		public static int VT_MAX_SPEAKER              =0x0005;
		public static int VT_DEF_SPEAKER              =0x0006;
		public static int VT_CODEPAGE                 =0x0007;
		public static int VT_DB_ACCESS_MODE           =0x0008;
		public static int VT_FIXED_POINT_SUPPORT = 0x0009;
		public static int VT_SAMPLING_FREQUENCY       =0x000a;
		public static int VT_MAX_PITCH_RATE           =0x000b;
		public static int VT_DEF_PITCH_RATE           =0x000c;
		public static int VT_MIN_PITCH_RATE           =0x000d;
		public static int VT_MAX_SPEED_RATE           =0x000e;
		public static int VT_DEF_SPEED_RATE           =0x000f;
		public static int VT_MIN_SPEED_RATE           =0x0010;
		public static int VT_MAX_VOLUME               =0x0011;
		public static int VT_DEF_VOLUME               =0x0012;
		public static int VT_MIN_VOLUME               =0x0013;
		public static int VT_MAX_SENT_PAUSE           =0x0014;
		public static int VT_DEF_SENT_PAUSE           =0x0015;
		public static int VT_MIN_SENT_PAUSE           =0x0016;
		public static int VT_DB_BUILD_DATE            =0x0017;
		public static int VT_MAX_COMMA_PAUSE          =0x0018;
		public static int VT_DEF_COMMA_PAUSE          =0x0019;
		public static int VT_MIN_COMMA_PAUSE          =0x001a;
		public static int VT_MAX_SYMBOL_OPEN_PAUSE    =0x001b;
		public static int VT_DEF_SYMBOL_OPEN_PAUSE    =0x001c;
		public static int VT_MIN_SYMBOL_OPEN_PAUSE    =0x001d;
		public static int VT_MAX_SYMBOL_CLOSE_PAUSE   =0x001e;
		public static int VT_DEF_SYMBOL_CLOSE_PAUSE   =0x001f;
		public static int VT_MIN_SYMBOL_CLOSE_PAUSE   =0x0020;

		/* CHECKLICENSE() return values */
		public static int VT_CHECKLICENSE_SUCCESS                	 = 0x00000;
		/**
		 * Success is 0 and each license error is a distinct negative value from -1 to -11, so
		 * result < 0 identifies a rejected license.
		 */
		public static int VT_CHECKLICENSE_ERROR_NOTEXIST          = -1;
		public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT     = -2;
		public static int VT_CHECKLICENSE_ERROR_EXPIREDATE        = -3;
		public static int VT_CHECKLICENSE_ERROR_HOSTID            = -4;
		public static int VT_CHECKLICENSE_ERROR_OS                = -5;
		public static int VT_CHECKLICENSE_ERROR_LANG              = -6;
		public static int VT_CHECKLICENSE_ERROR_SPEAKER           = -7;
		public static int VT_CHECKLICENSE_ERROR_VERSION           = -8;
		public static int VT_CHECKLICENSE_ERROR_DBACCESS          = -9;
		public static int VT_CHECKLICENSE_ERROR_SAMPLING          = -10;
		public static int VT_CHECKLICENSE_ERROR_DBSIZE            = -11;


		/**
		 * Converts the text with textConvert and forwards it to the native TextToBuffer. If text
		 * is null, textConvert returns null instead of throwing, and the native call receives a
		 * null String and a null buffer.
		 */
		public static byte[] TextToBufferEXT(int speaker, String text, int pitch, int speed, int volume,
			   int sentpause, int commapause, int symbolopenpause, int symbolclosepause)
	 {
			 // The value -1 lies outside the VT_BUFFER_API_FMT range of 0 to 3; how the native
			 // side treats it is decided there.
			 int sampleformat = -1;
	  
	  // getBytes string을 compile 환경의 Character Set에 안에서 사용할때 byte[]로 변환
			 return TextToBuffer (speaker, text, pitch, speed, volume, sentpause, 
			commapause, symbolopenpause, sampleformat, textConvert(text));
	 }

		/**
		 * Follows the same path as TextToBufferEXT but ends in the native TextToBufferHighlight.
		 */
		public static byte[] TextToBufferHighlightEXT(int speaker, String text, int pitch, int speed, int volume, 
			  int sentpause, int commapause, int symbolopenpause, int symbolclosepause)
	 {
			 int sampleformat = -1;
	  
	  // getBytes string을 compile 환경의 Character Set에 안에서 사용할때 byte[]로 변환
			 return TextToBufferHighlight (speaker, text, pitch, speed, volume, sentpause, 
			commapause, symbolopenpause, sampleformat, textConvert(text));
	 }

		/**
		 * Forwards srcformat and dstformat unchanged and fixes the native dstfmt at -1; the text
		 * again goes as both a String and ISO-8859-1 bytes.
		 */
		public static int TextToFileEXT (int speaker, String text, String outfile, int pitch, int speed, int volume, 
			   int srcformat, int dstformat, int dstfmt)
	 {
			 // getBytes string을 compile 환경의 Character Set에 안에서 사용할때 byte[]로 변환
			 return TextToFile (speaker, text, outfile, pitch, speed, volume, srcformat, dstformat, -1, textConvert(text));
	 }

		/* getBytes string을 compile 환경의 Character Set에 안에서 사용할때 byte[]로 변환
	  * iso_8859-1로 byte[]를 가져온다.
	  */
		static public byte[] textConvert(String text)
	 {
			 // Stays null when encoding fails, so callers forward null as the native buffer.
			 byte[]result = null;
			 // The catch also covers the NullPointerException that getBytes raises on null text,
			 // so null text yields a printed stack trace and a null result, not an exception.
			 try {
				 // Each char becomes one byte. Characters outside Latin-1 cannot be mapped and
				 // become '?' (0x3F): "A b" gives {0x41, 0x20, 0x62}, while a two-character Hangul
				 // string gives {0x3F, 0x3F}.
				 result = text.getBytes("iso_8859-1");
			 } catch (Exception e) {
				 // Only prints the error, and execution continues to return null.
				 e.printStackTrace();
			 }
			 return result;
	 }
}
