package com.lorretec.common.log;

public class Level {
}
