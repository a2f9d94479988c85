/*
 * Binds Java to a native library loaded when the class initializes, and exposes its entry points
 * as static native methods plus int constants for return codes, format selectors and info tags.
 * Every member is static, so the class acts as one process-wide handle on that library. The
 * wrapper methods at the end take a Java String, encode it to MS949 bytes through textConvert, and
 * hand both the String and the bytes to the matching native call. No Java field tracks what has
 * been loaded, so any call order the native side needs is not enforced here.
 */
package kr.co.evvitia;

public class SUJIN {
   static {
       // Runs once, on first use of the class; the JVM maps the name to a platform file such as
       // libvt_sujin_h16_8.so or vt_sujin_h16_8.dll. If it is missing, UnsatisfiedLinkError is
       // thrown, and later uses of the class fail with NoClassDefFoundError.
       System.loadLibrary("vt_sujin_h16_8");
   }

   /*Text File Format*/  
   public static int VT_TEXT_FMT_PLAIN_TEXT = 0x0000;
   public static int VT_TEXT_FMT_JEITA      = 0x0004;

   
   /*Return Values of LOADTTS*/
   public static int VT_LOADTTS_SUCCESS                  = 0;
   public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH    = 1;
   public static int VT_LOADTTS_ERROR_TTS_STRUCTURE      = 2;
   public static int VT_LOADTTS_ERROR_TAGGER             = 3;
   public static int VT_LOADTTS_ERROR_BREAK_INDEX        = 4;
   public static int VT_LOADTTS_ERROR_TPP_DICT           = 5;
   public static int VT_LOADTTS_ERROR_TABLE              = 6;
   public static int VT_LOADTTS_ERROR_UNIT_INDEX         = 7;
   public static int VT_LOADTTS_ERROR_PROSODY_DB         = 8;
   public static int VT_LOADTTS_ERROR_PCM_DB             = 9;
   public static int VT_LOADTTS_ERROR_PM_DB              = 10;
   public static int VT_LOADTTS_ERROR_UNKNOWN            = 11;

  
   /*Return Values of LOADUserDict*/
   public static int VT_LOAD_USERDICT_SUCCESS             =  1;
   public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
   public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY    = -2;
   public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL     = -3;
   public static int VT_LOAD_USERDICT_ERROR_UNKNOWN       = -4;
   
   
   /*Return Values of UNLOADUserDict*/
   public static int VT_UNLOAD_USERDICT_SUCCESS             =  1;
   public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX    = -1;
   public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
   public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN       = -3;

   
  /*Return Values of TextToFile*/
   public static int VT_FILE_API_SUCCESS               =  1;
   public static int VT_FILE_API_ERROR_INVALID_FORMAT  = -1;
   public static int VT_FILE_API_ERROR_CREATE_THREAD   = -2;
   public static int VT_FILE_API_ERROR_NULL_TEXT       = -3;
   public static int VT_FILE_API_ERROR_EMPTY_TEXT      = -4;
   public static int VT_FILE_API_ERROR_DB_NOT_LOADED   = -5;
   public static int VT_FILE_API_ERROR_OUT_FILE_OPEN   = -6;
   public static int VT_FILE_API_ERROR_UNKNOWN         = -7;

   /*Output Formats of TextToFile*/
   public static int VT_FILE_API_FMT_S16PCM            =  0;
   public static int VT_FILE_API_FMT_ALAW              =  1;
   public static int VT_FILE_API_FMT_MULAW             =  2;
   public static int VT_FILE_API_FMT_DADPCM            =  3;
   public static int VT_FILE_API_FMT_S16PCM_WAVE       =  4;
   public static int VT_FILE_API_FMT_U08PCM_WAVE       =  5;   
   public static int VT_FILE_API_FMT_ALAW_WAVE         =  7;   
   public static int VT_FILE_API_FMT_MULAW_WAVE        =  8;   
   public static int VT_FILE_API_FMT_MULAW_AU          =  9;

   /*Output Formats of TextToBuffer*/
   public static int VT_BUFFER_API_FMT_S16PCM          = 0;
   public static int VT_BUFFER_API_FMT_ALAW            = 1;
   public static int VT_BUFFER_API_FMT_MULAW           = 2;
   public static int VT_BUFFER_API_FMT_DADPCM          = 3;
   
   // Return Status Value
   public static int VT_BUFFER_API_PROCESSING = 0;
   public static int VT_BUFFER_API_DONE          = 1;
   
   // Return Error Value
   public static int VT_BUFFER_API_ERROR_INVALID_FORMAT     = -1;
   public static int VT_BUFFER_API_ERROR_CREATE_THREAD      = -2;
   public static int VT_BUFFER_API_ERROR_NULL_TEXT          = -3;
   public static int VT_BUFFER_API_ERROR_EMPTY_TEXT         = -4;
   public static int VT_BUFFER_API_ERROR_NULL_BUFFER        = -5;
   public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED      = -6;
   public static int VT_BUFFER_API_ERROR_THREAD_BUSY        = -7;
   public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
   public static int VT_BUFFER_API_ERROR_UNKNOWN            = -9;
   
   /*************************************************/
   /*Return Values of GetTTSInfo*/

   public static int VT_INFO_SUCCESS                     = 0;
   public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
   public static int VT_INFO_ERROR_INVALID_REQUEST       = 2;
   public static int VT_INFO_ERROR_NULL_VALUE            = 3;
   public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE    = 4;
   public static int VT_INFO_ERROR_UNKNOWN               = 5; 

   // Tags for GetTTSInfo
   public static   int VT_BUILD_DATE                 = 0;
   public static   int VT_VERIFY_CODE                = 1;
   public static   int VT_MAX_CHANNEL                = 2;
   public static   int VT_DB_DIRECTORY               = 3;
   public static   int VT_LOAD_SUCCESS_CODE          = 4;
   public static   int VT_MAX_SPEAKER                = 5;
   public static   int VT_DEF_SPEAKER                = 6;
   public static   int VT_CODEPAGE                   = 7;   
   public static   int VT_DB_ACCESS_MODE             = 8;
   public static   int VT_FIXED_POINT_SUPPORT        = 9;
   public static   int VT_SAMPLING_FREQUENCY         = 10;
   public static   int VT_MAX_PITCH_RATE             = 11;
   public static   int VT_DEF_PITCH_RATE             = 12;
   public static   int VT_MIN_PITCH_RATE             = 13; 
   public static   int VT_MAX_SPEED_RATE             = 14;
   public static   int VT_DEF_SPEED_RATE             = 15;
   public static   int VT_MIN_SPEED_RATE             = 16;
   public static   int VT_MAX_VOLUME                 = 17;
   public static   int VT_DEF_VOLUME                 = 18;
   public static   int VT_MIN_VOLUME                 = 19;
   public static   int VT_MAX_SENT_PAUSE             = 20;
   public static   int VT_DEF_SENT_PAUSE             = 21;
   public static   int VT_MIN_SENT_PAUSE             = 22;
   public static   int VT_DB_BUILD_DATE              = 23;
   public static   int VT_MAX_COMMA_PAUSE            = 24;
   public static   int VT_DEF_COMMA_PAUSE            = 25;
   public static   int VT_MIN_COMMA_PAUSE            = 26;
   public static   int VT_MAX_SYMBOL_OPEN_PAUSE      = 27;
   public static   int VT_DEF_SYMBOL_OPEN_PAUSE      = 28;
   public static   int VT_MIN_SYMBOL_OPEN_PAUSE      = 29;
   public static   int VT_MAX_SYMBOL_CLOSE_PAUSE     = 30;
   public static   int VT_DEF_SYMBOL_CLOSE_PAUSE     = 31;
   public static   int VT_MIN_SYMBOL_CLOSE_PAUSE     = 32;
   
   /*************************************************/
   /*Return Values of CheckLicense*/
   public static int VT_CHECKLICENSE_SUCCESS              =  0;
   public static int VT_CHECKLICENSE_ERROR_NOTEXIST       = -1;
   public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT  = -2;
   public static int VT_CHECKLICENSE_ERROR_EXPIREDATE     = -3;
   public static int VT_CHECKLICENSE_ERROR_HOSTID         = -4;
   public static int VT_CHECKLICENSE_ERROR_OS             = -5;
   
   public static int VT_CHECKLICENSE_ERROR_LANG           = -6;
   public static int VT_CHECKLICENSE_ERROR_SPEAKER        = -7;
   public static int VT_CHECKLICENSE_ERROR_VERSION        = -8;
   public static int VT_CHECKLICENSE_ERROR_DBACCESS       = -9;
   public static int VT_CHECKLICENSE_ERROR_SAMPLING       = -10;
   public static int VT_CHECKLICENSE_ERROR_DBSIZE         = -11;

   
   /****************************************************************/
   /*********************  Sujin Interface List  *******************/
   /****************************************************************/
   public static native int LOADTTS(java.lang.String dbDir, byte[] key);
   public static native int LOADTTSEXT(java.lang.String dbDir, byte[] key);
   public static native int LOADUserDict(int index, java.lang.String path);
   public static native int UNLOADUserDict(int index);
   
   public static native int CheckLicense(byte[] lisenceKey);
   public static native int GetDBSize();
   public static native java.lang.String GetTTSInfo(int tag);
   public static native java.lang.String GetVersion();
   
   /**
    * These setters return void, so a rejected value is not reported back to Java.
    */
   public static native void SetEmphasisFactor(int space);
   public static native void SetParenthesisCharNumber(int CharNumber);
   public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int pause);
   public static native void SetCommaPause(int shortPause);

   /**
    * Takes the text twice, as a String and as a byte array; the EXT wrappers below fill the array
    * by encoding the same String.
    */
   public static native byte[] TextToBuffer(int voiceName, java.lang.String formatText,int videoForm,int updownsample, int soundVolume,int comma,int excl_ques,int parnthsesis,int nFormatOpt, byte[] ansiText);            
   public static native int TextToBufferRTN();
   public static native byte[] TextToBufferHighlight(int voiceName, java.lang.String formatText,int videoForm,int updownsample, int soundVolume,int comma,int excl_ques,int parnthsesis,int nFormatOpt, byte[] ansiText);            
   public static native int TextToBufferHighlightRTN();
   public static native int TextToFile(int voiceName, java.lang.String formatText ,java.lang.String savePath, int videoForm,int updownsample, int soundVolume,int comma,int excl_ques,int parnthsesis, byte[] ansiText);
   
   public static native void UNLOADTTS();
   
   
   /****************************************************************/
   /*************  Sujin Interface List End ****************/
   /****************************************************************/
   
   /** Encodes the text as MS949; null if encoding fails. */
   public static byte[] textConvert(java.lang.String input){
       byte[] k = null;
      try{
          // A null input throws NullPointerException here, which the catch also swallows, so null
          // text gives a null array too. For example, "abc" gives 3 bytes and each Hangul syllable
          // gives 2 bytes in MS949.
          k = input.getBytes("MS949");
      } catch (Exception e){
          // The trace goes to standard error and execution continues, so the caller sees only the
          // null return.
          e.printStackTrace();
      }
      return k;
   }
   
   
   /**
    * The String goes to the native call unchanged and, encoded, as ansiText. For example,
    * TextToBufferEXT(v, "abc", ..., 5) calls TextToBuffer(v, "abc", ..., -1, {0x61, 0x62, 0x63}).
    * If encoding fails, ansiText is passed as null.
    */
   public static byte[] TextToBufferEXT(int voiceName, java.lang.String formatText,int videoForm,int updownsample, int soundVolume,int comma,int excl_ques,int parnthsesis,int nFormatOpt){
       /** nFormatOpt is ignored; -1 is passed to the native call */
       return TextToBuffer(voiceName, formatText,videoForm,updownsample,soundVolume,comma,excl_ques,parnthsesis,-1, textConvert(formatText) );
   }
   
   /**
    * Builds the same arguments as TextToBufferEXT but calls the highlight variant, and returns its
    * array unchanged.
    */
   public static byte[] TextToBufferHighlightEXT(int voiceName, java.lang.String formatText,int videoForm,int updownsample, int soundVolume,int comma,int excl_ques,int parnthsesis,int nFormatOpt){
       /** nFormatOpt is ignored; -1 is passed to the native call */
       return TextToBufferHighlight(voiceName, formatText,videoForm,updownsample,soundVolume,comma,excl_ques,parnthsesis,-1, textConvert(formatText) );
   }

   /**
    * Forwards savePath and the other settings, encodes formatText to MS949 for ansiText, and
    * returns the native int unchanged.
    */
   public static int TextToFileEXT(int voiceName, java.lang.String formatText, java.lang.String savePath ,int videoForm,int updownsample, int soundVolume,int comma,int excl_ques,int parnthsesis ){
       return TextToFile(voiceName, formatText, savePath,videoForm,updownsample,soundVolume,comma,excl_ques,-1, textConvert(formatText) );
   }
   
   /**
    * Starts as null and nothing in this class assigns it; being static, it is one value shared by
    * all callers in the JVM.
    */
   static public java.lang.String highlightMessage;
   
}
