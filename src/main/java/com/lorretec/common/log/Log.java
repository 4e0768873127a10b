package com.lorretec.common.log;

public class Log {
}
