/*
 * Wraps a native text-to-speech library, which is loaded once when the class is first initialized,
 * and exposes its entry points as static methods. The static ints mirror the status, audio-format
 * and info-request codes that the native calls take or return. Native methods load and unload
 * voice data and user dictionaries, check a license, query module info, set global prosody values,
 * and synthesize text to a byte array or a file. The EXT wrappers fix the user dictionary index at
 * -1 and pass the text a second time as cp936 bytes built by textConvert.
 */
package kr.co.evvitia;

public class YAFANG {

    static {
        // System.loadLibrary maps the base name to the platform file name, such as a lib-prefixed
        // .so on Linux or a .dll on Windows. If the file cannot be found or linked, an
        // UnsatisfiedLinkError escapes the initializer, and every later use of the class fails
        // with NoClassDefFoundError.
        System.loadLibrary("vt_yafang_h16_8");
    }

    /**
     * No Java method in this class reads or writes it, so from the Java side it stays null.
     */
    public static String highlightMessage;

    //Text Format
    public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
    public static int VT_TEXT_FMT_JEITA      = 4;
    //LoadTTS
    public static int VT_LOADTTS_SUCCESS                =0;
    public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH  =1;
    public static int VT_LOADTTS_ERROR_TTS_STRUCTURE    =2;
    public static int VT_LOADTTS_ERROR_TAGGER           =3;
    public static int VT_LOADTTS_ERROR_BREAK_INDEX      =4;
    public static int VT_LOADTTS_ERROR_TPP_DICT         =5;
    public static int VT_LOADTTS_ERROR_TABLE            =6;
    public static int VT_LOADTTS_ERROR_UNIT_INDEX       =7;
    public static int VT_LOADTTS_ERROR_PROSODY_DB       =8;
    public static int VT_LOADTTS_ERROR_PCM_DB           =9;
    public static int VT_LOADTTS_ERROR_PM_DB            = 10;
    public static int VT_LOADTTS_ERROR_UNKNOWN          =11;

    // LoadUserDict
    public static int VT_LOAD_USERDICT_SUCCESS              =1;
    public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX  =-1;
    public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY     =-2;
    public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL      =-3;
    public static int VT_LOAD_USERDICT_ERROR_UNKNOWN        =-4;

    //UnLoadUserDict
    public static int VT_UNLOAD_USERDICT_SUCCESS              =1;
    public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX     =-1;
    public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX  =-2;
    public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN        =-3;

    // FileAPI
    public static int VT_FILE_API_SUCCESS               =1;
    public static int VT_FILE_API_ERROR_INVALID_FORMAT  =-1;
    public static int VT_FILE_API_ERROR_CREATE_THREAD   =-2;
    public static int VT_FILE_API_ERROR_NULL_TEXT       =-3;
    public static int VT_FILE_API_ERROR_EMPTY_TEXT      =-4;
    public static int VT_FILE_API_ERROR_DB_NOT_LOADED   =-5;
    public static int VT_FILE_API_ERROR_OUT_FILE_OPEN   =-6;
    public static int VT_FILE_API_ERROR_UNKNOWN         =-7;

    /**
     * The output format numbers skip 6; the values jump from 5 to 7.
     */
    public static int VT_FILE_API_FMT_S16PCM            =0;
    public static int VT_FILE_API_FMT_ALAW              =1;
    public static int VT_FILE_API_FMT_MULAW             =2;
    public static int VT_FILE_API_FMT_DADPCM            =3;
    public static int VT_FILE_API_FMT_S16PCM_WAVE       =4;
    public static int VT_FILE_API_FMT_U08PCM_WAVE       =5;
    public static int VT_FILE_API_FMT_ALAW_WAVE			=7;
    public static int VT_FILE_API_FMT_MULAW_WAVE		=8;
    public static int VT_FILE_API_FMT_MULAW_AU			=9;

    // BufferAPI
    public static int VT_BUFFER_API_FMT_S16PCM = 0;
    public static int VT_BUFFER_API_FMT_ALAW   = 1;
    public static int VT_BUFFER_API_FMT_MULAW  = 2;
    public static int VT_BUFFER_API_FMT_DADPCM = 3;

    /**
     * The two progress states are non-negative while every error is negative, so a test of the
     * result being at least 0 separates progress from failure.
     */
    public static int VT_BUFFER_API_PROCESSING                  = 0;
    public static int VT_BUFFER_API_DONE                        = 1;

    public static int VT_BUFFER_API_ERROR_INVALID_FORMAT        = -1;
    public static int VT_BUFFER_API_ERROR_CREATE_THREAD         = -2;
    public static int VT_BUFFER_API_ERROR_NULL_TEXT             = -3;
    public static int VT_BUFFER_API_ERROR_EMPTY_TEXT            = -4;
    public static int VT_BUFFER_API_ERROR_NULL_BUFFER           = -5;
    public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED         = -6;
    public static int VT_BUFFER_API_ERROR_THREAD_BUSY           = -7;
    public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION    = -8;
    public static int VT_BUFFER_API_ERROR_UNKNOWN               = -9;

    // Get TTS Info...
    public static int VT_INFO_SUCCESS                   = 0;
    public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
    public static int VT_INFO_ERROR_INVALID_REQUEST     = 2;
    public static int VT_INFO_ERROR_NULL_VALUE          = 3;
    public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE  = 4;
    public static int VT_INFO_ERROR_UNKNOWN             = 5;

    /**
     * The request codes run without gaps from 0 to 32, with the range groups ordered max, default,
     * min. For example, the speed range is 14, 15 and 16.
     */
    public static int VT_BUILD_DATE                     = 0;
    public static int VT_VERIFY_CODE                    = 1;
    public static int VT_MAX_CHANNEL                    = 2;
    public static int VT_DB_DIRECTORY                   = 3;
    public static int VT_LOAD_SUCCESS_CODE              = 4;

    public static int VT_MAX_SPEAKER                    = 5;
    public static int VT_DEF_SPEAKER                    = 6;
    public static int VT_CODEPAGE                       = 7;
    public static int VT_DB_ACCESS_MODE                 = 8;
    public static int VT_FIXED_POINT_SUPPORT            = 9;

    public static int VT_SAMPLING_FREQUENCY             = 10;

    public static int VT_MAX_PITCH_RATE                 = 11;
    public static int VT_DEF_PITCH_RATE                 = 12;
    public static int VT_MIN_PITCH_RATE                 = 13;

    public static int VT_MAX_SPEED_RATE                 = 14;
    public static int VT_DEF_SPEED_RATE                 = 15;
    public static int VT_MIN_SPEED_RATE                 = 16;

    public static int VT_MAX_VOLUME                     = 17;
    public static int VT_DEF_VOLUME                     = 18;
    public static int VT_MIN_VOLUME                     = 19;

    public static int VT_MAX_SENT_PAUSE                 = 20;
    public static int VT_DEF_SENT_PAUSE                 = 21;
    public static int VT_MIN_SENT_PAUSE                 = 22;
    public static int VT_DB_BUILD_DATE                  = 23;
    public static int VT_MAX_COMMA_PAUSE                = 24;
    public static int VT_DEF_COMMA_PAUSE                = 25;
    public static int VT_MIN_COMMA_PAUSE                = 26;

    public static int VT_MAX_SYMBOL_OPEN_PAUSE          = 27; // (      {      [
    public static int VT_DEF_SYMBOL_OPEN_PAUSE          = 28; // (      {      [
    public static int VT_MIN_SYMBOL_OPEN_PAUSE          = 29; // (      {      [

    public static int VT_MAX_SYMBOL_CLOSE_PAUSE         = 30; // )      }      ]
    public static int VT_DEF_SYMBOL_CLOSE_PAUSE         = 31; // )      }      ]
    public static int VT_MIN_SYMBOL_CLOSE_PAUSE         = 32; // )      }      ]

    // CheckLicense
    public static int VT_CHECKLICENSE_SUCCESS               = 0;
    public static int VT_CHECKLICENSE_ERROR_NOTEXIST        = -1;
    public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT   = -2;
    public static int VT_CHECKLICENSE_ERROR_EXPIREDATE      = -3;
    public static int VT_CHECKLICENSE_ERROR_HOSTID          = -4;
    public static int VT_CHECKLICENSE_ERROR_OS              = -5;
    public static int VT_CHECKLICENSE_ERROR_LANG            = -6;
    public static int VT_CHECKLICENSE_ERROR_SPEAKER         = -7;
    public static int VT_CHECKLICENSE_ERROR_VERSION         = -8;
    public static int VT_CHECKLICENSE_ERROR_DBACCESS        = -9;
    public static int VT_CHECKLICENSE_ERROR_SAMPLING        = -10;
    public static int VT_CHECKLICENSE_ERROR_DBSIZE          = -11;

    //LoadTTSEXT
    public static native int LOADTTSEXT(String voiceFilePath, byte[] pConfigFileName);

    //LoadUserDict
    public static native int LOADUserDict(int dicIndex, String dicFileFullName);

    //UnLoadUserDict
    public static native int UNLOADUserDict(int dicIndex);

    // TextToBuffer
    public static native byte[] TextToBuffer(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int nUserDictIndex,byte[] textBytes);
    /**
     * The last argument is never read. A null text makes textConvert return null, so the native
     * call then receives null for both the string and the bytes.
     */
    public static byte[] TextToBufferEXT(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int ignored) {
        // Always passes -1 as the user dictionary index and sends the same text a second time as
        // cp936 bytes; if encoding fails, textBytes is null.
        byte[] ret = TextToBuffer(speaker, text, pitch, speed, volume, sentPause, commaPause, symbolPause, -1,textConvert(text));
        return ret;
    }

    public static native byte[] TextToBufferHighlight(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int nUserDictIndex,byte[] textBytes);
    /**
     * Uses the same wrapping as TextToBufferEXT: the last argument is ignored, the dictionary
     * index is fixed at -1, and cp936 bytes come from textConvert.
     */
    public static byte[] TextToBufferHighlightEXT(int speaker, String text, int pitch, int speed, int volume, int sentPause, int commaPause, int symbolPause, int ignored) {
        byte[] ret = TextToBufferHighlight(speaker, text, pitch, speed, volume, sentPause, commaPause, symbolPause, -1, textConvert(text));
        return ret;
    }
    public static native int TextToBufferHighlightRTN();

    // TextToFile
    public static native int TextToFile(int speaker, String text, String OutFileName, int pitch, int speed, int volume, int sentPause, int commaPause, int nUserDictIndex,byte[] textBytes);
    /**
     * Unlike the buffer wrappers, this takes no symbol-pause argument and returns the native int
     * status instead of audio bytes. The dictionary index is still fixed at -1.
     */
    public static int TextToFileEXT(int speaker, String text, String OutFileName, int pitch, int speed, int volume, int sentPause, int commaPause, int ignored) {
        int ret = TextToFile(speaker, text, OutFileName, pitch, speed, volume, sentPause, commaPause, -1, textConvert(text));
        return ret;
    }


    // DB Size
    public static native int GetDBSize();
    // CheckLicense
    public static native int CheckLicense(byte[] licenseKey);
    /**
     * Takes the same parameter types as LOADTTSEXT, a path string plus a byte array.
     */
    public static native int LOADTTS(String voiceFilePath, byte[] pConfigFileName);
    public static native void UNLOADTTS();

    // Information of the TTS Module
    public static native String GetVersion(); // Get Version Info

    public static native String GetTTSInfo(int infoCode); // Get TTS Info... Refer to the above values

    public static native void SetCommaPause(int vanCommaPause);

    public static native void SetParenthesisCharNumber(int nVanValue);

    public static native void SetPitchSpeedVolumePause(int vanPitchRate, int vanSpeedRate, int vanVolume, int vanDefaultPause);

    public static native void SetEmphasisFactor(int nFactor);

    public static native int TextToBufferRTN();

    // textConvert
    public static byte[] textConvert(String text) {
        // Stays null whenever encoding throws, which is how failure reaches the caller.
        byte[] ret = null;
        // The catch covers every Exception, including the NullPointerException from a null text.
        // So textConvert(null) logs a stack trace and returns null instead of throwing.
        try{
            // Characters that cp936 cannot map are replaced by the charset's replacement byte, not
            // rejected. ASCII text maps one byte per character, so "A" becomes a single byte 0x41,
            // while a Chinese character takes two bytes.
            ret = text.getBytes("cp936"); // Simplified Chinese (GBK) code page
        }catch(Exception e){
            // The trace goes to System.err, and execution continues to the return with ret still
            // null.
            e.printStackTrace();
        }
        return ret;
    }
}
