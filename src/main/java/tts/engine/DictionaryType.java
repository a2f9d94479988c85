/*
 * Enumerates the dictionary kinds, each carrying a label that toString returns. A static map,
 * built once from those labels, resolves a string back to its constant. fromString falls back to
 * BASE and logs at debug level when the string matches no label.
 */
package tts.engine;

import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum DictionaryType {

	BASE(""),

	ENTITY("entity"),

	STREET("street"),

	CITY("city"),

	STATE("state"),

	CHAT("chat");

	public final String label;

	DictionaryType(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}

	/**
	 * Keyed by each constant's label and read-only once the static block has run.
	 */
	public static final Map<String, DictionaryType> byName;

	static {
		Map<String, DictionaryType> m = new HashMap<>();
		DictionaryType[] values = values();
		for (int i = 0, n = values.length; i < n; i++) {
			DictionaryType value = values[i];
			m.put(value.toString(), value);
		}
		byName = Collections.unmodifiableMap(m);
	}

	/**
	 * A null string and an unknown string both yield BASE, because neither is a key in the map.
	 */
	public static DictionaryType fromString(String type) {
		DictionaryType result = byName.get(type);
		if (result == null) {
			Logger.Holder.instance.logThrowable(Module.speech, Category.trace, Level.debug, null,
					DictionaryType.class.getName(),
					"Unknown dictionary type [" + type + "], defaulting to [base]", null);
			result = BASE;
		}

		return result;
	}
}
