package com.lorretec.easymi.portal.todo;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ToDoNumReq extends Req {

    public ToDoNumReq(String appurl, String appCode){
        super();
        this.appCode = appCode;
        this.url = appurl;
        this.rspClass = ToDoNumRsp.class;
    }
}
