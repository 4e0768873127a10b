package com.lorretec.easymi.was.plugin;

import android.os.Environment;

import com.lorretec.easymi.was.Constants;
import com.lorretec.eweixin.portal.chat.ChatModule;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * 解析文件路径工具类
 */
public class FilePathParser {
	// 非法的路径
	public static final String KK_BAD_PATH = "KK_BAD_PATH";
	
	/**
	 * One formatter shared by all calls to getFileInfo; its pattern yields a 14-digit local
	 * timestamp with no separators.
	 */
	private static SimpleDateFormat sdf = null;
	static {
		sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	}
	/**
	 * 将文件转换为android可用的文件路径(字符串)
	 * 
	 * @param path
	 *            如:sdcard://easymi/xxx.jpg
	 *            public://+文件路径:指公共的存储空间
	 *            private://+文件路径:指应用私有的存储空间
	 *            app://+文件路径:指应用目录
	 *            sdcard://+文件路径:指sdcard路径
	 * @return 完整路径，路径非法时返回KK_BAD_PATH
	 */
	public static String createFullPath(String appId, String path) {
		String strRet = "";
		// Web URLs are returned as given, with no prefix check and no folders created.
		if (path.startsWith("http://") || path.startsWith("https://")) {
			strRet = path;
		} else if (path.startsWith("ABS://")) {
			// Like the other forms, an absolute path stays inside the folders below; the voice
			// clips that the recorder (AudioRecord) hands the page are the one other place.
			String voiceClips = ChatModule.getInstance().getVoiceRealPath("ekp", "");
			try {
				strRet = new File(path.substring(6)).getCanonicalPath();
				voiceClips = new File(voiceClips).getCanonicalPath();
			} catch (IOException e) {
				strRet = "";
			}
			// convertOSPath2EasyMIPath returns "" only for a path under none of the known roots,
			// so the path is accepted if it lies under a known root or under the voice-clip
			// folder.
			if (convertOSPath2EasyMIPath(appId, strRet).equals("") && !strRet.startsWith(voiceClips))
				strRet = KK_BAD_PATH;
		} else {
			String newPath;
			if (path.trim().substring(0, 1).equals("/"))
				newPath = path.trim().substring(1);
			else
				newPath = path.trim();

			// The transfer root must exist before the public and private folders beneath it are
			// created.
			File f = new File(Constants.APPTRANSFILE);
			if (!f.exists())
				f.mkdirs();

			String strFullPath = "";
			// Only all-lowercase or all-uppercase schemes match. Any other path, mixed-case
			// schemes included, falls to the private folder with the whole string kept, so
			// "a/b.jpg" becomes the app's private folder plus "a/b.jpg".
			if (path.startsWith("public://")
					|| path.startsWith("PUBLIC://")) {
				// public
				strFullPath = Constants.APPTRANSFILE + "common/";
				path = path.substring("public://".length());
			} else {
				if (path.startsWith("private://")
						|| path.startsWith("PRIVATE://")) {
					strFullPath = Constants.APPTRANSFILE + appId
							+ "/";
					path = path.substring("private://".length());
				} else if (path.startsWith("app://")
						|| path.startsWith("APP://")) {
					strFullPath = Constants.APPDIR + appId + "/";
					path = path.substring("app://".length());
				} else if (path.startsWith("sdcard://") || path.startsWith("SDCARD://")) {
					strFullPath = Environment.getExternalStorageDirectory() + "/";
					path = path.substring("sdcard://".length());
				} else {
					// 默认私有的目录
					strFullPath = Constants.APPTRANSFILE + appId + "/";
				}

			}

			// Creates the root chosen for the scheme, so canonicalizing below resolves against a
			// real folder.
			File f2 = new File(strFullPath);
			if (!f2.exists())
				f2.mkdirs();

			// If canonicalizing fails this stays "", which matches no root below and so yields
			// KK_BAD_PATH.
			String deCanoPath = "";
			try {
				// 如果路径中有"../"将会被过滤成绝对路径
				deCanoPath = new File(strFullPath + path).getCanonicalPath();

			} catch (IOException e) {
			}
			if (deCanoPath
					.startsWith(Constants.APPTRANSFILE + "common"
							+ File.separator)
					|| deCanoPath
							.startsWith(Constants.APPTRANSFILE
									+ appId + File.separator)
					|| deCanoPath.startsWith(Constants.APPDIR + appId
							+ File.separator) || deCanoPath.startsWith(Environment.getExternalStorageDirectory()
							+ File.separator)) {
				strRet = deCanoPath;
			}else{
				strRet=KK_BAD_PATH;
			}
		}
		return strRet;
	}
	public static String convertOSPath2EasyMIPath(String appID, String osPath) {
		if (osPath == null) {
			return null;
		} 
		String fileType = "";
		String easymiFileCommon = Constants.APPTRANSFILE + "common/";
		String strFullPath = Constants.APPTRANSFILE + appID + "/";
		String appFilePath = Constants.APPDIR+appID + "/";
		String sdcardurl = Environment.getExternalStorageDirectory() + "/";
		if (osPath.startsWith(easymiFileCommon)) {
			fileType = "public://";
			osPath = fileType + osPath.substring(easymiFileCommon.length());
		} else if (osPath.startsWith(strFullPath)) {
			fileType = "private://";
			osPath = fileType + osPath.substring(strFullPath.length());
		} else if (osPath.startsWith(appFilePath)) {
			fileType = "app://";
			osPath = fileType + osPath.substring(appFilePath.length());
		} else if (osPath.startsWith(sdcardurl)) {
			fileType = "sdcard://";
			osPath = fileType + osPath.substring(sdcardurl.length());
		} else if (osPath.startsWith("/sdcard/")) {
			fileType = "sdcard://";
			osPath = fileType + osPath.substring("/sdcard/".length());
		} else {
			// 非法
			osPath = "";
		}
		return osPath;
	}
	

	/**
	 * 获取文件的大小和最后一次修改的时间
	 * 
	 * @param fullpath
	 */
	public static PluginResult getFileInfo(String fullpath, PluginResult res) {
		// A directory gets only isDir=1. Anything else gets size in bytes and a formatted
		// modification time. A missing file reports isDir 0, size 0 and the time for 0L. The same
		// res object is returned.
		File file = new File(fullpath);
		if (file.isDirectory()) {
			res.addParam("isDir", "1");
		} else {
			res.addParam("isDir", "0");
			long modifyTime = file.lastModified();
			long fileSize = file.length();
			res.addParam("size", fileSize + "");
			
			res.addParam("lastModifyTime", sdf.format(modifyTime));
		}
		return res;
	}

	
    /**
      * 当接口中zip或unzip可用时，才可调用此方法来生成路径
      * @param pathOutput 为zip或者upzip结合时，生成文件或者文件夹的相对路径，如果为null，则自动生成
      * @param pathInput 为zip或者upzip结合时，进行压缩或者解压的文件或文件夹的相对路径
      * @param type 为字符串"zip"或"unzip"
      * @return 如果pathOutput存在，则返回pathOutput，否则返回生成的路径（具体规则见方法内部的三种情况）
      */
     public static String builderFullPath(String appid, String pathOutput,String pathInput, String type) {
       	File fp;
         if (pathOutput != null && !pathOutput.equals("")) {
           	String parentPath = createFullPath(appid, pathOutput);
           	if (!parentPath.equals(KK_BAD_PATH)) {
           		parentPath = parentPath.substring(0, parentPath.lastIndexOf("/") + 1);
           		createDirs(parentPath);
           	}
         } else {
             fp = new File(createFullPath(appid, pathInput));
 			if (type.equals("zip")) {
 				Random r = new Random() ;  
 		        int d = r.nextInt(1000);  
 		        // Current milliseconds followed by a random 0 to 999 make a name unlikely to
 		        // collide within one millisecond.
 		        String defaultName = "" + System.currentTimeMillis() + d;
 				if (fp.isFile()) { 					
 		        	//获取不含扩展名的文件名
 					String strFileName=pathInput.substring(pathInput.lastIndexOf("/")+1);
 					// Only the last dot is cut, so "a.tar.gz" becomes "a.tar".
 					if(strFileName.lastIndexOf(".")>=0) strFileName=strFileName.substring(0,strFileName.lastIndexOf("."));
 					String parentFilePath=pathInput.substring(0,pathInput.lastIndexOf("/")+1);
 		        	pathOutput = parentFilePath+strFileName+".zip";
 				}else {
 					//判断当前文件路径中是否有以'/'结尾
 			        if(pathInput.endsWith("/")){ 
 			        	// The trailing slash is removed first so that the parent of the folder is
 			        	// taken rather than the folder itself.
 			        	pathOutput=pathInput.substring(0,pathInput.length()-1);
 					//得到当前文件路径中的父文件夹路径
 						pathOutput = pathOutput.substring(0, pathOutput.lastIndexOf("/") + 1);
 			        }
 			        else{
 			        pathOutput = pathInput.substring(0, pathInput.lastIndexOf("/") + 1);
 			        }
 					// 生成新路径
 					pathOutput = pathOutput + defaultName + ".zip";
 				}
 			} else if (type.equals("unzip")) {
 				//获取不含扩展名的文件名
				String strFileName=pathInput.substring(pathInput.lastIndexOf("/")+1);
				if(strFileName.lastIndexOf(".")>=0) strFileName=strFileName.substring(0,strFileName.lastIndexOf("."));
				String parentFilePath=pathInput.substring(0,pathInput.lastIndexOf("/")+1);
				pathOutput =parentFilePath+strFileName+"/";
 			}
         }
         return pathOutput;
     }
     
     /**
      * （接口中只有file插件有用）当接口中fileOutputPath为null时，不生成实际文件，也需要调用这个方法来生成新的路径
      * @param appid 应用ID
      * @param pathOutput 接口传入的“fileOutputPath”
      * @param pathInput 接口传入的“fileInputPath”
      * @return 如果fileOutputPath有值，则返回fileOutputPath，否则为结合了fileInputPath的新生成路径，如果无法生成，则返回KK_BAD_PATH
      */
     public static String builderSdcardPathIfNeed(String appid, String pathOutput, String pathInput) {
     	if(pathOutput == null || pathOutput.equals("") ){
			Random r = new Random() ;  
	        int d = r.nextInt(1000);  
	        String defaultName = "" + System.currentTimeMillis() + d;
	        String extration = getFileExtension(appid, pathInput);
	        if(extration.equals(""))
	        	extration = ".tmp";
	        pathOutput = "sdcard://easymi/" + defaultName + extration;
		}
		String fullPathOutputPath = createFullPath(appid, pathOutput);
		if(fullPathOutputPath.equals(FilePathParser.KK_BAD_PATH))
			pathOutput = FilePathParser.KK_BAD_PATH;
		else
			createDirs(fullPathOutputPath.substring(0, fullPathOutputPath.lastIndexOf("/") + 1));
		return pathOutput;
     }
     
     /**
      * An input starting with "." is itself taken as the extension, so ".jpg" gives ".jpg".
      * Otherwise the path is resolved, and an existing regular file gives its last dot onward. The
      * dot must come after the last slash so that "d.v2/f" gives "", not ".v2/f".
      */
     private static String getFileExtension(String appid, String fileInputPath){
     	String strExtension = "";
     	if(fileInputPath != null){
     		if(fileInputPath.startsWith("."))
     			strExtension = fileInputPath;
     		else{
				String fp = createFullPath(appid,fileInputPath);
				File f = new File(fp);
	            if (f.isFile()) {
	                int dotPos = fp.lastIndexOf(".");
	                // 扩展名包含"."
	                if (dotPos >= 0 && dotPos > fp.lastIndexOf("/"))
	                	strExtension = fp.substring(dotPos);
	            }
	        }
     	}
        return strExtension;
     }


     /**
      * 新建目录的方法 
      * @param pathname 文件夹的全路径（文件部分不需要）
      */
      public static void createDirs(String pathname){
		// Splits on "/" and rebuilds the path one segment at a time, calling mkdir for each
		// missing level. The first segment is taken as the base and is not created.
		StringTokenizer st = new StringTokenizer(pathname,"/");
		String path = st.nextToken()+"/";
		String sub_path = path;
		while(st.hasMoreTokens()){
			sub_path = st.nextToken()+"/";
			path+=sub_path;
			File inbox2 = new File(path);
			if(!inbox2.exists())
				inbox2.mkdir();
		}
      }
}
