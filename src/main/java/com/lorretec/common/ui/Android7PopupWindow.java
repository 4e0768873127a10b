package com.lorretec.common.ui;

public class Android7PopupWindow {
}
