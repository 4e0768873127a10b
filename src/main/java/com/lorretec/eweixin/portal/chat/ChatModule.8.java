package com.lorretec.eweixin.portal.chat;

import KK.EContentType;
import android.content.Context;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.BitmapUtil;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

public class ChatModule {
    Context context;

    /**
     * 用于生成文件消息的JSON串
     * 文件消息的contect格式 {"filename":"文件名","uri":"存放路径","size":"文件大小"}
     *
     * @param fileName
     * @param uri
     * @param size
     * @return
     */
    public String generateFileMsgJson(String fileName, String uri, long size) {
        String contentStr = null;
        // A null uri yields null instead of JSON.
        if (uri != null) {
            Map<String, Object> contentMap = new HashMap<String, Object>();
            contentMap.put("filename", fileName);
            contentMap.put("uri", uri);
            // The size is written as a string, not a number.
            contentMap.put("size", String.valueOf(size));
            contentStr = JSONParser.toJSONString(contentMap);
        }
        return contentStr;
    }

    /**
     * 用于生成语音消息json串
     *
     * @param amrFilePath
     * @param time
     * @return
     */
    public String generateSoundMsgJson(String amrFilePath, int time) {
        String contentStr = null;
        try {
            // The whole sound file is read into memory and Base64-encoded inline. On an
            // IOException the error is logged and null is returned.
            byte[] amrData = FileUtil.readFileContent(amrFilePath);
            String encData = Base64.encodeBytes(amrData);
            Map<String, Object> mapBody = new HashMap<String, Object>();
            mapBody.put("data", encData);
            mapBody.put("duration", time);
            mapBody.put("mimetype", "amr_nb");
            contentStr = JSONParser.toJSONString(mapBody);
        } catch (IOException e) {
            Log.error("ChatModule", "", e);
        }
        return contentStr;
    }

    /**
     * 生成卡片消息的json
     *
     * @param cardInfo
     * @return
     */
    public String generateCardMsgJson(MessageCardInfo cardInfo) {
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("title", cardInfo.title);
        contentMap.put("summary", cardInfo.summary);
        contentMap.put("picUrl", cardInfo.picUrl);
        contentMap.put("linkUrl", cardInfo.linkUrl);
        contentMap.put("savePath", cardInfo.savePath);
        contentMap.put("dataSize", cardInfo.dataSize);
        return JSONParser.toJSONString(contentMap);
    }

    public String generateCardMsgJson(String msg, String picUrl) {
        Map<String, Object> mapBody = null;
        try {
            // If parsing fails, the stack trace is printed and mapBody stays null. On success, any
            // existing picUrl is overwritten.
            mapBody = JSONParser.parse(msg);
            mapBody.put("picUrl", picUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONParser.toJSONString(mapBody);
    }

    public String generateGroupshareMsgJson(int groupId, int ownerId, String ownerName, String groupName) {
        Map<String, Object> contentMap = new HashMap<String, Object>();
        contentMap.put("groupId", groupId);
        contentMap.put("ownerId", ownerId);
        contentMap.put("ownerName", ownerName);
        contentMap.put("groupName", groupName);
        return JSONParser.toJSONString(contentMap);
    }

    public String generateCardMsgRelpaceJson(String msg, String savePath) {
        Map<String, Object> mapBody = null;
        try {
            mapBody = JSONParser.parse(msg);
            mapBody.put("savePath", savePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONParser.toJSONString(mapBody);
    }

    /**
     * Looks for an existing stored file with this name in the session and returns null when there
     * is none. Otherwise it returns a numbered name, e.g. "report.pdf" becomes "report (1).pdf".
     */
    private String checkFileNameExist(String locasessionID, int localMsgId, String filename) {
        String path = null;
        String rootPath = context.getExternalFilesDir(null).getAbsolutePath() + "/";
        String str = new File(rootPath + locasessionID + "/" + filename).getAbsolutePath();
        List<String> fileNameList = ChatDAO.queryFilePathInMessageRes(locasessionID, str);
        if (fileNameList.size() == 0) {
            return path;//表示没有同名文件
        } else {
            // 截取文件名前半截
            String temp;
            int index = filename.lastIndexOf(".");
            if (index != -1) {
                temp = filename.substring(0, index);//取得文件的名字
            } else {
                temp = filename.substring(0, filename.length());//取得文件的名字
            }

            // 过滤
            ArrayList<String> allFilesNameList = new ArrayList<String>();
            for (String fileName : fileNameList) {
                String new_fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                // This is a prefix match on the name without its extension, so any stored name
                // that starts with that stem counts as a clash.
                if (new_fileName.startsWith(temp)) {
                    allFilesNameList.add(new_fileName);
                }
            }

            if (allFilesNameList.size() == 0) {
                return path;
            } else if (allFilesNameList.size() == 1) {
                index = filename.lastIndexOf(".");
                if (index == -1) {
                    path = rootPath + filename + " (1)";
                } else {
                    String nName = filename.substring(0, index);
                    String backName = filename.substring(index);
                    path = rootPath + nName + " (1)" + backName;
                }
            } else {
                ArrayList<Integer> indexList = new ArrayList<Integer>();
                for (String filename2 : allFilesNameList) {
                    int start = filename2.indexOf(" (");
                    int end = filename2.lastIndexOf(")");
                    if (start != -1 && end != -1) {
                        // The number is taken between the first " (" and the last ")". The text
                        // there must be an integer, or parseInt throws.
                        int currentIndex = Integer.parseInt(filename2.substring(start + 2, end));
                        indexList.add(currentIndex);
                    }
                }
                Collections.sort(indexList);
                // The new number is the largest found plus one. For example, "report (1).pdf" and
                // "report (3).pdf" give "report (4).pdf".
                int currentIndex = indexList.get(indexList.size() - 1) + 1;//拿到最大的序号  然后加1就是新的file的序号
                index = filename.lastIndexOf(".");
                if (index == -1) {
                    path = rootPath + filename + " (" + currentIndex + ")";
                } else {
                    String nName = filename.substring(0, index);
                    String backName = filename.substring(index);
                    path = rootPath + nName + " (" + currentIndex + ")" + backName;
                }
            }
        }
        return path;
    }

    /**
     * 创建消息资源文件的保存路径
     *
     * @param locasessionID
     * @param localMsgId
     * @param resId
     * @param eContentType
     * @return
     */
    public String buildMessageResSavePath(String locasessionID, int localMsgId, int resId, EContentType eContentType, String filename, boolean bSrcPic) {
        String result = null;
        // Paths under ROOTDIR are split per current user, so each account keeps its own resources.
        int userID = UserManager.getInstance().getCurrUserID();
        // Pictures, picture-text and reply messages share one folder pair. bSrcPic chooses
        // img_source for the source image and img otherwise.
        if (eContentType == EContentType.Picture || eContentType == EContentType.PicText || eContentType == EContentType.Reply) {
            if (bSrcPic) {
                result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/img_source/" + localMsgId + "_" + resId + ".png";
            } else {
                result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/img/" + localMsgId + "_" + resId + ".png";
            }

            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.Sound) {
            result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/sound/" + localMsgId + "_" + resId + ".amr";
            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.File) {
            // File messages need a non-null filename, because baseName is dereferenced just below.
            // Any directory part of the name is dropped.
            String baseName = baseFileName(filename);
            // The millisecond prefix keeps two files with the same name in one session apart, e.g.
            // "docs/report.pdf" becomes "<millis>_report.pdf".
            String fileName = System.currentTimeMillis() + "_" + baseName;
            String rootPath = context.getExternalFilesDir(null).getAbsolutePath() + "/" + "imFiles/" + locasessionID + "/";
            // With no dot in the name, only the session folder is passed to checkAndCreateDirs.
            // With a dot, the full file path is passed.
            if (baseName.lastIndexOf(".") == -1) {
                FileUtil.checkAndCreateDirs(rootPath);
            } else {
                FileUtil.checkAndCreateDirs(rootPath + fileName);
            }
            result = rootPath + fileName;
        } else if (eContentType == EContentType.SrvPicText) {
            result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/publicSrvImg/" + localMsgId + "_" + resId + ".png";
            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.Location) {
            result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/location/" + localMsgId + "_" + resId + ".png";
            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.UrlCard) {
            result = Constants.ROOTDIR + "messageRes/" + userID + "/" + locasessionID + "/urlcard/" + localMsgId + "_" + resId + ".png";
            FileUtil.checkAndCreateDirs(result);
        } else if (eContentType == EContentType.ChatMsgCustomEmoji) {
            // Custom emoticons are stored per user rather than per session, so the same name maps
            // to one file across all sessions.
            result = Constants.ROOTDIR + "messageRes/" + userID + "/emoticon/" + baseFileName(filename) + ".emoticon";
            FileUtil.checkAndCreateDirs(result);
        }

        // Content types not listed above get null.
        return result;
    }

    private static String baseFileName(String filename) {
        if (filename == null) {
            return null;
        }
        return new File(filename).getName();
    }

    /**
     * 将表情则复制一份到本地目录
     * 并且返回复制后的
     */
    public String getEmoticonResRealPath(String resPath, String srcPath) throws IOException {
        // The extension of srcPath is swapped for the real image type of resPath. For example,
        // "a/b.emoticon" with a png resource becomes "a/b.png". The copy is made to that new path.
        String fileExt = BitmapUtil.getBitmapFileExt(resPath);
        //更换成实际的后缀名
        int p = srcPath.lastIndexOf(".");
        String srcName = p != -1 ? srcPath.substring(0, p) : srcPath;
        srcPath = srcName + "." + fileExt;
        FileUtil.copyFile(resPath, srcPath);
        return srcPath;
    }

}
