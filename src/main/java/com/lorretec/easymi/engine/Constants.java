package com.lorretec.easymi.engine;

/**
 * 引擎使用的目录，均位于com.lorretec.easymi.Constants.ROOTDIR之下，以"/"结尾
 */
public class Constants {
    /** 引擎数据库目录 */
    public static final String DBDIR = com.lorretec.easymi.Constants.ROOTDIR + "db/";
    /** 应用包下载目录 */
    public static final String PKG_DIR = com.lorretec.easymi.Constants.ROOTDIR + "pkg/";
}
