/*
 * Reads an app's app.xml, setting.xml and widget.xml files from disk into a shared ParseTempObj.
 * Each package-level entry point opens the file, skips a leading UTF-8 BOM if one is present, and
 * passes the stream to a private overload of the same name. That overload walks the pull-parser
 * events and counts open elements in a depth counter, so it reads only children (depth 2) or
 * grandchildren (depth 3) of the root. The private overloads write to obj only once their checks
 * pass, and the entry points turn any exception into a logged false. obj.appID should be set
 * first, because it is copied into settings and the widget and appears in log messages.
 */
package com.lorretec.easymi.was.app;

import com.lorretec.common.log.Log;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * app.xml解析
 *
 */
public class AppXMLParser {

    private static String TAG = "WebRuntime";
    private static final String ENCODE = "utf-8";
    /**
     * The BOM bytes are held as ints rather than bytes because read() returns unsigned values from
     * 0 to 255; a Java byte 0xEF would be -17 and could never match.
     */
    private static final int[] UTF8_BOM = {0xEF, 0xBB, 0xBF};

    /**
     * app.xml解析
     *
     * @param filepath
     * @param obj      -临时解析对象
     */
    static boolean parseAppXML(String filepath, ParseTempObj obj) {
        Log.info(TAG, "parseAppXML()");
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(filepath));
            // mark(3) lets reset() rewind to the very start after the three probe reads below,
            // which is enough because no more than three bytes are consumed.
            in.mark(3);
            boolean bom = true;

            // 读取并记录文件开头的3个字节(UTF8-BOM)
            for (int i = 0; i < 3; i++) {
                // These three bytes are discarded when they form a UTF-8 BOM; otherwise the
                // stream is reset so the parser starts at the first byte. At end of file read()
                // returns -1, which is logged as "ffffffff".
                int readByte = in.read();
                // With &=, one mismatching byte makes bom false for good; a file starting with
                // "<?x" fails at the first byte, and reset() then restores all three bytes.
                bom &= readByte == UTF8_BOM[i];
                Log.debug(TAG, i + " byte:" + Integer.toHexString(readByte));
            }
            if (!bom) {
                in.reset();
            }
            // XML and IO errors from the private parser are not caught there; they propagate to
            // the catch below and become a false result.
            return parseAppXML(in, obj);

        } catch (Exception e) {
            Log.error(TAG, "Parse [" + filepath + "] failed!", e);
            return false;
        } finally {
            // A failure while closing is swallowed so it cannot replace the result already being
            // returned.
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 解析app.xml文件
     *
     * @param obj         - 临时解析对象 (output)
     */
    private static boolean parseAppXML(InputStream inputStream, ParseTempObj obj)
            throws XmlPullParserException, IOException {


        XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
        // With namespace awareness on, getName() returns the local name, so a prefixed element
        // still matches the plain tag names tested below.
        pullFactory.setNamespaceAware(true);
        XmlPullParser xpp = pullFactory.newPullParser();
        // The stream is decoded as UTF-8, the encoding passed here.
        xpp.setInput(inputStream, ENCODE);

        // 0 --other
        // 1 --index
        // 2 --command
        // 3 --service
        // 4 --service name
        // 5 --service path
        // 6 --fullScreen
        int dealType = 0;

        // index starts as the empty string rather than null, so the trim() check after the loop
        // works when no index element exists.
        String index = "";
        List<String> commandList = new ArrayList<>();
        List<AppService> serviceList = new ArrayList<>();

        // Created at each depth-2 service start tag and filled by its name and path children.
        AppService tempAppService = null;
        boolean hardwareAccelerated = false;

        boolean fullScreen = false;

        // Counts open elements: the root element is depth 1 and its direct children are depth 2.
        int deep = 0;
        while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (xpp.getEventType() == XmlPullParser.START_TAG) {
                deep++;
                String nodeName = xpp.getName();

                Log.debug(TAG, "find a Tag:" + nodeName);

                // dealType follows the most recent start tag, and any unrecognised tag resets it
                // to 0, so text in unknown elements is ignored.
                if (deep == 2 && nodeName.equals("index")) {
                    dealType = 1;
                } else if (deep == 2 && nodeName.equals("command")) {
                    dealType = 2;
                } else if (deep == 2 && nodeName.equals("service")) {
                    dealType = 3;
                    tempAppService = new AppService();
                } else if (deep == 3 && nodeName.equals("name")) {
                    dealType = 4;
                } else if (deep == 3 && nodeName.equals("path")) {
                    dealType = 5;
                } else if (deep == 2 && nodeName.equals("fullScreen")) {
                    dealType = 6;
                } else {
                    dealType = 0;
                }

                // This matches at any depth, unlike the other tags. nextText() leaves the parser
                // on the closing tag, and the xpp.next() at the bottom of the loop then steps past
                // it, so the depth is lowered here for that closing tag.
                if (nodeName.equals("hardwareAccelerated")) {
                    hardwareAccelerated = Boolean.parseBoolean(xpp.nextText());
                    deep--;
                }
            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                // Only non-whitespace text counts, so indentation between tags never overwrites a
                // value; index and command text are stored untrimmed.
                if (deep == 2 && !xpp.isWhitespace()) {
                    if (dealType == 1) {
                        index = xpp.getText();
                    } else if (dealType == 2) {
                        // Each non-whitespace text event inside a command element adds one entry,
                        // so repeated command elements build the list in file order.
                        commandList.add(xpp.getText());
                    } else if (dealType == 6) {
                        fullScreen = Boolean.parseBoolean(xpp.getText());
                    }
                } else if (deep == 3 && !xpp.isWhitespace()) {
                    if (dealType == 4) {
                        // Writes into the AppService created by the latest service start tag.
                        tempAppService.setName(xpp.getText());
                    } else if (dealType == 5) {
                        tempAppService.setPath(xpp.getText());
                    }
                }
            } else if (xpp.getEventType() == XmlPullParser.END_TAG) {

                // This check matches a service end tag at any depth.
                if (xpp.getName().equals("service")) {
                    // A service is kept only when neither its name nor its path equals the empty
                    // string.
                    if (!"".equals(tempAppService.getName()) && !"".equals(tempAppService.getPath())) {
                        serviceList.add(tempAppService);
                    }
                }

                // Every end tag, including service, lowers the depth, keeping it balanced with the
                // increment at start tags.
                deep--;
            }

            xpp.next();
        }

        // A missing or whitespace-only index means failure, and then none of the collected values
        // reach obj.
        if (!"".equals(index.trim())) {
            obj.index = index;
            // Empty lists are not assigned, so whatever obj already held for commands or services
            // stays.
            if (commandList.size() > 0) {
                obj.commandList = commandList;
            }
            if (serviceList.size() > 0) {
                obj.serviceList = serviceList;
            }
            // Flags are stored as 1 or 0. Boolean.parseBoolean accepts only "true" in any letter
            // case, so a value of "yes" gives 0.
            if (hardwareAccelerated) {
                obj.hardwareAccelerated = 1;
            } else {
                obj.hardwareAccelerated = 0;
            }
            if (fullScreen) {
                obj.fullScreen = 1;
            } else {
                obj.fullScreen = 0;
            }
            return true;
        }

        Log.error(TAG, "[index] is not defined in app.xml!!![" + obj.appID + "]");
        return false;
    }

    /**
     * 解析setting.xml
     *
     * @param filepath - setting.xml路径
     * @param obj      - 输出对象 (append)
     */
    static boolean parseSettingXML(String filepath, ParseTempObj obj) {
        Log.info(TAG, "parseSettingXML()");
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(filepath));
            // Same BOM probe and rewind as parseAppXML(String, ...).
            in.mark(3);
            boolean bom = true;

            // 读取并记录文件开头的3个字节(UTF8-BOM)
            for (int i = 0; i < 3; i++) {
                int readByte = in.read();
                bom &= readByte == UTF8_BOM[i];
                Log.debug(TAG, i + " byte:" + Integer.toHexString(readByte));
            }
            if (!bom) {
                in.reset();
            }
            return parseSettingXML(in, obj);

        } catch (Exception e) {
            Log.error(TAG, "Parse [" + filepath + "] failed!", e);
            return false;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 解析appSetting.xml文件
     */
    private static boolean parseSettingXML(InputStream inputStream, ParseTempObj obj)
            throws XmlPullParserException, IOException {

        XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
        pullFactory.setNamespaceAware(true);
        XmlPullParser xpp = pullFactory.newPullParser();
        xpp.setInput(inputStream, ENCODE);

        // Holds the name of the last start or end tag, so text is matched to the element it
        // follows.
        String nodeName = "";

        List<AppSettingDefine> appDefineList = new ArrayList<AppSettingDefine>();
        AppSettingDefine app = null;

        int deep = 0;
        // Counts only accepted settings, so they are numbered 1, 2, 3 in file order.
        int settingSortNum = 1; // 设置项排序码
        while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (xpp.getEventType() == XmlPullParser.START_TAG) {
                deep++;

                nodeName = xpp.getName();

                // Each depth-2 setting element starts a fresh AppSettingDefine tagged with the
                // app's ID.
                if (deep == 2 && "setting".equals(nodeName)) {
                    app = new AppSettingDefine();
                    app.setAppID(obj.appID);
                }
            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                // Child values are trimmed before storing, so padding inside name, key or define
                // does not count as content.
                if (deep == 3 && !xpp.isWhitespace()) {
                    if ("name".equals(nodeName)) {
                        app.setName(xpp.getText().trim());
                    } else if ("key".equals(nodeName)) {
                        app.setKey(xpp.getText().trim());
                    } else if ("define".equals(nodeName)) {
                        app.setDefine(xpp.getText().trim());
                    } else if ("type".equals(nodeName)) {
                        app.setType(Integer.parseInt(xpp.getText().trim()));
                    }

                }
            } else if (xpp.getEventType() == XmlPullParser.END_TAG) {
                nodeName = xpp.getName();
                // Settings are validated as each one closes, and the first invalid one aborts the
                // whole file; appSettingDefineList is then left as it was.
                if (deep == 2 && nodeName.equals("setting")) {
                    // 校验setting节点下name/key/type/define等属性是否正确
                    if (app.getName() == null || "".equals(app.getName())) {
                        Log.info(TAG, "Setting name is empty![" + obj.appID + "]");
                        return false;
                    }
                    if (app.getKey() == null || "".equals(app.getKey())) {
                        Log.info(TAG, "Setting key is empty![" + obj.appID + "]");
                        return false;
                    }
                    // Only types 1 to 3 are accepted. The type text is trimmed before parsing,
                    // and a non-numeric value throws, which parseSettingXML(String, ...) turns
                    // into false.
                    if (app.getType() > 3 || app.getType() < 1) {
                        Log.info(TAG,
                                "Setting type value:" + app.getType() + " is not define or invalid![" + obj.appID + "]");
                        return false;
                    }
                    // Type 3 is the list type in the log message, and it needs define text, for
                    // example its options.
                    if (app.getType() == 3
                            && (app.getDefine() == null || "".equals(app.getDefine()))) {
                        Log.info(TAG, "Setting define must NOT be empty for list type![" + obj.appID + "]");
                        return false;
                    }
                    app.setSortNum(settingSortNum++);
                    appDefineList.add(app);
                    // Cleared so the next setting element must start a new object.
                    app = null;
                }
                deep--;
            }

            xpp.next();
        }

        // A file with no setting elements still returns true but leaves obj.appSettingDefineList
        // unchanged.
        if (appDefineList.size() > 0) {
            obj.appSettingDefineList = appDefineList;
        }

        return true;
    }

    /**
     * 解析widget.xml
     *
     * @param filepath - widget.xml路径
     * @param obj      - 输出对象
     */
    static boolean parseWidgetXML(String filepath, ParseTempObj obj) {
        Log.info(TAG, "parseWidgetXML()");
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(filepath));
            in.mark(3);
            boolean bom = true;

            // 读取并记录文件开头的3个字节(UTF8-BOM)
            for (int i = 0; i < 3; i++) {
                int readByte = in.read();
                bom &= readByte == UTF8_BOM[i];
                Log.debug(TAG, i + " byte:" + Integer.toHexString(readByte));
            }
            if (!bom) {
                in.reset();
            }
            return parseWidgetXML(in, obj);

        } catch (Exception e) {
            Log.error(TAG, "Parse [" + filepath + "] failed!", e);
            return false;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 解析widget.xml
     *
     * @param inputStream - widget.xml流,而非xml内容
     * @param obj         - 临时解析对象
     */
    private static boolean parseWidgetXML(InputStream inputStream, ParseTempObj obj)
            throws XmlPullParserException, IOException {

        XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
        pullFactory.setNamespaceAware(true);
        XmlPullParser xpp = pullFactory.newPullParser();
        xpp.setInput(inputStream, ENCODE);

        String nodeName = "";

        // The widget is built for the whole document because its fields are flat children of the
        // root rather than repeated blocks.
        Widget widget = new Widget();
        widget.setAppID(obj.appID);
        // -1 marks a missing refreshInterval, so the check after the loop rejects a file that
        // never sets it.
        widget.setRefreshInterval(-1);

        int deep = 0;
        while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (xpp.getEventType() == XmlPullParser.START_TAG) {
                deep++;

                nodeName = xpp.getName();
            } else if (xpp.getEventType() == XmlPullParser.TEXT) {
                // Widget fields are read from direct children of the root element. The name and
                // url are trimmed, and refreshInterval is trimmed before parsing.
                if (deep == 2 && !xpp.isWhitespace()) {
                    if ("name".equals(nodeName)) {
                        String name = xpp.getText().trim();
                        widget.setName(name);
                    } else if ("url".equals(nodeName)) {
                        String url = xpp.getText().trim();
                        widget.setWidgetURL(url);
                    } else if ("refreshInterval".equals(nodeName)) {
                        // A non-numeric interval throws here, and parseWidgetXML(String, ...)
                        // reports it as false.
                        widget.setRefreshInterval(Integer.parseInt(xpp.getText().trim()));
                    }
                }
            } else if (xpp.getEventType() == XmlPullParser.END_TAG) {
                deep--;
            }

            xpp.next();
        }
        // The checks run only after the whole document is read, so child order does not matter.
        if (widget.getName() == null || "".equals(widget.getName())) {
            Log.info(TAG, "widget name is empty![" + obj.appID + "]");
            return false;
        }
        if (widget.getWidgetURL() == null || "".equals(widget.getWidgetURL())) {
            Log.info(TAG, "widget url is empty![" + obj.appID + "]");
            return false;
        }
        // Zero or negative intervals are rejected; a value of 30 passes, while 0 or the -1 default
        // fails.
        if (widget.getRefreshInterval() <= 0) {
            Log.info(TAG, "widget RefreshInterval is not define or invalid![" + obj.appID + "]");
            return false;
        }
        // obj.widget is assigned only after all three checks pass, so a failed parse leaves any
        // previous widget in place.
        obj.widget = widget;

        return true;
    }

}
