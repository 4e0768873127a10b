package com.lorretec.eweixin.portalUIPad.setting.utils;

/**
 * The waiting dialog of the pad settings: the shared one of portalUI.utils.
 */
public class WaittingDialog extends com.lorretec.eweixin.portalUI.utils.WaittingDialog {
}
