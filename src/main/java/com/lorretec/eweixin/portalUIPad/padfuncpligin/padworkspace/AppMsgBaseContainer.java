/*
 * A SwitchContainer whose item view is the pad chat message layout, inflated once as a
 * RootContainer and then kept and returned on later calls. Its event, view-switch, removal and
 * lifecycle hooks are all empty.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.SwitchContainer;
import com.lorretec.eweixin.portalUIPad.chat.RootContainer;

/**
 * 应用消息主容器
 */
public class AppMsgBaseContainer extends SwitchContainer{

    RootContainer rootContainer;
    private Context context;

    public AppMsgBaseContainer(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void handleEvent(Event event) {

    }

    @Override
    public void swtichView(View currentView, View pendingView) {

    }

    @Override
    protected void handleCurrentItemViewRemoved(View v) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public View getItemView() {
        // The layout is inflated only on the first call, so later calls return the same
        // RootContainer with its state intact. The cast assumes the layout's root view is a
        // RootContainer; any other root type throws ClassCastException.
        if(rootContainer == null){
            rootContainer = (RootContainer) View.inflate(context, R.layout.pad_m02_chat_message_activity,null);
        }
        return rootContainer;
    }
}
