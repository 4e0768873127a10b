package com.lorretec.easymi.portal.todo;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.MessageStack;

import java.util.ArrayList;

public class ToDoModule {

    static final String TODO_TAG = "todoMoudle";

    private String TAG = "todoMoudle";

    private static ToDoModule instance;

    public static ToDoModule getInstance() {
        if (null == instance) {
            instance = new ToDoModule();
        }
        return instance;
    }

    /**
     * 获取待办数据
     */
    public int getTodoList(String todolisturl, ToDoDataType type, int pageNo, int pageSize, String appcode, ArrayList<ToDoListInfo> resultList) {
        int i = 0;
        int data_type = 0;

        if (type.equals(ToDoDataType.TODO)) {
            data_type = 1;
        } else if (type.equals(ToDoDataType.TODO_READ)) {
            data_type = 2;
        } else if (type.equals(ToDoDataType.ALREADY_TODO)) {
            data_type = 3;
        }
       ToDoListReq req = new ToDoListReq(todolisturl, appcode);
        req.setType(data_type);
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);
        Log.error(TAG, "data_type =  " + data_type + ",pageNo = " + pageNo + ",pageSize = " + pageSize);
        ToDoListRsp rsp = (ToDoListRsp) MessageStack.getInstance().send(req);
        // On failure resultList is left unchanged; on success the new entries are added after any
        // entries already present.
        if (rsp.errorCode == 0) {
            resultList.addAll(rsp.getToDoListData());
            i = 0;
        } else {
            Log.error(TODO_TAG, "获取代办数据失败码： " + rsp.errorCode);
            i = rsp.errorCode;
        }
        return i;
    }

    /**
     * 获取个数角标数据
     */
    public int getAppToDoCount(String badgeurl, String appCode, int[] result) {
        int i = 0;
        Log.error(TAG, "badgeurl " + badgeurl + "appCode " + appCode);
        ToDoNumReq req = new ToDoNumReq(badgeurl, appCode);
        ToDoNumRsp rsp = (ToDoNumRsp) MessageStack.getInstance().send(req);

        if (rsp.errorCode == 0) {
            result[0] = rsp.todo;
            result[1] = rsp.toread;
        } else {
            Log.error(TODO_TAG, "获取角标失败码： " + rsp.errorCode);
            i = rsp.errorCode;
        }
        return i;
    }

    public enum ToDoDataType {
        TODO,
        TODO_READ,
        ALREADY_TODO,
    }
}
