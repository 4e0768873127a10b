/*
 * Reads and writes an ink archive made of named entries, converting between a tree of data nodes
 * and an element document. On read, the "ink/main" entry is parsed by the shared hand builder,
 * numbered "ink/image/N" entries are attached to that document, and its first top-level element
 * becomes a data node added under the caller's node. On write, each child node is appended to a
 * fresh document and saved as "ink/main", followed by one entry per image and, when the document
 * holds text, "recovery/recovery.txt". `cloneGraphic` runs a node through the same
 * node-to-element-to-node path in memory.
 */
package com.elnovex.eink.builder.archive;

import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.eink.builder.InkInput;
import com.elnovex.eink.builder.InkOutput;
import com.elnovex.eink.builder.attribute.AttributeRegistry;
import com.elnovex.eink.builder.attribute.FloatValueConverter;
import com.elnovex.eink.builder.attribute.FontNameCodec;
import com.elnovex.eink.builder.attribute.HeightCodec;
import com.elnovex.eink.builder.attribute.ModeCodec;
import com.elnovex.eink.builder.attribute.OpacityCodec;
import com.elnovex.eink.builder.attribute.TransformCodec;
import com.elnovex.eink.builder.dom.DocumentBuilder;
import com.elnovex.eink.builder.dom.HandBuilder;
import com.elnovex.eink.builder.element.ElementBuilder;
import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.NodeTree;
import com.elnovex.eink.style.ColorStyle;
import com.elnovex.eink.style.FontNameAttribute;
import com.elnovex.eink.style.RotationAttribute;
import com.elnovex.eink.style.TextSizeAttribute;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.eink.style.ZOrderAttribute;
import com.elnovex.eink.util.NodeAttrUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.zip.DataFormatException;

import org.xml.sax.SAXException;

public class InkArchive extends ElementBuilder {
    /**
     * Shared by every read, write and clone on this instance: it turns main-entry bytes into a
     * `Document` and saves a built `Document` back to bytes.
     */
    private final HandBuilder handBuilder = new HandBuilder();

    public InkArchive() {
        super(new AttributeRegistry());
    }

    /**
     * Registers a codec against each listed style attribute class; the plain constructor leaves
     * these registrations out.
     */
    public static InkArchive newDefault() {
        final InkArchive builder = new InkArchive();
        builder.register(TransformAttribute.class, new TransformCodec());
        builder.register(RotationAttribute.class, new FloatValueConverter());
        builder.register(ColorStyle.class, new OpacityCodec());
        builder.register(TransformAttribute.class, new TransformCodec());
        builder.register(TextSizeAttribute.class, new HeightCodec());
        builder.register(FontNameAttribute.class, new FontNameCodec());
        builder.register(ZOrderAttribute.class, new ModeCodec());
        return builder;
    }

    /**
     * Adds at most one node to `inkDataNode`, built from the first top-level element of the parsed
     * main entry; if nothing could be parsed, the node is left untouched.
     */
    private void readInk(InkInput ik, DocumentNode inkDataNode) throws IOException, DataFormatException, SAXException {
        Document doc = null;
        byte[] ink = null;
        InputStream is = null;
        try {
            is = ik.openEntry("ink/main");
            ink = new byte[is.available()];
            is.read(ink);
            if (is != null) {
                doc = handBuilder.load(ink);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // A failure while closing is only printed, so a document that already loaded
                    // still goes on to image and node reading.
                    e.printStackTrace();
                }
            }
        }

        // An empty or missing document stops here, so image entries are not even looked at.
        if (doc == null || doc.size() == 0) {
            return;
        }

        // image
        Collection<String> list = ik.entryNames();
        if (list != null && list.size() > 0) {
            final String pattern = "ink/image/";
            int i = 0;
            // Probes "ink/image/0", "ink/image/1" and so on, stopping at the first missing index.
            // With entries 0, 1 and 3, only 0 and 1 are added, and they are added in index order
            // to match the numbering used by `writeImages`.
            for (;; i++) {
                final String imagePath = pattern + String.valueOf(i);
                if (list.contains(imagePath)) {
                    is = ik.openEntry(imagePath);
                    if (is != null) {
                        try {
                            byte[] tmp = new byte[is.available()];
                            is.read(tmp);
                            doc.addImage(tmp);
                        } finally {
                            is.close();
                        }
                    }
                } else {
                    break;
                }
            }
        }

        // Only element 0 is converted; any further top-level elements are not read into nodes.
        DataNode dataNode = readNode(doc.get(0));
        if (dataNode != null) {
            List<DataNode> nodes = new ArrayList<DataNode>();
            nodes.add(dataNode);
            NodeFactory.addNodes(inkDataNode, nodes);
        }
    }

    private void writeImages(InkOutput os, Document doc) throws IOException {
        // Entry names come from list positions, so the read loop finds every image as an unbroken
        // run starting at 0.
        List<byte[]> list = doc.getImages();
        if (list.size() != 0) {
            int nSize = list.size();
            for (int i = 0; i < nSize; i++) {
                OutputStream out = os.createEntry("ink/image/" + Integer.toString(i));
                out.write(list.get(i));
                out.close();
            }
        }
    }

    /**
     * Each direct child of `inkDataNode` becomes an element under the document root, in iterator
     * order.
     */
    private void writeInk(DocumentNode inkDataNode, InkOutput os) throws IOException {
        Document doc = DocumentBuilder.newDocument();
        ListIterator<DataNode> it = inkDataNode.iterator();
        Element rootElement = doc;
        while (it.hasNext()) {
            appendNode(doc, rootElement, it.next());
        }
        byte[] ink = handBuilder.save(doc);
        // The main entry is skipped when saving yields null, but image and recovery entries are
        // still written after it.
        if (ink != null) {
            OutputStream out = os.createEntry("ink/main");
            out.write(ink);
            out.close();
        }
        // image
        writeImages(os, doc);
        // recovery info
        writeRecovery(os, doc);
    }

    private void writeRecovery(InkOutput os, Document doc) throws IOException {
        // An empty text buffer writes no recovery entry at all.
        StringBuilder sb = doc.getText();
        if (sb.length() != 0) {
            char[] chs = new char[sb.length()];
            sb.getChars(0, sb.length(), chs, 0);

            // The writer has no charset argument, so the text is encoded with the platform default
            // charset.
            OutputStreamWriter os2 = new OutputStreamWriter(os.createEntry("recovery/recovery.txt"));
            os2.write(chs);
            os2.close();
        }
    }

    /**
     * Returns a new node rebuilt from the element form of a copy of `inkDataNode`, not the copied
     * nodes themselves; a null input returns null.
     */
    public DataNode cloneGraphic(DataNode inkDataNode) {
        if (inkDataNode == null) {
            return null;
        }

        NodeTree subNodes = NodeFactory.createTree();
        List<DataNode> copyList = NodeAttrUtil.copy(inkDataNode);
        NodeFactory.addNodes(subNodes, copyList);

        Document doc = DocumentBuilder.newDocument();
        ListIterator<DataNode> it = subNodes.iterator();
        Element rootElement = doc;
        while (it.hasNext()) {
            appendNode(doc, rootElement, it.next());
        }
        // Only the first element is read back, which corresponds to the first node in the copied
        // list.
        return readNode(doc.get(0));
    }

    @Override
    public void read(InkInput ik, ChartData inkDataNode) throws IOException, DataFormatException, SAXException {
        readInk(ik, inkDataNode);
    }

    @Override
    public void write(ChartData inkDataNode, InkOutput os) throws IOException {
        writeInk(inkDataNode, os);
    }
}
