/*
 * Tells Gson to leave out any field or class that carries the Hidden annotation, in both
 * directions of conversion.
 */
package com.fenvovel.entity.service.model.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import com.fenvovel.entity.service.model.annotations.Hidden;

public class EntityExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes clField) {
        // Any field annotated with Hidden is skipped, whatever the annotation's values are.
        Hidden annotation = clField.getAnnotation(Hidden.class);
        return annotation != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clClass) {
        // This checks only the annotation on the class itself, not on its fields.
        Hidden annotation = clClass.getAnnotation(Hidden.class);
        return annotation != null;
    }

}
