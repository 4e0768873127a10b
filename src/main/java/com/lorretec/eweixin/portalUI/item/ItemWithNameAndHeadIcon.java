/*
 * Draws the shared header of a chat message row, the sender's name and head icon, and wires the
 * icon's click and long-click actions. A subclass such as LocationMsgItemReceive calls
 * drawContentView before drawing its own content. The name shows the sender, with the department
 * appended in broadcast, group and discussion chats, and it is hidden in P2P chats. The icon comes
 * from the public-service module, the contact module, or a device picture for a chat with oneself.
 * Clicking reports to the handler and may open the person detail screen.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;

/**
 *
 * 带头像、姓名的消息Item基类。
 *
 */
public abstract  class ItemWithNameAndHeadIcon extends MessageItem {


    protected TextView name;
    protected ImageView headIcon;
    /**
     * Spacer resized to the same size as the head icon at the end of drawContentView.
     */
    private ImageView space;

    public ItemWithNameAndHeadIcon(Context context) {
        super(context);
        // Runs after super(context), so it reads whatever contentView the superclass constructor
        // left.
        space = (ImageView)contentView.findViewById(R.id.chat_space);
    }

    /**
     * 绘制内容布局。
     * @param msg 消息对象
     */
    @Override
    void drawContentView(final ChatSessionMessage msg) {

        // Looked up once and cached; later draws on the same item reuse the view.
        if(name==null){
            name = (TextView)contentView.findViewById(R.id.nameText);
        }

        name.setText(msg.senderName);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        name.setTextColor(getResources().getColor(R.color.text_color_666));


        //广播、群组、讨论组
        if(msg.messageSessionType==EMessageSessionType.Broadcast||
                msg.messageSessionType==EMessageSessionType.Group||
                msg.messageSessionType==EMessageSessionType.Discuss){

            // The department is looked up by id in the contact module, and when it is unknown only
            // the sender name is shown. For example, sender A in department B shows "A-B",
            // otherwise just "A".
            int senderDetpId = msg.senderDepartment;
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDetpId);
            String senderDeptName = null;

            if(deptInfo!=null){
                senderDeptName = msg.senderName + "-" + deptInfo.departmentName;
            }else{
                senderDeptName = msg.senderName;
            }

            name.setText(senderDeptName);

        }


        if(msg.messageSessionType==EMessageSessionType.P2P){

            name.setVisibility(View.GONE);

        }


        if(headIcon==null) {
            headIcon = (ImageView)contentView.findViewById(R.id.chat_user_icon);
        }

        Bitmap headIconBit = null;

        // In a service session, messages from others carry the service's icon, looked up by
        // session.typeId, and the user's own messages carry their personal icon.
        if(session.sessionType==EMessageSessionType.Service){

            if (msg.senderId != UserManager.getInstance().getCurrUserID()) {
                headIconBit = PublicServiceModule.getInstance()
                        .getPublicServiceIcon(session.typeId);
            }else {
                headIconBit = ContactModule.getInstance().getPersonIcon(
                        msg.senderId, msg.senderName);
            }


        }else if(session.sessionType==EMessageSessionType.P2P&&session.typeId== UserManager.getInstance().getCurrUserID()){


            // In a chat with oneself the icon shows the device: a computer for messages from the
            // PC, which also hides the name, and a phone otherwise. The casts need both drawables
            // to be BitmapDrawable.
            BitmapDrawable image = null;

            if(msg.CheckIsFromPC()){
                image = (BitmapDrawable) this.context.getResources().getDrawable(R.drawable.computer_icon);
                name.setVisibility(View.GONE);
            }else{
                image = (BitmapDrawable) this.context.getResources().getDrawable(R.drawable.mobile_phone);
            }

            headIconBit = image.getBitmap();


        }else{
            headIconBit = ContactModule.getInstance().getPersonIcon(
                    msg.senderId, msg.senderName);
        }

        headIcon.setBackgroundDrawable(new BitmapDrawable(headIconBit));

        // Service and SigService messages from others get no click or long-click action. The null
        // listeners also clear any left from an earlier draw of this view.
        if((session.sessionType==EMessageSessionType.Service||session.sessionType==EMessageSessionType.SigService)&&msg.senderId!=UserManager.getInstance().getCurrUserID()){
            headIcon.setOnClickListener(null);
            headIcon.setOnLongClickListener(null);
        }else {

            headIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // While isFormPulgin is set, a click does nothing. Otherwise the handler is
                    // told first, with the message id in arg1 and the session id in obj. The
                    // detail screen opens only outside a chat with oneself, and only for a
                    // non-zero senderId.
                    if(!isFormPulgin) {
                        Message message = new Message();
                        message.what = HandleEventConstants.HEAD_ICON_CLICK;
                        message.arg1 = msg.localMsgID;
                        message.obj = msg.localSessionId;
                        handler.sendMessage(message);

                        if ((session.sessionType != EMessageSessionType.P2P)
                                || (session.sessionType == EMessageSessionType.P2P
                                && session.typeId != UserManager.getInstance()
                                .getCurrUserID())) {

                            if(msg.senderId!=0){ //非0的senderid才可以进入详情中
                                Intent intent = new Intent(context,
                                        ShowPersonDetailActivity.class);
                                intent.putExtra("userID", msg.senderId);
                                context.startActivity(intent);
                            }
                        }
                    }

                }
            });


            headIcon.setOnLongClickListener(null);
            headIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // The long click is consumed only for other people's messages in group and
                    // discussion chats, where it broadcasts the sender's id and name. Returning
                    // false in the other cases passes the event on.
                    if((msg.senderId!=UserManager.getInstance().getCurrUserID()) && ((msg.messageSessionType==EMessageSessionType.Discuss)||(msg.messageSessionType==EMessageSessionType.Group))){
                            EWeixinBroadcastSender.getInstance().sendPersonHeadLongClickBC(msg.senderId,msg.senderName);
                        return true;
                    }else{
                        return false;
                    }

                }
            });


            //刷新字体和头像尺寸
            BaseRefreshStrategy strategy = new TextSizeStrategy(13);
            // Sizes are refreshed only in this branch, so service messages from others are not
            // resized here.
            strategy.refreshSelf(name);
            ImageSizeStrategy mStrategy = new ImageSizeStrategy(40);
            mStrategy.refreshSelf(headIcon);
            mStrategy.refreshSelf(space);
        }

    }

}
