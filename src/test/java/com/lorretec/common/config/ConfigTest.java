package com.lorretec.common.config;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ConfigTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void shippedFileOverridesCodeDefaultsAndMissingItemsGiveThem() {
        Config.getInstance().init(context, "config/config.xml");
        ConfigModule engine = Config.getInstance().getMoudle("Engine");

        assertEquals("http://127.0.0.1:8080/", engine.getStringItem("server.httpServer", null));
        assertEquals(30, engine.getIntItem("server.heartBeatInterval", 99));
        assertTrue(engine.getBooleanItem("needShowWelcome", false));
        assertEquals("unknow_version", engine.getStringItem("no.such.item", "unknow_version"));
        assertEquals(7, Config.getInstance().getMoudle("NoSuchModule").getIntItem("x", 7));
    }

    @Test
    public void unreadableFileLeavesOnlyDefaults() {
        Config.getInstance().init(context, "config/config.xml");
        Config.getInstance().init(context, "config/no_such_file.xml");

        assertEquals("d", Config.getInstance().getMoudle("Engine").getStringItem("version", "d"));
    }

    @Test
    public void preferencesOverrideTheFileInATypeTwoModuleAndBadValuesGiveDefaults() throws Exception {
        context.getSharedPreferences("config_M", Context.MODE_PRIVATE).edit()
                .putString("a", "5").putString("flag", "yes").commit();
        Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
                "<module name='M' type='2'><item name='a' value='1'/><item name='b' value='x'/></module>".getBytes("UTF-8")))
                .getDocumentElement();
        ConfigModule m = new ConfigModule("M");

        PersistenerFactory.getPersistenter(2).load(context, element, m);

        assertEquals(5, m.getIntItem("a", 0));
        assertEquals("x", m.getStringItem("b", null));
        assertEquals(3, m.getIntItem("b", 3));
        assertTrue(m.getBooleanItem("flag", true));
        assertFalse(m.getBooleanItem("flag", false));
    }
}
