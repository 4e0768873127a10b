package com.elnovex.dom;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an ink file: a numeric name, attributes keyed by number, and child elements.
 */
public class Element {
    private final int name;
    private final Document document;
    private final SparseArray<Value> attributes = new SparseArray<Value>();
    private final List<Element> children = new ArrayList<Element>();

    Element(Document document, int name) {
        this.document = document;
        this.name = name;
    }

    public int getName() {
        return name;
    }

    /** The document this element was created by. */
    public Document getDocument() {
        return document;
    }

    /** Sets or, with a null value, removes the attribute key. */
    public void setAttribute(int key, Value value) {
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }

    public Value getAttribute(int key) {
        return attributes.get(key);
    }

    public SparseArray<Value> getAttributes() {
        return attributes;
    }

    public void add(Element child) {
        children.add(child);
    }

    public int size() {
        return children.size();
    }

    public Element get(int index) {
        return children.get(index);
    }
}
