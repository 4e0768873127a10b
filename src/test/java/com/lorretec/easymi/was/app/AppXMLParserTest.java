package com.lorretec.easymi.was.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The rules an app package's app.xml, setting.xml and widget.xml are read by before install.
 */
@RunWith(RobolectricTestRunner.class)
public class AppXMLParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** writes the file as packages carry it: a UTF-8 BOM first */
    private String write(String name, String xml) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        return f.getPath();
    }

    private static ParseTempObj obj() {
        ParseTempObj obj = new ParseTempObj();
        obj.appID = "a1";
        return obj;
    }

    @Test
    public void appXmlGivesIndexCommandsCompleteServicesAndFlags() throws Exception {
        String path = write("app.xml", "<app>"
                + "<hardwareAccelerated>true</hardwareAccelerated>"
                + "<index>main.html</index>"
                + "<command>open</command><command>share</command>"
                + "<service><name>sync</name><path>svc/sync.js</path></service>"
                + "<service><name>noPath</name></service>"
                + "<fullScreen>true</fullScreen>"
                + "</app>");
        ParseTempObj obj = obj();

        assertTrue(AppXMLParser.parseAppXML(path, obj));

        assertEquals("main.html", obj.index);
        assertEquals(Arrays.asList("open", "share"), obj.commandList);
        assertEquals(1, obj.serviceList.size());
        assertEquals("sync", obj.serviceList.get(0).getName());
        assertEquals("svc/sync.js", obj.serviceList.get(0).getPath());
        assertEquals(1, obj.fullScreen);
        assertEquals(1, obj.hardwareAccelerated);
    }

    @Test
    public void appXmlWithoutIndexIsRejectedAndLeavesTheResultAlone() throws Exception {
        String path = write("app.xml", "<app><command>open</command></app>");
        ParseTempObj obj = obj();

        assertFalse(AppXMLParser.parseAppXML(path, obj));

        assertNull(obj.index);
        assertNull(obj.commandList);
    }

    @Test
    public void settingsAreNumberedInFileOrder() throws Exception {
        String path = write("setting.xml", "<settings>"
                + "<setting><name>Sound</name><key>sound</key><type>1</type></setting>"
                + "<setting><name>Level</name><key>level</key><type>3</type><define>Low:1;High:2</define></setting>"
                + "</settings>");
        ParseTempObj obj = obj();

        assertTrue(AppXMLParser.parseSettingXML(path, obj));

        assertEquals(2, obj.appSettingDefineList.size());
        AppSettingDefine level = obj.appSettingDefineList.get(1);
        assertEquals("a1", level.getAppID());
        assertEquals("level", level.getKey());
        assertEquals(3, level.getType());
        assertEquals("Low:1;High:2", level.getDefine());
        assertEquals(2, level.getSortNum());
    }

    @Test
    public void oneBadSettingRejectsTheFile() throws Exception {
        String listWithoutDefine = write("s1.xml", "<settings>"
                + "<setting><name>Sound</name><key>sound</key><type>1</type></setting>"
                + "<setting><name>Level</name><key>level</key><type>3</type></setting></settings>");
        String unknownType = write("s2.xml", "<settings>"
                + "<setting><name>X</name><key>x</key><type>4</type></setting></settings>");
        String noKey = write("s3.xml", "<settings>"
                + "<setting><name>X</name><type>1</type></setting></settings>");

        ParseTempObj obj = obj();
        assertFalse(AppXMLParser.parseSettingXML(listWithoutDefine, obj));
        assertFalse(AppXMLParser.parseSettingXML(unknownType, obj));
        assertFalse(AppXMLParser.parseSettingXML(noKey, obj));
        assertNull(obj.appSettingDefineList);
    }

    @Test
    public void widgetNeedsNameUrlAndAPositiveInterval() throws Exception {
        ParseTempObj ok = obj();
        assertTrue(AppXMLParser.parseWidgetXML(write("w1.xml",
                "<widget><name>Todo</name><url>w/todo.html</url><refreshInterval>30</refreshInterval></widget>"), ok));
        assertEquals("a1", ok.widget.getAppID());
        assertEquals("w/todo.html", ok.widget.getWidgetURL());
        assertEquals(30, ok.widget.getRefreshInterval());

        ParseTempObj noInterval = obj();
        assertFalse(AppXMLParser.parseWidgetXML(write("w2.xml",
                "<widget><name>Todo</name><url>w/todo.html</url></widget>"), noInterval));
        assertFalse(AppXMLParser.parseWidgetXML(write("w3.xml",
                "<widget><name>Todo</name><url>w/todo.html</url><refreshInterval>0</refreshInterval></widget>"), noInterval));
        assertNull(noInterval.widget);
    }

    /** an app.xml saved without a UTF-8 byte order mark is read from its first byte */
    @Test
    public void appXmlSavedWithoutByteOrderMarkIsRead() throws Exception {
        File f = tmp.newFile("plain-app.xml");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><app><index>main.html</index></app>"
                    .getBytes(StandardCharsets.UTF_8));
        }
        ParseTempObj obj = obj();

        assertTrue(AppXMLParser.parseAppXML(f.getPath(), obj));
        assertEquals("main.html", obj.index);
    }
}
