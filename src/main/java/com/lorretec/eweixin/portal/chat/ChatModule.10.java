package com.lorretec.eweixin.portal.chat;
import KK.EContentType;
import KK.EMessageSessionType;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.util.ReplyJsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ChatModule {
    Context context;

    public ChatSessionMessage getSessionMessageByMsgID(String sessionID,int msgID){
        return ChatDAO.getChatsesseionMsgByID(sessionID,msgID);
    }

    public MessageRes getMessageRes(String sessionID,int msgID,int resID){
        return ChatDAO.getMessageRes(sessionID,msgID,resID);
    }

    public void updateMsgReadStatus(String sessionLocalID,int msgLocalID,int status){
        ChatDAO.updateMsgReadStatus(sessionLocalID,msgLocalID,status);
    }

    public void updateMsgContent(String localSessionID,int localMsgID,String content){
        ChatDAO.updateMessageContent(localSessionID,localMsgID,content);
    }

    public void updateMsgRes(MessageRes res){
        ChatDAO.updateMessageRes(res);
    }

    public ChatSessionMessage getNextUnReadMessage(String sessionLocalID,int curMsgLocalID){
        return ChatDAO.getNextUnreadVoiceMsg(sessionLocalID,curMsgLocalID);
    }

    public Bitmap sendSoundItemMain;
    public Bitmap sendSoundItem1;
    public Bitmap sendSoundItem2;
    public Bitmap sendSoundItem3;
    public Bitmap receiveSoundItem1;
    public Bitmap receiveSoundItem2;
    public Bitmap receiveSoundItem3;

    public void initImageCache(Context c){
        if(this.sendSoundItemMain == null){
            this.sendSoundItemMain = BitmapFactory.decodeResource(c.getResources(),R.drawable.send_sound_item_main);
            this.sendSoundItem1 = BitmapFactory.decodeResource(c.getResources(),R.drawable.send_sound_item1);
            this.sendSoundItem2 = BitmapFactory.decodeResource(c.getResources(),R.drawable.send_sound_item2);
            this.sendSoundItem3 = BitmapFactory.decodeResource(c.getResources(),R.drawable.send_sound_item3);
            this.receiveSoundItem1 = BitmapFactory.decodeResource(c.getResources(),R.drawable.receive_sound_item_1);
            this.receiveSoundItem2 = BitmapFactory.decodeResource(c.getResources(),R.drawable.receive_sound_item_2);
            this.receiveSoundItem3 = BitmapFactory.decodeResource(c.getResources(),R.drawable.receive_sound_item_3);
        }
    }

    //!!! 调用前请确定资源是否存在
    public void initImageCache(){
        this.sendSoundItemMain = BitmapFactory.decodeResource(context.getResources(),R.drawable.send_sound_item_main);
        this.sendSoundItem1 = BitmapFactory.decodeResource(context.getResources(),R.drawable.send_sound_item1);
        this.sendSoundItem2 = BitmapFactory.decodeResource(context.getResources(),R.drawable.send_sound_item2);
        this.sendSoundItem3 = BitmapFactory.decodeResource(context.getResources(),R.drawable.send_sound_item3);
        this.receiveSoundItem1 = BitmapFactory.decodeResource(context.getResources(),R.drawable.receive_sound_item_1);
        this.receiveSoundItem2 = BitmapFactory.decodeResource(context.getResources(),R.drawable.receive_sound_item_2);
        this.receiveSoundItem3 = BitmapFactory.decodeResource(context.getResources(),R.drawable.receive_sound_item_3);
    }

    public void releaseImageCache(){
        this.sendSoundItemMain.recycle();
        this.sendSoundItemMain = null;
        this.sendSoundItem1.recycle();
        this.sendSoundItem1 = null;
        this.sendSoundItem2.recycle();
        this.sendSoundItem2 = null;
        this.sendSoundItem3.recycle();
        this.sendSoundItem3 = null;
        this.receiveSoundItem1.recycle();
        this.receiveSoundItem1 = null;
        this.receiveSoundItem2.recycle();
        this.receiveSoundItem2 = null;
        this.receiveSoundItem3.recycle();
        this.receiveSoundItem3 = null;
    }

    /**
     * 获取图片方向
     */
    public int getPicOritation(String path){
        try {
            ExifInterface fei = new ExifInterface(path);
            int stand = fei.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (stand) {
                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
            return 0;
        }catch (Exception e){
            return 0;
        }
    }

    public byte[] getScaledBitmap(String srcPath,int wrapSize,int rotate){
        File file = new File(srcPath);
        if(!file.exists()) {
            Log.info("ChatModule", "srcPath(" + srcPath + ") NOT EXISTS!!!");
            return null;
        }

        //读取图片的原始宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int h = options.outHeight;
        int w = options.outWidth;
        //计算目标缩放尺寸
        int outW;
        int outH;
        if (w > h) {
            if (w > wrapSize) {
                outW = wrapSize;
                outH = h * outW / w;
            } else {
                outW = w;
                outH = h;
            }
        } else if (h > w) {
            if (h > wrapSize) {
                outH = wrapSize;
                outW = w * outH / h;
            } else {
                outW = w;
                outH = h;
            }
        } else {
            //正方形
            outW = wrapSize;
            outH = wrapSize;
        }
        Log.info("ChatModule","srcWidth >> "+w);
        Log.info("ChatModule","srcHeight >> "+h);
        Log.info("ChatModule","outWidth >> "+outW);
        Log.info("ChatModule","outHeight >>"+outH);
        //确定压缩的比例
        int inSampleSize = 1;
        if (h > outH || w > outW) {
            final int heightRatio = Math.round((float) h / (float) outH);
            final int widthRatio = Math.round((float) w / (float) outW);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        Log.info("ChatModule","use inSampleSize >> "+inSampleSize);

        //加载并压缩图片
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inSampleSize = inSampleSize;
        options1.inJustDecodeBounds = false;
        //加载压缩后的图片
        Bitmap bitmap_compressed = BitmapFactory.decodeFile(srcPath, options1);
        if(bitmap_compressed==null){
            Log.info("ChatModule", "bitmap_compressed is  null!");
            return null;
        }

        //调整到目标图大小
        Bitmap bitmap_zoom = null;
        Bitmap bitmap_zoom1 = null;
        byte[] sendData = null;
        ByteArrayOutputStream os = null;

        try {
            os = new ByteArrayOutputStream();
            bitmap_zoom = Bitmap.createScaledBitmap(bitmap_compressed, outW, outH, true);

            if(rotate!=0) {
                bitmap_zoom1 = fixBitmapRotate(bitmap_zoom,rotate);
            }else{
                bitmap_zoom1 = bitmap_zoom;
            }

            String ext = BitmapUtil.getBitmapFileExt(srcPath);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            if("png".equalsIgnoreCase(ext)){
                compressFormat = Bitmap.CompressFormat.PNG;
            }
            bitmap_zoom1.compress(compressFormat,100 ,os);

            sendData = os.toByteArray();
        } catch (Exception e) {
            Log.error("ChatModule", e+"");
            sendData = null;
        } finally{
            try {
                if(os!=null){
                    os.close();
                }
                if(bitmap_compressed!=null) bitmap_compressed.recycle();
                if(bitmap_zoom!=null) bitmap_zoom.recycle();
                if(bitmap_zoom1!=null) bitmap_zoom1.recycle();

            } catch (IOException e) {
                Log.error("ChatModule", e+"");
                return null;
            }
        }
        return sendData;
    }

    //矫正图片位置，通过矩阵转换将图片 旋转
    private Bitmap fixBitmapRotate(Bitmap src, int rotate){
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // 旋转后图片
        Bitmap rotateBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);
        //回收未旋转的图片  解决oom问题
        src.recycle();
        return rotateBitmap;
    }

    //获取会话下所有图片的路径，将返回排好序的图片路径
    public ArrayList<String> getSessionPicPaths(String localSessionId){
        ArrayList<File> flist = new ArrayList<File>();
        //添加该会话下图片的路径
        String parentPath = Constants.ROOTDIR + "messageRes/" + UserManager.getInstance().getCurrUserID() + "/" + localSessionId + "/img/";
        File parentFile = new File(parentPath);
        File[] listFiles = parentFile.listFiles();
        if(listFiles == null){
            return new ArrayList<String>();
        }
        for (File file : listFiles) {
            flist.add(file);
        }
        //如果是服务号  添加该服务号关联的普通服务号
        String[] ss = splitLocalSessionId(localSessionId);
        if(ss[0].equals(EMessageSessionType.SigService.ordinal()+"")){
            String commSrvLocalId = getLocalSessionId(EMessageSessionType.Service,ss[1]);
            String commSrvParentPath = Constants.ROOTDIR + "messageRes/" + UserManager.getInstance().getCurrUserID() + "/" + commSrvLocalId + "/img/";
            File commSrvParentFile = new File(commSrvParentPath);
            File[] commSrvListFile = commSrvParentFile.listFiles();
            if(commSrvListFile!=null){
                for (File file : commSrvListFile) {
                    flist.add(file);
                }
            }
        }
        //如果是普通服务号  添加该服务号关联的认证服务号
        if(ss[0].equals(EMessageSessionType.Service.ordinal()+"")){
            String sigSrvLocalId = getLocalSessionId(EMessageSessionType.SigService,ss[1]);
            String sigSrvParentPath = Constants.ROOTDIR + "messageRes/" + UserManager.getInstance().getCurrUserID() + "/" + sigSrvLocalId + "/img/";
            File sigSrvParentFile = new File(sigSrvParentPath);
            File[] sigSrvListFile = sigSrvParentFile.listFiles();
            if(sigSrvListFile!=null){
                for (File file : sigSrvListFile) {
                    flist.add(file);
                }
            }
        }

        //对所有的图片文件名按照最后修改时间升序排序
        File[] files = new File[flist.size()];
        flist.toArray(files);
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }
        });
        //获取所有图片文件路径
        ArrayList<String> retFiles = new ArrayList<String>();
        for (File file : files) {
            try {
                retFiles.add(file.getAbsolutePath());
            } catch (Exception e) {
            }
        }
        return retFiles;
    }

    //获取会话下所有图片的路径，按消息顺序排列
    public ArrayList<String> getSessionPicPathsOrderByIndex(String localSessionId){
        ArrayList<String> retFiles = new ArrayList<String>();
        //查询 包含图片的消息
        List<ChatSessionMessage> msgList =  ChatDAO.getAllTextPicAndRelpyMessage(localSessionId);
        for (ChatSessionMessage chatSessionMessage : msgList) {
            //查询消息下的资源
            List<MessageRes> mrList = ChatDAO.getMessageRes(localSessionId,chatSessionMessage.localMsgID);
            for (MessageRes messageRes : mrList) {
                if(messageRes.savePath.contains("/img/")){
                    if(!FileUtil.exist(messageRes.savePath)) continue;
                    retFiles.add(messageRes.savePath);
                }
            }
        }
        return retFiles;
    }

    public MessageCardInfo getUrlInfo(String url,String ua) {
        MessageCardInfo cf = new MessageCardInfo();
        String s = FaceModule.fitWWW(url);
        try {
            Document doc = Jsoup.connect(s).userAgent(ua).timeout(5000).get();
            String title = doc.head().select("title").text();
            String content = doc.head()
                    .select("meta[name=description]").attr("content");
            if (content == null || content.length() == 0) {
                content = doc.body().text().trim();
                content = filterHtml(content);
            }
            if (content == null || content.length() == 0) {
                content = title;
            }
            if(content.length()>50){
                content = content.substring(0, 49) + "...";
            }

            String imgUrl = "";
            Elements img = doc.getElementsByTag("img");
            if (img != null && img.size() > 0) {
                imgUrl = img.get(0).attr("src");
            }
            if (imgUrl == null || imgUrl.length() == 0) {
                imgUrl  = doc.head().select("link[rel=shortcut icon]").attr("href");
            }
            if (imgUrl == null || imgUrl.length() == 0) {
                imgUrl = s;
            }

            cf.title    = title;
            cf.summary  = content;
            cf.picUrl   = FaceModule.fitHttp(imgUrl);
            cf.linkUrl    = s;
        } catch(Exception e) {
            e.printStackTrace();
            cf.linkUrl    = s;
        }

        return cf;
    }

    public String getWebUserAgent(Context context) {
        WebView webview = new WebView(context);
        webview.layout(0, 0, 0, 0);
        WebSettings settings = webview.getSettings();
        String ua = settings.getUserAgentString();
        Log.debug("ChatModule", ua);
        return ua;
    }

    public String getSesssionLastContent(String localSessionID, EMessageSessionType sessionType, EContentType contentType,String contentJson, int senderID, String senderName, int senderDepartmentID) {
        String lastContent = "";
        boolean decodeFaiFlag = false;
        //广播消息可以直接处理
        if(sessionType==EMessageSessionType.Broadcast) {
            if (senderID == UserManager.getInstance().getCurrUserID()) {
                lastContent = context.getResources().getString(R.string.m02_last_msg_hint_broadcast);
            } else {
                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDepartmentID);
                String newSenderName = "";
                if(deptInfo!=null){
                    newSenderName = senderName+"-"+deptInfo.departmentName;
                }else{
                    newSenderName = senderName;
                }
                lastContent = context.getResources().getString(R.string.m02_last_msg_hint_broadcast2);
                lastContent = String.format(lastContent,newSenderName);
            }
        }else {
            switch (contentType) {
                case PicText:
                    //图文会话处理
                    try {
                        Map<String, Object> mapBody = JSONParser.parse(contentJson);
                        Object[] contentObjects= (Object[])mapBody.get("content");
                        //根据每个元素来决定
                        for (Object object : contentObjects) {
                            Map<String, Object> singleMsg = (Map<String, Object>) object;
                            int type = (int) singleMsg.get("type");
                            if (type == 0) {
                                //文字
                                String text = (String) singleMsg.get("text");
                                lastContent += text;
                            } else if (type == 2) {
                                //@
                                String SPLIT1 = "\u0001";
                                int replyMemberID = (int) singleMsg.get("replyMemberID");
                                String replyMemberName = (String) singleMsg.get("replyMemberName");
                                lastContent += "@" + replyMemberName + SPLIT1;
                            }else if(type == 1){
                                lastContent += context.getResources().getString(R.string.m02_last_msg_hint_pic);
                            }
                        }
                    } catch (Exception e) {
                        Log.error("ChatModule", "解析  <" + "图文" + "> 消息失败", e);
                        decodeFaiFlag = true;
                    }
                    break;
                case ChatMsgCustomEmoji:
                    lastContent = context.getResources().getString(R.string.m02_last_msg_hint_emoticon);
                    break;
                case Reply:
                    lastContent = ReplyJsonUtils.getReplyContentTextString(contentJson,context);
                    if(lastContent==null||lastContent.equals("")){
                        Log.error("ChatModule", "解析  <" + "回复信息" + "> 消息失败");
                        decodeFaiFlag = true;
                    }
                    break;
                case GroupInfoShare:
                    lastContent = context.getString(R.string.m02_notification_hint_groupshare);
                    if(lastContent==null||lastContent.equals("")){
                        Log.error("ChatModule", "解析  <" + "群分享信息" + "> 消息失败");
                        decodeFaiFlag = true;
                    }
                    break;
                case Location:
                    lastContent = context.getResources().getString(R.string.m02_last_msg_hint_location);
                    break;
                case AppMsg:
                    //连接型信息展示标题
                    try {
                        Map<String, Object> mapBody = JSONParser.parse(contentJson);
                        lastContent = (String) mapBody.get("title");
                    } catch (Exception e) {
                        Log.error("ChatModule", "解析  <" + "图文" + "> 消息失败", e);
                        decodeFaiFlag = true;
                    }
                    break;
                case Sound:
                    lastContent = context.getResources().getString(R.string.m02_last_msg_hint_sound);
                    break;
                case File:
                    lastContent = context.getResources().getString(R.string.m02_last_msg_hint_file);
                    break;
                case UrlCard:
                    try {
                        String title = (String) JSONParser.parse(contentJson).get("title");
                        //标题处理
                        if(title.length()>20){
                            title = title.substring(0,19);
                            title = title+"...";
                        }
                        lastContent = context.getResources().getString(R.string.m02_notification_hint_urlcard)+title;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        decodeFaiFlag = true;
                    }
                    break;
                case RedPacket:
                    //红包的处理
                    try {
                        String message = (String) JSONParser.parse(contentJson).get("message");
                        lastContent = context.getResources().getString(R.string.m02_notification_hint_redpacket_tip)+message;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        decodeFaiFlag = true;
                        lastContent = context.getResources().getString(R.string.m02_notification_hint_redpacket_tip);
                    }
                    break;
                case Event:
                    //通过命令处理
                    try {
                        lastContent =  dealCommandMessage(localSessionID,contentJson,senderID,senderName,true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        decodeFaiFlag = true;
                    }
                    break;
                case SrvPicText:
                    try {
                        // 取第一条消息的标题
                        Object[] publicSrvMsgs = (Object[]) JSONParser.parse2(contentJson);
                        HashMap<String,Object> singleMap = (HashMap<String, Object>) publicSrvMsgs[0];
                        lastContent = (String) singleMap.get("title");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        decodeFaiFlag = true;
                    }
            }

            if(decodeFaiFlag){
                lastContent = "_k_k_error_";   //解析失败会显示为该值
            }else {
                //群消息、讨论组消息需要加入发送者的名字
                if ((sessionType == EMessageSessionType.Discuss || sessionType == EMessageSessionType.Group) &&
                        senderID != UserManager.getInstance().getCurrUserID() && contentType!=EContentType.Event) {
                    String newSenderName = "";
                    DeptInfo deptInfo = ContactModule.getInstance().getDepartment(senderDepartmentID);
                    if(deptInfo!=null){
                        newSenderName = senderName+"-"+deptInfo.departmentName;
                    }else{
                        newSenderName = senderName;
                    }
                    lastContent = newSenderName + ":" + lastContent;
                }
            }
        }
        return lastContent;
    }
}
