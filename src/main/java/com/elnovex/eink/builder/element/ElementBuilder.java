package com.elnovex.eink.builder.element;

import android.util.SparseArray;

import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.Value;
import com.elnovex.eink.builder.Builder;
import com.elnovex.eink.builder.attribute.BlockConverter;
import com.elnovex.eink.builder.attribute.CodecRegistry;
import com.elnovex.eink.builder.attribute.NodeCodec;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.NodeFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Converts between DataNode trees and DOM Elements, using codecs from the shared registry for both
 * the nodes and their attributes.
 */
public abstract class  ElementBuilder implements Builder{
	protected final CodecRegistry registry;
	private BlockConverter binder = new BlockConverter();
	public ElementBuilder(CodecRegistry registry) {
		this.registry = registry;
	}
	/**
	 * Returns null when no codec is registered for the node, so appendNode drops the node together
	 * with its whole subtree.
	 */
	private Element createElement(Document document, DataNode casterNode) {
		NodeCodec codec = registry.findCodec(casterNode);
		if (codec != null) {
			Element xmlData = codec.toElement(document, casterNode);
			return fillElement(xmlData, casterNode);
		}
		return null;
	}
	/**
	 * Returns null when the element name has no codec. Attributes are read only after the codec
	 * has built the node.
	 */
	private DataNode parseElement(Element xmlData) {
		NodeCodec codec = registry.findCodec(xmlData.getName());
		if (codec != null) {
			DataNode casterNode = codec.fromElement(null, xmlData);
			return readAttributes(casterNode, xmlData);
		}
		return null;
	}
	/**
	 * Fill the {@code element} by the given {@code node} attributes. Do not parse child nodes here for composite node.
	 */
	protected Element fillElement(Element element, DataNode node) {
		if(element == null || node == null) return element;
		Object[] attributes = node.getValues(Object.class);
		if (attributes != null) {
			for (Object attr : attributes) {
				// Attributes without a registered codec are left out of the element without any
				// error.
				NodeCodec attrCodec = registry.findCodec(attr);
				if (attrCodec != null) {
					element.setAttribute(attrCodec.getAttributeName(),
							attrCodec.encode(attr));
				}
			}
		}
		return element;
	}
	/**
	 * Convert the {@code xmlData} and it's child to document node
	 * 
	 * @param xmlData
	 *            The xmlData to convert
	 * @return The document node parsed from {@code xmlData}
	 */
	protected DataNode readNode(Element xmlData) {
		// Also rejects null, because instanceof is false for null.
		if (!(xmlData instanceof Element)) {
			return null;
		}
		// parse node
		DataNode casterNode = parseElement(xmlData);

		// parse children
		if (casterNode != null && casterNode instanceof DocumentNode) {
			List<DataNode> children = new ArrayList<DataNode>();
			for (int i = 0, len = xmlData.size(); i < len; i++) {
				Element e = xmlData.get(i);
				// Children named 2176 do not become nodes. The binder loads them into the parent,
				// and they are never added to the children list.
				if (e.getName() == 2176) {
					binder.loadInto(casterNode, e);
				} else {
					// Recursion depth follows the element nesting depth. Children that fail to
					// parse are skipped, so indexes can shift.
					DataNode child = readNode(e);
					if (child != null) {
						children.add(child);
					}
				}
			}
			// Children are set once, after every element has been read, and keep document order.
			NodeFactory.setChildren((DocumentNode) casterNode, children);
		}
		return casterNode;
	}

	/**
	 * Read all the attributes defined in {@code document} and set them to {@code node}
	 */
	protected DataNode readAttributes(DataNode node, Element document) {
		if (node != null && document instanceof Element) {
			SparseArray<Value> attrs = document.getAttributes();
			for (int i = 0, len = attrs.size(); i < len; i++) {
				// Attribute keys with no codec are ignored.
				NodeCodec codec = registry.findCodec(attrs.keyAt(i));
				if (codec != null) {
					node.addAttribute(codec.decode(attrs.valueAt(i)));
				}
			}
		}
		return node;
	}
	/**
	 * Forwards the margins to the binder as padding. This only affects the binder, not codec
	 * conversion.
	 */
	public void setMargins(int left, int top, int right, int bottom) {
		binder.setPadding(left, top, right, bottom);
	}
	/**
	 * Append the DataNode {@code node} and it's children to {@code xmlData}
	 */
	protected void appendNode(Document document, Element xmlData,
			DataNode node) {
		// The parent is added before its children are appended, so child order follows
		// childIterator order.
		Element child = createElement(document, node);
		if (child != null) {
			xmlData.add(child);
			if (node instanceof DocumentNode) {
				ListIterator<DataNode> iter = ((DocumentNode) node)
						.childIterator();
				while (iter.hasNext()) {
					appendNode(document, child, iter.next());
				}
			}
		}
	}
	/**
	 * The registry is shared, so a codec registered here is seen by every user of that registry.
	 */
	public <T>void register(Class<T> clazz,NodeCodec codec){
		registry.register(clazz, codec);
	}
}
