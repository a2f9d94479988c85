package com.fenvovel.entity.service.model.json;

import c.b.c.c_2;
import c.b.c.h0.a_2;
import c.b.c.h0.b_2;
import c.b.c.h0.d_2;
import c.b.c.j;
import c.b.c.k;
import c.b.c.q;
import c.b.c.x;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.Objects;

public class EntityJsonConverter {

	private static j gson;
	private static j prettyGSON;

	static {
		k builder = new k();
		builder.c(new EntityExclusionStrategy());
		builder.b(Collection.class, new V4JsonCollectionAdapter());
		builder.i = false;
		// Both instances use the same policy, so compact and pretty output produce identical keys.
		c_2 policy = c_2.LOWER_CASE_WITH_UNDERSCORES;
		builder.c_4 = policy;
		gson = builder.a();

		k builderPretty = new k();
		builderPretty.j = true;
		builderPretty.c(new EntityExclusionStrategy());
		builderPretty.b(Collection.class, new V4JsonCollectionAdapter());
		builderPretty.i = false;
		builderPretty.c_4 = policy;
		prettyGSON = builderPretty.a();
	}

	public static <T> T fromJson(String json, Class<T> classOfT) {
		Object object = null;
		// A null json skips parsing entirely, and the method returns null.
		if (json != null) {
			j gson = EntityJsonConverter.gson;
			StringReader stringReader = new StringReader(json);
			Objects.requireNonNull(gson);

			a_2 jsonReader = new a_2(stringReader);
			boolean oldLenient = gson.k;
			jsonReader.c_4 = oldLenient;
			jsonReader.c_4 = true;
			// isEmpty becomes false once the first E() call returns. Only an EOFException thrown
			// before that point is swallowed.
			boolean isEmpty = true;
			try {
				jsonReader.E();
				isEmpty = false;
				object = gson.b(new c.b.c.g0.a_2<T>(classOfT)).a(jsonReader);
			} catch (EOFException e) {
				// an empty document yields null
				if (!isEmpty) {
					throw new x(e);
				}
			} catch (IllegalStateException e) {
				throw new x(e);
			} catch (IOException e) {
				throw new x(e);
			} catch (AssertionError e) {
				AssertionError error = new AssertionError("AssertionError (GSON 2.8.9): " + e.getMessage());
				error.initCause(e);
				throw error;
			} finally {
				// Restores the flag to the value saved in oldLenient, whether parsing succeeded or
				// threw.
				jsonReader.c_4 = oldLenient;
			}

			// Content left after a parsed value is rejected with q. A null result skips this
			// check.
			if (object != null) {
				try {
					if (jsonReader.E() != b_2.END_DOCUMENT) {
						throw new q("JSON document was not fully consumed.");
					}
				} catch (d_2 e) {
					throw new x(e);
				} catch (IOException e) {
					throw new q(e);
				}
			}
		}
		// Class.cast rejects every non-null value for a primitive class, so primitives are mapped
		// to their wrapper types. For example, fromJson("5", int.class) returns Integer 5.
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
		// A null source gives the empty string rather than JSON text.
		return src != null ? gson.e(src) : "";
	}

	public static String toPrettyJson(Object src) {
		return src != null ? prettyGSON.e(src) : "";
	}

}
