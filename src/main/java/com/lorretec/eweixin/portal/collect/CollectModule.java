/*
 * Keeps the current user's collected messages in step between the server, the local store and
 * local resource files. One shared instance stores each incoming message through CollectDAO,
 * parses its JSON content, and makes sure a resource record with a local save path exists for each
 * attachment. A server search sends a request through MessageStack and runs each returned message
 * through updateCollectionMsg before handing the list back. Save paths depend on the current user
 * id, and File paths also need the Context given to init, so init must run before a File path is
 * built. Collecting a card message runs on its own thread and reports its outcome only by
 * broadcast.
 */
package com.lorretec.eweixin.portal.collect;

import KK.EContentType;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.crypto.Base64;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.collect.msg.SearchCollectionReq;
import com.lorretec.eweixin.portal.collect.msg.SearchCollectionRsp;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.collection.AddCollectionReq;
import com.lorretec.eweixin.portalUI.collection.AddCollectionRsp;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CollectModule {
    public static final String TAG = "CollectModule";
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static CollectModule instance = new CollectModule();
    /**
     * Set only by init and read only in the File branch of buildMessageResSavePath, through
     * getExternalFilesDir.
     */
    private Context context;

    /**
     * Directory segment placed after the user id, or under the external files dir, in every path
     * built below.
     */
    private static String COLLECTION_DIR_NAME = "collection";
    private CollectModule() {
    }

    public static CollectModule getInstance() {
        return instance;
    }

    public void init(Context context){
        this.context = context;
    }

    public void destroy(){
    }

    /**
     * 对服务器传进来的收藏消息进行处理
     * @param collectionMsg
     */
    public void updateCollectionMsg(CollectionMsg collectionMsg){
        // Called for messages pushed from the server and for each result of searchMyCollectServer;
        // any exception below is caught and only logged.
        Log.debug("dbg", "updateCollectionMsg >> " + collectionMsg.toString());
        try {
            // The message row is stored before its content is parsed, so it stays stored even if a
            // branch below throws.
            CollectDAO.updateCollectionMsg(collectionMsg);

            // Each branch makes sure a resource record exists; an existing record with a non-empty
            // savePath is reused so its local file keeps the same path.
            switch(collectionMsg.getContentType()){
                case Text:
                case PicText:
                case Picture:
                    String msgJson = collectionMsg.getContent();
                    Map<String, Object> mapBody = JSONParser.parse(msgJson);
                    // The casts expect the parser to give JSON arrays as Object[] and numbers as
                    // Integer; any other shape throws ClassCastException, which the outer catch
                    // logs.
                    Object[] contentObjects = (Object[])mapBody.get("content");
                    // picCount numbers only image items (type 1) and becomes the resId, e.g.
                    // content [text, image, text, image] gives the two images resIds 0 and 1.
                    int picCount = 0;
                    for(Object o : contentObjects){
                        Map<String, Object> singleMsg = (Map<String, Object>)o;
                        int type = (Integer)singleMsg.get("type");
                        if(type==1){
                            String url = (String)singleMsg.get("uri");
                            // A missing uri is stored as an empty string and a missing mimetype as
                            // image/png.
                            url = url==null?"":url;
                            String mimetype = (String)singleMsg.get("mimetype");
                            mimetype = mimetype==null?"image/png":mimetype;
                            MessageRes res = CollectDAO.getCollectionResByMsgID(collectionMsg.getMsgId(), picCount);
                            if(res!=null && !TextUtils.isEmpty(res.savePath)){
                                res.serverURL = url;
                                CollectDAO.updateCollectionRes(res);
                            }else{
                                // Picture and PicText share the img folder, so either gives a .png
                                // path there.
                                String path = buildMessageResSavePath(EContentType.PicText, null);
                                res = createCollectionMessageRes(collectionMsg.getMsgId(), picCount, url, path, 0, EContentType.Picture, mimetype);
                            }
                            CollectDAO.updateCollectionRes(res);
                            picCount++;
                        }
                    }

                    break;

                case Sound:
                    msgJson = collectionMsg.getContent();
                    mapBody = JSONParser.parse(msgJson);
                    // Sound arrives inline as Base64 in "data" and is written straight to savePath
                    // below, replacing any earlier file at that path.
                    String data = (String)mapBody.get("data");
                    int duration = (Integer)mapBody.get("duration");
                    MessageRes res = CollectDAO.getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
                    if(res==null || TextUtils.isEmpty(res.savePath)) {
                        String path = buildMessageResSavePath(EContentType.Sound, null);
                        res = createCollectionMessageRes(collectionMsg.getMsgId(), 0, "", path, duration, EContentType.Sound, "");
                    }
                    // A reused savePath from an older record never went through
                    // buildMessageResSavePath, so its parent directories are made here.
                    FileUtil.checkAndCreateDirs(res.savePath);
                    FileUtil.saveFileContent(res.savePath, Base64.decode(data));
                    break;

                case File:
                    mapBody = JSONParser.parse(collectionMsg.getContent());
                    String url = (String)mapBody.get("uri");
                    // size arrives as a string; a missing or non-numeric value makes parseLong
                    // throw and ends this message's processing in the catch.
                    long dataSize = Long.parseLong((String) mapBody.get("size"));
                    String filename = (String)mapBody.get("filename");
                    res = CollectDAO.getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
                    if(res != null && !TextUtils.isEmpty(res.savePath)) {
                        res.serverURL = url;
                        CollectDAO.updateCollectionRes(res);
                    } else {
                        // The original file name is kept in the path, which is what
                        // getFileNameWithPath later reads back.
                        String path = buildMessageResSavePath(EContentType.File, filename);
                        res = createCollectionMessageRes(collectionMsg.getMsgId(), 0, url, path, dataSize, EContentType.File, FileUtil.getMimeTypeByFilename(filename));
                    }


                    break;
                case UrlCard:
                    mapBody = JSONParser.parse(collectionMsg.getContent());
                    String pic = (String)mapBody.get("picUrl");
                    // A card without picUrl gets no resource record, though its message row from
                    // the first step stays stored.
                    if(TextUtils.isEmpty(pic)){
                        Log.error(TAG,  "卡片式消息的pic为空");
                        break;
                    }
                    res = CollectDAO.getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
                    if(res!=null && !TextUtils.isEmpty(res.savePath)) {
                        res.serverURL = pic;
                        CollectDAO.updateCollectionRes(res);
                    } else {
                        String path = buildMessageResSavePath(EContentType.Picture, null);
                        createCollectionMessageRes(collectionMsg.getMsgId(), 0, pic, path, 0, EContentType.Picture, "image/*");
                    }
                    break;
                case Location:
                    msgJson = collectionMsg.getContent();
                    mapBody = JSONParser.parse(msgJson);
                    res = CollectDAO.getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
                    if(res==null || TextUtils.isEmpty(res.savePath)){
                        String path = buildMessageResSavePath(EContentType.Location, null);
                        // The record gets an empty URL and a .png path in the location folder.
                        res = createCollectionMessageRes(collectionMsg.getMsgId(), 0, "", path, 0, EContentType.Location, "");
                    }
                    break;
                case ChatMsgCustomEmoji:
                    mapBody = JSONParser.parse(collectionMsg.getContent());
                    contentObjects = (Object[])mapBody.get("content");
                    // Only the first element of content is read; an empty array throws and is
                    // logged by the outer catch.
                    Map<String,Object> content = (Map<String, Object>) contentObjects[0];
                    String identify = (String)content.get("identify");
                    String uri = (String)content.get("uri");
                    int type = (Integer)content.get("type");
                    int size = (Integer)content.get("size");
                    int width = (Integer)content.get("width");
                    int height = (Integer)content.get("height");

                    res = CollectDAO.getCollectionResByMsgID(collectionMsg.getMsgId(), 0);
                    if(res==null || TextUtils.isEmpty(res.savePath)){
                        // The emoticon path is named after identify, so every message with the
                        // same identify points at one file.
                        String path = buildMessageResSavePath(EContentType.ChatMsgCustomEmoji, identify);
                        createCollectionMessageRes(collectionMsg.getMsgId(),0, uri, path, size, EContentType.ChatMsgCustomEmoji, null);
                    }
                    break;
            }
        } catch (Exception e) {
            // Only the raw content is logged, not the exception.
            Log.error(TAG, "更新资源表失败updateCollectionMsg:"+collectionMsg.getContent());
        }
    }

    /**
     * 从本地搜索收藏
     * @param keyword
     * @return
     */
    public List<CollectionMsg> searchMyCollectLocal(String keyword, int count){
        // Unlike the wrappers below, exceptions from the DAO are not caught here.
        return CollectDAO.searchMyCollectLocal(keyword, count);
    }



    /**
     * 从服务器搜索收藏
     * @param keyword
     * @return
     */
    public List<CollectionMsg> searchMyCollectServer(String keyword, int count){
        SearchCollectionReq searchCollectionReq = new SearchCollectionReq();
        searchCollectionReq.setKeyword(keyword);
        searchCollectionReq.setCount(count);
        // Blocks until MessageStack returns; the cast expects a SearchCollectionRsp for this
        // request.
        SearchCollectionRsp searchCollectionRsp = (SearchCollectionRsp) MessageStack.getInstance().send(searchCollectionReq);
        List<CollectionMsg> dataList = null;
        // A non-zero errorCode returns null; on success each message is stored locally before the
        // list is returned.
        if(searchCollectionRsp.errorCode == 0){
            for(CollectionMsg collectionMsg : searchCollectionRsp.collectionList){
                updateCollectionMsg(collectionMsg);
            }
            dataList = searchCollectionRsp.collectionList;
        }
        return dataList;
    }

    /**
     * 清除所有的收藏消息
     */
    public void deleteAllCollectionMsg(){
        try{
            // Unlike deleteCollectionMsgByMsgId, no resource files are deleted here.
            CollectDAO.deleteAllCollectionMsg();
        }catch(Exception e){
            Log.error(TAG,  "删除所有的收藏消息失败！！！");
        }
    }

    /**
     * 根据msgID删除收藏的消息
     * @param msgID
     */
    public void deleteCollectionMsgByMsgId(String msgID){
        try{
            // Order matters: resource rows are read before they are deleted, since they hold the
            // file paths; an exception stops the remaining steps.
            CollectDAO.deleteCollectionMsgByMsgId(msgID);
            ArrayList<MessageRes> reslist = CollectDAO.getAllCollectionResByMsgID(msgID);
            for(MessageRes res : reslist){
                if(res!=null && !TextUtils.isEmpty(res.savePath)){
                    FileUtil.deleteFile(res.savePath);
                }
            }
            CollectDAO.deleteCollectionResByMsgId(msgID);
        }catch(Exception e){
            Log.error(TAG, "删除收藏消息失败！！！");
        }
    }

    /**
     * 获取所有的收藏消息
     * @return
     */
    public ArrayList<CollectionMsg> getCollectionMsgList(){
        try {
            // These getters return null on failure, so callers must tell null apart from an empty
            // list.
            return CollectDAO.getCollectionMsgList();
        }catch(Exception e){
            Log.error(TAG, "获取所有的收藏消息失败！！！", e);
        }
        return null;
    }

    /**
     * 获取所有的收藏消息
     * @return
     */
    public ArrayList<CollectionMsg> getCollectionMsgList(int offset,int count){
        try {
            // offset and count are passed through unchanged.
            return CollectDAO.getCollectionMsgList(offset, count);
        }catch(Exception e){
            Log.error(TAG, "获取所有的收藏消息失败！！！", e);
        }
        return null;
    }

    /**
     * 根据MsgID获取收藏消息
     * @return
     */
    public CollectionMsg getCollectionMsgByMsgID(String msgID){
        try {
            return CollectDAO.getCollectionMsgByMsgID(msgID);
        }catch(Exception e){
            Log.error(TAG, "获取收藏消息失败！！！", e);
        }
        return null;
    }

    /**
     * 更新收藏资源表
     * @param msgres
     */
    public void updateCollectionRes(MessageRes msgres){
        try {
            CollectDAO.updateCollectionRes(msgres);
        }catch(Exception e){
            Log.error(TAG, "updateCollectionRes失败！！！"+msgres.toString());
        }
    }

    /**
     * 根据MsgID获取收藏资源表
     * @param msgID
     */
    public ArrayList<MessageRes> getCollectionResByMsgID(String msgID){
        try{
            // Returns every resource of the message, or null on failure.
            return CollectDAO.getAllCollectionResByMsgID(msgID);
        }catch(Exception e) {
            Log.error(TAG, "updateCollectionRes失败！！！msgID=" + msgID);
        }
        return null;
    }

    /**
     * 根据MsgID和resID，获取收藏资源表
     * @param msgID
     * @param resID
     */
    public MessageRes getCollectionResByMsgID(String msgID, int resID){
        try{
            // resID is the index given in updateCollectionMsg: the image counter for pictures, 0
            // for every other type.
            return CollectDAO.getCollectionResByMsgID(msgID, resID);
        }catch(Exception e) {
            Log.error(TAG, "updateCollectionRes失败！！！msgID=" + msgID + " resID=" + resID);
        }
        return null;
    }


    public MessageRes createCollectionMessageRes(String msgID,
                                        int resID,
                                        String url,
                                        String path,
                                        long dataSize,
                                        EContentType restype,
                                        String mimeType){
        // A new record always starts as DOWNLOADING, holds the message id in localSessionId, and
        // is saved before it is returned.
        MessageRes res = new MessageRes();
        res.resId = resID;
        res.serverURL = url;
        res.dataSize = dataSize;
        res.resState = ResState.DOWNLOADING;
        res.savePath = path;
        res.localSessionId = msgID;
        res.resType = restype;
        res.mimeType = mimeType;
        CollectDAO.updateCollectionRes(res);

        return res;
    }


    public String buildMessageResSavePath(EContentType contentType,String fileNmae){
        String resSavePath = null;
        // Directories are stripped, so "a/b\c.txt" becomes "c.txt" and the name cannot lead
        // outside the collection folder.
        fileNmae = lastPathSegment(fileNmae);

        // The user id keeps each user's resources in a separate folder under ROOTDIR.
        int userID = UserManager.getInstance().getCurrUserID();

        // The file name is the current time in milliseconds, for example 12345.png. Calls in
        // the same millisecond get the next unused value, so each path stays distinct.
        long milTime = nextResTime();
        String msgResName = milTime + "";

        // Each type gets its own subfolder and extension; a type not listed here returns null.
        if (contentType == EContentType.Picture || contentType == EContentType.PicText) {
            resSavePath = Constants.ROOTDIR
                    + "messageRes/"
                    + userID
                    + "/"
                    + COLLECTION_DIR_NAME
                    + "/img/"
                    + msgResName + ".png";

            FileUtil.checkAndCreateDirs(resSavePath);
        } else if (contentType == EContentType.Sound) {
            resSavePath = Constants.ROOTDIR
                    + "messageRes/"
                    + userID
                    + "/"
                    + COLLECTION_DIR_NAME
                    + "/sound/"
                    + msgResName + ".amr";
            FileUtil.checkAndCreateDirs(resSavePath);
        } else if(contentType == EContentType.File){
            // Files go under the app's external files dir rather than ROOTDIR, named
            // time_originalName, e.g. 12345_report.pdf.
            String storeDir = context.getExternalFilesDir(null).getAbsolutePath()
                    + "/" + COLLECTION_DIR_NAME + "/";
            // A null name makes lastIndexOf throw; with an extension the full path is passed for
            // directory creation, otherwise the directory itself.
            if (fileNmae.lastIndexOf(".") == -1)
                FileUtil.checkAndCreateDirs(storeDir);
            else
                FileUtil.checkAndCreateDirs(storeDir + msgResName + "_" + fileNmae);
            resSavePath = storeDir + msgResName + "_" + fileNmae;
        }else if (contentType == EContentType.SrvPicText) {
            resSavePath = Constants.ROOTDIR
                    + "messageRes/"
                    + userID
                    + "/"
                    + COLLECTION_DIR_NAME
                    + "/publicSrvImg/"
                    + msgResName + ".png";

            FileUtil.checkAndCreateDirs(resSavePath);
        }else if (contentType == EContentType.Location) {
            resSavePath = Constants.ROOTDIR
                    + "messageRes/"
                    + userID
                    + "/"
                    + COLLECTION_DIR_NAME
                    + "/location/"
                    + msgResName + ".png";

            FileUtil.checkAndCreateDirs(resSavePath);
        }else if(contentType == EContentType.ChatMsgCustomEmoji){
            // Named by the passed name rather than by time, so the same name always yields the
            // same path.
            resSavePath = Constants.ROOTDIR
                    + "messageRes/"
                    + userID
                    + "/"
                    + COLLECTION_DIR_NAME
                    + "/emoticon/"
                    + fileNmae + ".png";
            FileUtil.checkAndCreateDirs(resSavePath);
        }

        return resSavePath;
    }

    /**
     * Last value handed out by nextResTime; shared by all callers and guarded by the class lock.
     */
    private static long lastResTime;

    /**
     * Example: two calls in millisecond 1000 return 1000 and 1001; if the clock then reads 999,
     * the next call still returns 1002.
     */
    private static synchronized long nextResTime() {
        long now = System.currentTimeMillis();
        if (now <= lastResTime) {
            now = lastResTime + 1;
        }
        lastResTime = now;
        return now;
    }

    private static String lastPathSegment(String name) {
        if (name == null) {
            return null;
        }
        // Both separators count; with neither, sep is -1 and the whole name is kept, and a
        // trailing separator leaves an empty string.
        int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(sep + 1);
    }

    /**
     * 添加收藏
     * @param aidlCardMessage
     * @param appId
     */
    public void doCollectMsg(ShareCardSessionMessage aidlCardMessage, String appId){
         // Returns at once; the caller learns the result only through the broadcast sent by the
         // thread.
         CollectAppUrlMsgThread collectAppUrlMsgThread = new CollectAppUrlMsgThread(aidlCardMessage, appId);
         collectAppUrlMsgThread.start();
    }

    /**
     * 在收藏列表中，点击文件到下载许时显示的文件名
     * @param path
     * @return
     */
    public String getFileNameWithPath(String path){
        String str = "";
        if(!TextUtils.isEmpty(path)){
            try {
                str = path;
                // Reverses the File naming: "/x/12345_report.pdf" gives "12345_report.pdf" and
                // then "report.pdf"; with no underscore, indexOf is -1 and the whole segment is
                // kept.
                str = str.substring(str.lastIndexOf("/") + 1);
                str = str.substring(str.indexOf("_") + 1);
            }catch(Exception e){
                Log.error(TAG, "", e);
                str = "";
            }
        }
        return str;
    }


    /**
     * 收藏卡片式消息，消息体中含有linkUrl和picUrl
     */
    public class CollectAppUrlMsgThread extends Thread {

        /**
         * Its content is card JSON carrying linkUrl and picUrl.
         */
        ShareCardSessionMessage carInfo;
        String appId;

        CollectAppUrlMsgThread( ShareCardSessionMessage cardMsg ,String appId){
            carInfo = cardMsg;
            this.appId = appId;
        }

        @Override
        public void run() {
            super.run();
            Log.debug(TAG, "进入收藏卡片式的程序");
            String url;
            // A missing picUrl is only logged, but a missing linkUrl or unparsable JSON sends a
            // failure broadcast and stops, because linkUrl becomes the message id.
            try {
                Map<String, Object> mapBody = JSONParser.parse(carInfo.content);
                url = (String)mapBody.get("linkUrl");
                String pic = (String)mapBody.get("picUrl");
                if(TextUtils.isEmpty(pic)){
                    Log.error(TAG,  "卡片式消息的pic为空");
                }
                if(TextUtils.isEmpty(url)){
                    Log.error(TAG,  "卡片式消息的linkUrl为空");
                    BroadcastSender.getInstance().sendAidlCollectResultBC(false, appId);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                BroadcastSender.getInstance().sendAidlCollectResultBC(false, appId);
                return;
            }

            // With no logged-in user nothing is sent and failure is broadcast.
            User user = UserManager.getInstance().getCurrUser();
            if(user != null) {
                CollectionMsg collectMsg = new CollectionMsg();
                collectMsg.setContentType(EContentType.UrlCard);
                collectMsg.setContent(carInfo.content);
                // 以linkUrl的MD5作为消息ID
                String msgId = url;
                try {
                    msgId = MD5.getHexMD5Str(msgId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                collectMsg.setMsgId(msgId);
                collectMsg.setSender(user.getUserId());
                collectMsg.setSenderName(user.getUserRealName());
                collectMsg.setSource("");
                Object[] object = new Object[0];
                collectMsg.setResources(object);
                // Last update is in seconds, not milliseconds.
                collectMsg.setLastUpdate(System.currentTimeMillis()/1000);

                AddCollectionReq req = new AddCollectionReq();
                req.setCollectionParams(collectMsg);
                // The message is only sent to the server here, with no local row written;
                // errorCode 0 counts as success, and appId goes into the result broadcast either
                // way.
                AddCollectionRsp rsp = (AddCollectionRsp)MessageStack.getInstance().send(req);
                if (rsp.errorCode == 0) {
                    BroadcastSender.getInstance().sendAidlCollectResultBC(true, appId);
                }else{
                    BroadcastSender.getInstance().sendAidlCollectResultBC(false, appId);
                }
            }else{
                BroadcastSender.getInstance().sendAidlCollectResultBC(false, appId);
            }

        }
    }

}
