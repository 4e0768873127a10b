package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

/**
 * Help and feedback: the text the user writes is packed with the device facts and the logs into
 * a zip by LogInfoCreator; the screen reports where the zip lies, or that packing failed.
 */
public class FeedBackActivity extends TitleManageActivity {

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.feedback_activity);
        setTitleName(getString(R.string.str_label_help_feedback));
        bindSubmit(this, getWindow().getDecorView(), new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    protected void onClickBack() {
        finish();
    }

    /**
     * Makes the submit button of a feedback_activity view pack the text written there; done runs
     * once the pack lies (its path is shown), while a failure is only shown. Also the pad's FeedBackItem.
     */
    public static void bindSubmit(final Context context, View view, final Runnable done) {
        final EditText content = (EditText) view.findViewById(R.id.feedback_content);
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String path = (String) msg.obj;
                if (path == null) {
                    Toast.makeText(context, context.getString(R.string.feedback_fail), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.feedback_done, path), Toast.LENGTH_LONG).show();
                    done.run();
                }
            }
        };
        view.findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = content.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, context.getString(R.string.feedback_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                User user = UserManager.getInstance().getCurrUser();
                final String loginName = user == null ? "" : user.getUserName();
                new Thread() {
                    @Override
                    public void run() {
                        Message msg = handler.obtainMessage();
                        msg.obj = LogInfoCreator.createInfo(loginName, text, null);
                        handler.sendMessage(msg);
                    }
                }.start();
            }
        });
    }
}
