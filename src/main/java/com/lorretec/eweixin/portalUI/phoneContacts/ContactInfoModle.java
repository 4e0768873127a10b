package com.lorretec.eweixin.portalUI.phoneContacts;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One phone-book contact as read by ContactUtil: id, name, the chosen number and all numbers,
 * e-mail addresses, and the index letter it is listed under. Serializable because the picked
 * contacts go back to the caller in a bundle.
 */
public class ContactInfoModle implements Serializable {
    private String id;
    private String name;
    private String phone;
    private ArrayList<String> number = new ArrayList<String>();
    private String email;
    private ArrayList<String> emailList = new ArrayList<String>();
    private String sortLetters;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public ArrayList<String> getNumber() { return number; }
    public void setNumber(ArrayList<String> number) { this.number = number; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public ArrayList<String> getEmailList() { return emailList; }
    public void setEmailList(ArrayList<String> emailList) { this.emailList = emailList; }
    public String getSortLetters() { return sortLetters; }
    public void setSortLetters(String sortLetters) { this.sortLetters = sortLetters; }
}
