package com.lorretec.eweixin.portalUI.file;

/**
 * A file list page of LocalFilesActivity that can reload what it shows.
 */
public interface IFileFragmentControl {
    void refreshData();
}
