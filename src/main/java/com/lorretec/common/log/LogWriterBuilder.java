/*
 * Creates a log writer from a type string: "console" returns the shared ConsoleLogWriter, "file"
 * builds a new FileLogWriter from the name and params, and anything else throws.
 */
package com.lorretec.common.log;

import java.util.Map;

/**
 * 生成日志写入器
 */

public class LogWriterBuilder {

    public static LogWriter getLogWriter(String name,String type,Map<String,String> params){
        LogWriter lw = null;
        // The type is matched case-sensitively, and a null type reaches the exception.
        if ( "console".equals(type) ){
            lw = ConsoleLogWriter.getInstance();
        } else if ( "file".equals(type) ){
            lw = new FileLogWriter(name,params);
        } else {
            throw new RuntimeException("not supported log type:["+type+"]");
        }
        return lw;
    }

}
