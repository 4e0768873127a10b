package com.lorretec.common.config;

public interface ConfigModulePersistenter {
}
