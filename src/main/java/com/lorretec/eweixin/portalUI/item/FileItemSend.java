/*
 * Renders a sent file message as a chat bubble. Filling the layout and opening
 * ShowFileContentActivity on tap work as in the received bubble, except that the KKFile record is
 * not saved first. Each draw ends with refreshUploadState, which combines the resource state
 * stored on the message, the progress and state the transfer task reports through TransferManager,
 * any pause action recorded in TransferDAO, and the message status. From these it sets the
 * progress bar, the status text, and the visibility of the inherited msg_error and sendWaiting
 * views. getContentView must run before drawContentView, because it caches the views that the
 * other methods write to.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;

public class FileItemSend extends BaseSendItem {
    LinearLayout file_layout;
    ImageView file_logo;
    TextView file_name, file_size;
    ProgressBar file_progress;
    TextView file_state;
    /**
     * Log tag used by refreshUploadState when it reports the task state and progress.
     */
    String TAG = "FileItemSend";


    public FileItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context,
                R.layout.item_file_send, null);

        file_layout = (LinearLayout) convertView.findViewById(R.id.file_layout);
        file_logo = (ImageView) convertView.findViewById(R.id.file_logo);
        file_name = (TextView) convertView.findViewById(R.id.file_name);
        file_size = (TextView) convertView.findViewById(R.id.file_size);
        file_progress = (ProgressBar) convertView.findViewById(R.id.progress);
        file_state = (TextView) convertView.findViewById(R.id.file_state);

        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);

        MessageResFile resFile = (MessageResFile) msg.contentObj;

        KKFile.MIME_TYPE type = KKFile.getMineTypeFromName(resFile.filename);
        file_logo.setBackgroundResource(KKFile.getMineTypeIconRes(type));
        file_name.setText(resFile.filename);
        String fileSize = FileUtil.formetFileSize(resFile.size);
        file_size.setText(fileSize);

        // Both listeners are set again on every draw, so the closures capture this call's msg and
        // resFile instead of those from an earlier draw.
        file_layout.setOnClickListener(null);
        file_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KKFile kkFile = new KKFile();
                kkFile.path = resFile.filepath;
                kkFile.url = resFile.uri;
                kkFile.avaiable = false;
                kkFile.mineType = KKFile.getMineTypeFromName(resFile.filename);
                kkFile.createTime = System.currentTimeMillis();
                kkFile.size = resFile.size;
                kkFile.name = resFile.filename;

                // The origin depends on the session type. P2P stores the sender as fromValue.
                // Group and Discuss store the session typeId as fromValue and the sender as
                // subFromValue. Any other type is marked UNKNOW.
                ChatSession session = ChatModule.getInstance().getChatSession(resFile.localSessionId);
                if(session.sessionType== EMessageSessionType.P2P){
                    kkFile.formType = KKFile.FROM_TYPE.PERSON;
                    kkFile.fromValue = msg.senderId;
                }else if(session.sessionType == EMessageSessionType.Group){
                    kkFile.formType = KKFile.FROM_TYPE.GROUP;
                    kkFile.fromValue = session.typeId;
                    kkFile.subFromValue = msg.senderId;
                }else if(session.sessionType == EMessageSessionType.Discuss){
                    kkFile.formType = KKFile.FROM_TYPE.DISCUSS;
                    kkFile.fromValue = session.typeId;
                    kkFile.subFromValue = msg.senderId;
                }else{
                    kkFile.formType = KKFile.FROM_TYPE.UNKNOW;
                }

                // The record is only passed to the activity in the intent; unlike the received
                // bubble, nothing is saved through KKFileManager here.
                Intent intent = new Intent();
                intent.setClass(context, ShowFileContentActivity.class);
                intent.putExtra("kkFile",resFile.filepath);
                intent.putExtra("kkFileObj",kkFile);
                context.startActivity(intent);
            }
        });

        file_layout.setOnLongClickListener(null);
        file_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        });

        // The upload status is refreshed after the listeners are set, on every draw.
        refreshUploadState(msg);

    }

    /**
     * Chooses the status display. If the resource is not yet SUCCESS, the decision comes from the
     * transfer task's progress and state plus any pause action. Otherwise it comes from the
     * message's send status. A visible broadcast tip hides the error marker in every case.
     */
    private void refreshUploadState(ChatSessionMessage msg) {
        MessageResFile resFile = (MessageResFile) msg.contentObj;
        // The waiting indicator starts hidden. Only the uploading branches for state 3 and state 1
        // show it again.
        sendWaiting.setVisibility(View.GONE);
        if (resFile.resState != ResState.SUCCESS) {
            int result[] = null;
            try {
                // The task is looked up by the default app ID and a key made of the converted
                // session id and the local message id, joined by "_". The returned array holds
                // progress at index 0 and state at index 1.
                result = TransferManager.getInstance().getFileTaskFinishPart(
                        AppModule.getInstance().getDefaultAppID(), ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId)
                                + "_" + msg.localMsgID);
            } catch (Exception e) {
                // On any exception, progress and state both become 0. That state falls to the
                // final branch and shows "uploading" at progress 0.
                result = new int[]{0, 0};
            }
            int progress = result[0];
            int state = result[1];

            Log.error(TAG, " state >> " + state + "progress >> " + progress);
            // A FAILED resource forces state 3, whatever state the task reported.
            if (resFile.resState == ResState.FAILED) {
                state = 3;
            }
            // The bar is shown before branching. Each branch that reports failure or completion
            // hides it again.
            file_progress.setVisibility(View.VISIBLE);
            // In state 3, progress -1 means the upload failed. Any other progress depends on the
            // user action. For example, a FAILED resource at progress 40 with no pause shows
            // "uploading" at 40 with the waiting indicator.
            if (state == 3) {
                if (progress == -1) {
                    msg_error.setVisibility(View.VISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(context.getResources().getString(
                            R.string.m02_str_chat_upload_fail));
                } else {
                    // The user action is keyed by app ID, converted session id and message id
                    // joined by "_". PAUSE is shown as a failure.
                    FileTaskInfo.TranferUserAction act = TransferDAO.getInstance().getUserAction(
                            AppModule.getInstance().getDefaultAppID() + "_"
                                    + ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_"
                                    + msg.localMsgID);
                    if (act == FileTaskInfo.TranferUserAction.PAUSE) {
                        msg_error.setVisibility(View.VISIBLE);
                        file_progress.setVisibility(View.GONE);
                        file_state.setText(context.getResources().getString(
                                R.string.m02_str_chat_upload_fail));
                    } else {
                        msg_error.setVisibility(View.INVISIBLE);
                        sendWaiting.setVisibility(View.VISIBLE);
                        file_progress.setProgress(progress);
                        file_state.setText(context.getResources().getString(
                                R.string.m02_str_chat_uploading));
                    }
                }
            } else if (state == 4) {
                msg_error.setVisibility(View.INVISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(context.getResources().getString(
                        R.string.m02_str_chat_upload_complete));
            } else if(state == 1) {
                sendWaiting.setVisibility(View.VISIBLE);
                FileTaskInfo.TranferUserAction act = TransferDAO.getInstance().getUserAction(
                        AppModule.getInstance().getDefaultAppID() + "_"
                                + ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_"
                                + msg.localMsgID);
                if (act == FileTaskInfo.TranferUserAction.PAUSE) {
                    msg_error.setVisibility(View.VISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(context.getResources().getString(
                            R.string.m02_str_chat_upload_fail));
                } else {
                    msg_error.setVisibility(View.INVISIBLE);
                    file_progress.setProgress(progress);
                    file_state.setText(context.getResources().getString(
                            R.string.m02_str_chat_uploading));
                }
            }else{
                if (progress == -1) {
                    msg_error.setVisibility(View.INVISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(context.getResources().getString(
                            R.string.m02_str_chat_upload_complete));
                }else{
                    msg_error.setVisibility(View.INVISIBLE);
                    file_progress.setProgress(progress);
                    file_state.setText(context.getResources().getString(
                            R.string.m02_str_chat_uploading));
                }
            }
        } else {
            // Once the resource is SUCCESS, the send status decides. Success shows "complete",
            // failure shows the error and the failure text, and any other status only hides the
            // error.
            if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {//发送完成
                msg_error.setVisibility(View.INVISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(context.getResources().getString(
                        R.string.m02_str_chat_upload_complete));
            } else if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_FAILED) {//发送失败
                msg_error.setVisibility(View.VISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(context.getResources().getString(
                        R.string.m02_str_chat_upload_fail));
            }else{
                msg_error.setVisibility(View.INVISIBLE);
            }
        }
        // Overrides every branch above, so no error marker shows while the broadcast tip is
        // visible.
        if(broadcastTip.getVisibility()==View.VISIBLE){//群发时隐藏错误
            msg_error.setVisibility(View.GONE);
        }

    }

    @Override
    String[] getSupportMenu() throws Exception {

        menuList.clear();
        ;
        // Menus exist only for send-success messages. Forward is always offered then. Recall is
        // added when isFromYourself is false and sendTime is still within the recall duration.
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS)//发送成功
        {

            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));//转发
            if (!isFromYourself && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));//撤回
            }

        }
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {
        MessageResFile fileRes = (MessageResFile) msg.contentObj;
        // Same steps as in the received bubble. A new message is created and its first resource is
        // marked SUCCESS with the original path and URL. The message is then re-read, so the
        // returned object carries the updated content and resource.
        String jsonStr = ChatModule.getInstance().generateFileMsgJson(fileRes.filename, fileRes.uri, fileRes.size);
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, reveiverId, msg.contentType, jsonStr, 0);

        String newJson = ChatModule.getInstance().generateFileMsgJson(fileRes.filename, fileRes.uri, fileRes.size);
        ChatDAO.updateMessageContent(forwardMsg.localSessionId, forwardMsg.localMsgID, newJson);
        MessageRes res = ChatDAO.getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, 0);
        res.savePath = fileRes.filepath;
        res.serverURL = fileRes.uri;
        res.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(res);

        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
    }


    @Override
    View getMsgContentView() {
        // Returns the cached bubble layout, which is null until getContentView has run.
        return file_layout;
    }
}
