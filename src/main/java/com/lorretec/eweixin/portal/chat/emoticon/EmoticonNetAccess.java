/*
 * Wraps the remote message session's custom-emoji calls: each public method fills a request with
 * the device ID, the current user ID and the user voucher, then calls the proxy looked up through
 * CommunicatorManager. The result comes back through a holder, and the method checks its retCode.
 * On retCode 0 the result is mirrored into the local store through EmoticonDAO, and listeners are
 * told through EWeixinBroadcastSender. syncCollectionList and sortCollectionFace share the stored
 * last-update time: each reads it, raises it to the largest lastUpdate among the returned emojis
 * and writes it back. Exceptions are caught and logged, and save, remove and sort also broadcast
 * an error code of their own.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import KK.CustomEmoji;
import KK.GetCustomEmojiListRequest;
import KK.GetCustomEmojiListResponse;
import KK.GetCustomEmojiListResponseHolder;
import KK.MessageSessionPrx;
import KK.QueryCustomEmojiRequest;
import KK.QueryCustomEmojiResponse;
import KK.QueryCustomEmojiResponseHolder;
import KK.RemoveCustomEmojiRequest;
import KK.RemoveCustomEmojiResponse;
import KK.RemoveCustomEmojiResponseHolder;
import KK.SaveCustomEmojiRequest;
import KK.SaveCustomEmojiResponse;
import KK.SaveCustomEmojiResponseHolder;
import KK.SortCustomEmojiRequest;
import KK.SortCustomEmojiResponse;
import KK.SortCustomEmojiResponseHolder;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import java.util.List;

/**
 * 表情相关请求
 *
 */
public class EmoticonNetAccess {

    /**
     * Log tag used for every log line in this class.
     */
    public static final String TAG = "EmoticonNetAccess";

    /**
     * Shared instance, created lazily by getInstance on its first call and reused afterwards.
     */
    private static EmoticonNetAccess instance;
    public static EmoticonNetAccess getInstance(){
        if(instance == null)instance = new EmoticonNetAccess();
        return instance;
    }

    /**
     * 同步收藏列表
     */
    public void syncCollectionList(){
        Log.debug(TAG,"syncCollectionList ");

        // 1 从数据库获取上次同步时间
        long lastUpdate = EmoticonDAO.getCollectionLastUpdate();
        Log.debug(TAG,"lastUpdate >> " + lastUpdate );

        // 2 向服务器发起请求
        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        GetCustomEmojiListRequest req = new GetCustomEmojiListRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.lastUpdate = lastUpdate;
        GetCustomEmojiListResponseHolder holder = new GetCustomEmojiListResponseHolder();

        // 3 处理返回数据
        try {
            sessionPrx.getCustomEmojiList(req, holder);
            GetCustomEmojiListResponse resp = holder.value;
            // Only retCode 0 is processed; any other code is just logged, and nothing local
            // changes.
            if(resp.retCode == 0){
                CustomEmoji[] customEmojiList = resp.emojiList;
                Log.debug(TAG,"sync EmojiList size >> " + customEmojiList.length );

                // An empty list skips both the DAO writes and the sync-time update, so the stored
                // time stays as it was.
                if(customEmojiList.length > 0 ){

                    for(CustomEmoji customEmoji : customEmojiList){

                        // 逐个将表情信息存入数据库
                        if( customEmoji.lastUpdate > lastUpdate){lastUpdate = customEmoji.lastUpdate;}
                        EmoticonBean emoticonBean = new EmoticonBean();
                        emoticonBean.setUri( customEmoji.uri );
                        // The local file path is built from the emoji's identify with "x.temp" as
                        // the file name argument.
                        emoticonBean.setSave_path(EmoticonModule.getInstance().createLocaPath( customEmoji.identify,"x.temp"));
                        // The server's collectionTime is scaled by 1000 before it is stored, so
                        // 1500 becomes 1500000.
                        emoticonBean.setTimestamp( customEmoji.collectionTime * 1000 );
                        emoticonBean.setIdentify( customEmoji.identify );
                        String stateStr = customEmoji.ext.get("state");
                        // The state comes from the ext map's "state" string. A missing or
                        // non-numeric value throws here and jumps to the catch, which leaves
                        // earlier entries saved but the sync time not advanced.
                        emoticonBean.setState(EmoticonBean.EmoticonState.valueOf(Integer.parseInt(stateStr)));
                        emoticonBean.setSort_id(customEmoji.sortId);
                        emoticonBean.setSize(customEmoji.size);
                        emoticonBean.setWidth(customEmoji.width);
                        emoticonBean.setHeight(customEmoji.height);
                        // Written before any download starts, so the row exists whether or not the
                        // download is attempted.
                        EmoticonDAO.replaceCollectionFace(emoticonBean);

                        // 下载
                        if( EmoticonBean.EmoticonState.INVALID != emoticonBean.getState()){
                            EmoticonModule.getInstance().downloadEmoticonRes( emoticonBean );
                        }

                    }

                    // 更新同步时间
                    EmoticonDAO.updateLastUpdate( lastUpdate );
                }
            }else{
                Log.error(TAG ,"获取自定义表情列表失败  retCode : " + resp.retCode );
            }
        }catch(Exception e){
            // Covers proxy failures and parsing errors alike; this method broadcasts nothing in
            // either case.
            Log.error(TAG ,"获取自定义表情列表失败",e);
        }

    }

    /**
     * 根据identify查找表情图片url
     * @param identify 自定义表情id
     */
    public String queryEmoticon(String identify) {
        Log.debug(TAG, "queryEmoticon (" + identify + ")");

        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        QueryCustomEmojiRequest req = new QueryCustomEmojiRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.identify = identify;
        QueryCustomEmojiResponseHolder holder = new QueryCustomEmojiResponseHolder();
        try {
            sessionPrx.queryCustomEmoji(req, holder);
            QueryCustomEmojiResponse resp = holder.value;
            // Returns the server's uri on retCode 0; a non-zero code or an exception falls through
            // to the empty-string return below.
            if(resp.retCode == 0){
                Log.debug(TAG, "queryEmoticon >> " + resp.uri);
                return resp.uri;
            }else{
                Log.error(TAG, "queryEmoticon error >> " + resp.retCode);
            }
        }catch(Exception e){
            Log.error(TAG, "queryEmoticon error ", e);
        }
        return "";
    }
    /**
     * 收藏表情
     * @param emoticonBean 自定义表情对象
     */
    public void saveEmoticon(EmoticonBean emoticonBean) {
        Log.debug(TAG, "saveEmoticon (" + emoticonBean.getIdentify() + ")" );
        // The bean's timestamp is copied to collectionTime unchanged, with no scaling.
        CustomEmoji customEmoji = new CustomEmoji();
        customEmoji.identify = emoticonBean.getIdentify();
        customEmoji.uri = emoticonBean.getUri();
        customEmoji.collectionTime = emoticonBean.getTimestamp();
        customEmoji.size = emoticonBean.getSize();
        customEmoji.width = emoticonBean.getWidth();
        customEmoji.height = emoticonBean.getHeight();

        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        SaveCustomEmojiRequest req = new SaveCustomEmojiRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.emoji = customEmoji;
        SaveCustomEmojiResponseHolder holder = new SaveCustomEmojiResponseHolder();
        try {
            sessionPrx.saveCustomEmoji(req, holder);
            SaveCustomEmojiResponse resp = holder.value;
            // On success the server-assigned sortId is copied into the bean before the local row
            // is replaced, then code 0 is broadcast.
            if(resp.retCode == 0){
                emoticonBean.setSort_id(resp.sortId);
                EmoticonDAO.replaceCollectionFace(emoticonBean);
                EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(0);
            }else if(resp.retCode == 120){
                Log.debug(TAG,"重发收藏   retCode >> " + resp.retCode );
            }else{   // 收藏失败
                // Every other non-zero code, and any exception below, broadcasts 1004.
                EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1004);
                Log.error(TAG, "收藏失败 ！ retCode >> " + resp.retCode);
            }
        }catch(Exception e){
            EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1004);
            Log.error(TAG, "收藏失败 ！", e);
        }
    }

    /**
     * 从收藏中移除表情
     * @param identifys 表情id数组
     */
    public void removeEmoticon(String... identifys) {
        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        RemoveCustomEmojiRequest req = new RemoveCustomEmojiRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        // The varargs array is sent as is; with no arguments the request carries an empty list.
        req.identifyList = identifys;
        RemoveCustomEmojiResponseHolder holder = new RemoveCustomEmojiResponseHolder();
        try {
            sessionPrx.removeCustomEmoji(req, holder);
            RemoveCustomEmojiResponse resp = holder.value;
            if(resp.retCode == 0){

                for(String identify : identifys) {
                    // 删除成功 , 更新到数据库
                    EmoticonDAO.updateCollectionFaceState(identify, EmoticonBean.EmoticonState.INVALID);
                }

                // 重新写数据库收藏表情的排序
                List<String> list = EmoticonDAO.getCollectionFaceIdListBySort();
                for(int i= 0;i<list.size();i++ ){
                    // If getCollectionFace returns null, the call on the next line throws. The
                    // catch then broadcasts 1005 even though the server already removed the
                    // emojis.
                    EmoticonBean emoticon = EmoticonModule.getInstance().getCollectionFace( list.get(i) );
                    emoticon.setSort_id( (i+1) );
                    EmoticonDAO.updateCollectionFaceSortId( emoticon );
                }

                // Sent once, after both the state updates and the renumbering are done.
                EWeixinBroadcastSender.getInstance().sendCollectFaceSyncFinish( );


            }else{   // 删除失败
                // Failure code 1005 is used both here and in the catch below.
                EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1005);
                Log.error(TAG, "移除失败 ！");


            }
        }catch(Exception e){
            EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1005);
            Log.error(TAG, "移除失败 ！", e);
        }
    }

    /**
     * 排序收藏
     * @param identifys 表情id数组, 按照新的顺序排列
     */
    public void sortCollectionFace(String... identifys) {
        Log.debug(TAG, "sortCollectionFace (" + identifys + ")");
        // Starting value of the running maximum of the returned lastUpdate values, as in
        // syncCollectionList.
        long lastUpdate = EmoticonDAO.getCollectionLastUpdate();
        SortCustomEmojiRequest req = new SortCustomEmojiRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.identifyList = identifys;
        SortCustomEmojiResponseHolder holder = new SortCustomEmojiResponseHolder();
        // 2. ice链接服务器
        MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        try {
            sessionPrx.sortCustomEmoji(req, holder);
            SortCustomEmojiResponse resp = holder.value;

            if(resp.retCode == 0){
                CustomEmoji[] customEmojiList = resp.emojiList;

                // When the server returns no entries, neither the sync time nor the sync-finished
                // broadcast is written.
                if(customEmojiList.length > 0 ){

                    for(CustomEmoji customEmoji : customEmojiList){

                       // 逐个更新数据库中的排序
                        if( customEmoji.lastUpdate > lastUpdate){lastUpdate = customEmoji.lastUpdate;}

                        // Only uri, identify and sortId are set, which is all that
                        // updateCollectionFaceSortId is given.
                        EmoticonBean emoticonBean = new EmoticonBean();
                        emoticonBean.setUri( customEmoji.uri );
                        emoticonBean.setIdentify( customEmoji.identify );
                        emoticonBean.setSort_id(customEmoji.sortId);

                        EmoticonDAO.updateCollectionFaceSortId( emoticonBean );
                    }

                    // 更新同步时间
                    EmoticonDAO.updateLastUpdate( lastUpdate );

                    // Sent only when at least one entry came back.
                    EWeixinBroadcastSender.getInstance().sendCollectFaceSyncFinish( );
                }


            }else{   // 排序失败
                // Failure code 1006 is used both here and in the catch below.
                EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1006);
                Log.error(TAG, "排序失败 ！");
            }
        }catch(Exception e){
            EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(1006);
            Log.error(TAG, "排序失败 ！", e);
        }
    }


}
