package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.portalUI.setting.LogInfoCreator;

/**
 * Help and feedback page of the pad settings: the text the user writes is packed with the device
 * facts and the logs by LogInfoCreator, as on the phone; the page tells where the pack lies and
 * closes, or that packing failed.
 */
public class FeedBackItem extends BaseItem {
    private EditText content;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String path = (String) msg.obj;
            if (path == null) {
                Toast.makeText(context, context.getString(R.string.ui3_feedback_fail), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getString(R.string.ui3_feedback_done, path), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    };

    public FeedBackItem(Activity context) {
        super(context);
    }

    @Override
    public View getItemView() {
        View view = View.inflate(context, R.layout.feedback_activity, null);
        ((TextView) view.findViewById(R.id.title)).setText(context.getString(R.string.str_label_help_feedback));
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        content = (EditText) view.findViewById(R.id.feedback_content);
        view.findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = content.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, context.getString(R.string.ui3_feedback_empty), Toast.LENGTH_SHORT).show();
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
        return view;
    }
}
