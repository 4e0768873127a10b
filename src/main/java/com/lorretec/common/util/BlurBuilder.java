package com.lorretec.common.util;

public class BlurBuilder {
}
