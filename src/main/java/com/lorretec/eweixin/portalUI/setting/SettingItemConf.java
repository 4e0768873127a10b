package com.lorretec.eweixin.portalUI.setting;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * One row of a settings list (MySettingAdapter): the spacer above it with its hint, the name,
 * an info text, a small icon, and whether a switch or a "more" arrow shows.
 */
public class SettingItemConf {
    private Bitmap icon;
    private CharSequence spaceSpanTips;
    private String spaceTips = "";
    private int spaceItemHeight;
    private String strSettingName = "";
    private boolean settingNameCenter;
    private String strInfoTips = "";
    private boolean showSmallIcon;
    private Drawable smallIcon;
    private boolean switchIcon;
    private boolean showMoreIcon;
    private boolean normalSetting;

    public Bitmap getIcon() { return icon; }
    public void setIcon(Bitmap icon) { this.icon = icon; }
    public CharSequence getSpaceSpanTips() { return spaceSpanTips; }
    public void setSpaceSpanTips(CharSequence spaceSpanTips) { this.spaceSpanTips = spaceSpanTips; }
    public String getSpaceTips() { return spaceTips; }
    public void setSpaceTips(String spaceTips) { this.spaceTips = spaceTips; }
    public int getSpaceItemHeight() { return spaceItemHeight; }
    public void setSpaceItemHeight(int spaceItemHeight) { this.spaceItemHeight = spaceItemHeight; }
    public String getStrSettingName() { return strSettingName; }
    public void setStrSettingName(String strSettingName) { this.strSettingName = strSettingName; }
    public boolean isSettingNameCenter() { return settingNameCenter; }
    public void setSettingNameCenter(boolean settingNameCenter) { this.settingNameCenter = settingNameCenter; }
    public String getStrInfoTips() { return strInfoTips; }
    public void setStrInfoTips(String strInfoTips) { this.strInfoTips = strInfoTips; }
    public boolean isShowSmallIcon() { return showSmallIcon; }
    public void setShowSmallIcon(boolean showSmallIcon) { this.showSmallIcon = showSmallIcon; }
    public Drawable getSmallIcon() { return smallIcon; }
    public void setSmallIcon(Drawable smallIcon) { this.smallIcon = smallIcon; }
    public boolean isSwitchIcon() { return switchIcon; }
    public void setSwitchIcon(boolean switchIcon) { this.switchIcon = switchIcon; }
    public boolean isShowMoreIcon() { return showMoreIcon; }
    public void setShowMoreIcon(boolean showMoreIcon) { this.showMoreIcon = showMoreIcon; }
    public boolean isNormalSetting() { return normalSetting; }
    public void setNormalSetting(boolean normalSetting) { this.normalSetting = normalSetting; }
}
