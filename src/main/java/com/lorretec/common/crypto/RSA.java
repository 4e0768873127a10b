package com.lorretec.common.crypto;

public class RSA {
}
