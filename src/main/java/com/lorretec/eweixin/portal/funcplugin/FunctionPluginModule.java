/*
 * Turns a JSON tab configuration from the global config into an ordered list of FunctionPlugin tab
 * descriptors for phone or pad, and creates each tab's fragment by reflection. getTabString picks
 * the config key by device type. getFunctionPlugins parses its "modules" array, drops unsupported
 * native codes, rewrites H5 and hybrid ids into generated ids and attaches a FunctionPluginConfig
 * from the table built by initConfig; it falls back to getDefaultPages when the string is empty or
 * cannot be parsed. The lookup methods each parse the config again through getFunctionPlugins,
 * which also refreshes the shared idMap and firstPage. init must supply a Context before any path
 * that reads string resources.
 */
package com.lorretec.eweixin.portal.funcplugin;

import android.content.Context;
import android.text.TextUtils;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 功能插件管理
 *
 */
public class FunctionPluginModule {
    /**
     * IM插件CODE
     **/
    public static final String PLUGIN_CODE_IM = "tab_mobile_message";
    /**
     * 通讯录插件CODE
     **/
    public static final String PLUGIN_CODE_CONTACT = "tab_mobile_ent_contacts";
    /**
     * 工作台
     **/
    public static final String PLUGIN_CODE_WORKSPACE = "tab_mobile_workspace";

    /**
     * 发现
     **/
    public static final String PLUGIN_CODE_DISCOVER = "tab_mobile_discover";

    /**
     * H5页面
     **/
    public static final String PLUGIN_CODE_H5PAGE = "tab_mobile_h5page";
    public static final String PLUGIN_CODE_H5PAGE_PAD = "pad_tab_mobile_h5page";

    /**
     * 新工作台
     **/
    public static final String PLUGIN_CODE_WORKSPACE_NEW = "tab_mobile_workspace2";

    /**
     * 我的
     **/
    public static final String PLUGIN_CODE_MY = "tab_mobile_my";

    /**
     * 混编
     */
    public static final String PLUGIN_CODE_HYBIRD_PAGE = "tab_mobile_hybridpage";
    public static final String PLUGIN_CODE_HYBIRD_PAGE_PAD = "pad_tab_mobile_hybridpage";


    /**
     * pad版 工作台
     */
    public static final String PLUGIN_CODE_PAD_WORKSPACE = "tab_pad_workspace";

    /**
     * pad版 通知中心
     */
    public static final String PLUGIN_CODE_PAD_NOTIFY = "tab_pad_notify";

    /**
     * pad版 tab页的mine界面
     */
    public static final String PLUGIN_CODE_PAD_MY = "tab_pad_my";

    /**
     * Codes a type-1 module must carry to be kept by getFunctionPlugins. The H5 and hybrid codes
     * are not listed, so an entry using one of those codes with no type (defaulting to 1) is
     * skipped; only types 2 and 3 produce those tabs.
     */
    public static List<String> supportNativePageCodes = new ArrayList<String>();
    static {
        supportNativePageCodes.add(PLUGIN_CODE_IM);
        supportNativePageCodes.add(PLUGIN_CODE_CONTACT);
        supportNativePageCodes.add(PLUGIN_CODE_WORKSPACE);
        supportNativePageCodes.add(PLUGIN_CODE_DISCOVER);
        supportNativePageCodes.add(PLUGIN_CODE_WORKSPACE_NEW);
        supportNativePageCodes.add(PLUGIN_CODE_MY);
        supportNativePageCodes.add(PLUGIN_CODE_PAD_WORKSPACE);
        supportNativePageCodes.add(PLUGIN_CODE_PAD_NOTIFY);
        supportNativePageCodes.add(PLUGIN_CODE_PAD_MY);
    }

    public static final String TAG = "FunctionPluginModule";

    /**
     * Built eagerly during class initialization, after the static block above has filled
     * supportNativePageCodes. The constructor runs before init, so context stays null until init
     * is called.
     */
    private static FunctionPluginModule instance = new FunctionPluginModule();

    /**
     * Read only when a title must come from string resources: in getFunctionPlugins for an IM,
     * contact or workspace module without a "title" object, and in getDefaultModuleTilte. init
     * must run before either path.
     */
    private Context context;
    /**
     * Id of the first tab from the most recent successful build, set by getFunctionPlugins or
     * getDefaultPages; it stays empty until one of them completes.
     */
    private String firstPage = "";
    /**
     * Generated H5 and hybrid ids from the latest getFunctionPlugins call. It is cleared at the
     * start of every call, so it stays empty when the defaults are used, and it is refilled by
     * each lookup method that parses the config again.
     */
    public List<String> idMap = new ArrayList<>();

    public static FunctionPluginModule getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 功能插件配置信息
     **/
    private Map<String, FunctionPluginConfig> infoMap = new HashMap<String, FunctionPluginConfig>();

    private FunctionPluginModule() {
        initConfig();
        idMap.clear();
    }

    /**
     * 初始化配置
     */
    void initConfig() {
        // Each entry pairs a code with a fragment class name and normal and selected icons.
        // clzName is resolved with Class.forName in newInstance, so it must be the exact fully
        // qualified name; a mismatch makes newInstance log and return null rather than fail here.
        FunctionPluginConfig config;

        /*********************手机端*************************/
        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.im.IMFragment";
        config.normal_icon_res = R.drawable.kk_main_msg_icon;
        config.selected_icon_res = R.drawable.kk_main_msg_icon_on;
        infoMap.put(PLUGIN_CODE_IM, config);

        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.contact.ContactFragment";
        config.normal_icon_res = R.drawable.kk_main_contactor_icon;
        config.selected_icon_res = R.drawable.kk_main_contactor_icon_on;
        infoMap.put(PLUGIN_CODE_CONTACT, config);

        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.workspace.WorkspaceFragment";
        config.normal_icon_res = R.drawable.kk_main_workspace;
        config.selected_icon_res = R.drawable.kk_main_workspace_on;
        infoMap.put(PLUGIN_CODE_WORKSPACE, config);

        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.discover.DiscoverFragment";
        config.normal_icon_res = R.drawable.kk_main_discover;
        config.selected_icon_res = R.drawable.kk_main_discover_on;
        infoMap.put(PLUGIN_CODE_DISCOVER, config);

        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.h5page.H5PageFragment";
        config.normal_icon_res = R.drawable.kk_main_discover;
        config.selected_icon_res = R.drawable.kk_main_discover_on;
        // Template for generated ids: getFunctionPlugins builds its own config for type-2 modules,
        // and newInstance falls back to this entry for any id starting with tab_mobile_h5page.
        infoMap.put(PLUGIN_CODE_H5PAGE, config);


        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.newworkspace.NewWorkSpaceFragment";
        config.normal_icon_res = R.drawable.kk_main_workspace;
        config.selected_icon_res = R.drawable.kk_main_workspace_on;
        infoMap.put(PLUGIN_CODE_WORKSPACE_NEW, config);

        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.my.MineTabFragment";
        config.normal_icon_res = R.drawable.kk_main_my_icon;
        config.selected_icon_res = R.drawable.kk_main_my_icon_on;
        infoMap.put(PLUGIN_CODE_MY, config);

        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.hybirdpage.HybirdPageFragment";
        config.normal_icon_res = R.drawable.kk_main_discover;
        config.selected_icon_res = R.drawable.kk_main_discover_on;
        // Fallback for generated phone hybrid ids in newInstance, matched by the
        // tab_mobile_hybridpage prefix.
        infoMap.put(PLUGIN_CODE_HYBIRD_PAGE, config);

        /*********************pad版本*************************/
        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUIPad.h5page.H5PageFragment";
        config.normal_icon_res = R.drawable.pad_m01_home_nor;
        config.selected_icon_res = R.drawable.pad_m01_home_selected;
        // Pad counterpart used by newInstance for ids starting with pad_tab_mobile_h5page; the
        // phone prefix never matches these ids because they begin with pad_.
        infoMap.put(PLUGIN_CODE_H5PAGE_PAD, config);

        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUIPad.hybirdpage.HybirdPageFragment";
        config.normal_icon_res = R.drawable.pad_m01_home_nor;
        config.selected_icon_res = R.drawable.pad_m01_home_selected;
        infoMap.put(PLUGIN_CODE_HYBIRD_PAGE_PAD, config);


        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.PadWorkSpaceFragment";
        config.normal_icon_res = R.drawable.pad_m01_work_nor;
        config.selected_icon_res = R.drawable.pad_m01_work_selected;
        infoMap.put(PLUGIN_CODE_PAD_WORKSPACE, config);


        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUIPad.NotificationCenter.NotificatiorCenterFragment";
        config.normal_icon_res = R.drawable.pad_m01_notice_nor;
        config.selected_icon_res = R.drawable.pad_m01_notice_selected;
        infoMap.put(PLUGIN_CODE_PAD_NOTIFY, config);


        config = new FunctionPluginConfig();
        config.clzName = "com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.MinePadTabFragment";
        config.normal_icon_res = R.drawable.pad_m01_notice_nor;
        config.selected_icon_res = R.drawable.pad_m01_notice_selected;
        // Besides being allowed in the tab config, this entry is what getMyPageFunctionPlugin
        // attaches to its descriptor.
        infoMap.put(PLUGIN_CODE_PAD_MY, config);


    }

    /**
     * 判断tabPage配置保存的json串与当前的配置是否一致
     *
     * @param lastStr 保存的json串
     * @return boolean 如果不一致返回true,如果一致返回false
     */
    public boolean isPageConfigChange(String lastStr) {
        // Compares raw strings, so a reformatted but equivalent JSON still counts as a change.
        // lastStr must be non-null; a null current string compared with a non-null saved one
        // returns true.
        String currentStr = getTabString();
        return !lastStr.equals(currentStr);
    }


    public String getTabString() {
        String config_global_key;

        String moduleJsonStr; //模块json信息
        // Pad reads only the pad key and has no fallback key.
        if (DeviceUtil.isPadVersion()) {
            //当前设备为pad版本
            config_global_key = "kk_tabs_4_pad";
            moduleJsonStr = ConfigManager.getInstance().getGlobalConfig(config_global_key);
        } else {
            //手机版
            config_global_key = "kk_tabs_4_mobile";
            String config_global_key_new = "kk_tabs_4_mobile_prior";
            // Phone prefers the _prior key and falls back to the plain mobile key when the prior
            // value is null or empty. If both are empty, that value is returned and
            // getFunctionPlugins switches to the default pages.
            moduleJsonStr = ConfigManager.getInstance().getGlobalConfig(config_global_key_new);
            if (moduleJsonStr == null || moduleJsonStr.equals("")) {
                moduleJsonStr = ConfigManager.getInstance().getGlobalConfig(config_global_key);
            }
        }
        return moduleJsonStr;
    }


    public ArrayList<FunctionPlugin> getFunctionPlugins() {
        ArrayList<FunctionPlugin> list = new ArrayList<FunctionPlugin>();

        // Cleared before parsing so idMap reflects only this call, even when parsing fails and the
        // defaults are used.
        idMap.clear();
        try {
            String moduleJsonStr = getTabString(); //模块json信息
            boolean error = false;
            Map<String, Object> modulelistObject = null;
            // Marks the error but still lets JSONParser.parse run below; its result is ignored
            // because error is already true.
            if (TextUtils.isEmpty(moduleJsonStr)) {
                error = true;
            }
            Object[] modules = null;
            try {
                modulelistObject = JSONParser.parse(moduleJsonStr);
                // A parse failure, or a "modules" value that is not an Object[], sets error and
                // selects the default pages.
                modules = (Object[]) modulelistObject.get("modules");
            } catch (Exception e) {
                error = true;
            }
            if (error) {
                list = getDefaultPages();
            } else {
                // h5Cnt counts type-2 and type-3 modules together, and isSecond_h5 is true only
                // while handling the one at index 1 among them. Example: [H5 a, H5 b, H5 c] give
                // counts 0, 1 and 2, so only b gets the kk_main_h5_icon2 icons; with [hybrid a, H5
                // b] the H5 still gets icon2 because the hybrid was counted.
                int h5Cnt = 0;
                boolean isSecond_h5 = false;
                for (Object object : modules) {
                    FunctionPlugin pluginObj = new FunctionPlugin();
                    Map<String, Object> m = (Map<String, Object>) object;
                    pluginObj.id = (String) m.get("moduleCode");
                    // A missing type means a native tab (1). Casting an Object to int unboxes an
                    // Integer; any other boxed type throws and ends in the outer catch.
                    if (m.get("type") == null) {
                        pluginObj.type = 1;
                    } else {
                        pluginObj.type = (int) m.get("type");
                    }

                    if (pluginObj.type == 1) {
                        //普通插件需要进行判断是否平台支持
                        if (!supportNativePageCodes.contains(pluginObj.id)) {
                            //平台不支持，该插件不继续做解析
                            continue;
                        }
                    }
                    // Types 2 and 3 carry an app code and a start URL. A non-String value there is
                    // swallowed by the inner catch, which leaves the remaining fields unset.
                    if (pluginObj.type == 2 || pluginObj.type == 3) {
                        if (h5Cnt == 1) {
                            isSecond_h5 = true;
                        }
                        try {
                            pluginObj.appCode = (String) m.get("moduleAppCode");
                            pluginObj.startUrl = (String) m.get("moduleUrl");
                        } catch (Exception e) {
                        }
                        h5Cnt++;
                    }

                    FunctionPluginConfig config = null;
                    // Type-2 ids become a prefix plus moduleCode so several H5 tabs can coexist.
                    // For example, moduleCode news becomes tab_mobile_h5page_news on phone or
                    // pad_tab_mobile_h5page_news on pad. A fresh config is built for each tab
                    // instead of reusing infoMap.
                    if (pluginObj.type == 2) {//H5
                        if (DeviceUtil.isPadVersion()) {
                            pluginObj.id = "pad_tab_mobile_h5page_" + pluginObj.id;
                            idMap.add(pluginObj.id);
                            config = new FunctionPluginConfig();
                            config.clzName = "com.lorretec.eweixin.portalUIPad.h5page.H5PageFragment";
                            config.normal_icon_res = R.drawable.pad_m01_home_nor;
                            config.selected_icon_res = R.drawable.pad_m01_home_selected;
                        }else {
                            pluginObj.id = "tab_mobile_h5page_" + pluginObj.id;
                            idMap.add(pluginObj.id);
                            config = new FunctionPluginConfig();
                            config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.h5page.H5PageFragment";
                            // Only the phone H5 variant switches icons for the second H5 or hybrid
                            // module.
                            if (isSecond_h5) {
                                config.normal_icon_res = R.drawable.kk_main_h5_icon2;
                                config.selected_icon_res = R.drawable.kk_main_h5_icon2_on;
                            } else {
                                config.normal_icon_res = R.drawable.kk_main_h5_icon;
                                config.selected_icon_res = R.drawable.kk_main_h5_icon_on;
                            }
                        }

                    } else if (pluginObj.type == 3) {
                        if (DeviceUtil.isPadVersion()) {
                            pluginObj.id = "pad_tab_mobile_hybridpage_" + pluginObj.id;
                            idMap.add(pluginObj.id);
                            config = new FunctionPluginConfig();
                            config.clzName = "com.lorretec.eweixin.portalUIPad.hybirdpage.HybirdPageFragment";
                            config.normal_icon_res = R.drawable.pad_m01_home_nor;
                            config.selected_icon_res = R.drawable.pad_m01_home_selected;
                        } else {
                            pluginObj.id = "tab_mobile_hybridpage_" + pluginObj.id;
                            idMap.add(pluginObj.id);
                            config = new FunctionPluginConfig();
                            config.clzName = "com.lorretec.eweixin.portalUI.funcplugin.hybirdpage.HybirdPageFragment";
                            config.normal_icon_res = R.drawable.kk_main_h5_icon;
                            config.selected_icon_res = R.drawable.kk_main_h5_icon_on;
                        }
                    } else {
                        // Native tabs and any other type look up infoMap by the unchanged code. A
                        // type other than 1, 2 or 3 is not filtered above, so its config can be
                        // null.
                        config = infoMap.get(pluginObj.id);
                    }
                    pluginObj.configObj = config;
                    // Reset so the flag applies only to the module that set it.
                    isSecond_h5 = false;

                    // Labels are copied only when a "label" object exists; otherwise they are left
                    // unset.
                    Map<String, Object> m2 = (Map<String, Object>) m.get("label");
                    if (m2 != null) {
                        pluginObj.label_en = (String) m2.get("en");
                        pluginObj.label_zh_CN = (String) m2.get("zh_CN");
                    }
                    m2 = (Map<String, Object>) m.get("title");
                    if (m2 != null) {
                        pluginObj.title_en = (String) m2.get("en");
                        pluginObj.title_zh_CN = (String) m2.get("zh_CN");
                    } else {
                        // Fallback titles exist only for these three native codes and use the same
                        // resource string for both languages. The check uses the id after
                        // rewriting, so generated ids never match.
                        if (pluginObj.id.equals(PLUGIN_CODE_IM)) {
                            pluginObj.title_en = context.getResources().getString(R.string.chatNavigationItemTitle);
                            pluginObj.title_zh_CN = context.getResources().getString(R.string.chatNavigationItemTitle);
                        }

                        if (pluginObj.id.equals(PLUGIN_CODE_CONTACT)) {
                            pluginObj.title_en = context.getResources().getString(R.string.contactsNavigationItemTitle);
                            pluginObj.title_zh_CN = context.getResources().getString(R.string.contactsNavigationItemTitle);
                        }

                        if (pluginObj.id.equals(PLUGIN_CODE_WORKSPACE)) {
                            pluginObj.title_en = context.getResources().getString(R.string.workSpaceNavigationItemTitle);
                            pluginObj.title_zh_CN = context.getResources().getString(R.string.workSpaceNavigationItemTitle);
                        }
                    }
                    list.add(pluginObj);
                }

                //tab配置成功
                firstPage = list.get(0).id;
            }
        } catch (Exception ex) {
            // Any exception in the loop, such as a cast of an unexpected JSON shape or a missing
            // Context for a fallback title, is logged here. The list built so far is returned,
            // without the defaults.
            Log.error(TAG, "获取功能插件列表异常", ex);
        }

        return list;
    }

    /**
     * Fixed fallback tabs with built-in Chinese and English labels: pad gets workspace and
     * notification center, and phone gets messages, contacts and workspace. Adds nothing to idMap.
     */
    private ArrayList<FunctionPlugin> getDefaultPages() {
        ArrayList<FunctionPlugin> list = new ArrayList<FunctionPlugin>();

        FunctionPlugin plugin = new FunctionPlugin();
        if (DeviceUtil.isPadVersion()) {
            plugin.label_zh_CN = "工作台";
            plugin.label_en = "Workbench";
            plugin.title_zh_CN = "工作台";
            plugin.title_en = "Workbench";
            plugin.id = PLUGIN_CODE_PAD_WORKSPACE;
            plugin.configObj = infoMap.get(PLUGIN_CODE_PAD_WORKSPACE);
            list.add(plugin);

            plugin = new FunctionPlugin();
            plugin.label_zh_CN = "通知中心";
            plugin.label_en = "MessageCenter";
            plugin.title_zh_CN = "通知中心";
            plugin.title_en = "MessageCenter";
            plugin.id = PLUGIN_CODE_PAD_NOTIFY;
            plugin.configObj = infoMap.get(PLUGIN_CODE_PAD_NOTIFY);
            list.add(plugin);
        } else {
            plugin.label_zh_CN = "消息";
            plugin.label_en = "Messages";
            plugin.title_zh_CN = "消息";
            plugin.title_en = "Messages";
            plugin.id = PLUGIN_CODE_IM;
            plugin.configObj = infoMap.get(PLUGIN_CODE_IM);
            list.add(plugin);

            FunctionPlugin plugin1 = new FunctionPlugin();
            plugin1.label_zh_CN = "通讯录";
            plugin1.label_en = "Contacts";
            plugin1.title_zh_CN = "通讯录";
            plugin1.title_en = "Contacts";
            plugin1.id = PLUGIN_CODE_CONTACT;
            plugin1.configObj = infoMap.get(PLUGIN_CODE_CONTACT);
            list.add(plugin1);

            FunctionPlugin plugin2 = new FunctionPlugin();
            plugin2.label_zh_CN = "工作台";
            plugin2.label_en = "Workbench";
            plugin2.title_zh_CN = "工作台";
            plugin2.title_en = "Workbench";
            plugin2.id = PLUGIN_CODE_WORKSPACE;
            plugin2.configObj = infoMap.get(PLUGIN_CODE_WORKSPACE);
            list.add(plugin2);
        }

        //tab配置成功
        firstPage = list.get(0).id;
        return list;
    }

    /**
     * Matches the id itself or an id that starts with it and "_", so passing a base code such as
     * PLUGIN_CODE_H5PAGE finds any generated H5 tab. Each call parses the config again and clears and refills idMap.
     */
    public boolean hasFunctionPlugin(String id) {
        // An empty id is rejected and logged before any parsing.
        if (!"".equals(id)) {
            ArrayList<FunctionPlugin> listFunctionPlugin = this.getFunctionPlugins();
            for (FunctionPlugin plugin : listFunctionPlugin) {
                if (plugin.id.equals(id) || plugin.id.startsWith(id + "_")) {
                    return true;
                }
            }
            return false;
        } else {
            Log.info(TAG, "hasFunctionPlugin error argument");
            return false;
        }
    }

    /**
     * Requires an exact id, so a generated tab must be looked up by its full rewritten id, such as
     * tab_mobile_h5page_news. Returns null when nothing matches or the id is empty. Each call
     * parses the config again and refills idMap.
     */
    public FunctionPlugin getFunctionPluginById(String id) {
        if (!"".equals(id)) {
            ArrayList<FunctionPlugin> listFunctionPlugin = this.getFunctionPlugins();
            for (FunctionPlugin plugin : listFunctionPlugin) {
                if (plugin.id.equals(id)) {
                    return plugin;
                }
            }
            return null;
        } else {
            Log.info(TAG, "getFunctionPluginById error argument");
            return null;
        }
    }

    /**
     * Builds a pad My descriptor from infoMap without reading the tab config, with empty labels
     * and titles, type 1 and priority 0. Lookups by id only find tab_pad_my when the config also
     * lists it.
     */
    public FunctionPlugin getMyPageFunctionPlugin() {
        FunctionPlugin obj = new FunctionPlugin();
        obj.configObj = infoMap.get(FunctionPluginModule.PLUGIN_CODE_PAD_MY);
        obj.label_en = "";
        obj.label_zh_CN = "";
        obj.title_en = "";
        obj.title_zh_CN = "";
        obj.type = 1;
        obj.priority = 0;
        obj.id = FunctionPluginModule.PLUGIN_CODE_PAD_MY;
        return obj;
    }

    /**
     * Picks the title for the current language and treats any language other than en as Chinese.
     * An empty title falls back to getDefaultModuleTilte, while an id missing from the current tab
     * list returns an empty string with no fallback. Example: tab_mobile_my without a "title"
     * object yields the myNavigationItemTitle resource.
     */
    public String getModuleTitle(String id) {
        LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
        String title = "";

        FunctionPlugin fp = this.getFunctionPluginById(id);
        if (fp != null) {
            switch (currentLanguage) {
                case zh_cn:
                    title = fp.title_zh_CN;
                    break;
                case en:
                    title = fp.title_en;
                    break;
                default:
                    title = fp.title_zh_CN;
            }

            if (TextUtils.isEmpty(title)) {
                title = getDefaultModuleTilte(id);
            }
        }
        return title;
    }

    /**
     * Maps the six phone native codes to string resources; pad codes and generated ids get none,
     * and any empty result becomes "KK". Needs init to have set context.
     */
    private String getDefaultModuleTilte(String id) {
        String title = "";
        if (id.equals(PLUGIN_CODE_IM)) {
            title = context.getResources().getString(R.string.chatNavigationItemTitle);
        } else if (id.equals(PLUGIN_CODE_WORKSPACE)) {
            title = context.getResources().getString(R.string.workSpaceNavigationItemTitle);
        } else if (id.equals(PLUGIN_CODE_CONTACT)) {
            title = context.getResources().getString(R.string.contactsNavigationItemTitle);
        } else if (id.equals(PLUGIN_CODE_DISCOVER)) {
            title = context.getResources().getString(R.string.discoverNavigationItemTitle);
        } else if (id.equals(PLUGIN_CODE_MY)) {
            title = context.getResources().getString(R.string.myNavigationItemTitle);
        } else if (id.equals(PLUGIN_CODE_WORKSPACE_NEW)) {
            title = context.getResources().getString(R.string.workSpaceNavigationItemTitle);
        }

        if (TextUtils.isEmpty(title))
            title = "KK";

        return title;
    }

    /**
     * Uses the same language choice as getModuleTitle but has no fallback, so a module without a
     * "label" object yields its unset label fields, and an unknown id yields an empty string.
     */
    public String getModuleName(String id) {
        LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
        String label = "";

        FunctionPlugin fp = this.getFunctionPluginById(id);
        if (fp != null) {
            switch (currentLanguage) {
                case zh_cn:
                    label = fp.label_zh_CN;
                    break;
                case en:
                    label = fp.label_en;
                    break;
                default:
                    label = fp.label_zh_CN;
            }
        }

        return label;
    }

    /**
     * Empty until a tab list has been built, so callers should fetch the plugins first.
     */
    public String getFirstPage() {
        return this.firstPage;
    }

    /**
     * Looks the id up in infoMap first, then maps a generated id to its template by prefix; for
     * example, tab_mobile_hybridpage_x uses the phone hybrid entry. An id that matches neither
     * returns null without logging. A class that cannot be loaded or created through its
     * no-argument constructor is logged and also gives null. Each call creates a new instance.
     */
    public Object newInstance(String id) {
        try {
            FunctionPluginConfig config = infoMap.get(id);

            if (config == null || config.clzName == null) {
                // Pad ids begin with pad_, so the phone prefixes checked here never match them,
                // and the H5 and hybrid prefixes do not overlap each other.
                if (id.startsWith(PLUGIN_CODE_H5PAGE)) {
                    config = infoMap.get(PLUGIN_CODE_H5PAGE);
                } else if (id.startsWith(PLUGIN_CODE_H5PAGE_PAD)) {
                    config = infoMap.get(PLUGIN_CODE_H5PAGE_PAD);
                } else if (id.startsWith(PLUGIN_CODE_HYBIRD_PAGE)) {
                    config = infoMap.get(PLUGIN_CODE_HYBIRD_PAGE);
                } else if (id.startsWith(PLUGIN_CODE_HYBIRD_PAGE_PAD)) {
                    config = infoMap.get(PLUGIN_CODE_HYBIRD_PAGE_PAD);
                } else {
                    return null;
                }
            }
            Class<?> clz = Class.forName(config.clzName);
            return clz.newInstance();
        } catch (Exception ex) {
            Log.error(TAG, "实例化功能插件失败", ex);
        }
        return null;
    }

}
