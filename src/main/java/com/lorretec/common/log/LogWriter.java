package com.lorretec.common.log;

public interface LogWriter {
}
