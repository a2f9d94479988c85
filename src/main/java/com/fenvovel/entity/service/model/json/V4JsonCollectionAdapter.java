/*
 * Serializes any Collection into a JSON array, element by element, and is registered for the
 * Collection type hierarchy by EntityJsonConverter. It handles serialization only, so reading
 * collections falls back to Gson's default handling.
 */
package com.fenvovel.entity.service.model.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Objects;

public class V4JsonCollectionAdapter implements JsonSerializer<Collection<?>> {

    @Override
    public JsonElement serialize(Collection<?> src, Type typeOfSrc, JsonSerializationContext context) {
        // A null or empty collection produces no array at all, so an empty list is never written
        // as [].
        if (src == null || src.isEmpty()) {
            return null;
        }

        JsonArray jsonArray = new JsonArray();
        for (Object child : src) {
            Objects.requireNonNull(context);
            JsonElement element;
            // A null element is added as JsonNull.INSTANCE, so later elements keep their array positions.
            if (child == null) {
                element = JsonNull.INSTANCE;
            } else {
                Class<?> childClass = child.getClass();
                // Passing the element's runtime class, rather than the declared element type,
                // makes Gson include the fields declared in subclasses.
                element = context.serialize(child, childClass);
            }
            jsonArray.add(element);
        }
        return jsonArray;
    }

}
