/*
 * Serves the contact directory to the app: people, departments, favorites, nicknames and avatars,
 * read mostly from ContactDAO and changed through ContactNetAccess or MessageStack requests. The
 * one shared instance needs doInit first, since icon drawing uses its context and color table.
 * sync then starts the member-sync and icon-download worker threads, a department sync thread and
 * a sync of the current user, and destory stops them. getPersonIcon joins an in-memory cache keyed
 * by file path, icon files in one directory, drawn letter avatars and download checks. Level rules
 * compare user levels against a configured gap to hide contact methods or flag group members.
 */
package com.lorretec.eweixin.portal.contact;

import Ice.StringHolder;

import KK.DepartmentMember6;
import KK.EState;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.text.TextUtils;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.msg.SearchPersonReq;
import com.lorretec.eweixin.portal.contact.msg.SearchPersonRsp;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.LanguageManager.Language;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.user.PersonLevelCheckPointRst;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.util.DeviceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContactModule
{
    private static ContactModule instance;
    private Context context;
    private SyncDepartmentMemberThread syncDepartmentMemberThread;// 同步部门成员的线程
    private DownloadPersonIconThread downloadPersonIconThread;// 下载头像的线程
    /**
     * Keys are "defaultPerson", "defaultDept" and per-user icon file paths from getPersonIconPath,
     * so delPersonIconCache can drop one user's avatar by recomputing that path.
     */
    private Map<String, Bitmap> iconCacheMap = new HashMap<String, Bitmap>();// 头像的缓存
    /**
     * Assigned on the department sync thread and read by searchPersonLocal; it is null until the
     * first department sync finishes, and again after destory.
     */
    private Map<Integer, List<DeptInfo>> orgListUnderMyVisibleDept;// 我所在部门下的可见组织
    public List<String> deptVisibleLayerIdList;
    public volatile boolean syncDeptFinish = false;// 是否同步完成
    public static final String TAG = "ContactModule";

    /**
     * 联系方式的功能类型
     */
    public static final int FUNC_MOBILE_PHONE = 1;
    public static final int FUNC_PHONE = 2;
    public static final int FUNC_SHORT_NUM = 3;
    public static final int FUNC_IM = 4;
    public static final int FUNC_EMAIL = 5;

    /**
     * Creates the one shared instance lazily on the first call; the helper methods below also
     * reach other members through it rather than through this.
     */
    public static ContactModule getInstance()
    {
        if(instance == null)
            instance = new ContactModule();
        return instance;
    }

    /**
     * Call before sync or any icon method: initIconCacheMap decodes resources through context, and
     * getIconColor indexes iconColors, which stays null until initDefaultIconColors runs.
     */
    public void doInit(Context context) {
        this.context = context;
        initIconCacheMap();
        initDefaultIconColors();
    }

    private void initDefaultIconColors() {
        // Holds color resource IDs, not resolved colors; getIconColor resolves the chosen ID each
        // time, and the array length of five is the modulus it uses.
        iconColors = new int[5];
        iconColors[0] = R.color.kk6_defaule_icon_color_01;
        iconColors[1] = R.color.kk6_defaule_icon_color_02;
        iconColors[2] = R.color.kk6_defaule_icon_color_03;
        iconColors[3] = R.color.kk6_defaule_icon_color_04;
        iconColors[4] = R.color.kk6_defaule_icon_color_05;
    }

    /**
     * 启动同步部门信息线程、启动个人头像下载线程、启动同步部门数据线程
     */
    public void sync()
    {
        // The two worker threads start first because syncDepartmentMember and updatePersonIcon
        // drop work while those fields are null. The department sync then runs on its own thread,
        // while the sync of the current user's own record runs on the calling thread and blocks
        // until ContactNetAccess returns.
        startSyncDepartmentMemberThead();
        startDownloadPersonIconThread();
        syncDepartmentAndVisibleData();
        syncPerson(new int[] { UserManager.getInstance().getCurrUserID() });// 同步自己信息
    }

    public void initIconCacheMap(){
        // Reads resources through context, so doInit must have set it; on pad builds the decoded
        // phone avatar is replaced by the pad drawable below.
        Bitmap personIcon = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.eweixin_contactor_default);
        if(DeviceUtil.isPadVersion()){
            personIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.pad_user_default_icon);
        }
        try {
            // Writing the default avatar to the _default.png path gives getPersonSrcIconPathToShow
            // a file to return when a user has no icon files; a failed write is only printed, and
            // the bitmap is still cached.
            BitmapUtil.saveBitmap2File(personIcon, getPersondefaultIconPath(), CompressFormat.PNG, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        iconCacheMap.put("defaultPerson", personIcon);

        Bitmap deptIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.my_dept);
        iconCacheMap.put("defaultDept", deptIcon);
    }

    public void destoryIconCacheMap(){
        iconCacheMap.clear();
    }

    public void destory()
    {
        // Stops both worker threads and drops cached bitmaps and the visible-org map. Until sync
        // runs again, member syncs and icon downloads are skipped because the thread fields are
        // null. getDeptIcon and the stock-avatar fallback in getPersonIcon return null until
        // initIconCacheMap runs again.
        destoryIconCacheMap();
        stopDownloadPrersonIconThread();
        stopSyncDepartmentMemberThread();
        orgListUnderMyVisibleDept = null;
    }

    /**
     * Order matters: the visible-org map is rebuilt from the database only after syncContactData
     * has stored fresh data, and favorites are synced last. Runs on the thread started by
     * syncDepartmentAndVisibleData.
     */
    private Runnable syncDepartmentRunnable = new Runnable() {
        @Override
        public void run() {
            ContactNetAccess.getInstance().syncContactData(context);
            // 更新我可见部门下的组织集合
            orgListUnderMyVisibleDept = ContactDAO.getOrgListUnderMyVisibleDept();
            ContactNetAccess.getInstance().syncFavoritePerson();
        }
    };
    
    /**
     * 同步部门数据和可见性
     */
    public void syncDepartmentAndVisibleData() {
        // Each call starts a separate thread running the same runnable.
        Thread syncDepartmentThread = new Thread(syncDepartmentRunnable);
        syncDepartmentThread.start();
    }

    public void syncDepartmentMember(int departmentID)
    {
        // IDs of 0 or below are ignored, as are requests made before sync has started the worker
        // or after destory has stopped it.
        if (departmentID <= 0 || syncDepartmentMemberThread == null)
            return;

        this.syncDepartmentMemberThread.addTask(departmentID);
    }

    private void startSyncDepartmentMemberThead()
    {
        // Kills any previous worker before replacing it, so repeated sync calls do not drop a
        // reference to a worker that was never killed.
        stopSyncDepartmentMemberThread();
        syncDepartmentMemberThread = new SyncDepartmentMemberThread(context);
        syncDepartmentMemberThread.start();
    }

    private void stopSyncDepartmentMemberThread()
    {
        if (syncDepartmentMemberThread != null)
        {
            syncDepartmentMemberThread.kill();
            syncDepartmentMemberThread = null;
        }
    }

    /**
     * 更新个人头像信息
     */
    public void updatePersonIcon(int userID, String srcIconPath)
    {
        // Compares the local icon record with the server timestamp and then either fetches the
        // person, queues a download into srcIconPath, or does nothing. getPersonIcon calls it on
        // every lookup.
        Log.debug("updatePersonIcon", "updatePersonIcon(" + userID + ")");

        PersonIcon icon = ContactDAO.getPersonIconById(userID);
        if(icon == null){
            Log.debug("updatePersonIcon", "icon == null ");
            // Without an icon record the person is synced on a separate thread. The download check
            // below is skipped on this call and can only pass on a later call, after the sync has
            // stored a record.
            SyncPersonThread syncPersonThread = new SyncPersonThread(userID);
            syncPersonThread.start();
        }
        if (icon != null && icon.icon != null && !icon.icon.equals(""))
        {
            // Downloads when the server copy is newer, or when the timestamps match but the source
            // file is gone; e.g. sLastUpdate 5 and cLastUpdate 3 queue a download, while 5 and 5
            // do so only if srcIconPath is missing.
            if((icon.sLastUpdate > icon.cLastUpdate) ||
                    (icon.sLastUpdate == icon.cLastUpdate && !new File(srcIconPath).exists())){
                // Before sync starts the download thread, or after destory, the request is
                // dropped.
                if(downloadPersonIconThread != null){
                    downloadPersonIconThread.addTask(icon.userID, icon.icon, icon.sLastUpdate, srcIconPath);
                }
            }
        }
    }

    /**
     * Runs syncPerson for one user off the calling thread, so updatePersonIcon, which
     * getPersonIcon calls while drawing, does not wait on the network.
     */
    public class SyncPersonThread extends Thread {
        int userID = 0;

        SyncPersonThread(int userID) {
            this.userID = userID;
        }

        @Override
        public void run() {
            syncPerson(new int[] { userID });
        }
    }

    /**
     * 启动个人头像下载线程
     */
    private void startDownloadPersonIconThread()
    {
        stopDownloadPrersonIconThread();
        downloadPersonIconThread = new DownloadPersonIconThread(context);
        downloadPersonIconThread.start();
    }

    /**
     * 关闭个人头像下载线程
     */
    private void stopDownloadPrersonIconThread()
    {
        if (downloadPersonIconThread != null)
        {
            downloadPersonIconThread.kill();
            downloadPersonIconThread = null;
        }
    }

    /**
     * 添加联系人为常用人员
     * 
     * @param userIDList
     *            联系人ID列表
     * @return
     */
    public int addFavoriteContactors(int[] userIDList)
    {
        return ContactNetAccess.getInstance().addFavoriteContactors(userIDList);
    }

    /**
     * 从常用人员中删除联系人
     * 
     * @param userIDList
     *            联系人ID列表
     * @return
     */
    public int delFavoriteContactors(int[] userIDList)
    {
        return ContactNetAccess.getInstance().delFavoriteContactors(userIDList);
    }

    /**
     * 获取常用人员信息
     * 
     * @return
     */
    public List<PersonInfo> getFavoritePersons()
    {
        List<PersonInfo> list = new ArrayList<PersonInfo>();
        // Builds the list from favorite IDs in the order ContactDAO returns them, skipping IDs
        // with no local record or whose state is not EState.Valid.
        List<Integer> userIdList = ContactDAO.getFavoritePersons();
        for (int i = 0; i < userIdList.size(); i++)
        {
            PersonInfo person = ContactDAO.getPersonInfoById(userIdList.get(i));
            if (person != null && person.userState == EState.Valid)// 判断人员是否有效
            {
                list.add(person);
            }
        }
        List<PersonInfo> firstIsLetter = new ArrayList<PersonInfo>();
        List<PersonInfo> firstIsNotLetter = new ArrayList<PersonInfo>();
        for (PersonInfo c : list) {
            // Rewrites firstLetter on the PersonInfo objects themselves. Empty becomes "#", the
            // rest is upper-cased, and anything outside A-Z becomes "#"; e.g. "b" becomes "B" and
            // "3" becomes "#".
            if (TextUtils.isEmpty(c.firstLetter)) {
                c.firstLetter = "#";
            }
            c.firstLetter = c.firstLetter.toUpperCase();
            char f = c.firstLetter.charAt(0);
            if (f < 'A' || f > 'Z') {
                c.firstLetter = "#";
                firstIsNotLetter.add(c);
            } else {
                firstIsLetter.add(c);
            }
        }
        // Only letter entries are sorted, by their first-letter string; Collections.sort is
        // stable, so people sharing a letter keep their favorite order.
        Collections.sort(firstIsLetter, new Comparator<PersonInfo>() {
            public int compare(PersonInfo lhs, PersonInfo rhs) {
                return lhs.firstLetter.compareTo(rhs.firstLetter);
            }
        });
        // Reuses the list so that letters come first and all "#" entries follow in their original
        // order.
        list.clear();
        list.addAll(firstIsLetter);
        list.addAll(firstIsNotLetter);
        return list;
    }

    /**
     * 判断改人员是否是常用人员
     * 
     * @param pid
     * @return
     */
    public boolean isFavoritePerson(int pid) {
        return ContactDAO.isFavoritePersonExist(pid);
    }

    /**
     * 获取部门成员
     * 
     * @param departmentID
     *            部门ID
     * @param startPos
     *            开始的位置
     * @param count
     *            获取的个数
     * @return
     */
    public List<DepartmentMember6> getDepartMembers(int departmentID, int startPos, int count)
    {
        return ContactDAO.getDepartMembers(departmentID);
    }

    /**
     * 获取部门信息
     * 
     * @param departmentID
     * @return
     */
    public DeptInfo getDepartment(int departmentID)
    {
        return ContactDAO.getDeptInfoById(departmentID);
    }

    public DeptInfo getRootDept(){
        // Takes the first department whose parent ID is 0 as the root.
        List<DeptInfo> deptInfos = ContactDAO.getDeptInfoByParentId(0);
        return deptInfos.get(0);
    }

    /**
     * 获取人员信息
     * 
     * @param personID
     *            人员ID
     * @return
     */
    public PersonInfo getPerson(int personID)
    {
        return ContactDAO.getPersonInfoById(personID);
    }

    public PersonInfo getPersonByName(String name)
    {
        return ContactDAO.getPersonByName(name);
    }

    public PersonInfo getPersonByEmail(String email)
    {
        return ContactDAO.getPersonByEmail(email);
    }

    /**
     * 同步个人信息，如果要同步的个人信息不存在，则拉取到本地
     * 
     * @param personIDList
     *            个人ID列表
     * @return
     */
    public int syncPerson(int[] personIDList)
    {
        return ContactNetAccess.getInstance().syncPerson(personIDList);
    }

    /**
     * 同步个人信息，如果要同步的个人信息不存在，则拉取到本地
     * 
     * @param personLoginNameList
     *            个人的登录名列表
     * @return
     */
    public int syncPerson(String[] personLoginNameList)
    {
        return ContactNetAccess.getInstance().syncPersonByLoginName(personLoginNameList);
    }

    /**
     * 本地搜索人员信息服务
     *
     * @param keyword 查询的关键字
     */
    public List<PersonInfo> searchPersonLocal(String keyword, int count)
    {
        // Departments whose names match the keyword are looked up first. Their IDs are passed to
        // ContactDAO.searchPersonLocal along with the keyword, the count and the visible-org map,
        // which is null before the first department sync.
        List<DeptInfo> deptInfos = ContactDAO.getDeptListByName(keyword);
        List<Integer> idlist = new ArrayList<Integer>();
        for(DeptInfo info : deptInfos){
            idlist.add(info.departmentID);
        }
        return ContactDAO.searchPersonLocal(keyword, idlist, count, orgListUnderMyVisibleDept);
    }

    /**
     * 服务器端搜索人员信息
     *
     * @param keyword
     *            查询的关键字
     * @param result
     *            查询的结果
     * @return
     */
    public int searchPersonServer(String keyword, List<PersonInfo> result)
    {
        // 直接调用网络请求
        return ContactNetAccess.getInstance().searchPersonServer(keyword, result);
    }

    public List<PersonInfo> searchPersonServer2(String keyword,int count) {
        SearchPersonReq req = new SearchPersonReq();
        req.setKeyword(keyword);
        req.setCount(count);
        // Blocks on MessageStack.send. A nonzero errorCode is logged and yields an empty list; on
        // success the response's personList is returned as it is.
        SearchPersonRsp rsp = (SearchPersonRsp) MessageStack.getInstance().send(req);
        List<PersonInfo> personList = null;
        if(rsp.errorCode == 0){
            personList = rsp.personList;
        }else{
            Log.error(TAG,"searchPersonServer2 error rsp.errorCode "+rsp.errorCode);
            personList = new ArrayList<>();
        }
        return personList;
    }

    /**
     * 修改个人信息
     * 
     * @param person
     *            个人信息
     * @param newIconFile
     *            上传的头像
     * @return
     */
    public int modPerson(PersonInfo person, String newIconFile)
    { 
    	return ContactNetAccess.getInstance().modPerson(person, newIconFile);
    }
    
    /**
     * 获取部门的头像
     * 
     * @return
     */
    public Bitmap getDeptIcon()
    {
        return iconCacheMap.get("defaultDept");
    }

    /**
     * 获取个人头像
     * 
     * @param personID
     *            人员ID
     * @return 个人头像
     */
    public Bitmap getPersonIcon(int personID, String userName)
    {
        // type 2 asks getDefaultPersonIcon for two characters on a round background, and location
        // -1 centers the text.
        int type = 2;
        int location = -1;
        Bitmap personIcon;

        // ID 0 draws a letter avatar from userName without caching or saving it, and it skips the
        // update check.
        if(personID == 0)
        {
            Log.debug("getPersonIcon", "id=0 >> " + userName );
            personIcon = getDefaultPersonIcon(0, userName, null, type, location);
        }
        else
        {
            Log.debug("getPersonIcon", "---- personName >> " + userName);
            // The stored name wins; the caller's userName is used only when the database has none.
            String personName = ContactDAO.getPersonNameById(personID);
            if(TextUtils.isEmpty(personName)){
                personName = userName;
            }

            String srcIconPath = getPersonSrcIconPath(personID);
            String personIconStr = getPersonIconPath(personID);
            String makePersonIconStr = getMakePersonIconPath(personID);
            // A cache hit skips all file work. A miss tries, in order, the downloaded icon, a
            // previously generated letter avatar, and a newly drawn one.
            personIcon = iconCacheMap.get(personIconStr);
            if (personIcon == null)
            {
                // 加载头像
                PersonIcon icon = ContactDAO.getPersonIconById(personID);

                // The downloaded file is used only when an icon record with a non-null icon value
                // also exists.
                if (icon != null && icon.icon != null && new File(personIconStr).exists())
                {
                    try
                    {
                        personIcon = BitmapFactory.decodeFile(personIconStr);
                        // Downloaded icons are scaled to 100x100 pixels before rounding. If
                        // decodeFile returns null, createScaledBitmap throws; the exception is
                        // logged and personIcon stays null.
                        personIcon = Bitmap.createScaledBitmap(personIcon, 100, 100, true);// 设置头像大小为100*100
                        int round = AndroidUtil.dip2px(context, 90);// 圆角角度
                        personIcon = BitmapUtil.toRoundCorner(personIcon, round);// bitmap转圆角
                    }
                    catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                    }
                }
                else if(new File(makePersonIconStr).exists()){
                    try
                    {
                        // Generated avatar files are drawn at 53 dp by getDefaultPersonIcon, so
                        // they are rounded here but not rescaled.
                        personIcon = BitmapFactory.decodeFile(makePersonIconStr);
                        int round = AndroidUtil.dip2px(context, 90);// 圆角角度
                        personIcon = BitmapUtil.toRoundCorner(personIcon, round);// bitmap转圆角
                    }
                    catch (Exception e)
                    {
                        Log.error(TAG, "", e);
                    }
                }
                else
                {
                    // 缺省个人头像
                    personIcon = getDefaultPersonIcon(personID, personName, makePersonIconStr, type, location);
                }

                // The entry is keyed by the downloaded-icon path whichever source produced it, so
                // delPersonIconCache clears generated avatars too. A null result is stored, but
                // because get returns null for it, the next call rebuilds it. After this block
                // updatePersonIcon runs on every call, cached or not.
                iconCacheMap.put(personIconStr, personIcon);
            }

            // 更新个人头像
            updatePersonIcon(personID, srcIconPath);
        }

        // Falls back to the stock avatar from initIconCacheMap when decoding or drawing gave
        // nothing, e.g. a name that yields no characters.
        if (personIcon == null) {
            Log.debug("getPersonIcon", "personIcon=null ");
            personIcon = iconCacheMap.get("defaultPerson");
        }
        return personIcon;
    }

    int[] iconColors;

    /**
     * 设置默认头像显示内容
     *
     * @param name
     * @return
     */
    private String getDefaultIconStr(int userId, String name, int subStringNum)
    {
        // Picks the avatar text. For a known user the name comes from the record by current
        // language: eName first for en and userName first for zh_cn, each falling back to the
        // other and then to the passed name. Other languages keep the passed name.
        Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
        String subName = "";
        String keepName = name;
        if(userId != 0){
            PersonInfo personInfo = getPerson(userId);
            if(personInfo != null){
        		if (currLanguage == Language.en) {
                    keepName = TextUtils.isEmpty(personInfo.eName) ? personInfo.userName : personInfo.eName;
                } else if (currLanguage == Language.zh_cn) {
                    keepName = TextUtils.isEmpty(personInfo.userName) ? personInfo.eName : personInfo.userName;
                }
                keepName = TextUtils.isEmpty(keepName) ? name : keepName;
                name = keepName;
            }
        }
        if (!TextUtils.isEmpty(name))
        {
            name = StringUtil.filtration(name);
            name = StringUtil.numberIntercept(name);
            // num is the character count to take, capped at subStringNum; e.g. a five-character
            // name with subStringNum 2 gives 2.
            int num = name.length() < subStringNum? name.length() : subStringNum;
            // A single character is taken from the start, non-English names (after
            // StringUtil.intercept) from the end, and English names from the start. E.g. with 2,
            // "Alice" gives "Al" if StringUtil leaves it unchanged, and a three-character Chinese
            // name that intercept leaves unchanged gives its last two characters.
            if(num == 1){
                subName = name.substring(0, num);
            }else if (!StringUtil.isEnCharacter(name))
            {
                name = StringUtil.intercept(name);
                // Re-capped against the intercepted length so the substring stays in range.
                num = name.length() < num ? name.length() : num;
                subName = name.substring(name.length() - num, name.length());
            }
            else
            {
                subName = name.substring(0, num);
            }
            // If filtering left nothing, the unfiltered keepName is cut by the same language rule.
            // For languages other than en and zh_cn, subName stays empty and no avatar is drawn.
            if (TextUtils.isEmpty(subName)){
                int keepNum = keepName.length() < subStringNum ? keepName.length() : subStringNum;
                if (currLanguage == Language.en) {
                    subName = keepName.substring(0, keepNum);
                } else if (currLanguage == Language.zh_cn) {
                    subName = keepName.substring(keepName.length() - keepNum, keepName.length());
                }
            }
            Log.debug("getDefaultIcon", "subName("+subName+")");
        }
        return subName;
    }

    public Bitmap getDefaultPersonIcon(Context context, String userName ,int type, int location){
        // Replaces the module's context and rebuilds the color table, so this works without
        // doInit; the icon is drawn for user 0 and not saved.
        this.context = context;
        initDefaultIconColors();
        return getDefaultPersonIcon(0,userName,null,type,location);
    }

    /**
     * 显示默认人员头像
     *
     * @param savePath
     *            保存路径，为null时不保存
     * @param type
     *            显示的字数，为1时绘制方形背景，否则绘制圆形背景
     * @param location
     *            文字位置：0、1、2、3 为四个方向的偏移，其他值居中
     */
    public Bitmap getDefaultPersonIcon(int userId, String name, String savePath, int type, int location)
    {
        Bitmap defaultIcon = null;
        // type doubles as the character count passed to getDefaultIconStr and as the shape switch
        // below.
        String subName = getDefaultIconStr(userId,name,type);
        // No text means no icon: null is returned and getPersonIcon falls back to the stock
        // avatar.
        if (subName == null || TextUtils.isEmpty(subName))
            return defaultIcon;

        int defaultIconWidth = AndroidUtil.dip2px(context, 53);
        int defaultIconHeigh = AndroidUtil.dip2px(context, 53);
        defaultIcon = Bitmap.createBitmap(defaultIconWidth, defaultIconHeigh, Config.ARGB_8888);
        Canvas canvas = new Canvas(defaultIcon);
        Paint paint = new Paint();
        // The color is chosen by getIconColor from the passed name, not from the name that
        // getDefaultIconStr may have looked up for the user.
        paint.setColor(getIconColor(name));
        paint.setAntiAlias(true);
        paint.setDither(true);

        // type 1 fills the whole square. Any other type draws a circle of half the width centered
        // on the canvas, leaving the corners of the new bitmap transparent.
        if(type == 1){
                canvas.drawColor(getIconColor(name));
        }else{
            canvas.drawCircle(defaultIconWidth / 2, defaultIconHeigh / 2, defaultIconWidth / 2, paint);
        }
        paint.setTextSize(AndroidUtil.dip2px(context, 20));
        paint.setColor(Color.WHITE);

        FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // This baseline centers the text vertically, since top is negative and bottom positive;
        // e.g. height 106, top -40 and bottom 10 give (106 - 10 + 40) / 2 = 68. It uses the 20 dp
        // metrics even when the centered branch later switches to 17 dp.
        int seat_y = (defaultIconHeigh + 0 - fontMetrics.bottom - fontMetrics.top) / 2;
        int seat_x =(int)(defaultIcon.getWidth() / 2 - paint.measureText(subName) / 2);
        // Offset of one eighth of the height: location 0 moves the text right and down, 1 left and
        // down, 2 right and up, 3 left and up; e.g. height 106 gives 13 pixels.
        int xy = defaultIconHeigh / 8;
        if(location == 0){
            seat_x +=xy;
            seat_y +=xy;
        }else if(location == 1){
            seat_x -=xy;
            seat_y +=xy;
        }else if(location == 2){
            seat_x +=xy;
            seat_y -=xy;
        }else if(location == 3){
            seat_x -=xy;
            seat_y -=xy;
        }else{
            // Any other location centers horizontally via Align.CENTER at the middle x, with the
            // text size lowered to 17 dp.
            seat_x = defaultIconWidth / 2 ;
            paint.setTextAlign(Align.CENTER);// 居中
            paint.setTextSize(AndroidUtil.dip2px(context, 17));
        }
        canvas.drawText(subName, seat_x, seat_y, paint);

        // Saving as PNG to savePath lets getPersonIcon load the file on later calls instead of
        // drawing again; a failed save is logged and the bitmap is still returned.
        if (savePath != null)
        {
            try
            {
                BitmapUtil.saveBitmap2File(defaultIcon, savePath, CompressFormat.PNG, 80);
            }
            catch (Exception e)
            {
                Log.error(TAG, "", e);
            }
        }
        return defaultIcon;
    }

    private int getIconColor(String name){
        // Maps the name's hash onto one of the five color IDs; e.g. a hash of 12 gives 12 % 5 = 2,
        // the third color.
        long hashCode = StringUtil.strHashCode(name);
        int mod = (int) (hashCode % iconColors.length);
        int colorId = iconColors[mod];
        return context.getResources().getColor(colorId);
    }

    /**
     * 获取单人头像
     * @param personID
     * @return Bitmap头像
     */
    public Bitmap getPersonSrcIcon(int personID){
        // Prefers the original source image and falls back to the processed icon; returns null
        // when neither decodes.
        String personIconStr = ContactModule.getInstance().getPersonIconPath(personID);
        String personSrcIconStr = ContactModule.getInstance().getPersonSrcIconPath(personID);
        Bitmap srcIcon = BitmapFactory.decodeFile(personSrcIconStr);
        if(srcIcon == null ){
            srcIcon = BitmapFactory.decodeFile(personIconStr);
        }
        return srcIcon;
    }

    public String getPersonSrcIconPathToShow(int personID){
        String personIconStr = ContactModule.getInstance().getPersonIconPath(personID);
        String personSrcIconStr = ContactModule.getInstance().getPersonSrcIconPath(personID);
        String showPath = "";
        
        // File.length() is 0 for missing files too, so missing and empty files are skipped alike
        // before falling back to the default avatar path.
        if(new File(personSrcIconStr).length() > 0){
			showPath = personSrcIconStr;
		}else if(new File(personIconStr).length() > 0){
			showPath = personIconStr;
		}else{
			showPath = ContactModule.getInstance().getPersondefaultIconPath();
		}
        return showPath;
    }

    /**
     * 将dip值转换为像素值
     * @param compressScale 要转换的dip值
     * @return
     */
    public int getCompressSize(int compressScale){
        int dip = AndroidUtil.dip2px(this.context, compressScale);
        return dip;
    }

    /**
     * 删除头像cache
     *
     */
    public void delPersonIconCache(int userID)
    {
        // ID 0 is ignored. Only the memory entry is removed, not the icon files. A contact-icon
        // broadcast is then sent, and ChatGroupModule.clearPersonInDiscussIcon is called for the
        // user.
        if(userID == 0){
            return;
        }
        // 个人头像的文件路径
        String personIconStr = getPersonIconPath(userID);
        // 内存中的头像缓存
        Bitmap personIcon = iconCacheMap.get(personIconStr);
        if (personIcon != null)
        {
            iconCacheMap.remove(personIconStr);
        }

        BroadcastSender.getInstance().sendContactorIconChangeBC(userID);
        ChatGroupModule.getInstance().clearPersonInDiscussIcon(userID);
    }
    
    /**
     * 获取个人的默认部门
     * 
     * @param userID
     * @return
     */
    public DeptInfo getPersonDefaultDepartment(int userID)
    {
        // With no local record, the lookup uses department ID -1.
        int departmentID = -1;
        PersonInfo person = ContactDAO.getPersonInfoById(userID);
        if (person != null)
        {
            departmentID = person.departmentID;
        }
        return ContactDAO.getDeptInfoById(departmentID);
    }
    
    /**
     * 获取某人员的所有部门信息
     * 
     * @param personID
     * @return
     */
    public List<DeptInfo> getPersonAllDeptInfos(int personID)
    {
        return ContactDAO.getPersonDeptInfos(personID);
    }
    
    private String getPersonIconPathDir(){
        // Every path helper goes through here, so the directory is created on demand. File names
        // are <id>.png for downloaded icons, <id>_src.png for originals, <id>_def.png or
        // <id>_def_en.png for generated avatars, and _default.png for the stock one.
        String dirPath = Constants.ROOTDIR + "concatcs/icon2/";
        FileUtil.checkAndCreateDirs(dirPath);
        return dirPath;
    }
    
    /**
     * 获取默认个人头像图片路径
	 */
    public String getMakePersonIconPath(int userID)
    {	
    	String path = getPersonIconPathDir();
        Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
        // The generated file name depends on the language, so switching to or from en draws and
        // saves a separate letter avatar instead of reusing the other language's text.
        if(Language.en == currLanguage){
            path += userID + "_def_en.png";
        }else{
            path += userID + "_def.png";
        }
        return path;
    }

    /**
     * 获取个人头像图片路径
     */
    public String getPersonIconPath(int userID)
    {
        return getPersonIconPathDir() + userID + ".png";
    }
    
    /**
     * 获取个人头像原图路径
     */
    public String getPersonSrcIconPath(int userID)
    {
        String path = getPersonIconPathDir() + userID + "_src.png";

        return path;
    }

    /**
     * @description <p> 获取默认头像路径 </p>
     * @return 默认头像路径
     */
    public String getPersondefaultIconPath()
    {
        String path = getPersonIconPathDir();

        path += "_default.png";

        return path;
    }

    /**
     * 部门或者组织是否可见
     * @param deptID 部门或者组织的ID
     * @return
     */
    public boolean isDeptVisibleExist(int deptID)
    {
        // Walks from the department up through its parents until one decides. A department in the
        // visible table decides visibility, one of the user's own departments makes it visible,
        // and running out of parents gives false.
        DeptInfo dept = ContactModule.getInstance().getDepartment(deptID);
        boolean result = false;
        // 是否已经经过组织类型的下级部门
        boolean orgFlagIsBelow = false;
        // 全局配置：组织可见层级，默认0
        String orgFlag = ConfigManager.getInstance().getGlobalConfig("kk_config_org_visible_level", "0");
        while (dept != null)
        {
            //查看部门是否可见
            if(ContactDAO.isDeptVisibleExist(dept.departmentID)){
                //配置不为0时，只有不在组织下级时才可见
                if (!orgFlag.equals("0")) {
                    if (!orgFlagIsBelow) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = true;
                }
                break;
            }
            
            //如果不可见，且是我的部门则可见
            if(ContactDAO.isMyDept(dept.departmentID)){
                result = true;
                break;
            }

            // The flag is checked after the current department's own tests, so an organization
            // only hides ancestors above it; once set, it stays set.
            if (!orgFlagIsBelow) {
                if (dept.deptType == 1) {
                    //该部门是组织
                    orgFlagIsBelow = true;
                } else {
                    orgFlagIsBelow = false;
                }
            }
            
            //向上继续查询父部门是否可见
            dept = ContactModule.getInstance().getDepartment(dept.parentID);
        }
        return result;
    }
    
    /**
     * 上传个人头像到服务器
     */
    public int uploadPersonIcon(int userID, String filePath, StringHolder strH){
    	return ContactNetAccess.getInstance().uploadPersonIcon(userID, filePath, strH);
    }

    public String getPersonIconUrlById(int personId) {
        return ContactDAO.getPersonIconUrlById(personId);
    }

    /**
     * 获取我能看到的部门层级
     * @return
     */
    public List<Integer> getDeptVisible(){
        // Visible department IDs are merged with the current user's own department IDs, skipping
        // duplicates.
        List<Integer> vList = ContactDAO.getDeptVisible();

        List<Integer> mList = ContactDAO.getPersonDepts(UserManager.getInstance().getCurrUserID());
        for(int myDeptID : mList){
            if(!vList.contains(myDeptID)){
                vList.add(myDeptID);
            }
        }

        return vList;
    }

    /**
     * 通讯录中是否有数据
     * @return
     */
    public boolean isNoData() {
    	 // A stored data version of 0 is read as no contact data synced yet.
    	 return ContactDAO.getContactDataVersion() == 0;
    }

    public String getUserVisibleDeptString(DeptInfo dept){
        StringBuffer sb = new StringBuffer();

        List<Integer> deptIdList=new ArrayList<Integer>();

        // Without any visible or own department, the result is an empty string.
        if(ContactModule.getInstance().getDeptVisible().size() > 0){
            DeptInfo currDept = dept;
            while (currDept != null){

                // Collects the chain from dept up to the root; stopping on an ID already seen ends
                // the walk if parent links loop.
                if(deptIdList.contains(currDept.departmentID))
                    break;
                deptIdList.add(currDept.departmentID);
                currDept = ContactModule.getInstance().getDepartment(currDept.parentID);
            }

            if(deptIdList.size()>0){
                boolean isVisible = false;
                int departmentId;
                // Walks from the root end downward; from the first visible department on, every
                // lower one is appended. E.g. chain [A, B, R] with R hidden and B visible gives
                // the names of B and A joined by "_".
                for (int i = deptIdList.size() - 1; i >= 0; i--) {
                    departmentId = deptIdList.get(i);

                    if (!isVisible) {
                        isVisible = ContactModule.getInstance().isDeptVisibleExist(departmentId);
                    }

                    if (isVisible) {
                        sb.append(ContactModule.getInstance().getDepartment(departmentId).departmentName + "_");
                    }
                }
            }
            if(!sb.toString().equals("")){
                return  sb.toString().substring(0, sb.length() - 1);
            }else{
                return "";
            }
        }
        return "";
    }


    public String getDeptStr(DeptInfo dept){
        String deptStr = "";
        try{
            String path =  dept.deptPath;
            // deptPath holds department IDs separated by dots. Empty segments, such as one from a
            // leading dot, are skipped, and names are joined with "_"; e.g. "1.5.9" gives the
            // names of 1, 5 and 9 in that order.
            String[] parentDeptIdStr =path.split("\\.");
            for(String str:parentDeptIdStr) {
                if (!str.equals("")) {
                    DeptInfo d = ContactModule.getInstance().getDepartment(Integer.parseInt(str));

                    deptStr += d.getDepartmentName();
                    deptStr += "_";
                }
            }
            if(!deptStr.equals("")){
                deptStr = deptStr.substring(0,deptStr.lastIndexOf("_"));
            }
            // A nonzero depth setting trims the joined string through StringUtil.getSubStr.
            String strDept = ConfigManager.getInstance().getGlobalConfig("kk_config_dept_path_deepth");
            if(!TextUtils.isEmpty(strDept) && !strDept.equals("0")){
                deptStr = StringUtil.getSubStr(deptStr,strDept);
            }
        }catch( Exception e){
            // Any failure, such as a missing department or a non-numeric segment, yields an empty
            // string.
            deptStr = "";
            Log.error(TAG, "", e);
        }
        return  deptStr;
    }

    /**
     * 关于用户等级的通用逻辑处理
     * @param srcMemberList
     * @return
     */
    public String commonUserLevelLogic(List<ChatGroupMember> srcMemberList){
        String contentTip = "";
        // Acts only when the check point disables IM across the level gap. Members are then
        // synced, members above the gap are moved out of srcMemberList into a separate list, and
        // up to five of their names form the tip. Otherwise an empty string is returned and the
        // list is untouched.
        PersonLevelCheckPointRst rst = UserSettingModule.getInstance().getKKConfigPersonLevelCheckPoint();
        //检测是否需要先把所有成员列表里面的人员都同步过来，然后再根据人员之间的等级差来过滤掉高级别员工弹框提示
        if (rst.isDisableIM()) {
            //先同步群成员中的人员信息
            syncChatGroupMemberPerson(srcMemberList);

            List<ChatGroupMember> highLevelMemberList = new ArrayList<>();
            //再过滤掉高级别员工
            filterHighLevelMember(srcMemberList, highLevelMemberList);

            //再根据规则拼接要提醒的文字
            contentTip = getHighUserLevelNameListTip(highLevelMemberList ,5);
        }
        return contentTip;
    }

    /**
     * 过滤掉高级别员工成员名单
     * @param srcMemberList
     * @param highLevelMemberList
     */
    public void filterHighLevelMember(List<ChatGroupMember> srcMemberList,  List<ChatGroupMember> highLevelMemberList) {
        // A member is moved when their level minus the current user's exceeds the gap; e.g. gap 2,
        // own level 3 and member level 6 give 3 > 2, so the member is removed from srcMemberList
        // and added to highLevelMemberList. Non-person members stay.
        int levelGap =  UserSettingModule.getInstance().getKKConfigPersonLevelGap();
        int userLevel = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID()).userLevel;
        Iterator<ChatGroupMember> it = srcMemberList.listIterator();
        while(it.hasNext()){
            ChatGroupMember tmpMember =  it.next();
            if(tmpMember.type == ChatGroupMember.ChatGroupMemberType.PERSON && (ContactModule.getInstance().getPerson(tmpMember.memberID).userLevel - userLevel) > levelGap){
                highLevelMemberList.add(tmpMember);
                it.remove();
            }
        }
    }

    /**
     * 同步服务端群成员的人员信息，以便后面获取相对应的人员等级之间的差值
     * @param srcMemberList 需要同步的群成员名单
     * @return int
     */
    public int syncChatGroupMemberPerson(List<ChatGroupMember> srcMemberList) {
        // The array has one slot per member; slots for non-person members keep 0, and all slots
        // are sent in one syncPerson call.
        int[] personIDList = new int[srcMemberList.size()];
        for (int i = 0; i < srcMemberList.size(); i++) {
            ChatGroupMember member = srcMemberList.get(i);
            if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                personIDList[i] = member.memberID;
            }
        }
        //再同步群成员的人员信息
        int retSynCode = ContactModule.getInstance().syncPerson(personIDList);
        return retSynCode;
    }

    /**
     * 根据规则显示高级别人员名单
     * @param hightLevelMemberList
     * @param count 超过该个数时显示省略号
     * @return String
     */
    public String getHighUserLevelNameListTip(List<ChatGroupMember> hightLevelMemberList, int count) {
        String strContentTip = "";//高级别名单，如：张三、李四、王五
        // Names are joined with "、". Beyond count, only the first count names are kept and
        // "......" is appended; e.g. seven members with count 5 give five names and the dots. An
        // empty list or a non-positive count gives "".
        if(hightLevelMemberList.size() != 0 && count > 0) {
            if (hightLevelMemberList.size() > 0) {
                if (hightLevelMemberList.size() <= count) {  //如果人数少于显示个数，则全部显示
                    for (int i = 0; i < hightLevelMemberList.size(); i++) {
                        strContentTip += hightLevelMemberList.get(i).name + "、";
                    }
                    strContentTip = strContentTip.substring(0, strContentTip.lastIndexOf("、"));
                } else {//如果人数大于显示个数，则只显示count个，后面加省略号
                    for (int i = 0; i < count; i++) {
                        strContentTip += hightLevelMemberList.get(i).name + "、";
                    }
                    strContentTip = strContentTip.substring(0, strContentTip.lastIndexOf("、"));
                    strContentTip += "......";
                }
            }
        }

        return strContentTip;
    }


    /**
     * 根据等级判断是否可以发起对话
     * @param otherUserLevel 需要操作人员的用户等级
     * @return boolean
     */
    public boolean canStartChatbyUserLevel(int otherUserLevel) {
        int curUserLevel =  ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID()).userLevel;
        int gap = UserSettingModule.getInstance().getKKConfigPersonLevelGap();
        // Allowed while the other level exceeds the own level by at most the gap; e.g. own level 3
        // and gap 2 allow up to level 5, not 6.
        return (otherUserLevel - curUserLevel) <= gap ?  true: false;
    }


    /**
     * 同步昵称
     * @param userID：用户ID
     * @return boolean:同步结果
     * @throws Exception
     */
    public boolean syncNickName(int userID) throws Exception {
        GetNickNameReq req = new GetNickNameReq();
        req.setTargetId(userID);
        GetNickNameRsp rsp = (GetNickNameRsp)MessageStack.getInstance().send(req);
        // On retCode 0 the local record is updated, keeping its stored names and storing a null
        // nickname as "". The return value is just whether retCode was 0.
        if(rsp.retCode == 0){
            String nickName = rsp.nickName;
            PersonInfo personInfo = ContactDAO.getPersonInfoById(userID);
            String userName = personInfo.userName;
            String eName = personInfo.eName;
            ContactDAO.setNickName(userID,userName,eName,nickName==null?"":nickName);
        }
        return rsp.retCode == 0;
    }

    /**
     * 获取昵称
     * @param userId
     * @return
     */
    public NickName getNickName(int userId) {
        return ContactDAO.getNickName(userId);
    }

    public boolean setNickName(int userId,String name,String englishName,String nickName) throws Exception{
        // The server is updated first; the local copy changes only when retCode is 0, so a failed
        // request leaves local data as it was.
        SetNickNameReq req = new SetNickNameReq();
        req.setParams(userId,nickName);
        SetNickNameRsp rsp = (SetNickNameRsp)MessageStack.getInstance().send(req);
        boolean result = rsp.retCode==0?true:false;
        if(result){
            ContactDAO.setNickName(userId,name,englishName,nickName);
        }
        return result;
    }

    public PersonInfo getPersonByLoginName(String loginName){
        return ContactDAO.getPersonByLoginName(loginName);
    }

    public List<DeptCategory> getAllCategory(){
        return ContactDAO.getAllDeptCategory();
    }

    public List<DepartmentMember6> getAllDepartmentByCategory(String categoryID){
        return ContactDAO.getAllDepartmentByCategory(categoryID);
    }

    public void saveDeptCategory(DeptCategory category){
        ContactDAO.saveDeptCategory(category);
    }
    public void deleteDeptCategory(String categoryID){
        ContactDAO.deleteCategory(categoryID);
    }

    public int getCategoryMemberCount(String categoryId){
        return  ContactDAO.getCategoryMemberCount(categoryId);
    }

    public PersonInfo getPersonByPhoneNum(String number){
        return ContactDAO.getPersonByPhoneNumber(number);
    }


    /**
     * 根据人员等级以及等级差
     * 判断当前人员是否可以查看对应的联系方式
     */
    public boolean isContactFuncVisible(PersonInfo targetPerson,int funcCode) {
        boolean visible = false;

        // A null target hides everything. Otherwise everything is shown unless the target's level
        // exceeds the own level by more than the gap, in which case each FUNC_ code follows its
        // hide flag in the level check point.
        if(targetPerson != null){
            visible = true;
            int curUserLevel =  ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID()).userLevel;
            int levelGap = UserSettingModule.getInstance().getKKConfigPersonLevelGap();
            PersonLevelCheckPointRst rst = UserSettingModule.getInstance().getKKConfigPersonLevelCheckPoint();
            if((targetPerson.userLevel -curUserLevel) > levelGap){
                //判断该联系方式是否在等级差隐藏范围内
                switch (funcCode){
                    case FUNC_MOBILE_PHONE:// 手机
                        visible = !rst.isHideMobile() ? true : false;
                        break;
                    case FUNC_PHONE:// 电话
                        visible = !rst.isHidePhone() ? true : false;
                        break;
                    case FUNC_SHORT_NUM:// 短号
                        visible = !rst.isHideShortNo() ? true : false;
                        break;
                    case FUNC_IM:// IM
                        visible = !rst.isDisableIM() ? true : false;
                        break;
                    case FUNC_EMAIL:// email
                        visible = !rst.isHideEmail() ? true : false;
                        break;
                    // Unknown function codes stay visible.
                    default:
                        break;
                }
            }
        }

        return visible;
    }
}
