/*
 * Exposes a native text-to-speech engine to Java through JNI: the static initializer loads the
 * shared library, and every synthesis, dictionary, license and info call is a static native
 * method. Integer constants name the result codes and options those methods use, so callers
 * compare results against them rather than raw numbers. The code comment on LOADTTS ties synthesis
 * to a successful load, so engine loading comes before the synthesis calls. Three Java wrappers
 * encode the text to MS949 bytes through textConvert and forward to the matching native method.
 * The Java class holds only static members.
 */
package kr.co.evvitia;

public class DAYOUNG {

   static {
      // Runs once when the class is first initialized, so the library is in place before any
      // native method below can be called. If the library cannot be found, the JVM throws
      // UnsatisfiedLinkError. That is an Error, so class initialization fails and the class cannot
      // be used.
      System.loadLibrary("vt_dayoung_h16_8");
   }
   public static int VT_TEXT_FMT_PLAIN_TEXT=0;
   public static int VT_TEXT_FMT_JEITA=4;

   /**
    * The load result codes treat 0 as success and positive values as distinct failures. The user
    * dictionary and file groups below treat 1 as success and negatives as failures, so a check
    * written for one group cannot be reused for another.
    */
   public static int VT_LOADTTS_SUCCESS = 0;
   public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;
   public static int VT_LOADTTS_ERROR_TTS_STRUCTURE =  2;
   public static int VT_LOADTTS_ERROR_TAGGER = 3;
   public static int VT_LOADTTS_ERROR_BREAK_INDEX = 4;
   public static int VT_LOADTTS_ERROR_TPP_DICT = 5;
   public static int VT_LOADTTS_ERROR_TABLE= 6;
   public static int VT_LOADTTS_ERROR_UNIT_INDEX  = 7;
   public static int VT_LOADTTS_ERROR_PROSODY_DB  = 8;
   public static int VT_LOADTTS_ERROR_PCM_DB  = 9;
   public static int VT_LOADTTS_ERROR_PM_DB  = 10;
   public static int VT_LOADTTS_ERROR_UNKNOWN = 11;

   /**
    * LOADUserDict returns these codes, as its comment confirms: 1 for success, negatives for
    * failure.
    */
   public static int VT_LOAD_USERDICT_SUCCESS =  1 ;
   public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX =  -1 ;
   public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY =  -2 ;
   public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL  =  -3 ;
   public static int VT_LOAD_USERDICT_ERROR_UNKNOWN   =  -4 ;

   /**
    * UNLOADUserDict returns these codes, as its comment confirms: 1 for success, negatives for
    * failure.
    */
   public static int VT_UNLOAD_USERDICT_SUCCESS = 1 ;
   public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1 ;
   public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2 ;
   public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN  = -3 ;

   /**
    * TextToFile reports 1 for success and negatives for failure, per its comment. These values
    * carry the same meanings.
    */
   public static int VT_FILE_API_SUCCESS = 1;
   public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;
   public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;
   public static int VT_FILE_API_ERROR_NULL_TEXT = -3;
   public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;
   public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
   public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
   public static int VT_FILE_API_ERROR_UNKNOWN = -7;
   public static int VT_FILE_API_FMT_S16PCM = 0;
   public static int VT_FILE_API_FMT_ALAW = 1;
   public static int VT_FILE_API_FMT_MULAW = 2;
   public static int VT_FILE_API_FMT_DADPCM = 3;
   public static int VT_FILE_API_FMT_S16PCM_WAVE = 4;
   public static int VT_FILE_API_FMT_U08PCM_WAVE = 5;
   public static int VT_FILE_API_FMT_ALAW_WAVE = 7;
   public static int VT_FILE_API_FMT_MULAW_WAVE = 8;
   public static int VT_FILE_API_FMT_MULAW_AU = 9;

   public static int VT_BUFFER_API_FMT_S16PCM =0;
   public static int VT_BUFFER_API_FMT_ALAW =1;
   public static int VT_BUFFER_API_FMT_MULAW =2;
   public static int VT_BUFFER_API_FMT_DADPCM =3;

   /**
    * Buffer status and error codes share one number line. Zero and one are non-error states and
    * negatives are errors, so a single sign test separates failures.
    */
   public static int VT_BUFFER_API_PROCESSING =0;
   public static int VT_BUFFER_API_DONE =1;

   public static int VT_BUFFER_API_ERROR_INVALID_FORMAT =-1;
   public static int VT_BUFFER_API_ERROR_CREATE_THREAD =-2;
   public static int VT_BUFFER_API_ERROR_NULL_TEXT =-3;
   public static int VT_BUFFER_API_ERROR_EMPTY_TEXT =-4;
   public static int VT_BUFFER_API_ERROR_NULL_BUFFER =-5;
   public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED =-6;
   public static int VT_BUFFER_API_ERROR_THREAD_BUSY =-7;
   public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION=-8;
   public static int VT_BUFFER_API_ERROR_UNKNOWN =-9;


   public static int VT_INFO_SUCCESS = 0;
   public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
   public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
   public static int VT_INFO_ERROR_NULL_VALUE = 3;
   public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
   public static int VT_INFO_ERROR_UNKNOWN = 5;

   /**
    * Request numbers run consecutively from 0 to 32 with no gaps. Each is a plain int, and
    * GetTTSInfo also takes an int.
    */
   public static int VT_BUILD_DATE=0 ;
   public static int VT_VERIFY_CODE=1 ;
   public static int VT_MAX_CHANNEL=2;
   public static int VT_DB_DIRECTORY=3 ;
   public static int VT_LOAD_SUCCESS_CODE=4 ;
   public static int VT_MAX_SPEAKER=5;
   public static int VT_DEF_SPEAKER=6 ;
   public static int VT_CODEPAGE=7;
   public static int VT_DB_ACCESS_MODE=8 ;
   public static int VT_FIXED_POINT_SUPPORT=9 ;
   public static int VT_SAMPLING_FREQUENCY=10;
   public static int VT_MAX_PITCH_RATE=11;
   public static int VT_DEF_PITCH_RATE=12;
   public static int VT_MIN_PITCH_RATE=13;
   public static int VT_MAX_SPEED_RATE=14;
   public static int VT_DEF_SPEED_RATE=15;
   public static int VT_MIN_SPEED_RATE=16;
   public static int VT_MAX_VOLUME=17;
   public static int VT_DEF_VOLUME=18;
   public static int VT_MIN_VOLUME=19;
   public static int VT_MAX_SENT_PAUSE=20;
   public static int VT_DEF_SENT_PAUSE=21;
   public static int VT_MIN_SENT_PAUSE=22;
   public static int VT_DB_BUILD_DATE=23;
   public static int VT_MAX_COMMA_PAUSE=24;
   public static int VT_DEF_COMMA_PAUSE=25;
   public static int VT_MIN_COMMA_PAUSE=26;
   public static int VT_MAX_SYMBOL_OPEN_PAUSE=27;
   public static int VT_DEF_SYMBOL_OPEN_PAUSE=28;
   public static int VT_MIN_SYMBOL_OPEN_PAUSE=29;
   public static int VT_MAX_SYMBOL_CLOSE_PAUSE=30;
   public static int VT_DEF_SYMBOL_CLOSE_PAUSE=31;
   public static int VT_MIN_SYMBOL_CLOSE_PAUSE=32;

   /**
    * License result codes use 0 for success and negatives from -1 to -11 for distinct failures.
    */
   public static int VT_CHECKLICENSE_SUCCESS=0;
   public static int VT_CHECKLICENSE_ERROR_NOTEXIST=-1;
   public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT=-2;
   public static int VT_CHECKLICENSE_ERROR_EXPIREDATE=-3;
   public static int VT_CHECKLICENSE_ERROR_HOSTID=-4;
   public static int VT_CHECKLICENSE_ERROR_OS=-5;
   public static int VT_CHECKLICENSE_ERROR_LANG=-6;
   public static int VT_CHECKLICENSE_ERROR_SPEAKER=-7;
   public static int VT_CHECKLICENSE_ERROR_VERSION=-8;
   public static int VT_CHECKLICENSE_ERROR_DBACCESS=-9;
   public static int VT_CHECKLICENSE_ERROR_SAMPLING=-10;
   public static int VT_CHECKLICENSE_ERROR_DBSIZE=-11;

   // return : 0 - 초기화 성공 음성합성 가능
   //        : 0이 아닌 값 - 초기화 실패
   public native static int LOADTTS(String str,byte[] cfgPath);
   
   public native static int LOADTTSEXT(String str, byte[] charInfo);

   public native static void UNLOADTTS();

   public native static int TextToBufferRTN();

   public native static int TextToBufferHighlightRTN();

   // 합성된 WAVE 를 메모리 형태로 얻습니다.
   public native static byte[] TextToBuffer( int SpeakerNumber,
         String str,
         int PitchLevel,
         int VelocityLevel,
         int VolumeLevel,
         int SentPauseTime,
         int CommaPauseTime,
         int SymbolOpenTime,
         int PreOption,
         byte[] user_dics
         );

   // 합성된 WAVE 를 메모리 형태로 얻습니다.
   public native static byte[] TextToBufferHighlight( int SpeakerNumber,
         String str,
         int PitchLevel,
         int VelocityLevel,
         int VolumeLevel,
         int SentPauseTime,
         int CommaPauseTime,
         int SymbolOpenTime,
         int PreOption,
         byte[] user_dics
         );

   // 합성된 WAVE 를 입력된 파일이름으로 저장후 성공여부를 넘겨줍니다.
   // output      :  1 - 음성 합성 성공
   //            :  음수 - 음성 합성 실패
   //
   public native static int TextToFile( int SpeakerNumber,
         String str,
         String fileName,
         int PitchLevel,
         int VelocityLevel,
         int VolumeLevel,
         int SentPauseTime,
         int CommaPauseTime,
         int PreOption,
         byte[] user_dics
         );

   public native static int CheckLicense(byte[] key);


   public native static String GetVersion();

   // return : 1 - 성공, 음수 - 실패
   public native static int LOADUserDict(int customer_no, String pathUserDict);

   // return : 1 - 성공, 음수 - 실패
   public native static int UNLOADUserDict(int customer_no);

   /**
    * Forwards every caller argument except PreOption unchanged to TextToBuffer. The last argument
    * is the MS949 encoding of the same text, so the native side receives the text both as a Java
    * String and as bytes. If encoding fails, that byte argument is null.
    */
   public static byte[] TextToBufferEXT(int SpeakerNumber,String str,int PitchLevel,int VelocityLevel,int VolumeLevel,int SentPauseTime ,int CommaPauseTime ,int SymbolOpenTime ,int PreOption){
      return TextToBuffer(SpeakerNumber, str, PitchLevel, VelocityLevel, VolumeLevel, SentPauseTime, CommaPauseTime, SymbolOpenTime, -1, textConvert(str));
   }
   /**
    * Follows the same forwarding pattern as TextToBufferEXT, but calls the highlight variant of
    * the native buffer synthesis.
    */
   public static byte[] TextToBufferHighlightEXT(int SpeakerNumber,String str,int PitchLevel,int VelocityLevel,int VolumeLevel,int SentPauseTime ,int CommaPauseTime ,int SymbolOpenTime ,int PreOption){
      return TextToBufferHighlight(SpeakerNumber, str, PitchLevel, VelocityLevel, VolumeLevel, SentPauseTime, CommaPauseTime, SymbolOpenTime, -1, textConvert(str));
   }
   /**
    * Passes outputPath as the file name and the MS949 bytes of str as the last argument.
    * TextToFile takes no symbol pause argument, so SymbolOpenTime is not forwarded.
    */
   public static int TextToFileEXT(int SpeakerNumber,String str,String outputPath,int PitchLevel,int VelocityLevel,int VolumeLevel,int SentPauseTime ,int CommaPauseTime ,int SymbolOpenTime){
      return TextToFile(SpeakerNumber, str, outputPath, PitchLevel, VelocityLevel, VolumeLevel, SentPauseTime, CommaPauseTime, -1, textConvert(str));
   }
   /**
    * Returns the MS949 bytes of str, or null if encoding throws. Passing a null str throws
    * NullPointerException, which the catch also handles, so the result is null and a stack trace
    * is printed rather than an exception reaching the caller.
    */
   public static byte[] textConvert(String str){
      byte[] buffer = null;
      try{
         // MS949 is a Korean multibyte charset, so each Hangul syllable becomes two bytes. For
         // example, a two-syllable Korean word yields a 4-byte array.
         buffer = str.getBytes("MS949");
      }catch(Exception e){
         e.printStackTrace();
      }
      return buffer;
   }

   /**
    * Returns a String for an int request type. The return type does not let numeric settings come
    * back as ints, so callers parse the text when they need numbers.
    */
   public native static String GetTTSInfo(int requestType);

   public native static int GetDBSize();

   public native static void SetEmphasisFactor(int factor) ;

   public native static void SetParenthesisCharNumber(int number);

   public native static void SetCommaPause(int pause) ;

   /**
    * Sets pitch, velocity and volume together in one native call, along with aCharNum.
    */
   public native static void SetPitchSpeedVolumePause(int aPitchLevel, int aVelocityLevel, int aVolumeLevel, int aCharNum);
   public static String highlightMessage;
}
