package com.elnovex.eink.builder.dom;

import com.elnovex.dom.Document;

public final class DocumentBuilder {
    private DocumentBuilder() {
    }

    public static Document newDocument() {
        return new Document();
    }
}
