package com.lorretec.eweixin.portalUIPad.NotificationCenter;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;

/**
 * The notification tab of the pad main frame: its title bar over the to-do lists
 * (PadToDoListContainer), which reload each time the tab is shown again.
 */
public class NotificatiorCenterFragment extends BaseFragment {
    private PadToDoListContainer container;
    private boolean shown;

    @Override
    public View initCustomView() {
        container = new PadToDoListContainer(context);
        View view = container.getView();
        ((TextView) view.findViewById(R.id.title)).setText(getModuleTitle());
        container.onCreate();
        return view;
    }

    @Override
    public void onInteractActive(boolean active) {
        if (container == null) {
            return;
        }
        if (active) {
            // The first showing follows onCreate, which has just loaded the lists.
            if (shown) {
                container.onResume();
            }
            shown = true;
        } else {
            container.onPause();
        }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (container != null) {
            container.onDestroy();
        }
    }
}
