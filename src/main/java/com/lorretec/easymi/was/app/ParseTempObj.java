package com.lorretec.easymi.was.app;

import java.util.List;

/**
 * 解析应用包中app.xml、widget.xml、setting.xml时的临时结果
 */
class ParseTempObj {
    String appID;
    /** 首页在包中的相对路径 */
    String index;
    List<String> commandList;
    List<AppService> serviceList;
    int hardwareAccelerated;
    int fullScreen;
    Widget widget;
    List<AppSettingDefine> appSettingDefineList;
}
