package com.elnovex.eink.builder;

import com.elnovex.eink.data.ChartData;

import org.xml.sax.SAXException;

import java.io.IOException;
import java.util.zip.DataFormatException;

/**
 * Reads document data from an ink file and writes it to one.
 */
public interface Builder {
    void read(InkInput input, ChartData data) throws IOException, DataFormatException, SAXException;

    void write(ChartData data, InkOutput output) throws IOException;
}
