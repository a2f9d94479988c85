package com.fenvovel.entity.service.model.json;

import c.b.c.a_2;
import c.b.c.b_2;

import com.fenvovel.entity.service.model.annotations.Hidden;

/**
 * Skips any field or class that carries the Hidden annotation. Only the annotation's presence
 * matters, and none of its attributes are read.
 */
public class EntityExclusionStrategy implements a_2 {

    @Override
    public boolean shouldSkipField(b_2 clField) {
        Hidden annotation = clField.a.getAnnotation(Hidden.class);
        return annotation != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clClass) {
        Hidden annotation = clClass.getAnnotation(Hidden.class);
        return annotation != null;
    }

}
