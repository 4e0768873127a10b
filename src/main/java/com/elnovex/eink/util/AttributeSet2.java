package com.elnovex.eink.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * The attributes an item is drawn with: at most one of each class, a later one replacing an
 * earlier one of the same class.
 */
public class AttributeSet2 {
    private final List<Object> attributes = new ArrayList<Object>();

    public AttributeSet2(Object[] initial) {
        addAll(initial);
    }

    public void add(Object attribute) {
        if (attribute == null) {
            return;
        }
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getClass() == attribute.getClass()) {
                attributes.set(i, attribute);
                return;
            }
        }
        attributes.add(attribute);
    }

    public void addAll(Object[] attrs) {
        if (attrs != null) {
            for (Object a : attrs) {
                add(a);
            }
        }
    }

    public <T> T get(Class<T> clazz) {
        for (Object a : attributes) {
            if (clazz.isInstance(a)) {
                return clazz.cast(a);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getAll(Class<T> clazz) {
        List<Object> found = new ArrayList<Object>();
        for (Object a : attributes) {
            if (clazz.isInstance(a)) {
                found.add(a);
            }
        }
        return found.toArray((T[]) Array.newInstance(clazz, found.size()));
    }
}
