/*
 * Supplies the fragment's view from a MineNewContainer built on the host context, which must be an
 * Activity for the cast; onCreate is called on the container before its view is read.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.lorretec.eweixin.portalUIPad.base.BaseFragment;

public class MinePadTabFragment extends BaseFragment {
    @Override
    public View initCustomView() {
        View view ;
        MineNewContainer container = new MineNewContainer((Activity) context);
        container.onCreate();
        view = container.getView();
        return view;
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return null;
    }

    @Override
    public void addNesseryEventListener() {

    }

    @Override
    public void removeNesseryEventListener() {

    }
}
