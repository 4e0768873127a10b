/*
 * Holds one string per language, keyed by the same ordinal-plus-one codes that LanguageManager
 * stores. value() picks the text for the language LanguageManager currently resolves, so that
 * manager must be initialised first.
 */
package com.lorretec.eweixin.portal.language;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

public class String_i18n implements Serializable{
    private HashMap<Integer,String> values=new HashMap<>();

    public String getValue(LanguageManager.Language lang){
        // A language with no entry reads as "" rather than null.
        return values.get(lang.ordinal()+1)==null?"":values.get(lang.ordinal()+1);
    }
    public void setValue(LanguageManager.Language lang, String value){
        // Null and empty input are both stored as "".
        values.put(lang.ordinal()+1,TextUtils.isEmpty(value)?"":value);
    }
    public static String_i18n newN18(String valueCN, String valueEN, String valueTC){
        String_i18n t=new String_i18n();
        t.setValue(LanguageManager.Language.zh_cn,valueCN==null?"":valueCN);
        t.setValue(LanguageManager.Language.en,valueEN==null?"":valueEN);
        t.setValue(LanguageManager.Language.zh_hk,valueTC==null?"":valueTC);
        return t;
    }
    public String value(){
        LanguageManager.Language lang=LanguageManager.getInstance().getCurrLanguage();
        return getValue(lang);
    }
}
