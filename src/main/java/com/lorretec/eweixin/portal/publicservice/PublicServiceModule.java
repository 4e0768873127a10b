/*
 * Holds one shared instance that fronts public service accounts: network actions such as sync,
 * follow and unfollow go to PublicServiceNetAccess, and reads of accounts, menus and new-counts go
 * to PublicServiceDAO. Two background threads, one for account updates and one for icon downloads,
 * are started by sync and stopped by destory. Queued work is written through the DAO, and then
 * addTask is called on the matching thread. Icon bitmaps are kept in a map keyed by file path,
 * seeded with a default bitmap under a fixed key. init must run before icon lookups, and sync must
 * run before any queueing call.
 */
package com.lorretec.eweixin.portal.publicservice;

import KK.EMessageSessionType;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共号模块
 *
 */
public class PublicServiceModule {
    /**
     * 首选项表
     */
    public static final String SHAREDPREFE_NAME = "chat_msg_setting";

    public static final String TAG = "PublicServerModule";
    /**
     * Created lazily by getInstance with no locking, then reused for every later call.
     */
    private static PublicServiceModule instance = null;


    /**
     * Set only by init; decoding the default icon, dp conversion and thread construction all read
     * it, so each of these needs init to have run first.
     */
    private Context context;



    /**
     * 更新公共号线程
     */
    private UpdatePublicSrvThread updatePublicSrvThread;

    /**
     * 下载公共号头像线程
     */
    private DownloadPublicSrvIconThread downloadPublicSrvIconThread;

    /**
     * 图片缓存表
     */
    private Map<String, Bitmap> iconCacheMap = new HashMap<String, Bitmap>();


    public static PublicServiceModule getInstance() {
        if (instance == null) {
            instance = new PublicServiceModule();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        initIconCacheMap();
    }

    /**
     * 把默认头像放入缓存
     */
    public void initIconCacheMap(){
    	Bitmap dIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.public_serv_icon);
    	// The key "defaultPublicService" cannot clash with real entries, because those are keyed
    	// by full file paths ending in ".png".
    	iconCacheMap.put("defaultPublicService", dIcon);
    }


    /**
     * 清空公共号头像缓存
     */
    public void destoryIconCacheMap(){
    	// This also removes the default icon, so after destory a call with sid 0 returns null
    	// until initIconCacheMap runs again.
    	iconCacheMap.clear();
    }
    /**
     * 开始同步公共号
     */
    public void sync() {
        // The threads are started before the server sync is requested, so work that the sync
        // queues can be handed to them.
        startUpdatePublicSrvThread();
        startDownloadPublicSrvIconThread();
        syncPublicServ();
    }


    /**
     * 同步用户已关注公共号
     */
    public void syncPublicServ() {
        PublicServiceNetAccess.getInstance().syncPublicServ();
    }

    /**
     * 同步单个公共号的详细信息
     *
     * @param serviceID 公共号号码
     * @return 结果码
     */
    public int syncPublicServeDetail(int serviceID) {
        return PublicServiceNetAccess.getInstance().syncPublicServeDetail(serviceID);
    }


    public void destory() {
        destoryIconCacheMap();
        stopUpdatePublicSrvThread();
        stopDownloadPublicSrvIconThread();
    }

    private void startUpdatePublicSrvThread() {
        // Stopping first means a repeated sync closes the old thread rather than leaving it
        // running beside the new one.
        stopUpdatePublicSrvThread();
        updatePublicSrvThread = new UpdatePublicSrvThread(this.context);
        updatePublicSrvThread.start();
    }

    private void stopUpdatePublicSrvThread() {
        if (updatePublicSrvThread != null) {
            updatePublicSrvThread.closeThread();
            updatePublicSrvThread = null;
        }
    }

    private void startDownloadPublicSrvIconThread() {
        stopDownloadPublicSrvIconThread();
        downloadPublicSrvIconThread = new DownloadPublicSrvIconThread(this.context);
        downloadPublicSrvIconThread.start();
    }

    private void stopDownloadPublicSrvIconThread() {
        if (downloadPublicSrvIconThread != null) {
            downloadPublicSrvIconThread.closeThread();
            downloadPublicSrvIconThread = null;
        }
    }

    /**
     * 关注指定编号公共号
     *
     * @param sid 公共号号码
     * @return 结果码
     */
    public int followPublicSrv(int sid) {
        return PublicServiceNetAccess.getInstance().followPublicSrv(sid);
    }

    /**
     * 取消关注指定编号公共号
     *
     * @param sid 公共号号码
     * @return 结果码
     */
    public int unfollowPublicSrv(int sid) {
        return PublicServiceNetAccess.getInstance().unfollowPublicSrv(sid);
    }

    /**
     * 获取公共号信息
     *
     * @param sid 公共号号码
     * @see PublicSrv
     */
    public PublicSrv getPublicSrv(int sid) {
        return PublicServiceDAO.getPublicSrv(sid);
    }

    /**
     * 给公共号发送点击菜单消息
     *
     * @param sid     公共号id
     * @param cmdCode 命令代码
     * @return 公共号id
     */
    public int sendPublicSrvCmd(int sid, String cmdCode) {
        return sid;
    }


    /**
     * 获取所有我的公共号
     *
     * @return PublicSrv集合
     * @see PublicSrv
     */
    public List<PublicSrv> getAllMyPublicSrvs() {
        return PublicServiceDAO.getAllMyPublicSrvs();
    }

    /**
     * 搜索我的公共号
     *
     * @param prefiStr 搜索关键字
     * @param count    最大搜索结果数量
     * @return PublicSrv集合
     * @see PublicSrv
     */
    public List<PublicSrv> searchMyPublicSrv(String prefiStr, int count) {
        return PublicServiceDAO.searchMyPublicSrv(prefiStr, count);
    }

    /**
     * 获取所有可以关注的公共号
     *
     * @return PublicSrv集合
     * @see PublicSrv
     */
    public List<PublicSrv> getAllCanPublicSrvs() {
        return PublicServiceDAO.getAllCanPublicSrvs();
    }


    /**
     * 获取公共号消息提醒开关
     *
     * @param sid 公共号id
     * @return true 接收消息提醒 false 消息免打扰或无会话
     */
    public boolean getMessageSwitchPublicSrv(int sid) {
        // The account id is mapped to the local session id for a Service-type session. An account
        // with no chat session yet reports notifications as off.
        ChatSession chatSessionForUpdate = ChatDAO.getChatSession(ChatModule.getInstance().getLocalSessionId(EMessageSessionType.Service, sid));
        if (chatSessionForUpdate != null) {
            if (chatSessionForUpdate.mobileMsgNotifyOff) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * 清除可以关注的公共号New标记
     */
    public void clearCanPublicNewIcon() {
        PublicServiceDAO.clearCanPublicNewIcon();
    }

    /**
     * 获取可关注公共号New数量
     */
    public int getCanPublicSrvNewCount() {
        return PublicServiceDAO.getCanPublicSrvNewCount();
    }


    /**
     * 取得公共号头像
     *
     * @param sid 公共号id
     * @return 头像位图
     */
    public Bitmap getPublicServiceIcon(int sid) {
        // Id 0 skips the disk and the path cache and returns the default bitmap, which is null if
        // init has not run or the cache was cleared.
        if (sid == 0) {
        	 return iconCacheMap.get("defaultPublicService");
        } else {
            String path = getPublicServiceIconPath(sid);
            // Lookups go by path, so the entry removed by delPublicServiceIconCache is the one
            // found here.
            Bitmap cache = iconCacheMap.get(path);
            if (cache == null) {
                File f = new File(path);
                if (f.exists()) {
                    try {
                        // The file is first decoded within a 100dp square, then forced to 263 by
                        // 263 pixels, and its corners are rounded with a 90dp radius. Each step
                        // replaces cache only when it returns, so if a later step throws, the
                        // result of the last successful step is kept and cached.
                        int maxDip = AndroidUtil.dip2px(context, 100);
                        cache = BitmapUtil.getScaledBitmap2(path, maxDip, maxDip);
                        cache = Bitmap.createScaledBitmap(cache, 263, 263, true);
                        cache = BitmapUtil.toRoundCorner(cache, AndroidUtil.dip2px(context, 90f));
                    } catch (Exception e) {
                        // 加载失败时使用默认头像
                    }
                }
                // A missing or undecodable file yields the default icon, and this is not cached,
                // so the next call checks the disk again and picks up a downloaded file.
                if (cache == null) {
                    cache = iconCacheMap.get("defaultPublicService");
                } else {
                    iconCacheMap.put(path, cache);
                }
            }
            return cache;
        }
    }

    /**
     * 清除号码对应公共号头像位图缓存
     *
     * @param sid 公共号id
     */
    public void delPublicServiceIconCache(int sid) {
        if (sid == 0) {
            return;
        }
        String path = getPublicServiceIconPath(sid);
        // The map is checked before removal, but removing an absent key would have the same
        // effect.
        Bitmap cache = iconCacheMap.get(path);
        if (cache != null) {
            iconCacheMap.remove(path);
        }
        // The broadcast is sent even when nothing was cached, so listeners reload the icon; their
        // next getPublicServiceIcon call reads the file from disk.
        BroadcastSender.getInstance().sendContactorIconChangeBC(sid);
    }


    /**
     * 通过id获取公共号头像路径
     *
     * @param sid  公共号id
     * @return 头像路径
     */
    public String getPublicServiceIconPath(int sid) {
        // As a side effect, both directory levels are created on every call, so callers can write
        // to the returned path at once.
        String tempDir = Constants.ROOTDIR + "pubServ/";
        FileUtil.checkAndCreateDirs(tempDir);
        tempDir += "icon/";
        FileUtil.checkAndCreateDirs(tempDir);
        // For example, sid 42 gives Constants.ROOTDIR + "pubServ/icon/42.png".
        return tempDir + sid + ".png";
    }

    /**
     * 添加待更新公共号
     * @param sid 公共号id
     */
    public void updatePubicServInfo(int sid){
        Log.info(TAG,"updatePubicServInfo sid >> "+sid);
        NeedPublicSrv needPublicSrv = new NeedPublicSrv();
        needPublicSrv.sid = sid;
        needPublicSrv.update_time = 0;
        // The record is stored through the DAO before the thread is told, so the thread's task
        // always has a row to find.
        PublicServiceDAO.addNeedPublicSrv(needPublicSrv);
        // The field is null until sync has started the thread, so this call needs sync to have run
        // and destory not to have run since.
        updatePublicSrvThread.addTask();
    }

    /**
     * 添加待下载公共号图标
     * @param sid 公共号id
     * @param picUrl 下载url
     */
    public void downloadPublicSrvIcon(int sid,String picUrl){
        Log.info(TAG,"downloadPublicSrvIcon sid >> "+sid+" picUrl >> "+picUrl);
        NeedDownloadPublicSrvIcon needDownloadPublicSrvIcon = new NeedDownloadPublicSrvIcon();
        needDownloadPublicSrvIcon.sid = sid;
        needDownloadPublicSrvIcon.download_url = picUrl;
        needDownloadPublicSrvIcon.update_time = 0;
        // The same order as updatePubicServInfo applies: store the record first, then call
        // addTask, which needs the download thread from sync.
        PublicServiceDAO.addNeedDownloadPublicSrvIcon(needDownloadPublicSrvIcon);
        downloadPublicSrvIconThread.addTask();
    }


    /**
     * 获取指定公共号的所有菜单项
     * @param sid 公共号id
     * @return 菜单项集合
     */
    public List<PublicSrvMenu> getPublicSrvMenus(int sid){
        return PublicServiceDAO.getPublicSrvMenus(sid);

    }

    /**
     * 通过公共号名称获取公共号
     * @param name 公共号名称
     * @return 公共号信息
     */
    public PublicSrv getPublicSrvByName(String name){
        Log.info(TAG,"getPublicSrvByName name >> "+name);
        return PublicServiceDAO.getPublicSrvByName(name);
    }

    /**
     * 是否已关注该公共账号
     */
    public boolean isFollowedPublicSrv(int serviceID) {
        // The answer comes from the local follow list in the DAO, not from the server, so it is
        // only as current as the last sync.
        return PublicServiceDAO.isMyPublicSrvExist(serviceID);
    }
}
