package com.lorretec.common;

public class ObjectHolder {
}
