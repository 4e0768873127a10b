/*
 * Application subclass that registers EWeixinAdditionInitor with PortalInitor before handing
 * startup to EasyMIApplication.
 */
package com.lorretec.eweixin;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.lorretec.common.util.PreferenceUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.portal.PortalInitor;

import java.util.Locale;

public class EWeixinApplication extends EasyMIApplication{
	/**
	 * Empty, so this subclass adds no per-process setup of its own.
	 */
	@Override
	public void onInitAppProcess() {
    }

	@Override
	public void onCreate() {
		// The initor is set before super.onCreate(), so it is already registered when the base
		// class's startup code runs.
		PortalInitor.getInstance().setAdditionInitor(new EWeixinAdditionInitor());
		super.onCreate();
	}

    private void initLanguage() {
        PreferenceUtil.init(getApplicationContext());
        String language = PreferenceUtil.getString("language", "");
        String country = PreferenceUtil.getString("country", "");
        Locale locale = null;
        if (!"".equals(language) && !"".equals(country)) {
        } else {
            // When the saved language or country is empty, both are taken from the current
            // configuration's locale.
            locale = getResources().getConfiguration().locale;
            language = locale.getLanguage();
            country = locale.getCountry();
        }
        // The chosen language and country become the JVM default locale, and the resources
        // configuration is then updated with the current display metrics.
        Locale localelanguage = new Locale(language, country);
        Locale.setDefault(localelanguage);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

}
