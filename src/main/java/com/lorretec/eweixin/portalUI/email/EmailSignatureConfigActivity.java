/*
 * Lets the user edit the email signature in a single text field that is loaded from EmailModule
 * with the cursor at its end. Tapping the surrounding frame focuses the field and toggles the soft
 * keyboard.
 */
package com.lorretec.eweixin.portalUI.email;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

/**
 * Edits the email signature. There is no save button; the text is written back when the screen is
 * paused.
 */
public class EmailSignatureConfigActivity extends TitleManageActivity{

	private TextView backView;
	private EditText signatureText;
	private FrameLayout mainFrameLayout;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.email_signature_layout);
		signatureText = (EditText)findViewById(R.id.signature_text);
		signatureText.setFocusable(true);
		signatureText.setFocusableInTouchMode(true);
		signatureText.setText(EmailModule.getInstance().getEmailSignature());
		Editable editable =signatureText.getText();
		// Placing the selection at the end of the loaded text makes typing append to the existing
		// signature.
		Selection.setSelection(editable, editable.length());
		
		setTitleName("");
		backView = (TextView)findViewById(R.id.back);
		setBackText("邮件签名");
		backView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mainFrameLayout = (FrameLayout)findViewById(R.id.main);
		mainFrameLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popKeybroad();
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The text is saved on every pause even when unchanged, and an empty field saves an empty
		// signature.
		String newSign = signatureText.getText().toString();
		EmailModule.getInstance().updateEmailSignature(newSign);
	}
	
	/**
	 * 主动打开软键盘
	 */
	private void popKeybroad() {
		signatureText.requestFocus();
		signatureText.requestFocusFromTouch();
		InputMethodManager ipm = (InputMethodManager) signatureText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggling shows the keyboard when it is hidden and hides it when it is shown, so a second
		// tap on the frame closes it. HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with
		// SHOW_FORCED.
		ipm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
