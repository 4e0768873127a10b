package com.lorretec.easymi.was.plugin.contact;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginRequestCode;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.phoneContacts.ChooseData;
import com.lorretec.eweixin.portalUI.phoneContacts.ContactInfoModle;
import com.lorretec.eweixin.portalUI.phoneContacts.SelectContactsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录插件：增、改、删、查手机联系人(ContactsManager)，打开手机通讯录选择联系人(SelectContactsActivity)。
 * <p>
 * 联系人的参数：name 姓名，phone、email 多个时以逗号分隔，company 公司，note 备注。
 * 结果是ContactPluginResult：查询与选择为{count:"n",contacts:[{name:"..",contactId:"..",phone:[..],email:[..],..}]}
 */
public class ContactPlugin extends Plugin {

    public ContactPlugin() {
        name = "contact";
    }

    @Override
    public void doMethod(final String appID, final String method, final Map<String, String> args, final String callbackID,
                         final WasWebview webview) {
        final Context act = webview.getWasEngine().getActivityContext();
        final ContentResolver cr = act.getContentResolver();
        boolean write = "insertContact".equals(method) || "updateContact".equals(method) || "deleteContact".equals(method);
        if (!write && !"queryContacts".equals(method) && !"choosePhoneContacts".equals(method)) {
            return;
        }
        PermissonCheckModule.getInstance().checkPermission(write ? "android.permission.WRITE_CONTACTS"
                : "android.permission.READ_CONTACTS", new PermissionResultCallBack() {
            @Override
            public void onResult(boolean pass) {
                if (!pass) {
                    sendError(callbackID, -8, "No Permission", webview);
                    return;
                }
                try {
                    if ("insertContact".equals(method)) {
                        ContactsInfo info = new ContactsInfo();
                        info.set_struNameList(rows(args.get("name"), false));
                        info.set_phoneList(rows(args.get("phone"), true));
                        info.set_emailList(rows(args.get("email"), true));
                        info.set_organizationList(rows(args.get("company"), false));
                        info.set_noteList(rows(args.get("note"), false));
                        String rawId = ContactsManager.insertContact(cr, null, null, info);
                        ContactPluginResult r = new ContactPluginResult();
                        r.addParam("contactId", contactIdOf(cr, rawId));
                        sendResult(callbackID, r, webview);
                    } else if ("updateContact".equals(method)) {
                        updateContact(cr, args, callbackID, webview);
                    } else if ("deleteContact".equals(method)) {
                        String contactId = args.get("contactId");
                        if (contactId == null) {
                            sendError(callbackID, -90, "params invalid !", webview);
                        } else if (ContactsManager.deleteContact(cr, contactId)) {
                            ContactPluginResult r = new ContactPluginResult();
                            r.addParam("contactId", contactId);
                            sendResult(callbackID, r, webview);
                        } else {
                            sendError(callbackID, -2, "contact not found", webview);
                        }
                    } else if ("queryContacts".equals(method)) {
                        ArrayList<ContactsInfo> list = ContactsManager.queryContacts(cr, args.get("name"), args.get("phone"));
                        ContactPluginResult r = new ContactPluginResult();
                        r.addParam("count", String.valueOf(list.size()));
                        r.addParam(",contacts:[");
                        for (int i = 0; i < list.size(); i++) {
                            ContactsInfo info = list.get(i);
                            r.addParam(i == 0 ? "{" : ",{");
                            r.addParam("name", first(info.get_struNameList()));
                            r.addParam("contactId", String.valueOf(info.getContactId()));
                            r.addParam("phone", firstColumn(info.get_phoneList()));
                            r.addParam("email", firstColumn(info.get_emailList()));
                            r.addParam("company", first(info.get_organizationList()));
                            r.addParam("note", first(info.get_noteList()));
                            r.addParam("}");
                        }
                        r.addParam("]");
                        sendResult(callbackID, r, webview);
                    } else {
                        choosePhoneContacts(act, args, callbackID, webview);
                    }
                } catch (Exception e) {
                    sendError(callbackID, 9, e, webview);
                }
            }
        });
    }

    /**
     * 改一个联系人：姓名改在原来的姓名行上，给出的电话、邮箱、公司、备注替换原来的同类数据行
     */
    private void updateContact(ContentResolver cr, Map<String, String> args, String callbackID, WasWebview webview)
            throws Exception {
        String contactId = args.get("contactId");
        if (contactId == null) {
            sendError(callbackID, -90, "params invalid !", webview);
            return;
        }
        String[] kinds = {"phone", "email", "company", "note"};
        String[] mimeTypes = {CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                CommonDataKinds.Organization.CONTENT_ITEM_TYPE, CommonDataKinds.Note.CONTENT_ITEM_TYPE};
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        String rawId = null;
        Cursor c = cr.query(Data.CONTENT_URI, new String[]{Data._ID, Data.MIMETYPE, Data.RAW_CONTACT_ID},
                Data.CONTACT_ID + "=?", new String[]{contactId}, null);
        while (c != null && c.moveToNext()) {
            rawId = c.getString(2);
            String mimeType = c.getString(1);
            if (CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType) && args.get("name") != null) {
                ContactsManager.updateContact(ops, cr, c.getString(0), CommonDataKinds.StructuredName.DISPLAY_NAME, args.get("name"));
            }
            for (int i = 0; i < kinds.length; i++) {
                if (mimeTypes[i].equals(mimeType) && args.get(kinds[i]) != null) {
                    ContactsManager.deleteInfo(ops, cr, c.getString(0));
                }
            }
        }
        if (c != null) {
            c.close();
        }
        if (rawId == null) {
            sendError(callbackID, -2, "contact not found", webview);
            return;
        }
        ContactsManager.insertInfo(ops, cr, rawId, null, rows(args.get("note"), false), rows(args.get("phone"), true),
                rows(args.get("email"), true), null, rows(args.get("company"), false), null, null);
        cr.applyBatch(ContactsContract.AUTHORITY, ops);
        ContactPluginResult r = new ContactPluginResult();
        r.addParam("contactId", contactId);
        sendResult(callbackID, r, webview);
    }

    /**
     * 打开手机通讯录选联系人。mode为"1"时按人选(一人的所有号码)，否则按号码选
     */
    private void choosePhoneContacts(Context act, Map<String, String> args, final String callbackID, final WasWebview webview) {
        final int mode = "1".equals(args.get("mode")) ? 1 : 2;
        // 上次选择留下的联系人不带到这次
        ChooseData.getInstance().getselectMap().clear();
        Intent intent = new Intent(act, SelectContactsActivity.class);
        intent.putExtra("mode", mode);
        PluginViewExecutor.getInstance().startPluginView(PluginRequestCode.CHOOSE_PHONE_CONTACTER, intent, new PluginViewCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Bundle bundle = data == null ? null : data.getBundleExtra("return");
                if (resultCode != Activity.RESULT_OK || bundle == null) {
                    sendError(callbackID, -1, "user cancel", webview);
                    return;
                }
                List<ContactInfoModle> list = (List<ContactInfoModle>) bundle.getSerializable("contact");
                ContactPluginResult r = new ContactPluginResult();
                r.addParam("count", String.valueOf(list.size()));
                r.addParam(",contacts:[");
                for (int i = 0; i < list.size(); i++) {
                    ContactInfoModle m = list.get(i);
                    r.addParam(i == 0 ? "{" : ",{");
                    r.addParam("name", StringUtil.fitJS(m.getName()));
                    r.addParam("contactId", m.getId());
                    r.addParam("phone", fitJS(mode == 2 ? new String[]{m.getPhone()} : m.getNumber().toArray(new String[0])));
                    r.addParam("email", fitJS(m.getEmailList().toArray(new String[0])));
                    r.addParam("}");
                }
                r.addParam("]");
                sendResult(callbackID, r, webview);
            }
        });
    }

    /** 由新建的原始联系人得到联系人ID */
    private static String contactIdOf(ContentResolver cr, String rawId) {
        Cursor c = cr.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts.CONTACT_ID},
                ContactsContract.RawContacts._ID + "=?", new String[]{rawId}, null);
        String id = rawId;
        if (c != null) {
            if (c.moveToFirst()) {
                id = c.getString(0);
            }
            c.close();
        }
        return id;
    }

    /** 页面给出的值变成数据行(每行首列为值)；list时逗号分隔的每个值一行；没有值时为null */
    private static ArrayList<String[]> rows(String value, boolean list) {
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        ArrayList<String[]> rows = new ArrayList<String[]>();
        for (String v : list ? value.split(",") : new String[]{value}) {
            if (v.trim().length() > 0) {
                rows.add(new String[]{v.trim()});
            }
        }
        return rows;
    }

    private static String first(ArrayList<String[]> rows) {
        return rows == null || rows.isEmpty() ? "" : StringUtil.fitJS(rows.get(0)[0]);
    }

    private static String[] firstColumn(ArrayList<String[]> rows) {
        String[] values = new String[rows == null ? 0 : rows.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = StringUtil.fitJS(rows.get(i)[0]);
        }
        return values;
    }

    private static String[] fitJS(String[] values) {
        for (int i = 0; i < values.length; i++) {
            values[i] = StringUtil.fitJS(values[i]);
        }
        return values;
    }
}
