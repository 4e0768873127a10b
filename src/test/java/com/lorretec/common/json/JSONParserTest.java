package com.lorretec.common.json;

import android.app.Application;

import com.lorretec.easymi.portal.todo.ToDoNumRsp;
import com.lorretec.eweixin.portal.adviertisement.AdRsp;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JSONParserTest {

    private static final String AD_REPLY = "{\"retCode\":0,\"error\":\"\",\"size\":12345678901,\"ratio\":0.5,"
            + "\"slides\":[{\"id\":7,\"state\":1,\"picUri\":\"http://h/p.png\",\"linkUrl\":null,\"last\":\"1700000000000\"}]}";

    @Test
    public void serverReplyBecomesMapsArraysAndBoxedValues() throws Exception {
        Map<String, Object> r = JSONParser.parse(AD_REPLY);

        assertEquals(0, r.get("retCode"));
        assertEquals(12345678901L, r.get("size"));
        assertEquals(0.5, r.get("ratio"));
        Map<?, ?> slide = (Map<?, ?>) ((Object[]) r.get("slides"))[0];
        assertEquals(7, slide.get("id"));
        assertSame(JSONObject.NULL, slide.get("linkUrl"));
        assertNull(slide.get("missing"));

        AdRsp rsp = new AdRsp();
        rsp.parse(AD_REPLY);
        assertEquals(1700000000000L, rsp.getAdListData().get(0).getLastUpdateTime());
    }

    @Test
    public void jsonNullLeavesAFieldAtItsDefault() throws Exception {
        ToDoNumRsp rsp = new ToDoNumRsp();
        rsp.toread = 5;

        rsp.parse("{\"retCode\":0,\"error\":\"\",\"todo\":3,\"toread\":null}");

        assertEquals(3, rsp.todo);
        assertEquals(5, rsp.toread);
    }

    @Test
    public void anythingButAJsonObjectFailsParse() throws Exception {
        for (String bad : new String[]{"[1,2]", "{\"a\":", "{} x", null}) {
            try {
                JSONParser.parse(bad);
                fail("parsed: " + bad);
            } catch (JSONException expected) {
            }
        }
        assertEquals(2, ((Object[]) JSONParser.parse2(" [1,\"2\"] ")).length);
        assertEquals(JSONParser.JSON_TYPE.JSON_TYPE_ERROR, JSONParser.getJSONType(null));
    }

    @Test
    public void writtenJsonReadsBackAndRawStringsStayJson() throws Exception {
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("text", "say \"hi\"\n\\ok");
        m.put("list", new Object[]{1, null, true});
        Map<String, Object> back = JSONParser.parse(JSONParser.toJSONString(m));
        assertEquals("say \"hi\"\n\\ok", back.get("text"));
        assertEquals(3, ((Object[]) back.get("list")).length);

        Map<String, Object> reply = new HashMap<String, Object>();
        reply.put("replyContent", "{\"content\":[{\"text\":\"a\"}]}");
        reply.put("replyedName", "\"Zhang\"");
        Map<String, Object> parsed = JSONParser.parse(JSONParser.toJSONStringWithoutFitJson(reply));
        assertTrue(parsed.get("replyContent") instanceof Map);
        assertEquals("Zhang", parsed.get("replyedName"));
    }
}
