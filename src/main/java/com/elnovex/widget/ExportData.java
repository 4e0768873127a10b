package com.elnovex.widget;

/**
 * Content exported from an InkView.
 */
public abstract class ExportData {
}
