/*
 * Builds display text for search hits. Two methods run tagString through FaceModule's emoji
 * conversion and colour the first case-insensitive match of the keyword. A third shortens a plain
 * string so that the keyword stays near its start.
 */
package com.lorretec.eweixin.portalUI.search.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;

/**
 * 纯粹文本关键字显示变色
 */

public class TextHigBrightUtils {

    /**
     * 获取关键字变色处理
     *
     * @param context
     * @param keyWord   关键字
     * @param tagString 目标字符串
     * @return
     */
    public static SpannableString getBrightText(Context context,String keyWord,String tagString){
        //表情解析
        SpannableString sn=FaceModule.convertStringNew(context,tagString,false,false);
        //关键字变色
        int colorStart=tagString.toLowerCase().indexOf(keyWord.toLowerCase());
        // Only the first match is coloured; a miss gives -1 and the converted text is returned
        // uncoloured.
        if (colorStart>-1){
            sn.setSpan(new ForegroundColorSpan(Color.parseColor("#0099e5"))
                    , colorStart,
                    colorStart + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sn;
    }

    /**
     * 获取关键字变色处理
     *
     * @param context
     * @param keyWord   关键字
     * @param tagString 目标字符串
     * @return
     */
    public static SpannableString getMessageBrightText(Context context,String keyWord,String tagString){
        //表情解析
        SpannableString sn=FaceModule.convertStringNew(context,tagString,false,false);
        //关键字变色
        int colorStart=tagString.toLowerCase().indexOf(keyWord.toLowerCase());
        // Runs the same steps as getBrightText and gives the same output.
        if (colorStart>-1){
            sn.setSpan(new ForegroundColorSpan(Color.parseColor("#0099e5"))
                    , colorStart,
                    colorStart + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sn;
    }

    /**
     * Replaces the text in front of the keyword with "..." when the keyword
     * starts further in than limitNum characters.
     */
    public static String cutpostropheSting(String keyword, String tagerString, int limitNum) {
        // Empty inputs, a limit longer than the text or a keyword longer than the text return the
        // input as is.
        if (TextUtils.isEmpty(keyword)
                || TextUtils.isEmpty(tagerString)
                || (limitNum > tagerString.length())
                ||(keyword.length()>tagerString.length())) {
            return tagerString;
        }
        // Unlike the colouring methods this search is case-sensitive; a missing keyword gives -1,
        // which leaves the text unchanged whenever limitNum is zero or more.
        int startindex = tagerString.indexOf(keyword);
        if (startindex > limitNum) {
            // Keeps limitNum-1 characters before the keyword: for "the big black cat" with keyword
            // "cat" and limit 5, the keyword starts at 14, the first 10 characters are cut and the
            // result is "...ack cat".
            String cutstring = tagerString.substring(0, (startindex - limitNum + 1));
            // replaceFirst reads its first argument as a regular expression, so the prefix goes
            // through StringUtil.convertEscapeString before use.
            cutstring= StringUtil.convertEscapeString(cutstring);
            tagerString = tagerString.replaceFirst(cutstring, "...");
        }
        return tagerString;
    }
}
