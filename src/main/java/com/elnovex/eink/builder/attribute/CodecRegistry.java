package com.elnovex.eink.builder.attribute;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the codec of a node or attribute by its class (or nearest registered superclass), and of
 * an element or attribute key by its number.
 */
public class CodecRegistry {
    private final Map<Class<?>, NodeCodec> byClass = new HashMap<Class<?>, NodeCodec>();
    private final SparseArray<NodeCodec> byName = new SparseArray<NodeCodec>();

    public <T> void register(Class<T> clazz, NodeCodec codec) {
        byClass.put(clazz, codec);
        byName.put(codec.getAttributeName(), codec);
    }

    public NodeCodec findCodec(Object object) {
        if (object == null) {
            return null;
        }
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            NodeCodec codec = byClass.get(c);
            if (codec != null) {
                return codec;
            }
        }
        return null;
    }

    public NodeCodec findCodec(int name) {
        return byName.get(name);
    }
}
