package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.portalUI.setting.FeedBackActivity;

/**
 * Help and feedback page of the pad settings: the text the user writes is packed with the device
 * facts and the logs by LogInfoCreator, as on the phone; the page tells where the pack lies and
 * closes, or that packing failed.
 */
public class FeedBackItem extends BaseItem {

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
        FeedBackActivity.bindSubmit(context, view, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        return view;
    }
}
