/*
 * Exposes a native text-to-speech engine to Java through static JNI methods, binding them to a
 * native library when the class initializes. The three EXT wrappers encode the text to ISO-8859-1
 * bytes with textConvert and pass both the String and those bytes to the matching native call as
 * its last argument, with -1 in the symbol-pause slot. The public int fields are result codes,
 * format codes and info-request ids to compare with or pass to the native methods. They are not
 * final, so all callers share them and any caller can change them.
 */
package kr.co.evvitia;

public class LEO {

    /**
     * Returns whatever the native TextToBuffer returns; the symbolPause given here is not
     * forwarded, and -1 goes in its place.
     */
    public static byte[] TextToBufferEXT(int textFormat, String text, int speaker, int pitchRate, int speedRate, int volume, int sentPause, int commaPause, int symbolPause) {
        return TextToBuffer(textFormat, text, speaker, pitchRate, speedRate, volume, sentPause, commaPause, -1, textConvert(text));
    }

    /**
     * Same forwarding as TextToBufferEXT, but to the highlight variant: -1 replaces symbolPause
     * and the ISO-8859-1 bytes fill preTagged.
     */
    public static byte[] TextToBufferHighlightEXT(int textFormat, String text, int speaker, int pitchRate, int speedRate, int volume, int sentPause, int commaPause, int symbolPause) {
        return TextToBufferHighlight(textFormat, text, speaker, pitchRate, speedRate, volume, sentPause, commaPause, -1, textConvert(text));
    }

    public static String highlightMessage;

    public static native int TextToBufferRTN();

    public static native int TextToBufferHighlightRTN();

    /**
     * Passes sentPause and then -1 as the native symbolPause argument; commaPause is not among the
     * forwarded values, and SetCommaPause is the shown way to set a comma pause.
     */
    public static int TextToFileEXT(int textFormat, String text, String outputFilePath, int speaker, int pitchRate, int speedRate, int volume, int sentPause, int commaPause) {
        return TextToFile(textFormat, text, outputFilePath, speaker, pitchRate, speedRate, volume, sentPause, -1, textConvert(text));
    }

    /**
     * ISO-8859-1 maps each char to one byte, so a 5-char string gives 5 bytes, and chars outside
     * Latin-1 become '?'. Null text throws NullPointerException inside the try; it is caught and
     * printed, the method returns null, and the EXT wrappers then pass null as preTagged.
     */
    public static byte[] textConvert(String text) {
        byte[] dest = null;
        try {
            dest = text.getBytes("iso_8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }


    /**
     * Codes for the textFormat argument; only 0 and 4 are named here.
     */
    public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
    public static int VT_TEXT_FMT_JEITA = 4;

    /**
     * Results of LOADTTS and LOADTTSEXT: 0 is success, and 1 to 11 each name a part of the engine
     * data that failed.
     */
    public static int VT_LOADTTS_SUCCESS = 0;
    public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH = 1;
    public static int VT_LOADTTS_ERROR_TTS_STRUCTURE = 2;
    public static int VT_LOADTTS_ERROR_TAGGER = 3;
    public static int VT_LOADTTS_ERROR_BREAK_INDEX = 4;
    public static int VT_LOADTTS_ERROR_TPP_DICT = 5;
    public static int VT_LOADTTS_ERROR_TABLE = 6;
    public static int VT_LOADTTS_ERROR_UNIT_INDEX = 7;
    public static int VT_LOADTTS_ERROR_PROSODY_DB = 8;
    public static int VT_LOADTTS_ERROR_PCM_DB = 9;
    public static int VT_LOADTTS_ERROR_PM_DB = 10;
    public static int VT_LOADTTS_ERROR_UNKNOWN = 11;

    /**
     * User-dictionary results use 1 for success and negatives for errors, unlike the LOADTTS group
     * where 0 is success, so compare each result only with its own group.
     */
    public static int VT_LOAD_USERDICT_SUCCESS = 1;
    public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX = -1;
    public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY = -2;
    public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL = -3;
    public static int VT_LOAD_USERDICT_ERROR_UNKNOWN = -4;

    public static int VT_UNLOAD_USERDICT_SUCCESS = 1;
    public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX = -1;
    public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX = -2;
    public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN = -3;

    /**
     * TextToFile results: 1 is success and -1 to -7 are errors.
     */
    public static int VT_FILE_API_SUCCESS = 1;
    public static int VT_FILE_API_ERROR_INVALID_FORMAT = -1;
    public static int VT_FILE_API_ERROR_CREATE_THREAD = -2;
    public static int VT_FILE_API_ERROR_NULL_TEXT = -3;
    public static int VT_FILE_API_ERROR_EMPTY_TEXT = -4;
    public static int VT_FILE_API_ERROR_DB_NOT_LOADED = -5;
    public static int VT_FILE_API_ERROR_OUT_FILE_OPEN = -6;
    public static int VT_FILE_API_ERROR_UNKNOWN = -7;

    /**
     * Audio format codes for file output; 0 to 3 share values with the buffer format codes, and 4
     * and above are the variants named WAVE or AU.
     */
    public static int VT_FILE_API_FMT_S16PCM = 0;
    public static int VT_FILE_API_FMT_ALAW = 1;
    public static int VT_FILE_API_FMT_MULAW = 2;
    public static int VT_FILE_API_FMT_DADPCM = 3;

    public static int VT_FILE_API_FMT_S16PCM_WAVE = 4;
    public static int VT_FILE_API_FMT_U08PCM_WAVE = 5;
    public static int VT_FILE_API_FMT_ALAW_WAVE = 7;
    public static int VT_FILE_API_FMT_MULAW_WAVE = 8;
    public static int VT_FILE_API_FMT_MULAW_AU = 9;

    public static int VT_BUFFER_API_FMT_S16PCM = 0;
    public static int VT_BUFFER_API_FMT_ALAW = 1;
    public static int VT_BUFFER_API_FMT_MULAW = 2;
    public static int VT_BUFFER_API_FMT_DADPCM = 3;

    /**
     * Buffer call states: 0 while processing, 1 when done; the negatives below are errors.
     */
    public static int VT_BUFFER_API_PROCESSING = 0;
    public static int VT_BUFFER_API_DONE = 1;

    public static int VT_BUFFER_API_ERROR_INVALID_FORMAT = -1;
    public static int VT_BUFFER_API_ERROR_CREATE_THREAD = -2;
    public static int VT_BUFFER_API_ERROR_NULL_TEXT = -3;
    public static int VT_BUFFER_API_ERROR_EMPTY_TEXT = -4;
    public static int VT_BUFFER_API_ERROR_NULL_BUFFER = -5;
    public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED = -6;
    public static int VT_BUFFER_API_ERROR_THREAD_BUSY = -7;
    public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
    public static int VT_BUFFER_API_ERROR_UNKNOWN = -9;

    /**
     * Status codes for GetTTSInfo requests, where 0 is success.
     */
    public static int VT_INFO_SUCCESS = 0;
    public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
    public static int VT_INFO_ERROR_INVALID_REQUEST = 2;
    public static int VT_INFO_ERROR_NULL_VALUE = 3;
    public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE = 4;
    public static int VT_INFO_ERROR_UNKNOWN = 5;

    /**
     * Request ids 0 to 32 for GetTTSInfo(InfoNo); the pitch, speed, volume and pause settings each
     * come as a MAX, DEF, MIN triple.
     */
    public static int VT_BUILD_DATE = 0;
    public static int VT_VERIFY_CODE = 1;
    public static int VT_MAX_CHANNEL = 2;
    public static int VT_DB_DIRECTORY = 3;
    public static int VT_LOAD_SUCCESS_CODE = 4;
    public static int VT_MAX_SPEAKER = 5;
    public static int VT_DEF_SPEAKER = 6;
    public static int VT_CODEPAGE = 7;
    public static int VT_DB_ACCESS_MODE = 8;
    public static int VT_FIXED_POINT_SUPPORT = 9;
    public static int VT_SAMPLING_FREQUENCY = 10;
    public static int VT_MAX_PITCH_RATE = 11;
    public static int VT_DEF_PITCH_RATE = 12;
    public static int VT_MIN_PITCH_RATE = 13;
    public static int VT_MAX_SPEED_RATE = 14;
    public static int VT_DEF_SPEED_RATE = 15;
    public static int VT_MIN_SPEED_RATE = 16;
    public static int VT_MAX_VOLUME = 17;
    public static int VT_DEF_VOLUME = 18;
    public static int VT_MIN_VOLUME = 19;
    public static int VT_MAX_SENT_PAUSE = 20;
    public static int VT_DEF_SENT_PAUSE = 21;
    public static int VT_MIN_SENT_PAUSE = 22;
    public static int VT_DB_BUILD_DATE = 23;

    public static int VT_MAX_COMMA_PAUSE = 24;
    public static int VT_DEF_COMMA_PAUSE = 25;
    public static int VT_MIN_COMMA_PAUSE = 26;
    public static int VT_MAX_SYMBOL_OPEN_PAUSE = 27;
    public static int VT_DEF_SYMBOL_OPEN_PAUSE = 28;
    public static int VT_MIN_SYMBOL_OPEN_PAUSE = 29;
    public static int VT_MAX_SYMBOL_CLOSE_PAUSE = 30;
    public static int VT_DEF_SYMBOL_CLOSE_PAUSE = 31;
    public static int VT_MIN_SYMBOL_CLOSE_PAUSE = 32;

    /**
     * CheckLicense results: 0 is success and -1 to -11 name the failed check.
     */
    public static int VT_CHECKLICENSE_SUCCESS = 0;
    public static int VT_CHECKLICENSE_ERROR_NOTEXIST = -1;
    public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT = -2;
    public static int VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;
    public static int VT_CHECKLICENSE_ERROR_HOSTID = -4;
    public static int VT_CHECKLICENSE_ERROR_OS = -5;
    public static int VT_CHECKLICENSE_ERROR_LANG = -6;
    public static int VT_CHECKLICENSE_ERROR_SPEAKER = -7;
    public static int VT_CHECKLICENSE_ERROR_VERSION = -8;
    public static int VT_CHECKLICENSE_ERROR_DBACCESS = -9;
    public static int VT_CHECKLICENSE_ERROR_SAMPLING = -10;
    public static int VT_CHECKLICENSE_ERROR_DBSIZE = -11;

    public static native int CheckLicense(byte[] licenseKey);

    public static native String GetTTSInfo(int InfoNo);

    public static native String GetVersion();

    /**
     * The database path is a String but confPath is raw bytes, so the caller chooses the encoding
     * of the conf path.
     */
    public static native int LOADTTS(String dbPath, byte[] confPath);

    public static native int LOADTTSEXT(String dbPath, byte[] confPath);

    public static native void UNLOADTTS();

    /**
     * preTagged carries the byte form of the text; the EXT wrappers fill it from textConvert.
     */
    public static native byte[] TextToBuffer(int textFormat, String text, int speaker, int pitchRate, int speedRate, int volume, int sentPause, int commaPause, int symbolPause, byte[] preTagged);

    public static native byte[] TextToBufferHighlight(int textFormat, String text, int speaker, int pitchRate, int speedRate, int volume, int sentPause, int commaPause, int symbolPause, byte[] preTagged);

    public static native int TextToFile(int textFormat, String text, String fileName, int speaker, int pitchRate, int speedRate, int volume, int sentPause, int symbolPause, byte[] preTagged);

    public static native int GetDBSize();

    public static native void SetParenthesisCharNumber(int num);

    public static native void SetEmphasisFactor(int num);

    public static native void SetPitchSpeedVolumePause(int pitch, int speed, int volume, int pause);

    public static native void SetCommaPause(int commaPause);

    /**
     * dicNum selects a user-dictionary slot; the result is one of the VT_LOAD_USERDICT codes, and
     * the same number is later passed to UNLOADUserDict.
     */
    public static native int LOADUserDict(int dicNum, String userDicPath);

    public static native int UNLOADUserDict(int dicNum);

    static {
        // Runs once, at class initialization; the JVM maps the name to a platform file such as
        // libvt_leo_h16_8.so. If it cannot be found, UnsatisfiedLinkError aborts initialization,
        // and since the fields are not final even reading a constant triggers it, so nothing in
        // LEO works without the library.
        System.loadLibrary("vt_leo_h16_8");
    }
}
