package com.lorretec.eweixin.portalUI.phoneContacts;

import java.util.Comparator;

/**
 * Orders contacts by index letter, with "#" after the letters.
 */
public class PinyinComparator implements Comparator<ContactInfoModle> {
    @Override
    public int compare(ContactInfoModle o1, ContactInfoModle o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        if ("#".equals(l1)) {
            return 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
