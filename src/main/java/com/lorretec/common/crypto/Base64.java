package com.lorretec.common.crypto;

public class Base64 {
}
