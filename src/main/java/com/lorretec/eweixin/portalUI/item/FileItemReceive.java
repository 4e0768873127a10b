/*
 * Renders a received file message as a chat bubble. getContentView must run first: it inflates the
 * layout and caches the four views that drawContentView then fills from the message's
 * MessageResFile, using an icon picked from the file name's type, the name and the formatted size.
 * A tap builds a KKFile record describing the file and where it came from, saves it through
 * KKFileManager and opens ShowFileContentActivity with it. A long press goes to the base class's
 * checkLongClickEvent. getSupportMenu and getForwardMsg supply the menu entries and the copy of
 * the message that forwarding sends.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;

public class FileItemReceive extends ItemWithNameAndHeadIcon {
    public FileItemReceive(Context context) {
        super(context);
    }

    ImageView file_logo;
    TextView file_name, file_size;
    LinearLayout file_layout;

    @Override
    View getContentView() {
        View convertView = View.inflate(context,
                R.layout.item_file_receive, null);

        file_layout = (LinearLayout) convertView.findViewById(R.id.file_layout);
        file_logo = (ImageView) convertView.findViewById(R.id.file_logo);
        file_name = (TextView) convertView.findViewById(R.id.file_name);
        file_size = (TextView) convertView.findViewById(R.id.file_size);

        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);

        // The content object must be a MessageResFile; any other type makes this cast throw
        // ClassCastException.
        MessageResFile resFile = (MessageResFile) msg.contentObj;

        KKFile.MIME_TYPE type = KKFile.getMineTypeFromName(resFile.filename);
        file_logo.setBackgroundResource(KKFile.getMineTypeIconRes(type));
        file_name.setText(resFile.filename);
        String fileSize = FileUtil.formetFileSize(resFile.size);
        file_size.setText(fileSize);

        // Both listeners are set again on every draw, so the closures capture this call's msg and
        // resFile rather than those of an earlier draw.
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

                // The origin depends on the session type. P2P stores the sender id as fromValue.
                // Group and Discuss store the session's typeId as fromValue and the sender as
                // subFromValue. Any other type is marked UNKNOW and leaves both values unset.
                ChatSession session = ChatModule.getInstance().getChatSession(resFile.localSessionId);
                if(session.sessionType==EMessageSessionType.P2P){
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

                // The record is saved before the activity starts. The same object also travels in
                // the intent as "kkFileObj", which Android only allows if KKFile is Serializable
                // or Parcelable.
                KKFileManager.getInstance().saveKKFile(kkFile);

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
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        });
    }

    @Override
    String[] getSupportMenu()  throws Exception
    {

        menuList.clear();;
        // Forward is offered only for send-success, received or raw status 4. Any other status
        // returns an empty array.
        if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS||msg.msgStats==ChatSessionMessage.MSG_STATS_RECEIVED||msg.msgStats==4)
        {

            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));//转发
        }
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType,int reveiverId){
        MessageResFile fileRes = (MessageResFile) msg.contentObj;
        // Builds file JSON from name, uri and size and creates a new message for the target
        // session and receiver with the same content type. It then writes the JSON again and marks
        // resource 0 of that message as SUCCESS with the original local path and server URL, so
        // the copy refers to the already stored file. The message is re-read at the end so the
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
        // Returns the bubble layout cached by getContentView, which is null until that has run.
        return file_layout;
    }

}
