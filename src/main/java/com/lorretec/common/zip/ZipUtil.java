package com.lorretec.common.zip;

public class ZipUtil {
}
