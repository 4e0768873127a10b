package com.lorretec.common.zip;

public interface ZipInterface {
}
