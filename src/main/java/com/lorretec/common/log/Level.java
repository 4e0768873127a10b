package com.lorretec.common.log;

/**
 * 日志级别
 */
public class Level {

    public static final Level DEBUG = new Level(1, "DEBUG");
    public static final Level INFO = new Level(2, "INFO");
    public static final Level WARN = new Level(4, "WARN");
    public static final Level ERROR = new Level(8, "ERROR");

    public final int levelValue;
    public final String name;

    private Level(int levelValue, String name) {
        this.levelValue = levelValue;
        this.name = name;
    }

    /**
     * "debug", "info", "warn" or "error" in any case; anything else gives the default.
     */
    public static Level parse(String s, Level def) {
        for (Level l : new Level[]{DEBUG, INFO, WARN, ERROR}) {
            if (l.name.equalsIgnoreCase(s)) return l;
        }
        return def;
    }
}
