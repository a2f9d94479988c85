/*
 * Holds a text-to-speech request and writes it out as a JSON string by hand in toString, and can
 * also travel between Android components through a Parcel. The outer toString writes the text
 * first, then the optional settings, skipping any that are zero or null, then an array built from
 * each Substitution's own toString. Both levels pass every string value through the shared
 * jsonEscape helper. Every field is final and is set only by the Parcel constructors, whose read
 * order must match the matching writeToParcel. Both levels append a comma after each entry and
 * delete the last comma before closing the brace.
 */
package com.fenvovel.speech.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.StringUtils;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import java.util.ArrayList;

/**
 * Speech audio request. {@link #toString()} builds its JSON form.
 */
public class V2AudioRequest extends BaseServiceRequest {


    /**
     * <p>A substitution in a V2AudioRequest.</p>
     *
     * <p>The variable is written in brackets; brackets are added if it has none.</p>
     */
    public static class Substitution implements Comparable, Parcelable {
        private final static String VARIABLE = "variable";
        private final static String SUBSTITUTED_TEXT = "substituted_text";
        private final static String START_INDEX = "start_index";

        /**
         * May be null; toString then writes it as [base].
         */
        public final String variable;
        public final String substitutedText;
        /**
         * Offset where the substitution begins, and the only value used for ordering, equality and
         * hashing.
         */
        public final int startIndex;
        public final String locale;

        /**
         * Reads variable, substitutedText, startIndex and locale in the order writeToParcel writes
         * them; reordering only one side shifts every later value.
         */
        public Substitution(Parcel parcel) {
            variable = parcel.readString();
            substitutedText = parcel.readString();
            startIndex = parcel.readInt();
            locale = parcel.readString();
        }
        
        /**
         * Orders by start index alone, so sorting a list puts substitutions in text order; passing
         * anything but a Substitution throws ClassCastException from the cast.
         */
        @Override
        public int compareTo(Object obj) {
            Substitution other = (Substitution) obj;
            return Integer.compare(startIndex, other.startIndex);
        }

        /**
         * Two substitutions at the same start index are equal even if their variable, text or
         * locale differ, so a HashSet keeps only one per position.
         */
        @Override
        public boolean equals(Object otherObj) {
            if (this == otherObj) return true;
            if (!(otherObj instanceof Substitution)) return false;

            Substitution other = (Substitution) otherObj;

            return this.startIndex == other.startIndex;
        }

        /**
         * Returns startIndex, so objects that are equal, and therefore share a start index, also
         * share a hash.
         */
        @Override
        public int hashCode() {
            return startIndex;
        }

        @Override
        public String toString() {
            // Turns the variable into a bracketed token with spaces changed to underscores: null
            // gives [base], street name gives [street_name], and [a b] keeps its brackets and
            // becomes [a_b].
            String variableString = null;
            if (variable == null) {
                variableString = "[base]";
            }
            else if (!variable.startsWith("[")) {
                variableString = StringUtils.newBuilder('[')
                        .append(variable.replace(' ', '_')).append(']').toString();
            }
            else {
                variableString = variable.replace(' ', '_');
            }
            // The end is one past the last substituted character: start 4 with text Main gives end
            // 8. substitutedText must be non-null because its length is read here.
            int endIndex = startIndex + substitutedText.length();

            StringBuilder sb = new StringBuilder();
            sb.append('{');

            sb.append("\"" + VARIABLE + "\":\"")
                    .append(jsonEscape(variableString))
                    .append("\",");

            sb.append("\"" + START_INDEX + "\":")
                    .append(startIndex)
                    .append(',');

            sb.append("\"end_index\":")
                    .append(endIndex)
                    .append(',');

            // substituted_text is always written, so there is always a trailing comma for the
            // deletion below to remove.
            sb.append("\"" + SUBSTITUTED_TEXT + "\":\"")
                    .append(jsonEscape(substitutedText))
                    .append("\",");

            // Optional; the locale key is left out when it is null.
            if (locale != null) {
                sb.append("\"locale\": \"")
                  .append(locale)
                  .append("\",");
            }


            // drop the trailing comma
            sb.deleteCharAt(sb.length() - 1);

            sb.append('}');
            return sb.toString();
        }

        
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(variable);
            parcel.writeString(substitutedText);
            parcel.writeInt(startIndex);
            parcel.writeString(locale);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds Substitution instances from a Parcel; the outer Parcel constructor passes it to
         * createTypedArrayList for the substitutions list.
         */
        public static final Creator<Substitution> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel parcel) {
                return new Substitution(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                return new Substitution[size];
            }
        };
    }

    // Begin instance members
    public final String text;
    /**
     * Must be non-null for toString, which calls isEmpty on it.
     */
    public final ArrayList<Substitution> substitutions;
    /**
     * lat and lon go into the JSON only when both are non-zero, so lat 0 with lon 5 leaves out
     * both.
     */
    public final float lat;
    public final float lon;
    /**
     * speed, pitch, volume and gender treat 0 as unset and are left out of the JSON when zero.
     */
    public final int speed;
    public final int pitch;
    public final int volume;
    public final int gender;
    public final String voice;
    public final String locale;

/**
 * Reads each field in exactly the order writeToParcel writes it; the substitution list is rebuilt
 * through Substitution.CREATOR.
 */
public V2AudioRequest(Parcel parcel) {
        this.text = parcel.readString();
        this.substitutions = parcel.createTypedArrayList(Substitution.CREATOR);
        this.lat = parcel.readFloat();
        this.lon = parcel.readFloat();
        this.speed = parcel.readInt();
        this.pitch = parcel.readInt();
        this.volume = parcel.readInt();
        this.gender = parcel.readInt();
        this.voice = parcel.readString();
        this.locale = parcel.readString();
    }

public static final Creator<V2AudioRequest> CREATOR = new Creator() {
@Override
public Object createFromParcel(Parcel parcel) {
            return new V2AudioRequest(parcel);
        }
        
@Override
public Object[] newArray(int size) {
            return new V2AudioRequest[size];
        }
        
    };

    /**
     * Escapes a string for use inside a JSON string literal. A quote or backslash gets a backslash
     * in front, newline, carriage return and tab get their short escapes, other characters below
     * 0x20 become a four-digit hex escape, and everything else passes through unchanged. Null
     * returns null, which StringBuilder.append writes as the word null.
     */
    private static String jsonEscape(String s) {
        if (s == null) return null;
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        String h = Integer.toHexString(c);
                        // Left-pads the hex to four digits: character 0x1 gives hex 1 and padding
                        // 000, so the result is a u escape ending 0001; 0x1f gives one ending
                        // 001f.
                        out.append("\\u").append("0000".substring(h.length())).append(h);
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }

    /**
     * Text is always written first, so the final deletion always has a comma to remove. For
     * example, text hi with speed 3 and every other field unset gives {"text":"hi","speed":3}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{');

        sb.append("\"text\":\"").append(jsonEscape(text)).append("\",");

        if (lat != 0 && lon != 0) {
            sb.append("\"lat\":").append(lat).append(',');
            sb.append("\"lon\":").append(lon).append(',');
        }

        if (speed != 0) {
            sb.append("\"speed\":").append(speed).append(',');
        }

        if (pitch != 0) {
            sb.append("\"pitch\":").append(pitch).append(',');
        }

        if (volume != 0) {
            sb.append("\"volume\":").append(volume).append(',');
        }

        if (gender != 0) {
            sb.append("\"gender\":").append(gender).append(',');
        }

        if (voice != null) {
            sb.append("\"voice\":\"").append(voice).append("\",");
        }

        if (locale != null) {
            sb.append("\"locale\":\"").append(locale).append("\",");
        }

        // Substitutions are written in list order, not sorted. The inner deletion removes the
        // comma after the last substitution before the array closes, and the comma after the array
        // is left for the outer deletion.
        if (!substitutions.isEmpty()) {
            sb.append("\"substitutions\":[");

            for (Substitution substitution : substitutions) {
                sb.append(substitution.toString()).append(',');
            }

            sb.deleteCharAt(sb.length() - 1);
            sb.append("],");
        }

        // drop the trailing comma
        sb.deleteCharAt(sb.length() - 1);

        sb.append('}');
        return sb.toString();
    }

    /**
     * Write order must mirror the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
        parcel.writeTypedList(this.substitutions);
        parcel.writeFloat(this.lat);
        parcel.writeFloat(this.lon);
        parcel.writeInt(this.speed);
        parcel.writeInt(this.pitch);
        parcel.writeInt(this.volume);
        parcel.writeInt(this.gender);
        parcel.writeString(this.voice);
        parcel.writeString(this.locale);
    }
}
