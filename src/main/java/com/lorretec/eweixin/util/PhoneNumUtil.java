/*
 * Collects a contact's phone numbers, lets the user pick one from an action sheet and places a
 * call. getAllPhoneNum gathers the numbers the contact module allows to be shown. showPhoneNumMenu
 * hands one chosen number to a caller-supplied listener, and callPhoneNum dials it once the call
 * permission is granted. One shared instance is created on first use by getInstance.
 */
package com.lorretec.eweixin.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话号码处理
 */
public class PhoneNumUtil {

    private static PhoneNumUtil instance = null;
    private static final String TAG = PhoneNumUtil.class.getSimpleName();

    /**
     * 获取单例
     *
     * @return
     */
    public static PhoneNumUtil getInstance() {
        if (instance == null) {
            instance = new PhoneNumUtil();
        }
        return instance;
    }


    public interface onPhoneNumMenuClickListener {
        void onclick(String phoneNum);
    }


    /**
     * 拆分出人员信息中所有的电话号码
     *
     * @param pinfo 人员信息对象
     * @return 电话号码数组
     */
    public String[] getAllPhoneNum(PersonInfo pinfo) {
        String[] numArray = null;
        if (pinfo == null) {
            Log.error(TAG, "getAllPhoneNum PersonInfo is null");
            return null;
        }
        // Called before the phone fields are read below.
        pinfo.parsePhone();
        //电话
        String[] phoneNum = pinfo.phone_arr;
        //短号
        String shortNo = pinfo.shortNo;
        //手机号
        String telephone = pinfo.telephone;

        boolean isHideCallPhone = false;
        // Each visibility code gates one source: 1 the phone entries, 3 the short number, 2 the
        // telephone; a hidden source contributes nothing.
        if (!ContactModule.getInstance().isContactFuncVisible(pinfo, 1)) {
            isHideCallPhone = true;
        }
        if (!ContactModule.getInstance().isContactFuncVisible(pinfo, 3)) {
            shortNo = null;
        }
        if (!ContactModule.getInstance().isContactFuncVisible(pinfo, 2)) {
            telephone = null;
        }

        List<String> strList = new ArrayList<>();
        // Non-empty entries of phone_arr come first; pinfo.phone is used only when phone_arr is
        // null or empty and code 1 is visible. Example: phone_arr {"a", "", "b"}, shortNo "c",
        // telephone null gives {"a", "b", "c"}.
        if (!isEmptyArray(phoneNum) && !isHideCallPhone) {
            for (int i = 0; i < phoneNum.length; i++) {
                if (!isEmpty(phoneNum[i])) {
                    strList.add(phoneNum[i]);
                }
            }
        } else {
            if (!isEmpty(pinfo.phone) && !isHideCallPhone)
                strList.add(pinfo.phone);
        }
        if (!isEmpty(shortNo))
            strList.add(shortNo);
        if (!isEmpty(telephone))
            strList.add(telephone);
        // Returns an empty array, not null, when no number is left.
        numArray = new String[strList.size()];
        for (int i = 0; i < strList.size(); i++) {
            numArray[i] = strList.get(i);
        }
        return numArray;
    }

    /**
     * 获取人员信息中的电话号码
     *
     * @param pinfo 人员信息对象
     * @return 电话号码数组
     */
    public String[] getOnlyPhoneNum(PersonInfo pinfo) {
        if (pinfo == null) {
            Log.error(TAG, "getOnlyPhoneNum PersonInfo is null");
            return null;
        }
        // parsePhone is not called here, so the result is whatever phone_arr holds at this point.
        return pinfo.phone_arr;
    }

    /**
     * 展示电话号码列表，记得使用 onPhoneNumMenuClickListener 返回自定义的解析后的号码
     *
     * @param act      当前展示的 activity 实例（使用dialog）
     * @param numArray 电话号码数组
     * @param listener 点击号码的回调函数
     */
    public void showPhoneNumMenu(Activity act, final String[] numArray, final onPhoneNumMenuClickListener listener) {
        String menu_str_cancel = act.getResources().getString(R.string.m03_search_cancel);
        RoundActionSheet actionSheet = new RoundActionSheet(act);
        // Nothing happens for a null or empty array or a null listener.
        if (isEmptyArray(numArray) || listener == null)
            return;
        // A single number goes straight to the listener without showing the sheet.
        if (numArray.length == 1) {
            listener.onclick(numArray[0]);
        } else {
            // The cancel label is appended as the last item and its index is passed to addMenu;
            // picking it calls nothing. Example: two numbers give positions 0 and 1 for the
            // numbers and 2 for cancel.
            final String menuStrs[] = new String[numArray.length + 1];
            for (int i = 0; i < numArray.length; i++) {
                menuStrs[i] = numArray[i];
            }
            menuStrs[numArray.length] = menu_str_cancel;
            actionSheet.addMenu(menuStrs, menuStrs.length - 1);
            actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {

                    if (pos != menuStrs.length - 1) {
                        listener.onclick(menuStrs[pos]);
                    }
                }
            });
            actionSheet.show();
        }
    }


    /**
     * 直接拨号
     *
     * @param context 上下文
     * @param num     电话号码
     */
    public void callPhoneNum(final Context context, String num) {
        if (isEmpty(num)) {
            Log.error(TAG, "callPhoneNum num is null");
            return;
        }
        // The ACTION_CALL intent is built up front and started only if the permission check
        // reports success; on denial nothing happens.
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CALL_PHONE, new PermissionResultCallBack() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    context.startActivity(intent);
                }
            }
        });

    }

    private boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private boolean isEmptyArray(String[] s) {
        return s == null || s.length == 0;
    }
};
