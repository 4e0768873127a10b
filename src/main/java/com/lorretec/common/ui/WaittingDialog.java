package com.lorretec.common.ui;

/**
 * 等待对话框，即 com.lorretec.eweixin.portalUI.utils.WaittingDialog（共用同一个对话框）
 */
public class WaittingDialog extends com.lorretec.eweixin.portalUI.utils.WaittingDialog {
}
