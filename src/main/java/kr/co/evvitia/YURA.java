/*
 * Binds Java callers to a native library that turns text plus speaker, pitch, speed, volume and
 * pause settings into audio bytes or an output file, reporting results as int codes listed in the
 * public static fields. The library is loaded once when the class initializes, and every native
 * method is static, so all callers share one native state. The constants include a
 * database-not-loaded result for both buffer and file calls, so a successful LOADTTS is expected
 * before synthesis. The EXT wrappers take a caller's text, derive the MS949 byte form via
 * textConvert, and forward both forms to the matching native call.
 */
package kr.co.evvitia;

public class YURA {

    static {
        // Runs on first use of the class. If the library cannot be found, UnsatisfiedLinkError
        // propagates from initialization, and later uses of the class fail with
        // NoClassDefFoundError.
        System.loadLibrary("vt_yura_h16_8");
    }
    /**
     * Receives the text twice, as a String and as encoded bytes in byteText; TextToBufferEXT fills
     * byteText from textConvert so the two stay consistent.
     */
    public static native byte[] TextToBuffer(int speaker , String text , int pitchRate , int speedRate , int volume , int SentencePause , int CommaPause , int SymbolOpenPause , int SymbolClosePause , byte[] byteText);

    public static native byte[] TextToBufferHighlight(int speaker , String text , int pitchRate , int speedRate , int volume , int SentencePause , int CommaPause , int SymbolOpenPause , int SymbolClosePause  , byte[] byteText);

    public static native int TextToBufferRTN();
    public static native int TextToBufferHighlightRTN();
    /**
     * Public, static and mutable, so one value is shared by all threads and callers; no code in
     * this class assigns it.
     */
    public static String highlightMessage;

    /**
     * Takes one pause argument fewer than the buffer calls, with no symbol-close pause.
     */
    public static native int TextToFile(int speaker , String text , String FileName , int pitchRate , int speedRate , int volume , int SentencePause , int CommaPause , int SymbolOpenPause , byte[] byteText);

    public static native int LOADTTS(String DBpath , byte[] EncryptedInformation);
    public static native void UNLOADTTS();

    public static native String GetVersion();

    /**
     * None of these fields are final, so they are not compile-time constants and any code can
     * reassign them; compare against them rather than copying their literal values.
     */
    public static int VT_TEXT_FMT_PLAIN_TEXT = 0;
    public static int VT_TEXT_FMT_JEITA = 4;


    // Function LOADTTS Return Value
    public static int VT_LOADTTS_SUCCESS	= 0;
    public static int VT_LOADTTS_ERROR_CONFLICT_DBPATH		= 1;
    public static int VT_LOADTTS_ERROR_TTS_STRUCTURE		= 2;
    public static int VT_LOADTTS_ERROR_TAGGER				= 3;
    public static int VT_LOADTTS_ERROR_BREAK_INDEX			= 4;
    public static int VT_LOADTTS_ERROR_TPP_DICT			= 5;
    public static int VT_LOADTTS_ERROR_TABLE				= 6;
    public static int VT_LOADTTS_ERROR_UNIT_INDEX			= 7;
    public static int VT_LOADTTS_ERROR_PROSODY_DB			= 8;
    public static int VT_LOADTTS_ERROR_PCM_DB				= 9;
    public static int VT_LOADTTS_ERROR_PM_DB				= 10;
    public static int VT_LOADTTS_ERROR_UNKNOWN				= 11;


    // Function LoadUserDict Return Value
    public static int VT_LOAD_USERDICT_SUCCESS		= 1;
    public static int VT_LOAD_USERDICT_ERROR_INVALID_INDEX	= -1;
    public static int VT_LOAD_USERDICT_ERROR_INDEX_BUSY	= -2;
    public static int VT_LOAD_USERDICT_ERROR_LOAD_FAIL		= -3;
    public static int VT_LOAD_USERDICT_ERROR_UNKNOWN		= -4;


    // Function UnLoadUserDict Return Value
    public static int VT_UNLOAD_USERDICT_SUCCESS		= 1;
    public static int VT_UNLOAD_USERDICT_ERROR_NULL_INDEX 	= -1;
    public static int VT_UNLOAD_USERDICT_ERROR_INVALID_INDEX 	= -2;
    public static int VT_UNLOAD_USERDICT_ERROR_UNKNOWN 	= -3;


    // Function File API Return value
    public static int VT_FILE_API_SUCCESS			= 1;
    public static int VT_FILE_API_ERROR_INVALID_FORMAT	= -1;
    public static int VT_FILE_API_ERROR_CREATE_THREAD	= -2;
    public static int VT_FILE_API_ERROR_NULL_TEXT		= -3;
    public static int VT_FILE_API_ERROR_EMPTY_TEXT		= -4;
    public static int VT_FILE_API_ERROR_DB_NOT_LOADED	= -5;
    public static int VT_FILE_API_ERROR_OUT_FILE_OPEN	= -6;
    public static int VT_FILE_API_ERROR_UNKNOWN 		= -7;


    // Output formats of File API
    public static int VT_FILE_API_FMT_S16PCM			= 0;
    public static int VT_FILE_API_FMT_ALAW			= 1;
    public static int VT_FILE_API_FMT_MULAW			= 2;
    public static int VT_FILE_API_FMT_DADPCM			= 3;
    public static int VT_FILE_API_FMT_S16PCM_WAVE		= 4;
    public static int VT_FILE_API_FMT_U08PCM_WAVE		= 5;
    public static int VT_FILE_API_FMT_ALAW_WAVE		= 7;
    public static int VT_FILE_API_FMT_MULAW_WAVE		= 8;
    public static int VT_FILE_API_FMT_MULAW_AU		= 9;


    // Output formats of Buffer API
    public static int VT_BUFFER_API_FMT_S16PCM		= 0;
    public static int VT_BUFFER_API_FMT_ALAW			= 1;
    public static int VT_BUFFER_API_FMT_MULAW			= 2;
    public static int VT_BUFFER_API_FMT_DADPCM		= 3;


    // Function Buffer API Return value
    public static int VT_BUFFER_API_PROCESSING			= 0;
    public static int VT_BUFFER_API_DONE				= 1;
    public static int VT_BUFFER_API_ERROR_INVALID_FORMAT	= -1;
    public static int VT_BUFFER_API_ERROR_CREATE_THREAD	= -2;
    public static int VT_BUFFER_API_ERROR_NULL_TEXT		= -3;
    public static int VT_BUFFER_API_ERROR_EMPTY_TEXT		= -4 ;
    public static int VT_BUFFER_API_ERROR_NULL_BUFFER	= -5;
    public static int VT_BUFFER_API_ERROR_DB_NOT_LOADED	= -6;
    public static int VT_BUFFER_API_ERROR_THREAD_BUSY	= -7;
    public static int VT_BUFFER_API_ERROR_ABNORMAL_CONDITION = -8;
    public static int VT_BUFFER_API_ERROR_UNKNOWN		= -9;


    // Status codes of the TTS info request
    public static int VT_INFO_SUCCESS			= 0;
    public static int VT_INFO_ERROR_NOT_SUPPORTED_REQUEST = 1;
    public static int VT_INFO_ERROR_INVALID_REQUEST 		= 2;
    public static int VT_INFO_ERROR_NULL_VALUE				= 3;
    public static int VT_INFO_ERROR_SHORT_LENGTH_VALUE		= 4;
    public static int VT_INFO_ERROR_UNKNOWN				= 5;


    // Parameter value of GetTTSInfo()
    public static int VT_BUILD_DATE				= 0;
    public static int VT_VERIFY_CODE				= 1;
    public static int VT_MAX_CHANNEL				= 2;
    public static int VT_DB_DIRECTORY				= 3;
    public static int VT_LOAD_SUCCESS_CODE				= 4;
    public static int VT_MAX_SPEAKER				= 5;
    public static int VT_DEF_SPEAKER				= 6;
    public static int VT_CODEPAGE					= 7;
    public static int VT_DB_ACCESS_MODE				= 8;
    public static int VT_FIXED_POINT_SUPPORT		= 9;
    public static int VT_SAMPLING_FREQUENCY		= 10;
    public static int VT_MAX_PITCH_RATE				= 11;
    public static int VT_DEF_PITCH_RATE			= 12;
    public static int VT_MIN_PITCH_RATE				= 13;
    public static int VT_MAX_SPEED_RATE			= 14;
    public static int VT_DEF_SPEED_RATE			= 15;
    public static int VT_MIN_SPEED_RATE				= 16;
    public static int VT_MAX_VOLUME				= 17;
    public static int VT_DEF_VOLUME				= 18;
    public static int VT_MIN_VOLUME				= 19;
    public static int VT_MAX_SENT_PAUSE			= 20;
    public static int VT_DEF_SENT_PAUSE			= 21;
    public static int VT_MIN_SENT_PAUSE			= 22;
    public static int VT_DB_BUILD_DATE				= 23;
    public static int VT_MAX_COMMA_PAUSE			= 24;
    public static int VT_DEF_COMMA_PAUSE			= 25;
    public static int VT_MIN_COMMA_PAUSE			= 26;
    public static int VT_MAX_SYMBOL_OPEN_PAUSE 	= 27;
    public static int VT_DEF_SYMBOL_OPEN_PAUSE 	= 28;
    public static int VT_MIN_SYMBOL_OPEN_PAUSE 	= 29;
    public static int VT_MAX_SYMBOL_CLOSE_PAUSE = 30;
    public static int VT_DEF_SYMBOL_CLOSE_PAUSE = 31;
    public static int VT_MIN_SYMBOL_CLOSE_PAUSE = 32;


    // Function CheckLicense() Return value
    public static int VT_CHECKLICENSE_SUCCESS 			= 0;
    public static int VT_CHECKLICENSE_ERROR_NOTEXIST				= -1;
    public static int VT_CHECKLICENSE_ERROR_INVALIDFORMAT		= -2;
    public static int VT_CHECKLICENSE_ERROR_EXPIREDATE 			= -3;
    public static int VT_CHECKLICENSE_ERROR_HOSTID 				= -4;
    public static int VT_CHECKLICENSE_ERROR_OS 					= -5;
    public static int VT_CHECKLICENSE_ERROR_LANG 					= -6;
    public static int VT_CHECKLICENSE_ERROR_SPEAKER 				= -7;
    public static int VT_CHECKLICENSE_ERROR_VERSION 				= -8;
    public static int VT_CHECKLICENSE_ERROR_DBACCESS 			= -9;
    public static int VT_CHECKLICENSE_ERROR_SAMPLING 			= -10;
    public static int VT_CHECKLICENSE_ERROR_DBSIZE 				= -11;

    /**
     * Returns one of the VT_LOAD_USERDICT codes declared above.
     */
    public static native int LOADUserDict(int SpeakerID , String directory);

    public static native int UNLOADUserDict(int SpeakerID);

    public static native void SetParenthesisCharNumber(int CharNumber);

    /**
     * Forwards every setting except SymbolClosePause, which is received but not passed on; -1 goes
     * in its place. The text is encoded with textConvert, so if encoding fails, a null byteText
     * reaches the native call.
     */
    public static byte[] TextToBufferEXT(int speaker , String text , int pitchRate , int speedRate , int volume , int SentencePause , int CommaPause , int SymbolOpenPause , int SymbolClosePause ) {
        return TextToBuffer(speaker , text , pitchRate , speedRate , volume , SentencePause , CommaPause , SymbolOpenPause , -1, textConvert(text));
    }

    /**
     * Follows the same path as TextToBufferEXT but calls the highlight variant, again sending -1
     * instead of the caller's SymbolClosePause.
     */
    public static byte[] TextToBufferHighlightEXT(int speaker , String text , int pitchRate , int speedRate , int volume , int SentencePause , int CommaPause , int SymbolOpenPause , int SymbolClosePause ) {
        return TextToBufferHighlight(speaker , text , pitchRate , speedRate , volume , SentencePause , CommaPause , SymbolOpenPause , -1, textConvert(text));
    }

    /**
     * The caller's SymbolOpenPause is not forwarded; -1 is passed in that slot, and the text bytes
     * come from textConvert.
     */
    public static int TextToFileEXT(int speaker , String text , String FileName , int pitchRate , int speedRate , int volume , int SentencePause , int CommaPause , int SymbolOpenPause ) {
        return TextToFile(speaker, text, FileName, pitchRate, speedRate, volume, SentencePause, CommaPause, -1, textConvert(text));
    }

    public static native int LOADTTSEXT(String DBpath, byte[] EncryptedInformation);

    /**
     * Sets several values in one native call, whereas comma pause and emphasis each have their own
     * setter.
     */
    public static native void SetPitchSpeedVolumePause(int PitchRate , int SpeedRate , int Volume , int SentencePause);

    public static native void SetCommaPause(int CommaPause);

    public static native void SetEmphasisFactor(int Percent);

    public static native int GetDBSize();

    /**
     * Parameter is expected to be one of the VT_BUILD_DATE through VT_MIN_SYMBOL_CLOSE_PAUSE
     * indices.
     */
    public static native String GetTTSInfo(int Parameter);

    public static native int CheckLicense(byte[] EncryptedInformation);

    // Encodes the text as MS949 bytes for the native engine; null if encoding fails
    public static byte[] textConvert(String commandText)
    {
        byte[] encBytes=null;
        try {	encBytes = commandText.getBytes("MS949"); }
        catch (Exception e) {	e.printStackTrace(); }
        return encBytes;
    }

}
