/*
 * Shows a chat message's raw index, content type, JSON content and sender in a plain screen,
 * reading them from the launching Intent's extras, with a back button that finishes the activity.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

/**
 * 此界面用于展示，一些目前不知道类型的，的消息内容
 */
public class ShowMsgContentActivity extends TitleManageActivity{
	
	/**
	 * Starts empty and is appended to once in onCreate to build the three-line text shown in
	 * error_msg.
	 */
	String errorMsg = "";
	TextView errorMsgTextView;
	TextView senderName;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_showmsgcontent_activity);
        errorMsgTextView = (TextView)findViewById(R.id.error_msg);
        senderName = (TextView)findViewById(R.id.sender);
        
        setTitleName("");
        
        TextView backBtn = (TextView)findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        //取得参数
        Intent bundle = getIntent();
        // Read as a float with 0 as the default when the extra is absent, so the concatenation
        // below prints it with a decimal, e.g. 3 shows as "3.0".
        float msgIndex = bundle.getFloatExtra("msgIndex", 0);
        String contentType = bundle.getStringExtra("contentType");
        String contentJson = bundle.getStringExtra("contentJson");
        String sender = bundle.getStringExtra("sender");
        
        // A missing sender extra falls back to the fixed system label.
        senderName.setText(sender==null?"系统":sender);
        
        errorMsg += "msgIndex : "+msgIndex+" \n";
        errorMsg += "contentType : "+contentType+" \n";
        // Missing type or content extras show up as the text "null" through string concatenation.
        errorMsg += "contentJson : "+contentJson;
        
        errorMsgTextView.setText(errorMsg);
    }
}
