package com.lorretec.eweixin.portal.contact.msg;

import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索人员应答：data 为人员数组
 */
public class SearchPersonRsp extends Rsp {
    public List<PersonInfo> personList = new ArrayList<PersonInfo>();

    @SuppressWarnings("unchecked")
    @Override
    public void parseData(Object data) {
        List<PersonInfo> list = new ArrayList<PersonInfo>();
        for (Object o : (Object[]) data) {
            Map<String, Object> m = (Map<String, Object>) o;
            PersonInfo p = new PersonInfo();
            p.userID = (Integer) m.get("userId");
            p.userName = str(m.get("userName"));
            p.eName = str(m.get("userNameEn"));
            p.name_i18n = String_i18n.newN18(p.userName, p.eName, p.userName);
            p.fullSpell = str(m.get("fullSpell"));
            p.position = str(m.get("position"));
            p.positionEn = str(m.get("positionEn"));
            p.position_i18n = String_i18n.newN18(p.position, p.positionEn, p.position);
            p.phone_all = str(m.get("phone"));
            p.telephone = str(m.get("telephone"));
            p.shortNo = str(m.get("shortNo"));
            Object dept = m.get("departmentId");
            p.departmentID = dept instanceof Integer ? (Integer) dept : 0;
            p.parsePhone();
            list.add(p);
        }
        personList = list;
    }

    private static String str(Object o) {
        return o instanceof String ? (String) o : "";
    }
}
