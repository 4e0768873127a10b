package com.lorretec.common.db;

public class DBPathBuilder {
}
