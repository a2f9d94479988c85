/*
 * Stand-in for the speech service ({SPEECH}/speech/v1/...):
 *  - GET recognition/plaintext?text=...: the sentence understood by SpeechUnderstanding;
 *  - GET audio/text?text=... and GET audio?entity=&houseNumber=&street=&city=&state=: speech
 *    for the text, synthesized as one short tone per word (16 kHz 16-bit mono WAV, pitch from
 *    the word), base64 in the "audios" list that AudioResponse reads.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

public class SpeechHandler implements HttpHandler {
    static final int BAD_REQUEST = 12400;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.Request request = StandInServer.Request.of(exchange);
        Map<String, String> q = request.query;
        JsonObject answer;
        if (request.path.contains("/recognition")) {
            answer = SpeechUnderstanding.understand(q.get("text"));
        } else if (request.path.endsWith("/audio/text")) {
            answer = audios(new String[][] {{"TTS_TEXT", q.get("text")}});
        } else if (request.path.endsWith("/audio")) {
            answer = audios(new String[][] {{"ENTITY", q.get("entity")}, {"HOUSE_NUMBER", q.get("houseNumber")},
                    {"STREET", q.get("street")}, {"CITY", q.get("city")}, {"STATE", q.get("state")}});
        } else {
            StandInServer.send(exchange, 404, "text/plain", "no speech service at " + request.path);
            return;
        }
        StandInServer.send(exchange, 200, "application/json", answer.toString());
    }

    static JsonObject audios(String[][] parts) {
        JsonObject answer = new JsonObject();
        JsonObject status = new JsonObject();
        JsonArray audios = new JsonArray();
        for (String[] part : parts) {
            if (part[1] == null || part[1].trim().isEmpty()) {
                continue;
            }
            JsonObject audio = new JsonObject();
            audio.addProperty("type", part[0]);
            audio.addProperty("audio", Base64.getEncoder().encodeToString(wav(tones(part[1]))));
            audios.add(audio);
        }
        status.addProperty("status", audios.size() == 0 ? BAD_REQUEST : SpeechUnderstanding.OK);
        status.addProperty("message", audios.size() == 0 ? "no text to speak" : "OK");
        answer.add("status", status);
        answer.add("audios", audios);
        return answer;
    }

    /** 16 kHz 16-bit mono PCM: per word a 180 ms tone (pitch from the word) and 60 ms of silence. */
    public static byte[] tones(String text) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            double hz = 220 + Math.floorMod(word.toLowerCase().hashCode(), 440);
            int samples = 16000 * 180 / 1000;
            for (int i = 0; i < samples; i++) {
                double fade = Math.min(1.0, Math.min(i, samples - i) / 160.0);
                short v = (short) (Math.sin(2 * Math.PI * hz * i / 16000.0) * 8000 * fade);
                pcm.write(v & 0xff);
                pcm.write((v >> 8) & 0xff);
            }
            for (int i = 0; i < 16000 * 60 / 1000 * 2; i++) {
                pcm.write(0);
            }
        }
        return pcm.toByteArray();
    }

    /** A RIFF/WAVE file around 16 kHz 16-bit mono PCM (44-byte header). */
    public static byte[] wav(byte[] pcm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + pcm.length);
        writeAscii(out, "WAVE");
        writeAscii(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, 16000);
        writeInt(out, 16000 * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, pcm.length);
        out.write(pcm, 0, pcm.length);
        return out.toByteArray();
    }

    static void writeAscii(ByteArrayOutputStream out, String s) {
        for (char c : s.toCharArray()) {
            out.write(c);
        }
    }

    static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }

    static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
