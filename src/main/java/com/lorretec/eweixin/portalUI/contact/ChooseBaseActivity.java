/*
 * Base for the contact-choosing screens. Each instance registers with ChooseUtil on create and
 * unregisters on destroy, so finishing the flow can close every open chooser at once.
 * selectComplete takes one of three paths, each leading to executeComplete unless a forward
 * confirmation is cancelled. executeComplete broadcasts the sticky and selected lists.
 * isMoreThanMax enforces the configured maximum, and needShow limits how often its dialog appears.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.ListUtil;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class ChooseBaseActivity extends TitleManageActivity {
	public static final String TAG = "ChooseBaseActivity";
	
	public static final int SYNC_PERSON_FINISH = 1;
	
	protected boolean isSingleMode = false;
	AlertDialogs dialog;
	boolean needShow = true;
	
	protected Context curContext;
	
	/**
	 * Created on the activity's thread, so the background person sync reports back here before the
	 * broadcast is sent.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SYNC_PERSON_FINISH:
				WaittingDialog.endWaittingDialog();
				executeComplete();
				break;
			}
		}
	};

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		// Defaults to multi-select when the intent carries no singleMode extra.
		isSingleMode = getIntent().getBooleanExtra("singleMode", false);
		ChooseUtil.getInstance().addChooseActivity(this);
		curContext = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ChooseUtil.getInstance().removeChooseActivity(this);
	}

	/**
	 * 选择联系人按钮点击执行动作
	 */
	public void selectComplete(){
		final ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		// Forwarding asks for confirmation and lists the names joined by '、'; for example, A, B
		// and C become 'A、B、C'.
		if(ChooseUtil.getInstance().getSelectOperatorSort() == ChooseUtil.SelectOperatorSort.FORWARD){
			String memberName = "";
			for(int i = 0;i < selectList.size();++i){
				memberName += selectList.get(i).name;
				if(i < selectList.size() - 1){
					memberName += "、";
				}
			}
			AlertDialogs dialog = new AlertDialogs(curContext);
			dialog.setTitle(getResources().getString(R.string.m03_confirm_forward));
	
			dialog.setMessage(memberName, true);
			dialog.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
				@Override
				public void onSureListener(String editText) {
					executeComplete();
				}
				
				@Override
				public void onCancleListener() {
					// In single mode, cancelling clears the pick so the user starts over.
					if(isSingleMode){
						selectList.clear();
					}
				}
			});
			dialog.show(getWindow().getDecorView(), false, false);
		}else if(ChooseUtil.getInstance().getNeedUserDetail()){
			// Only person IDs are synced; departments and groups are left out.
			List<Integer> idList = new ArrayList<Integer>();
			
			for(ChatGroupMember member:selectList){
				if(member.type == ChatGroupMember.ChatGroupMemberType.PERSON){
					idList.add(member.memberID);
				}
			}
			final int[] idArr = ListUtil.toArray(idList);
			
			WaittingDialog.initWaittingDialog(ChooseBaseActivity.this, getResources().getString(R.string.m01_str_progress_loading));
			
			// The sync runs off the main thread while the wait dialog shows; the handler then
			// closes the dialog and completes.
			new Thread(){
				@Override
				public void run() {
					int retCode = ContactModule.getInstance().syncPerson(idArr);
					Message msg = handler.obtainMessage();
					msg.what = SYNC_PERSON_FINISH;
					msg.arg1 = retCode;
					handler.sendMessage(msg);
					
				}
			}.start();
			
		}else{
			executeComplete();
		}
	}
	
	public void executeComplete(){
		//发送选择完成广播
		ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
		ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
		Intent intent = new Intent("contactor_select");
		intent.putExtra("stickyList", stickyList);
		intent.putExtra("selected", selectList);
		sendBroadcast(intent);
		// Closes every chooser registered with ChooseUtil, including this one.
		ChooseUtil.getInstance().finishAllChooseActivity();
	}
	
	public void recoverShowFlag(){
		// needShow is set back to true 500 ms later on the handler's thread.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				needShow = true;
			}
		}, 500);
	}
	
	/**
	 * 查看选择人数是否超出最大值
	 * @param num 当前已选人数
	 * @return 超出==>true;未超出==>false
	 */
	public boolean isMoreThanMax(int num){
		boolean isShow = false;
		int maxSelect = ChooseUtil.getInstance().getMaxAmount();
		String overPrompt = ChooseUtil.getInstance().getOverAmountPrompt();
		// A maximum of zero or less means no limit, so nothing is rejected.
		if(maxSelect > 0){
			if(num > maxSelect){
				if (dialog == null) {
					dialog=new AlertDialogs(curContext);
				}
				dialog.setTitle(getResources().getString(R.string.m03_prompt));
				
				dialog.setMessage(overPrompt);
				dialog.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
					@Override
					public void onSureListener(String editText) {
					}
					
					@Override
					public void onCancleListener() {
					}
				});
				// The dialog is created once and reused. When needShow is off, the count is still
				// rejected but no dialog appears.
				if(needShow){
					dialog.show(getWindow().getDecorView(), true, false);
				}
				isShow = true;
			}
		}
		
		// Reaching the limit also mutes the dialog for 500 ms. Example: with a maximum of 5, num 6
		// shows the dialog and returns true, while num 5 returns false but still mutes it.
		if(num >= maxSelect){
			needShow = false;
			recoverShowFlag();
		}
		return isShow;
	}
}
