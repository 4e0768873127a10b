package com.lorretec.common.log;

public class FileUtil {
}
