/*
 * Collects named parameters for one plugin result and renders them, through toString, as a
 * JavaScript object literal for the WebView. Values go into a single map through the add methods.
 * toJSString then walks that map recursively: arrays become JS arrays, maps become objects,
 * strings are quoted, and numbers and booleans are printed as they are.
 */
package com.lorretec.easymi.was.plugin;

import com.lorretec.easymi.was.webruntime.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName PluginResult
 * @Description 插件执行结果，用于向WebView中发送执行结果
 */
public class PluginResult {
    /**
     * Sentinel compared by identity in toJSString, so a key added through addNullParam prints as
     * the literal null.
     */
    private final static Object nullObj=new Object();
    /**参数Map，主要存放需要传递给js的参数*/
    private Map<String,Object> params= new HashMap<String, Object>();

    /**
     * 在结果中添加一个标志位参数
     * @param key 键值
     * @param value 值
     */
    public void addParam(String key,boolean value) {
        params.put(key, value);
    }

    /**
     * 在结果中添加一个空置
     * @param key 键值
     */
    public void addNullParam(String key) {
        params.put(key, nullObj);
    }

    /**
     * 在结果中添加一个数组参数
     * @param key 键值
     * @param value 值
     */
    public void addPrarm(String key,Object[] value) {
        params.put(key, value);
    }

    /**
     * 在结果中添加一个Map参数
     * @param key 键值
     * @param value 值
     */
    public void addPrarm(String key, Map<String,Object> value) {
        params.put(key, value);
    }

    /**
     * 在结果中添加一个字符串参数
     * @param key 键值
     * @param value 值
     */
    public void addParam(String key,String value) {
        addParam(key, value, false);
    }

    /**
     * 在结果中添加一个字符串参数
     * @param key 键值
     * @param value 值
     */
    public void addParam(String key,String value,boolean needFitJS) {
        // The value is stored as given. The needFitJS flag plays no part here, since every string
        // goes through StringUtil.fitJS later, when toJSString renders it.
        params.put(key, value);
    }

    /**
     * 将一个参数信息转化成Javascript对象
     * @param obj 参数对象
     * @return Javascript字符串
     */
    private static String toJSString(Object obj) {
        // Example: with ok=true and ids=[1,2] added, the output is {ok:true,ids:[1,2]}. The order
        // of keys follows HashMap iteration and is not fixed.
        String result;
        if(obj==nullObj){
            result="null";
        }else if(obj instanceof Object[]){
            Object[] array=(Object[]) obj;

            StringBuffer buf=new StringBuffer();
            // The hasDealFirstItem flag puts a comma before every element except the first, so an
            // empty array renders as [].
            buf.append('[');
            boolean hasDealFirstItem=false;
            for (Object element : array) {
                if(hasDealFirstItem){
                    buf.append(',');
                }
                buf.append(toJSString(element));
                hasDealFirstItem=true;
            }
            buf.append(']');
            result= buf.toString();
        }else if(obj instanceof Map){
            Map<?,?> map=(Map<?,?>) obj;

            StringBuffer buf=new StringBuffer();
            buf.append('{');
            boolean hasDealFirstItem=false;
            // Keys are written bare, without quotes, and each is cast to String to look up its
            // value. Map keys must therefore be Strings that are valid JS identifiers.
            for (Object element : map.keySet()) {
                if(hasDealFirstItem){
                    buf.append(',');
                }
                buf.append(element);
                buf.append(':');
                buf.append(toJSString(map.get((String)element)));
                hasDealFirstItem=true;
            }
            buf.append('}');
            result= buf.toString();
        }else if(obj instanceof String){
            String str=(String) obj;
            // The string is passed through StringUtil.fitJS before it is wrapped in single quotes.
            str= StringUtil.fitJS(str);
            StringBuffer buf=new StringBuffer();

            buf.append('\'');
            buf.append(str);
            buf.append('\'');

            result= buf.toString();
        }else if(obj instanceof Boolean){
            result= String.valueOf((Boolean)obj);
        }else if(obj instanceof Integer){
            result= String.valueOf((Integer) obj);
        }else if(obj instanceof Double){
            result= String.valueOf((Double) obj);
        }else if(obj instanceof Float){
            result= String.valueOf((Float) obj);
        }else if(obj instanceof Long){
            result= String.valueOf((Long) obj);
        }else{
            // Any other type falls back to its toString(), and a real null prints as null, just as
            // the sentinel does.
            if(obj==null){
                result= "null";
            }else{
                result= obj.toString();
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // The whole params map is rendered as the outer object, so an empty result gives {}.
        return toJSString(params);
    }

}
