/*
 * Rewrites a phrase, such as an address, into text for speech by replacing known words and
 * multi-word spans with entries from per-type dictionaries loaded lazily from files named in the
 * speech config. normalize first loads the base dictionary and tries the whole phrase. Failing
 * that, it splits the phrase, groups the parts with collectPhrases into the longest
 * base-dictionary matches, and substitutes type, direction, state and street-type entries before
 * resolving each part through the base dictionary again. applyEntry turns bracketed entries into
 * phoneme markup and writes results back into the dictionary maps, so those maps are both loaded
 * data and a cache shared by every call.
 */
package tts.engine;

import app.log.Level;
import app.speech.service.SpeechConfig;
import app.speech.service.SpeechRuntime;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class TextNormalizer {

	public static final Charset UTF8 = Charset.forName("UTF-8");

	public static TextNormalizer instance = new TextNormalizer();

	/**
	 * Static tables consulted through lookup, each mapping a key to the word that replaces it,
	 * filled once in the static block below.
	 */
	public static HashMap<String, String> directions = new HashMap<String, String>();
	public static HashMap<String, String> streetTypes = new HashMap<String, String>();
	public static HashMap<String, String> states = new HashMap<String, String>();

	/**
	 * One map per DictionaryType, indexed by ordinal and keyed by the lowercased left-hand sides
	 * read from that type's file; loaded holds the matching per-ordinal flag.
	 */
	public List<HashMap<String, String>> dictionaries = new ArrayList<>();

	public boolean[] loaded;

	static {
		directions.put("", "North");
		directions.put("", "South");
		directions.put("", "West");
		directions.put("", "East");
		directions.put("", "Northwest");
		directions.put("", "Northeast");
		directions.put("", "Southwest");
		directions.put("", "Southeast");
		streetTypes.put("", "Street");
		streetTypes.put("", "Avenue");
		streetTypes.put("", "Place");
		streetTypes.put("", "Parkway");
		streetTypes.put("", "Drive");
		states.put("", "Alabama");
		states.put("", "Alaska");
		states.put("", "Arizona");
		states.put("", "Arkansas");
		states.put("", "California");
		states.put("", "Colorado");
		states.put("", "Delaware");
		states.put("", "Florida");
		states.put("", "Georgia");
		states.put("", "");
		states.put("", "Idaho");
		states.put("", "Illinois");
		states.put("", "Indiana");
		states.put("", "Iowa");
		states.put("", "Kansas");
		states.put("", "Kentucky");
		states.put("", "Louisiana");
		states.put("", "Maine");
		states.put("", "Maryland");
		states.put("", "Massachusetts");
		states.put("", "Michigan");
		states.put("", "Minnesota");
		states.put("", "Mississippi");
		states.put("", "Missouri");
		states.put("", "Montana");
		states.put("", "Nebraska");
		states.put("", "Nevada");
		states.put("", "New Hampshire");
		states.put("", "New Jersey");
		states.put("", "New Mexico");
		states.put("", "New York");
		states.put("", "North Carolina");
		states.put("", "North Dakota");
		states.put("", "");
		states.put("", "Oklahoma");
		states.put("", "Oregon");
		states.put("", "Pennsylvania");
		states.put("", "Rhode Island");
		states.put("", "South Carolina");
		states.put("", "South Dakota");
		states.put("", "Tennessee");
		states.put("", "Texas");
		states.put("", "Utah");
		states.put("", "Vermont");
		states.put("", "Virginia");
		states.put("", "Washington");
		states.put("", "West Virginia");
		states.put("", "Wisconsin");
		states.put("", "Wyoming");
	}

	/**
	 * Creates an empty map for every type up front, so dictionaries.get(type.ordinal()) is always
	 * in range, even for a type that never loads.
	 */
	public TextNormalizer() {
		DictionaryType[] dictionaryTypes = DictionaryType.values();
		this.loaded = new boolean[dictionaryTypes.length];
		for (int i = 0; i < dictionaryTypes.length; i++) {
			dictionaries.add(i, new HashMap<>());
		}
		Arrays.fill(this.loaded, false);
	}

	/**
	 * Synchronized because lookups read, and applyEntry changes, the shared maps. If the base
	 * dictionary cannot load, the phrase is returned untouched; null or empty phrases are returned
	 * as given. Output from the split path starts with a space, since each kept part is appended
	 * after one.
	 */
	public synchronized String normalize(String phrase, DictionaryType type) {
		DictionaryType baseDict = DictionaryType.BASE;
		boolean baseLoaded = this.loadDictionary(baseDict);
		if (!baseLoaded) {
			return phrase;
		}

		if (phrase == null || phrase.length() == 0) {
			return phrase;
		}
		StringBuilder sb = new StringBuilder(512);
		// The whole phrase is matched first, lowercased, before any splitting.
		String ph = dictionaries.get(baseDict.ordinal()).get(phrase.toLowerCase());
		if (ph != null) {
			sb.append(this.applyEntry(dictionaries.get(baseDict.ordinal()), phrase, ph));
		} else {
			ArrayList<String> addrParts = new ArrayList<String>();
			String[] phraseParts = phrase.split("");
			if (phraseParts != null && phraseParts.length > 0) {
				// Example: with a base key "new york", the parts new, york, city become the
				// phrases "new york" and "city".
				this.collectPhrases(addrParts, phraseParts, 0);
			}

			int numPhrases = addrParts.size();
			String[] phrases = new String[numPhrases];
			int cntr = 0;
			for (String phr : addrParts) {
				phrases[cntr] = phr;
				cntr++;
			}

			// Each phrase the type dictionary knows, matched as given or lowercased, is replaced;
			// the others stay as they are.
			if (type != DictionaryType.BASE && loadDictionary(type)) {
				// there is a dictionary for this type
				TtsEngine.log(this.getClass(), Level.debug, "got the abbreviation dictionary");
				for (int i = 0; i < phrases.length; i++) {
					String orig = phrases[i];
					String abbrev = this.lookup(dictionaries.get(type.ordinal()), orig);
					phrases[i] = abbrev;
				}
			}

			// the 1st part can be a direction
			if (phrases.length > 0) {
				String d = this.lookup(directions, phrases[0]);
				phrases[0] = d;
			}

			// if there are >1 parts, the last part can be a direction or a state
			if (phrases.length > 1) {
				// The direction lookup runs before the state lookup, so a state entry can still
				// apply to the direction's result.
				String d = this.lookup(directions, phrases[phrases.length - 1]);
				phrases[phrases.length - 1] = d;
				String s = this.lookup(states, phrases[phrases.length - 1]);
				phrases[phrases.length - 1] = s;
			}

			for (int i = 0; i < phrases.length; i++) {
				String part = phrases[i];
				// a lone "@" gets replaced before the check below
				if ("@".equals(part)) {
					part = "";
				}

				// A part matching this literal marks the part before it as a possible direction or
				// state, so that neighbour gets the same two lookups as the final part; the first
				// part is skipped because it has no neighbour.
				if ("".equalsIgnoreCase(part) && i > 0) {
					String d = this.lookup(directions, phrases[i - 1]);
					phrases[i - 1] = d;
					String s = this.lookup(states, phrases[i - 1]);
					phrases[i - 1] = s;
				}
			}

			// for the rest, use street name types if applicable
			for (int i = 0; i < phrases.length; i++) {
				String part = phrases[i];
				// Separator-like parts are left out of the output.
				if ("-".equals(part) || "_".equals(part) || "".equals(part)) {
					continue;
				}

				String streetType = this.lookup(streetTypes, part);
				// The street-type result is looked up again in the base dictionary, lowercased, so
				// a street type can itself carry a phoneme entry.
				String phr = dictionaries.get(baseDict.ordinal()).get(streetType.toLowerCase());
				sb.append(" ");
				if (phr != null) {
					sb.append(this.applyEntry(dictionaries.get(baseDict.ordinal()), streetType, phr));
				} else {
					sb.append(streetType);
				}
			}

		}

		return sb.toString();
	}

	/**
	 * Counts non-overlapping matches by resuming the search just past each hit; for example,
	 * "<a>.<b>" with "<" gives 2.
	 */
	public final int countOccurrences(String text, String find) {
		int result = 0;
		int index = text.indexOf(find);
		while (index != -1) {
			result++;
			index = text.indexOf(find, index + find.length());
		}
		return result;
	}

	/**
	 * Greedy longest match: starting at idx, it tries the longest span first, joining non-empty
	 * parts with spaces, and shrinks it from the right until the base dictionary holds the
	 * lowercased span. The match is added and the search recurses after it; if no span matches,
	 * the single part at idx is taken. Recursion depth grows with the number of parts.
	 */
	public final void collectPhrases(ArrayList<String> addrParts, String[] phraseParts, int idx) {
		if (idx >= phraseParts.length) {
			return;
		}

		boolean found = false;
		for (int i = phraseParts.length - 1; i >= idx; --i) {
			StringBuilder phrase = new StringBuilder();
			for (int j = idx; j <= i; ++j) {
				if (phraseParts[j] == null || phraseParts[j].length() == 0) {
					continue;
				}

				if (j != idx) {
					phrase.append(" ");
				}

				phrase.append(phraseParts[j]);
			}

			if (dictionaries.get(DictionaryType.BASE.ordinal()).containsKey(phrase.toString().toLowerCase())) {
				addrParts.add(phrase.toString());
				this.collectPhrases(addrParts, phraseParts, i + 1);
				found = true;
				break;
			}
		}

		// if not found, just use one word
		if (!found) {
			addrParts.add(phraseParts[idx]);
			this.collectPhrases(addrParts, phraseParts, idx + 1);
		}
	}

	/**
	 * Returns true at once for a type already loaded. An empty or missing path, or a failure while
	 * reading, leaves the flag false, so a later call tries the file again; entries read before a
	 * failure stay in the map. Each line is split at ":=": the trimmed left side, lowercased, is
	 * the key and the trimmed right side is the value. Text after a second ":=" is ignored, and a
	 * repeated key keeps its last value.
	 */
	public final boolean loadDictionary(DictionaryType type) {
		if (loaded[type.ordinal()]) {
			return true;
		}

		SpeechConfig config = SpeechRuntime.instance.config;
		String dictPath = config.dictionaryPaths[DictionaryType.fromString(type.toString()).ordinal()];

		if (dictPath == null || dictPath.length() == 0) {
			return false;
		}

		LineNumberReader reader = null;
		try {
			long millis = System.currentTimeMillis();
			File file = new File(dictPath);
			if (!file.exists() && !file.isFile()) {
				return false;
			}

			reader = new LineNumberReader(new InputStreamReader(new FileInputStream(file), TextNormalizer.UTF8));
			String line;
			while ((line = reader.readLine()) != null) {
				try {
					String[] withToken = line.split(":=");
					if (withToken != null && withToken.length >= 2) {
						String left = withToken[0].trim();
						String right = withToken[1].trim();
						dictionaries.get(type.ordinal()).put(left.toLowerCase(), right);
					}
				} catch (PatternSyntaxException e) {
					TtsEngine.logThrowable(getClass(), Level.warn, "LoadDictionary, pattern error: ", e);
				}
			}
			// Set only after the whole file has been read, so a file that fails partway is not
			// marked loaded.
			loaded[type.ordinal()] = true;

			millis = System.currentTimeMillis() - millis;
			TtsEngine.log(this.getClass(), Level.debug, "LoadDictionary, time: " + millis);
		} catch (Exception e) {
			TtsEngine.logThrowable(getClass(), Level.error, "LoadDictionary, failed: ", e);
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				TtsEngine.logThrowable(TextNormalizer.class, Level.error, "LoadDictionary, close reader failed: ", e);
			}
		}

		return loaded[type.ordinal()];
	}

	/**
	 * Tries the phrase as given, then lowercased, and on a miss returns the phrase itself, so
	 * callers can chain lookups. The phrase must be non-null whenever the exact key misses.
	 */
	public final String lookup(HashMap<String, String> dictionary, String phrase) {
		String value = dictionary.get(phrase);
		if (value == null) {
			value = dictionary.get(phrase.toLowerCase());
		}

		if (value != null) {
			return value;
		}

		return phrase;
	}

	/**
	 * Converts a dictionary value into what is spoken for key and writes results back under the
	 * lowercased key. Bad entries are stored empty, so later calls return the key at the first
	 * check; converted markup is stored too, so later calls return it unchanged at the
	 * vtml_phoneme check.
	 */
	public final String applyEntry(HashMap<String, String> lookup, String key, String value) {
		String phoneme = value;
		if (phoneme.length() == 0) {
			return key;
		}

		if (phoneme.contains("vtml_phoneme")) {
			return phoneme;
		}

		int boCount = this.countOccurrences(phoneme, "<");
		int bcCount = this.countOccurrences(phoneme, ">");
		int cmCount = this.countOccurrences(phoneme, ".");

		// if the number is different, the phoneme is messed up
		if (boCount != bcCount) {
			// blank the bad entry
			lookup.put(key.toLowerCase(), "");
			return key;
		}

		// A dot acts as a separator only inside brackets, so dots with no bracket mark the entry
		// as bad.
		if (cmCount > 0 && boCount == 0) {
			lookup.put(key.toLowerCase(), "");
			return key;
		}

		if (boCount == 0) {
			return phoneme;
		}

		// replace "<" -> "<vtml_phoneme alphabet=\"x-cmu\" ph=\"" and
		// ">" -> "\"> </vtml_phoneme>"
		phoneme = phoneme.replace("<", "<vtml_phoneme alphabet=\"x-cmu\" ph=\"");
		// The "<" replacement runs first because this replacement text itself contains "<"; the
		// dot replacement runs last because its text holds both brackets. Example: "<a.b>" becomes
		// two vtml_phoneme elements whose ph values are a and b.
		phoneme = phoneme.replace(">", "\"> </vtml_phoneme>");
		phoneme = phoneme
			.replace(".", "\"> </vtml_phoneme> <vtml_phoneme alphabet=\"x-cmu\" ph=\"");

		lookup.put(key.toLowerCase(), phoneme);
		return phoneme;
	}
}
