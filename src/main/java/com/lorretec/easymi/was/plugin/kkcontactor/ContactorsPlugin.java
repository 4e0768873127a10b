/*
 * Serves contact-directory requests from web apps: doMethod handles calls coming from a WasWebview
 * and doAIDLMethod handles the AIDL side, and both dispatch on the method name. Results go back as
 * PluginResult parameters that hold hand-built JavaScript object literals, and errors go back as
 * numeric codes with a message. Choosing contacts spans both sides: the chooseContactors branch of
 * doAIDLMethod resolves initList into id_list in the args map, startChoose reads id_list and hands
 * the choice to AidlManager, and the shared callback reports the picked people through
 * m_callbackID and m_webview. Person lookups try ContactModule locally first, fall back to a
 * server sync or search, and then look up locally again.
 */
package com.lorretec.easymi.was.plugin.kkcontactor;

import KK.QueryUserDepartmentsResponse;
import KK.UserDepartments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通讯录插件
 *
 */
public class ContactorsPlugin extends Plugin {
    public static final char SPLIT_CHAR = 0x3;

    /**
     * Written by each chooseContactors call and read by callback, so the answer always goes to the
     * callback ID and webview of the latest call.
     */
    private String m_callbackID;
    private WasWebview m_webview;

    public ContactorsPlugin() {
        name = "contactor";
    }

    @Override
    public void doMethod(String appID, String method, Map<String, String> args, String callbackID, WasWebview webview) {
        if (method.equals("chooseContactors")) {
            String initListStr = args.get("initList");
            if (!TextUtils.isEmpty(initListStr)) {
                // Only a non-empty initList makes the AIDL call here; startChoose then reads
                // id_list from args, which the chooseContactors branch of doAIDLMethod fills from
                // initList.
                webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);
            }
            m_callbackID = callbackID;
            m_webview = webview;
            // Any exception from startChoose, such as a missing or non-numeric maxCount, becomes
            // error -1 with an empty message.
            try {
                startChoose(args, callbackID, webview, appID);
            } catch (Exception e) {
                //出现异常，多数因为参数问题
                sendError(callbackID, -1, "", webview);
            }

        } else if (method.equals("getContactorDetail")) {
            String ids = args.get("ids");
            if (ids != null && !ids.equals("")) {
                // For "3,5" argIds becomes {3, 5}; any part that is not an int, including the
                // empty part in "3,,5", aborts with error -9 before any lookup is made.
                String[] idStrings = ids.split(",");
                int[] argIds = new int[idStrings.length];
                try {
                    for (int i = 0; i < idStrings.length; i++) {
                        argIds[i] = Integer.parseInt(idStrings[i]);
                    }
                } catch (Exception e) {
                    //转换数值异常
                    sendError(callbackID, -9, "参数转换失败,参数必须要求可以转换成int形式", webview);
                    return;
                }
                // Each returned person is rendered by convertContactorToJSObjStr and sent as the
                // contactors parameter.
                List<PersonInfoForPlugin> list = webview.aidlManager.getContactorDetail(argIds);
                String jsObjStr = convertContactorToJSObjStr(list);
                PluginResult r = new PluginResult();
                r.addParam("contactors", jsObjStr);
                sendResult(callbackID, r, webview);
            } else {
                sendError(callbackID, -9, "参数为空", webview);
            }
        } else if (method.equals("getUserDepartments")) {
            webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);
        } else if (method.equals("showPersonDetailView")) {
            webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);

            // The AIDL call above runs before userID is checked; an empty userID then returns
            // without sending any result.
            Activity act = (Activity) webview.getWasEngine().getActivityContext();
            String userId = args.get("userID");
            String words = args.get("words");
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            Intent intent = new Intent(act, ShowPersonDetailPluginActivity.class);
            intent.putExtra("userID", Integer.parseInt(userId));
            intent.putExtra("words", words);
            // Request code 10 ties this callback to the view started here; only a result code of
            // 99999 that comes with data is acted on.
            PluginViewExecutor.getInstance().startPluginView(10, intent, new PluginViewCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode == 10) {
                        if (resultCode == 99999) {
                            //有数据代入
                            if (data == null)
                                return;
                            String targetAppCode = data.getStringExtra("targetAppCode");
                            // Only String values of the returned bundle are copied into the map,
                            // and other types are dropped. __sourceMode carries the webview mode
                            // name to the target app, which is called through callApp with the
                            // current app's ID.
                            Bundle args = data.getBundleExtra("args");
                            Map<String, String> map = new HashMap<String, String>();
                            Set<String> keySet = args.keySet();
                            for (String key : keySet) {
                                Object arg = args.get(key);
                                if (arg instanceof String) {
                                    map.put(key, (String) arg);
                                }
                            }
                            AppRuntimeInfo info = webview.getWasEngine().getAppRuntimeInfo();
                            map.put("__sourceMode", webview.getMode().name());
                            webview.aidlManager.callApp(info.getAppID(), targetAppCode, map, "");
                        }
                    }
                }
            });
            // Success is sent right after the view is started, without waiting for it to return.
            sendResult(callbackID, null, webview);
        }

    }

    @Override
    public void doAIDLMethod(String appID, String callbackID, String method, Map<String, String> args) {
        if (method.equals("getUserDepartments")) {
            String ids = args.get("queryKeys");
            // Empty or blank queryKeys, or any part that is not an int, gives error 991 with an
            // empty message.
            if (ids != null && !ids.trim().equals("")) {
                String[] idStrings = ids.split(",");
                int[] argIds = new int[idStrings.length];
                try {
                    for (int i = 0; i < idStrings.length; i++) {
                        argIds[i] = Integer.parseInt(idStrings[i]);
                    }
                } catch (Exception e) {
                    //转换数值异常
                    sendAIDLError(callbackID, 991, "");
                    return;
                }

                QueryUserDepartmentsResponse resp = ContactNetAccess.getInstance().getUserDepartments(argIds);
                // A non-zero server retCode gives error -3 with that code in the message.
                if (resp.retCode == 0) {
                    String resultDataStr = null;
                    for (UserDepartments userDepartments : resp.resultList) {
                        // Each user is built as {id:7,belong:2,departments:[...]}, with each
                        // department as {id:2,name:...}, where the name is wrapped in
                        // backslash-quote pairs. Users are comma-joined and bracketed, so an empty
                        // resultList gives [].
                        String userStr = "{id:" + userDepartments.userID + ",belong:" + userDepartments.belongDepartmentID;
                        String departmentsStr = null;
                        for (int departmentID : userDepartments.userDepartmentIDList) {
                            DeptInfo department = ContactModule.getInstance().getDepartment(departmentID);
                            // The null start value lets the first department go in without a
                            // leading comma; a user with no departments gets departments:[].
                            if (departmentsStr == null) {
                                departmentsStr = "";
                            } else {
                                departmentsStr = departmentsStr + ",";
                            }

                            // The department name passes through StringUtil.fitJS twice, as every
                            // string field in getContactorJsObject does.
                            String jsDeptName = StringUtil.fitJS(StringUtil.fitJS(String.valueOf(department.departmentName)));
                            departmentsStr = departmentsStr + "{id:" + department.departmentID + ",name:\\\"" + jsDeptName + "\\\"}";
                        }
                        userStr += ",departments:[" + departmentsStr + "]}";

                        if (resultDataStr == null) {
                            resultDataStr = "";
                        } else {
                            resultDataStr = resultDataStr + ",";
                        }

                        resultDataStr = resultDataStr + userStr;
                    }
                    resultDataStr = "[" + resultDataStr + "]";

                    PluginResult r = new PluginResult();
                    r.addParam("result", resultDataStr);
                    sendAIDLResult(callbackID, r);
                } else {
                    sendAIDLError(callbackID, -3, "server retCode is " + resp.retCode);
                }
            } else {
                sendAIDLError(callbackID, 991, "");
            }
        } else if (method.equals("showPersonDetailView")) {
            showPersonDetailView(callbackID, args);
        } else if (method.equals("chooseContactors")) {
            String initListStr = args.get("initList");
            // Writes id_list back into args for startChoose; a missing initList gives an empty
            // id_list.
            if (initListStr == null) {
                args.put("id_list", "");
            } else {
                // For "5,x,9", where 5 is known locally and 9 stays unknown even after syncPerson,
                // x is skipped and id_list becomes "5". Ids not found anywhere are dropped without
                // an error.
                List<String> idList = Arrays.asList(initListStr.split(","));
                StringBuffer sb = new StringBuffer();
                for (String idStr : idList) {
                    int id;
                    try {
                        id = Integer.parseInt(idStr);
                    } catch (Exception e) {
                        continue;
                    }
                    PersonInfo info = ContactModule.getInstance().getPerson(id);
                    if (info != null) {
                        sb.append(info.userID);
                        sb.append(",");
                        continue;
                    }

                    //本地没有，用网络去了
                    int state = ContactModule.getInstance().syncPerson(new int[]{id});
                    if (state == 0) {
                        //网络成功，再从本地取一次
                        PersonInfo person = ContactModule.getInstance().getPerson(id);
                        if (person != null) {
                            sb.append(person.userID);
                            sb.append(",");
                        }
                    }
                }
                String idsStr = sb.toString();
                // Drops the trailing comma left by the loop; an empty buffer means no id was
                // resolved.
                if (idsStr.length() != 0) {
                    idsStr = idsStr.substring(0, idsStr.length() - 1);
                }
                args.put("id_list", idsStr);
            }
        }
    }

    /**
     * Resolves personID, or else personName as a login name, to a userID written into args.
     * Nothing is sent on success; a person not found sends error -2, and failed server calls or
     * missing parameters send 991. personID wins when both are given; if it is not an int,
     * personName is used instead, and with no name the result is error -2.
     */
    private void showPersonDetailView(String callbackID, Map<String, String> args) {
        String personID = args.get("personID");
        String personName = args.get("personName");
        if (TextUtils.isEmpty(personID) && TextUtils.isEmpty(personName)) {
            sendAIDLError(callbackID, 991, "参数不可用");
            return;
        }
        if (TextUtils.isEmpty(personID) && TextUtils.isEmpty(personName)) {
            return;
        }
        if (!TextUtils.isEmpty(personID)) {
            int real_receiverid = 0;
            try {
                real_receiverid = Integer.parseInt(personID);
            } catch (Exception e) {
                if (TextUtils.isEmpty(personName)) {
                    sendAIDLError(callbackID, -2, "找不到对应的员工");
                } else {
                    //personID无法转换，就直接用personName去查找
                    PersonInfo personInfoByLoginName = ContactModule.getInstance().getPersonByLoginName(personName);
                    if (personInfoByLoginName != null) {
                        args.put("userID", String.valueOf(personInfoByLoginName.userID));
                    } else {
                        List<PersonInfo> result = new ArrayList<PersonInfo>();
                        int errorCode = ContactModule.getInstance().searchPersonServer(personName, result);
                        if (errorCode == 0) {
                            personInfoByLoginName = ContactModule.getInstance().getPersonByLoginName(personName);
                            if (personInfoByLoginName != null) {
                                args.put("userID", String.valueOf(personInfoByLoginName.userID));
                            } else {
                                sendAIDLError(callbackID, -2, "找不到对应的员工");
                            }
                        } else {
                            sendAIDLError(callbackID, 991, "网络不可用");
                        }
                    }
                }
                // Every path through the unparseable-personID case ends here, so the numeric
                // lookup below runs only for a valid int.
                return;
            }


            //先从本地查找
            PersonInfo info = ContactModule.getInstance().getPerson(real_receiverid);
            if (info != null) {
                args.put("userID", String.valueOf(info.userID));
            } else {
                //本地没有，用网络去了
                int state = ContactModule.getInstance().syncPerson(new int[]{Integer.parseInt(personID)});
                if (state == 0) {
                    //网络成功，再从本地取一次
                    PersonInfo person = ContactModule.getInstance().getPerson(Integer.parseInt(personID));
                    if (person != null) {
                        args.put("userID", String.valueOf(person.userID));
                    } else {
                        sendAIDLError(callbackID, -2, "找不到对应的员工");
                    }
                } else {
                    sendAIDLError(callbackID, 991, "网络不可用");
                }
            }
        } else if (!TextUtils.isEmpty(personName)) {
            //先从本地查找
            PersonInfo info = ContactModule.getInstance().getPersonByLoginName(personName);
            // Same order as the fallback above: local lookup, then server search, then local
            // lookup again.
            if (info == null) {
                //本地没有，用网络去了
                List<PersonInfo> result = new ArrayList<PersonInfo>();
                int errorCode = ContactModule.getInstance().searchPersonServer(personName, result);
                if (errorCode == 0) {
                    info = ContactModule.getInstance().getPersonByLoginName(personName);
                    if (info != null) {
                        args.put("userID", String.valueOf(info.userID));
                    } else {
                        sendAIDLError(callbackID, -2, "找不到对应的员工");
                    }
                } else {
                    sendAIDLError(callbackID, 991, "网络不可用");
                }
            } else {
                args.put("userID", String.valueOf(info.userID));
            }
        }
    }


    private void startChoose(Map<String, String> args, String callbackID, WasWebview webview, String appID) {
        // id_list, not initList, is read here; an empty or missing value gives an empty starting
        // selection.
        String initListStr = args.get("id_list");
        boolean isSticky = false;
        String isStickyStr = args.get("isSticky");
        // isSticky is parsed only when present; Boolean.parseBoolean treats anything other than
        // "true", in any letter case, as false.
        if (isStickyStr != null) {
            isSticky = Boolean.parseBoolean(isStickyStr);
        }
        List<String> initIdList;
        if (TextUtils.isEmpty(initListStr)) {
            initIdList = new ArrayList<String>();
        } else {
            initIdList = Arrays.asList(initListStr.split(","));
        }
        String maxCountStr = args.get("maxCount");
        // Integer.valueOf throws NumberFormatException on a null or non-numeric maxCount, which
        // doMethod turns into error -1.
        int maxCount = Integer.valueOf(maxCountStr);
        webview.aidlManager.chooseContactors(appID, callbackID, initIdList, isSticky, maxCount, callback);
    }

    /**
     * A null or empty result is reported as error -1 "user cancel"; otherwise the people go out as
     * the contactors parameter.
     */
    AidlManager.ChooseCallBack callback = new AidlManager.ChooseCallBack() {
        @Override
        public void callBack(List<PersonInfoForPlugin> result) {
            if (result != null && result.size() != 0) {
                String jsObjStr = convertContactorToJSObjStr(result);
                PluginResult r = new PluginResult();
                r.addParam("contactors", jsObjStr);
                sendResult(m_callbackID, r, m_webview);
            } else {
                sendError(m_callbackID, -1, "user cancel", m_webview);
            }
        }
    };

    /**
     * Comma-joins one object per person inside brackets; an empty list gives [].
     */
    private String convertContactorToJSObjStr(List<PersonInfoForPlugin> result) {
        String convertContactorObjStr = null;
        for (PersonInfoForPlugin p : result) {
            // p.depart + "" turns the department value into a string before it reaches the dept
            // parameter.
            String contactJsObj = getContactorJsObject(p.id, p.name, p.depart + "", p.mobile, p.email, p.loginName, p.deptPath, p.signature, p.position);
            if (convertContactorObjStr == null) {
                convertContactorObjStr = contactJsObj;
            } else {
                convertContactorObjStr = convertContactorObjStr + "," + contactJsObj;
            }
        }
        if (convertContactorObjStr == null) {
            convertContactorObjStr = "";
        }
        convertContactorObjStr = "[" + convertContactorObjStr + "]";
        return convertContactorObjStr;
    }


    /**
     * Emits the fields in a fixed order (userID, name, depart, mobile, loginName, email, deptPath,
     * sign, job), each as a double-quoted string inside braces. A null argument becomes an empty
     * string, and every value goes through StringUtil.fitJS twice before it is quoted.
     */
    private String getContactorJsObject(int id, String name, String dept, String phone, String email, String loginName, String deptPath, String signature, String position) {
        Log.error("ZHD", "getContactorJsObject loginName >> " + loginName);
        StringBuffer sb = new StringBuffer();
        sb.append('{');
        //id
        sb.append("userID:\"");
        String jsCid = String.valueOf(id);
        jsCid = StringUtil.fitJS(StringUtil.fitJS(jsCid));
        sb.append(jsCid + "\"");

        //name
        sb.append(",name:\"");
        if (name == null) {
            name = "";
        }
        String jsName = StringUtil.fitJS(StringUtil.fitJS(name));
        sb.append(jsName + "\"");

        //dept
        sb.append(",depart:\"");
        if (dept == null) {
            dept = "";
        }
        String jsDept = StringUtil.fitJS(StringUtil.fitJS(dept));
        sb.append(jsDept + "\"");

        //mobile
        sb.append(",mobile:\"");
        if (phone == null) {
            phone = "";
        }
        String jsMobile = StringUtil.fitJS(StringUtil.fitJS(phone));
        sb.append(jsMobile + "\"");

        //loginName
        sb.append(",loginName:\"");
        if (loginName == null) {
            loginName = "";
        }
        String jLoginName = StringUtil.fitJS(StringUtil.fitJS(loginName));
        sb.append(jLoginName + "\"");

        //email
        sb.append(",email:\"");
        if (email == null) {
            email = "";
        }
        String jsEmail = StringUtil.fitJS(StringUtil.fitJS(email));
        sb.append(jsEmail + "\"");

        //deptPath
        sb.append(",deptPath:\"");
        if (deptPath == null) {
            deptPath = "";
        }
        String jsDeptPath = StringUtil.fitJS(StringUtil.fitJS(deptPath));
        sb.append(jsDeptPath + "\"");

        //sign
        sb.append(",sign:\"");
        if (signature == null) {
            signature = "";
        }
        String jsSign = StringUtil.fitJS(StringUtil.fitJS(signature));
        sb.append(jsSign + "\"");

        //job
        sb.append(",job:\"");
        if (position == null) {
            position = "";
        }
        String jsJob = StringUtil.fitJS(StringUtil.fitJS(position));
        sb.append(jsJob + "\"");

        sb.append('}');

        return sb.toString();
    }
}
