/*
 * Holds five display-restriction flags for a person. By default functions are not disabled and
 * mobile, short number, phone and email are all hidden, so a fresh instance reveals nothing until
 * a setter clears a hide flag.
 */
package com.lorretec.eweixin.portal.user;

public class PersonLevelCheckPointRst {
    /**
     * Only this flag starts false; the four hide flags start true.
     */
    private boolean disableIM = false; //是否限制功能
    private boolean hideMobile = true; //手机号码
    private boolean hideShortNo = true; //短号
    private boolean hidePhone = true;
    private boolean hideEmail = true;

    public boolean isDisableIM() {
        return disableIM;
    }

    public void setDisableIM(boolean disableIM) {
        this.disableIM = disableIM;
    }

    public boolean isHideMobile() {
        return hideMobile;
    }

    public void setHideMobile(boolean hideMobile) {
        this.hideMobile = hideMobile;
    }

    public boolean isHideShortNo() {
        return hideShortNo;
    }

    public void setHideShortNo(boolean hideShortNo) {
        this.hideShortNo = hideShortNo;
    }

    public boolean isHidePhone() {
        return hidePhone;
    }

    public void setHidePhone(boolean hidePhone) {
        this.hidePhone = hidePhone;
    }

    public boolean isHideEmail() {
        return hideEmail;
    }

    public void setHideEmail(boolean hideEmail) {
        this.hideEmail = hideEmail;
    }
}
