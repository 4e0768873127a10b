/*
 * Static helpers for plain string work: replacing or padding characters, stripping punctuation,
 * digits or non-Chinese characters, format checks for phone numbers, URLs and e-mail addresses,
 * counting delimiters or substrings, escaping regex metacharacters, and measuring text with each
 * emoji counted as one character. The methods keep no state of their own. getSubStr relies on the
 * private delimiter counter pattern, and convertEscapeString relies on isEmptyString.
 */
package com.lorretec.common.util;

import android.support.text.emoji.EmojiCompat;
import android.support.text.emoji.EmojiSpan;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtil {
	// 日志打印TAG
	private static final String TAG = StringUtil.class.getSimpleName();

	/**
	 * Returns a copy with the character at position set to a, and pads any gap past the end with
	 * alternative. For ("ab", 4, 'x', '0') it copies 'a' and 'b', pads i=2 and i=3 with '0', and
	 * writes 'x' at i=4, giving "ab00x". A negative position leaves the copy unchanged, and a null
	 * input is treated as empty.
	 */
	public static String replaceAChar(String string, int position, char a, char alternative) {
		String string_return = "";

		if (string == null) {// 为NULL则替换为""
			string = "";
		}

		int i = 0;
		// 循环添加原有字符
		for (; i < string.length(); i++) {
			if (i == position) {// 如果是需要替换的位置则替换此位置的字符
				string_return += a;
			} else {
				string_return += string.charAt(i);
			}
		}

		// 循环填充替代字符
		for (; i <= position; i++) {
			// Reached only when position is at or beyond the original length, because i continues
			// from where the first loop stopped.
			if (i == position) {// 如果是需要替换的位置则替换此位置的字符
				string_return += a;
			} else {
				string_return += alternative;
			}
		}

		return string_return;
	}

	/**
	 * Uses the same 31-multiplier polynomial as String.hashCode but in a long, so short strings do
	 * not wrap at 32 bits: "ab" gives 97*31+98 = 3105. Math.abs drops the sign, and an empty
	 * string yields 0.
	 */
	public static long strHashCode(String str) {
		long h = 0;
		char val[] = str.toCharArray();
		int len = val.length;
		if (h == 0) {
			if (len == 0)
				return 0;
			for (int i = 0; i < len; i++) {
				h = 31 * h + val[i];
			}
		}
		return Math.abs(h);
	}

	/**
	 * 过滤特殊符号
	 * 
	 * @param str
	 */
	public static final String filtration(String str) {
		// Each match is a single character from a set of ASCII and full-width punctuation that
		// includes the space, so all of them are removed. trim then drops any remaining edge
		// whitespace, such as tabs or newlines.
		String regEx = "[ `~!@#$%^&*()+=|{}·':;',\\\\\\[\\\\\\].<>?/~！@#￥%……&*（）\\-_——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx);
		return p.matcher(str).replaceAll("").trim();
	}

	/**
	 * 过滤数字
	 * 
	 * @param number
	 */
	public static final String numberIntercept(String number) {
		// Removes ASCII digits only; full-width digits are kept.
		String regEx = "[0-9]";
		Pattern p = Pattern.compile(regEx);
		return p.matcher(number).replaceAll("").trim();
	}

	/**
	 * 得到字符串里的中文字符串
	 */
	public static final String intercept(String str) {
		// Collects, in order, each character in the CJK range U+4E00 to U+9FA5, so "a中b文" becomes
		// "中文". Returns an empty string when there are none.
		String regex = "[\\u4e00-\\u9fa5]";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		StringBuffer b = new StringBuffer();
		while (m.find()) {
			b.append(m.group());

		}
		return b.toString();
	}

	/*
	 * 判断字符串是否是英文
	 */
	public static final boolean isEnCharacter(String enStr) {
		// Starts as true, so an empty string counts as English. The first character outside A–Z
		// and a–z makes it false and stops the scan, so digits and spaces fail.
		boolean flag = true;
		char[] en = enStr.toCharArray();
		for (int i = 0; i < en.length; i++) {
			if (!((en[i] >= 'A' && en[i] <= 'Z') || (en[i] >= 'a' && en[i] <= 'z'))) {
				flag = false;
				break;
			} else {
				flag = true;
			}

		}
		return flag;
	}

	/**
	 * 如果号码是11位纯数字，将号码分为3,4,4格式
	 * 
	 * @param num
	 */
	public static String formatPhoneNum(String num) {
		// Only an 11-character all-digit string is regrouped as 3+4+4, so "12345678901" becomes
		// "123 4567 8901". Anything else, including null, is returned as given.
		Pattern pattern = Pattern.compile("^-?[0-9]+");
		String formatNum = num;
		if (num != null && num.length() == 11 && pattern.matcher(num).matches()) {
			formatNum = num.substring(0, 3) + " " + num.substring(3, 7) + " " + num.substring(7, 11);
		}
		return formatNum;
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param s
	 */
	public static boolean isEmpty(String s) {
		return (s == null) || (s.length() == 0);
	}

	/**
	 * 获取以"_"分隔的字符串中最后 strNum 段组成的子串，如 string = "1_2_3" 取 1 段得到 "3"；
	 * 段数超过"_"的个数时返回原字符串
	 * 
	 * @param str
	 *            "1_2_3"
	 * @param strNum
	 *            段数
	 * @return "3"
	 */
	public static String getSubStr(String str, String strNum) {
		// An empty or null strNum means zero segments, and the method then returns "". A
		// non-numeric strNum makes Integer.valueOf throw NumberFormatException.
		int num = 0;
		if (!TextUtils.isEmpty(strNum))
			num = Integer.valueOf(strNum);
		// Asking for more segments than there are underscores returns the whole input.
		if (num > pattern(str, "_")) {
			return str;
		}
		int lastUnderscore;
		String result = "";
		// Each pass peels off the last "_segment" and prepends it. For "1_2_3" with 2, result
		// becomes "_3" and then "_2_3", and the leading underscore is cut below to give "2_3".
		for (int i = 0; i < num; i++) {
			lastUnderscore = str.lastIndexOf('_');
			result = str.substring(lastUnderscore) + result;
			str = str.substring(0, lastUnderscore);
		}
		if (result.length() > 0)
			result = result.substring(1);
		return result;
	}

	/**
	 * 计算指定字符出现的次数
	 * 
	 * @param text
	 *            目标字符串
	 * @param strAppoint
	 *            指定的字符
	 * @return 返回结果
	 */
	private static int pattern(String text, String strAppoint) {
		// strAppoint is compiled as a regular expression, so a delimiter with regex meaning counts
		// pattern matches rather than literal characters.
		Pattern pattern = Pattern.compile(strAppoint);
		Matcher matcher = pattern.matcher(text);
		int count = 0;
		while (matcher.find()) {
			count++;
		}
		return count;

	}

	/**
	 * 正则表达式转义字符串
	 * 
	 * @param oginString
	 * @throws NullPointerException 字符串为null或空字符串时
	 */
	public static String convertEscapeString(String oginString) {
		// Null or empty input throws NullPointerException instead of returning a value.
		if (isEmptyString(oginString))
			throw new NullPointerException();

		// Backslashes are doubled first. If this ran later, the backslashes inserted for the other
		// characters would be doubled again.
		if (oginString.contains("\\"))
			oginString = oginString.replaceAll("\\\\", "\\\\\\\\");
		if (oginString.contains("("))
			oginString = oginString.replaceAll("\\(", "\\\\(");
		if (oginString.contains("["))
			oginString = oginString.replaceAll("\\[", "\\\\[");
		if (oginString.contains("{"))
			oginString = oginString.replaceAll("\\{", "\\\\{");
		if (oginString.contains("^"))
			oginString = oginString.replaceAll("\\^", "\\\\^");
		if (oginString.contains("-"))
			oginString = oginString.replaceAll("\\-", "\\\\-");
		// In a replacement string $ refers to a group, so it is escaped there as well, producing a
		// literal backslash followed by $.
		if (oginString.contains("$"))
			oginString = oginString.replaceAll("\\$", "\\\\\\$");
		if (oginString.contains("\u00A6"))
			oginString = oginString.replaceAll("\\\u00A6", "\\\\\u00A6");
		if (oginString.contains("}"))
			oginString = oginString.replaceAll("\\}", "\\\\}");
		if (oginString.contains(")"))
			oginString = oginString.replaceAll("\\)", "\\\\)");
		if (oginString.contains("?"))
			oginString = oginString.replaceAll("\\?", "\\\\?");
		if (oginString.contains("*"))
			oginString = oginString.replaceAll("\\*", "\\\\*");
		if (oginString.contains("+"))
			oginString = oginString.replaceAll("\\+", "\\\\+");
		if (oginString.contains("."))
			oginString = oginString.replaceAll("\\.", "\\\\.");
		return oginString;
	}

	/**
	 * 判断字符串是否为null或空字符串
	 * 
	 * @param string
	 * @return ""和null返回true，反之返回false
	 */
	public static boolean isEmptyString(String string) {
		if (string == null || string.equals(""))
			return true;
		return false;
	}
	
	/**
	 * 验证输入的url是否合法
	 * 
	 * @param str
	 * @return 合法 返回true,反之false
	 */
	public static boolean isURL(String str) {
		/*
		 * URL匹配规则说明： ① ((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-
		 * Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?) 匹配以http:// 或
		 * ftp:// 或 https://开头的字符串 ② ((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-
		 * Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?) 匹配以www.开头的字符串
		 * ③ 以上综合，URL匹配规则为：① ||②，即必须满足①或②中的规则才会被认为是URL
		 */
		Pattern p = Pattern.compile(
				"((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)",
				Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(str); // 获取 matcher 对象
		MatchResult mResult;
		String strResult = "";
		if (m.find()) {
			mResult = m.toMatchResult();
			strResult = mResult.group(0);
		}
		boolean bIsUrl = false;
		if (strResult.equals(str))
			bIsUrl = true;

		return bIsUrl;
	}

	/**
	 * 验证输入的邮箱是否合法
	 * 
	 * 
	 * @return 合法 返回true,反之false
	 */
	public static boolean isEmail(String str) {
		String EMAIL_RULE = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
		Pattern p = Pattern.compile(EMAIL_RULE);
		Matcher m = p.matcher(str);
		// matches() requires the entire string to fit, so a local part, an @, a domain and a 2–4
		// letter ending must all be present.
		return m.matches();
	}

	/**
	 * 字符串中包含key字符串的数量
	 * 
	 * @param str
	 * @param key
	 */
	public static int containsKeyCount(String str, String key) {
		int count = 0;
		int index = 0;

		// The search resumes after each match, so matches do not overlap: "aaaa" with key "aa"
		// counts 2.
		while ((index = str.indexOf(key, index)) != -1) {
			index = index + key.length();
			count++;
		}
		return count;
	}
	
	// 计算表情真实长度，每个表情按一个字符计算
	public static int countRealLengthByEmojiString(String emojiString){
		// EmojiCompat.get() throws IllegalStateException if EmojiCompat has not been initialized.
		EmojiCompat compat = EmojiCompat.get();
		Log.d(TAG, "emojiString  = "+emojiString);
		CharSequence processed = compat.process(emojiString);
		boolean isSpannableString = processed instanceof SpannableString;
		Log.d(TAG, "isSpannableString  = "+isSpannableString);
		String cutString = emojiString;
		// When the processed result is not a SpannableString, the plain length of the input is
		// returned.
		if(isSpannableString){
			SpannableString ss = (SpannableString)processed;
			Log.d(TAG,"原始长度 "+ss.length());
			EmojiSpan[] esary = ss.getSpans(0, ss.length(), EmojiSpan.class);
			Log.i(TAG,"表情个数 "+esary.length);
			for (EmojiSpan es : esary) {
				int start = ss.getSpanStart(es);
				int end = ss.getSpanEnd(es);
				Log.d(TAG,"表情 start " + start + " end " + end);
				// Span offsets are applied to the original string, whose characters the processed
				// text mirrors, and each emoji sequence is replaced by one space. Because replace
				// covers every occurrence, duplicate emoji collapse on the first pass. For "a"
				// followed by a two-unit emoji, a length of 3 becomes 2.
				String substring = emojiString.substring(start, end);
				Log.d(TAG,"表情 "+substring);
				cutString = cutString.replace(substring," ");
			}
			Log.d(TAG,"剪切后 "+cutString);
			Log.d(TAG,"剪切后长度 "+cutString.length());
		}
		return cutString.length();
	}
}
