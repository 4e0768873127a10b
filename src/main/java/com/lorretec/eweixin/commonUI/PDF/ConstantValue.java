package com.lorretec.eweixin.commonUI.PDF;

/**
 * Names of the extras that PDFControler.openPDF hands to PDFBookShower (the file name is shown as
 * the title).
 */
public interface ConstantValue {
    String EXTRA_FILE_NAME = "demo_filename";
}
