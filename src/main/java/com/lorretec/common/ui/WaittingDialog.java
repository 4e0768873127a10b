package com.lorretec.common.ui;

public class WaittingDialog {
}
