/*
 * Java binding to a native text-to-speech engine: the static initializer loads the native library,
 * and the native methods load and unload the engine and its user dictionaries, query engine
 * information and licenses, and turn text into audio held in a byte array or written to a file.
 * The int fields are the status codes, output-format codes and information-request selectors that
 * these calls take or return. Each code group uses its own success and error numbering. The three
 * EXT wrappers pass the text both as a String and as MS949-encoded bytes from textConvert, so
 * callers need not encode it themselves. Every member is static, so all callers in the class
 * loader share one set of values.
 */
package kr.co.evvitia;

public class JIHUN
{
    /**
     * Runs once, when the class is first initialized and before any native method here can be
     * linked. If the library is not found on java.library.path, loadLibrary throws
     * UnsatisfiedLinkError, class initialization fails, and later uses of JIHUN fail as well.
     */
    static
    {
        System.loadLibrary("vt_jihun_h16_8");
    }
    
    /**
     * Every constant here is public static but not final. That means none is a compile-time
     * constant, none can be a switch case label, and any code can reassign one and change what
     * every later comparison sees.
     */
    public static int	                VT_TEXT_FMT_PLAIN_TEXT                       = 0x00000000;
    public static int      		        VT_TEXT_FMT_JEITA						     = 0x00000004;

    /**
     * This group uses 0 for success and positive values 1 through 0x0b for errors. The
     * user-dictionary and file groups below use the opposite convention: 1 means success and
     * errors are negative. A result must therefore be tested against its own group's constants,
     * not by its sign.
     */
    public static int                   VT_LOADTTS_SUCCESS                           = 0x00000000;
    public static int                   VT_LOADTTS_ERROR_CONFLICT_DBPATH		     = 0x00000001;
    public static int		            VT_LOADTTS_ERROR_TTS_STRUCTURE				 = 0x00000002;
    public static int		            VT_LOADTTS_ERROR_TAGGER						 = 0x00000003;
    public static int		            VT_LOADTTS_ERROR_BREAK_INDEX				 = 0x00000004;
    public static int		            VT_LOADTTS_ERROR_TPP_DICT					 = 0x00000005;
    public static int		            VT_LOADTTS_ERROR_TABLE						 = 0x00000006;
    public static int		            VT_LOADTTS_ERROR_UNIT_INDEX				     = 0x00000007;
    public static int		            VT_LOADTTS_ERROR_PROSODY_DB					 = 0x00000008;
    public static int		            VT_LOADTTS_ERROR_PCM_DB						 = 0x00000009;
    public static int		            VT_LOADTTS_ERROR_PM_DB						 = 0x0000000a;
    public static int		            VT_LOADTTS_ERROR_UNKNOWN					 = 0x0000000b;
    
    public static int                   VT_LOAD_USERDICT_SUCCESS                     = 0x00000001;
    /**
     * Java wraps hex int literals above 0x7fffffff into negatives, so 0xffffffff is -1, 0xfffffffe
     * is -2, 0xfffffffd is -3 and 0xfffffffc is -4. This group's errors therefore count down from
     * -1.
     */
    public static int					VT_LOAD_USERDICT_ERROR_INVALID_INDEX		 = 0xffffffff;
    public static int					VT_LOAD_USERDICT_ERROR_INDEX_BUSY			 = 0xfffffffe;
    public static int					VT_LOAD_USERDICT_ERROR_LOAD_FAIL			 = 0xfffffffd;
    public static int					VT_LOAD_USERDICT_ERROR_UNKNOWN				 = 0xfffffffc;
    
    public static int                   VT_UNLOAD_USERDICT_SUCCESS                   = 0x00000001;
    /**
     * The same numbers mean different things in different groups. Here -1 is NULL_INDEX and -2 is
     * INVALID_INDEX, while in the load group just above, -1 is INVALID_INDEX and -2 is INDEX_BUSY.
     */
    public static int					VT_UNLOAD_USERDICT_ERROR_NULL_INDEX			 = 0xffffffff;
    public static int					VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX		 = 0xfffffffe;
    public static int					VT_UNLOAD_USERDICT_ERROR_UNKNOWN			 = 0xfffffffd;

    public static int                   VT_FILE_API_SUCCESS                          = 0x00000001;
    public static int		            VT_FILE_API_ERROR_INVALID_FORMAT		     = 0xffffffff;
    public static int		            VT_FILE_API_ERROR_CREATE_THREAD				 = 0xfffffffe;
    public static int		            VT_FILE_API_ERROR_NULL_TEXT					 = 0xfffffffd;
    public static int		            VT_FILE_API_ERROR_EMPTY_TEXT				 = 0xfffffffc;
    public static int		            VT_FILE_API_ERROR_DB_NOT_LOADED				 = 0xfffffffb;
    public static int       	        VT_FILE_API_ERROR_OUT_FILE_OPEN				 = 0xfffffffa;
    /**
     * 0xfffffff9 is -7, so the file-API errors run from -1 to -7.
     */
    public static int               	VT_FILE_API_ERROR_UNKNOWN					 = 0xfffffff9;
    
    ////////////////////////////////////////////////////////////////////////////////
    // Output file Formats
    ////////////////////////////////////////////////////////////////////////////////
    public static int                   VT_FILE_API_FMT_S16PCM  					 = 0x00000000; // 0 - WORD type
    public static int                   VT_FILE_API_FMT_ALAW    					 = 0x00000001; // 1 - BYTE type
    public static int                   VT_FILE_API_FMT_MULAW   					 = 0x00000002; // 2 - BYTE type
    public static int                   VT_FILE_API_FMT_DADPCM    					 = 0x00000003; // 3 - CHAR type
    public static int                   VT_FILE_API_FMT_S16PCM_WAVE    				 = 0x00000004; // 4 - WORD type WAVE
    public static int                   VT_FILE_API_FMT_U08PCM_WAVE   				 = 0x00000005; // 5 - BYTE type WAVE
    /**
     * No file format uses the value 6; the numbering jumps from 5 to 7.
     */
    public static int                   VT_FILE_API_FMT_ALAW_WAVE    				 = 0x00000007; // 7 - BYTE type WAVE
    public static int                   VT_FILE_API_FMT_MULAW_WAVE   				 = 0x00000008; // 8 - BYTE type WAVE
    public static int                   VT_FILE_API_FMT_MULAW_AU   				     = 0x00000009; // 9 - BYTE type AU
    
    /**
     * The four buffer formats repeat the names and the numbers 0 to 3 of the first four file
     * formats.
     */
    public static int                   VT_BUFFER_API_FMT_S16PCM                     = 0x00000000; // 0
    public static int                   VT_BUFFER_API_FMT_ALAW                       = 0x00000001; // 1
    public static int                   VT_BUFFER_API_FMT_MULAW                      = 0x00000002; // 2
    public static int                   VT_BUFFER_API_FMT_DADPCM                     = 0x00000003; // 3

    /**
     * PROCESSING (0) and DONE (1) are the only non-negative codes in this group. The errors run
     * from 0xffffffff (-1) down to 0xfffffff7 (-9).
     */
    public static int                   VT_BUFFER_API_PROCESSING                     = 0x00000000;
    public static int                   VT_BUFFER_API_DONE                           = 0x00000001;
    public static int	                VT_BUFFER_API_ERROR_INVALID_FORMAT           = 0xffffffff;
    public static int                   VT_BUFFER_API_ERROR_CREATE_THREAD            = 0xfffffffe;
    public static int                   VT_BUFFER_API_ERROR_NULL_TEXT                = 0xfffffffd;
    public static int                   VT_BUFFER_API_ERROR_EMPTY_TEXT               = 0xfffffffc;
    public static int                   VT_BUFFER_API_ERROR_NULL_BUFFER              = 0xfffffffb;
    public static int                   VT_BUFFER_API_ERROR_DB_NOT_LOADED            = 0xfffffffa;
    public static int                   VT_BUFFER_API_ERROR_THREAD_BUSY              = 0xfffffff9;
    public static int                   VT_BUFFER_API_ERROR_ABNORMAL_CONDITION       = 0xfffffff8;
    public static int                   VT_BUFFER_API_ERROR_UNKNOWN                  = 0xfffffff7;

    // TTS information request results and request types
    public static int   	                VT_INFO_SUCCESS                              = 0x00000000;
    public static int   	            VT_INFO_ERROR_NOT_SUPPORTED_REQUEST	         = 0x00000001;
    public static int                   VT_INFO_ERROR_INVALID_REQUEST                = 0x00000002;
    public static int                   VT_INFO_ERROR_NULL_VALUE                     = 0x00000003;
    public static int                   VT_INFO_ERROR_SHORT_LENGTH_VALUE             = 0x00000004;
    public static int                   VT_INFO_ERROR_UNKNOWN                        = 0x00000005;
    
    /**
     * These selectors run from 0x00 to 0x20 (32) and go as the REQ argument to GetTTSInfo, which
     * answers with a String. Most of them come in max, default, min triplets for pitch, speed,
     * volume and the four pause kinds. VT_DB_BUILD_DATE (0x17) sits between the sentence-pause and
     * comma-pause triplets.
     */
    public static int	        	   	VT_BUILD_DATE			 					 = 0x00000000;
    public static int	        	  	VT_VERIFY_CODE           					 = 0x00000001;
    public static int	        	   	VT_MAX_CHANNEL		       				     = 0x00000002;
    public static int	             	VT_DB_DIRECTORY				 				 = 0x00000003; 	
    public static int	             	VT_LOAD_SUCCESS_CODE						 = 0x00000004;
    public static int	             	VT_MAX_SPEAKER           					 = 0x00000005;
    public static int	             	VT_DEF_SPEAKER           					 = 0x00000006;
    public static int	             	VT_CODEPAGE              					 = 0x00000007;
    public static int	             	VT_DB_ACCESS_MODE        					 = 0x00000008;
    public static int	             	VT_FIXED_POINT_SUPPORT                      = 0x00000009;
    public static int	             	VT_SAMPLING_FREQUENCY     					 = 0x0000000A;
    public static int	             	VT_MAX_PITCH_RATE               			 = 0x0000000B;
    public static int	             	VT_DEF_PITCH_RATE								= 0x0000000C;
    public static int	             	VT_MIN_PITCH_RATE            				 = 0x0000000D;
    public static int	             	VT_MAX_SPEED_RATE               			 = 0x0000000E;
    public static int	             	VT_DEF_SPEED_RATE								= 0x0000000F;
    public static int	             	VT_MIN_SPEED_RATE               			 = 0x00000010;
    public static int	             	VT_MAX_VOLUME               				 = 0x00000011;
    public static int	             	VT_DEF_VOLUME                 				 = 0x00000012;
    public static int	             	VT_MIN_VOLUME               				 = 0x00000013;
    
    public static int	             	VT_MAX_SENT_PAUSE                              = 0x00000014;
    public static int	             	VT_DEF_SENT_PAUSE                              = 0x00000015;
    public static int	             	VT_MIN_SENT_PAUSE                              = 0x00000016;
    public static int		            VT_DB_BUILD_DATE					 		 = 0x00000017;
	
    public static int	             	VT_MAX_COMMA_PAUSE     					 = 0x00000018;
    public static int	             	VT_DEF_COMMA_PAUSE				 			 = 0x00000019;
    public static int	             	VT_MIN_COMMA_PAUSE           				 = 0x0000001A;
    
    public static int	             	VT_MAX_SYMBOL_OPEN_PAUSE    			 	 	 = 0x0000001B;
    public static int	             	VT_DEF_SYMBOL_OPEN_PAUSE                     = 0x0000001C;
    public static int	             	VT_MIN_SYMBOL_OPEN_PAUSE                     = 0x0000001D;
    
    public static int	             	VT_MAX_SYMBOL_CLOSE_PAUSE    			 	 	 = 0x0000001E;
    public static int	             	VT_DEF_SYMBOL_CLOSE_PAUSE                    = 0x0000001F;
    public static int	             	VT_MIN_SYMBOL_CLOSE_PAUSE                    = 0x00000020;

  	////////////////////////////////////////////////////////////////////////////////
	// License Check Result Code
	////////////////////////////////////////////////////////////////////////////////
	public static int					VT_CHECKLICENSE_SUCCESS            			 = 0x00000000;
	/**
	 * License errors count down from 0xFFFFFFFF (-1) to 0xFFFFFFF5 (-11), with 0 as the only
	 * success value.
	 */
	public static int	            	VT_CHECKLICENSE_ERROR_NOTEXIST             	 = 0xFFFFFFFF;
	public static int	            	VT_CHECKLICENSE_ERROR_INVALIDFORMAT        	 = 0xFFFFFFFE;
	public static int	            	VT_CHECKLICENSE_ERROR_EXPIREDATE           	 = 0xFFFFFFFD;
	public static int	            	VT_CHECKLICENSE_ERROR_HOSTID               	 = 0xFFFFFFFC;
	public static int	            	VT_CHECKLICENSE_ERROR_OS                   	 = 0xFFFFFFFB;
	public static int                   VT_CHECKLICENSE_ERROR_LANG                   = 0xFFFFFFFA;
	public static int                   VT_CHECKLICENSE_ERROR_SPEAKER                = 0xFFFFFFF9;
	public static int                   VT_CHECKLICENSE_ERROR_VERSION		         = 0xFFFFFFF8;
	public static int                   VT_CHECKLICENSE_ERROR_DBACCESS               = 0xFFFFFFF7;
	public static int                   VT_CHECKLICENSE_ERROR_SAMPLING               = 0xFFFFFFF6;
	public static int                   VT_CHECKLICENSE_ERROR_DBSIZE                 = 0xFFFFFFF5;

    public static native String GetVersion(); // <-- 버전 확인
    public static native int LOADTTS(String dbPath, byte[] license);// <-- TTS 엔진을 사용합니다. 최종 종료시 UNLOADTTS 호출해주시면 됩니다.(UNLOADTTS 참고)
    public static native void UNLOADTTS(); // <-- TTS 엔진 종료
    public static native int GetDBSize();
    public static native int CheckLicense(byte[] Licensekey); // <-- TTS 엔진 License 정보 확인
    /**
     * The audio comes back as the returned byte array, not as a status code, and the status is
     * read separately through TextToBufferRTN. Callers in this class fill the last parameter with
     * the MS949 bytes of the same text.
     */
    public static native byte[] TextToBuffer(int speaker, String text, int pitch,int speed ,int Volume, int sentence_pause, int sentence_pause_coma, int sentence_pause_open, int sentence_pause_close, byte[] BufferTTS);
    public static native int TextToBufferRTN(); // <-- Buffer <-- TTS 엔진 음성 출력 오류 상태(Buffer) return
	public static native byte[] TextToBufferHighlight(int speaker, String text, int pitch,int speed ,int Volume, int sentence_pause, int sentence_pause_coma, int sentence_pause_open, int sentence_pause_close, byte[] BufferTTS);
    public static native int TextToBufferHighlightRTN(); // <-- BufferHigh <-- TTS 엔진 강조 음성 출력 오류 상태(BufferHigh) return
	/**
	 * Unlike TextToBuffer, this takes only three pause ints before the byte array and returns an
	 * int result instead of audio bytes.
	 */
	public static native int TextToFile(int speaker, String text, String file, int pitch,int speed ,int Volume, int sentence_pause, int sentence_pause_coma, int sentence_pause_open, byte[] textBytes);
    public static native void SetEmphasisFactor(int factor); 		// <-- 강조 음성 출력 시 강조 단어의 강조 정도 설정	
    public static native void SetParenthesisCharNumber(int number);	// <-- 강조 음성 출력시 강조를 표현 할 문자를 설정
    public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int sentence_pause);
    public static native int LOADUserDict(int Speaker_DictNum, String Speaker_dictPath); // <-- 추가사전 적용
    public static native int UNLOADUserDict(int DictNum); // <-- 추가사전 적용 해제
    public static native String GetTTSInfo(int REQ); // <--JNI RTN Get
    public static native void SetCommaPause(int Pause); // <--JNI 쉼표 pause 값
    public static native int LOADTTSEXT(String dbPath, byte[] license);
     
    /**
     * Forwards to the native TextToBuffer and returns its array unchanged. The caller supplies
     * only the String; this method adds the encoded bytes.
     */
    public static byte[] TextToBufferEXT(int speaker, String text, int pitch, int speed ,int Volume, int sentence_pause, int sentence_pause_coma, int sentence_pause_open, int sentence_pause_close)
    {
        byte[] BufferTTS;
        // The text travels twice, as the String and as textConvert's bytes, and -1 fills the pause
        // slot just before the byte array. If encoding fails, the native call receives null for
        // the bytes.
        BufferTTS = TextToBuffer(speaker, text, pitch, speed, Volume, sentence_pause, sentence_pause_coma, sentence_pause_open, -1, textConvert(text));
        return BufferTTS;
    }

	/**
	 * Follows the same forwarding path as TextToBufferEXT but calls the highlight variant, whose
	 * status is read through TextToBufferHighlightRTN.
	 */
	public static byte[] TextToBufferHighlightEXT(int speaker, String text, int pitch, int speed ,int Volume, int sentence_pause, int sentence_pause_coma, int sentence_pause_open, int sentence_pause_close)
    {
        byte[] BufferTTS;
        BufferTTS = TextToBufferHighlight(speaker, text, pitch, speed, Volume, sentence_pause, sentence_pause_coma, sentence_pause_open, -1, textConvert(text));
        return BufferTTS;
    }

    /**
     * Returns the native int unchanged, so callers compare it with the VT_FILE_API_* codes
     * themselves.
     */
    public static int TextToFileEXT(int speaker, String text, String file, int pitch,int speed ,int Volume, int sentence_pause, int sentence_pause_coma, int sentence_pause_open, int sentence_pause_close)
    {
        int result;
        // TextToFile takes three pause ints. The first two come from sentence_pause and
        // sentence_pause_coma, and the third is -1.
        result = TextToFile( speaker, text, file, pitch, speed, Volume, sentence_pause, sentence_pause_coma, -1, textConvert(text));
        return result;
    }
    
    /**
     * Encodes the text with the MS949 charset, where ASCII characters take one byte and Hangul
     * syllables two, so "A가" gives 3 bytes. Any exception is printed and swallowed: a null text
     * (NullPointerException) or a runtime without that charset (UnsupportedEncodingException)
     * yields null instead of a thrown error.
     */
    public static byte[] textConvert(String ForJNIText) 
    {
    	byte[] bufString = null;
		
    	try{
    		bufString = ForJNIText.getBytes("MS949");
    	}catch(Exception e){e.printStackTrace(); 
		}
		return bufString;
    }
    
    /**
     * Starts as null. Because it is static and unsynchronized, one value is seen and overwritten
     * by every thread using this class.
     */
    public static String highlightMessage;
}
