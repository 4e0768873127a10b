package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView;

import android.content.Context;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.appview.AppIcon;

/**
 * The icon of a pad workspace app: the phone's AppIcon, which also tells its height.
 */
public class PadAppIcon extends AppIcon {
    private final int height;

    public PadAppIcon(Context context, App app, int width, int height) {
        super(context, app, width, height);
        this.height = height;
    }

    public int getViewHeight() {
        return height;
    }
}
