package com.lorretec.eweixin.portal.messageStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.msg.SearchGroupReq;
import com.lorretec.eweixin.portal.chatGroup.msg.SearchGroupRsp;
import com.lorretec.eweixin.portal.contact.SetNickNameReq;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.msg.ForwardMailReq;
import com.lorretec.eweixin.portal.email.msg.GetEmailConfigRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import java.util.Map;

/**
 * The app-server request stack: a request's JSON body and a reply parsed into its response
 * (on Android's org.json, as in the app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestStackTest {

    @Test
    public void requestCarriesItsParamsAsJson() throws Exception {
        SearchGroupReq req = new SearchGroupReq();
        req.setKeyword("研发");
        req.setCount(20);
        req.setGroupType(ChatGroup.ChatGroupType.DISCUSS);

        Map<String, Object> body = JSONParser.parse(req.getData());
        assertEquals("研发", body.get("keyword"));
        assertEquals(20, body.get("count"));
        assertEquals("D", body.get("type"));
        assertEquals("search/group.ajax", req.url);
        assertSame(SearchGroupRsp.class, req.rspClass);
        assertEquals(Req.MSG_TYPE.NORMAL, req.msgtype);
        assertNull(req.appCode);
    }

    @Test
    public void userTextIsEscapedWhenAskedAndArraysOfMapsStayJson() throws Exception {
        SetNickNameReq nick = new SetNickNameReq();
        nick.setParams(7, "say \"hi\"\nback\\slash");
        Map<String, Object> body = JSONParser.parse(nick.getData());
        assertEquals("say \"hi\"\nback\\slash", body.get("memo"));
        assertEquals(7, body.get("targetId"));

        ForwardMailReq mail = new ForwardMailReq();
        mail.setToAddress(new String[]{"a@x", "b@y"});
        Attachment att = new Attachment();
        att.name = "a.pdf";
        att.url = "mail/upload/a.pdf";
        mail.setAttachFiles(new Attachment[]{att});
        Map<String, Object> mbody = JSONParser.parse(mail.getData());
        assertEquals("a@x;b@y", mbody.get("toAddress"));
        Map<?, ?> sent = (Map<?, ?>) ((Object[]) mbody.get("attachFiles"))[0];
        assertEquals("a.pdf", sent.get("name"));
        assertEquals("mail/upload/a.pdf", sent.get("url"));
        assertEquals("KK_InnerApp_Mail", mail.appCode);
    }

    @Test
    public void replyIsParsedIntoItsResponse() throws Exception {
        SearchGroupRsp rsp = new SearchGroupRsp();
        rsp.parse("{\"errorCode\":0,\"errorMsg\":null,\"data\":[{\"groupId\":12,\"groupName\":\"研发群\",\"userName\":\"张三\",\"type\":1}]}");
        assertEquals(0, rsp.errorCode);
        assertEquals(1, rsp.groupList.size());
        assertEquals(12, rsp.groupList.get(0).getGroupID());
        assertEquals("研发群", rsp.groupList.get(0).getGroupName());

        GetEmailConfigRsp cfg = new GetEmailConfigRsp();
        cfg.parse("{\"retCode\":0,\"data\":{\"remainDays\":\"7\"}}");
        assertEquals(7, cfg.maintainPeroid);
    }

    @Test
    public void errorReplyKeepsCodeAndMessageAndSkipsData() throws Exception {
        SearchGroupRsp rsp = new SearchGroupRsp();
        rsp.parse("{\"retCode\":105,\"errorCode\":0,\"error\":\"no right\",\"data\":[{\"groupId\":1}]}");
        assertEquals(105, rsp.errorCode);
        assertEquals("no right", rsp.errMsg);
        assertNull(rsp.groupList);
    }
}
