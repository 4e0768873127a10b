/*
 * String checks on raw UTF-16 chars: rejecting two special code units, spotting a fixed marker
 * substring, and weighing characters to limit user name input length.
 */
package com.lorretec.common.util;

public class IsChineseOrNot
{
    private static final String TAG = "===";


    /**
     * 判断字符串中是否不含 U+FFFD 与 U+FFFF 字符
     * 
     * @param chineseStr
     * @return
     */
    public static final boolean isChineseCharacter(String chineseStr)
    {
        char[] charArray = chineseStr.toCharArray();
        for (int i = 0; i < charArray.length; i++)
        {
            // char is unsigned, so the ch < 0 test never holds and the condition reduces to ch ==
            // 0xFFFD or ch == 0xFFFF; e.g. 0xFFFE fails the second group and passes.
            if (((charArray[i] < 0) || (charArray[i] >= 0xFFFD))
                    && ((charArray[i] <= 0xFFFD) || (charArray[i] >= 0xFFFF)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否包含有特殊字符
     * 
     * @param str
     * @return 返回true或者false
     */
    public static final boolean isSpecialCharacter(String str)
    {
        return str.contains("ï¿½");
    }

    /**
     * 计算占位，判断登录与注册用户名输入最大长度
     * 
     * @param str
     * @return
     */
    public static int calculatePlaces(String str)
    {
        int m = 0;
        char[] s = str.toCharArray();
        for (int i = 0; i < s.length; i++)
        {
            char ch = s[i];
            // Chars 913 to 65509 weigh 2 and chars 0 to 255 weigh 1, while 256 to 912 and anything
            // above 65509 add nothing. Example: "ab中" gives 1 + 1 + 2 = 4; an empty string gives
            // 0.
            if (ch >= 913 && ch <= 65509)
            { // 汉字或者全角数字
                m = m + 2;
            }
            else if (ch >= 0 && ch <= 255)
            { // 英文字符（ASCII码：0-127不够)，数字符号
                m = m + 1;
            }
        }
        return m;
    }
}
