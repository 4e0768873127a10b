package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

/**
 * 客户端安装包下载任务信息，taskId为版本（包ID），finish_part为-2表示下载完成
 */
public class ClientPkgTaskInfo extends PkgTaskInfo {
}
