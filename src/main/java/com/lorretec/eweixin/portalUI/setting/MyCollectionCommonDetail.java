/*
 * Displays one saved collection entry, found through the "msg_id" intent extra, and lets the user
 * play it, forward it to chats or delete it. childOnCreate loads the entry from CollectModule and
 * builds a main-thread Handler. It then runs initView, initData and initListener in that order,
 * since initData fills the views initView looks up and the menu needs the loaded entry. initData
 * picks one of three renderings by content type: a voice clip, a single custom emoji picture, or a
 * mixed list of text and pictures. Forwarding and deletion run on background threads and report
 * back only through Handler messages, which close the wait dialog, show a tip, or finish with the
 * deleted id as result.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.EContentType;
import KK.EMessageSessionType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.collection.CollectPicView;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionReq;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionRsp;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.item.ImageCacher;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCollectionCommonDetail extends TitleManageActivity{
    private LinearLayout parentLayout;
    private Context context;
    /**
     * Entry being shown; set once in childOnCreate, and every later method reads it without a null
     * check because the activity finishes before setup when it cannot be found.
     */
    private CollectionMsg curCollectMsg;
    /**
     * Title-bar button that opens the action sheet; it is hidden together with the content after a
     * successful delete.
     */
    private TextView more;
    private ImageView user_icon;
    private TextView user_name;
    private TextView soure;
    private TextView colltectTime;
    private LinearLayout multiMsgLine ;
    /**
     * Intent key; when the extra is true, non-voice entries get a menu with forward only and no
     * delete.
     */
    public  static final String IS_FROM_SEARCH = "isfromsearch";
    /**
     * savePath of every picture added to multiMsgLine, in draw order; the whole list goes to
     * BigPicScanActivity, and a picture's position in it becomes the "index" extra.
     */
    private List<String> picList = new ArrayList<String>();
    /**
     * Shared by every CollectPicView and by getBitmap; init() is only called on the two non-voice
     * branches of initData.
     */
    private ImageCacher imageCacher = new ImageCacher();
    public static final String TAG = "MyCollectionPtDetail";
    /**
     * Handler codes; MSG_DELETE carries the server error code in arg1, MSG_PLAY_SOUND_FINISH stops
     * the voice animation.
     */
    private static final int MSG_DELETE = 1000;
    private static final int MSG_PLAY_SOUND_FINISH = 1001;
    private boolean isFromSearch ;
    private LinearLayout soundLayout;
    private SoundMsgView soundView;
    /**
     * Voice resource, set in initSoundLayoutData and read again by the play click listener for its
     * savePath.
     */
    private MessageRes res;
    /**
     * Created in childOnCreate on the main thread, so the worker threads in forwordMsg and
     * deleteMsg reach the views only by posting to it.
     */
    private Handler handler;
    private TextView duration;
    
    @Override
    protected void childOnCreate(){
        super.childOnCreate();
        setContentView(R.layout.m05_collection_com_detail);
        context = this;
        Intent intent = getIntent();
        String msgId = intent.getStringExtra("msg_id");
        isFromSearch = intent.getBooleanExtra(IS_FROM_SEARCH, false);
        // With no id, or no stored entry for it, there is nothing to draw, so the activity closes
        // and the return keeps the handler and views from being set up over a null entry.
        if(TextUtils.isEmpty(msgId)){
            finish();
            return;
        }
        curCollectMsg = CollectModule.getInstance().getCollectionMsgByMsgID(msgId);
        if(curCollectMsg == null){
            finish();
            return;
        }
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // An errCode of 0 means the server removed the entry: the local copy is dropped,
                // the views are hidden, and RESULT_OK carries msg_id back so the caller can remove
                // its row. Any other code keeps everything and shows a failure toast.
                if(msg.what == MSG_DELETE){
                    int errCode = msg.arg1;
                    if(errCode == 0){
                        CollectModule.getInstance().deleteCollectionMsgByMsgId(curCollectMsg.getMsgId());
                        parentLayout.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                        Intent i = new Intent();
                        i.putExtra("msg_id", curCollectMsg.getMsgId());
                        setResult(RESULT_OK, i);
                        finish();
                    }else{
                        CustemToast.showToast(context , getResources().getString(R.string.m05_str_mysetting_collection_delete_fail));
                    }
                }else if(msg.what == 100011){
                    WaittingDialog.endWaittingDialog() ;
                    String contentTip   =(String)msg.obj ;  
                    CenterWindowTips alertView = new CenterWindowTips(MyCollectionCommonDetail.this);
                    alertView.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
                    alertView.setTitleGravity(Gravity.LEFT);
                    alertView.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose)+contentTip);
                    alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    alertView.setType(1);
                    alertView.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onCancelClick(){
                            
                        }

                        @Override
                        public void onSureClick() {
                            
                        }
                    });
                    alertView.show();
                }else if(msg.what == 100003){
                    WaittingDialog.endWaittingDialog() ;
                }else if(msg.what == 100002){
                    WaittingDialog.initWaittingDialog(MyCollectionCommonDetail.this, getResources().getString(R.string.m05_str_mysetting_collection_forwording));
                }else if(msg.what == MSG_PLAY_SOUND_FINISH){
                    soundView.endSoundingMovie();
                }
            }
        };
        // Order matters: initData writes into fields initView assigns, and the listener reads the
        // entry's content type.
        initView();
        initData();
        initListener();
    }
    
    /**
     * The menu is rebuilt on each press. Cancel is always the last item, passed as
     * menuStr.length-1, and pos indexes the array, so the meaning of a position differs by layout:
     * voice has 0 = delete, search has 0 = forward, otherwise 0 = forward and 1 = delete. Voice
     * entries are never offered for forwarding.
     */
    private void initListener() {
        more.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String forwod = context.getResources().getString(R.string.m05_str_mysetting_collection_forword);
                String delete = context.getResources().getString(R.string.m05_str_mysetting_collection_delete);
                String strCancel = context.getResources().getString(R.string.m05_str_mysettingnormal_quit_button_cancel);
                
                ActionSheet actionSheet = new ActionSheet((Activity)context);
                if(curCollectMsg.getContentType() == EContentType.Sound){
                    String[] menuStr = { delete,strCancel};
                    actionSheet.addMenu(menuStr, menuStr.length-1);
                    actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            if(pos==0){
                                deleteMsg();
                            }
                        }
                    });
                    actionSheet.show();
                }else{
                    if(isFromSearch){
                        String[] menuStr = { forwod,strCancel};
                        actionSheet.addMenu(menuStr, menuStr.length-1);
                        actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                if(pos==0){
                                    forwordMsg();
                                }
                            }
                        });
                        actionSheet.show();
                    } else {
                        String[] menuStr = { forwod, delete,strCancel};
                        actionSheet.addMenu(menuStr, menuStr.length-1);
                        actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                if(pos==0){
                                    forwordMsg();
                                }else if(pos==1){
                                    deleteMsg();
                                }
                            }
                        });
                        actionSheet.show();
                    }
                }
            }
        });
    }

    /**
     * The source label is bound to the collect_time view and the time label to detail_time.
     */
    private void initView() {
        parentLayout = (LinearLayout) findViewById(R.id.parent_layout );
        more = (TextView)findViewById(R.id.plus_icon);
        user_icon = (ImageView)findViewById(R.id.user_icon);
        user_name = (TextView)findViewById(R.id.user_name);
        soure = (TextView)findViewById(R.id.collect_time);
        colltectTime = (TextView)findViewById(R.id.detail_time);
        multiMsgLine = (LinearLayout) findViewById(R.id.multiMsgLine);
        soundLayout = (LinearLayout) findViewById(R.id.sound_layout);
        soundView = (SoundMsgView) findViewById(R.id.sound_view);
        duration = (TextView)findViewById(R.id.sound_duration);
    }
    
    /**
     * The name falls back in steps: the contact's userName when the contact is known and the name
     * is not empty, otherwise the sender name stored in the entry.
     */
    private void initData() {
        Bitmap icon = ContactModule.getInstance().getPersonIcon(curCollectMsg.getSender() , curCollectMsg.getSenderName() );
        if(icon != null) {
            Drawable drawable = new BitmapDrawable(icon) ;
            user_icon.setBackground(drawable);
        }
        PersonInfo personInfo = ContactModule.getInstance().getPerson(curCollectMsg.getSender());
        String name = "" ;
        if(personInfo != null ){
            name = personInfo.userName ;
        }
        if(TextUtils.isEmpty(name)){
            name = curCollectMsg.getSenderName();
        }
        user_name .setText(name);
        soure.setText(curCollectMsg.getSource());
        // The stored update time is multiplied by 1000L, so the product is a long; 1,700,000,000
        // becomes 1,700,000,000,000 without int overflow before it is formatted into the detail
        // string.
        String timeStr = TimeUtil.getCollectTimeStr(curCollectMsg.getLastUpdate()*1000L,true);
        timeStr = String.format(context.getResources().getString(R.string.m05_str_mysetting_collection_detail_time),timeStr);
        colltectTime.setText(timeStr);
        setTitleName(context.getResources().getString(R.string.m05_str_mysetting_collection_detail) );
        more.setBackground(null);
        more.setText(context.getResources().getString(R.string.m05_str_mysetting_collection_detail_more));
        more.setVisibility(View.VISIBLE);
        // Voice shows soundLayout and hides the content line; the emoji and default branches do
        // the opposite and start the image cache before drawing pictures into it.
        EContentType contentType = curCollectMsg.getContentType();
        if(contentType == EContentType.Sound){
            multiMsgLine.setVisibility(View.GONE);
            soundLayout.setVisibility(View.VISIBLE);
            initSoundLayoutData();
        }else if(contentType == EContentType.ChatMsgCustomEmoji){
            multiMsgLine.setVisibility(View.VISIBLE);
            soundLayout.setVisibility(View.GONE);
            imageCacher.init();
            drawEmoticonMsgContentView(curCollectMsg);
        }else {
            multiMsgLine.setVisibility(View.VISIBLE);
            soundLayout.setVisibility(View.GONE);
            imageCacher.init();
            drawPtMsgContentView(curCollectMsg);
        }
    }
    
    /**
     * The content object is cast to MessageRes. The JSON content holds "duration" and Base64
     * "data", and the data is decoded and written to res.savePath so the player can read a file.
     * Any parse, cast or write error is only logged, which leaves dataSize and the file as they
     * were.
     */
    private void initSoundLayoutData(){
        soundView.setType(1);
        res = (MessageRes) curCollectMsg.getContentObjList();
        try {
            Map<String, Object> mapBody = JSONParser.parse(curCollectMsg.getContent());
            res.dataSize = (Integer) mapBody.get("duration");
            String data =  (String)mapBody.get("data");
            FileUtil.checkAndCreateDirs(res.savePath);
            FileUtil.saveFileContent(res.savePath, Base64.decode(data));
        } catch (Exception e) {
            Log.error(TAG, "语音json出错"+curCollectMsg.getContent());
        }
        // If SoundPlayer is already on this path, for example when the page is reopened during
        // playback, the animation starts so it matches what is heard.
        if(res.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())){
            soundView.beginSoundingMovie();
        }else{
            soundView.endSoundingMovie();
        }
        
        // The duration value is shown with a trailing double quote, so 7 appears as 7".
        duration.setText(res.dataSize+"\"");
        soundView.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_sound));
        soundView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The animation starts before playback and is stopped by either onError or
                // onComplete, so a failed clip does not leave it running.
                soundView.beginSoundingMovie();
                SoundPlayer.getInstance().setDataSource(res.savePath);
                
                SoundPlayer.getInstance().play(res.savePath, new SoundPlayer.OnSoundPlayStateCallBack() {
                    
                    @Override
                    public void onError() {
                        soundView.endSoundingMovie();
                        Log.debug("mumu", "播放错误了");
                    }

                    @Override
                    public void onComplete(String currentPath) {
                        soundView.endSoundingMovie();
                    }
                });
            }
        });
    }
    
    
    
    /**
     * A null content object gives a failure text line; otherwise exactly one picture is added, and
     * its path is the only one in picList.
     */
    private void drawEmoticonMsgContentView(CollectionMsg msg){
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pp.gravity = Gravity.LEFT;
        pp.setMargins(20 , 10 , 10 , 20);
        if(msg.getContentObjList() == null){
            TextView tv = new TextView(multiMsgLine.getContext());
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setMaxEms(25);
            tv .setLayoutParams(pp);
            tv.setText("表情解析失败!") ;
            BaseRefreshStrategy strategy = new TextSizeStrategy(16, 19, 23);
            strategy.refreshSelf(tv);
            multiMsgLine.addView(tv, pp);
        }else {
            multiMsgLine.setVisibility(View.VISIBLE);
            final MessageRes res = (MessageRes) msg.getContentObjList();
            // The mime type comes from the file extension, gif or not, and decides which viewer a
            // tap opens.
            res .mimeType = BitmapUtil.getBitmapFileExt(res.savePath).equals("gif")?"image/gif":"image/*";
            picList.add(res .savePath);
            CollectPicView picItem = new CollectPicView(multiMsgLine.getContext() , res , imageCacher);
            LinearLayout.LayoutParams ppImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ppImg.setMargins(24 , 10 , 10 , 20);
            ppImg.gravity =Gravity.LEFT; 
            picItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    // GIFs open in ViewBigGifActivity only once the resource state is SUCCESS, so
                    // a tap on an unfinished GIF does nothing. Other pictures open
                    // BigPicScanActivity with the whole picList and no index extra.
                    if("image/gif".equals(res .mimeType)){
                        if(res.resState == ResState.SUCCESS){
                            Intent intent = new Intent();
                            intent.setClass(context, ViewBigGifActivity.class);
                            intent.putExtra("imagePath", res.savePath);
                            context.startActivity(intent);
                        }
                    }else{
                        Intent intent = new Intent();
                        intent.setClass(context, BigPicScanActivity.class);
                        intent.putStringArrayListExtra("picPaths", (ArrayList<String>) picList);
                        intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                        context.startActivity(intent);
                    }
                }
            });
            multiMsgLine.addView(picItem , ppImg);
        }
    }

    /**
     * Views are cleared before the loop so only this entry's parts appear. Each list element
     * becomes either a picture view or a text view, in list order, and every picture path is added
     * to picList as it is drawn.
     */
    void drawPtMsgContentView(CollectionMsg msg){
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pp.gravity = Gravity.LEFT;
        pp.setMargins(20 , 10 , 10 , 20);
        if(msg.getContentObjList() == null){
            TextView tv = new TextView(multiMsgLine.getContext());
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setMaxEms(25);
            tv .setLayoutParams(pp);
            tv.setText("多图文解析失败!") ;
            BaseRefreshStrategy strategy = new TextSizeStrategy(16, 19, 23);
            strategy.refreshSelf(tv);
            multiMsgLine.addView(tv, pp);
        }else {
            @SuppressWarnings("unchecked")
            final ArrayList<MessageResPTMsg> collectionObjList = (ArrayList<MessageResPTMsg>) msg.getContentObjList();
            multiMsgLine.removeAllViews();
            if(collectionObjList != null && collectionObjList.size() !=0){
                multiMsgLine.setVisibility(View.VISIBLE);
                MessageResPTMsg hMsg;
                int length = collectionObjList.size();
                for (int i = 0; i < length ; i++) {
                    hMsg = collectionObjList .get(i);
                    // Types 0 and 2 are drawn as text; every other type is drawn as a picture from
                    // its res.
                    if(hMsg .type !=0 && hMsg .type != 2 ){
                        final MessageRes res = hMsg .res;
                        picList.add(res .savePath);
                        CollectPicView picItem = new CollectPicView(multiMsgLine.getContext() , res,imageCacher);
                        LinearLayout.LayoutParams ppImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        ppImg.setMargins(24 , 10 , 10 , 20);
                        ppImg.gravity =Gravity.LEFT; 
                        picItem.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View arg0) {
                                if(!"image/gif".equals(res .mimeType)){
                                    // The loop takes the first picList position equal to this
                                    // picture's path, so two pictures with the same path both open
                                    // at the first one; -1 stays if no path matches.
                                    int index = -1;//默认初始position为-1,User可以判断position是否设置了有效值
                                    String path="";
                                    for (int i = 0; i < picList.size(); i++) {
                                        path = picList.get(i);
                                        if(res.savePath.equals(path)){
                                            index = i;
                                            break;
                                        }
                                    }
                                    Intent intent = new Intent();
                                    intent.setClass(context, BigPicScanActivity.class);
                                    intent.putStringArrayListExtra("picPaths", (ArrayList<String>) picList);
                                    intent.putExtra("index", index);
                                    intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                                    context.startActivity(intent);
                                }else{
                                    if(res.resState == ResState.SUCCESS){
                                        Intent intent = new Intent();
                                        intent.setClass(context, ViewBigGifActivity.class);
                                        intent.putExtra("imagePath", res.savePath);
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        });
                        multiMsgLine.addView(picItem , ppImg);
                    }else{
                        String textContent= hMsg.content;
                        textContent=textContent.replace("\\s", "").replace("\n", "");
                        // A text view is added only when something is left after all whitespace is
                        // removed, so blank segments leave no empty line.
                        if(!"".equals(textContent.replaceAll("\\s", ""))){
                            TextView tv = new TextView(multiMsgLine.getContext());
                            tv.setTextColor(Color.parseColor("#333333"));
                            tv .setLayoutParams(pp);
                            // FaceModule turns the text into a spannable with faces, and
                            // LinkMovementMethod lets clickable spans in it respond to taps.
                            SpannableString sn = FaceModule.convertStringNew(context, textContent, true,false);
                            tv.append(sn);
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            multiMsgLine.addView(tv );
                            BaseRefreshStrategy strategy = new TextSizeStrategy(16, 19, 23);
                            strategy.refreshSelf(tv);
                        }
                    }
                }
            }else {
                // An empty list gets the same failure text as a null content object.
                TextView tv = new TextView(multiMsgLine.getContext());
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setMaxEms(25);
                tv .setLayoutParams(pp);
                tv.setText("多图文解析失败!") ;
                multiMsgLine.addView(tv);
                BaseRefreshStrategy strategy = new TextSizeStrategy(16, 19, 23);
                strategy.refreshSelf(tv);
            }
        }
    }
    
    /**
     * SUCCESS and NORMAL both load the decoded bitmap and keep the view clickable; every other
     * state shows the failed-load picture and clears the click listener.
     */
    void setImageRes(MessageRes res, ImageView msg_image) {
        if(res.resState == ResState.SUCCESS){
            msg_image.setClickable(true);
            msg_image.setImageBitmap(getBitmap(res.savePath));
        }else if(res.resState == ResState.NORMAL){
            msg_image.setClickable(true);
            msg_image.setImageBitmap(getBitmap(res.savePath));
        } else {
            msg_image.setImageResource(R.drawable.load_default_faild);
            msg_image.setOnClickListener(null);
        }
    }
    
    /**
     * Lookup order is cache, then ChatModule's scaled bytes at size 500, then a direct file
     * decode, then the default placeholder. Whatever is found, the placeholder included, is cached
     * under the path, so later calls for that path return it without decoding again.
     */
    private Bitmap getBitmap(String path){
        Bitmap bit = null;
        if(imageCacher != null){
            Log.debug(TAG, "imageCacher Path: "+path);
            bit = imageCacher.getFromCache(path);
        }
        if(bit==null){
            int size = 500;
            final byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(path,size,0);
            if(bitmapArray == null){
                bit =BitmapFactory.decodeFile(path);
                if(bit==null){
                    bit = BitmapFactory.decodeResource(context.getResources(),R.drawable.load_pictur_default);
                    Log.error(TAG,"状态SUCCESS  压缩图片失败，用默认图片 path >> "+path);
                }
            }else{
                bit =BitmapFactory.decodeByteArray( bitmapArray, 0, bitmapArray.length);
            }
            if(imageCacher != null){
                imageCacher.addToCache(path, bit);
            }
        }
        return bit;
    }

    private void forwordMsg(){
        // The chooser opens first, and the callback removes itself on its first result, so a later
        // choice made elsewhere does not forward this entry again.
        ChooseUtil.getInstance().toChooseForward((Activity)context);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(final List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                // A null or empty choice ends here, before the wait dialog is shown.
                if(memberList==null||memberList.size()==0){
                    return;
                }
                handler.sendEmptyMessage(100002);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<ChatSessionMessage > msgList = new ArrayList<ChatSessionMessage>();
                        // With more than 20 chosen members the thread pauses for 1.5 seconds
                        // before the level check; an interrupt only ends the pause early.
                        if(memberList.size()>20){
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                            }
                        }
                        String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);
                        // The member list is checked again after commonUserLevelLogic; if it is
                        // empty at this point and a tip came back, only the tip is shown and
                        // nothing is sent.
                        if(memberList.size()==0&&!TextUtils.isEmpty(contentTip)){
                            Message  msg=handler.obtainMessage();
                            msg.what=100011 ;
                            msg.obj=contentTip;
                            handler.sendMessage(msg) ;
                        }else{
                            // Each member's session type is mapped from its member type, with P2P
                            // kept for any type not listed. The forward message for the member is
                            // built after its chat session is started.
                            for (int i = 0; i < memberList.size(); i++) {
                                ChatGroupMember member = memberList.get(i);
                                //切换到指定的会话会话才可以发转发消息
                                EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                                if(member.type == ChatGroupMember.ChatGroupMemberType.PERSON){
                                    forwardSessionType = EMessageSessionType.P2P;
                                }else if(member.type == ChatGroupMember.ChatGroupMemberType.GROUP){
                                    forwardSessionType = EMessageSessionType.Group;
                                }else if(member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS){
                                    forwardSessionType = EMessageSessionType.Discuss;
                                }
                                ChatModule.getInstance().startChatSession( forwardSessionType, member.memberID, member.name, false);
                                ChatSessionMessage forwardMsg = ChatModule.getInstance().getCollectForwordMsg(curCollectMsg, forwardSessionType, member.memberID);
                                msgList.add(forwardMsg);
                            }
                            // All messages are built first and only then sent, one per member, in
                            // the order they were chosen.
                            for (int i = 0; i < msgList.size(); i++) {
                                ChatSessionMessage  msg = msgList .get(i);
                                ChatModule.getInstance().sendChatMessage(msg);
                            }
                            // A non-empty tip ends with the tip dialog, otherwise with 100003;
                            // both paths close the wait dialog opened by 100002.
                            if(!TextUtils.isEmpty(contentTip)){
                                Message  msg=handler.obtainMessage();
                                msg.what=100011 ;
                                msg.obj=contentTip;
                                handler.sendMessage(msg) ;
                            }else{
                                handler.sendEmptyMessage(100003);
                            }
                        }
                    }
                }).start();
            }
        });
    }
    
    /**
     * The request carries the single id of this entry. send runs on the worker thread and waits
     * for the response, whose errorCode then goes to the handler through arg1.
     */
    private void deleteMsg(){
        new Thread(){
            @Override
            public void run() {
                DeleteCollectionReq req = new DeleteCollectionReq();
                req .setIdsParams( new int[]{curCollectMsg .getId()});
                DeleteCollectionRsp rsp = (DeleteCollectionRsp) MessageStack.getInstance().send(req);
                Message msg = handler.obtainMessage();
                msg.what = MSG_DELETE;
                msg.arg1 = rsp.errorCode;
                handler.sendMessage(msg);
            };
        }.start();
    }
    
    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
    
    @Override
    protected void onClickBack() {
        // Playback is stopped when leaving, so a clip started here does not keep playing after the
        // page closes.
        super.onClickBack();
        SoundPlayer.getInstance().stop();
        finish();
    }
    
    @Override
    public boolean onKeyDown( int keyCode , KeyEvent event ){
        // The back key is handled here: it stops playback and finishes directly, and other keys go
        // to the default handling.
        if ( keyCode == KeyEvent.KEYCODE_BACK ){
            SoundPlayer.getInstance().stop();
            finish();
            return false;
        }else
            return super.onKeyDown(keyCode, event);
    }
}
