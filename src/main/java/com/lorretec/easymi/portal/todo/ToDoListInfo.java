package com.lorretec.easymi.portal.todo;

import java.io.Serializable;

public class ToDoListInfo implements Serializable {

    public String id;
    public String createTime;
    public String creater;
    public String subject;
    public String url;

    public String model;
    public boolean isLock;
    /**
     * Kept only when the response sends level as JSON null.
     */
    public String level = "3";

    public ToDoListInfo() {
    }

}
