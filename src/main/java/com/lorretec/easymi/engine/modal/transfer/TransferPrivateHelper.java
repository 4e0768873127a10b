/*
 * Moves application resources between local storage and a resource-transfer service reached
 * through an Ice proxy, and also saves http or https pages to a file. Download and upload each
 * pick either one direct call or a chunked path. The chunked path creates a server task, moves
 * byte ranges of the configured package size, then commits or cancels the task. Both chunked paths
 * use a per-resource lock and result kept by TransferManager: the calling thread waits on the lock
 * for up to three minutes for a pushed server result, then reads it. The public methods block the
 * calling thread and return 0 on success, or a negative local code or a server retCode.
 */
package com.lorretec.easymi.engine.modal.transfer;

import Ice.LocalException;
import Ice.StringHolder;
import Ice.UserException;

import KK.Callback_ResourceTransfer_endResDownTask;
import KK.CreateResDownTaskRequest;
import KK.CreateResDownTaskResponse;
import KK.CreateResDownTaskResponseHolder;
import KK.CreateResUpTaskRequest;
import KK.CreateResUpTaskResponse;
import KK.CreateResUpTaskResponseHolder;
import KK.DirectDownloadRequest;
import KK.DirectDownloadResponse;
import KK.DirectDownloadResponseHolder;
import KK.DirectUploadRequest;
import KK.DirectUploadResponse;
import KK.DirectUploadResponseHolder;
import KK.DownResRequest;
import KK.DownResResponse;
import KK.DownResResponseHolder;
import KK.EEndType;
import KK.EFileType;
import KK.EndResDownTaskRequest;
import KK.EndResDownTaskResponse;
import KK.EndResUpTaskRequest;
import KK.EndResUpTaskResponse;
import KK.EndResUpTaskResponseHolder;
import KK.ResourceTransferPrx;
import KK.ResourceTransferResult;
import KK.UpResRequest;
import KK.UpResResponse;
import KK.UpResResponseHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.http.SSLTrustSocketFactoryUtil;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public class TransferPrivateHelper{
	/**
	 * Log tag shared with the TransferManager logs, so transfer messages from both classes appear
	 * under one tag.
	 */
	private static final String TAG= "Engine.TransferManager";
	/**
	 * Bound to the main looper so that worker threads running these blocking transfers can post UI
	 * work, such as the SSL error toast, onto the UI thread.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	
    /**
     * Null-tolerant close that only prints IO errors, so every cleanup path can call it whether or
     * not the file was ever opened.
     */
    private static void closeRaf(RandomAccessFile raf){
        if(null!=raf){
            try {
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    
    /**
     * Closes the temp file before touching it, then either promotes savePath.tmp to savePath
     * (success) or deletes the temp file (failure). It then tells the server to Commit or Cancel
     * the task. The server call is asynchronous and its outcome is only logged, so this method
     * returns before the server answers. If no proxy is available, the server is not told at all.
     * The tmp suffix must match the one downloadAppResMutiPkg writes to.
     */
    private static void endDownloadTask(String resourceID, String appID, boolean isSucc, String savePath, RandomAccessFile raf){
        closeRaf(raf);
        String tmpPath= savePath+".tmp";
        File file;
        if(isSucc){
            //如果成功 把临时下载的文件重命名为正式的原始文件名
            new File(savePath).delete();
            file= new File(savePath);
            File tmpFile= new File(tmpPath);
            tmpFile.renameTo(file); //重命名文件
        } else{
            //如果失败 则删除中间文件
            File tempFile=new File(tmpPath);
            if(tempFile.exists()){
                tempFile.delete();
            }
        }
        
        
        //终结下载过程
        ResourceTransferPrx transferPrx= (ResourceTransferPrx) CommunicatorManager.getInstance().getDataIceProxy("KK.ResourceTransfer.ID");
        if(transferPrx != null){
            EndResDownTaskRequest req = new EndResDownTaskRequest();
            req.deviceID= DeviceManager.getInstance().getDeviceID();
            req.userID= UserManager.getInstance().getCurrUserID();
            req.appID= Integer.parseInt(appID);
            req.userVoucher= UserManager.getInstance().getUserVoucher();
            req.resourceID= Integer.parseInt(resourceID);
            if(isSucc){
                req.action= EEndType.Commit;
            }else{
                req.action= EEndType.Cancel;
            }
            
            // begin_ sends the request without waiting; the callbacks below run on an Ice thread
            // and only log, so the caller never sees the end-task result.
            transferPrx.begin_endResDownTask(req, new Callback_ResourceTransfer_endResDownTask() {
                
                @Override
                public void exception(LocalException ex) {
                    Log.error(TAG, "endResDownTask failed!", ex);
                }
                
                @Override
                public void response(EndResDownTaskResponse respMsg) {
                    Log.info(TAG, "EndResDownTaskResponse.retCode="+respMsg.retCode);                
                }

                @Override
                public void exception(UserException ex) {
                    Log.error(TAG, "endResDownTask failed!", ex);
                }
            });
        }
    }
    
    
	/**将指定的URL的应用资源以多包的方式分段下载到本地
	 * @param appID 应用号
	 * @param url 指定的应用资源的url地址 资源池URL地址返回指定的资源如"/res/xxx"
	 * @param savePath 数据存放的路径
	 * @return 0如果服务器调用成功，其它参见错误代码表
	 */
	private static int downloadAppResMutiPkg(String appID, String url, String savePath){
		// Flow: create a download task, wait for the server push with the total size, pull ranges
		// into savePath.tmp, then end the task through endDownloadTask. Every failure after the
		// temp file is opened ends the task with Cancel; earlier failures return without ending
		// it.
		Log.info(TAG, "downloadAppResMutiPkg("+appID+","+url+")");
		ResourceTransferPrx transferPrx= (ResourceTransferPrx) CommunicatorManager.getInstance().getDataIceProxy("KK.ResourceTransfer.ID");
		if(transferPrx == null){
			return -1;
		}
		
		String resourceID;
		try{		    
			CreateResDownTaskRequest d_request=new CreateResDownTaskRequest();
			CreateResDownTaskResponseHolder d_holder= new CreateResDownTaskResponseHolder();
		    d_request.appID= Integer.parseInt(appID);
		    d_request.deviceID= DeviceManager.getInstance().getDeviceID();
		    d_request.userID= UserManager.getInstance().getCurrUserID();
		    d_request.userVoucher= UserManager.getInstance().getUserVoucher();
		    d_request.uri= url;	    
		    
            // Synchronous Ice call; the response comes back through d_holder.value rather than as
            // a return value.
            transferPrx.createResDownTask(d_request, d_holder);
			CreateResDownTaskResponse d_respone= d_holder.value;
			Log.info(TAG, "CreateResDownTaskResponse retCode:"+d_respone.retCode);
			// A nonzero create code is returned as is, and no task exists yet to end.
			if(d_respone.retCode!= 0){
			    return d_respone.retCode;
			}
			
			resourceID= String.valueOf(d_respone.resourceID);
		}catch (Exception e) {
			Log.error(TAG, "", e);
			// Any failure here, including a non-numeric appID from parseInt, is reported as -3.
			return -3;
		}
			
		//等待资源下载任务接收到服务器的消息
		Object lock=TransferManager.getInstance().requireTransferTaskLock(resourceID);
		// When no lock is returned there is no wait, and the result is read at once; it is then
		// likely still null, which yields -201.
		if(lock != null){
			// wait must be called while holding the lock's monitor. wait returns early when the
			// push handler notifies this lock, or else after the 3-minute timeout.
			synchronized (lock) {
	            try {
	            	//最多等待3分钟 因为需要等待服务器的push消息 如果此时长内没有收到push消息，则认为下载文件异常
	                lock.wait(3*60*1000);
	            } catch (InterruptedException e) {
	                Log.error(TAG, "", e);
	            }
	        }
		}
		
        //查看任务结果
        ResourceTransferResult serverResult= TransferManager.getInstance().getTransferTaskServerResult(resourceID);	           
        // A missing result is treated as a timeout even if the wait ended by interruption.
        if(null==serverResult){ //说明等待3分钟并未收到服务器推送的消息，任务超时了
            return -201;
        } 
        // Server failure codes are passed through TransferManager.checkIsCanNotDownloadErrorCode
        // rather than returned raw.
        if(serverResult.result != 0){
           //说明任务有些地方发生了错误
           return TransferManager.checkIsCanNotDownloadErrorCode(serverResult.result);           
        } 
        
        //   本端创建用于保存下载资源的临时文件，在此将其命名为 ～/res/xxx.tmp
        int totalBytes= serverResult.totalBytes;
        // An empty remote file returns -202 before any temp file is created, and the server task
        // is not ended here.
        if(totalBytes== 0){ //说明服务域服务器文件为0
            return -202;
        }
        
        RandomAccessFile raf=null;
        // Same temp name that endDownloadTask renames or deletes.
        String temp_save_path=savePath+".tmp";
        FileUtil.checkAndCreateDirs(temp_save_path);
        try {
            File file = new File(temp_save_path);
            // A leftover temp file is removed because "rw" mode does not truncate; old bytes past
            // the new file's end would otherwise survive.
            if(file.exists()){
                file.delete();
            }
            raf= new RandomAccessFile(file,"rw");                
        } catch (FileNotFoundException e) {
            Log.error(TAG, "", e);
            closeRaf(raf);
            return -6;
        }
        
        
        //   本端记录已经下载了多少字节，在此将其命名为 start
        int topDownloadPos= 0;
        // Read once, so every request in this download uses the same package size.
        int PACKAGE_SIZE=TransferManager.getInstance().getTransferPackageSize();
        // Runs at least once and stops when the next start offset reaches totalBytes. Example:
        // totalBytes 2500 and package size 1024 request 0–1023, 1024–2047, then 2048–3071. If the
        // server answers that last range with endBytes 2499, the next start is 2500 and the loop
        // ends.
        while(topDownloadPos<= 0 || topDownloadPos< totalBytes){  
            //TODO:是否需要做网络断开的处理
            DownResResponse response;
            try{
            	DownResRequest request = new DownResRequest();
    			DownResResponseHolder holder= new DownResResponseHolder();
                request.appID= Integer.parseInt(appID);
                request.deviceID= DeviceManager.getInstance().getDeviceID();
                request.userID= UserManager.getInstance().getCurrUserID();
                request.userVoucher= UserManager.getInstance().getUserVoucher();
                request.resourceID= Integer.parseInt(resourceID);
                request.startBytes= topDownloadPos;
                // endBytes is inclusive, so start + size - 1 asks for exactly one package.
                request.endBytes= topDownloadPos-1+PACKAGE_SIZE; // 表示请求下载一个包大小的字节数
                transferPrx.downRes(request, holder); //发送资源下载请求
                response= holder.value;
            } catch (Exception e) {
				Log.error(TAG, "", e);
				endDownloadTask(resourceID, appID, false, savePath, raf);
				return -3;
			}
			if(response.retCode != 0){
			    endDownloadTask(resourceID, appID, false, savePath, raf);
			    return response.retCode;
			}
			
			// Every chunk must report the same total as the pushed task result; any change aborts
			// with -203.
			if(response.totalBytes != totalBytes){ //收到包的totalBytes与上次收到包的totalBytes不一样，说明服务器发生了错误
				endDownloadTask(resourceID, appID, false, savePath, raf);
			    return -203;
			}
			
			//说明已经收到下载的包
			totalBytes= response.totalBytes;
			
			//写文件
			try {
                // Writes at the absolute offset, so each chunk lands in its place regardless of
                // how much earlier chunks held.
                raf.seek(topDownloadPos);
                raf.write(response.content);                    
            } catch (IOException e) {
                Log.error(TAG, "", e);
                endDownloadTask(resourceID, appID, false, savePath, raf);
                return -6;
            }
			
			// Advances from the server's reported end, not the requested end, so a shorter range
			// returned by the server is followed correctly.
			topDownloadPos= response.endBytes+1;
        }
        
        //上述下载过程完成后，结束下载过程 将临时文件拷贝到最终的文件
        endDownloadTask(resourceID, appID, true, savePath, raf);
        return 0;
	}

	/**一次性将指定URL的应用资源以读取到本地
	 * @param appID 应用号
	 * @param url 指定的应用资源的url地址 资源池URL地址返回指定的资源如"/res/xxx"
	 * @param savePath 数据存放的路径
	 * @return 0如果服务器调用成功，其它参见错误代码表
	 */
	private static int downloadAppResOneShoot(String appID, String url,	String savePath) {
		// Fetches the whole resource in one directDownload call, holding it in memory. It writes
		// straight to savePath with no temp file, returning -1 without a proxy, -3 on call errors
		// and -6 on write errors.
		ResourceTransferPrx transferPrx = (ResourceTransferPrx) CommunicatorManager.getInstance().getDataIceProxy("KK.ResourceTransfer.ID");
		if (transferPrx == null) {
			return -1;
		}
		byte[] content;
		try {
			DirectDownloadRequest req = new DirectDownloadRequest();
			req.appID = Integer.parseInt(appID);
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.uri = url;
			DirectDownloadResponseHolder respHolder = new DirectDownloadResponseHolder();
			transferPrx.directDownload(req, respHolder);
			DirectDownloadResponse resp = respHolder.value;
			if (resp.retCode != 0) {
				
				// Like the chunked path's task result, a failure code is mapped through
				// checkIsCanNotDownloadErrorCode.
				return TransferManager.checkIsCanNotDownloadErrorCode(resp.retCode);
			}
			content = resp.content;
			Log.debug(TAG, "下载 :"+resp.retCode);
			Log.info(TAG, "content length :"+content.length);
		} catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
		try {
			// Creates the parent directories first so the save does not fail on a fresh path.
			FileUtil.checkAndCreateDirs(savePath);
			FileUtil.saveFileContent(savePath, content);
		} catch (IOException e) {
			Log.error(TAG, "", e);
			return -6;
		}
		return 0; // 成功
	}

	/**
	 * 下载指定URL的应用资源，资源以指定的path为路径保存到本地存储上
	 * 
	 * @param appID  应用号
	 * @param url  指定的应用资源的url地址
	 * @param savePath  数据存放的路径，存放到本地存储上的位置
	 * @param oneShoot  是否使用单包直接下载，true 单包直接下载，false 分包下载
	 * @return 0如果服务器调用成功，其它参见错误代码表
	 */
	public static int downloadAppRes(String appID, String url, String savePath, boolean oneShoot){
		// Only chooses the strategy; each path does its own proxy lookup and error mapping.
		if (oneShoot) {
			return downloadAppResOneShoot(appID, url, savePath);
		} else {
			return downloadAppResMutiPkg(appID, url, savePath);
		}
	}
	
/*****************************************上传************************************************************************************/	
    /**结束资源上传的方法
     * @param resourceID
     * @param appID
     * @param isSucc 指定结束上传的动作是 提交还是取消
     * @param url
     * @param raf
     * @return 服务器返回的结果码
     */
    private static int endUploadTask(String resourceID, String appID, boolean isSucc, String url, RandomAccessFile raf){
        //关闭打开的文件
        closeRaf(raf);
        
        //通知服务器端 上传的结果（commit或cancel）
        EndResUpTaskRequest req= new EndResUpTaskRequest();
        // Unlike the download end step, this one is synchronous and returns the server's retCode.
        // It gives -1 when no proxy is available and -3 on call errors. The request is built
        // before the proxy is fetched.
        req.deviceID= DeviceManager.getInstance().getDeviceID();
        req.userID= UserManager.getInstance().getCurrUserID();
        req.appID= Integer.parseInt(appID);
        req.userVoucher= UserManager.getInstance().getUserVoucher();
        req.resourceID= Integer.parseInt(resourceID);
        if(isSucc){
            req.action= EEndType.Commit;
        }else{
            req.action= EEndType.Cancel;
        }
        // url is passed through unchanged; the javadoc of the callers allows it to be empty for a
        // new resource.
        req.uri= url;
        EndResUpTaskResponseHolder respHolder=new EndResUpTaskResponseHolder();   
        try{           
            ResourceTransferPrx transferPrx= (ResourceTransferPrx) CommunicatorManager.getInstance().getDataIceProxy("KK.ResourceTransfer.ID");
            if(transferPrx== null){
                return -1;
            }
            transferPrx.endResUpTask(req, respHolder);
            EndResUpTaskResponse resp = respHolder.value;        
            return resp.retCode;
		} catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
    }
    
    
   /**多包的方式上传指定的资源
	 * @param appID 应用号
	 * @param url 指定的应用资源的url地址 资源池URL地址返回指定的资源如"/res/xxx"可以为空 为空表示首次创建资源
	 * @param savePath 数据存放的路径
	 * @return 0如果服务器调用成功，其它参见错误代码表
	 */     
    private static int uploadAppResMutiPkg(String appID, String url, String savePath, StringHolder resultUrl, boolean keepResInServer){
    	// Flow: register the file size to get a resource ID, send inclusive byte ranges, commit
    	// with endUploadTask, then wait for the pushed result carrying the final uri. Failures
    	// while sending cancel the task; failures before the file is opened return without ending
    	// it.
    	Log.info(TAG, "uploadAppResMutiPkg("+appID+","+url+")");
		ResourceTransferPrx transferPrx= (ResourceTransferPrx) CommunicatorManager.getInstance().getDataIceProxy("KK.ResourceTransfer.ID");
		if(transferPrx == null){
			return -1;
		}
		
		
		// File.length returns 0 for a missing file and is cast to int, so sizes are limited to the
		// int range.
		int filesize=  (int)new File(savePath).length();
		String resourceID;
		RandomAccessFile raf;
		//将将要上传的资源信息push给服务器，服务器返回资源号		
		try{					
			CreateResUpTaskRequest u_request= new CreateResUpTaskRequest();
			CreateResUpTaskResponseHolder u_holder= new CreateResUpTaskResponseHolder();
		    u_request.appID = Integer.parseInt(appID);
		    u_request.totalBytes = filesize;
		    u_request.deviceID= DeviceManager.getInstance().getDeviceID();
	        u_request.userID= UserManager.getInstance().getCurrUserID();
		    u_request.userVoucher = UserManager.getInstance().getUserVoucher();
		    /*
		     * 资源是否长期保存在服务器端
		     */
		    u_request.fileSaveType= keepResInServer?EFileType.Forever:EFileType.Temp;
	        transferPrx.createResUpTask(u_request, u_holder);
	        CreateResUpTaskResponse u_respone= u_holder.value;
	        Log.info(TAG, "CreateResUpTaskResponse.retCode = "+u_respone.retCode);
	        if(u_respone.retCode!= 0){
	            return u_respone.retCode;
	        }
	        resourceID= String.valueOf(u_respone.resourceID);       
	        raf= null;
		}catch(Exception e){
			Log.error(TAG, "", e);
			return -3;
		}
        try{
        	File file= new File(savePath);
        	// Opened read-only, since ranges are only read for sending.
        	raf= new RandomAccessFile(file, "r");	            
        }catch(FileNotFoundException e){
        	Log.error(TAG, "", e);
        	closeRaf(raf);
            return -6;
        }
        
        int PACKAGE_SIZE=TransferManager.getInstance().getTransferPackageSize();
        // An empty file skips the loop and goes straight to commit. Example: filesize 2500 and
        // package size 1024 send 0–1023, 1024–2047, then 2048–2499 after clamping.
        for(int startPos=0;startPos<= filesize-1;){        	
        	UpResRequest request= new UpResRequest();
        	UpResResponseHolder holder= new UpResResponseHolder();
        	request.appID= Integer.parseInt(appID);
            request.userID= UserManager.getInstance().getCurrUserID();
            request.deviceID= DeviceManager.getInstance().getDeviceID();
            request.userVoucher= UserManager.getInstance().getUserVoucher();
            request.resourceID= Integer.parseInt(resourceID);
            int sectionEndBytes=startPos-1+PACKAGE_SIZE;
            if(sectionEndBytes> filesize-1){ //如果最后一部分数据无法读取固定字节的 则按照剩余字节来读
            	 sectionEndBytes= filesize-1;
            }
            request.startBytes= startPos;
            request.endBytes= sectionEndBytes;
           
            // Sized to the inclusive range, so the last chunk carries only the remaining bytes.
            byte[] buff= new byte[request.endBytes- request.startBytes+1];
            try {
	            raf.seek(request.startBytes); //将指针移动到指定位置
	            raf.read(buff); //读取指定位置指定字节的数据
	            request.content= buff;      
            } catch (IOException e) {
                Log.error(TAG, "", e);
                endUploadTask(resourceID, appID, false, url, raf);
                return -6;
            } 
            
            try{	           
            	transferPrx.uploadRes(request, holder);
            } catch (Exception e) {
				Log.error(TAG, "", e);
				endUploadTask(resourceID, appID, false, url, raf);
				return -3;
			}
            UpResResponse response= holder.value;
            if(response.retCode!= 0){
                endUploadTask(resourceID, appID, false, url, raf);
                return response.retCode;
            }
            // Unlike the download loop, the next start comes from the locally computed end, not
            // from the server response.
            startPos= sectionEndBytes+1;
        }
        
        //请求服务器将上传的文件 END
        int endResUploadTaskRetCode= endUploadTask(resourceID, appID, true, url, raf);
        // The server's final result is only awaited when the commit succeeded; a failed commit
        // code is returned directly at the end.
        if(endResUploadTaskRetCode== 0){
            //查看任务结果
        	Object lock= TransferManager.getInstance().requireTransferTaskLock(resourceID);
        	if(lock!=null){
	            synchronized (lock) {
	                try {
	                    // 180000 ms equals the 3-minute wait used for downloads; notification from
	                    // the push handler ends it early.
	                    lock.wait(180000); //最多等待3分钟 如果3分钟服务器没有push消息回来，认为服务器的业务出现异常
	                } catch (InterruptedException e) {
	                    Log.error(TAG, "", e);
	                } 
	            }
        	}
            ResourceTransferResult result=TransferManager.getInstance().getTransferTaskServerResult(resourceID);
            if(null==result){ //说明等待3分钟并未收到服务器推送的消息，任务超时了
                return -201;
            }            
            if(result.result== 0){ //上传成功 
                // On success resultUrl gets the server uri, and the method falls through to return
                // the commit code, which is 0 here.
                resultUrl.value= result.uri; //设置指定的路径信息
            }else{ //上传出现了异常
                return result.result;
            }
        }
        return endResUploadTaskRetCode;
    }        
    
    
	/**一次性上传指定的资源
	 * @param appID 应用号
	 * @param url 指定的应用资源的url地址 资源池URL地址返回指定的资源如"/res/xxx"可以为空 为空表示首次创建资源
	 * @param savePath 数据存放的路径
	 * @return 0如果服务器调用成功，其它参见错误代码表
	 */
	private static int uploadAppResOneShoot(String appID, String url, String savePath, StringHolder resultUrl, boolean keepResInServer) {
		// Reads the whole file into memory and sends it in one directUpload call. resultUrl is set
		// only when the server returns 0, and read failures give -6 before any server call.
		ResourceTransferPrx transferPrx = (ResourceTransferPrx) CommunicatorManager.getInstance().getDataIceProxy("KK.ResourceTransfer.ID");
		if (transferPrx == null) {
			return -1;
		}
		// 从本地SD卡上指定的路径读取到数组里面去
		byte[] content = null;
		try {
			content = FileUtil.readFileContent(savePath);
		} catch (IOException e) {
			Log.error(TAG, "", e);
			return -6;
		}
		try {
			DirectUploadRequest req = new DirectUploadRequest();
			req.appID = Integer.parseInt(appID);
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.uri = url;
			req.content = content;
			
			   /*
		     * 资源是否长期保存在服务器端
		     */
		    req.fileSaveType= keepResInServer?EFileType.Forever:EFileType.Temp;
			DirectUploadResponseHolder respHolder = new DirectUploadResponseHolder();
			transferPrx.directUpload(req, respHolder);

			DirectUploadResponse resp = respHolder.value;
			Log.error(TAG, "上传返回：" + resp.retCode);
			if (resp.retCode != 0) {
				return resp.retCode;
			}
			resultUrl.value = resp.uri; // 设置指定的路径信息
			return 0;
		} catch (Exception e) {
			Log.error(TAG, "", e);
			return -3;
		}
	}	
	
	/**
	 * Keeps the uploaded resource on the server (Forever) by default.
	 */
	public static int uploadAppRes(String appID, String url, String savePath, boolean oneShoot, StringHolder resultUrl) {
	    return uploadAppRes(appID, url, savePath, oneShoot, resultUrl, true);
	}
	
	/**
	 * @param appID
	 * @param url
	 * @param savePath
	 * @param oneShoot
	 * @param resultUrl
	 * @return 0如果服务器调用成功，其它参见错误代码表
	 */
	public static int uploadAppRes(String appID, String url, String savePath, 
			boolean oneShoot, StringHolder resultUrl, boolean keepResInServer) {
		// Only chooses the strategy; resultUrl is filled by whichever path runs, and only on
		// success.
		if (oneShoot) {
			return uploadAppResOneShoot(appID, url, savePath, resultUrl, keepResInServer);
		} else {
			return uploadAppResMutiPkg(appID, url, savePath, resultUrl, keepResInServer);

		}
	}
	
	
	/*******************************************下载网页**************************************************************************************/
    /**下载http或https地址的网页资源（web端web接口资源）
     * @param url http或https的网络地址
     * @param savePath 存放的路径
     * @return 0如果下载成功，网络可用但下载失败返回-210，网络不可用返回-3
     */
    public static int downloadWebRes(String url, String savePath) {
        // Streams the page body into savePath in 1024-byte reads. Any exception gives -210 when
        // the device reports a network, or -3 when it does not. An SSL failure additionally posts
        // a toast.
        InputStream is = null;
        FileOutputStream fos =null;
        try {
            URL urlojb = new URL(url);
            // For https URLs the connection is an HttpsURLConnection, so the socket factory and
            // hostname verifier can be swapped before it connects.
            HttpURLConnection conn = (HttpURLConnection) urlojb.openConnection(); 
            //若是https连接 则需要安装自定义的证书TrustManager 来实现信任证书，否则无法建立https的连接
            if (conn instanceof HttpsURLConnection)
            {
                Log.error("===", "find a https connection.");
                HttpsURLConnection httpsConn = (HttpsURLConnection)conn;
                // Must happen before getInputStream, which is where the connection, and so the TLS
                // handshake, is made.
                installCertificateTrustManager(httpsConn);
                httpsConn.setHostnameVerifier(SSLTrustSocketFactoryUtil.getHostnameVerifier());
            }
            
            /*
             * 设置cookie
             */
            CookieManager cookieManager = CookieManager.getInstance();
            // Uses the WebView cookie store so this request carries the same session cookies as
            // pages loaded in the app's web views.
            String cookie = cookieManager.getCookie(url);
            Log.error(TAG, "cookie set:"+(cookie != null));
            conn.setRequestProperty("Cookie", cookie);
            is = conn.getInputStream();
            // Creates or truncates savePath only after the response stream opened, so a failed
            // connection leaves any existing file untouched.
            fos = new FileOutputStream(savePath);
            
            byte[] buf = new byte[1024];
            conn.connect();
            
            int len =0;
            // read returns -1 at end of stream; only the bytes actually read are written each
            // pass.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            conn.disconnect();  
            
        } catch (Exception e) {
            Log.error(TAG, "", e);
            // Network state decides the code: reachable network but failed download gives -210, no
            // network gives -3.
            if(NetworkUtil.CheckNetWork(EasyMIApplication.getInstance().getApplicationContext())) {  
                //网络连接正常
                //若是ssl连接出错 则显示特定提示信息
                if(e instanceof SSLException){
                    // Toasts must be shown on the UI thread, so the message is posted through the
                    // main-looper handler instead of being shown from this worker thread.
                    mainHandler.post(new Runnable() {
                        
                        @Override
                        public void run() {
                        	Context context = EasyMIApplication.getInstance().getApplicationContext();
                            CustemToast.showToast(context, context.getString(R.string.m01_str_common_not_conn_ssl_error));
                        }
                    });
                    
                }
                return  -210;
            } else{
                //网络连接不可用
                return -3;
            }
            
        }finally{
        	// Both streams are closed quietly so that a close error cannot replace the return code
        	// chosen above.
        	try{
	        	if(fos != null){
	        		fos.close();
	        	}
	        	if(is != null){
	        		is.close();
	        	}
        	}catch(Exception e){}
        }
        
        return 0;
    }
    
    //安装自定义的证书TrustManager  
    private static void installCertificateTrustManager(HttpsURLConnection httpsConn)
    {  
        // Installs the socket factory from SSLTrustSocketFactoryUtil; if that throws, the error is
        // only logged and the connection keeps its default factory.
        try
        {
            httpsConn.setSSLSocketFactory(SSLTrustSocketFactoryUtil.getJavaxFactory());
        }
        catch (Exception ex)
        {        	
        	Log.error(TAG, "", ex);
        }
    } 
}
