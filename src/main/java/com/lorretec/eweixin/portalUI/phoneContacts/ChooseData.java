package com.lorretec.eweixin.portalUI.phoneContacts;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared state of the phone-contact picker: the picked contacts by key, and the lists of the
 * current search.
 */
public class ChooseData {
    private static final ChooseData instance = new ChooseData();
    private final HashMap<String, ContactInfoModle> selectMap = new HashMap<String, ContactInfoModle>();
    private final ArrayList<ContactInfoModle> selectList = new ArrayList<ContactInfoModle>();
    private final ArrayList<ContactInfoModle> search_result_list = new ArrayList<ContactInfoModle>();

    private ChooseData() {
    }

    public static ChooseData getInstance() {
        return instance;
    }

    public HashMap<String, ContactInfoModle> getselectMap() {
        return selectMap;
    }

    public ArrayList<ContactInfoModle> getSelectList() {
        return selectList;
    }

    public ArrayList<ContactInfoModle> getSearch_result_list() {
        return search_result_list;
    }
}
