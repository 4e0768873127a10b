package com.elnovex.eink.builder.element;

import com.elnovex.eink.builder.InkOutput;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes an ink file, a zip archive of named entries; the archive's name is its comment.
 */
public class InkFileWriter implements InkOutput, Closeable {
    private final ZipOutputStream zip;

    public InkFileWriter(String path, String name) throws IOException {
        zip = new ZipOutputStream(new FileOutputStream(path));
        zip.setComment(name);
    }

    @Override
    public OutputStream createEntry(String name) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        return new FilterOutputStream(zip) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                flush();
                zip.closeEntry();
            }
        };
    }

    @Override
    public void close() throws IOException {
        zip.close();
    }
}
