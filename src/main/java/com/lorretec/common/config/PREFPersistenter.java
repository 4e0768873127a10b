package com.lorretec.common.config;

public class PREFPersistenter {
}
