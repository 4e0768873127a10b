package com.lorretec.common.util;

public class QRcodeUtil {
}
