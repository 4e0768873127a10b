package com.elnovex.eink.builder.attribute;

import com.elnovex.dom.Element;
import com.elnovex.eink.data.DataNode;

/**
 * A node codec for a container whose content is its children alone: the element is the tag, and
 * reading it makes a new node of the container's kind.
 */
public class ContainerCodec extends AttributeCodec {
    private final int tag;
    private final Class<? extends DataNode> type;

    public ContainerCodec(int tag, Class<? extends DataNode> type) {
        this.tag = tag;
        this.type = type;
    }

    @Override
    public int getTag() {
        return tag;
    }

    @Override
    public DataNode readInto(DataNode node, Element element) {
        if (node != null) {
            return node;
        }
        try {
            return type.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
