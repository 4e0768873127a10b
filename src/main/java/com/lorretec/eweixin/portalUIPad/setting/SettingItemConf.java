package com.lorretec.eweixin.portalUIPad.setting;

import android.graphics.Color;

/**
 * One row of a pad settings dialog: the phone's row (portalUI.setting.SettingItemConf) with the
 * number the dialog tells its rows apart by and the colour of the name.
 */
public class SettingItemConf extends com.lorretec.eweixin.portalUI.setting.SettingItemConf {
    private int itemId;
    private int settingNameColor = Color.BLACK;
    private boolean mainSetting;

    public int getItemId() { return itemId; }
    public void setItemId(int itemId) { this.itemId = itemId; }
    public int getSettingNameColor() { return settingNameColor; }
    public void setSettingNameColor(int settingNameColor) { this.settingNameColor = settingNameColor; }
    /** The row of the user's own card; no pad dialog has one. */
    public boolean isMainSetting() { return mainSetting; }
}
