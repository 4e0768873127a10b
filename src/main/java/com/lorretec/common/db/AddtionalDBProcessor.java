package com.lorretec.common.db;

public interface AddtionalDBProcessor {
}
