/*
 * Queues outside requests in one shared instance. setCallingAction wraps a kind and its parameters
 * in a new CallingAction and pushes it. getCallingAction removes and returns the newest one, so
 * requests come back last in, first out.
 */
package com.lorretec.eweixin.portal.external;

import java.util.Map;
import java.util.Stack;

/**
 * 外部调用模块
 */
public class ExternalCallingModule {

    private static ExternalCallingModule instance = new ExternalCallingModule();
    Stack<CallingAction> callingList;

    private ExternalCallingModule(){
        callingList = new Stack<CallingAction>();
    }

    public static ExternalCallingModule getInstance(){
        return instance;
    }

    public CallingAction getCallingAction(){
        // Throws EmptyStackException when nothing has been queued, or when every queued action has
        // already been taken.
        return callingList.pop();
    }

    public void setCallingAction(CallingAction.ACTION_TYPE command,Map<String,Object> params){
        CallingAction action = new CallingAction();
        action.cmdType = command;
        action.params = params;
        callingList.add(action);
    }
}
