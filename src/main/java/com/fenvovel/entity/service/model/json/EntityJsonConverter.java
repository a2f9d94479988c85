/*
 * Converts model objects to and from JSON using two Gson instances built once in a static block.
 * Both instances share the same settings: Hidden exclusion, the collection serializer, no HTML
 * escaping, and snake_case field names. They differ only in pretty printing. fromJson parses
 * leniently, returns null for null or empty input, and rejects text left over after the value. The
 * to-JSON methods return "" for null input.
 */
package com.fenvovel.entity.service.model.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.Objects;

public class EntityJsonConverter {

	/**
	 * These instances are created once when the class loads and are then only read, so every call
	 * in the process shares the same configuration.
	 */
	private static Gson gson;
	private static Gson prettyGSON;

	static {
		GsonBuilder builder = new GsonBuilder();
		builder.setExclusionStrategies(new EntityExclusionStrategy());
		// Collections are written through V4JsonCollectionAdapter, which serializes each element
		// by its runtime class and produces no array for an empty collection.
		builder.registerTypeHierarchyAdapter(Collection.class, new V4JsonCollectionAdapter());
		builder.disableHtmlEscaping();
		// Fields without @SerializedName get snake_case keys: averageCost becomes average_cost and
		// includeInvisible becomes include_invisible. An explicit @SerializedName takes precedence
		// over this policy.
		FieldNamingPolicy policy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
		builder.setFieldNamingPolicy(policy);
		gson = builder.create();

		GsonBuilder builderPretty = new GsonBuilder();
		builderPretty.setPrettyPrinting();
		builderPretty.setExclusionStrategies(new EntityExclusionStrategy());
		builderPretty.registerTypeHierarchyAdapter(Collection.class, new V4JsonCollectionAdapter());
		builderPretty.disableHtmlEscaping();
		builderPretty.setFieldNamingPolicy(policy);
		prettyGSON = builderPretty.create();
	}

	/**
	 * A null json gives null without parsing. Input that is empty or only whitespace also gives
	 * null, because the reader hits end of input before the first token.
	 */
	public static <T> T fromJson(String json, Class<T> classOfT) {
		Object object = null;
		if (json != null) {
			Gson gson = EntityJsonConverter.gson;
			StringReader stringReader = new StringReader(json);
			Objects.requireNonNull(gson);

			JsonReader jsonReader = gson.newJsonReader(stringReader);
			boolean oldLenient = jsonReader.isLenient();
			jsonReader.setLenient(oldLenient);
			// Lenient mode lets the reader accept relaxed syntax such as unquoted names or
			// single-quoted strings. The previous setting is restored in the finally block.
			jsonReader.setLenient(true);
			// isEmpty becomes false once the first peek() call returns. Only an EOFException thrown
			// before that point is swallowed.
			boolean isEmpty = true;
			try {
				// Peeking first separates an empty document (an EOFException raised here) from a
				// document that is truncated partway through a value (an EOFException raised in
				// read).
				jsonReader.peek();
				isEmpty = false;
				object = gson.getAdapter(classOfT).read(jsonReader);
			} catch (EOFException e) {
				// an empty document yields null
				if (!isEmpty) {
					throw new JsonSyntaxException(e);
				}
			} catch (IllegalStateException e) {
				// Every other parse failure is rethrown as JsonSyntaxException, so callers catch a
				// single Gson exception type.
				throw new JsonSyntaxException(e);
			} catch (IOException e) {
				throw new JsonSyntaxException(e);
			} catch (AssertionError e) {
				// The AssertionError is rethrown with a prefixed message, and the original error
				// is kept as its cause.
				AssertionError error = new AssertionError("AssertionError (GSON 2.8.9): " + e.getMessage());
				error.initCause(e);
				throw error;
			} finally {
				// The reader's lenient flag is restored even when parsing fails, so the
				// trailing-content check below runs with the original setting.
				jsonReader.setLenient(oldLenient);
			}

			// Content left after a parsed value is rejected with JsonIOException. A null result skips this
			// check.
			if (object != null) {
				try {
					// Trailing content after a complete value, as in "{} x", is rejected here. A
					// document whose parsed value is JSON null skips this check.
					if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
						throw new JsonIOException("JSON document was not fully consumed.");
					}
				} catch (MalformedJsonException e) {
					throw new JsonSyntaxException(e);
				} catch (IOException e) {
					throw new JsonIOException(e);
				}
			}
		}
		// Class.cast on a primitive class such as int.class fails for every non-null object, so
		// primitive types are swapped for their wrapper first. For example, fromJson("5",
		// int.class) casts through Integer.class and returns 5.
		Class<T> wrapped = (Class<T>) (classOfT == int.class ? Integer.class
				: (classOfT == float.class ? Float.class
						: (classOfT == byte.class ? Byte.class
								: (classOfT == double.class ? Double.class
										: (classOfT == long.class ? Long.class
												: (classOfT == char.class ? Character.class
														: (classOfT == boolean.class ? Boolean.class
																: (classOfT == short.class ? Short.class
																		: (classOfT == void.class ? Void.class
																				: classOfT)))))))));
		return wrapped.cast(object);
	}

	public static String toJson(Object src) {
		// Null input gives an empty string rather than the text "null".
		return src != null ? gson.toJson(src) : "";
	}

	public static String toPrettyJson(Object src) {
		return src != null ? prettyGSON.toJson(src) : "";
	}

}
