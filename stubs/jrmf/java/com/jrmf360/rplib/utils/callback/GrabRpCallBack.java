// Stand-in for the red-packet SDK's grab callback (com.jrmf360.rplib.utils.callback.GrabRpCallBack).
package com.jrmf360.rplib.utils.callback;

import com.jrmf360.rplib.bean.GrabRpBean;

public interface GrabRpCallBack {
    void grabRpResult(GrabRpBean grabRpBean);
}
