package com.lorretec.common.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON 与 Java 对象互转：对象为 HashMap&lt;String,Object&gt;，数组为 Object[]，
 * 数字为 Integer（放不下时 Long）或 Double，JSON 的 null 为 JSONObject.NULL（缺少的键才得 null）。
 */
public class JSONParser {

    public enum JSON_TYPE {
        JSON_TYPE_OBJECT, JSON_TYPE_ARRAY, JSON_TYPE_ERROR
    }

    /**
     * Parses a JSON object; anything else throws.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> parse(String json) throws JSONException {
        Object o = parse2(json);
        if (!(o instanceof Map)) {
            throw new JSONException("not a JSON object: " + json);
        }
        return (Map<String, Object>) o;
    }

    /**
     * Parses any JSON value.
     */
    public static Object parse2(String json) throws JSONException {
        if (json == null) {
            throw new JSONException("null json");
        }
        JSONTokener t = new JSONTokener(json);
        Object o = t.nextValue();
        if (t.nextClean() != 0) {
            throw new JSONException("trailing characters in json: " + json);
        }
        return convert(o);
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject jo = (JSONObject) o;
            HashMap<String, Object> map = new HashMap<String, Object>();
            for (Iterator<String> it = jo.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, convert(jo.get(k)));
            }
            return map;
        }
        if (o instanceof JSONArray) {
            JSONArray ja = (JSONArray) o;
            Object[] arr = new Object[ja.length()];
            for (int i = 0; i < arr.length; i++) {
                arr[i] = convert(ja.get(i));
            }
            return arr;
        }
        return o;
    }

    public static JSON_TYPE getJSONType(String json) {
        if (json != null) {
            String s = json.trim();
            if (s.startsWith("{")) return JSON_TYPE.JSON_TYPE_OBJECT;
            if (s.startsWith("[")) return JSON_TYPE.JSON_TYPE_ARRAY;
        }
        return JSON_TYPE.JSON_TYPE_ERROR;
    }

    /**
     * Writes maps, arrays, collections, strings (quoted and escaped), numbers, booleans and null.
     */
    public static String toJSONString(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o, true);
        return sb.toString();
    }

    /**
     * Like toJSONString, but string values go in as they stand, unquoted: the caller has made
     * each one a JSON text already.
     */
    public static String toJSONStringWithoutFitJson(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o, false);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o, boolean fit) {
        if (o == null || o == JSONObject.NULL) {
            sb.append("null");
        } else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue(), fit);
            }
            sb.append('}');
        } else if (o instanceof Object[] || o instanceof Collection) {
            Object[] arr = o instanceof Object[] ? (Object[]) o : ((Collection<?>) o).toArray();
            sb.append('[');
            for (int i = 0; i < arr.length; i++) {
                if (i > 0) sb.append(',');
                write(sb, arr[i], fit);
            }
            sb.append(']');
        } else if (o.getClass().isArray()) {
            int n = java.lang.reflect.Array.getLength(o);
            sb.append('[');
            for (int i = 0; i < n; i++) {
                if (i > 0) sb.append(',');
                write(sb, java.lang.reflect.Array.get(o, i), fit);
            }
            sb.append(']');
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (fit) {
            quote(sb, o.toString());
        } else {
            sb.append(o);
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }
}
