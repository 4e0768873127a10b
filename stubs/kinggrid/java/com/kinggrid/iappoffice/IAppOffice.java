// Stand-in for the Kinggrid iAppOffice SDK (com.kinggrid.iappoffice.IAppOffice): no WPS office app is present,
// the licence is not granted (checkCopyRight answers 0 days, init reports registerFail) and opening a
// document reports openFail. The settings are taken and have nothing to act on.
package com.kinggrid.iappoffice;

import android.app.Activity;

import java.util.ArrayList;

public class IAppOffice {
    private OnOpenResultListener openListener;

    public IAppOffice(Activity activity) {
    }

    public void init(OnRegisterResultListener listener) {
        if (listener != null) {
            listener.registerFail();
        }
    }

    /** Days the licence still runs: none here. */
    public long checkCopyRight() {
        return 0;
    }

    public boolean isWPSInstalled() {
        return false;
    }

    public boolean isWPSPerInstalled() {
        return false;
    }

    public void setOnOpenResultListener(OnOpenResultListener listener) {
        openListener = listener;
    }

    public void appOpen(boolean local) {
        if (openListener != null) {
            openListener.openFail();
        }
    }

    public void unInit() {
    }

    public void setMenuHiddenList(ArrayList<?> list) {
    }

    public void setCopyRight(String copyRight) {
    }

    public void setSerialNumber(String serialNumber) {
    }

    public void setUseMethod2(boolean useMethod2) {
    }

    public void setReadOnly(boolean readOnly) {
    }

    public void setPackageName(String packageName) {
    }

    public void setUserName(String userName) {
    }

    public void setIsClearFile(boolean clearFile) {
    }

    public void setIsClearTrace(boolean clearTrace) {
    }

    public void setIsReviseMode(boolean reviseMode) {
    }

    public void setUseWPSPersonalEdition(boolean personalEdition) {
    }

    public void setFileName(String fileName) {
    }

    public void setFileType(String fileType) {
    }

    public void setIsDocShowView(boolean docShowView) {
    }

    public void setFileProviderAuthor(String author) {
    }

    public interface OnOpenResultListener {
        void openSuccess();

        void openFail();
    }

    public interface OnRegisterResultListener {
        void registerSuccess();

        void registerFail();
    }
}
