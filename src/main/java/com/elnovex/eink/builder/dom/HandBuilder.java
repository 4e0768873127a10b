package com.elnovex.eink.builder.dom;

import android.graphics.Path;
import android.util.SparseArray;

import com.elnovex.dom.ByteArrayValue;
import com.elnovex.dom.CharArrayValue;
import com.elnovex.dom.Document;
import com.elnovex.dom.Element;
import com.elnovex.dom.FloatArrayValue;
import com.elnovex.dom.FloatValue;
import com.elnovex.dom.IntValue;
import com.elnovex.dom.PathValue;
import com.elnovex.dom.StrokesValue;
import com.elnovex.dom.Value;
import com.elnovex.epen.Strokes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * The binary form of an ink document: a deflated stream holding a magic number and the element
 * tree. Each element is its name, its attributes (key, type byte, payload) and its children;
 * images and text travel beside the tree, not in it.
 */
public class HandBuilder {
    private static final int MAGIC = 0x494E4B31; // "INK1"

    private static final byte T_INT = 1, T_FLOAT = 2, T_BYTES = 3, T_CHARS = 4, T_FLOATS = 5,
            T_STROKES = 6, T_PATH = 7;

    public byte[] save(Document doc) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(new DeflaterOutputStream(bytes));
        try {
            out.writeInt(MAGIC);
            writeChildren(out, doc);
        } finally {
            out.close();
        }
        return bytes.toByteArray();
    }

    public Document load(byte[] data) throws IOException, DataFormatException {
        DataInputStream in = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(data)));
        try {
            if (in.readInt() != MAGIC) {
                throw new DataFormatException("not an ink document");
            }
            Document doc = new Document();
            readChildren(in, doc, doc);
            return doc;
        } catch (java.io.EOFException e) {
            throw new DataFormatException("truncated ink document");
        } finally {
            in.close();
        }
    }

    private void writeChildren(DataOutputStream out, Element parent) throws IOException {
        out.writeInt(parent.size());
        for (int i = 0; i < parent.size(); i++) {
            Element e = parent.get(i);
            out.writeInt(e.getName());
            SparseArray<Value> attrs = e.getAttributes();
            out.writeInt(attrs.size());
            for (int k = 0; k < attrs.size(); k++) {
                out.writeInt(attrs.keyAt(k));
                writeValue(out, attrs.valueAt(k));
            }
            writeChildren(out, e);
        }
    }

    private void readChildren(DataInputStream in, Document doc, Element parent) throws IOException, DataFormatException {
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            Element e = doc.createElement(in.readInt());
            int attrs = in.readInt();
            for (int k = 0; k < attrs; k++) {
                int key = in.readInt();
                e.setAttribute(key, readValue(in));
            }
            readChildren(in, doc, e);
            parent.add(e);
        }
    }

    private static void writeFloats(DataOutputStream out, float[] a) throws IOException {
        out.writeInt(a.length);
        for (float f : a) {
            out.writeFloat(f);
        }
    }

    private static float[] readFloats(DataInputStream in) throws IOException {
        float[] a = new float[in.readInt()];
        for (int i = 0; i < a.length; i++) {
            a[i] = in.readFloat();
        }
        return a;
    }

    private void writeValue(DataOutputStream out, Value v) throws IOException {
        if (v instanceof IntValue) {
            out.writeByte(T_INT);
            out.writeInt(v.getInt());
        } else if (v instanceof FloatValue) {
            out.writeByte(T_FLOAT);
            out.writeFloat(v.getFloat());
        } else if (v instanceof ByteArrayValue) {
            out.writeByte(T_BYTES);
            byte[] b = v.getByteArray();
            out.writeInt(b.length);
            out.write(b);
        } else if (v instanceof CharArrayValue) {
            out.writeByte(T_CHARS);
            out.writeUTF(new String(v.getCharArray()));
        } else if (v instanceof FloatArrayValue) {
            out.writeByte(T_FLOATS);
            writeFloats(out, v.getFloatArray());
        } else if (v instanceof StrokesValue) {
            out.writeByte(T_STROKES);
            Strokes s = (Strokes) v.getObject();
            out.writeBoolean(s != null);
            if (s != null) {
                writeFloats(out, s.getPoints());
                writeFloats(out, s.getPressures());
            }
        } else if (v instanceof PathValue) {
            out.writeByte(T_PATH);
            Path p = (Path) v.getObject();
            writeFloats(out, p == null ? new float[0] : p.approximate(0.5f));
        } else {
            throw new IOException("cannot write " + v.getClass().getName());
        }
    }

    private Value readValue(DataInputStream in) throws IOException, DataFormatException {
        byte type = in.readByte();
        switch (type) {
            case T_INT:
                return new IntValue(in.readInt());
            case T_FLOAT:
                return new FloatValue(in.readFloat());
            case T_BYTES: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return new ByteArrayValue(b);
            }
            case T_CHARS:
                return new CharArrayValue(in.readUTF().toCharArray());
            case T_FLOATS:
                return new FloatArrayValue(readFloats(in));
            case T_STROKES: {
                if (!in.readBoolean()) {
                    return new StrokesValue(null);
                }
                float[] points = readFloats(in);
                return new StrokesValue(new Strokes(points, readFloats(in)));
            }
            case T_PATH: {
                // triples of fraction, x, y; a repeated fraction starts a new contour
                float[] a = readFloats(in);
                Path p = new Path();
                for (int i = 0; i + 2 < a.length; i += 3) {
                    if (i == 0 || a[i] == a[i - 3]) {
                        p.moveTo(a[i + 1], a[i + 2]);
                    } else {
                        p.lineTo(a[i + 1], a[i + 2]);
                    }
                }
                return new PathValue(p);
            }
            default:
                throw new DataFormatException("unknown value type " + type);
        }
    }
}
