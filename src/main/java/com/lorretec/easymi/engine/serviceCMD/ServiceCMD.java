package com.lorretec.easymi.engine.serviceCMD;

import android.content.Context;

import java.util.Map;

/**
 * description: 交给EngineService执行的命令，以JSON数据在进程间传递
 */
public abstract class ServiceCMD {

    public abstract void execute(Context context);

    /**
     * 由JSON数据还原命令
     */
    public abstract void parse(Map<String, Object> cmdData);

    /**
     * 命令的JSON数据，可为null
     */
    public abstract Map<String, Object> encode2data();

    public abstract int getCommandType();
}
