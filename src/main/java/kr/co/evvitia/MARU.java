package kr.co.evvitia;

/**
 * Static bindings to the native vt_maru_h16_8 library, plus the code tables used with its calls.
 * Every constant is a mutable static int, not a compile-time constant, so none can serve as a
 * switch case label.
 */
public class MARU
{
		static {
			// The library loads once, during class initialization, before any native method here
			// can run. If it cannot be found, the first use of MARU throws UnsatisfiedLinkError,
			// and later uses fail with NoClassDefFoundError.
			System.loadLibrary("vt_maru_h16_8");
		}

        public static native int LOADTTS(String path,byte[] dbList);		
        public static native int LOADTTSEXT(String path,byte[] dbList);
		public static native void SetPitchSpeedVolumePause(int pitch,int speedRate, int speedVolume, int sentencePause);
		public static native void SetCommaPause(int comma_pause_length);
		public static native void SetParenthesisCharNumber(int parenthesisCharNumber);
		public static native void SetEmphasisFactor(int emVol);
        /**
         * The text reaches the native call twice: once as the String and once as its MS949 bytes
         * in the dbList slot. If textConvert fails, that slot receives null.
         */
        public static byte[] TextToBufferEXT(int mode,String text,int engine_mode, int speed, int intenssity,int pitch, int pause, int cpls, int output_header_mode)
        {
        	byte[]	buf = null;
        	buf = TextToBuffer(mode,text,engine_mode,speed,intenssity,pitch,pause,cpls,-1,textConvert(text));;        	
        	return buf;
        }
        /**
         * Same argument shape as TextToBufferEXT, with the MS949 bytes of text in the dbList slot.
         */
        public static  byte[] TextToBufferHighlightEXT(int mode,String text,int engine_mode, int speed, int intenssity,int pitch, int pause, int cpls, int output_header_mode){
			
			byte[]	buf = null;
        	buf = TextToBufferHighlight(mode,text,engine_mode,speed,intenssity,pitch,pause,cpls,-1,textConvert(text));;        	
        	return buf;
		}
        /**
         * Same argument shape as the buffer wrappers, with the MS949 bytes of text as the last
         * argument.
         */
        public static  int TextToFileEXT(int mode,String text,String fileName,int engine_mode, int speed, int intenssity,int pitch, int pause, int cpls){
			
        	return TextToFile(mode,text,fileName,engine_mode,speed,intenssity,pitch,pause,-1,textConvert(text));        	
		}
		public static native void UNLOADTTS();		
        public static native int LOADUserDict(int nIdx,String sUserDictPath);
        public static native int UNLOADUserDict(int nIdx);
        public static native int TextToFile(int mode,String text,String fileName,int engine_mode, int speed, int intenssity,int pitch, int pause, int cpls,byte[] dbList);
        public static native byte[] TextToBuffer(int mode,String text,int engine_mode, int speed, int intenssity,int pitch, int pause, int cpls, int output_header_mode,byte[] dbList);
        public static native int TextToBufferRTN();
        public static native byte[] TextToBufferHighlight(int mode,String text,int engine_mode, int speed, int intenssity,int pitch, int pause, int cpls, int output_header_mode,byte[] dbList);
        public static native int TextToBufferHighlightRTN();
        public static String highlightMessage;
        /**
         * Encodes with MS949 and never throws. A null argument raises NullPointerException and an
         * unsupported charset raises UnsupportedEncodingException; both are caught, so either case
         * returns null after printing the stack trace.
         */
        public static byte[] textConvert(String str) {
			String s = str;
			byte[] bs = null;
			try {
				bs = s.getBytes("MS949");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bs;
		}
		
		public static native String GetVersion();

		public static native int GetDBSize();

		public static native String GetTTSInfo(int type);

		public static int VT_TEXT_FMT_PLAIN_TEXT = 0x00000000;		/* Plain Text */
		public static int VT_TEXT_FMT_JEITA		= 0x00000004;		/* JEITA Text */


		/* Error Code of "LOADTTS()" function */
		public static int VT_LOADTTS_SUCCESS = 0;
		/**
		 * Each code is the previous one plus one, so the values run from 1 up to
		 * VT_LOADTTS_ERROR_UNKNOWN = 11. Inserting a code shifts every later value, and the values
		 * must keep matching what LOADTTS returns.
		 */
		public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;
		public static int VT_LOADTTS_ERROR_TTS_STRUCTURE = VT_LOADTTS_ERROR_CONFLICT_DBPATH + 1;
		public static int VT_LOADTTS_ERROR_TAGGER = VT_LOADTTS_ERROR_TTS_STRUCTURE + 1;
		public static int VT_LOADTTS_ERROR_BREAK_INDEX = VT_LOADTTS_ERROR_TAGGER + 1;
		public static int VT_LOADTTS_ERROR_TPP_DICT = VT_LOADTTS_ERROR_BREAK_INDEX + 1;
		public static int VT_LOADTTS_ERROR_TABLE = VT_LOADTTS_ERROR_TPP_DICT + 1;
		public static int VT_LOADTTS_ERROR_UNIT_INDEX = VT_LOADTTS_ERROR_TABLE + 1;
		public static int VT_LOADTTS_ERROR_PROSODY_DB = VT_LOADTTS_ERROR_UNIT_INDEX + 1;
		public static int VT_LOADTTS_ERROR_PCM_DB = VT_LOADTTS_ERROR_PROSODY_DB + 1;
		public static int VT_LOADTTS_ERROR_PM_DB = VT_LOADTTS_ERROR_PCM_DB + 1;
		public static int VT_LOADTTS_ERROR_UNKNOWN = VT_LOADTTS_ERROR_PM_DB + 1;

		/* Return values of User Dictionary */
		public static int VT_LOAD_USERDICT_SUCCESS				=  1;	/* Success */
		public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;	/* Invalid index */
		public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY	=  -2;	/* Error busy index */
		public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL	=  -3;	/* Error load user dictionary file */
		public static int VT_LOAD_USERDICT_ERROR_UNKNOWN 		= -4;	/* Error unknown reason */

		public static int VT_UNLOAD_USERDICT_SUCCESS			=  1;	/* Success */
		public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;		/* NULL user dictionary file handle */
		public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX	=  -2;		/* Invalid user dictionary index */
		public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN 		= -3;		/* Error unknown reason */

		/* Error Code of the API-FILE */
		public static int VT_FILE_API_SUCCESS				= 1;		/* Success */
		public static int VT_FILE_API_ERROR_INVALID_FORMAT	= -1;		/* Error invalid format number */
		public static int VT_FILE_API_ERROR_CREATE_THREAD	= -2;		/* Error create thread */
		public static int VT_FILE_API_ERROR_NULL_TEXT		= -3;		/* Error input text is NULL */
		public static int VT_FILE_API_ERROR_EMPTY_TEXT 	= -4;		/* Error input text is empty */
		public static int VT_FILE_API_ERROR_DB_NOT_LOADED 	= -5;		/* Error DB not loaded */
		public static int VT_FILE_API_ERROR_OUT_FILE_OPEN 	= -6;		/* Error open output file */
		public static int VT_FILE_API_ERROR_UNKNOWN		= -7;		/* Error unknown reason */

		/**
		 * No constant has the value 6, so the valid formats are not a contiguous range. Check a
		 * value by membership, not by a min and max.
		 */
		public static int VT_FILE_API_FMT_S16PCM			= 0;		/* PCM Signed 16 bit */
		public static int VT_FILE_API_FMT_ALAW				= 1;		/* A-law */
		public static int VT_FILE_API_FMT_MULAW			= 2;		/* mu-law */
		public static int VT_FILE_API_FMT_DADPCM			= 3;		/* 24kbps Diff ADPCM */
		public static int VT_FILE_API_FMT_S16PCM_WAVE		= 4;		/* Standard wave with Signed 16 bit */
		public static int VT_FILE_API_FMT_U08PCM_WAVE		= 5;		/* Standard wave with Unsigned 8 bit */
		public static int VT_FILE_API_FMT_ALAW_WAVE		= 7;		/* Standard wave with A-law */
		public static int VT_FILE_API_FMT_MULAW_WAVE		= 8;		/* Standard wave with mu-law */
		public static int VT_FILE_API_FMT_MULAW_AU			= 9;		/* SUN/NEXT au format with mu-law */


		/* Output format of the API-BUFFER */
		public static int VT_BUFFER_API_FMT_S16PCM 		= 0;	/* PCM Signed 16 bit		*/
		/**
		 * These four share their values with the first four file formats: 0 through 3.
		 */
		public static int VT_BUFFER_API_FMT_ALAW			= 1;	/* A-law					*/
		public static int VT_BUFFER_API_FMT_MULAW 			= 2;	/* mu-law					*/
		public static int VT_BUFFER_API_FMT_DADPCM 		= 3;	/* 24kbps Diff ADPCM		*/


		/* Return values of API BUFFER */
		public static int VT_BUFFER_API_PROCESSING			= 0;	/* Processing the synthsis	*/
		/**
		 * A result of 0 means synthesis is still running and is not an error. Only 1 means done,
		 * and every error is negative.
		 */
		public static int VT_BUFFER_API_DONE				= 1;	/* Synthesis Done			*/

		public static int VT_BUFFER_API_ERROR_INVALID_FORMAT	= -1;	/* Error invalid format number		*/
		public static int VT_BUFFER_API_ERROR_CREATE_THREAD	= -2;	/* Error create new thread			*/
		public static int VT_BUFFER_API_ERROR_NULL_TEXT 		= -3;	/* Error input text is NULL			*/
		public static int VT_BUFFER_API_ERROR_EMPTY_TEXT	= -4;	/* Error input text is empty 		*/
		public static int VT_BUFFER_API_ERROR_NULL_BUFFER 	= -5;	/* Error output buffer is NULL		*/
		public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED 	= -6;	/* Error DB not loaded				*/
		public static int VT_BUFFER_API_ERROR_THREAD_BUSY 	= -7;	/* Error currently thread busy		*/
		public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION 	= -8;	/* Error abnormal termination by manual cancel or other reason */
		public static int VT_BUFFER_API_ERROR_UNKNOWN		= -9;	/* Error unknown reason		*/


		/* ERROR Code of the GetTTSInfo() function */
		public static int VT_INFO_SUCCESS					= 0;		/* Success */
		public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST  = 1;	/* Not supported request number */
		public static int VT_INFO_ERROR_INVALID_REQUEST 		= 2;	/* Invalid request number */
		public static int VT_INFO_ERROR_NULL_VALUE 		= 3;		/* Error null value string */
		public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE 	= 4;	/* Error value string length is not enough */
		public static int VT_INFO_ERROR_UNKNOWN		= 5;			/* Error unknown reason */


		/* Information enum types of the GetTTSInfo() function */
		public static int VT_BUILD_DATE = 0;				/* Build Date Information */
		/**
		 * Each request number is the previous one plus one, starting at VT_BUILD_DATE = 0. For
		 * example, VT_SAMPLING_FREQUENCY = 10 and VT_MIN_SYMBOL_CLOSE_PAUSE = 32. Inserting an
		 * entry shifts all later numbers.
		 */
		public static int VT_VERIFY_CODE = VT_BUILD_DATE + 1;						/* Verify Code Information */
		public static int VT_MAX_CHANNEL = VT_VERIFY_CODE + 1;						/* Max. Channels Information */
		public static int VT_DB_DIRECTORY = VT_MAX_CHANNEL + 1;					/* DB Directory Information */
		public static int VT_LOAD_SUCCESS_CODE = VT_DB_DIRECTORY + 1;		/* Load Success Code Information */
		public static int VT_MAX_SPEAKER = VT_LOAD_SUCCESS_CODE + 1;						/* Max. Supported Speaker Information */

		public static int VT_DEF_SPEAKER = VT_MAX_SPEAKER + 1;					/* Default Speaker Information */
		public static int VT_CODEPAGE = VT_DEF_SPEAKER + 1;						/* DB Code Page Information */
		public static int VT_DB_ACCESS_MODE = VT_CODEPAGE + 1;				/* DB Access Mode Information */
		public static int VT_FIXED_POINT_SUPPORT = VT_DB_ACCESS_MODE + 1;		/* Fixed Point Information */
		public static int VT_SAMPLING_FREQUENCY = VT_FIXED_POINT_SUPPORT + 1;	/* Sampling Frequecny Information */
		public static int VT_MAX_PITCH_RATE = VT_SAMPLING_FREQUENCY + 1;					/* Max. Pitch Information */

		public static int VT_DEF_PITCH_RATE = VT_MAX_PITCH_RATE + 1;				/* Default Pitch Information */
		public static int VT_MIN_PITCH_RATE = VT_DEF_PITCH_RATE + 1;				/* Min. Pitch Information */
		public static int VT_MAX_SPEED_RATE = VT_MIN_PITCH_RATE + 1;				/* Max. Speed Information */
		public static int VT_DEF_SPEED_RATE = VT_MAX_SPEED_RATE + 1;				/* Default Speed Information */
		public static int VT_MIN_SPEED_RATE = VT_DEF_SPEED_RATE + 1;				/* Min. Speed Information */
		public static int VT_MAX_VOLUME = VT_MIN_SPEED_RATE + 1;						/* Max. volume Information */

		public static int VT_DEF_VOLUME = VT_MAX_VOLUME + 1;						/* Default Volume Information */
		public static int VT_MIN_VOLUME = VT_DEF_VOLUME + 1;						/* Min. Volume Information */
		public static int VT_MAX_SENT_PAUSE = VT_MIN_VOLUME + 1;			/* Max. Sentence Pause Information */
		public static int VT_DEF_SENT_PAUSE = VT_MAX_SENT_PAUSE + 1;		/* Default Sentence Pause Information */
		public static int VT_MIN_SENT_PAUSE = VT_DEF_SENT_PAUSE + 1;		/* Min. Sentence Pause Information */
		/**
		 * VT_DB_BUILD_DATE = 23 is a separate request number from VT_BUILD_DATE = 0.
		 */
		public static int VT_DB_BUILD_DATE = VT_MIN_SENT_PAUSE + 1;			/* DB Build Date Information */

		public static int VT_MAX_COMMA_PAUSE = VT_DB_BUILD_DATE + 1;			/* Max. Comma Pause Information */
		public static int VT_DEF_COMMA_PAUSE = VT_MAX_COMMA_PAUSE + 1;			/* Default Comma Pause Information */
		public static int VT_MIN_COMMA_PAUSE = VT_DEF_COMMA_PAUSE + 1;			/* Min. Comma Pause Information */
		public static int VT_MAX_SYMBOL_OPEN_PAUSE = VT_MIN_COMMA_PAUSE + 1;	/* Max. Symbol Open Pause Information */
		public static int VT_DEF_SYMBOL_OPEN_PAUSE = VT_MAX_SYMBOL_OPEN_PAUSE + 1;	/* Default Symbol Open Pause Information */
		public static int VT_MIN_SYMBOL_OPEN_PAUSE = VT_DEF_SYMBOL_OPEN_PAUSE + 1;	/* Min. Symbol Open Pause Information */

		public static int VT_MAX_SYMBOL_CLOSE_PAUSE = VT_MIN_SYMBOL_OPEN_PAUSE + 1;	/* Max. Symbol Close Pause Information */
		public static int VT_DEF_SYMBOL_CLOSE_PAUSE = VT_MAX_SYMBOL_CLOSE_PAUSE + 1;	/* Default Symbol Close Pause Information */
		public static int VT_MIN_SYMBOL_CLOSE_PAUSE = VT_DEF_SYMBOL_CLOSE_PAUSE + 1;	/* Min. Symbol Close Pause Information */

		/* Error Code of the CheckLicense() function */
		public static int VT_CHECKLICENSE_SUCCESS					= 0;	/* Success */
		/**
		 * Success is 0 and failures run from -1 to -11.
		 */
		public static int VT_CHECKLICENSE_ERROR_NOTEXIST = -1;		/* Not exist license info file */
		public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT  = -2;	/* Invalid format of license info file */
		public static int VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;		/* Not Supported expire date */
		public static int VT_CHECKLICENSE_ERROR_HOSTID		= -4;	/* Not Supported hostid */
		public static int VT_CHECKLICENSE_ERROR_OS 	= -5;				/* Not Supported OS */
		public static int VT_CHECKLICENSE_ERROR_LANG	= -6;	/* Not Supported language */
		public static int VT_CHECKLICENSE_ERROR_SPEAKER 		=-7;	/* Not Supported speaker */
		public static int VT_CHECKLICENSE_ERROR_VERSION	= -8;		/* Not Supported version */
		public static int VT_CHECKLICENSE_ERROR_DBACCESS 	= -9;		/* Not Supported access mode */
		public static int VT_CHECKLICENSE_ERROR_SAMPLING		= -10;	/* Not Supported sampling rate */
		public static int VT_CHECKLICENSE_ERROR_DBSIZE 	= -11;		/* Not Supported DB size */


		public static native int CheckLicense(byte[] licenseKey);
}
