/*
 * Keeps one shared list of named clips, each pairing a name with raw bytes. The static instance is
 * built when the class loads, and its list starts empty. Entry is an inner class, so building one
 * needs an AudioClipCache instance.
 */
package app.audio.clips;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>AudioClipCache</code> caches pre-recorded audio clips.
 * 
 */
public class AudioClipCache {

    /**
     * Clip entry.
     * 
     */
    public class Entry {
        public String name;
        public byte[] data; // audio data

        public Entry(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    public static AudioClipCache instance = new AudioClipCache();

    public List<Entry> clips; // clips

    public AudioClipCache() {
        // The 25 is only the starting capacity; the list still grows past it.
        clips = new ArrayList<Entry>(25);
    }
}
