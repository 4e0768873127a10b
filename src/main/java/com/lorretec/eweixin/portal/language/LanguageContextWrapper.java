package com.lorretec.eweixin.portal.language;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * 以指定语言创建界面上下文，使资源按用户选择的语言取值
 */
public class LanguageContextWrapper extends ContextWrapper {

    public LanguageContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {
        if (newLocale == null) {
            return new LanguageContextWrapper(context);
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(newLocale);
        return new LanguageContextWrapper(context.createConfigurationContext(configuration));
    }
}
