/*
 * Stand-in for the speech service's text understanding (shared by SpeechHandler and the offline
 * SpeechWrapperJNI shadow): matches a recognised sentence against the phrases of
 * stubs/data/speech_commands.txt and answers the recognition JSON that SpeechResponse.readJson
 * reads (literal, command, entityName, displayText, audioText).
 */
package standin.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpeechUnderstanding {
    static final int OK = 12200;

    private static List<String[]> phrases;

    private SpeechUnderstanding() {
    }

    static synchronized List<String[]> phrases() throws IOException {
        if (phrases == null) {
            File file = new File(System.getProperty("standin.data", "stubs/data"), "speech_commands.txt");
            List<String[]> list = new ArrayList<>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\t+", 2);
                String regex = "^" + Pattern.quote(parts[1]).replace("{place}", "\\E(.+?)\\Q") + "$";
                list.add(new String[] {parts[0], regex.replace("\\Q\\E", "")});
            }
            phrases = list;
        }
        return phrases;
    }

    /** The recognition answer for one sentence; no command when no phrase matches. */
    public static JsonObject understand(String text) throws IOException {
        String literal = text == null ? "" : text.trim();
        String normalized = literal.toLowerCase(Locale.US).replaceAll("[^a-z0-9' ]", " ").replaceAll("\\s+", " ").trim();
        JsonObject answer = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("status", OK);
        status.addProperty("message", "OK");
        answer.add("status", status);
        answer.addProperty("literal", literal);
        answer.addProperty("timestamp", System.currentTimeMillis());
        for (String[] phrase : phrases()) {
            Matcher m = Pattern.compile(phrase[1]).matcher(normalized);
            if (!m.matches()) {
                continue;
            }
            String entity = m.groupCount() > 0 ? m.group(1) : "";
            answer.addProperty("command", phrase[0]);
            answer.addProperty("interpretation", phrase[0].toLowerCase(Locale.US) + (entity.isEmpty() ? "" : " " + entity));
            if (!entity.isEmpty()) {
                answer.addProperty("entityName", entity);
            }
            String display = entity.isEmpty() ? literal : entity;
            answer.addProperty("displayText", display);
            answer.addProperty("audioText", display);
            return answer;
        }
        return answer;
    }
}
