/*
 * Renders a sent-file chat bubble. getContentView inflates the layout and stores its views in
 * fields, so it must run before drawContentView writes into them. drawContentView fills those
 * views from the message's MessageResFile, picks an icon by MIME type, wires click and long-click
 * handlers, then calls refreshUploadState. That method reads a (progress, state) pair from
 * TransferManager and, for some states, the user action from TransferDAO to choose the status
 * text, progress bar, waiting spinner and error icon. getSupportMenu builds the long-press menu
 * from the send status, and getForwardMsg creates and stores a copy of the file message for
 * another session.
 */
package com.lorretec.eweixin.portalUIPad.item;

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
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.ChatMessageFileActivity;

public class FileItemSend extends BaseSendItem{
    String TAG = "FileItemSend";

    public FileItemSend(Context context) {
        super(context);
    }

    LinearLayout file_layout;

    ImageView file_logo;

    TextView file_name;

    TextView file_size;

    ProgressBar file_progress;

    TextView file_state;

    @Override
    View getContentView() {
        View convertView = View.inflate(context, R.layout.item_file_send,null);
        this.file_layout = (LinearLayout) convertView.findViewById(R.id.file_layout);
        this.file_logo = (ImageView) convertView.findViewById(R.id.file_logo);
        this.file_name = (TextView) convertView.findViewById(R.id.file_name);
        this.file_size = (TextView) convertView.findViewById(R.id.file_size);
        this.file_progress= (ProgressBar) convertView.findViewById(R.id.progress);
        this.file_state = (TextView) convertView.findViewById(R.id.file_state);
        return convertView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        // The cast assumes every message drawn by this item carries a MessageResFile; any other
        // content type throws ClassCastException here.
        final MessageResFile resFile = (MessageResFile) msg.contentObj;
        // The null check comes first so the equals and startsWith calls below never run on a null
        // MIME type; a type matched by no branch, such as application/pdf, also gets the unknown
        // icon.
        if(resFile.mimetype == null){
            //使用默认图标
            file_logo.setImageResource(R.drawable.icon_file_unknown2);
        }else if(resFile.mimetype.equals("application/msword")){
            //word
            file_logo.setImageResource(R.drawable.icon_file_word2);
        }else if(resFile.mimetype.equals("application/vnd.ms-excel")){
            //excel
            file_logo.setImageResource(R.drawable.icon_file_excel2);
        }else if(resFile.mimetype.equals("application/vnd.ms-powerpoint")){
            //ppt
            file_logo.setImageResource(R.drawable.icon_file_ppt2);
        }else if(resFile.mimetype.startsWith("image/")){
            //image
            file_logo.setImageResource(R.drawable.icon_file_picture2);
        }else if(resFile.mimetype.equals("text/plain")){
            //text
            file_logo.setImageResource(R.drawable.icon_file_txt);
        }else{
            file_logo.setImageResource(R.drawable.icon_file_unknown2);
        }
        file_name.setText(resFile.filename);
        String fileSize = FileUtil.formetFileSize(resFile.size);
        file_size.setText(fileSize);
        file_layout.setOnClickListener(null);
        // A finished upload opens the file screen with the server message id. Otherwise the screen
        // opens without that id, and only when the transfer query reports progress -1; any other
        // progress makes the click do nothing.
        file_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resFile.resState == ResState.SUCCESS){
                    Intent intent = new Intent();
                    intent.setClass(context,ChatMessageFileActivity.class);
                    intent.putExtra("EXTRA_FILE",resFile);
                    intent.putExtra("SERVER_MSG_ID", msg.msgID);
                    context.startActivity(intent);
                }else{//跳到详细界面， 否则啥也不做
                    // This lookup has no try/catch around it. Its key is the session point plus
                    // "_" plus the local message id, the same key refreshUploadState uses for
                    // TransferManager.
                    int[] result = TransferManager.getInstance().getFileTaskFinishPart(
                            AppModule.getInstance().getDefaultAppID(),
                            ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_" + msg.localMsgID);
                    if (result[0] == -1) {
                        Intent intent = new Intent();
                        intent.setClass(context,ChatMessageFileActivity.class);
                        intent.putExtra("EXTRA_FILE",resFile);
                        context.startActivity(intent);
                    }
                }
            }
        });
        file_layout.setOnLongClickListener(null);
        file_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        });
        refreshUploadState(msg);
    }

    /**
     * 更新上传状态
     */
    private void refreshUploadState(ChatSessionMessage msg) {
        MessageResFile resFile = (MessageResFile) msg.contentObj;
        // The spinner starts hidden on every redraw; only the non-paused standby branch and the
        // state 1 branch turn it back on.
        sendWaiting.setVisibility(View.GONE);
        if (resFile.resState != ResState.SUCCESS) {
            // The array is pre-sized to two slots so the catch block can zero both. After a failed
            // query, state 0 falls to the final else with progress 0, which shows the uploading
            // text and an empty bar.
            int[] result = new int[2];
            try {
                result = TransferManager.getInstance().getFileTaskFinishPart(
                        //传送管理器帮我们绑定默认业务号
                        AppModule.getInstance().getDefaultAppID(),
                        //文件标识符
                        ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_" + msg.localMsgID);
            } catch (Exception e) {
                result[0] = 0;
                result[1] = 0;
            }
            int progress = result[0];
            int state = result[1];
            Log.error(TAG, " state >> " + state + "progress >> " + progress);
            // The bar is shown up front; every branch that shows the failed or complete text hides
            // it again.
            file_progress.setVisibility(View.VISIBLE);
            // For example, state 3 with progress -1 shows failure with no further lookup, while
            // state 3 with progress 40 asks TransferDAO whether the user paused the task.
            if (state == 3) {//待机状态
                if (progress == -1) {//队列中被暂停,显示错误
                    msg_error.setVisibility(View.VISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                } else {
                    //查询出未发送成功的消息是人为暂停还是文件上传失败暂停
                    FileTaskInfo.TranferUserAction taskInfo = TransferDAO.getInstance().getUserAction(
                            AppModule.getInstance().getDefaultAppID() +
                                    "_" + ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_" + msg.localMsgID);
                    // The TransferDAO key differs from the TransferManager key: it adds the
                    // default app id in front, giving appId_sessionPoint_localMsgID.
                    if (taskInfo == FileTaskInfo.TranferUserAction.PAUSE) {//如果是人为暂停的，则显示成上传失败
                        msg_error.setVisibility(View.VISIBLE);
                        file_progress.setVisibility(View.GONE);
                        file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                    } else {
                        msg_error.setVisibility(View.INVISIBLE);//如果不是人为暂停，则显示待发送
                        sendWaiting.setVisibility(View.VISIBLE);
                        file_progress.setProgress(progress);
                        file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                    }
                }


            } else if (state == 4) {
                msg_error.setVisibility(View.INVISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));

            } else if (state == 1) {
                // The spinner is shown before the pause check, so it stays visible in both
                // sub-branches, next to the error icon when paused.
                sendWaiting.setVisibility(View.VISIBLE);
                FileTaskInfo.TranferUserAction taskInfo = TransferDAO.getInstance().getUserAction(
                        AppModule.getInstance().getDefaultAppID() +
                                "_" + ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_" + msg.localMsgID);
                if (taskInfo == FileTaskInfo.TranferUserAction.PAUSE) {//如果是人为暂停的，则显示成上传失败
                    msg_error.setVisibility(View.VISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                } else {
                    msg_error.setVisibility(View.INVISIBLE);//如果不是人为暂停，则显示待发送
                    file_progress.setProgress(progress);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                }
            } else {
                // Any state other than 1, 3 and 4 lands here; progress -1 is shown as complete,
                // any other value as uploading with that progress.
                if (progress == -1) {//队列中暂停
                    msg_error.setVisibility(View.INVISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
                } else {//队列中正常传输
                    msg_error.setVisibility(View.INVISIBLE);
                    file_progress.setProgress(progress);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                }
            }
        } else {
            // Once the resource is SUCCESS, no transfer query is made, and only the message's send
            // status decides between failed and complete.
            if (msg.msgStats != ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
                msg_error.setVisibility(View.VISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
            } else {
                msg_error.setVisibility(View.INVISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
            }

        }
        // This check must stay last: a visible broadcast tip hides the error icon whatever the
        // branches above set.
        if(broadcastTip.getVisibility() == View.VISIBLE){
            msg_error.setVisibility(View.GONE);
        }
    }


    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is a shared field, so it is cleared first; otherwise items would pile up on
        // each long press.
        menuList.clear();
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
            // The recall item is added only for a sent message where isFromYourself is false and
            // the send time is still within the recall window; a sent message that fails either
            // test gets just the forward item.
            if ((!isFromYourself) && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
        }
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forSessionType, int forID) {
        MessageResFile fileRes = (MessageResFile) msg.contentObj;
        String json = ChatModule.getInstance().generateFileMsgJson(fileRes.filename, fileRes.uri, fileRes.size);
        // The copy is created in the target session from the original file name, uri and size,
        // with the original content type.
        final ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forSessionType, forID, msg.contentType,json, 0);

        String newFileJson = ChatModule.getInstance().generateFileMsgJson(fileRes.filename, fileRes.uri, fileRes.size);
        //刷新转发消息
        ChatDAO.updateMessageContent(forwardMsg.localSessionId, forwardMsg.localMsgID, newFileJson);
        // Resource 0 of the new message gets the original server uri and SUCCESS. A redraw of the
        // copy therefore skips the transfer query and shows complete once its send status is
        // success.
        MessageRes res = ChatDAO.getMessageRes(forwardMsg.localSessionId, forwardMsg.localMsgID, 0);
        res.serverURL = fileRes.uri;
        res.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(res);
        // The message is read back after the updates so the returned object carries the rewritten
        // content and resource.
        ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(
                forwardMsg.localSessionId,
                forwardMsg.localMsgID
        );

        return MSG;
    }
}
