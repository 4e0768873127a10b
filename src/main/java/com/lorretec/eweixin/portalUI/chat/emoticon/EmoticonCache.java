/*
 * Singleton that records which collected emoticons are selected, keyed by their identify string. A
 * list keeps the order in which items were selected and a map gives the bean for each identifier;
 * the methods that change the selection update both together. The single instance is shared across
 * screens, so a selection persists until clearCache is called.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选中表情缓存
 */
public class EmoticonCache {
    /**
     * Created on the first getInstance call, without locking.
     */
    private static EmoticonCache instance;
    private ArrayList<String> selectEmoticonList = new ArrayList<>();
    private Map<String, EmoticonBean> selectEmoticonMap = new HashMap<>();

    private EmoticonCache() {
    }

    public static EmoticonCache getInstance() {
        if (instance == null) {
            instance = new EmoticonCache();
        }
        return instance;
    }

    /**
     * 表情选中切换
     */
    public void switchEoticonCache(EmoticonBean emoticonBean) {
        String identify = emoticonBean.getIdentify();
        // Membership is tested on the map. Toggling the same bean twice leaves it unselected, and
        // a second bean with the same identify toggles the first one off.
        if (selectEmoticonMap.containsKey(identify)) {
            selectEmoticonList.remove(identify);
            selectEmoticonMap.remove(identify);
        } else {
            selectEmoticonList.add(identify);
            selectEmoticonMap.put(identify, emoticonBean);
        }
    }

    /**
     * 获取全部选中表情
     */
    public ArrayList<String> getEmoticonCache() {
        // A copy is returned, so callers cannot change the internal selection list.
        ArrayList<String> temp = new ArrayList<>();
        temp.addAll(selectEmoticonList);
        return temp;

    }


    /**
     * 获取某个表情
     */
    public EmoticonBean getEmoticonBeanCache(int index) {
        ArrayList<String> emoticonCache = getEmoticonCache();
        // An index past the end gives null; for example, with two items selected, index 2 returns
        // null.
        return emoticonCache.size() > index ? selectEmoticonMap.get(emoticonCache.get(index)) : null;
    }

    /**
     * 清空选中表情缓存
     */
    public void clearCache() {
        selectEmoticonList.clear();
        selectEmoticonMap.clear();
    }

    /**
     * 是否包含
     */
    public boolean isContainEmoticon(String identify) {
        return selectEmoticonMap.containsKey(identify);
    }

    /**
     * 获取表情缓存尺寸
     */
    public int EmoticonCacheSize() {
        return selectEmoticonList.size();
    }
}
