/*
 * A response type with no payload to parse.
 */
package com.lorretec.eweixin.portal.messageStack;

public class BaseRsp extends Rsp{
    @Override
    public void parseData(Object obj) {
        //do nothing
    }
}
