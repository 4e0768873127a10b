package com.lorretec.easymi.was.plugin.ocr;

import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

/**
 * 一种卡证的识别：打开识别界面，把识别结果经plugin交给页面的回调
 */
public interface OCRScanWorker {
    void doScan(Plugin plugin, String appID, String method, Map<String, String> args, String callbackID, WasWebview webview);
}
