package com.lorretec.common.log;

/**
 * 文件大小等工具，同 com.lorretec.common.util.FileUtil
 */
public class FileUtil extends com.lorretec.common.util.FileUtil {
}
