// Stand-in for the red-packet SDK's grab result (com.jrmf360.rplib.bean.GrabRpBean): whether the packet was grabbed
// and how many are left in it.
package com.jrmf360.rplib.bean;

import java.io.Serializable;

public class GrabRpBean implements Serializable {
    private boolean hadGrabRp;
    private int hasLeft;

    public boolean isHadGrabRp() {
        return hadGrabRp;
    }

    public void setHadGrabRp(boolean hadGrabRp) {
        this.hadGrabRp = hadGrabRp;
    }

    public int getHasLeft() {
        return hasLeft;
    }

    public void setHasLeft(int hasLeft) {
        this.hasLeft = hasLeft;
    }
}
