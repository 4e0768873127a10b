/*
 * Shows part of a chat session's messages in multi-select mode and saves the checked ones to the
 * user's collection. childOnCreate reads the intent extras, builds the views, loads the messages
 * into a BaseItemAdapter in more mode, restores the scroll position and sets a watermark
 * background. Tapping dofav_ll takes the checked messages and rejects the whole set if any one is
 * a red packet or a group info share. Otherwise it starts one thread per message; each thread
 * sends an AddCollectionReq through MessageStack and, on success, stores the collection record and
 * copies local resources by content type. The threads post FAV_SUC or FAV_FAIL to
 * messageControlHandler, which counts completions against sendCount and reports once the batch is
 * done.
 */
package com.lorretec.eweixin.portalUI.chat;

import KK.EContentType;
import KK.EMessageSessionType;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.user.UserModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.IOSLoadingView;
import com.lorretec.eweixin.portalUI.collection.AddCollectionReq;
import com.lorretec.eweixin.portalUI.collection.AddCollectionRsp;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.item.BaseItemAdapter;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KKChatMessageMoreActivity extends TitleManageActivity {
	private static final String TAG = KKChatMessageMoreActivity.class
			.getName();
	
	private String sessionID;
	private String titleText = "";
	private int lastId;
	private int listsize;
	private int ancherPos = 0; // 定位位置
	private int topOffSet = 0;// top偏移位置

	private LinearLayout dofav_ll;
	private IOSLoadingView loading_progress;
	private TextView titleTv;

	private ListView mList;
	private ChatSession session; // 当前会话
	private BaseItemAdapter mChatadapter;
	private List<ChatSessionMessage> mChatData;

	/**
	 * These batch counters are reset in doCollectMessageList and are changed afterwards only
	 * inside messageControlHandler, so every increment runs on the handler's thread.
	 */
	private int sendCount;
	private int sucCount;
	private int completeCount;

	private final static int FAV_SUC = 1;
	private final static int FAV_FAIL = 2;

	/**
	 * The handler is created with the activity, so the worker threads hand their results back to
	 * the thread that owns the views, and the toasts and progress changes run there.
	 */
	Handler messageControlHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FAV_SUC:
				sucCount++;
				completeCount++;
				// The report fires only when the last completion arrives. For example, with 3
				// sent, 2 successes and 1 failure, the third message shows "收藏成功2个，失败1" whichever
				// kind it is.
				if(sendCount == completeCount){

					if(sucCount == sendCount){
						CustemToast.showToast(KKChatMessageMoreActivity.this, getResources().getString(R.string.m02_collect_succ));
					}else{
						String tip = "收藏成功" + sucCount + "个，失败" + (sendCount - sucCount);
						CustemToast.showToast(KKChatMessageMoreActivity.this, tip);
					}
					hideLoadProgress();
					// The activity is finished only when the last completion is a success.
					finish();
				}
				break;
			case FAV_FAIL:
				// 收藏失败
				completeCount++;
				// When the last completion is a failure, the progress is hidden but the activity
				// stays open.
				if(sendCount == completeCount){
					if(sucCount == sendCount){
						CustemToast.showToast(KKChatMessageMoreActivity.this, getResources().getString(R.string.m02_collect_succ));
					}else{
						String tip = "收藏成功" + sucCount + "个，失败" + (sendCount - sucCount);
						CustemToast.showToast(KKChatMessageMoreActivity.this, tip);
					}
					hideLoadProgress();
				}
				break;
			default:
				break;
			}
		}
	};


	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.kk_activity_chat_session_more);

		// Order matters: initArg sets sessionID and session, initUI finds mList, and initData then
		// uses both.
		initArg();
		initUI();
		initData();
	}

	private void showLoadProgress() {
		loading_progress.setVisibility(View.VISIBLE);
	}

	private void hideLoadProgress() {
		loading_progress.setVisibility(View.GONE);
	}


	/**
	 * 初始化界面参数
	 */
	private void initArg() {
		sessionID = getIntent().getStringExtra("sessionID");
		lastId = getIntent().getIntExtra("lastId",	0);
		listsize = getIntent().getIntExtra("listsize", 0);
		titleText = getIntent().getStringExtra("titleName");
		ancherPos = getIntent().getIntExtra("pos", 0);
		// The saved position is moved back one row and clamped at zero: for example, pos 5 gives
		// 4, and pos 0 gives -1, which becomes 0.
		ancherPos--;
		ancherPos = ancherPos < 0 ? 0 : ancherPos;
		topOffSet = getIntent().getIntExtra("pos_top_offset", 0);

		// session is read later by the collect threads for its sessionType and typeName.
		session = ChatModule.getInstance().getSessionInfo(sessionID);
	}

	/**
	 * 初始化界面
	 */
	private void initUI() {
		mList = (ListView) findViewById(R.id.chat_session_listview);
		dofav_ll = (LinearLayout) findViewById(R.id.dofav_ll);

		loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar);

		titleTv = (TextView) findViewById(R.id.title);

		titleTv.setText(titleText);

		dofav_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				List<ChatSessionMessage> msgs = mChatadapter
						.getCheckItem();
				// An empty or null selection only shows a hint; no request is sent.
				if (msgs == null || msgs.size() == 0) {
					CustemToast.showToast(KKChatMessageMoreActivity.this,
							"请选择要收藏的信息");
					return;
				}
				Log.debug(TAG, "do fav size " + msgs.size());
				doCollectMessageList(msgs);
			}
		});
	}

	
	@Override
	protected void onClickBack() {
		super.onClickBack();
		KKChatMessageMoreActivity.this.finish();
	}

	
	
	private void initData() {
		// The loaded list is handed to the adapter together with messageControlHandler, so both
		// share the same handler.
		mChatData = ChatModule.getInstance().getSessionMessages(sessionID,
				lastId + 0.99f, listsize);

		mChatadapter = new BaseItemAdapter(mChatData, sessionID, this, messageControlHandler);
		mChatadapter.setMoreMode(true);
		
		mList.setAdapter(mChatadapter);
		
		// Restores the caller's scroll position: row ancherPos is placed topOffSet pixels below
		// the list's top.
		mList.setSelectionFromTop(ancherPos, topOffSet);

		

		User currUser = UserManager.getInstance().getCurrUser();
		PersonNameManager.SimplePersonInfo info = PersonNameManager.getInstance()
				.asyncPersoninfo(currUser.getUserId());
		String userName;
		// The watermark name prefers the result of asyncPersoninfo and falls back to the user's
		// real name when that result is null.
		if (info != null)
			userName = info.getNameN18i();
		else
			userName = currUser.getUserRealName();

		//初始化页面背景
		Drawable watermarkBg = UserModule.getInstance().getWatermarkBg(this,
				userName, 18, Color.parseColor("#e0e0e0"), 400, 60);
		mList.setBackground(watermarkBg);

	}

	public void doCollectMessageList(List<ChatSessionMessage> msgs) {
		//判断不可收藏的类型
		EContentType [] cannotCollectList = {EContentType.RedPacket
				,EContentType.GroupInfoShare};
		// One blocked message cancels the whole batch, so nothing is collected and the counters
		// stay as they were.
		for(ChatSessionMessage msg: msgs){
			for(EContentType type : cannotCollectList){
				if(msg.contentType == type){
					CustemToast.showToast(KKChatMessageMoreActivity.this ,getString(R.string.m02_collect_cannot_type));
					return;
				}
			}
		}
		showLoadProgress();
		// The counters are reset before any thread starts, so sendCount equals the number of
		// threads and the handler counts only this batch.
		sendCount = msgs.size();
		sucCount = 0;
		completeCount = 0;
		for (int i = 0; i < msgs.size(); i++) {
			doCollectMessage(msgs.get(i));
		}
	}

	public void doCollectMessage(final ChatSessionMessage msg) {

		// MessageStack.send and the file copies block, so each message is handled on its own
		// thread.
		new Thread(){
			@Override
			public void run() {
				AddCollectionReq req = new AddCollectionReq();
				CollectionMsg collectionMsg = new CollectionMsg();
				collectionMsg.setMsgId(String.valueOf(msg.msgID));
				collectionMsg.setContentType(msg.contentType);
				collectionMsg.setContent(msg.content);
				collectionMsg.setSender(msg.senderId);
				collectionMsg.setSenderName(msg.senderName);

				// Broadcast and P2P sessions format their templates with the sender's name, while
				// every other session type formats the message template with session.typeName.
				if (session.sessionType == EMessageSessionType.Broadcast) {
					String broadcast = context.getResources()
							.getString(R.string.m02_broast_collect_tip);
					broadcast = String.format(broadcast, msg.senderName);
					collectionMsg.setSource(broadcast);
				} else if (session.sessionType == EMessageSessionType.P2P) {
					String messageSrc = context.getResources()
							.getString(R.string.m02_msg_collect_tip);
					messageSrc = String.format(messageSrc, msg.senderName);
					collectionMsg.setSource(messageSrc);
				} else {
					String messageSrc = context.getResources()
							.getString(R.string.m02_msg_collect_tip);
					messageSrc = String.format(messageSrc, session.typeName);
					collectionMsg.setSource(messageSrc);
				}
				// Only resources with a non-empty serverURL are listed. UrlCard messages always
				// send an empty resource array, even when resources exist.
				ArrayList<String> urlList = new ArrayList<String>();
				ArrayList<MessageRes> sourceList = ChatModule.getInstance()
						.getMessageRes(msg.localSessionId, msg.localMsgID);

				int resLength = 0;
				if (sourceList != null && sourceList.size() > 0) {
					resLength = sourceList.size();
				}
				Object[] resObjList = new Object[] {};
				if (resLength > 0 && msg.contentType != EContentType.UrlCard) {

					for (int i = 0; i < resLength; i++) {
						MessageRes messageRes = sourceList.get(i);
						if (messageRes != null && !TextUtils.isEmpty(messageRes.serverURL))
							urlList.add(messageRes.serverURL);
					}
					resObjList = urlList.toArray(new Object[urlList.size()]);
				}
				collectionMsg.setResources(resObjList);
				req.setCollectionParams(collectionMsg);
				// The call blocks until a response arrives; the result is cast to AddCollectionRsp
				// and its errorCode decides between success and failure.
				AddCollectionRsp rsp = (AddCollectionRsp) MessageStack.getInstance().send(req);
				if (rsp.errorCode == 0) {
					// Success is reported before the local copies below run, so the activity may
					// finish while this thread is still copying files.
					messageControlHandler.sendEmptyMessage(FAV_SUC);
					
					//保存收藏的初始数据
					collectionMsg.setLastUpdate(System.currentTimeMillis()/1000);
					CollectModule.getInstance().updateCollectionMsg(collectionMsg);
					if (msg.contentType == EContentType.PicText ||
							msg.contentType == EContentType.Text ||
							msg.contentType == EContentType.Picture) {
						//复制图片需要本地文件
						List<MessageResPTMsg> contentObjList = (List<MessageResPTMsg>) msg.contentObjList;
						// count numbers only the entries whose res is a MessageRes, and it serves
						// as the resource index in the collection. For example, entries [res,
						// other, res] get indexes 0 and 1.
						int count = 0;
						int length = contentObjList.size();
						for (int i = 0; i < length; i++) {
							MessageResPTMsg messageResPTMsg = contentObjList.get(i);
							if (messageResPTMsg.res instanceof MessageRes) {
								// Only resources already downloaded or sent are copied, but count
								// still advances for the others so that indexes follow list order.
								if (messageResPTMsg.res.resState == ResState.SUCCESS) {
									//已发送的或收到的消息，才复制
									MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(),count);
									if (res == null) {
										res = new MessageRes();
									}
									if (TextUtils.isEmpty(res.savePath)) {
										res.savePath = CollectModule.getInstance().buildMessageResSavePath(
												EContentType.Picture, "");
									}
									// If the collection already holds a successful copy for this
									// index, the copy is skipped, so collecting again does not
									// copy the file twice.
									if (res.resState != ResState.SUCCESS) {
										//复制文件
										boolean isCopyFileSucc = true;
										try {
											FileUtil.copyFile(messageResPTMsg.res.savePath, res.savePath);
										} catch (IOException e) {
											e.printStackTrace();
											isCopyFileSucc = false;
										}
										// A failed copy leaves the collection record unsaved for
										// that index.
										if (isCopyFileSucc) {
											res.resId = count;
											res.localSessionId = String.valueOf(msg.msgID);
											res.mimeType = messageResPTMsg.res.mimeType;
											res.resState = ResState.SUCCESS;
											res.serverURL = messageResPTMsg.res.serverURL;
											CollectModule.getInstance().updateCollectionRes(res);
										}
									}
								}
								count++;
							}

						}
					} else if (msg.contentType == EContentType.File) {
						if (msg.contentObj instanceof MessageResFile) {
							MessageResFile resFile = (MessageResFile) msg.contentObj;
							// A file message uses a single resource at index 0, and the save path
							// is built from the original file name.
							MessageRes res = CollectModule.getInstance().
									getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
							if (res == null) {
								res = new MessageRes();
							}
							if (TextUtils.isEmpty(res.savePath)) {
								res.savePath = CollectModule.getInstance()
										.buildMessageResSavePath(EContentType.File, resFile.filename);
							}
							res.localSessionId = String.valueOf(msg.msgID);
							res.mimeType = resFile.mimetype;
							// resState is set just above, so the check below always passes. The
							// record is saved only if the copy succeeds.
							res.resState = ResState.SUCCESS;
							res.serverURL = resFile.uri;
							res.dataSize = resFile.size;

							if (res.resState == ResState.SUCCESS) {
								res.localSessionId = String.valueOf(msg.msgID);
								try {
									FileUtil.copyFile(resFile.filepath, res.savePath);
								} catch (IOException e) {
									e.printStackTrace();
									// A failed copy ends the thread before updateCollectionRes, so
									// no record is stored for the file.
									return;
								}
							}
							CollectModule.getInstance().updateCollectionRes(res);
						}
					} else if (msg.contentType == EContentType.Sound) {
						//先保存到本地
						try {
							// The sound content is JSON holding base64 audio in "data" and an
							// integer "duration". Any parse, cast, decode or write error is
							// printed and leaves no saved record.
							Map<String, Object> mapBody = JSONParser.parse(msg.content);
							String data = (String) mapBody.get("data");
							int duration = ((Integer) mapBody.get("duration")).intValue();

							MessageRes res = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), 0);

							// A new file is written only when no usable copy exists: the record is
							// missing, has no path, or has not yet succeeded.
							if (res == null || TextUtils.isEmpty(res.savePath)
									|| res.resState != ResState.SUCCESS) {
								String path = CollectModule.getInstance()
										.buildMessageResSavePath(EContentType.Sound,
												null);

								res = CollectModule.getInstance().createCollectionMessageRes(
										collectionMsg.getMsgId(), 0,
										"", path, duration, EContentType.Sound,
										"");

								// The target directories are created before the decoded bytes are
								// written to the new path.
								FileUtil.checkAndCreateDirs(res.savePath);
								FileUtil.saveFileContent(res.savePath, Base64.decode(data));
								res.resState = ResState.SUCCESS;

								CollectModule.getInstance().updateCollectionRes(res);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (msg.contentType == EContentType.UrlCard) {
						//复制图片需要本地文件
						if (msg.contentObj != null && msg.contentObj instanceof MessageRes) {
							MessageRes res = (MessageRes) msg.contentObj;
							if (res.resState == ResState.SUCCESS) {
								MessageRes collectRes = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
								if (collectRes == null) {
									collectRes = new MessageRes();
								}
								if (TextUtils.isEmpty(collectRes.savePath)) {
									collectRes.savePath = CollectModule.getInstance().buildMessageResSavePath(
											EContentType.Picture, "");
								}

								if (collectRes.resState != ResState.SUCCESS) {
									//复制文件
									boolean isCopyFileSucc = true;
									try {
										FileUtil.copyFile(res.savePath, collectRes.savePath);
									} catch (IOException e) {
										e.printStackTrace();
										isCopyFileSucc = false;
									}
									if (isCopyFileSucc) {
										collectRes.localSessionId = String.valueOf(msg.msgID);
										collectRes.mimeType = res.mimeType;
										collectRes.resState = ResState.SUCCESS;
										collectRes.serverURL = res.serverURL;

										CollectModule.getInstance().updateCollectionRes(collectRes);
									}
								}
							}
						}
					} else if (msg.contentType == EContentType.Location) {
						//复制图片需要本地文件
						if (msg.contentObj != null && msg.contentObj instanceof MessageRes) {
							MessageRes res = (MessageRes) msg.contentObj;
                            Log.error("222222"," res.resState:"+res.resState+" ");
							// This follows the UrlCard path, but the save path is built with the
							// Location type.
							if (res.resState == ResState.SUCCESS) {
								MessageRes collectRes = CollectModule.getInstance().getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
								if (collectRes == null) {
									collectRes = new MessageRes();
								}
								if (TextUtils.isEmpty(collectRes.savePath)) {
									collectRes.savePath = CollectModule.getInstance().buildMessageResSavePath(
											EContentType.Location, "");
								}

								if (collectRes.resState != ResState.SUCCESS) {
									//复制文件
									boolean isCopyFileSucc = true;
									try {
										FileUtil.copyFile(res.savePath, collectRes.savePath);
									} catch (IOException e) {
										e.printStackTrace();
										isCopyFileSucc = false;
									}
									if (isCopyFileSucc) {
										collectRes.localSessionId = String.valueOf(msg.msgID);
										collectRes.mimeType = res.mimeType;
										collectRes.resState = ResState.SUCCESS;
										collectRes.serverURL = res.serverURL;

										CollectModule.getInstance().updateCollectionRes(collectRes);
									}
								}
							}
						}
					}else if (msg.contentType == EContentType.Reply) {

					}
				} else {
					// A non-zero errorCode counts as a failure and skips all local copying.
					messageControlHandler.sendEmptyMessage(FAV_FAIL);
				}
			}
		}.start();
	}

}
