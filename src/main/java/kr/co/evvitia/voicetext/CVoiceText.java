/*
 * Routes text-to-speech calls to one of many engine classes, chosen by an integer speaker ID, and
 * wraps license setup around them. Each public vt method first checks that the ID is positive. It
 * then runs a switch that maps the same 41 IDs to the same classes and calls the matching static
 * method with the arguments passed straight through. The instance keeps no record of which speaker
 * is loaded, so callers must pass the same ID to every later call. License state goes through
 * VTLicenseConfig and CheckLicenseCertification, and failures inside an engine call are wrapped in
 * VwException and rethrown through sneakyThrow without a throws clause.
 */
package kr.co.evvitia.voicetext;

import android.content.Context;
import android.os.Handler;

import kr.co.evvitia.AKIRA;
import kr.co.evvitia.ASHLEY;
import kr.co.evvitia.BETH;
import kr.co.evvitia.BRIDGET;
import kr.co.evvitia.CHLOE;
import kr.co.evvitia.CHORONG;
import kr.co.evvitia.DAYOUNG;
import kr.co.evvitia.FRANCISCO;
import kr.co.evvitia.GLORIA;
import kr.co.evvitia.GYURI;
import kr.co.evvitia.HARUKA;
import kr.co.evvitia.HIKARI;
import kr.co.evvitia.HONG;
import kr.co.evvitia.HUGH;
import kr.co.evvitia.HUI;
import kr.co.evvitia.HYERYUN;
import kr.co.evvitia.HYUNA;
import kr.co.evvitia.JAMES;
import kr.co.evvitia.JIHUN;
import kr.co.evvitia.JIMIN;
import kr.co.evvitia.JULIE;
import kr.co.evvitia.JUNWOO;
import kr.co.evvitia.KATE;
import kr.co.evvitia.LEO;
import kr.co.evvitia.LIANG;
import kr.co.evvitia.LILY;
import kr.co.evvitia.MARU;
import kr.co.evvitia.MISAKI;
import kr.co.evvitia.PAUL;
import kr.co.evvitia.QIANG;
import kr.co.evvitia.RISA;
import kr.co.evvitia.RYO;
import kr.co.evvitia.SAYAKA;
import kr.co.evvitia.SENA;
import kr.co.evvitia.SHOW;
import kr.co.evvitia.SUJIN;
import kr.co.evvitia.TAKERU;
import kr.co.evvitia.VIOLETA;
import kr.co.evvitia.YAFANG;
import kr.co.evvitia.YUMI;
import kr.co.evvitia.YURA;
import kr.co.evvitia.comm.IVTDefine;
import kr.co.evvitia.common.IVTUtilDefine;
import kr.co.evvitia.common.VTUtilLogger;
import kr.co.evvitia.common.VwCertificateException;
import kr.co.evvitia.common.VwException;
import kr.co.evvitia.license.CheckLicenseCertification;
import kr.co.evvitia.license.VTLicenseConfig;

/**
 * Every engine call below is static, so two instances of this class reach the same engine classes
 * and act on whatever those classes hold. The instance itself only carries a logger, a handler and
 * a context. The class imposes no call order of its own: each vt method checks the ID and
 * dispatches at once, and whatever sequencing the engines need is left to the caller.
 */
public class CVoiceText implements IVTDefine, IVTUtilDefine {

    /**
     * Passed as the tag to every setLog call, so each entry written from this class carries the
     * same label whichever method wrote it.
     */
    private static final String TAG = "CVoiceText";
    /**
     * One logger per instance; both setLog overloads forward to it, so every log line of this
     * class goes through this object. Level 0 is used for entry traces and results, and level 2
     * for rejected input, certificate failures and the license length in vtLOADTTSEXT.
     */
    private VTUtilLogger Logger = new VTUtilLogger();
    /**
     * Handler given at construction. Only vtLicenseDownload uses it: it is passed to the
     * certification check, and message 101 is posted on it when that check throws. It therefore
     * has to be non-null before that method can report a failure.
     */
    private Handler mHandler = null;
    /**
     * Context given at construction. The license download passes it to the certification check,
     * and vtResetLicense passes it when clearing the licensed flag. No engine call uses it.
     */
    private Context mContext = null;

    /**
     * Stores the handler and context first, then loads the license configuration, so
     * vtIsLicenseExist can answer right after construction without a separate setup call. Nothing
     * engine-related is loaded here; each speaker still needs vtLOADTTS or vtLOADTTSEXT.
     */
    public CVoiceText(Context context, Handler handler) {

        mHandler = handler;
        mContext = context;

        // VTLicenseConfig is reached statically, so each new instance calls this load again on the
        // same class rather than keeping a private copy.
        VTLicenseConfig.loadVwConfig(context);
    }

    /**
     * Starts the license certification check for db_path against serverURL and returns nothing. A
     * certificate failure is not thrown to the caller: it is logged and posted to the handler
     * instead. Callers should therefore watch the handler for what 101, whose obj holds the error
     * text.
     */
    public void vtLicenseDownload(String serverURL, String db_path) {
        setLog(0, TAG, "vtLicenseDownload() : db_path : ", db_path);
        try {
            // Only VwCertificateException is caught around this call, so any other exception from
            // the check reaches the caller unchanged.
            CheckLicenseCertification.startCertificationCheck(mHandler, mContext, serverURL, db_path);
        } catch (VwCertificateException e) {
            // Both the code and the text are logged at level 2 before the message is posted. The
            // log keeps the numeric code even though only the text reaches the handler.
            setLog(2, TAG, "vtLicenseDownload() Error : ", e.errorCode);
            setLog(2, TAG, "vtLicenseDownload() Error : ", e.errorMessage);
            // obtainMessage(101, obj) sets what to 101 and obj to the error text, and sendMessage
            // queues it on the handler's looper. The caller therefore sees the failure later on
            // that looper's thread, after this method has already returned.
            mHandler.sendMessage(mHandler.obtainMessage(101, e.errorMessage));
        }
    }

    /**
     * Answers from VTLicenseConfig.getLicensed, the flag loaded by the constructor and cleared by
     * vtResetLicense. It does not call any engine, so it says nothing about whether a speaker is
     * loaded.
     */
    public boolean vtIsLicenseExist() {
        setLog(0, TAG, "vtIsLicenseExist()");
        return VTLicenseConfig.getLicensed();
    }

    /**
     * Clears the licensed flag through VTLicenseConfig, passing the context along. Engines already
     * loaded by vtLOADTTS or vtLOADTTSEXT are not unloaded by this call; vtUNLOADTTS must be
     * called per speaker for that.
     */
    public void vtResetLicense() {
        setLog(0, TAG, "vtResetLicense()");
        VTLicenseConfig.setLicensed(mContext, false);
    }

    /**
     * Loads the engine for speakerID from db_path with a caller-supplied license byte array and
     * returns the engine's code unchanged. Two codes come from this method itself: -7 when the ID
     * is zero or negative, and 11 when a positive ID has no case, such as 16. Any Exception or
     * NoClassDefFoundError thrown by the engine call is wrapped in VwException and rethrown.
     */
    public int vtLOADTTS(String db_path, int speakerID, byte[] license) {
        setLog(0, TAG, "vtLOADTTS() : DB Path : ", db_path, ", speakerID : ", speakerID);

        // Declared without a value because every switch branch assigns it and both catch blocks
        // end in a throw. The compiler therefore accepts the return below as definitely assigned.
        int rtn;

        // Checked before the switch, so a non-positive ID returns -7 without touching any engine
        // class. The default branch handles positive IDs that match no case.
        if (speakerID <= 0) {
            setLog(2, TAG, "vtLOADTTS() : speakerID <= 0");
            return -7;
        }

        try {
            // The accepted IDs are 3, 8, 10 to 15, 17 to 21, 100, 101, 103 to 106, 200, 202 to
            // 205, 301 to 309, 400 to 402, 500, 501, 600, 601 and 700; any other positive ID
            // reaches the default. This ID-to-class table is repeated in every dispatch method
            // below, so adding a speaker means adding a case to each of them.
            switch (speakerID) {
                case 10:
                    rtn = YUMI.LOADTTS(db_path, license);
                    break;
                case 11:
                    rtn = GYURI.LOADTTS(db_path, license);
                    break;
                case 12:
                    rtn = DAYOUNG.LOADTTS(db_path, license);
                    break;
                case 13:
                    rtn = CHORONG.LOADTTS(db_path, license);
                    break;
                case 14:
                    rtn = HYERYUN.LOADTTS(db_path, license);
                    break;
                case 15:
                    rtn = HYUNA.LOADTTS(db_path, license);
                    break;
                // There is no case 16, so an ID of 16 skips from 15 to the default here and
                // returns 11.
                case 17:
                    rtn = JIMIN.LOADTTS(db_path, license);
                    break;
                case 18:
                    rtn = JIHUN.LOADTTS(db_path, license);
                    break;
                case 19:
                    rtn = SENA.LOADTTS(db_path, license);
                    break;
                case 20:
                    rtn = YURA.LOADTTS(db_path, license);
                    break;
                case 21:
                    rtn = MARU.LOADTTS(db_path, license);
                    break;
                case 103:
                    rtn = JULIE.LOADTTS(db_path, license);
                    break;
                case 104:
                    rtn = JAMES.LOADTTS(db_path, license);
                    break;
                case 105:
                    rtn = ASHLEY.LOADTTS(db_path, license);
                    break;
                case 106:
                    rtn = BETH.LOADTTS(db_path, license);
                    break;
                // Labels 202, 204, 203 and 205 are not in numeric order. A switch matches by
                // value, not by position, so reordering the labels would change nothing at run
                // time.
                case 202:
                    rtn = HUI.LOADTTS(db_path, license);
                    break;
                case 204:
                    rtn = HONG.LOADTTS(db_path, license);
                    break;
                case 203:
                    rtn = LIANG.LOADTTS(db_path, license);
                    break;
                case 205:
                    rtn = QIANG.LOADTTS(db_path, license);
                    break;
                case 309:
                    rtn = AKIRA.LOADTTS(db_path, license);
                    break;
                case 303:
                    rtn = HARUKA.LOADTTS(db_path, license);
                    break;
                case 306:
                    rtn = HIKARI.LOADTTS(db_path, license);
                    break;
                case 302:
                    rtn = MISAKI.LOADTTS(db_path, license);
                    break;
                case 308:
                    rtn = RISA.LOADTTS(db_path, license);
                    break;
                case 305:
                    rtn = RYO.LOADTTS(db_path, license);
                    break;
                case 304:
                    rtn = SAYAKA.LOADTTS(db_path, license);
                    break;
                case 301:
                    rtn = SHOW.LOADTTS(db_path, license);
                    break;
                case 307:
                    rtn = TAKERU.LOADTTS(db_path, license);
                    break;
                // 3 and 8 are the only single-digit IDs with a case; 1, 2, 4 to 7 and 9 reach the
                // default.
                case 3:
                    rtn = JUNWOO.LOADTTS(db_path, license);
                    break;
                case 8:
                    rtn = SUJIN.LOADTTS(db_path, license);
                    break;
                case 200:
                    rtn = LILY.LOADTTS(db_path, license);
                    break;
                case 100:
                    rtn = KATE.LOADTTS(db_path, license);
                    break;
                case 700:
                    rtn = YAFANG.LOADTTS(db_path, license);
                    break;
                case 400:
                    rtn = VIOLETA.LOADTTS(db_path, license);
                    break;
                case 401:
                    rtn = FRANCISCO.LOADTTS(db_path, license);
                    break;
                case 402:
                    rtn = GLORIA.LOADTTS(db_path, license);
                    break;
                case 601:
					rtn = LEO.LOADTTS(db_path, license);
					break;
                case 600:
                    rtn = CHLOE.LOADTTS(db_path, license);
                    break;
                case 501:
                    rtn = HUGH.LOADTTS(db_path, license);
                    break;
                case 500:
                    rtn = BRIDGET.LOADTTS(db_path, license);
                    break;
                case 101:
                    rtn = PAUL.LOADTTS(db_path, license);
                    break;
                default:
                    // 11 is also the code vtLOADTTSEXT returns when getCertLicense throws, so the
                    // same number comes back for an unmatched ID and for that lookup failure.
                    rtn = 11;
                    break;
            }
        } catch (Exception e) {
            // sneakyThrow throws before it can return, so the outer throw never runs. It is
            // written so the compiler sees this branch end abruptly and accepts rtn as assigned at
            // the return.
            throw sneakyThrow(new VwException(e));
        } catch (NoClassDefFoundError e) {
            throw sneakyThrow(new VwException(e));
        }

        // Only engine codes, -7 or 11 reach this point; every failure that was thrown has already
        // left through a catch block.
        return rtn;
    }

    /**
     * Works like vtLOADTTS, but the license bytes come from
     * CheckLicenseCertification.getCertLicense for db_path instead of from the caller, and each
     * engine's LOADTTSEXT receives them. Returns -7 for a non-positive ID, 11 when the lookup
     * throws or the ID has no case, and otherwise the engine's code.
     */
    public int vtLOADTTSEXT(String db_path, int speakerID) {
        setLog(0, TAG, "vtLOADTTSEXT() : DB Path : ", db_path, ", speakerID : ", speakerID);

        int rtn;

        // The ID is checked before the certificate lookup, so a non-positive ID returns -7 without
        // reading anything for db_path.
        if (speakerID <= 0) {
            setLog(2, TAG, "vtLOADTTS() : speakerID <= 0");
            return -7;
        }
        // Starts null so that a lookup which returns no bytes can be told apart and logged below.
        byte[] license = null;

        try {
            // Runs before the switch, so a failed lookup returns 11 without touching any engine
            // class. An ID of 16, for example, still pays for the lookup before reaching the
            // default.
            license = CheckLicenseCertification.getCertLicense(db_path);
        } catch (VwCertificateException e) {
            setLog(2, TAG, "vtLOADTTS() : CheckLicenseCertification.getCertLicense()");
            setLog(2, TAG, "vtLOADTTS() : Error Code : ", e.errorCode, ", Error Message : ", e.errorMessage);
            // A certificate failure is logged and returned as a code, whereas failures from the
            // engine call below are thrown as VwException. Callers have to handle both forms.
            return 11;
        }
        // A null result is only logged. Execution continues and null is passed on to LOADTTSEXT,
        // whose handling of it decides the outcome.
        if (license == null) {
            setLog(2, TAG, "vtLOADTTS() : license == null");
        } else {
            // The concatenation produces a single String argument, so this call resolves to the
            // three-argument String overload of setLog rather than the varargs one.
            setLog(2, TAG, "vtLOADTTS() : Llicense length : " + license.length);
        }

        try {
            // Same ID-to-class table as vtLOADTTS; only the method called on each class differs.
            // The license array from the lookup is passed unchanged to whichever class matches.
            switch (speakerID) {
                case 10:
                    rtn = YUMI.LOADTTSEXT(db_path, license);
                    break;
                case 11:
                    rtn = GYURI.LOADTTSEXT(db_path, license);
                    break;
                case 12:
                    rtn = DAYOUNG.LOADTTSEXT(db_path, license);
                    break;
                case 13:
                    rtn = CHORONG.LOADTTSEXT(db_path, license);
                    break;
                case 14:
                    rtn = HYERYUN.LOADTTSEXT(db_path, license);
                    break;
                case 15:
                    rtn = HYUNA.LOADTTSEXT(db_path, license);
                    break;
                case 17:
                    rtn = JIMIN.LOADTTSEXT(db_path, license);
                    break;
                case 18:
                    rtn = JIHUN.LOADTTSEXT(db_path, license);
                    break;
                case 19:
                    rtn = SENA.LOADTTSEXT(db_path, license);
                    break;
                case 20:
                    rtn = YURA.LOADTTSEXT(db_path, license);
                    break;
                case 21:
                    rtn = MARU.LOADTTSEXT(db_path, license);
                    break;
                case 103:
                    rtn = JULIE.LOADTTSEXT(db_path, license);
                    break;
                case 104:
                    rtn = JAMES.LOADTTSEXT(db_path, license);
                    break;
                case 105:
                    rtn = ASHLEY.LOADTTSEXT(db_path, license);
                    break;
                case 106:
                    rtn = BETH.LOADTTSEXT(db_path, license);
                    break;
                case 202:
                    rtn = HUI.LOADTTSEXT(db_path, license);
                    break;
                case 204:
                    rtn = HONG.LOADTTSEXT(db_path, license);
                    break;
                case 203:
                    rtn = LIANG.LOADTTSEXT(db_path, license);
                    break;
                case 205:
                    rtn = QIANG.LOADTTSEXT(db_path, license);
                    break;
                case 309:
                    rtn = AKIRA.LOADTTSEXT(db_path, license);
                    break;
                case 303:
                    rtn = HARUKA.LOADTTSEXT(db_path, license);
                    break;
                case 306:
                    rtn = HIKARI.LOADTTSEXT(db_path, license);
                    break;
                case 302:
                    rtn = MISAKI.LOADTTSEXT(db_path, license);
                    break;
                case 308:
                    rtn = RISA.LOADTTSEXT(db_path, license);
                    break;
                case 305:
                    rtn = RYO.LOADTTSEXT(db_path, license);
                    break;
                case 304:
                    rtn = SAYAKA.LOADTTSEXT(db_path, license);
                    break;
                case 301:
                    rtn = SHOW.LOADTTSEXT(db_path, license);
                    break;
                case 307:
                    rtn = TAKERU.LOADTTSEXT(db_path, license);
                    break;
                case 3:
                    rtn = JUNWOO.LOADTTSEXT(db_path, license);
                    break;
                case 8:
                    rtn = SUJIN.LOADTTSEXT(db_path, license);
                    break;
                case 200:
                    rtn = LILY.LOADTTSEXT(db_path, license);
                    break;
                case 100:
                    rtn = KATE.LOADTTSEXT(db_path, license);
                    break;
                case 700:
                    rtn = YAFANG.LOADTTSEXT(db_path, license);
                    break;
                case 400:
                    rtn = VIOLETA.LOADTTSEXT(db_path, license);
                    break;
                case 401:
                    rtn = FRANCISCO.LOADTTSEXT(db_path, license);
                    break;
                case 402:
                    rtn = GLORIA.LOADTTSEXT(db_path, license);
                    break;
                case 601:
                    rtn = LEO.LOADTTSEXT(db_path, license);
                    break;
                case 600:
                    rtn = CHLOE.LOADTTSEXT(db_path, license);
                    break;
                case 501:
                    rtn = HUGH.LOADTTSEXT(db_path, license);
                    break;
                case 500:
                    rtn = BRIDGET.LOADTTSEXT(db_path, license);
                    break;
                case 101:
                    rtn = PAUL.LOADTTSEXT(db_path, license);
                    break;
                default:
                    // Same 11 as the failed lookup above, so a caller cannot tell the two cases
                    // apart from the return value alone.
                    rtn = 11;
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        } catch (NoClassDefFoundError e) {
            throw sneakyThrow(new VwException(e));
        }

        return rtn;
    }


    /**
     * Calls LOADUserDict on the engine for speakerID, passing the dictionary index and file path
     * unchecked, and returns that engine's code. -4 is returned both for a non-positive ID and for
     * a positive ID with no case.
     */
    public int vtLOADUserDict(int speakerID, int nDictIdx, String filepath) {
        setLog(0, TAG, "vtLOADUserDict() : dictidx : ", nDictIdx, ", speakerID : ", speakerID, ", filename : ", filepath);

        // Starts at -4, but every path reassigns it or returns before use, so this value is never
        // returned as is.
        int rtn = -4;

        // Non-positive IDs get -4 here, the same value the default gives an unmatched ID. The
        // error log is what tells them apart.
        if (speakerID <= 0) {
            setLog(2, TAG, "vtLOADUserDict() : speakerID <= 0");
            return -4;
        }

        try {
            // Same ID-to-class table as the load methods. nDictIdx is forwarded without range
            // checks, so its valid values are set by each engine.
            switch (speakerID) {
                case 10:
                    rtn = YUMI.LOADUserDict(nDictIdx, filepath);
                    break;
                case 11:
                    rtn = GYURI.LOADUserDict(nDictIdx, filepath);
                    break;
                case 12:
                    rtn = DAYOUNG.LOADUserDict(nDictIdx, filepath);
                    break;
                case 13:
                    rtn = CHORONG.LOADUserDict(nDictIdx, filepath);
                    break;
                case 14:
                    rtn = HYERYUN.LOADUserDict(nDictIdx, filepath);
                    break;
                case 15:
                    rtn = HYUNA.LOADUserDict(nDictIdx, filepath);
                    break;
                case 17:
                    rtn = JIMIN.LOADUserDict(nDictIdx, filepath);
                    break;
                case 18:
                    rtn = JIHUN.LOADUserDict(nDictIdx, filepath);
                    break;
                case 19:
                    rtn = SENA.LOADUserDict(nDictIdx, filepath);
                    break;
                case 20:
                    rtn = YURA.LOADUserDict(nDictIdx, filepath);
                    break;
                case 21:
                    rtn = MARU.LOADUserDict(nDictIdx, filepath);
                    break;
                case 103:
                    rtn = JULIE.LOADUserDict(nDictIdx, filepath);
                    break;
                case 104:
                    rtn = JAMES.LOADUserDict(nDictIdx, filepath);
                    break;
                case 105:
                    rtn = ASHLEY.LOADUserDict(nDictIdx, filepath);
                    break;
                case 106:
                    rtn = BETH.LOADUserDict(nDictIdx, filepath);
                    break;
                case 202:
                    rtn = HUI.LOADUserDict(nDictIdx, filepath);
                    break;
                case 204:
                    rtn = HONG.LOADUserDict(nDictIdx, filepath);
                    break;
                case 203:
                    rtn = LIANG.LOADUserDict(nDictIdx, filepath);
                    break;
                case 205:
                    rtn = QIANG.LOADUserDict(nDictIdx, filepath);
                    break;
                case 309:
                    rtn = AKIRA.LOADUserDict(nDictIdx, filepath);
                    break;
                case 303:
                    rtn = HARUKA.LOADUserDict(nDictIdx, filepath);
                    break;
                case 306:
                    rtn = HIKARI.LOADUserDict(nDictIdx, filepath);
                    break;
                case 302:
                    rtn = MISAKI.LOADUserDict(nDictIdx, filepath);
                    break;
                case 308:
                    rtn = RISA.LOADUserDict(nDictIdx, filepath);
                    break;
                case 305:
                    rtn = RYO.LOADUserDict(nDictIdx, filepath);
                    break;
                case 304:
                    rtn = SAYAKA.LOADUserDict(nDictIdx, filepath);
                    break;
                case 301:
                    rtn = SHOW.LOADUserDict(nDictIdx, filepath);
                    break;
                case 307:
                    rtn = TAKERU.LOADUserDict(nDictIdx, filepath);
                    break;
                case 3:
                    rtn = JUNWOO.LOADUserDict(nDictIdx, filepath);
                    break;
                case 8:
                    rtn = SUJIN.LOADUserDict(nDictIdx, filepath);
                    break;
                case 200:
                    rtn = LILY.LOADUserDict(nDictIdx, filepath);
                    break;
                case 100:
                    rtn = KATE.LOADUserDict(nDictIdx, filepath);
                    break;
                case 700:
                    rtn = YAFANG.LOADUserDict(nDictIdx, filepath);
                    break;
                case 400:
                    rtn = VIOLETA.LOADUserDict(nDictIdx, filepath);
                    break;
                case 401:
                    rtn = FRANCISCO.LOADUserDict(nDictIdx, filepath);
                    break;
                case 402:
                    rtn = GLORIA.LOADUserDict(nDictIdx, filepath);
                    break;
                case 601:
                    rtn = LEO.LOADUserDict(nDictIdx, filepath);
                    break;
                case 600:
                    rtn = CHLOE.LOADUserDict(nDictIdx, filepath);
                    break;
                case 501:
                    rtn = HUGH.LOADUserDict(nDictIdx, filepath);
                    break;
                case 500:
                    rtn = BRIDGET.LOADUserDict(nDictIdx, filepath);
                    break;
                case 101:
                    rtn = PAUL.LOADUserDict(nDictIdx, filepath);
                    break;
                default:
                    // -4 matches the early return, so -4 from this method can mean a non-positive
                    // ID, an unmatched ID, or the same value coming back from an engine.
                    rtn = -4;
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return rtn;
    }

    /**
     * Passes sourcetext, the output path and the audio settings to TextToFileEXT of the engine for
     * speakerID and returns its code. type, pitch, speed, volume, pause and nDictIdx pass through
     * without checks. -7 is returned for a non-positive or unmatched ID.
     */
    public int vtTextToFile(int speakerID, int type, String sourcetext, String filepath, int pitch, int speed, int volume, int pause, int nDictIdx) {

        // Only the text length is logged, not the text. A null sourcetext is logged as size 0 and
        // is still passed to the engine.
        setLog(0, TAG, "vtTextToFile() : Audio Format : ", type, ", speakerID : ", speakerID, ", fileName : ", filepath, ", pitch : ", pitch, ", speed : ", speed, ", volume : ", volume, ", pause : ", pause, ", dictidx : ", nDictIdx, ", text size : ", (sourcetext == null) ? 0 : sourcetext.length());

        // Starts at -7, the same value the guard and the default return, so an unmatched ID and a
        // non-positive ID look alike to the caller.
        int rtn = -7;

        if (speakerID <= 0) {
            setLog(2, TAG, "vtTextToFile() : speakerID <= 0");
            return -7;
        }

        // Fixed at -1 for every call from this method, so callers cannot set the last
        // TextToFileEXT argument through this class.
        int OptionFlag = -1;

        try {
            // Same ID-to-class table as the other dispatch methods. Every branch passes the same
            // nine arguments in the same order, with OptionFlag last.
            switch (speakerID) {
                case 10:
                    rtn = YUMI.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 11:
                    rtn = GYURI.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 12:
                    rtn = DAYOUNG.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 13:
                    rtn = CHORONG.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 14:
                    rtn = HYERYUN.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 15:
                    rtn = HYUNA.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 17:
                    rtn = JIMIN.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 18:
                    rtn = JIHUN.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 19:
                    rtn = SENA.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 20:
                    rtn = YURA.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 21:
                    rtn = MARU.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 103:
                    rtn = JULIE.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 104:
                    rtn = JAMES.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 105:
                    rtn = ASHLEY.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 106:
                    rtn = BETH.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 202:
                    rtn = HUI.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 204:
                    rtn = HONG.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 203:
                    rtn = LIANG.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 205:
                    rtn = QIANG.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 309:
                    rtn = AKIRA.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 303:
                    rtn = HARUKA.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 306:
                    rtn = HIKARI.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 302:
                    rtn = MISAKI.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 308:
                    rtn = RISA.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 305:
                    rtn = RYO.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 304:
                    rtn = SAYAKA.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 301:
                    rtn = SHOW.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 307:
                    rtn = TAKERU.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 3:
                    rtn = JUNWOO.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 8:
                    rtn = SUJIN.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 200:
                    rtn = LILY.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 100:
                    rtn = KATE.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 700:
                    rtn = YAFANG.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 400:
                    rtn = VIOLETA.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 401:
                    rtn = FRANCISCO.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 402:
                    rtn = GLORIA.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 601:
                    rtn = LEO.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 600:
                    rtn = CHLOE.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 501:
                    rtn = HUGH.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 500:
                    rtn = BRIDGET.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                case 101:
                    rtn = PAUL.TextToFileEXT(type, sourcetext, filepath, pitch, speed, volume, pause, nDictIdx, OptionFlag);
                    break;
                default:
                    // Repeats the -7 already held by rtn, so the default changes nothing; an
                    // unmatched ID writes no log line at this point.
                    rtn = -7;
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return rtn;
    }

    /**
     * Returns the bytes from TextToBufferEXT of the engine for speakerID. It returns null for a
     * non-positive ID, for an unmatched ID, or when the engine itself returns null. OptionFlag is
     * logged as the audio format and sent as the first engine argument, and frame is passed
     * through and logged with the result. Afterwards the engine's status is fetched through
     * vtTextToBufferRTN, but it is only logged, not returned.
     */
    public byte[] vtTextToBuffer(int speakerID, int OptionFlag, String sourcetext, int frame, int pitch, int speed, int volume, int pause, int nDictIdx) {
        setLog(0, TAG, "vtTextToBuffer() : Audio Format : ", OptionFlag, ", speakerID : ", speakerID, ", pitch : ", pitch, ", speed : ", speed, ", volume : ", volume, ", pause : ", pause, ", dictidx : ", nDictIdx, ", text size : ", (sourcetext == null) ? 0 : sourcetext.length());

        // Stays null unless a matching engine returns an array, which is how both an unmatched ID
        // and a non-positive ID end up returning null.
        byte[] b_rtn = null;

        // Returns null rather than a code, so the error log is the only sign that the ID itself
        // was rejected.
        if (speakerID <= 0) {
            setLog(2, TAG, "vtTextToBuffer() : speakerID <= 0");
            return null;
        }

        try {
            // Same ID-to-class table as the other dispatch methods; each branch passes the same
            // nine arguments, ending with the literal -1.
            switch (speakerID) {
                case 10:
                    // The final -1 fills the same last position that vtTextToFile fills with its
                    // OptionFlag local of -1; here the literal is written inline.
                    b_rtn = YUMI.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 11:
                    b_rtn = GYURI.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 12:
                    b_rtn = DAYOUNG.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 13:
                    b_rtn = CHORONG.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 14:
                    b_rtn = HYERYUN.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 15:
                    b_rtn = HYUNA.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 17:
                    b_rtn = JIMIN.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 18:
                    b_rtn = JIHUN.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 19:
                    b_rtn = SENA.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 20:
                    b_rtn = YURA.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 21:
                    b_rtn = MARU.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 103:
                    b_rtn = JULIE.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 104:
                    b_rtn = JAMES.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 105:
                    b_rtn = ASHLEY.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 106:
                    b_rtn = BETH.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 202:
                    b_rtn = HUI.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 204:
                    b_rtn = HONG.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 203:
                    b_rtn = LIANG.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 205:
                    b_rtn = QIANG.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 309:
                    b_rtn = AKIRA.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 303:
                    b_rtn = HARUKA.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 306:
                    b_rtn = HIKARI.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 302:
                    b_rtn = MISAKI.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 308:
                    b_rtn = RISA.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 305:
                    b_rtn = RYO.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 304:
                    b_rtn = SAYAKA.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 301:
                    b_rtn = SHOW.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 307:
                    b_rtn = TAKERU.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 3:
                    b_rtn = JUNWOO.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 8:
                    b_rtn = SUJIN.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 200:
                    b_rtn = LILY.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 100:
                    b_rtn = KATE.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 700:
                    b_rtn = YAFANG.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 400:
                    b_rtn = VIOLETA.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 401:
                    b_rtn = FRANCISCO.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 402:
                    b_rtn = GLORIA.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 601:
                    b_rtn = LEO.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 600:
                    b_rtn = CHLOE.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 501:
                    b_rtn = HUGH.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 500:
                    b_rtn = BRIDGET.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                case 101:
                    b_rtn = PAUL.TextToBufferEXT(OptionFlag, sourcetext, frame, pitch, speed, volume, pause, nDictIdx, -1);
                    break;
                default:
                    // Leaves b_rtn null, so an unmatched positive ID returns null like a
                    // non-positive one. Unlike the guard, no error log is written for it.
                    break;
            }

            // The size log reads b_rtn.length, so the null check has to come first to avoid
            // dereferencing a null array.
            if (b_rtn == null)
                setLog(0, TAG, "vtTextToBuffer() : Frame Flag : ", frame, " : TTS PCM is Null");
            else
                setLog(0, TAG, "vtTextToBuffer() : Frame Flag : ", frame, " : TTS PCM Size : ", b_rtn.length);

            // Dispatches a second time on the same ID. The ID already passed the positive check
            // above, so this never takes the -9 early return, but an unmatched ID gets -1. The
            // value only goes into the log below.
            int i_rtn = vtTextToBufferRTN(speakerID);
            setLog(0, TAG, "vtTextToBuffer() : Return Value : ", i_rtn);
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return b_rtn;
    }

    /**
     * Returns TextToBufferRTN from the engine for speakerID, -9 for a non-positive ID, or -1 for a
     * positive ID with no case. vtTextToBuffer calls this after every synthesis, and callers may
     * also call it directly. No entry log is written, unlike most methods here.
     */
    public int vtTextToBufferRTN(int speakerID) {

        // -1 is kept when the default runs, which is how an unmatched ID produces -1 while a
        // non-positive ID gets -9 from the guard.
        int i_rtn = -1;

        if (speakerID <= 0) {
            setLog(2, TAG, "vtTextToBufferRTN() : speakerID <= 0 : speakerID : ", speakerID);
            return -9;
        }

        try {
            // Same ID-to-class table as the rest; each case calls a method with no arguments, so
            // the value returned depends only on which engine class is chosen.
            switch (speakerID) {
                case 10:
                    i_rtn = YUMI.TextToBufferRTN();
                    break;
                case 11:
                    i_rtn = GYURI.TextToBufferRTN();
                    break;
                case 12:
                    i_rtn = DAYOUNG.TextToBufferRTN();
                    break;
                case 13:
                    i_rtn = CHORONG.TextToBufferRTN();
                    break;
                case 14:
                    i_rtn = HYERYUN.TextToBufferRTN();
                    break;
                case 15:
                    i_rtn = HYUNA.TextToBufferRTN();
                    break;
                case 17:
                    i_rtn = JIMIN.TextToBufferRTN();
                    break;
                case 18:
                    i_rtn = JIHUN.TextToBufferRTN();
                    break;
                case 19:
                    i_rtn = SENA.TextToBufferRTN();
                    break;
                case 20:
                    i_rtn = YURA.TextToBufferRTN();
                    break;
                case 21:
                    i_rtn = MARU.TextToBufferRTN();
                    break;
                case 103:
                    i_rtn = JULIE.TextToBufferRTN();
                    break;
                case 104:
                    i_rtn = JAMES.TextToBufferRTN();
                    break;
                case 105:
                    i_rtn = ASHLEY.TextToBufferRTN();
                    break;
                case 106:
                    i_rtn = BETH.TextToBufferRTN();
                    break;
                case 202:
                    i_rtn = HUI.TextToBufferRTN();
                    break;
                case 204:
                    i_rtn = HONG.TextToBufferRTN();
                    break;
                case 203:
                    i_rtn = LIANG.TextToBufferRTN();
                    break;
                case 205:
                    i_rtn = QIANG.TextToBufferRTN();
                    break;
                case 309:
                    i_rtn = AKIRA.TextToBufferRTN();
                    break;
                case 303:
                    i_rtn = HARUKA.TextToBufferRTN();
                    break;
                case 306:
                    i_rtn = HIKARI.TextToBufferRTN();
                    break;
                case 302:
                    i_rtn = MISAKI.TextToBufferRTN();
                    break;
                case 308:
                    i_rtn = RISA.TextToBufferRTN();
                    break;
                case 305:
                    i_rtn = RYO.TextToBufferRTN();
                    break;
                case 304:
                    i_rtn = SAYAKA.TextToBufferRTN();
                    break;
                case 301:
                    i_rtn = SHOW.TextToBufferRTN();
                    break;
                case 307:
                    i_rtn = TAKERU.TextToBufferRTN();
                    break;
                case 3:
                    i_rtn = JUNWOO.TextToBufferRTN();
                    break;
                case 8:
                    i_rtn = SUJIN.TextToBufferRTN();
                    break;
                case 200:
                    i_rtn = LILY.TextToBufferRTN();
                    break;
                case 100:
                    i_rtn = KATE.TextToBufferRTN();
                    break;
                case 700:
                    i_rtn = YAFANG.TextToBufferRTN();
                    break;
                case 400:
                    i_rtn = VIOLETA.TextToBufferRTN();
                    break;
                case 401:
                    i_rtn = FRANCISCO.TextToBufferRTN();
                    break;
                case 402:
                    i_rtn = GLORIA.TextToBufferRTN();
                    break;
                case 601:
                    i_rtn = LEO.TextToBufferRTN();
                    break;
                case 600:
                    i_rtn = CHLOE.TextToBufferRTN();
                    break;
                case 501:
                    i_rtn = HUGH.TextToBufferRTN();
                    break;
                case 500:
                    i_rtn = BRIDGET.TextToBufferRTN();
                    break;
                case 101:
                    i_rtn = PAUL.TextToBufferRTN();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return i_rtn;
    }

    /**
     * Calls UNLOADUserDict for index nDictIdx on the engine for speakerID and returns its code. -3
     * is returned for a non-positive or an unmatched ID; nDictIdx is passed through unchecked.
     */
    public int vtUNLOADUserDict(int speakerID, int nDictIdx) {
        setLog(0, TAG, "vtUNLOADUserDict() : dictidx : ", nDictIdx, ", speakerID : ", speakerID);

        // Starts at -3, the value both the guard and the default return, so an unmatched ID cannot
        // be told apart from a non-positive one by the code.
        int rtn = -3;

        if (speakerID <= 0) {
            setLog(2, TAG, "vtUNLOADUserDict() : speakerID <= 0");
            return -3;
        }

        try {
            // Same ID-to-class table as the rest. Only nDictIdx is forwarded, so the engine
            // matches it against whatever index the earlier vtLOADUserDict call used.
            switch (speakerID) {
                case 10:
                    rtn = YUMI.UNLOADUserDict(nDictIdx);
                    break;
                case 11:
                    rtn = GYURI.UNLOADUserDict(nDictIdx);
                    break;
                case 12:
                    rtn = DAYOUNG.UNLOADUserDict(nDictIdx);
                    break;
                case 13:
                    rtn = CHORONG.UNLOADUserDict(nDictIdx);
                    break;
                case 14:
                    rtn = HYERYUN.UNLOADUserDict(nDictIdx);
                    break;
                case 15:
                    rtn = HYUNA.UNLOADUserDict(nDictIdx);
                    break;
                case 17:
                    rtn = JIMIN.UNLOADUserDict(nDictIdx);
                    break;
                case 18:
                    rtn = JIHUN.UNLOADUserDict(nDictIdx);
                    break;
                case 19:
                    rtn = SENA.UNLOADUserDict(nDictIdx);
                    break;
                case 20:
                    rtn = YURA.UNLOADUserDict(nDictIdx);
                    break;
                case 21:
                    rtn = MARU.UNLOADUserDict(nDictIdx);
                    break;
                case 103:
                    rtn = JULIE.UNLOADUserDict(nDictIdx);
                    break;
                case 104:
                    rtn = JAMES.UNLOADUserDict(nDictIdx);
                    break;
                case 105:
                    rtn = ASHLEY.UNLOADUserDict(nDictIdx);
                    break;
                case 106:
                    rtn = BETH.UNLOADUserDict(nDictIdx);
                    break;
                case 202:
                    rtn = HUI.UNLOADUserDict(nDictIdx);
                    break;
                case 204:
                    rtn = HONG.UNLOADUserDict(nDictIdx);
                    break;
                case 203:
                    rtn = LIANG.UNLOADUserDict(nDictIdx);
                    break;
                case 205:
                    rtn = QIANG.UNLOADUserDict(nDictIdx);
                    break;
                case 309:
                    rtn = AKIRA.UNLOADUserDict(nDictIdx);
                    break;
                case 303:
                    rtn = HARUKA.UNLOADUserDict(nDictIdx);
                    break;
                case 306:
                    rtn = HIKARI.UNLOADUserDict(nDictIdx);
                    break;
                case 302:
                    rtn = MISAKI.UNLOADUserDict(nDictIdx);
                    break;
                case 308:
                    rtn = RISA.UNLOADUserDict(nDictIdx);
                    break;
                case 305:
                    rtn = RYO.UNLOADUserDict(nDictIdx);
                    break;
                case 304:
                    rtn = SAYAKA.UNLOADUserDict(nDictIdx);
                    break;
                case 301:
                    rtn = SHOW.UNLOADUserDict(nDictIdx);
                    break;
                case 307:
                    rtn = TAKERU.UNLOADUserDict(nDictIdx);
                    break;
                case 3:
                    rtn = JUNWOO.UNLOADUserDict(nDictIdx);
                    break;
                case 8:
                    rtn = SUJIN.UNLOADUserDict(nDictIdx);
                    break;
                case 200:
                    rtn = LILY.UNLOADUserDict(nDictIdx);
                    break;
                case 100:
                    rtn = KATE.UNLOADUserDict(nDictIdx);
                    break;
                case 700:
                    rtn = YAFANG.UNLOADUserDict(nDictIdx);
                    break;
                case 400:
                    rtn = VIOLETA.UNLOADUserDict(nDictIdx);
                    break;
                case 401:
                    rtn = FRANCISCO.UNLOADUserDict(nDictIdx);
                    break;
                case 402:
                    rtn = GLORIA.UNLOADUserDict(nDictIdx);
                    break;
                case 601:
                    rtn = LEO.UNLOADUserDict(nDictIdx);
                    break;
                case 600:
                    rtn = CHLOE.UNLOADUserDict(nDictIdx);
                    break;
                case 501:
                    rtn = HUGH.UNLOADUserDict(nDictIdx);
                    break;
                case 500:
                    rtn = BRIDGET.UNLOADUserDict(nDictIdx);
                    break;
                case 101:
                    rtn = PAUL.UNLOADUserDict(nDictIdx);
                    break;
                default:
                    rtn = -3;
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return rtn;
    }

    /**
     * Calls UNLOADTTS on the engine for speakerID and returns nothing. A non-positive ID is logged
     * and ignored. An unmatched ID does nothing and is not logged. The outcome of the engine call
     * is not reported back unless it throws.
     */
    public void vtUNLOADTTS(int speakerID) {
        setLog(0, TAG, "vtUNLOADTTS() : speakerID : ", speakerID);

        // Returns quietly after logging, so callers get no sign that nothing was unloaded apart
        // from the level 2 log line.
        if (speakerID <= 0) {
            setLog(2, TAG, "vtUNLOADTTS() : UNLOADTTS Fail : speakerID <= 0");
            return;
        }

        try {
            // Same ID-to-class table as the rest. The engine is chosen only by the ID passed here,
            // so unloading with a different ID than the one used at load time reaches a different
            // class.
            switch (speakerID) {
                case 10:
                    YUMI.UNLOADTTS();
                    break;
                case 11:
                    GYURI.UNLOADTTS();
                    break;
                case 12:
                    DAYOUNG.UNLOADTTS();
                    break;
                case 13:
                    CHORONG.UNLOADTTS();
                    break;
                case 14:
                    HYERYUN.UNLOADTTS();
                    break;
                case 15:
                    HYUNA.UNLOADTTS();
                    break;
                case 17:
                    JIMIN.UNLOADTTS();
                    break;
                case 18:
                    JIHUN.UNLOADTTS();
                    break;
                case 19:
                    SENA.UNLOADTTS();
                    break;
                case 20:
                    YURA.UNLOADTTS();
                    break;
                case 21:
                    MARU.UNLOADTTS();
                    break;
                case 103:
                    JULIE.UNLOADTTS();
                    break;
                case 104:
                    JAMES.UNLOADTTS();
                    break;
                case 105:
                    ASHLEY.UNLOADTTS();
                    break;
                case 106:
                    BETH.UNLOADTTS();
                    break;
                case 202:
                    HUI.UNLOADTTS();
                    break;
                case 204:
                    HONG.UNLOADTTS();
                    break;
                case 203:
                    LIANG.UNLOADTTS();
                    break;
                case 205:
                    QIANG.UNLOADTTS();
                    break;
                case 309:
                    AKIRA.UNLOADTTS();
                    break;
                case 303:
                    HARUKA.UNLOADTTS();
                    break;
                case 306:
                    HIKARI.UNLOADTTS();
                    break;
                case 302:
                    MISAKI.UNLOADTTS();
                    break;
                case 308:
                    RISA.UNLOADTTS();
                    break;
                case 305:
                    RYO.UNLOADTTS();
                    break;
                case 304:
                    SAYAKA.UNLOADTTS();
                    break;
                case 301:
                    SHOW.UNLOADTTS();
                    break;
                case 307:
                    TAKERU.UNLOADTTS();
                    break;
                case 3:
                    JUNWOO.UNLOADTTS();
                    break;
                case 8:
                    SUJIN.UNLOADTTS();
                    break;
                case 200:
                    LILY.UNLOADTTS();
                    break;
                case 100:
                    KATE.UNLOADTTS();
                    break;
                case 700:
                    YAFANG.UNLOADTTS();
                    break;
                case 400:
                    VIOLETA.UNLOADTTS();
                    break;
                case 401:
                    FRANCISCO.UNLOADTTS();
                    break;
                case 402:
                    GLORIA.UNLOADTTS();
                    break;
                case 601:
                    LEO.UNLOADTTS();
                    break;
                case 600:
                    CHLOE.UNLOADTTS();
                    break;
                case 501:
                    HUGH.UNLOADTTS();
                    break;
                case 500:
                    BRIDGET.UNLOADTTS();
                    break;
                case 101:
                    PAUL.UNLOADTTS();
                    break;
                default:
                    // An unmatched positive ID passes through silently, and the method returns as
                    // if an engine had been unloaded.
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }
    }

    /**
     * Forwards pitch, speed, volume and pause to SetPitchSpeedVolumePause of the engine for
     * speakerID without range checks. It returns nothing. Failures surface only as VwException,
     * and a non-positive or unmatched ID changes nothing.
     */
    public void vtSetPitchSpeedVolumePause(int speakerID, int pitch, int speed, int volume, int pause) {

        setLog(0, TAG, "vtSetPitchSpeedVolumePause() : speakerID : ", speakerID, ", pitch : ", pitch, ", speed : ", speed, ", volume : ", volume, ", pause : ", pause);

        // Rejected IDs return before the switch, so no engine setting is touched and only the log
        // records it.
        if (speakerID <= 0) {
            setLog(2, TAG, "vtSetPitchSpeedVolumePause() : speakerID <= 0");
            return;
        }

        try {
            // Same ID-to-class table as the rest. The four values are forwarded in the order
            // pitch, speed, volume, pause, which matches the order of the method's own parameters.
            switch (speakerID) {
                case 10:
                    YUMI.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 11:
                    GYURI.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 12:
                    DAYOUNG.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 13:
                    CHORONG.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 14:
                    HYERYUN.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 15:
                    HYUNA.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 17:
                    JIMIN.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 18:
                    JIHUN.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 19:
                    SENA.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 20:
                    YURA.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 21:
                    MARU.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 103:
                    JULIE.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 104:
                    JAMES.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 105:
                    ASHLEY.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 106:
                    BETH.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 202:
                    HUI.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 204:
                    HONG.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 203:
                    LIANG.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 205:
                    QIANG.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 309:
                    AKIRA.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 303:
                    HARUKA.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 306:
                    HIKARI.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 302:
                    MISAKI.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 308:
                    RISA.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 305:
                    RYO.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 304:
                    SAYAKA.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 301:
                    SHOW.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 307:
                    TAKERU.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 3:
                    JUNWOO.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 8:
                    SUJIN.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 200:
                    LILY.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 100:
                    KATE.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 700:
                    YAFANG.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 400:
                    VIOLETA.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 401:
                    FRANCISCO.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 402:
                    GLORIA.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 601:
                    LEO.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 600:
                    CHLOE.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 501:
                    HUGH.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 500:
                    BRIDGET.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                case 101:
                    PAUL.SetPitchSpeedVolumePause(pitch, speed, volume, pause);
                    break;
                default:
                    // Unmatched positive IDs fall through here with no log, so the settings are
                    // silently not applied.
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return;
    }

    /**
     * Forwards one pause value to SetCommaPause of the engine for speakerID. It uses the same
     * guard and the same silent default as vtSetPitchSpeedVolumePause, and pause is passed on
     * unchecked.
     */
    public void vtSetCommaPause(int speakerID, int pause) {

        setLog(0, TAG, "vtSetCommaPause() : speakerID : ", speakerID, ", pause : ", pause);

        if (speakerID <= 0) {
            setLog(2, TAG, "vtSetCommaPause() : speakerID <= 0");
            return;
        }

        try {
            // Same ID-to-class table as the rest; each branch passes the single pause argument
            // unchanged.
            switch (speakerID) {
                case 10:
                    YUMI.SetCommaPause(pause);
                    break;
                case 11:
                    GYURI.SetCommaPause(pause);
                    break;
                case 12:
                    DAYOUNG.SetCommaPause(pause);
                    break;
                case 13:
                    CHORONG.SetCommaPause(pause);
                    break;
                case 14:
                    HYERYUN.SetCommaPause(pause);
                    break;
                case 15:
                    HYUNA.SetCommaPause(pause);
                    break;
                case 17:
                    JIMIN.SetCommaPause(pause);
                    break;
                case 18:
                    JIHUN.SetCommaPause(pause);
                    break;
                case 19:
                    SENA.SetCommaPause(pause);
                    break;
                case 20:
                    YURA.SetCommaPause(pause);
                    break;
                case 21:
                    MARU.SetCommaPause(pause);
                    break;
                case 103:
                    JULIE.SetCommaPause(pause);
                    break;
                case 104:
                    JAMES.SetCommaPause(pause);
                    break;
                case 105:
                    ASHLEY.SetCommaPause(pause);
                    break;
                case 106:
                    BETH.SetCommaPause(pause);
                    break;
                case 202:
                    HUI.SetCommaPause(pause);
                    break;
                case 204:
                    HONG.SetCommaPause(pause);
                    break;
                case 203:
                    LIANG.SetCommaPause(pause);
                    break;
                case 205:
                    QIANG.SetCommaPause(pause);
                    break;
                case 309:
                    AKIRA.SetCommaPause(pause);
                    break;
                case 303:
                    HARUKA.SetCommaPause(pause);
                    break;
                case 306:
                    HIKARI.SetCommaPause(pause);
                    break;
                case 302:
                    MISAKI.SetCommaPause(pause);
                    break;
                case 308:
                    RISA.SetCommaPause(pause);
                    break;
                case 305:
                    RYO.SetCommaPause(pause);
                    break;
                case 304:
                    SAYAKA.SetCommaPause(pause);
                    break;
                case 301:
                    SHOW.SetCommaPause(pause);
                    break;
                case 307:
                    TAKERU.SetCommaPause(pause);
                    break;
                case 3:
                    JUNWOO.SetCommaPause(pause);
                    break;
                case 8:
                    SUJIN.SetCommaPause(pause);
                    break;
                case 200:
                    LILY.SetCommaPause(pause);
                    break;
                case 100:
                    KATE.SetCommaPause(pause);
                    break;
                case 700:
                    YAFANG.SetCommaPause(pause);
                    break;
                case 400:
                    VIOLETA.SetCommaPause(pause);
                    break;
                case 401:
                    FRANCISCO.SetCommaPause(pause);
                    break;
                case 402:
                    GLORIA.SetCommaPause(pause);
                    break;
                case 601:
                    LEO.SetCommaPause(pause);
                    break;
                case 600:
                    CHLOE.SetCommaPause(pause);
                    break;
                case 501:
                    HUGH.SetCommaPause(pause);
                    break;
                case 500:
                    BRIDGET.SetCommaPause(pause);
                    break;
                case 101:
                    PAUL.SetCommaPause(pause);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return;
    }

    /**
     * Forwards nByte to SetParenthesisCharNumber of the engine for the given ID. The parameter is
     * spelled speakerId here, but the guard, the switch and the silent default behave like the
     * other setters; nByte is not checked.
     */
    public void vtSetParenthesisCharNumber(int speakerId, int nByte) {
        setLog(0, TAG, "vtSetParenthesisCharNumber() : nByte : ", nByte, ", speakerID : ", speakerId);

        if (speakerId <= 0) {
            setLog(2, TAG, "vtSetParenthesisCharNumber() : speakerID <= 0");
            return;
        }

        try {
            // Same ID-to-class table as the rest, switching on speakerId; each branch passes nByte
            // unchanged.
            switch (speakerId) {
                case 10:
                    YUMI.SetParenthesisCharNumber(nByte);
                    break;
                case 11:
                    GYURI.SetParenthesisCharNumber(nByte);
                    break;
                case 12:
                    DAYOUNG.SetParenthesisCharNumber(nByte);
                    break;
                case 13:
                    CHORONG.SetParenthesisCharNumber(nByte);
                    break;
                case 14:
                    HYERYUN.SetParenthesisCharNumber(nByte);
                    break;
                case 15:
                    HYUNA.SetParenthesisCharNumber(nByte);
                    break;
                case 17:
                    JIMIN.SetParenthesisCharNumber(nByte);
                    break;
                case 18:
                    JIHUN.SetParenthesisCharNumber(nByte);
                    break;
                case 19:
                    SENA.SetParenthesisCharNumber(nByte);
                    break;
                case 20:
                    YURA.SetParenthesisCharNumber(nByte);
                    break;
                case 21:
                    MARU.SetParenthesisCharNumber(nByte);
                    break;
                case 103:
                    JULIE.SetParenthesisCharNumber(nByte);
                    break;
                case 104:
                    JAMES.SetParenthesisCharNumber(nByte);
                    break;
                case 105:
                    ASHLEY.SetParenthesisCharNumber(nByte);
                    break;
                case 106:
                    BETH.SetParenthesisCharNumber(nByte);
                    break;
                case 202:
                    HUI.SetParenthesisCharNumber(nByte);
                    break;
                case 204:
                    HONG.SetParenthesisCharNumber(nByte);
                    break;
                case 203:
                    LIANG.SetParenthesisCharNumber(nByte);
                    break;
                case 205:
                    QIANG.SetParenthesisCharNumber(nByte);
                    break;
                case 309:
                    AKIRA.SetParenthesisCharNumber(nByte);
                    break;
                case 303:
                    HARUKA.SetParenthesisCharNumber(nByte);
                    break;
                case 306:
                    HIKARI.SetParenthesisCharNumber(nByte);
                    break;
                case 302:
                    MISAKI.SetParenthesisCharNumber(nByte);
                    break;
                case 308:
                    RISA.SetParenthesisCharNumber(nByte);
                    break;
                case 305:
                    RYO.SetParenthesisCharNumber(nByte);
                    break;
                case 304:
                    SAYAKA.SetParenthesisCharNumber(nByte);
                    break;
                case 301:
                    SHOW.SetParenthesisCharNumber(nByte);
                    break;
                case 307:
                    TAKERU.SetParenthesisCharNumber(nByte);
                    break;
                case 3:
                    JUNWOO.SetParenthesisCharNumber(nByte);
                    break;
                case 8:
                    SUJIN.SetParenthesisCharNumber(nByte);
                    break;
                case 200:
                    LILY.SetParenthesisCharNumber(nByte);
                    break;
                case 100:
                    KATE.SetParenthesisCharNumber(nByte);
                    break;
                case 700:
                    YAFANG.SetParenthesisCharNumber(nByte);
                    break;
                case 400:
                    VIOLETA.SetParenthesisCharNumber(nByte);
                    break;
                case 401:
                    FRANCISCO.SetParenthesisCharNumber(nByte);
                    break;
                case 402:
                    GLORIA.SetParenthesisCharNumber(nByte);
                    break;
                case 601:
                    LEO.SetParenthesisCharNumber(nByte);
                    break;
                case 600:
                    CHLOE.SetParenthesisCharNumber(nByte);
                    break;
                case 501:
                    HUGH.SetParenthesisCharNumber(nByte);
                    break;
                case 500:
                    BRIDGET.SetParenthesisCharNumber(nByte);
                    break;
                case 101:
                    PAUL.SetParenthesisCharNumber(nByte);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return;
    }

    /**
     * Returns GetDBSize from the engine for speakerID, or -1 when the ID is non-positive or has no
     * case. A -1 therefore does not say which of the two happened, and only the non-positive case
     * is logged. No entry log is written.
     */
    public int vtGetDBSize(int speakerID) {

        // -1 is kept when the default runs, matching the guard's return, so both rejected paths
        // give the same value.
        int i_rtn = -1;

        if (speakerID <= 0) {
            setLog(2, TAG, "vtGetDBSize() : speakerID <= 0");
            return -1;
        }

        try {
            // Same ID-to-class table as the rest. Each case calls a method with no arguments, so
            // the result depends only on the chosen engine class.
            switch (speakerID) {
                case 10:
                    i_rtn = YUMI.GetDBSize();
                    break;
                case 11:
                    i_rtn = GYURI.GetDBSize();
                    break;
                case 12:
                    i_rtn = DAYOUNG.GetDBSize();
                    break;
                case 13:
                    i_rtn = CHORONG.GetDBSize();
                    break;
                case 14:
                    i_rtn = HYERYUN.GetDBSize();
                    break;
                case 15:
                    i_rtn = HYUNA.GetDBSize();
                    break;
                case 17:
                    i_rtn = JIMIN.GetDBSize();
                    break;
                case 18:
                    i_rtn = JIHUN.GetDBSize();
                    break;
                case 19:
                    i_rtn = SENA.GetDBSize();
                    break;
                case 20:
                    i_rtn = YURA.GetDBSize();
                    break;
                case 21:
                    i_rtn = MARU.GetDBSize();
                    break;
                case 103:
                    i_rtn = JULIE.GetDBSize();
                    break;
                case 104:
                    i_rtn = JAMES.GetDBSize();
                    break;
                case 105:
                    i_rtn = ASHLEY.GetDBSize();
                    break;
                case 106:
                    i_rtn = BETH.GetDBSize();
                    break;
                case 202:
                    i_rtn = HUI.GetDBSize();
                    break;
                case 204:
                    i_rtn = HONG.GetDBSize();
                    break;
                case 203:
                    i_rtn = LIANG.GetDBSize();
                    break;
                case 205:
                    i_rtn = QIANG.GetDBSize();
                    break;
                case 309:
                    i_rtn = AKIRA.GetDBSize();
                    break;
                case 303:
                    i_rtn = HARUKA.GetDBSize();
                    break;
                case 306:
                    i_rtn = HIKARI.GetDBSize();
                    break;
                case 302:
                    i_rtn = MISAKI.GetDBSize();
                    break;
                case 308:
                    i_rtn = RISA.GetDBSize();
                    break;
                case 305:
                    i_rtn = RYO.GetDBSize();
                    break;
                case 304:
                    i_rtn = SAYAKA.GetDBSize();
                    break;
                case 301:
                    i_rtn = SHOW.GetDBSize();
                    break;
                case 307:
                    i_rtn = TAKERU.GetDBSize();
                    break;
                case 3:
                    i_rtn = JUNWOO.GetDBSize();
                    break;
                case 8:
                    i_rtn = SUJIN.GetDBSize();
                    break;
                case 200:
                    i_rtn = LILY.GetDBSize();
                    break;
                case 100:
                    i_rtn = KATE.GetDBSize();
                    break;
                case 700:
                    i_rtn = YAFANG.GetDBSize();
                    break;
                case 400:
                    i_rtn = VIOLETA.GetDBSize();
                    break;
                case 401:
                    i_rtn = FRANCISCO.GetDBSize();
                    break;
                case 402:
                    i_rtn = GLORIA.GetDBSize();
                    break;
                case 601:
                    i_rtn = LEO.GetDBSize();
                    break;
                case 600:
                    i_rtn = CHLOE.GetDBSize();
                    break;
                case 501:
                    i_rtn = HUGH.GetDBSize();
                    break;
                case 500:
                    i_rtn = BRIDGET.GetDBSize();
                    break;
                case 101:
                    i_rtn = PAUL.GetDBSize();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return i_rtn;
    }

    /**
     * Returns GetVersion from the engine for speakerID, or null for a non-positive or unmatched
     * ID; only the non-positive case is logged. No entry log is written.
     */
    public String vtGetVersion(int speakerID) {

        // Stays null when the default runs, so an unmatched ID returns null just like the guard
        // does.
        String s_rtn = null;

        if (speakerID <= 0) {
            setLog(2, TAG, "vtGetVersion() : speakerID <= 0 : speakerID : ", speakerID);
            return null;
        }

        try {
            // Same ID-to-class table as the rest; each branch assigns the engine's version string
            // directly to s_rtn.
            switch (speakerID) {
                case 10:
                    s_rtn = YUMI.GetVersion();
                    break;
                case 11:
                    s_rtn = GYURI.GetVersion();
                    break;
                case 12:
                    s_rtn = DAYOUNG.GetVersion();
                    break;
                case 13:
                    s_rtn = CHORONG.GetVersion();
                    break;
                case 14:
                    s_rtn = HYERYUN.GetVersion();
                    break;
                case 15:
                    s_rtn = HYUNA.GetVersion();
                    break;
                case 17:
                    s_rtn = JIMIN.GetVersion();
                    break;
                case 18:
                    s_rtn = JIHUN.GetVersion();
                    break;
                case 19:
                    s_rtn = SENA.GetVersion();
                    break;
                case 20:
                    s_rtn = YURA.GetVersion();
                    break;
                case 21:
                    s_rtn = MARU.GetVersion();
                    break;
                case 103:
                    s_rtn = JULIE.GetVersion();
                    break;
                case 104:
                    s_rtn = JAMES.GetVersion();
                    break;
                case 105:
                    s_rtn = ASHLEY.GetVersion();
                    break;
                case 106:
                    s_rtn = BETH.GetVersion();
                    break;
                case 202:
                    s_rtn = HUI.GetVersion();
                    break;
                case 204:
                    s_rtn = HONG.GetVersion();
                    break;
                case 203:
                    s_rtn = LIANG.GetVersion();
                    break;
                case 205:
                    s_rtn = QIANG.GetVersion();
                    break;
                case 309:
                    s_rtn = AKIRA.GetVersion();
                    break;
                case 303:
                    s_rtn = HARUKA.GetVersion();
                    break;
                case 306:
                    s_rtn = HIKARI.GetVersion();
                    break;
                case 302:
                    s_rtn = MISAKI.GetVersion();
                    break;
                case 308:
                    s_rtn = RISA.GetVersion();
                    break;
                case 305:
                    s_rtn = RYO.GetVersion();
                    break;
                case 304:
                    s_rtn = SAYAKA.GetVersion();
                    break;
                case 301:
                    s_rtn = SHOW.GetVersion();
                    break;
                case 307:
                    s_rtn = TAKERU.GetVersion();
                    break;
                case 3:
                    s_rtn = JUNWOO.GetVersion();
                    break;
                case 8:
                    s_rtn = SUJIN.GetVersion();
                    break;
                case 200:
                    s_rtn = LILY.GetVersion();
                    break;
                case 100:
                    s_rtn = KATE.GetVersion();
                    break;
                case 700:
                    s_rtn = YAFANG.GetVersion();
                    break;
                case 400:
                    s_rtn = VIOLETA.GetVersion();
                    break;
                case 401:
                    s_rtn = FRANCISCO.GetVersion();
                    break;
                case 402:
                    s_rtn = GLORIA.GetVersion();
                    break;
                case 601:
                    s_rtn = LEO.GetVersion();
                    break;
                case 600:
                    s_rtn = CHLOE.GetVersion();
                    break;
                case 501:
                    s_rtn = HUGH.GetVersion();
                    break;
                case 500:
                    s_rtn = BRIDGET.GetVersion();
                    break;
                case 101:
                    s_rtn = PAUL.GetVersion();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return s_rtn;
    }

    /**
     * Returns GetTTSInfo for request code nRequest from the engine for speakerID. It returns null
     * when the ID is non-positive, when the ID has no case, or when nRequest falls outside 0 to
     * 26. A null can also come from the engine itself.
     */
    public String vtGetTTSInfo(int speakerID, int nRequest) {

        setLog(0, TAG, "vtGetTTSInfo() : speakerID : ", speakerID, ", request : ", nRequest);

        String s_rtn = null;

        // The ID is checked before the request code, so a call with both a bad ID and a bad code
        // logs only the ID error.
        if (speakerID <= 0) {
            setLog(2, TAG, "vtGetTTSInfo() : speakerID <= 0");
            return null;
        }

        // Runs before the switch, so a bad request code returns null without any engine call. Both
        // bounds are inclusive: 0 and 26 pass, while -1 and 27 are rejected.
        if ((nRequest < 0) || (nRequest > 26)) {
            setLog(2, TAG, "vtGetTTSInfo() : VT_INFO_ERROR_INVALID_REQUEST");
            return null;
        }

        try {
            // Same ID-to-class table as the rest. nRequest is forwarded unchanged once it has
            // passed the range check above.
            switch (speakerID) {
                case 10:
                    s_rtn = YUMI.GetTTSInfo(nRequest);
                    break;
                case 11:
                    s_rtn = GYURI.GetTTSInfo(nRequest);
                    break;
                case 12:
                    s_rtn = DAYOUNG.GetTTSInfo(nRequest);
                    break;
                case 13:
                    s_rtn = CHORONG.GetTTSInfo(nRequest);
                    break;
                case 14:
                    s_rtn = HYERYUN.GetTTSInfo(nRequest);
                    break;
                case 15:
                    s_rtn = HYUNA.GetTTSInfo(nRequest);
                    break;
                case 17:
                    s_rtn = JIMIN.GetTTSInfo(nRequest);
                    break;
                case 18:
                    s_rtn = JIHUN.GetTTSInfo(nRequest);
                    break;
                case 19:
                    s_rtn = SENA.GetTTSInfo(nRequest);
                    break;
                case 20:
                    s_rtn = YURA.GetTTSInfo(nRequest);
                    break;
                case 21:
                    s_rtn = MARU.GetTTSInfo(nRequest);
                    break;
                case 103:
                    s_rtn = JULIE.GetTTSInfo(nRequest);
                    break;
                case 104:
                    s_rtn = JAMES.GetTTSInfo(nRequest);
                    break;
                case 105:
                    s_rtn = ASHLEY.GetTTSInfo(nRequest);
                    break;
                case 106:
                    s_rtn = BETH.GetTTSInfo(nRequest);
                    break;
                case 202:
                    s_rtn = HUI.GetTTSInfo(nRequest);
                    break;
                case 204:
                    s_rtn = HONG.GetTTSInfo(nRequest);
                    break;
                case 203:
                    s_rtn = LIANG.GetTTSInfo(nRequest);
                    break;
                case 205:
                    s_rtn = QIANG.GetTTSInfo(nRequest);
                    break;
                case 309:
                    s_rtn = AKIRA.GetTTSInfo(nRequest);
                    break;
                case 303:
                    s_rtn = HARUKA.GetTTSInfo(nRequest);
                    break;
                case 306:
                    s_rtn = HIKARI.GetTTSInfo(nRequest);
                    break;
                case 302:
                    s_rtn = MISAKI.GetTTSInfo(nRequest);
                    break;
                case 308:
                    s_rtn = RISA.GetTTSInfo(nRequest);
                    break;
                case 305:
                    s_rtn = RYO.GetTTSInfo(nRequest);
                    break;
                case 304:
                    s_rtn = SAYAKA.GetTTSInfo(nRequest);
                    break;
                case 301:
                    s_rtn = SHOW.GetTTSInfo(nRequest);
                    break;
                case 307:
                    s_rtn = TAKERU.GetTTSInfo(nRequest);
                    break;
                case 3:
                    s_rtn = JUNWOO.GetTTSInfo(nRequest);
                    break;
                case 8:
                    s_rtn = SUJIN.GetTTSInfo(nRequest);
                    break;
                case 200:
                    s_rtn = LILY.GetTTSInfo(nRequest);
                    break;
                case 100:
                    s_rtn = KATE.GetTTSInfo(nRequest);
                    break;
                case 700:
                    s_rtn = YAFANG.GetTTSInfo(nRequest);
                    break;
                case 400:
                    s_rtn = VIOLETA.GetTTSInfo(nRequest);
                    break;
                case 401:
                    s_rtn = FRANCISCO.GetTTSInfo(nRequest);
                    break;
                case 402:
                    s_rtn = GLORIA.GetTTSInfo(nRequest);
                    break;
                case 601:
                    s_rtn = LEO.GetTTSInfo(nRequest);
                    break;
                case 600:
                    s_rtn = CHLOE.GetTTSInfo(nRequest);
                    break;
                case 501:
                    s_rtn = HUGH.GetTTSInfo(nRequest);
                    break;
                case 500:
                    s_rtn = BRIDGET.GetTTSInfo(nRequest);
                    break;
                case 101:
                    s_rtn = PAUL.GetTTSInfo(nRequest);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return s_rtn;
    }


    /**
     * Passes the license bytes to CheckLicense of the engine for speakerID and returns its code,
     * or -12 for a non-positive or unmatched ID. No entry log is written, and unlike vtLOADTTS a
     * NoClassDefFoundError is not caught here.
     */
    public int vtCheckLicense(int speakerID, byte[] license) {
        // Left unassigned because every switch path sets it, including the default's -12, and the
        // catch block always throws.
        int rtn;

        if (speakerID <= 0) {
            setLog(2, TAG, "vtCheckLicense() : speakerID <= 0");
            return -12;
        }

        try {
            // Same ID-to-class table as the rest. The license array is forwarded unchanged, so an
            // array obtained for vtLOADTTS can be checked here against the same engine.
            switch (speakerID) {
                case 10:
                    rtn = YUMI.CheckLicense(license);
                    break;
                case 11:
                    rtn = GYURI.CheckLicense(license);
                    break;
                case 12:
                    rtn = DAYOUNG.CheckLicense(license);
                    break;
                case 13:
                    rtn = CHORONG.CheckLicense(license);
                    break;
                case 14:
                    rtn = HYERYUN.CheckLicense(license);
                    break;
                case 15:
                    rtn = HYUNA.CheckLicense(license);
                    break;
                case 17:
                    rtn = JIMIN.CheckLicense(license);
                    break;
                case 18:
                    rtn = JIHUN.CheckLicense(license);
                    break;
                case 19:
                    rtn = SENA.CheckLicense(license);
                    break;
                case 20:
                    rtn = YURA.CheckLicense(license);
                    break;
                case 21:
                    rtn = MARU.CheckLicense(license);
                    break;
                case 103:
                    rtn = JULIE.CheckLicense(license);
                    break;
                case 104:
                    rtn = JAMES.CheckLicense(license);
                    break;
                case 105:
                    rtn = ASHLEY.CheckLicense(license);
                    break;
                case 106:
                    rtn = BETH.CheckLicense(license);
                    break;
                case 202:
                    rtn = HUI.CheckLicense(license);
                    break;
                case 204:
                    rtn = HONG.CheckLicense(license);
                    break;
                case 203:
                    rtn = LIANG.CheckLicense(license);
                    break;
                case 205:
                    rtn = QIANG.CheckLicense(license);
                    break;
                case 309:
                    rtn = AKIRA.CheckLicense(license);
                    break;
                case 303:
                    rtn = HARUKA.CheckLicense(license);
                    break;
                case 306:
                    rtn = HIKARI.CheckLicense(license);
                    break;
                case 302:
                    rtn = MISAKI.CheckLicense(license);
                    break;
                case 308:
                    rtn = RISA.CheckLicense(license);
                    break;
                case 305:
                    rtn = RYO.CheckLicense(license);
                    break;
                case 304:
                    rtn = SAYAKA.CheckLicense(license);
                    break;
                case 301:
                    rtn = SHOW.CheckLicense(license);
                    break;
                case 307:
                    rtn = TAKERU.CheckLicense(license);
                    break;
                case 3:
                    rtn = JUNWOO.CheckLicense(license);
                    break;
                case 8:
                    rtn = SUJIN.CheckLicense(license);
                    break;
                case 200:
                    rtn = LILY.CheckLicense(license);
                    break;
                case 100:
                    rtn = KATE.CheckLicense(license);
                    break;
                case 700:
                    rtn = YAFANG.CheckLicense(license);
                    break;
                case 400:
                    rtn = VIOLETA.CheckLicense(license);
                    break;
                case 401:
                    rtn = FRANCISCO.CheckLicense(license);
                    break;
                case 402:
                    rtn = GLORIA.CheckLicense(license);
                    break;
                case 601:
                    rtn = LEO.CheckLicense(license);
                    break;
                case 600:
                    rtn = CHLOE.CheckLicense(license);
                    break;
                case 501:
                    rtn = HUGH.CheckLicense(license);
                    break;
                case 500:
                    rtn = BRIDGET.CheckLicense(license);
                    break;
                case 101:
                    rtn = PAUL.CheckLicense(license);
                    break;
                default:
                    rtn = -12;
                    break;
            }
        } catch (Exception e) {
            throw sneakyThrow(new VwException(e));
        }

        return rtn;
    }

    /**
     * Writes a log entry.
     *
     * @param arg1 - log level
     * @param arg2 - tag
     * @param arg3 - message parts
     */
    public void setLog(int arg1, String arg2, Object... arg3) {

        // Hands the level, tag and parts array to the logger unchanged. Calls such as setLog(2,
        // TAG, "text : ", code) come here because their third argument is not a single String.
        Logger.setLog(arg1, arg2, arg3);

    }

    /**
     * Java picks this fixed-arity overload before trying varargs, so any call whose third argument
     * is one String lands here. Examples are setLog(0, TAG, "vtResetLicense()") and the
     * concatenated length message in vtLOADTTSEXT.
     */
    public void setLog(int arg1, String arg2, String arg3) {

        Logger.setLog(arg1, arg2, arg3);

    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and thrown leaves
        // as whatever type it is. At each call site T is inferred as RuntimeException, so callers
        // need no throws clause. The declared RuntimeException return is never produced; callers
        // put throw in front only so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
