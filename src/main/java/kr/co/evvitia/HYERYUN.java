/*
 * Binds Java to a native text-to-speech library loaded when the class initializes, exposing engine
 * loading, voice settings, user dictionaries, license checks and synthesis to a file or a byte
 * array. Results and option values are plain int fields whose numbers must match what the native
 * side returns or expects. The EXT wrappers encode the text to MS949 bytes through textConvert and
 * call the matching native method, passing the text both as a String and as those bytes. All state
 * lives in static members and in the native library, so every caller shares one engine
 * configuration.
 */
package kr.co.evvitia;

public class HYERYUN {

    /* Load library*/
    static{
        // Runs once, on the class's first use; the name is mapped per platform (for example
        // libvt_hyeryun_h16_8.so on Linux or Android). If the library cannot be found, an
        // UnsatisfiedLinkError fails class initialization, and no native method here can then be
        // called.
        System.loadLibrary("vt_hyeryun_h16_8");
    }

    /* Text formats */
    public static int VT_TEXT_FMT_PLAIN_TEXT = 0x00000000;
    public static int VT_TEXT_FMT_JEITA = 0x00000004;

    /* LOADTTS return values */
    public static int VT_LOADTTS_SUCCESS                      = 0x00000000;
    /**
     * Success is 0 here and positive codes name the resource that failed to load, while the
     * user-dictionary and file results below use 1 for success and negatives for errors, so
     * compare each result against its own group's constant.
     */
    public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH        = 0x00000001;
    public static int VT_LOADTTS_ERROR_TTS_STRUCTURE          = 0x00000002;
    public static int VT_LOADTTS_ERROR_TAGGER                 = 0x00000003;
    public static int VT_LOADTTS_ERROR_BREAK_INDEX            = 0x00000004;
    public static int VT_LOADTTS_ERROR_TPP_DICT               = 0x00000005;
    public static int VT_LOADTTS_ERROR_TABLE                  = 0x00000006;
    public static int VT_LOADTTS_ERROR_UNIT_INDEX             = 0x00000007;
    public static int VT_LOADTTS_ERROR_PROSODY_DB             = 0x00000008;
    public static int VT_LOADTTS_ERROR_PCM_DB                 = 0x00000009;
    public static int VT_LOADTTS_ERROR_PM_DB                  = 0x0000000A;
    public static int VT_LOADTTS_ERROR_UNKNOWN                = 0x0000000B;

    /* LOADUserDict return values */
    public static int VT_LOAD_USERDICT_SUCCESS                = 1;
    /**
     * Load results: 1 on success, negative on failure; a busy index is reported separately from an
     * invalid one.
     */
    public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX    = -1;
    public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY       = -2;
    public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL        = -3;
    public static int VT_LOAD_USERDICT_ERROR_UNKNOWN          = -4;

    /* UNLOADUserDict return values */
    public static int VT_UNLOAD_USERDICT_SUCCESS              = 1;
    public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX     = -1;
    public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX  = -2;
    public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN        = -3;

    /* TextToFile return values */
    public static int VT_FILE_API_SUCCESS                     = 1;
    public static int VT_FILE_API_ERROR_INVALID_FORMAT        = -1;
    public static int VT_FILE_API_ERROR_CREATE_THREAD         = -2;
    public static int VT_FILE_API_ERROR_NULL_TEXT             = -3;
    public static int VT_FILE_API_ERROR_EMPTY_TEXT            = -4;
    public static int VT_FILE_API_ERROR_DB_NOT_LOADED         = -5;
    public static int VT_FILE_API_ERROR_OUT_FILE_OPEN         = -6;
    public static int VT_FILE_API_ERROR_UNKNOWN               = -7;

    /* VT_FILE_API_FORMAT value*/
    public static int VT_FILE_API_FMT_S16PCM                  = 0;
    public static int VT_FILE_API_FMT_ALAW                    = 1;
    public static int VT_FILE_API_FMT_MULAW                   = 2;
    public static int VT_FILE_API_FMT_DADPCM                  = 3;
    public static int VT_FILE_API_FMT_S16PCM_WAVE             = 4;
    public static int VT_FILE_API_FMT_U08PCM_WAVE             = 5;
    public static int VT_FILE_API_FMT_ALAW_WAVE               = 7;
    public static int VT_FILE_API_FMT_MULAW_WAVE              = 8;
    public static int VT_FILE_API_FMT_MULAW_AU                = 9;

    /* VT_TEXT_TO_BUFFER_FORMAT */
    public static int VT_BUFFER_API_FMT_S16PCM                 = 0;
    public static int VT_BUFFER_API_FMT_ALAW                   = 1;
    public static int VT_BUFFER_API_FMT_MULAW                  = 2;
    public static int VT_BUFFER_API_FMT_DADPCM                 = 3;

    /* VT_TEXT_TO_BUFFER_THREAD_STATUS */
    public static int VT_BUFFER_API_PROCESSING                 = 0;
    public static int VT_BUFFER_API_DONE                       = 1;

    /* return values */
    public static int VT_BUFFER_API_ERROR_INVALID_FORMAT       = -1;
    public static int VT_BUFFER_API_ERROR_CREATE_THREAD        = -2;
    public static int VT_BUFFER_API_ERROR_NULL_TEXT            = -3;
    public static int VT_BUFFER_API_ERROR_EMPTY_TEXT           = -4;
    public static int VT_BUFFER_API_ERROR_NULL_BUFFER          = -5;
    public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED        = -6;
    public static int VT_BUFFER_API_ERROR_THREAD_BUSY          = -7;
    public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION   = -8;
    public static int VT_BUFFER_API_ERROR_UNKNOWN              = -9;

    /* GetTTSInfo return values */
    public static int VT_INFO_SUCCESS                  = 0;
    public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST			= 1;
    public static int VT_INFO_ERROR_INVALID_REQUEST			= 2;
    public static int VT_INFO_ERROR_NULL_VALUE			= 3;
    public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE	= 4;
    public static int VT_INFO_ERROR_UNKNOWN				= 5;
    /* VT_TTS_INFO */
    public static int VT_BUILD_DATE                    = 0;
    public static int VT_VERIFY_CODE                   = 1;
    public static int VT_MAX_CHANNEL                   = 2;
    public static int VT_DB_DIRECTORY                  = 3;
    public static int VT_LOAD_SUCCESS_CODE             = 4;
    public static int VT_MAX_SPEAKER                   = 5;
    public static int VT_DEF_SPEAKER                   = 6;
    public static int VT_CODEPAGE                      = 7;
    public static int VT_DB_ACCESS_MODE                = 8;
    public static int VT_FIXED_POINT_SUPPORT           = 9;
    public static int VT_SAMPLING_FREQUENCY            = 10;
    public static int VT_MAX_PITCH_RATE                = 11;
    public static int VT_DEF_PITCH_RATE                = 12;
    public static int VT_MIN_PITCH_RATE                = 13;
    public static int VT_MAX_SPEED_RATE                = 14;
    public static int VT_DEF_SPEED_RATE                = 15;
    public static int VT_MIN_SPEED_RATE                = 16;
    public static int VT_MAX_VOLUME                    = 17;
    public static int VT_DEF_VOLUME                    = 18;
    public static int VT_MIN_VOLUME                    = 19;
    public static int VT_MAX_SENT_PAUSE                = 20;
    public static int VT_DEF_SENT_PAUSE                = 21;
    public static int VT_MIN_SENT_PAUSE                = 22;
    public static int VT_DB_BUILD_DATE                 = 23;
    public static int VT_MAX_COMMA_PAUSE               = 24;
    public static int VT_DEF_COMMA_PAUSE               = 25;
    public static int VT_MIN_COMMA_PAUSE               = 26;
    public static int VT_MAX_SYMBOL_OPEN_PAUSE			= 27;
    public static int VT_DEF_SYMBOL_OPEN_PAUSE			= 28;
    public static int VT_MIN_SYMBOL_OPEN_PAUSE			= 29;
    public static int VT_MAX_SYMBOL_CLOSE_PAUSE		= 30;
    public static int VT_DEF_SYMBOL_CLOSE_PAUSE		= 31;
    public static int VT_MIN_SYMBOL_CLOSE_PAUSE		= 32;

    /* CheckLicense return values */
    public static int VT_CHECKLICENSE_SUCCESS          = 0;
    public static int VT_CHECKLICENSE_ERROR_NOTEXIST   = -1;
    public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT
            = -2;
    public static int VT_CHECKLICENSE_ERROR_EXPIREDATE = -3;
    public static int VT_CHECKLICENSE_ERROR_HOSTID     = -4;
    public static int VT_CHECKLICENSE_ERROR_OS         = -5;
    public static int VT_CHECKLICENSE_ERROR_LANG       = -6;
    public static int VT_CHECKLICENSE_ERROR_SPEAKER	= -7;
    public static int VT_CHECKLICENSE_ERROR_VERSION    = -8;
    public static int VT_CHECKLICENSE_ERROR_DBACCESS   = -9;
    public static int VT_CHECKLICENSE_ERROR_SAMPLING   = -10;
    public static int VT_CHECKLICENSE_ERROR_DBSIZE		= -11;


    /* JNI Function Prototype */

    public static native int LOADTTSEXT(String db_dir, byte codepage[]);
    public static native int LOADTTS( String db_dir, byte codepage[]);

    public static native String GetVersion();
    /**
     * Static and without an instance, so these settings apply to the one native engine that every
     * caller shares.
     */
    public static native void SetPitchSpeedVolumePause(
            int pitch, int speed, int volume, int sent_pause
    );
    public static native int GetDBSize();
    public static native void UNLOADTTS();

    /**
     * Both setters take one int named accStress; the value is handed to the native side as it is.
     */
    public static native void SetEmphasisFactor(int accStress);
    public static native void SetCommaPause(int accStress);

    public static native void SetParenthesisCharNumber(int paren);

    /**
     * The index picks a dictionary slot; it reports VT_LOAD_USERDICT_ERROR_INDEX_BUSY for an
     * occupied slot, so UNLOADUserDict that index before reusing it.
     */
    public static native int LOADUserDict(int index, String userdict_name);

    public static native int UNLOADUserDict(int index);


    /*
     * Passes the text as MS949 bytes to TextToFile; the semantic mode argument
     * is not forwarded, -1 is passed instead.
     */
    public static int TextToFileEXT(
            int speaker, String text, String fname, int audioFormat,
            int pitch, int speed, int volume, int sentPause,
            int semanticMode
    ) {
        // If textConvert fails it returns null, and that null is passed as the codepage bytes. The
        // result is one of the VT_FILE_API_ codes, where success is 1.
        return TextToFile(speaker, text, fname, audioFormat, pitch, speed, volume, sentPause, -1, textConvert(text));
    }

    /**
     * audioFormat takes a VT_FILE_API_FMT_ value, and the result is read against the VT_FILE_API_
     * codes.
     */
    public native static int TextToFile(
            int speaker, String text, String fname, int audioFormat,
            int pitch, int speed, int volume, int sentPause,
            int semanticMode, byte codepage[]
    );


    /**
     * InfoList_req takes one of the VT_TTS_INFO ids above, such as VT_SAMPLING_FREQUENCY (10).
     */
    public native static String GetTTSInfo(int InfoList_req);

    /*
     * Passes the text as MS949 bytes to TextToBuffer; the buffer size argument
     * is not forwarded, -1 is passed instead.
     */
    public static byte[] TextToBufferEXT(
            int speaker, String text, int out_format,
            int pitch, int speed, int volume, int sentPause,
            int semanticMode, int max_buff_size
    ) {
        // Unlike TextToFileEXT, semanticMode is forwarded here unchanged.
        return TextToBuffer(speaker, text, out_format, pitch, speed, volume, sentPause, semanticMode, -1, textConvert(text));
    }
    /**
     * Same pattern as TextToBufferEXT: max_buff_size is replaced by -1, semanticMode is forwarded,
     * and the text is sent both as a String and as MS949 bytes.
     */
    public static byte[] TextToBufferHighlightEXT(
            int speaker, String text, int out_format,
            int pitch, int speed, int volume, int sentPause,
            int semanticMode, int max_buff_size
    ) {
        return TextToBufferHighlight(speaker, text, out_format, pitch, speed, volume, sentPause, semanticMode, -1, textConvert(text));
    }

    /**
     * out_format takes a VT_BUFFER_API_FMT_ value; the array holds the synthesized audio in that
     * format.
     */
    public native static byte[] TextToBuffer(
            int speaker, String text, int out_format,
            int pitch, int speed, int volume, int sentPause,
            int semanticMode, int max_buff_size, byte codepage[]
    );
    public native static byte[] TextToBufferHighlight(
            int speaker, String text, int out_format,
            int pitch, int speed, int volume, int sentPause,
            int semanticMode, int max_buff_size, byte codepage[]
    );

    /*
     * TextToBufferRTN and TextToBufferHighlightRTN function return real audio buffer length in byte.
     */
    public native static int	TextToBufferRTN();
    public native static int	TextToBufferHighlightRTN();

    /**
     * The result is one of the VT_CHECKLICENSE_ codes, where 0 is success.
     */
    public native static int CheckLicense(byte codepage[]);

    /**
     * No Java code in this class assigns it; as a public static field, every caller sees the same
     * value.
     */
    public static String highlightMessage;

    /**
     * Encodes with the MS949 Korean code page: ASCII characters take one byte and Hangul syllables
     * take two, so "가A" becomes three bytes. If the charset is unsupported, or text is null (a
     * NullPointerException, which is also an Exception), the stack trace is printed and null is
     * returned instead of throwing.
     */
    public static byte[] textConvert(String text) {
        byte[] out_buff = null;
        try {
            out_buff = text.getBytes("MS949");
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return out_buff;
    }

}
