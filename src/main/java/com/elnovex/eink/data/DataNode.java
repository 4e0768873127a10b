package com.elnovex.eink.data;

import com.elnovex.eink.data.event.BaseEvent;
import com.elnovex.eink.data.event.ItemEvent;
import com.elnovex.eink.data.event.EventSource;
import com.elnovex.eink.data.impl.InkDataImpl;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of an ink document. It holds at most one attribute of each class: adding an attribute
 * replaces the one of the same class. Changes are reported to the document the node is in.
 */
public abstract class DataNode {
    private DocumentNode parent;
    private final List<Object> attributes = new ArrayList<Object>(2);

    public DocumentNode getParent() {
        return parent;
    }

    public DataNode getParentNode() {
        return parent;
    }

    void setParent(DocumentNode parent) {
        this.parent = parent;
    }

    public <T> T getAttribute(Class<T> clazz) {
        for (Object a : attributes) {
            if (clazz.isInstance(a)) {
                return clazz.cast(a);
            }
        }
        return null;
    }

    /** Every attribute that is a clazz, in the order they were added. */
    @SuppressWarnings("unchecked")
    public <T> T[] getAttributes(Class<T> clazz) {
        List<Object> found = new ArrayList<Object>();
        for (Object a : attributes) {
            if (clazz.isInstance(a)) {
                found.add(a);
            }
        }
        return found.toArray((T[]) Array.newInstance(clazz, found.size()));
    }

    public <T> T[] getValues(Class<T> clazz) {
        return getAttributes(clazz);
    }

    /** All attributes of this node. */
    public Object[] getAttributeNodes() {
        return attributes.toArray();
    }

    /** This node's attribute of clazz, else the nearest ancestor's. */
    public <T> T findAttribute(Class<T> clazz) {
        for (DataNode n = this; n != null; n = n.getParent()) {
            T a = n.getAttribute(clazz);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    private void putAttribute(Object attribute) {
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getClass() == attribute.getClass()) {
                attributes.set(i, attribute);
                return;
            }
        }
        attributes.add(attribute);
    }

    /** Adds the attribute, replacing this node's attribute of the same class. */
    public void addAttribute(Object attribute) {
        if (attribute != null) {
            putAttribute(attribute);
            fireChanged();
        }
    }

    public void setAttribute(Object attribute) {
        addAttribute(attribute);
    }

    /** Adds each non-null attribute, then reports one change. */
    public void setAttributes(Object[] attrs) {
        if (attrs != null) {
            for (Object a : attrs) {
                if (a != null) {
                    putAttribute(a);
                }
            }
            fireChanged();
        }
    }

    /** The document data that holds this node, or null while it is in none. */
    public InkDataImpl getDocument() {
        DataNode n = this;
        while (n.getParent() != null) {
            n = n.getParent();
        }
        return n instanceof InkDataImpl ? (InkDataImpl) n : null;
    }

    /** Reports to the document that this node itself changed. */
    protected void fireChanged() {
        EventSource doc = getDocument();
        if (doc != null) {
            ((InkDataImpl) doc).fire(new ItemEvent(BaseEvent.ITEM_CHANGED, this, null));
        }
    }
}
