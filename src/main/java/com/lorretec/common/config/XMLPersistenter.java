package com.lorretec.common.config;

public class XMLPersistenter {
}
