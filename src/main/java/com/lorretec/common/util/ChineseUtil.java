package com.lorretec.common.util;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * 汉字拼音首字母：GB2312 一级汉字按区位码区间查表
 */
public class ChineseUtil {

    /** 区位码 start of each first letter's range, and the end of the last one */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    /**
     * The upper-case first letter of the first character: itself for a Latin letter, its pinyin
     * initial for a common Chinese character, else "#".
     */
    public static String getFirstLetter(String s) {
        if (s == null || s.length() == 0) return "#";
        return String.valueOf(letterOf(s.charAt(0)));
    }

    /**
     * The first letters of all characters, e.g. "张三a" gives "ZSA".
     */
    public static String getAllFirstLetter(String s) {
        StringBuilder sb = new StringBuilder();
        if (s != null) {
            for (int i = 0; i < s.length(); i++) sb.append(letterOf(s.charAt(i)));
        }
        return sb.toString();
    }

    private static char letterOf(char c) {
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(c).toUpperCase(Locale.US).charAt(0) : '#';
        }
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length == 2) {
            int code = ((b[0] & 0xff) - 0xa0) * 100 + ((b[1] & 0xff) - 0xa0);
            for (int i = 0; i < LETTERS.length; i++) {
                if (code >= SEC_POS[i] && code < SEC_POS[i + 1]) return LETTERS[i];
            }
        }
        return '#';
    }
}
