/*
 * Supplies a request's parameters as two maps, one of text values and one of files.
 */
package com.selnotix.scanFace.baidu;

import java.io.File;
import java.util.Map;

public interface RequestParams {

    /**
     * 普通的字符串请求参数
     */
    Map<String, String> getStringParams();

    /**
     * 文件的参数，大小、内容、文件名等已经全部赋值好
     */
    Map<String, File> getFileParams();
}
