/*
 * Stand-in for the natives of kr.co.evvitia.KATE (the VoiceText "KATE" engine, library
 * vt_kate_h16_8, not available here), as a Robolectric shadow. The licence check stays in force:
 * LOADTTS loads no engine without a voice database directory holding the database (*.vtdb), or
 * without a licence that CheckLicense accepts (issued for this voice and this database's verify
 * code, not expired). A loaded engine speaks a text as one short tone per word (16 kHz 16-bit
 * PCM), handed out by TextToBuffer in chunks of at most 60000 bytes.
 */
package kr.co.evvitia.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.server.SpeechHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Implements(className = "kr.co.evvitia.KATE", isInAndroidSdk = false)
public class ShadowKATE {
    static final int LOADTTS_SUCCESS = 0;
    static final int LOADTTS_ERROR_CONFLICT_DBPATH = 1;
    static final int LOADTTS_ERROR_PCM_DB = 9;
    static final int LOADTTS_ERROR_UNKNOWN = 11;

    static final int LICENSE_OK = 0;
    static final int LICENSE_MISSING = -1;
    static final int LICENSE_MALFORMED = -2;
    static final int LICENSE_OTHER_VOICE = -3;
    static final int LICENSE_OTHER_DB = -4;
    static final int LICENSE_EXPIRED = -5;

    static final int VERIFY_CODE = 1;
    static final int CHUNK = 60000;

    static String dbDir;
    static boolean loaded;
    static byte[] pending;
    static int offset;

    @Implementation
    protected static int LOADTTS(String db_dir, byte[] license) {
        if (db_dir == null || db_dir.isEmpty() || !new File(db_dir).isDirectory()) {
            return LOADTTS_ERROR_CONFLICT_DBPATH;
        }
        if (verifyCode(db_dir) == null) {
            return LOADTTS_ERROR_PCM_DB;
        }
        dbDir = db_dir;
        if (CheckLicense(license) != LICENSE_OK) {
            dbDir = null;
            return LOADTTS_ERROR_UNKNOWN;
        }
        loaded = true;
        return LOADTTS_SUCCESS;
    }

    @Implementation
    protected static int LOADTTSEXT(String db_dir, byte[] license) {
        return LOADTTS(db_dir, license);
    }

    @Implementation
    protected static void UNLOADTTS() {
        loaded = false;
        dbDir = null;
        pending = null;
    }

    /**
     * A licence is "key=value" lines; it must name the voice (speaker=KATE), carry the verify
     * code of the loaded database (verify_code=...) and, if it has one, an expiry date
     * (expires=yyyy-MM-dd) that has not passed.
     */
    @Implementation
    protected static int CheckLicense(byte[] license) {
        if (license == null || license.length == 0) {
            return LICENSE_MISSING;
        }
        Map<String, String> fields = new HashMap<>();
        for (String line : new String(license, StandardCharsets.UTF_8).split("\\r?\\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        if (!fields.containsKey("speaker") || !fields.containsKey("verify_code")) {
            return LICENSE_MALFORMED;
        }
        if (!"KATE".equals(fields.get("speaker"))) {
            return LICENSE_OTHER_VOICE;
        }
        String code = dbDir == null ? null : verifyCode(dbDir);
        if (code == null || !code.equalsIgnoreCase(fields.get("verify_code"))) {
            return LICENSE_OTHER_DB;
        }
        String expires = fields.get("expires");
        if (expires != null) {
            try {
                Date end = new SimpleDateFormat("yyyy-MM-dd").parse(expires);
                if (end.getTime() + 24L * 3600 * 1000 <= System.currentTimeMillis()) {
                    return LICENSE_EXPIRED;
                }
            } catch (Exception e) {
                return LICENSE_MALFORMED;
            }
        }
        return LICENSE_OK;
    }

    @Implementation
    protected static String GetTTSInfo(int nCode) {
        return nCode == VERIFY_CODE && dbDir != null ? verifyCode(dbDir) : null;
    }

    @Implementation
    protected static String GetVersion() {
        return "stand-in";
    }

    @Implementation
    protected static byte[] TextToBuffer(int nSpeaker, String text, int nPitchRate, int nSpeedRate, int nVolume,
            int nSentPause, int nCommaPause, int nSymbolPause, int nOutFormat, byte[] tmpText) {
        return nextChunk(text, nPitchRate);
    }

    @Implementation
    protected static byte[] TextToBufferHighlight(int nSpeaker, String text, int nPitchRate, int nSpeedRate,
            int nVolume, int nSentPause, int nCommaPause, int nSymbolPause, int nOutFormat, byte[] tmpText) {
        return nextChunk(text, nPitchRate);
    }

    /** Flag 0 starts a text, 1 continues it, 2 ends it; null when nothing (more) is there. */
    static synchronized byte[] nextChunk(String text, int flag) {
        if (!loaded || text == null) {
            return null;
        }
        if (flag == 2) {
            pending = null;
            return null;
        }
        if (flag == 0 || pending == null) {
            pending = SpeechHandler.tones(text);
            offset = 0;
        }
        if (offset >= pending.length) {
            return null;
        }
        int end = Math.min(pending.length, offset + CHUNK);
        byte[] chunk = Arrays.copyOfRange(pending, offset, end);
        offset = end;
        return chunk;
    }

    /** Hex MD5 over the voice database files (*.vtdb, by name order), or null when there are none. */
    static String verifyCode(String dir) {
        File[] files = new File(dir).listFiles(f -> f.isFile() && f.getName().endsWith(".vtdb"));
        if (files == null || files.length == 0) {
            return null;
        }
        Arrays.sort(files);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            for (File f : files) {
                md5.update(f.getName().getBytes(StandardCharsets.UTF_8));
                md5.update(Files.readAllBytes(f.toPath()));
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
