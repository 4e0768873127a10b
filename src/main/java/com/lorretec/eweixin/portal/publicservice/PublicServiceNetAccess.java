/*
 * Sends public-service requests for the current user and device through a remote proxy, copies the
 * replies into local tables through PublicServiceDAO, and announces changes with BroadcastSender.
 * Every remote request is built the same way from DeviceManager and UserManager, and each uses a
 * proxy looked up by the same name. The reply is read from a holder object once the call returns.
 * syncPublicServ rebuilds the whole local picture: it saves valid services, removes IDs the server
 * does not list as valid from the service, candidate and followed tables, and then passes the
 * subscribed ones to dealMyPublicServ. The other methods each handle one service: its details,
 * menu, follow, unfollow, message switch or icon download.
 */
package com.lorretec.eweixin.portal.publicservice;

import KK.EMessageSessionType;
import KK.EServiceState;
import KK.EServiceSubType;
import KK.EState;
import KK.GetServiceDetailRequest;
import KK.GetServiceDetailResponse;
import KK.GetServiceDetailResponseHolder;
import KK.GetServiceMenuRequest;
import KK.GetServiceMenuResponse;
import KK.GetServiceMenuResponseHolder;
import KK.PublicServicePrx;
import KK.ServiceInfo;
import KK.ServiceMenu;
import KK.SetMessageSwitchRequest;
import KK.SetMessageSwitchResponse;
import KK.SetMessageSwitchResponseHolder;
import KK.SubServiceRequest;
import KK.SubServiceResponse;
import KK.SubServiceResponseHolder;
import KK.SyncServiceRequest;
import KK.SyncServiceResponse;
import KK.SyncServiceResponseHolder;
import KK.UnSubServiceRequest;
import KK.UnSubServiceResponse;
import KK.UnSubServiceResponseHolder;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共服务网络层调用类
 * */
public class PublicServiceNetAccess {

    public static final String TAG = "PublicServiceNetAccess";
    private static PublicServiceNetAccess instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PublicServiceNetAccess getInstance(){
        if(instance==null){
            instance = new PublicServiceNetAccess();
        }
        return instance;
    }

    /**同步公共号**/
    public void syncPublicServ() {
        Log.info(TAG,"syncPublicServ()");

        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            final SyncServiceRequest request = new SyncServiceRequest();
            request.deviceID = deviceID;
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            // lastUpdate is sent as 0 on every call, so the request carries no marker from earlier
            // syncs.
            request.lastUpdate = 0;
            // The proxy is looked up by name on every call. A null proxy ends the sync after a
            // single log line, with no table changes and no broadcast.
            PublicServicePrx publicSrvPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if(publicSrvPrx ==null){
                Log.error(TAG, "deptPrx==null when syncPublicServ()..");
                return;
            }

            final SyncServiceResponseHolder respHolder = new SyncServiceResponseHolder();
            publicSrvPrx.syncService(request,respHolder);
            SyncServiceResponse resp = respHolder.value;
            // A nonzero retCode skips all local changes and both broadcasts, and nothing is logged
            // for it.
            if(resp.retCode == 0){
                List<ServiceInfo> mySubServices = new ArrayList<>();
                // The array is sized to the whole reply, but only the first index slots are
                // filled, one per valid service. The pruning loops below read only up to index, so
                // the unused zero slots are never matched.
                int[] serivceIds = new int[resp.serviceList.length];
                int index = 0;
                for(ServiceInfo info:resp.serviceList){
                    Log.info(TAG,"syncPublicServ,sid:"+info.serviceID+",state:"+info.state.name()+",lastUpdate:"+info.lastUpdate);

                    // Only subscriptions that are still valid are passed on to dealMyPublicServ.
                    if(info.serviceState == EServiceState.Subscription && info.state == EState.Valid){
                        mySubServices.add(info);
                    }
                    if(info.state == EState.Valid){
                        PublicSrv publicSrv = new PublicSrv();
                        publicSrv.sid = info.serviceID;
                        String_i18n name_i18n = new String_i18n();
                        name_i18n.setValue(LanguageManager.Language.en,info.serviceNameEN);
                        name_i18n.setValue(LanguageManager.Language.zh_cn,info.serviceName);
                        name_i18n.setValue(LanguageManager.Language.zh_hk,info.serviceNameTC);
                        publicSrv.name_i18n = name_i18n;
                        publicSrv.name = name_i18n.value();
                        publicSrv.descs = info.serviceDesc;
                        publicSrv.priority = info.priority;
                        publicSrv.lastUpdate = info.lastUpdate;
                        publicSrv.appId = info.serviceNameTC;

                        // subFlag mirrors isForce as an int: 1 for ForceSub and 0 for any other
                        // subType. It is stored only when the candidate entry is first created.
                        int subFlag = 0;
                        if(info.subType == EServiceSubType.ForceSub){
                            publicSrv.isForce = true;
                            subFlag = 1;
                        }else{
                            publicSrv.isForce = false;
                            subFlag = 0;
                        }
                        publicSrv.scode = info.serviceCode;


                        // The old record must be read before addPublicSrv, because the icon check
                        // below compares the stored lastUpdate with the new one. Reading it after
                        // the add could return the new record and skip changed icons.
                        PublicSrv oldSrv = PublicServiceDAO.getPublicSrv(info.serviceID);
                        PublicServiceDAO.addPublicSrv(publicSrv);

                        if(info.menuFlag){
                            //菜单有更新,更新菜单显示
                            PublicServiceModule.getInstance().updatePubicServInfo(info.serviceID);
                        }
                        // Example: stored lastUpdate 5 and reply lastUpdate 7 downloads the icon;
                        // both 7 skips the download; a null or empty logo never downloads.
                        if(info.serviceLogo!=null && !info.serviceLogo.equals("")){
                            //只有在新增或者更新信息时,下载公共号图标
                            if(oldSrv == null || info.lastUpdate != oldSrv.lastUpdate){
                                PublicServiceModule.getInstance().downloadPublicSrvIcon(publicSrv.sid,info.serviceLogo);
                            }
                        }
                        // An existing candidate entry is left as it is, so a later change of
                        // subType does not rewrite its stored subFlag.
                        boolean exist = PublicServiceDAO.isCanPublicSrvExist(info.serviceID);
                        if(!exist){
                            PublicServiceDAO.addCanPublicSrv(info.serviceID,subFlag);
                        }

                        // Only valid IDs are recorded here. They form the keep-list for the three
                        // pruning passes below.
                        serivceIds[index++] = info.serviceID;

                    }else{
                        //该公共号的状态发生了变化...
                        boolean canExists = PublicServiceDAO.isCanPublicSrvExist(info.serviceID);
                        // An invalid service is removed from the candidate and followed tables and
                        // loses its chat session. Its PublicSrv row is removed only by the pruning
                        // loop below, because its ID never enters serivceIds.
                        if(canExists){
                            PublicServiceDAO.deleteCanPublicSrv(info.serviceID);
                        }
                        boolean myExists = PublicServiceDAO.isMyPublicSrvExist(info.serviceID);
                        if(myExists){
                            PublicServiceDAO.deleteMyPublicSrv(info.serviceID);
                        }
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service,info.serviceID);
                    }
                }

                // Each local table is checked against the valid IDs with a linear scan. Example:
                // the reply holds valid 3 and 5 and invalid 7, and the local table holds 3, 7 and
                // 9; then 7 and 9 are deleted and 3 is kept.
                int[] allpubics = PublicServiceDAO.getAllPublicSrvID();
                //删除不可见的公共号
                for(int publicSrvId:allpubics){
                    boolean flag = false;
                    for(int i=0; i<index;i++){
                        if(publicSrvId == serivceIds[i]){
                            flag = true;
                            break;
                        }
                    }
                    if(flag == false){
                        PublicServiceDAO.deletePublicSrv(publicSrvId);
                    }
                }

                //删除不可见的关注号
                int[] allcans = PublicServiceDAO.getAllCanPublicSrvID();
                for(int i=0; i<allcans.length; i++){
                    boolean flag = false;
                    for(int j=0; j<index;j++){
                        if(allcans[i] == serivceIds[j]){
                            flag = true;
                            break;
                        }
                    }
                    if(flag == false){
                        PublicServiceDAO.deleteCanPublicSrv(allcans[i]);
                    }
                }

                int[] allmys = PublicServiceDAO.getAllMyPublicSrvID();
                //删除不可见的我关注的公共号
                for(int i=0; i<allmys.length; i++){
                    boolean flag = false;
                    for(int j=0; j<index;j++){
                        if(allmys[i] == serivceIds[j]){
                            flag = true;
                            break;
                        }
                    }
                    // A followed entry dropped here also loses its chat session, the same as an
                    // invalid service above.
                    if(flag == false){
                        PublicServiceDAO.deleteMyPublicSrv(allmys[i]);
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service,allmys[i]);
                    }
                }

                // This runs after pruning, so it only sees valid subscribed services. It also
                // removes any followed entry that is valid but no longer subscribed, and it sends
                // its own broadcast before the candidate broadcast below.
                dealMyPublicServ(mySubServices);

                //发送广播,通知
                BroadcastSender.getInstance().sendCanPublicSrvChangeBC();
            }
        } catch (Exception e) {
            // An exception from the remote call or any DAO step stops the sync where it happened.
            // Table writes made before that point stay, and no broadcast is sent.
            Log.error(TAG, "syncPublicServ failed!", e);
        }
    }

    /**
     * 处理我的关注
     * */
    public void dealMyPublicServ(List<ServiceInfo> subServices){

        // Adds each subscribed ID to the followed table, then deletes every followed ID not found
        // in subServices and closes its chat session. An empty list therefore clears the followed
        // table and closes all their service chat sessions. A null list throws at size().
        int[] serivceIds = new int[subServices.size()];
        int index = 0;
        for(ServiceInfo info:subServices){
            PublicServiceDAO.addMyPublicSrv(info.serviceID);
            serivceIds[index++] = info.serviceID;
        }

        int[] allmys = PublicServiceDAO.getAllMyPublicSrvID();
        //删除不可见的我关注的公共号
        for(int myPublicSrvId:allmys){
            boolean flag = false;
            for(int i=0; i<serivceIds.length;i++){
                if(myPublicSrvId == serivceIds[i]){
                    flag = true;
                    break;
                }
            }
            if(flag == false){
                PublicServiceDAO.deleteMyPublicSrv(myPublicSrvId);
                ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service,myPublicSrvId);
            }
        }

        //发送广播,通知
        BroadcastSender.getInstance().sendMyPublicSrvChangeBC();
    }

    /**
     *取得公共号详情
     *
     * @param serviceID 公共号ID
     *
     * @return
     *      <0 操作失败
     *      0   操作成功
     */
    public int syncPublicServeDetail(int serviceID){

        // Returns -2 when the proxy is null or any exception is thrown. Otherwise it returns the
        // server's retCode unchanged, whatever its sign, and applies the reply only when that code
        // is 0.
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            final GetServiceDetailRequest request = new GetServiceDetailRequest();
            request.deviceID = deviceID;
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            // Only one ID is requested, but every entry in the reply list is processed.
            request.serviceIDList = new int[]{serviceID};
            PublicServicePrx publicSrvPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if(publicSrvPrx ==null){
                Log.error(TAG, "deptPrx==null when syncPublicServeDetail()..");
                return -2;
            }

            final GetServiceDetailResponseHolder respHolder = new GetServiceDetailResponseHolder();
            publicSrvPrx.getServiceDetail(request,respHolder);
            GetServiceDetailResponse resp = respHolder.value;
            if(resp.retCode == 0){
                for(ServiceInfo info:resp.serviceList){

                    if(info.state == EState.Valid){
                        PublicSrv publicSrv = new PublicSrv();
                        publicSrv.sid = info.serviceID;
                        String_i18n name_i18n = new String_i18n();
                        name_i18n.setValue(LanguageManager.Language.en,info.serviceNameEN);
                        name_i18n.setValue(LanguageManager.Language.zh_cn,info.serviceName);
                        name_i18n.setValue(LanguageManager.Language.zh_hk,info.serviceNameTC);
                        publicSrv.name_i18n = name_i18n;
                        publicSrv.name = name_i18n.value();
                        publicSrv.descs = info.serviceDesc;
                        publicSrv.priority = info.priority;
                        publicSrv.lastUpdate = info.lastUpdate;

                        int subFlag = 0;
                        if(info.subType == EServiceSubType.ForceSub){
                            publicSrv.isForce = true;
                            subFlag = 1;
                        }else{
                            publicSrv.isForce = false;
                            subFlag = 0;
                        }
                        publicSrv.scode = info.serviceCode;
                        publicSrv.appId = info.serviceNameTC;


                        PublicServiceDAO.addPublicSrv(publicSrv);
                        // Unlike syncPublicServ, the menu refresh and icon download run for every
                        // valid entry, whatever menuFlag or lastUpdate say.
                        PublicServiceModule.getInstance().updatePubicServInfo(info.serviceID);
                        if(info.serviceLogo!=null && !info.serviceLogo.equals("")){
                            PublicServiceModule.getInstance().downloadPublicSrvIcon(publicSrv.sid,info.serviceLogo);
                        }
                        boolean exist = PublicServiceDAO.isCanPublicSrvExist(info.serviceID);
                        if(!exist){
                            PublicServiceDAO.addCanPublicSrv(info.serviceID,subFlag);
                        }

                    }else{
                        //该公共号的状态发生了变化...
                        boolean canExists = PublicServiceDAO.isCanPublicSrvExist(info.serviceID);
                        // An invalid entry here is removed only from the candidate table. Its
                        // PublicSrv row, followed entry and chat session all stay.
                        if(canExists){
                            PublicServiceDAO.deleteCanPublicSrv(info.serviceID);
                        }
                    }
                }
            }


            return resp.retCode;
        } catch (Exception e) {
            Log.error(TAG, "syncPublicServeDetail failed!", e);
            return -2;
        }
    }

    /**
     * 同步公共号菜单
     * */
    public void syncPublicServeMenu(int serviceID){

        // Replaces the stored menu of one service. Old rows are deleted before the new ones are
        // added, so a successful reply with an empty menuList leaves the service with no menu.
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            final GetServiceMenuRequest request = new GetServiceMenuRequest();
            request.deviceID = deviceID;
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.serviceID = serviceID;
            PublicServicePrx publicSrvPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if(publicSrvPrx ==null){
                Log.error(TAG, "deptPrx==null when syncPublicServeMenu()..");
                return ;
            }

            final GetServiceMenuResponseHolder respHolder = new GetServiceMenuResponseHolder();
            publicSrvPrx.getServiceMenu(request,respHolder);
            GetServiceMenuResponse resp = respHolder.value;
            if(resp.retCode == 0){
                //删除原有的菜单
                PublicServiceDAO.deletePublicSrvMenu(serviceID);

                for(ServiceMenu menu:resp.menuList){
                    PublicSrvMenu publicMenu = new PublicSrvMenu();
                    publicMenu.sid = serviceID;
                    // level packs the grid position into one number: (posX + 1) times ten plus
                    // posY. For example, posX 0 and posY 2 give 12, and posX 2 and posY 0 give 30.
                    publicMenu.level = (menu.posX+1) * 10 + menu.posY;

                    // type is the enum position plus one, so the first menuType constant is stored
                    // as 1.
                    publicMenu.type = menu.menuType.ordinal()+1;
                    publicMenu.showText = menu.menuName;
                    publicMenu.value = menu.menuValue;

                    PublicServiceDAO.addPublicSrvMenu(publicMenu);

                }

                BroadcastSender.getInstance().sendPublicSrvDetailChangeBC(serviceID);
            }

            // This runs for every returned reply, successful or not, so the pending entry is
            // cleared even when the server refuses. A null proxy or an exception returns before
            // this line and leaves the entry pending.
            PublicServiceDAO.deleteNeedPublicSrv(serviceID);

        } catch (Exception e) {
            Log.error(TAG, "syncPublicServeMenu failed!", e);
        }
    }

    /**
     * 关注公共号
     * */
    public int followPublicSrv(int serviceID){
        // Returns -2 for a null proxy or an exception, and otherwise the server's retCode. Only 0
        // adds the ID to the followed table and broadcasts, so the local table changes only after
        // the server accepts.
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            final SubServiceRequest request = new SubServiceRequest();
            request.deviceID = deviceID;
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.serviceID = serviceID;
            PublicServicePrx publicSrvPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if(publicSrvPrx ==null){
                Log.error(TAG, "deptPrx==null when followPublicSrv()..");
                return -2;
            }

            final SubServiceResponseHolder respHolder = new SubServiceResponseHolder();
            publicSrvPrx.subService(request,respHolder);
            SubServiceResponse resp = respHolder.value;
            if(resp.retCode==0){
                //先在本地记录下自己关注
                PublicServiceDAO.addMyPublicSrv(serviceID);
                BroadcastSender.getInstance().sendMyPublicSrvChangeBC();
            }

            return resp.retCode;

        } catch (Exception e) {
            Log.error(TAG, "followPublicSrv failed!",e);
            return -2;
        }
    }


    /**
     * 取消关注公共号
     * */
    public int unfollowPublicSrv(int serviceID){
        // Mirrors followPublicSrv with the same return codes. On success it removes the followed
        // entry and broadcasts, but it does not close the chat session the way syncPublicServ
        // pruning does.
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            final UnSubServiceRequest request = new UnSubServiceRequest();
            request.deviceID = deviceID;
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.serviceID = serviceID;
            PublicServicePrx publicSrvPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if(publicSrvPrx ==null){
                Log.error(TAG, "deptPrx==null when unfollowPublicSrv()..");
                return -2;
            }

            final UnSubServiceResponseHolder respHolder = new UnSubServiceResponseHolder();
            publicSrvPrx.unSubService(request,respHolder);
            UnSubServiceResponse resp = respHolder.value;
            if(resp.retCode==0){
                PublicServiceDAO.deleteMyPublicSrv(serviceID);
                BroadcastSender.getInstance().sendMyPublicSrvChangeBC();

            }

            return resp.retCode;

        } catch (Exception e) {
            Log.error(TAG, "unfollowPublicSrv failed!",e);
            return -2;
        }
    }


    /**
     * 设置接收公共号消息选项
     * */
    public int setMessageSwitchPublicSrv(int serviceID,EState msgOffFlag){
        // Only forwards the flag to the server. Nothing is stored locally or broadcast for any
        // retCode, so the returned code is the only result.
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            final SetMessageSwitchRequest request = new SetMessageSwitchRequest();
            request.deviceID = deviceID;
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.serviceID = serviceID;
            request.msgOffFlag = msgOffFlag;
            PublicServicePrx publicSrvPrx = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
            if(publicSrvPrx ==null){
                Log.error(TAG, "deptPrx==null when setMessageSwitchPublicSrv()..");
                return -2;
            }

            final SetMessageSwitchResponseHolder respHolder = new SetMessageSwitchResponseHolder();
            publicSrvPrx.setMessageSwitch(request,respHolder);
            SetMessageSwitchResponse resp = respHolder.value;
            if(resp.retCode==0){
            }

            return resp.retCode;

        } catch (Exception e) {
            Log.error(TAG, "setMessageSwitchPublicSrv failed!",e);
            return -2;
        }
    }
    /**
     *同步公共号icon图标文件
     * */
    public int syncPublicServiceIcon(int sid,String sid_url,String savePath) {
        // Downloads through TransferManager under the platform's inner app ID and returns its
        // result as is. Only 0 clears the cached icon and broadcasts the change for sid.
        String appID = AppModule.getInstance().getPlatformInnerAppID();
        int ret = TransferManager.getInstance().downloadAppRes(appID,sid_url,savePath,false);
        if(ret==0){
            //这里清楚cache以立即显示图标的更新
            PublicServiceModule.getInstance().delPublicServiceIconCache(sid);
            //notify sid_icon_change
            BroadcastSender.getInstance().sendPublicSrvIconChangeBC(sid);
        }
        return ret;
    }
}
