package com.elnovex.eink.builder.element;

import com.elnovex.eink.builder.InkInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads an ink file, a zip archive of named entries.
 */
public class InkFileReader implements InkInput, Closeable {
    private final ZipFile zip;

    public InkFileReader(String path) throws IOException {
        zip = new ZipFile(path);
    }

    @Override
    public InputStream openEntry(String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new IOException("no entry " + name);
        }
        InputStream in = zip.getInputStream(entry);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new ByteArrayInputStream(out.toByteArray());
        } finally {
            in.close();
        }
    }

    @Override
    public Collection<String> entryNames() {
        List<String> names = new ArrayList<String>();
        Enumeration<? extends ZipEntry> e = zip.entries();
        while (e.hasMoreElements()) {
            names.add(e.nextElement().getName());
        }
        return names;
    }

    @Override
    public void close() throws IOException {
        zip.close();
    }
}
