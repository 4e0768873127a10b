/*
 * Path and file-name constants for the web app runtime. Most directories sit under the root
 * directory of the other Constants class, and each directory string ends in a slash so callers can
 * append names directly.
 */
package com.lorretec.easymi.was;

public class Constants {
    /**
     * 应用数据临时目录,用来暂存应用保存的一些其它的文件.比如临时下载的文档等
     */
    public static final String APPDATATMPDIR = "/sdcard/easymi/temp/";
    /**应用程序包所在的目录*/
    public static final String APPDIR = com.lorretec.easymi.Constants.ROOTDIR + "apps/";
    /**应用更新的临时安装目录*/
    public static final String APPTMPDIR = com.lorretec.easymi.Constants.ROOTDIR + "apps_tmp/";
    public static final String APPDATADIR = com.lorretec.easymi.Constants.ROOTDIR + "appdata/";
    /**
     * APPDATATEMPDIR below is nested inside APPDATADIR, while APPDATATMPDIR above is a fixed
     * absolute path.
     */
    public static final String APPTRANSFILE = com.lorretec.easymi.Constants.ROOTDIR +"appfile/";

    /**
     * 应用的数据暂存目录.
     */
    public static final String APPDATATEMPDIR = APPDATADIR+"tempfiles/";

    public static final String WASJS_FILENAME = "easymicore.js";
    /**
     * AppManager uses this page when a package has no app.xml, and getIndexPage hardcodes the same
     * name as its fallback.
     */
    public static final String DEFAULT_INDEX = "index.html";

}
