package com.lorretec.eweixin.portal.messageStack;

import com.lorretec.common.json.JSONParser;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 发往APP server的请求：url 为服务地址，参数组成 JSON 对象作为消息内容，应答由 rspClass 解析。
 */
public abstract class Req {
    /**
     * NORMAL 需登录后发送；BEFORELOGIN 登录前可发送；BEFOREACTIVE 设备激活前可发送
     */
    public enum MSG_TYPE {
        NORMAL, BEFORELOGIN, BEFOREACTIVE
    }

    public String url;
    public Class<? extends Rsp> rspClass;
    public MSG_TYPE msgtype = MSG_TYPE.NORMAL;
    /**
     * 目标应用编码，为 null 时发往平台应用
     */
    public String appCode;

    private Map<String, Object> params = new LinkedHashMap<String, Object>();

    public void setParam(String key, Object value) {
        params.put(key, value);
    }

    /**
     * @param fitJson 为 true 时字符串值中的引号、反斜杠和换行先转义（用户输入的正文、标题等）
     */
    public void setParam(String key, Object value, boolean fitJson) {
        if (fitJson && value instanceof String) {
            value = ((String) value).replace("\\", "\\\\").replace("\"", "\\\"")
                    .replace("\r", "\\r").replace("\n", "\\n");
        }
        params.put(key, value);
    }

    /**
     * 请求内容：参数组成的 JSON 对象。字符串按原样放进引号（需要转义的值由 setParam 的 fitJson 处理）
     */
    public String getData() {
        return JSONParser.toJSONStringWithoutFitJson(quoted(params));
    }

    private static Object quoted(Object v) {
        if (v instanceof String) {
            return "\"" + v + "\"";
        } else if (v instanceof Map) {
            Map<Object, Object> m = new LinkedHashMap<Object, Object>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                m.put(e.getKey(), quoted(e.getValue()));
            }
            return m;
        } else if (v instanceof Object[] || v instanceof Collection) {
            Object[] src = v instanceof Object[] ? (Object[]) v : ((Collection<?>) v).toArray();
            Object[] arr = new Object[src.length];
            for (int i = 0; i < src.length; i++) {
                arr[i] = quoted(src[i]);
            }
            return arr;
        }
        return v;
    }
}
