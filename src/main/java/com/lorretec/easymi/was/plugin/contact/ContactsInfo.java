package com.lorretec.easymi.was.plugin.contact;

import java.util.ArrayList;

/**
 * 系统通讯录中的一个联系人：各类数据行，每行的值按ContactsConstant中对应的列排列
 */
public class ContactsInfo {
    private long contactId;
    private ArrayList<String[]> struNameList;
    private ArrayList<byte[]> photoList;
    private ArrayList<String[]> noteList;
    private ArrayList<String[]> phoneList;
    private ArrayList<String[]> emailList;
    private ArrayList<String[]> struPostalList;
    private ArrayList<String[]> organizationList;
    private ArrayList<String[]> nickNameList;
    private ArrayList<String[]> eventList;

    public long getContactId() { return contactId; }
    public void setContactId(long contactId) { this.contactId = contactId; }
    public ArrayList<String[]> get_struNameList() { return struNameList; }
    public void set_struNameList(ArrayList<String[]> l) { struNameList = l; }
    public ArrayList<byte[]> get_photoList() { return photoList; }
    public void set_photoList(ArrayList<byte[]> l) { photoList = l; }
    public ArrayList<String[]> get_noteList() { return noteList; }
    public void set_noteList(ArrayList<String[]> l) { noteList = l; }
    public ArrayList<String[]> get_phoneList() { return phoneList; }
    public void set_phoneList(ArrayList<String[]> l) { phoneList = l; }
    public ArrayList<String[]> get_emailList() { return emailList; }
    public void set_emailList(ArrayList<String[]> l) { emailList = l; }
    public ArrayList<String[]> get_StruPostalList() { return struPostalList; }
    public void set_StruPostalList(ArrayList<String[]> l) { struPostalList = l; }
    public ArrayList<String[]> get_organizationList() { return organizationList; }
    public void set_organizationList(ArrayList<String[]> l) { organizationList = l; }
    public ArrayList<String[]> get_nickNameList() { return nickNameList; }
    public void set_nickNameList(ArrayList<String[]> l) { nickNameList = l; }
    public ArrayList<String[]> get_eventList() { return eventList; }
    public void set_eventList(ArrayList<String[]> l) { eventList = l; }
}
