package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

/**
 * 传输任务信息
 */
public interface ITaskInfo {
    String getTaskId();
}
