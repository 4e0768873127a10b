/*
 * Keeps the app's chosen display language in a process-wide singleton. The choice is saved in a
 * private preferences file as the enum ordinal plus one, so a stored 0 means no choice was ever
 * saved. init must run before any other method, because they all read the context or preferences
 * it sets. init works out the language and writes it back, so a value is stored after the first
 * init. getCurrLanguage caches its answer in memory, while getCurrentLocale reads the preference
 * on every call.
 */
package com.lorretec.eweixin.portal.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.lorretec.common.log.Log;

import java.util.Locale;

public class LanguageManager {

    public enum Language {
        /**
         * The declaration order fixes the stored codes: en is 1, zh_cn is 2 and zh_hk is 3, both
         * here and in String_i18n keys.
         */
        en, zh_cn,zh_hk;
    }
    private static final String LOG_TAG = "EntranceActivity";
        private static LanguageManager instance = new LanguageManager();
        private Context context;
        private SharedPreferences mSharedPreferences;
        private Language currLanguage;

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
            return instance;
        }

    public void init(Context context) {
            Log.info(LOG_TAG,"LanguageManager.init ");
            this.context = context;
            if (mSharedPreferences == null) {
                // Created only once, so calling init again keeps the first preferences object but
                // does take the new context.
                mSharedPreferences = this.context.getSharedPreferences("setting.language",
                        Context.MODE_PRIVATE);
            }
            Language currLang = getCurrLanguage();
            // Writing the resolved value back means a language taken from the system locale on
            // first run is saved and no longer follows later system changes.
            setCurrLanguage(currLang);
            Log.info(LOG_TAG,"LanguageManager.init -- END");
        }

    /**
     * @return Language名称 (en-US / zh-CN)
     */
    public String getCurrLanguageName() {
            Language currL = getCurrLanguage();
            // Only en maps to "en-US"; zh_cn and zh_hk both give "zh-CN".
            return currL == Language.en ? "en-US" : "zh-CN";
        }

    public Language getCurrLanguage() {
            // Once set, the cached value wins and the preference is not read again.
            if (currLanguage != null) {
                return currLanguage;
            }
            int language_value = mSharedPreferences.getInt("language", 0);
            // Accepts only 1..3, so 0 (unset) or an out-of-range value falls through to the system
            // locale; for example, a stored 2 gives values()[1], zh_cn.
            if (language_value > 0 && language_value <= Language.values().length) {
                currLanguage = Language.values()[language_value - 1];
                Log.error(LOG_TAG,"currLanguage:" + language_value);
            } else {
                Locale locale = context.getResources().getConfiguration().locale;
                Log.error(LOG_TAG,"Mobile Language:" + locale.getLanguage());

                // Any "zh" locale, whatever its region, resolves to zh_cn; every other language
                // resolves to en.
                if (locale.getLanguage().toLowerCase().equals("zh")) {
                    currLanguage = Language.zh_cn;
                } else {
                    currLanguage = Language.en;
                }
            }
            return currLanguage;
        }

    public Locale getCurrentLocale() {
        Locale locale = Locale.SIMPLIFIED_CHINESE;
        //1.直接从Language中获取
        int language_value = mSharedPreferences.getInt("language", 0);
        if (language_value > 0 && language_value <= Language.values().length) {
            Language currLanguage = Language.values()[language_value - 1];
            // zh_cn and zh_hk both map to Locale.SIMPLIFIED_CHINESE here.
            if(currLanguage==Language.en){
                locale = Locale.ENGLISH;
            }else{
                locale = Locale.SIMPLIFIED_CHINESE;
            }
        }else{//2.获取系统设置的语言
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Configuration config = context.getResources().getConfiguration();
                LocaleList systemLocaleList = config.getLocales();
                // If the system list is empty, the SIMPLIFIED_CHINESE default set above is
                // returned.
                if (systemLocaleList.size() > 0) {
                    locale = (systemLocaleList.get(0));
                }
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        }
        return locale;
    }

    public void setCurrLanguage(Language lang) {
            Log.info(LOG_TAG,"LanguageManager.setCurrLanguage ");

            SharedPreferences.Editor edit = mSharedPreferences.edit();
            edit.putInt("language", lang.ordinal() + 1);
            // commit writes synchronously before the cache changes, so a later process start reads
            // the same choice.
            edit.commit();
            currLanguage = lang;
        }

    private Locale getLocalByLanguage(Language lang) {
            return lang == Language.en ? Locale.ENGLISH : Locale.CHINA;
        }
    }
