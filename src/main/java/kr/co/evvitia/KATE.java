/*
 * Declares static entry points into the native library vt_kate_h16_8, plus tables of integer codes
 * for results, formats and settings. Almost every method is native and gets its behavior from that
 * library. The only Java logic encodes the input text as ISO-8859-1 bytes and passes those bytes,
 * together with the original String, to the native synthesis calls. Loading the class runs the
 * static initializer, so the library must be resolvable before any member here is used. All state
 * is static and shared across the process, including the code fields and highlightMessage.
 */
package kr.co.evvitia;

/**
 * Holds no instance state, because every member is static, so nothing is gained by constructing
 * it.
 */
public class KATE  {

    public static native void SetPitchSpeedVolumePause(int nPitch, int nSpeed, int nVolume, int nPause);
    public static native void SetParenthesisCharNumber(int nNumber);
    public static native void SetCommaPause(int nPause);
    public static native void SetEmphasisFactor(int nFactor);
    public static native int  GetDBSize();
    public static native String GetVersion();
    public static native int LOADTTS(String db_dir, byte[] license);
    public static native int LOADTTSEXT(String db_dir, byte[] license);
    public static native int LOADUserDict(int userDictIndex, String path);
    public static native int UNLOADUserDict(int userDictIndex);
    public static native void UNLOADTTS();

    /**
     * Encodes text with the ISO-8859-1 charset, whose name is matched case-insensitively.
     * Characters outside that charset become the byte '?' rather than raising an error, so "é"
     * gives the single byte 0xE9 while a Hangul syllable gives 0x3F. Any exception, including the
     * NullPointerException for null text, is printed and swallowed, and the method then returns
     * null.
     */
    public static byte[] textConvert(String text){
        byte[] tmp = null;
        try{
            tmp = text.getBytes("iso_8859-1");
        }catch(Exception e){
            e.printStackTrace();
        }
        return tmp;
    }

    /**
     * Passes both the original String and its ISO-8859-1 bytes to the native TextToFile. The
     * caller's nSymbolPause is not forwarded; -1 goes in that slot instead. The returned int is
     * the native result, unchanged.
     */
    public static int TextToFileEXT(int nSpeaker, String text, final String outfile, int nPitchRate, int nSpeedRate, int nVolume, int nSentPause, int nCommaPause, int nSymbolPause){
        return TextToFile(nSpeaker, text, outfile, nPitchRate, nSpeedRate, nVolume, nSentPause, nCommaPause, -1, textConvert(text));
    }

    /**
     * Forwards nSymbolPause as given but sends -1 in place of nOutFormat, so this method's own
     * nOutFormat argument has no effect on the call. If textConvert failed, tmpText is null and
     * the native call receives that null.
     */
    public static byte[] TextToBufferEXT(int nSpeaker, String text, int nPitchRate, int nSpeedRate, int nVolume, int nSentPause, int nCommaPause, int nSymbolPause, int nOutFormat) {
        return TextToBuffer(nSpeaker, text, nPitchRate, nSpeedRate, nVolume, nSentPause, nCommaPause, nSymbolPause, -1, textConvert(text));
    }

    /**
     * Uses the same argument mapping as TextToBufferEXT: nSymbolPause is forwarded, -1 replaces
     * nOutFormat, and the array from the native highlight variant is returned directly.
     */
    public static byte[] TextToBufferHighlightEXT(int nSpeaker, String text, int nPitchRate, int nSpeedRate, int nVolume, int nSentPause, int nCommaPause, int nSymbolPause, int nOutFormat) {
        return TextToBufferHighlight(nSpeaker, text, nPitchRate, nSpeedRate, nVolume, nSentPause, nCommaPause, nSymbolPause, -1, textConvert(text));
    }

    public static native int TextToFile(int nSpeaker, String text, final String outfile, int nPitchRate, int nSpeedRate, int nVolume, int nSentPause, int nCommaPause, int nSymbolPause, byte[] tmpText);
    public static native byte[] TextToBuffer(int nSpeaker, String text, int nPitchRate, int nSpeedRate, int nVolume, int nSentPause, int nCommaPause, int nSymbolPause, int nOutFormat, byte[] tmpText);
    public static native byte[] TextToBufferHighlight(int nSpeaker, String text, int nPitchRate, int nSpeedRate, int nVolume, int nSentPause, int nCommaPause, int nSymbolPause, int nOutFormat, byte[] tmpText);

    public static native int TextToBufferRTN();
    public static native int TextToBufferHighlightRTN();

    public static native int CheckLicense(byte[] license);

    public static native String GetTTSInfo(int nCode);

    static {
        // Runs once, when the class is initialized, so that every native method above can bind.
        // The JVM searches java.library.path for the platform-specific file name, for example
        // libvt_kate_h16_8.so on Linux. If loading fails, an UnsatisfiedLinkError escapes
        // initialization, and later uses of the class throw NoClassDefFoundError.
        System.loadLibrary("vt_kate_h16_8");
    }

    /**
     * No Java code in this class assigns this field, so it reads null until something else sets
     * it.
     */
    public static String highlightMessage;
    /**
     * Only the values 0 and 4 are defined, and no method in this class reads either one.
     */
    public static int VT_TEXT_FMT_PLAIN_TEXT  = 0;
    public static int VT_TEXT_FMT_JEITA       = 4;

    /**
     * None of these code fields is final, so none is a compile-time constant: any code can
     * reassign them, and they cannot serve as case labels in a switch. Loading codes use 0 for
     * success and the positive numbers 1 to 11 for errors.
     */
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

    /**
     * Unlike the loading codes, success here is 1 and failures are negative, from -1 to -4. A
     * check such as result == 0 would therefore misread every outcome.
     */
    public static int VT_LOAD_USERDICT_SUCCESS                  = 1;
    public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX       = -1;
    public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY          = -2;
    public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL           = -3;
    public static int VT_LOAD_USERDICT_ERROR_UNKNOWN             = -4;

    /**
     * Uses the same sign convention as the load-dictionary group, with three failure codes from -1
     * to -3.
     */
    public static int VT_UNLOAD_USERDICT_SUCCESS                = 1;
    public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX       = -1;
    public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX    = -2;
    public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN          = -3;

    /**
     * Success is 1, and failures run from -1 to -7.
     */
    public static int VT_FILE_API_SUCCESS                 =   1;
    public static int VT_FILE_API_ERROR_INVALID_FORMAT    =  -1;
    public static int VT_FILE_API_ERROR_CREATE_THREAD     =  -2;
    public static int VT_FILE_API_ERROR_NULL_TEXT         =  -3;
    public static int VT_FILE_API_ERROR_EMPTY_TEXT        =  -4;
    public static int VT_FILE_API_ERROR_DB_NOT_LOADED     =  -5;
    public static int VT_FILE_API_ERROR_OUT_FILE_OPEN     =  -6;
    public static int VT_FILE_API_ERROR_UNKNOWN           =  -7;

    /**
     * No format is numbered 6; the values jump from 5 to 7.
     */
    public static int VT_FILE_API_FMT_S16PCM       =      0;  // 16 bit PCM
    public static int VT_FILE_API_FMT_ALAW         =      1;  // A-law
    public static int VT_FILE_API_FMT_MULAW        =      2;  // Mu-law
    public static int VT_FILE_API_FMT_DADPCM       =      3;  // Dialogic ADPCM
    public static int VT_FILE_API_FMT_S16PCM_WAVE  =      4;  // Wave File(16 bit PCM)
    public static int VT_FILE_API_FMT_U08PCM_WAVE  =      5;  // Wave File(8 bit PCM)
    public static int VT_FILE_API_FMT_ALAW_WAVE    =      7;  // Wave File(A-law)
    public static int VT_FILE_API_FMT_MULAW_WAVE   =      8;  // Wave File(Mu-law)
    public static int VT_FILE_API_FMT_MULAW_AU     =      9;  // AU file(Mu-law)

    /**
     * Numbered like the first four file formats, 0 to 3, with no wave or AU container variants.
     */
    public static int VT_BUFFER_API_FMT_S16PCM      =   0;  // 16 bit PCM
    public static int VT_BUFFER_API_FMT_ALAW        =   1;  // A-law
    public static int VT_BUFFER_API_FMT_MULAW       =   2;  // Mu-law
    public static int VT_BUFFER_API_FMT_DADPCM      =   3;  // Dialogic ADPCM

    /**
     * Two non-negative states, 0 and 1, come before nine errors from -1 to -9, so result < 0
     * separates the failures from both states.
     */
    public static int VT_BUFFER_API_PROCESSING              = 0;
    public static int VT_BUFFER_API_DONE                    = 1;
    public static int VT_BUFFER_API_ERROR_INVALID_FORMAT    = -1;
    public static int VT_BUFFER_API_ERROR_CREATE_THREAD     = -2;
    public static int VT_BUFFER_API_ERROR_NULL_TEXT         = -3;
    public static int VT_BUFFER_API_ERROR_EMPTY_TEXT        = -4;
    public static int VT_BUFFER_API_ERROR_NULL_BUFFER       = -5;
    public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED     = -6;
    public static int VT_BUFFER_API_ERROR_THREAD_BUSY       = -7;
    public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
    public static int VT_BUFFER_API_ERROR_UNKNOWN            = -9;

    /**
     * Success is 0 and errors are positive, 1 to 5, as in the loading group.
     */
    public static int VT_INFO_SUCCESS                    =  0;
    public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST =  1;
    public static int VT_INFO_ERROR_INVALID_REQUEST       =  2;
    public static int VT_INFO_ERROR_NULL_VALUE            =  3;
    public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE    =  4;
    public static int VT_INFO_ERROR_UNKNOWN               =  5;

    /**
     * Consecutive values from 0 to 32 with no gaps. Pitch, speed, volume, sentence pause, comma
     * pause, and the symbol open and close pauses each come as a MAX, DEF, MIN triple in that
     * order.
     */
    public static int VT_BUILD_DATE               = 0;
    public static int VT_VERIFY_CODE              = 1;
    public static int VT_MAX_CHANNEL              = 2;
    public static int VT_DB_DIRECTORY             = 3;
    public static int VT_LOAD_SUCCESS_CODE        = 4;
    public static int VT_MAX_SPEAKER              = 5;
    public static int VT_DEF_SPEAKER              = 6;
    public static int VT_CODEPAGE                 = 7;
    public static int VT_DB_ACCESS_MODE           = 8;
    public static int VT_FIXED_POINT_SUPPORT      = 9;
    public static int VT_SAMPLING_FREQUENCY       = 10;
    public static int VT_MAX_PITCH_RATE           = 11;
    public static int VT_DEF_PITCH_RATE           = 12;
    public static int VT_MIN_PITCH_RATE           = 13;
    public static int VT_MAX_SPEED_RATE           = 14;
    public static int VT_DEF_SPEED_RATE           = 15;
    public static int VT_MIN_SPEED_RATE           = 16;
    public static int VT_MAX_VOLUME               = 17;
    public static int VT_DEF_VOLUME               = 18;
    public static int VT_MIN_VOLUME               = 19;
    public static int VT_MAX_SENT_PAUSE           = 20;
    public static int VT_DEF_SENT_PAUSE           = 21;
    public static int VT_MIN_SENT_PAUSE           = 22;
    public static int VT_DB_BUILD_DATE            = 23;
    public static int VT_MAX_COMMA_PAUSE          = 24;
    public static int VT_DEF_COMMA_PAUSE          = 25;
    public static int VT_MIN_COMMA_PAUSE          = 26;
    public static int VT_MAX_SYMBOL_OPEN_PAUSE    = 27;
    public static int VT_DEF_SYMBOL_OPEN_PAUSE    = 28;
    public static int VT_MIN_SYMBOL_OPEN_PAUSE    = 29;
    public static int VT_MAX_SYMBOL_CLOSE_PAUSE   = 30;
    public static int VT_DEF_SYMBOL_CLOSE_PAUSE   = 31;
    public static int VT_MIN_SYMBOL_CLOSE_PAUSE   = 32;

    /**
     * Success is 0, and each failure has its own negative value from -1 to -11.
     */
    public static int VT_CHECKLICENSE_SUCCESS              = 0;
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
}
