package com.lorretec.eweixin.portalUIPad.NotificationCenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.eweixin.commonUI.LifeCycleControlable;

/**
 * The to-do lists of the pad notification center: three tabs (to do, to read, done), each a
 * PadTodoView made when its tab is first picked, and a banner for the last load error, which
 * hides again once the server connection is back.
 */
public class PadToDoListContainer implements LifeCycleControlable {
    private static final ToDoModule.ToDoDataType[] TYPES = {ToDoModule.ToDoDataType.TODO,
            ToDoModule.ToDoDataType.TODO_READ, ToDoModule.ToDoDataType.ALREADY_TODO};
    private static final int[] TAB_IDS = {R.id.todo_tv, R.id.todoread_tv, R.id.already_tv};

    private final Context context;
    private View rootView;
    private FrameLayout listContainer;
    private final PadTodoView[] todoViews = new PadTodoView[TYPES.length];
    private final View[] listViews = new View[TYPES.length];
    private int current = -1;

    public PadToDoListContainer(Context context) {
        this.context = context;
    }

    @Override
    public View getView() {
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.pad_m02_todo_list_container, null);
            listContainer = (FrameLayout) rootView.findViewById(R.id.pad_todo_container);
        }
        return rootView;
    }

    @Override
    public void onCreate() {
        getView();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            rootView.findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);
    }

    void selectTab(int index) {
        if (index == current) {
            return;
        }
        if (todoViews[index] == null) {
            PadTodoView todoView = new PadTodoView(context, TYPES[index]);
            listViews[index] = todoView.getView();
            todoView.onCreate();
            listContainer.addView(listViews[index], ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            todoViews[index] = todoView;
        }
        for (int i = 0; i < TYPES.length; i++) {
            if (listViews[i] != null) {
                listViews[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
            ((TextView) rootView.findViewById(TAB_IDS[i])).setTextColor(context.getResources().getColor(
                    i == index ? R.color.skin_kk_main_color : R.color.text_color_gray));
        }
        current = index;
    }

    /**
     * Shows msg in the error banner of the notification center on screen: this container's, or
     * the one shown in the activity when this container was made only to report the error.
     */
    public void setErrorMessage(String msg) {
        View banner = rootView != null ? rootView.findViewById(R.id.show_errormessage_layout)
                : context instanceof Activity ? ((Activity) context).findViewById(R.id.show_errormessage_layout) : null;
        if (banner != null) {
            ((TextView) banner.findViewById(R.id.show_errormessage)).setText(msg);
            banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        if (rootView != null && CommunicatorManager.getInstance().getCmdConnectState()
                == CommunicatorManagerInterface.ConnState.CONNECT) {
            rootView.findViewById(R.id.show_errormessage_layout).setVisibility(View.GONE);
        }
        if (current >= 0) {
            todoViews[current].onResume();
        }
    }

    @Override
    public void onPause() {
        if (current >= 0) {
            todoViews[current].onPause();
        }
    }

    @Override
    public void onDestroy() {
        for (PadTodoView todoView : todoViews) {
            if (todoView != null) {
                todoView.onDestroy();
            }
        }
    }
}
