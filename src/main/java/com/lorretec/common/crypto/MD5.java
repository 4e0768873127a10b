package com.lorretec.common.crypto;

public class MD5 {
}
