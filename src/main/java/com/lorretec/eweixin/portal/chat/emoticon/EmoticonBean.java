/*
 * Holds one emoticon's download URI, local file paths, download state, size, dimensions and sort
 * order, with getters and setters over plain fields. Only setTimestamp changes its input: it
 * stores seconds from milliseconds. The nested EmoticonState maps each state to the integer kept
 * in the database and maps stored integers back to states.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

/**
 * 表情的封装bean
 */
public class EmoticonBean {
    private String uri;
    private int type = 0;
    private String save_path;
    private String save_path_h;
    /**
     * New beans start as NORMAL, but a bean filled from a stored row can hold null here, because
     * EmoticonState.valueOf(int) returns null for unknown numbers.
     */
    private EmoticonState state = EmoticonState.NORMAL;
    private String identify;
    private long timestamp = 0;
    private int size = 0;
    private int width = 0;
    private int height = 0;
    private int sort_id;

    public EmoticonBean() {
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getSave_path() {
        return save_path;
    }

    public void setSave_path(String save_path) {
        this.save_path = save_path;
    }

    public String getSave_path_h() {
        return save_path_h;
    }

    public void setSave_path_h(String save_path_h) {
        this.save_path_h = save_path_h;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EmoticonState getState() {
        return state;
    }

    public void setState(EmoticonState state) {
        this.state = state;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Integer division truncates, so setTimestamp(1999) stores 1 and getTimestamp() returns 1.
     * Callers that hold seconds must multiply by 1000 first.
     */
    public void setTimestamp(long timestamp) {
        //毫秒转换为秒保存
        this.timestamp = timestamp/1000;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    @Override
    public String toString() {
        return "EmoticonBean [uri=" + uri + ", save_path=" + save_path + ", save_path_h=" + save_path_h + ", type=" + type
                + ", satae=" + state + ", identify=" + identify + ", timestamp=" + timestamp + ", size=" + size + ", width=" + width + ", height=" + height + ", sort_id=" + sort_id
                + "]";
    }

    //表情状态
    public enum EmoticonState {
        /**
         * Each constant's number is what goes into the state column through value(). valueOf(int)
         * turns that number back into the constant.
         */
        INVALID(0),
        NORMAL(1),
        SUCCESS(2),
        FAILED(3),
        DOWNLOAD(4);

        private int value;
        EmoticonState(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Maps 0 to 4 to the matching constant and returns null for any other number instead of
         * throwing. A caller that compares the result with INVALID therefore treats an unknown
         * number as not invalid.
         */
        public static EmoticonState valueOf(int val) {
            EmoticonState mode;
            switch(val) {
                case 0:
                    mode = INVALID;
                    break;
                case 1:
                    mode = NORMAL;
                    break;
                case 2:
                    mode = SUCCESS;
                    break;
                case 3:
                    mode = FAILED;
                    break;
                case 4:
                    mode = DOWNLOAD;
                    break;
                default:
                    mode = null;
            }

            return mode;
        }
    }
}
