package com.fenvovel.entity.service.model.json;

import c.b.c.f0.z.g;
import c.b.c.f0.z.o;
import c.b.c.j;
import c.b.c.m;
import c.b.c.p;
import c.b.c.r;
import c.b.c.v;
import c.b.c.w;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Objects;

public class V4JsonCollectionAdapter implements w<Collection<?>> {

    @Override
    public p serialize(Collection<?> src, Type typeOfSrc, v context) {
        // Null and empty collections both produce null rather than an empty array.
        if (src == null || src.isEmpty()) {
            return null;
        }

        m jsonArray = new m();
        for (Object child : src) {
            j gson = ((o.b_2) context).this$0.c_4;
            Objects.requireNonNull(gson);
            p element;
            // A null element is added as r.a, so later elements keep their array positions.
            if (child == null) {
                element = r.a;
            } else {
                // Each element is written with its runtime class, so subclass fields are kept even
                // when the declared element type is wider.
                Class<?> childClass = child.getClass();
                g writer = new g();
                gson.f(child, childClass, writer);
                element = writer.C();
            }
            jsonArray.b(element);
        }
        return jsonArray;
    }

}
