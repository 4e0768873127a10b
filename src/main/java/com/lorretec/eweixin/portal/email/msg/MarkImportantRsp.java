/*
 * Accepts a mark-important reply and reads nothing from its data payload.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class MarkImportantRsp extends Rsp{

    @Override
    public void parseData(Object data) {
       
    }

}
