package kr.co.evvitia;

/**
 * Static-only JNI binding: every method and field is static. The first call to a static method, or
 * the first read or write of a static field, runs the static block, which loads the native
 * library.
 */
public class TAKERU {
    public static native int LOADTTS(String path, byte[] array);
    
    public static native int LOADTTSEXT(String path, byte[] array);
    
    public static native int CheckLicense(byte[] array);
    
    public static native void UNLOADTTS();
    
    public static native int LOADUserDict(int userDictIndex, String path);
    
    public static native int UNLOADUserDict(int userDictIndex);
    
    public static native byte[] TextToBuffer(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int outFormat, byte[] textBytes);
    
    public static native byte[] TextToBufferHighlight(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int outFormat, byte[] textBytes);
    
    public static native int TextToFile(int speaker, String text, String outputFileName, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, byte[] textBytes);
    
    public static native int TextToBufferRTN();
    
    public static native int TextToBufferHighlightRTN();
    
    public static native int GetDBSize();
    
    public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int pause);
    
    public static native void SetEmphasisFactor(int factor);
    
    public static native void SetCommaPause(int pause);
    
    public static native void SetParenthesisCharNumber(int number);
    
    public static native String GetTTSInfo(int code);
    
    public static native String GetVersion();
    
    /**
     * Encodes the text as MS932, the Windows Japanese code page. Characters that MS932 cannot
     * represent become the charset's replacement byte and do not throw. A null string, or a
     * runtime without MS932, ends in the catch and returns null.
     */
    public static byte[] textConvert(String s) {
        byte[] sBytes = null;
        try {
            sBytes = s.getBytes("MS932");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sBytes;
    }
    
    /**
     * The native call receives the same text twice: as the Java string and as MS932 bytes. The
     * byte array is null whenever textConvert failed, and it is passed on unchecked.
     */
    public static byte[] TextToBufferEXT(int speaker, String s, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int outFormat) {
        byte[] sBytes = textConvert(s);
        return TextToBuffer(speaker, s, pitch, speed, volume, sentPause, commaPause, symbolPause, -1, sBytes);
    }
    
    /**
     * Same conversion as TextToBufferEXT, routed to the highlight variant of the native call.
     */
    public static byte[] TextToBufferHighlightEXT(int speaker, String s, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int outFormat) {
        byte[] sBytes = textConvert(s);
        return TextToBufferHighlight(speaker, s, pitch, speed, volume, sentPause, commaPause, symbolPause, -1, sBytes);
    }
    
    /**
     * The text is converted exactly as in TextToBufferEXT, and the output path is passed through
     * as given.
     */
    public static int TextToFileEXT(int speaker, String s, String outputFileName, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause) {
        byte[] sBytes = textConvert(s);
        return TextToFile(speaker, s, outputFileName, pitch, speed, volume, sentPause, commaPause, -1, sBytes);
    }
    
    public static String highlightMessage;
    
      /**
       * None of these fields is final, so none is a compile-time constant. They cannot be used as
       * switch case labels. Each holds its value only after the static block has run, and any code
       * can reassign it.
       */
      public static int VT_TEXT_FMT_PLAIN_TEXT; 
      public static int VT_TEXT_FMT_JEITA;        

     
      /**
       * LOADTTS codes: 0 means success, and every failure is a positive value from 1 to 11. A
       * result is successful only when it equals VT_LOADTTS_SUCCESS, not when it is non-negative.
       */
      public static int VT_LOADTTS_SUCCESS;                /**< DB모듈이 성공적으로 로딩되었습니다. */
      public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH;       /**< DB경로에 DB가 일치하지 않습니다. */
      public static int VT_LOADTTS_ERROR_TTS_STRUCTURE;        /**< tts_structure가 DB경로에 없습니다. */
      public static int VT_LOADTTS_ERROR_TAGGER;           /**< tagger이 DB경로에 없습니다. */
      public static int VT_LOADTTS_ERROR_BREAK_INDEX;        /**< break_index이 DB경로에 없습니다. */
      public static int VT_LOADTTS_ERROR_TPP_DICT;         /**< tpp_dict이 DB경로에 없습니다. */
      public static int VT_LOADTTS_ERROR_TABLE;            /**< table이 DB경로에 없습니다. */
      public static int VT_LOADTTS_ERROR_UNIT_INDEX;        /**< unit_index.xtd이 DB경로에 없습니다. */
      public static int VT_LOADTTS_ERROR_PROSODY_DB;         /**< prosody.lcd이 DB경로에 없습니다. */
      public static int VT_LOADTTS_ERROR_PCM_DB;            /**< PCM Unit DB가 DB경로에 없습니다. */
      public static int VT_LOADTTS_ERROR_PM_DB;            /**< PM Unit DB가 DB경로에 없습니다. */
      public static int VT_LOADTTS_ERROR_UNKNOWN;           /**< DB모듈을 로딩하다가 Unknown 에러가 발생했습니다. */

     
      /**
       * User-dictionary loading uses the opposite convention from LOADTTS. Success is 1, failures
       * are negative, and 0 is not assigned.
       */
      public static int VT_LOAD_USERDICT_SUCCESS;               /**< 사용자 사전을 성공적으로 로딩했습니다.             */
      public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX;   /**< 올바르지 않은 index 번호가 사용되었습니다. */
      public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY;      /**< 동일한 index번호가 이미 사용되었습니다.             */
      public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL;       /**< 사전 map, install과정에서 문제가 발생했습니다.          */
      public static int VT_LOAD_USERDICT_ERROR_UNKNOWN;         /**< LOAD_USERDICT 수행 중 Unknown 에러가 발생했습니다.             */

     
     /**
      * The unload codes reuse the numbers of the load codes with different meanings. For example,
      * -2 means an invalid index here but a busy index when loading.
      */
     public static int VT_UNLOAD_USERDICT_SUCCESS;           /**< 사용자 사전을 성공적으로 언로딩햇습니다.                           */
     public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX;      /**< GLOBAl 사전 메모리가 할당되어 있지 않습니다.                  */
     public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX;   /**< 올바르지 않은 index 번호가 사용되었습니다. */
     public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN;         /**< UNLOAD_USERDICT 수행 중 Unknown 에러가 발생했습니다.            */

     
     /**
      * File API: success is 1, failures run from -1 to -7, and 0 is not assigned.
      */
     public static int VT_FILE_API_SUCCESS;               /**< TextToFile 함수가 정상적으로 종료되었습니다.                  */
     public static int VT_FILE_API_ERROR_INVALID_FORMAT;  /**< 출력파일의 포맷(nOutputFmt) 값이 올바르지 않습니다.            */
     public static int VT_FILE_API_ERROR_CREATE_THREAD;   /**< TTS 기능을 수행하기 위한 thread 생성에 실패했습니다.             */
     public static int VT_FILE_API_ERROR_NULL_TEXT;       /**< 입력 텍스트의 주소(pwzText) 값이 널(NULL) 입니다.            */
     public static int VT_FILE_API_ERROR_EMPTY_TEXT;      /**< 입력 텍스트의 길이(nTextLen)가 0 입니다.                   */
     public static int VT_FILE_API_ERROR_DB_NOT_LOADED;   /**< DB 모듈이 정상적으로 메모리에 로딩되지 않았습니다.             */
     public static int VT_FILE_API_ERROR_OUT_FILE_OPEN;   /**< pszWaveFile의 파일 이름을 열 수 없습니다.             */
     public static int VT_FILE_API_ERROR_UNKNOWN;         /**< TextToFile 함수 수행 중 Unknown 에러가 발생했습니다.    */

     
     /**
      * File formats are numbered 0 to 9, and 6 is not assigned. Values 0 to 3 match the
      * VT_BUFFER_API_FMT_* values one-for-one.
      */
     public static int VT_FILE_API_FMT_S16PCM;      /**< 출력 오디오 버퍼의 표본화 포맷이 16bit Signed PCM 포맷입니다.     */
     public static int VT_FILE_API_FMT_ALAW;        /**< 출력 오디오 버퍼의 표본화 포맷이 8bit A-law 포맷입니다.          */
     public static int VT_FILE_API_FMT_MULAW;       /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Mu-law 포맷입니다.         */
     public static int VT_FILE_API_FMT_DADPCM;      /**< 출력 오디오 버퍼의 표본화 포맷이 4bit 2중 차분값의 ADPCM 포맷입니다.   */
     public static int VT_FILE_API_FMT_S16PCM_WAVE; /**< 출력 오디오 버퍼의 표본화 포맷이 16bit Signed PCM Microsoft WAV 포맷입니다.   */
     public static int VT_FILE_API_FMT_U08PCM_WAVE; /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Unsigned PCM Microsoft WAV 포맷입니다. */
     public static int VT_FILE_API_FMT_ALAW_WAVE;   /**< 출력 오디오 버퍼의 표본화 포맷이 8bit A-law Microsoft WAV 포맷입니다.        */
     public static int VT_FILE_API_FMT_MULAW_WAVE;  /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Mu-law Microsoft WAV 포맷입니다.       */
     public static int VT_FILE_API_FMT_MULAW_AU;    /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Mu-law SUN AU 포맷입니다.             */

     
      /**
       * The buffer API has only the four raw formats, 0 to 3. The container formats, 4 and above,
       * exist only among the file formats.
       */
      public static int VT_BUFFER_API_FMT_S16PCM;        /**< 출력 오디오 버퍼의 표본화 포맷이 16bit Signed PCM 포맷입니다.    */
      public static int VT_BUFFER_API_FMT_ALAW;          /**< 출력 오디오 버퍼의 표본화 포맷이 8bit A-law 포맷입니다.         */
      public static int VT_BUFFER_API_FMT_MULAW;         /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Mu-law 포맷입니다.        */
      public static int VT_BUFFER_API_FMT_DADPCM;        /**< 출력 오디오 버퍼의 표본화 포맷이 4bit 2중 차분값의 ADPCM 포맷입니다.  */

     
      /**
       * Buffer API status: 0 means work is still in progress and is neither success nor failure, 1
       * means finished, and any negative value is an error. A check for "not negative" treats both
       * 0 and 1 as good.
       */
      public static int VT_BUFFER_API_PROCESSING;                /**< TTS 기능이 정상적으로 진행되고 있는 상태입니다.                   */
      public static int VT_BUFFER_API_DONE;                      /**< TextToBuffer/Highlight가 정상적으로 종료되었습니다.          */
      public static int VT_BUFFER_API_ERROR_INVALID_FORMAT;      /**< 출력파일의 포맷(nOutputFmt) 값이 올바르지 않습니다.              */
      public static int VT_BUFFER_API_ERROR_CREATE_THREAD;       /**< TTS 기능을 수행하기 위한 thread 생성에 실패했습니다.              */
      public static int VT_BUFFER_API_ERROR_NULL_TEXT;           /**< 입력 텍스트의 주소(pwzText) 값이 널(NULL)입니다.                 */
      public static int VT_BUFFER_API_ERROR_EMPTY_TEXT;          /**< 입력 텍스트의 길이(nTextLen)이 0입니다.                         */
      public static int VT_BUFFER_API_ERROR_NULL_BUFFER;         /**< 출력 오디오 파형버퍼의 포인터(pByteBuf값)이 널(NULL)입니다.       */
      public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED;       /**< DB 모듈이 정상적으로 메모리에 로딩되지 않았습니다.              */
      public static int VT_BUFFER_API_ERROR_THREAD_BUSY;         /**< thread가 정상적으로 종료 되지 않은 상태에서 다시 호출되었습니다.  */
      public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION;  /**< TextToBuffer 함수 수행 중 비정상 종료되었습니다.                 */
      public static int VT_BUFFER_API_ERROR_UNKNOWN;             /**< TextToBuffer 함수 수행 중 Unknown 에러가 발생했습니다.        */

      
      /**
       * Info codes: 0 means success, and errors are positive values from 1 to 5.
       */
      public static int VT_INFO_SUCCESS;
      public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST;
      public static int VT_INFO_ERROR_INVALID_REQUEST;
      public static int VT_INFO_ERROR_NULL_VALUE;
      public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE;
      public static int VT_INFO_ERROR_UNKNOWN;

      /**
       * These are contiguous indices from 0 to 32, in declaration order. Adding or reordering one
       * shifts the numbers the native side receives for every entry after it.
       */
      public static int VT_BUILD_DATE;
      public static int VT_VERIFY_CODE;
      public static int VT_MAX_CHANNEL;
      public static int VT_DB_DIRECTORY;
      public static int VT_LOAD_SUCCESS_CODE; 
      public static int VT_MAX_SPEAKER;
      public static int VT_DEF_SPEAKER;
      public static int VT_CODEPAGE;
      public static int VT_DB_ACCESS_MODE;
      public static int VT_FIXED_POINT_SUPPORT;
      public static int VT_SAMPLING_FREQUENCY;
      public static int VT_MAX_PITCH_RATE;
      public static int VT_DEF_PITCH_RATE;
      public static int VT_MIN_PITCH_RATE;
      public static int VT_MAX_SPEED_RATE;
      public static int VT_DEF_SPEED_RATE;
      public static int VT_MIN_SPEED_RATE;
      public static int VT_MAX_VOLUME;
      public static int VT_DEF_VOLUME;
      public static int VT_MIN_VOLUME;
      public static int VT_MAX_SENT_PAUSE;
      public static int VT_DEF_SENT_PAUSE;
      public static int VT_MIN_SENT_PAUSE;
      public static int VT_DB_BUILD_DATE; 
      public static int VT_MAX_COMMA_PAUSE;
      public static int VT_DEF_COMMA_PAUSE;
      public static int VT_MIN_COMMA_PAUSE;
      public static int VT_MAX_SYMBOL_OPEN_PAUSE;
      public static int VT_DEF_SYMBOL_OPEN_PAUSE;
      public static int VT_MIN_SYMBOL_OPEN_PAUSE;
      public static int VT_MAX_SYMBOL_CLOSE_PAUSE;
      public static int VT_DEF_SYMBOL_CLOSE_PAUSE;
      public static int VT_MIN_SYMBOL_CLOSE_PAUSE;
      
      /**
       * License check: 0 means success, and errors run from -1 to -11. This is the reverse sign of
       * the LOADTTS and info error codes.
       */
      public static int VT_CHECKLICENSE_SUCCESS;
      public static int VT_CHECKLICENSE_ERROR_NOTEXIST;
      public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT;
      public static int VT_CHECKLICENSE_ERROR_EXPIREDATE;
      public static int VT_CHECKLICENSE_ERROR_HOSTID;
      public static int VT_CHECKLICENSE_ERROR_OS;
      public static int VT_CHECKLICENSE_ERROR_LANG;
      public static int VT_CHECKLICENSE_ERROR_SPEAKER;
      public static int VT_CHECKLICENSE_ERROR_VERSION;
      public static int VT_CHECKLICENSE_ERROR_DBACCESS;
      public static int VT_CHECKLICENSE_ERROR_SAMPLING;
      public static int VT_CHECKLICENSE_ERROR_DBSIZE;
    
    static {
        // The library must load before any native method is called. If it cannot be found, this
        // throws UnsatisfiedLinkError, class initialization fails, and every later use of the
        // class throws NoClassDefFoundError. None of the field assignments below then take effect.
        System.loadLibrary("vt_takeru_h16_8");

        VT_TEXT_FMT_PLAIN_TEXT = 0;
        VT_TEXT_FMT_JEITA = 4;
        
        // The values assigned here must stay identical to the ones the native library returns or
        // expects. Nothing in Java checks that they agree.
        VT_LOADTTS_SUCCESS = 0;                /**< DB모듈이 성공적으로 로딩되었습니다. */
        VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;       /**< DB경로에 DB가 일치하지 않습니다. */
        VT_LOADTTS_ERROR_TTS_STRUCTURE = 2;        /**< tts_structure가 DB경로에 없습니다. */
        VT_LOADTTS_ERROR_TAGGER = 3;           /**< tagger이 DB경로에 없습니다. */
        VT_LOADTTS_ERROR_BREAK_INDEX = 4;        /**< break_index이 DB경로에 없습니다. */
        VT_LOADTTS_ERROR_TPP_DICT = 5;         /**< tpp_dict이 DB경로에 없습니다. */
        VT_LOADTTS_ERROR_TABLE = 6;            /**< table이 DB경로에 없습니다. */
        VT_LOADTTS_ERROR_UNIT_INDEX = 7;        /**< unit_index.xtd이 DB경로에 없습니다. */
        VT_LOADTTS_ERROR_PROSODY_DB =8;         /**< prosody.lcd이 DB경로에 없습니다. */
        VT_LOADTTS_ERROR_PCM_DB =9;            /**< PCM Unit DB가 DB경로에 없습니다. */
        VT_LOADTTS_ERROR_PM_DB =10;            /**< PM Unit DB가 DB경로에 없습니다. */
        VT_LOADTTS_ERROR_UNKNOWN =11;           /**< DB모듈을 로딩하다가 Unknown 에러가 발생했습니다. */

        VT_LOAD_USERDICT_SUCCESS=1;               /**< 사용자 사전을 성공적으로 로딩했습니다.             */
        VT_LOAD_USERDICT_ERROR_INVALID_INDEX=-1;   /**< 올바르지 않은 index 번호가 사용되었습니다. */
        VT_LOAD_USERDICT_ERROR_INDEX_BUSY=-2;      /**< 동일한 index번호가 이미 사용되었습니다.             */
        VT_LOAD_USERDICT_ERROR_LOAD_FAIL=-3;       /**< 사전 map, install과정에서 문제가 발생했습니다.          */
        VT_LOAD_USERDICT_ERROR_UNKNOWN=-4;         /**< LOAD_USERDICT 수행 중 Unknown 에러가 발생했습니다.             */

        VT_UNLOAD_USERDICT_SUCCESS=1;            /**< 사용자 사전을 성공적으로 언로딩햇습니다.                           */
        VT_UNLOAD_USERDICT_ERROR_NULL_INDEX=-1;       /**< GLOBAl 사전 메모리가 할당되어 있지 않습니다.                  */
        VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX=-2;    /**< 올바르지 않은 index 번호가 사용되었습니다. */
        VT_UNLOAD_USERDICT_ERROR_UNKNOWN=-3;          /**< UNLOAD_USERDICT 수행 중 Unknown 에러가 발생했습니다.            */     

        VT_FILE_API_SUCCESS=1;               /**< TextToFile 함수가 정상적으로 종료되었습니다.                  */
        VT_FILE_API_ERROR_INVALID_FORMAT=-1;  /**< 출력파일의 포맷(nOutputFmt) 값이 올바르지 않습니다.            */
        VT_FILE_API_ERROR_CREATE_THREAD=-2;   /**< TTS 기능을 수행하기 위한 thread 생성에 실패했습니다.             */
        VT_FILE_API_ERROR_NULL_TEXT=-3;       /**< 입력 텍스트의 주소(pwzText) 값이 널(NULL) 입니다.            */
        VT_FILE_API_ERROR_EMPTY_TEXT=-4;      /**< 입력 텍스트의 길이(nTextLen)가 0 입니다.                   */
        VT_FILE_API_ERROR_DB_NOT_LOADED=-5;   /**< DB 모듈이 정상적으로 메모리에 로딩되지 않았습니다.             */
        VT_FILE_API_ERROR_OUT_FILE_OPEN=-6;   /**< pszWaveFile의 파일 이름을 열 수 없습니다.             */
        VT_FILE_API_ERROR_UNKNOWN=-7;         /**< TextToFile 함수 수행 중 Unknown 에러가 발생했습니다.    */    


        VT_FILE_API_FMT_S16PCM=0;      /**< 출력 오디오 버퍼의 표본화 포맷이 16bit Signed PCM 포맷입니다.     */
        VT_FILE_API_FMT_ALAW=1;        /**< 출력 오디오 버퍼의 표본화 포맷이 8bit A-law 포맷입니다.          */
        VT_FILE_API_FMT_MULAW=2;       /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Mu-law 포맷입니다.         */
        VT_FILE_API_FMT_DADPCM=3;      /**< 출력 오디오 버퍼의 표본화 포맷이 4bit 2중 차분값의 ADPCM 포맷입니다.   */
        VT_FILE_API_FMT_S16PCM_WAVE=4; /**< 출력 오디오 버퍼의 표본화 포맷이 16bit Signed PCM Microsoft WAV 포맷입니다.   */
        VT_FILE_API_FMT_U08PCM_WAVE=5; /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Unsigned PCM Microsoft WAV 포맷입니다. */
        VT_FILE_API_FMT_ALAW_WAVE=7;   /**< 출력 오디오 버퍼의 표본화 포맷이 8bit A-law Microsoft WAV 포맷입니다.        */
        VT_FILE_API_FMT_MULAW_WAVE=8;  /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Mu-law Microsoft WAV 포맷입니다.       */
        VT_FILE_API_FMT_MULAW_AU=9;    /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Mu-law SUN AU 포맷입니다.             */

        // Kept equal to VT_FILE_API_FMT_S16PCM through VT_FILE_API_FMT_DADPCM. The two sets are
        // assigned separately, so changing one does not change the other.
        VT_BUFFER_API_FMT_S16PCM=0;        /**< 출력 오디오 버퍼의 표본화 포맷이 16bit Signed PCM 포맷입니다.    */
        VT_BUFFER_API_FMT_ALAW=1;          /**< 출력 오디오 버퍼의 표본화 포맷이 8bit A-law 포맷입니다.         */
        VT_BUFFER_API_FMT_MULAW=2;         /**< 출력 오디오 버퍼의 표본화 포맷이 8bit Mu-law 포맷입니다.        */
        VT_BUFFER_API_FMT_DADPCM=3;        /**< 출력 오디오 버퍼의 표본화 포맷이 4bit 2중 차분값의 ADPCM 포맷입니다.  */

        // Same sign convention as the file API, except that 0 is a live status here rather than an
        // unassigned value.
        VT_BUFFER_API_PROCESSING=0;                /**< TTS 기능이 정상적으로 진행되고 있는 상태입니다.                   */
        VT_BUFFER_API_DONE=1;                      /**< TextToBuffer/Highlight가 정상적으로 종료되었습니다.          */
        VT_BUFFER_API_ERROR_INVALID_FORMAT=-1;      /**< 출력파일의 포맷(nOutputFmt) 값이 올바르지 않습니다.              */
        VT_BUFFER_API_ERROR_CREATE_THREAD=-2;       /**< TTS 기능을 수행하기 위한 thread 생성에 실패했습니다.              */
        VT_BUFFER_API_ERROR_NULL_TEXT=-3;           /**< 입력 텍스트의 주소(pwzText) 값이 널(NULL)입니다.                 */
        VT_BUFFER_API_ERROR_EMPTY_TEXT=-4;          /**< 입력 텍스트의 길이(nTextLen)이 0입니다.                         */
        VT_BUFFER_API_ERROR_NULL_BUFFER=-5;         /**< 출력 오디오 파형버퍼의 포인터(pByteBuf값)이 널(NULL)입니다.       */
        VT_BUFFER_API_ERROR_DB_NOT_LOADED=-6;       /**< DB 모듈이 정상적으로 메모리에 로딩되지 않았습니다.              */
        VT_BUFFER_API_ERROR_THREAD_BUSY=-7;         /**< thread가 정상적으로 종료 되지 않은 상태에서 다시 호출되었습니다.  */
        VT_BUFFER_API_ERROR_ABNORMAL_CONDITION=-8;  /**< TextToBuffer 함수 수행 중 비정상 종료되었습니다.                 */
        VT_BUFFER_API_ERROR_UNKNOWN=-9;             /**< TextToBuffer 함수 수행 중 Unknown 에러가 발생했습니다.        */   
      
        
        
        // Assigned in the same order as the fields are declared, so each name's value equals its
        // position in the list.
        VT_INFO_SUCCESS=0;
        VT_INFO_ERROR_NOT_SUPPORTED_REQUEST=1;
        VT_INFO_ERROR_INVALID_REQUEST=2;
        VT_INFO_ERROR_NULL_VALUE=3;
        VT_INFO_ERROR_SHORT_LENGTH_VALUE=4;
        VT_INFO_ERROR_UNKNOWN=5;
        
        VT_BUILD_DATE=0;
        VT_VERIFY_CODE=1;
        VT_MAX_CHANNEL=2;
        VT_DB_DIRECTORY=3;
        VT_LOAD_SUCCESS_CODE=4; 
        VT_MAX_SPEAKER=5;
        VT_DEF_SPEAKER=6;
        VT_CODEPAGE=7;
        VT_DB_ACCESS_MODE=8;
        VT_FIXED_POINT_SUPPORT=9;
        VT_SAMPLING_FREQUENCY=10;
        VT_MAX_PITCH_RATE=11;
        VT_DEF_PITCH_RATE=12;
        VT_MIN_PITCH_RATE=13;
        VT_MAX_SPEED_RATE=14;
        VT_DEF_SPEED_RATE=15;
        VT_MIN_SPEED_RATE=16;
        VT_MAX_VOLUME=17;
        VT_DEF_VOLUME=18;
        VT_MIN_VOLUME=19;
        VT_MAX_SENT_PAUSE=20;
        VT_DEF_SENT_PAUSE=21;
        VT_MIN_SENT_PAUSE=22;
        VT_DB_BUILD_DATE=23;
        VT_MAX_COMMA_PAUSE=24;
        VT_DEF_COMMA_PAUSE=25;
        VT_MIN_COMMA_PAUSE=26;
        VT_MAX_SYMBOL_OPEN_PAUSE=27;
        VT_DEF_SYMBOL_OPEN_PAUSE=28;
        VT_MIN_SYMBOL_OPEN_PAUSE=29;
        VT_MAX_SYMBOL_CLOSE_PAUSE=30;
        VT_DEF_SYMBOL_CLOSE_PAUSE=31;
        VT_MIN_SYMBOL_CLOSE_PAUSE=32;
        
        // All values are zero or negative. A positive result from CheckLicense matches none of
        // these names.
        VT_CHECKLICENSE_SUCCESS=0;
        VT_CHECKLICENSE_ERROR_NOTEXIST=-1;
        VT_CHECKLICENSE_ERROR_INVALIDFORMAT=-2;
        VT_CHECKLICENSE_ERROR_EXPIREDATE=-3;
        VT_CHECKLICENSE_ERROR_HOSTID=-4;
        VT_CHECKLICENSE_ERROR_OS=-5;
        VT_CHECKLICENSE_ERROR_LANG=-6;
        VT_CHECKLICENSE_ERROR_SPEAKER=-7;
        VT_CHECKLICENSE_ERROR_VERSION=-8;
        VT_CHECKLICENSE_ERROR_DBACCESS=-9;
        VT_CHECKLICENSE_ERROR_SAMPLING=-10;
        VT_CHECKLICENSE_ERROR_DBSIZE=-11;
    }
}
