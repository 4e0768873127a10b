package com.lorretec.eweixin.portal.chat;
import Ice.StringHolder;
import KK.EContentType;
import KK.EMessageSessionType;
import KK.ReadAppMessageResponse;
import KK.ReadGroupMessageResponse;
import KK.ReadUserMessageResponse;
import android.content.Context;
import android.text.TextUtils;
import com.jrmf360.rplib.R;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;

/**
 * Turns received message content into local resource records and a short hint text, and keeps
 * session read indexes and group session state up to date.
 */
public class ChatModule {
  Context context;

  /**
   * 解析消息内容，如果有图片或附件，则下载
   *
   * @param msgHintHolder
   *           用于输出消息对应的的提示串
   * @param pullMsgFlag
   *           是否是拉取的消息
   */
  private void parseMessageContentAndResource(ChatSessionMessage chatSessionMessage, StringHolder msgHintHolder,
      boolean offlineMsgFlag, boolean pullMsgFlag) {
    // Every branch reads string resources, so the application context stands in when none was set.
    Context ctx = context;
    if (ctx == null) {
      EasyMIApplication app = EasyMIApplication.getInstance();
      ctx = app.getApplicationContext();
    }
    // Starts as "" because picture-text and reply hints are built by appending. Unhandled content
    // types leave it empty.
    String msgHintStr = "";
    Map<String, Object> msgJsonMap = null;
    Object[] mobjs = null;
    switch (chatSessionMessage.contentType) {
    case SrvPicText:
      if (!offlineMsgFlag) {
        String msgJsonStr = chatSessionMessage.content;
        try {
          Object[] pstmsgs = (Object[]) JSONParser.parse2(msgJsonStr);
          for (int i = 0; i < pstmsgs.length; ++i) {
            HashMap<String, Object> pstMap = (HashMap<String, Object>) pstmsgs[i];
            String titleStr = (String) pstMap.get("title");
            String picUrlStr = (String) pstMap.get("picurl");
            String urlStr = (String) pstMap.get("url");
            Object contentObj = pstMap.get("content");
            // The message hint uses only the first article's title.
            if (i == 0) {
              // 只显示第一条消息的标题
              msgHintStr = titleStr;
            }
            String contentStr = "";
            if (contentObj != null) {
              contentStr = (String) pstMap.get("content");
            }

            Object timeObj = pstMap.get("time");
            String timeStr = "";
            if (timeObj != null) {
              timeStr = (String) pstMap.get("time");
            }
            // 下载图片
            String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                i, EContentType.SrvPicText, null, false);
            MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, i,
                picUrlStr, resPath, 0, EContentType.SrvPicText, "");
            downloadMessageRes(mr);
          }
        }catch (Exception e) {
          Log.error("ChatModule", "", e);
          msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
      }
      break;
    case PicText:
      String msgJsonStr = chatSessionMessage.content;
      try {
        msgJsonMap = JSONParser.parse(msgJsonStr);

        mobjs = (Object[]) msgJsonMap.get("content");
        // picResIndex counts resource slots, not content items. A picture takes one slot, or two
        // when it has an original (uri_h), and text and mention items take none. Example: [picture
        // with uri_h, text, picture] puts the first picture at 0, its original at 1 and the second
        // picture at 2.
        int picResIndex = 0;
        for (Object tempItem : mobjs) {
          Map<String, Object> mitem = (Map<String, Object>) tempItem;
          int type = ((Integer) mitem.get("type")).intValue();
          // Item types handled here are 0 for text, 1 for picture and 2 for mention. Other types
          // add nothing to the hint.
          if (type == 1) {
            if (!offlineMsgFlag) {
              String uri = (String) mitem.get("uri");
              if (uri == null) {
                uri = "";
              }

              String soure_uri = (String) mitem.get("uri_h");

              String mimetype = (String) mitem.get("mimetype");
              // For the current user's own picture messages, the read status is set to 2.
              if (chatSessionMessage.senderId == UserManager.getInstance().getCurrUserID()) {
                updateMsgReadStatus(chatSessionMessage.localSessionId, chatSessionMessage.msgID, 2);
              } // 图片消息，先创建资源保存记录，方便图片画廊显示
              String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                  picResIndex, EContentType.PicText, null, false);
              MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                  picResIndex, uri, resPath, 0, EContentType.Picture, mimetype);

              downloadMessageRes(mr);

              //如果有原图
              if(!TextUtils.isEmpty(soure_uri)){
                // The original image takes the next slot and gets a record built with the
                // original-path flag set to true, but it is not downloaded here.
                int soure_pic_resid = ++picResIndex;
                String soure_pic_path = buildMessageResSavePath(chatSessionMessage.localSessionId,
                    chatSessionMessage.localMsgID, picResIndex, EContentType.PicText, null, true);
                createMessageRes(chatSessionMessage.localSessionId,
                    chatSessionMessage.localMsgID,  soure_pic_resid, soure_uri,soure_pic_path, 0, EContentType.Picture, mimetype);
              }
            }
            // This advance runs for offline messages too, so picture slots stay numbered the same
            // whether or not records were created.
            ++picResIndex;
            msgHintStr += ctx.getResources().getString(R.string.m02_last_msg_hint_pic);
          } else if (type == 0) {
            String text = (String) mitem.get("text");
            msgHintStr += text;
          }else if(type==2){
            // A mention is written as "@" plus the name, followed by the \1 control character. A
            // missing replyMemberID fails the Integer unboxing and results in the error hint.
            String SPLIT1 = "\1";
            int replyMemberID = (Integer) mitem.get("replyMemberID");
            String replyMemberName = (String) mitem.get("replyMemberName");
            msgHintStr +="@"+replyMemberName+SPLIT1;
          }
        }
      }catch (Exception e) {
        Log.error("ChatModule", "解析  <图文> 消息失败", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case Sound:
      if (!offlineMsgFlag) {
        try {
          msgJsonMap = JSONParser.parse(chatSessionMessage.content);
          // 创建音频资源
          String soundBase64 = (String) msgJsonMap.get("data");
          // A missing duration fails unboxing and is caught below.
          int duration = (Integer) msgJsonMap.get("duration");
          String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
              EContentType.Sound, null, false);
          // The audio data is carried inline as Base64, so the record has no download URI. The
          // directories are created before the decoded bytes are written.
          createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0, ""
              , resPath, duration, EContentType.Sound, "");
          // 将音频内容内容保存到本地
          FileUtil.checkAndCreateDirs(resPath);
          FileUtil.saveFileContent(resPath, Base64.decode(soundBase64));

        }catch (Exception e) {
          Log.error("ChatModule", "解析  <语音> 消息失败", e);
          msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
      }
      msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_sound);
      break;
    case File:
      // The generic file hint is set first. It stays unless parsing fails, in which case the catch
      // replaces it.
      msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_file);
      try {
        msgJsonMap = JSONParser.parse(chatSessionMessage.content);
        String uri = (String) msgJsonMap.get("uri");
        // The size arrives as a string. A missing or non-numeric value throws, and the catch below
        // handles it.
        long size = Long.parseLong((String) msgJsonMap.get("size"));
        String filename = (String) msgJsonMap.get("filename");
        // Directory parts are stripped before the length limit, so the limit applies to the final
        // name and no directory part from the sender's name reaches the save path. A null name
        // makes the length check throw, and the catch below turns that into the error hint.
        filename = ensureFileNameLength(stripPathComponents(filename));

        String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
            EContentType.File, filename, false);
        MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0, uri
            , resPath, size, EContentType.File, "");

        // A file sent by the current user is already on this device, so its record is marked
        // NORMAL straight away instead of waiting for a download.
        if (chatSessionMessage.senderId == UserManager.getInstance().getCurrUserID()) {
          mr.resState = ResState.NORMAL;
          ChatDAO.updateMessageRes(mr);
        }

        MessageResFile messageRes = new MessageResFile();
        messageRes.localMsgid = chatSessionMessage.localMsgID;
        messageRes.localSessionId = chatSessionMessage.localSessionId;
        messageRes.uri = uri;
        messageRes.filename = filename;
        messageRes.size = size;
        messageRes.filepath = resPath;
        messageRes.mimetype = FileUtil.getMimeTypeByFilename(messageRes.filename);
        messageRes.resState = ResState.NORMAL;
        chatSessionMessage.contentObj = messageRes;

        if (chatSessionMessage.messageSessionType == EMessageSessionType.Group) {
          ChatSession cs = getChatSession(chatSessionMessage.localSessionId);
          GroupFile gf = new GroupFile();
          // The local id is the group id and the message index joined by "_". Example: typeId 12
          // and msgIndex 345 give "12_345".
          gf.localId = cs.typeId + "_" + (int) chatSessionMessage.msgIndex;
          gf.actionType = KKFile.ACTION_TYPE.RECEIVER;
          // sendTime is in seconds. The long literal keeps the multiplication to milliseconds in
          // long arithmetic.
          gf.createTime = chatSessionMessage.sendTime * 1000l;
          gf.groupId = cs.typeId;
          gf.senderId = chatSessionMessage.senderId;
          gf.name = filename;
          gf.path = resPath;
          gf.mimeType = KKFile.getMineTypeFromName(filename);
          gf.size = size;
          gf.url = uri;
          GroupFileManager.getInstance().saveGroupFile(gf);// 保存群文件到本地数据库
        }

      }catch (Exception e) {
        Log.error("ChatModule", "解析  <文件> 消息失败", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case UrlCard:
      // Only JSONException is caught here. Cast failures propagate to the caller.
      try {
        msgJsonMap = JSONParser.parse(chatSessionMessage.content);

        String title = (String) msgJsonMap.get("title");
        String summary = (String) msgJsonMap.get("summary");
        String picUrl = (String) msgJsonMap.get("picUrl");
        String linkUrl = (String) msgJsonMap.get("linkUrl");
        String content = (String) msgJsonMap.get("content");
        if (null == content) {
          content = "";
        }
        Object disObj = msgJsonMap.get("time");
        String time = "";
        if (disObj != null) {
          time = (String) msgJsonMap.get("time");
        }

        String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
            EContentType.UrlCard, null, false);
        MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0, picUrl
            , resPath, 0, EContentType.UrlCard, "");
        downloadMessageRes(mr);

        if (null != summary && summary.equals("")) {
          summary = null;
        }
        if (null != content && content.equals("")) {
          content = null;
        }
        if (null != content) {
          content = content.replaceAll("<br>", "\n");
        }


      }catch (JSONException e) {
        Log.error("ChatModule", "parse UrlCard data failed", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      msgHintStr = ctx.getResources().getString(R.string.m02_notification_hint_urlcard);
      break;
    case RedPacket:
      try {
        msgJsonMap = JSONParser.parse(chatSessionMessage.content);

        String curTitle = (String) msgJsonMap.get("message");
        String redPacketHint = ctx.getResources().getString(R.string.m02_notification_hint_redpacket_tip)
            + curTitle;
        // In English a fixed text is shown. Otherwise the hint names the sender, and for any
        // session other than P2P, including Discuss, it also names the session.
        if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) {
          msgHintStr = "You’ve got a message";
        }else{
          if (chatSessionMessage.messageSessionType == EMessageSessionType.P2P) {
            msgHintStr = chatSessionMessage.senderName + "发来一个红包";
          }else{
            //获取当前群
            ChatSession session = getSessionInfo(chatSessionMessage.localSessionId);
            msgHintStr = chatSessionMessage.senderName + "(" + session.typeName + ")发来一个红包";
          }
        }
      }catch (JSONException e) {
        Log.error("ChatModule", "parse Location data failed", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case Location:
    {
      Log.error("bdmap", "parseContent: case Location:" + chatSessionMessage.content);
      // Location content is not parsed. The record has an empty URI and becomes the message's
      // content object.
      String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
          EContentType.Location, null, false);
      MessageRes  mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
          0, "", resPath, 0, EContentType.Location, "");

      msgHintStr = ctx.getResources().getString(R.string.m02_p2p_last_msg_hint_location);// 缺省的location提示字符串

      chatSessionMessage.contentObj = mr;
      break;
    }
    case ChatMsgCustomEmoji:
      try {
        msgJsonMap = JSONParser.parse(chatSessionMessage.content);
        mobjs = (Object[]) msgJsonMap.get("content");

        // Only the first entry is read. An empty array throws, and that is not caught by the
        // JSONException handler.
        Map<String, Object> emoticonMap = (Map<String, Object>) mobjs[0];
        String identify = (String) emoticonMap.get("identify");
        String uri = (String) emoticonMap.get("uri");
        int size = (Integer) emoticonMap.get("size");
        int type = (Integer) emoticonMap.get("type");
        int width = (Integer) emoticonMap.get("width");
        int height = (Integer) emoticonMap.get("height");

        // 创建资源表记录
        String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
            EContentType.ChatMsgCustomEmoji, stripPathComponents(identify), false);
        MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0, uri
            , resPath, size, EContentType.ChatMsgCustomEmoji, null);
        downloadMessageRes(mr);

        // 创建表情表记录
        MessageResEmoticon mRes = new MessageResEmoticon();
        mRes.localSessionId = chatSessionMessage.localSessionId;
        mRes.localMsgid = chatSessionMessage.localMsgID;
        mRes.resType = EContentType.ChatMsgCustomEmoji;
        mRes.serverURL = uri;
        mRes.identify = identify;
        mRes.savePath = resPath;
        mRes.emoticonType = type;
        mRes.dataSize = size;
        mRes.width = width;
        mRes.height = height;
        chatSessionMessage.contentObj = mRes;

        EmoticonModule.getInstance().addCustomFace(mRes);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_emoticon);
      }catch (JSONException e) {
        Log.error("ChatModule", "parse Emoticon data failed", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case Reply:
      try {
        //从回复消息中解析出内容串
        mobjs = ReplyJsonUtils.getReplyContentObjArray(chatSessionMessage.content);

        int picResIndex = 0;
        for (Object tempItem : mobjs) {
          Map<String, Object> mitem = (Map<String, Object>) tempItem;
          int type = ((Integer) mitem.get("type")).intValue();
          if (type == 1) {
            if (!offlineMsgFlag) {
              String uri = (String) mitem.get("uri");
              if (uri == null) {
                uri = "";
              }
              String originalUri = (String) mitem.get("uri_h");
              String mimetype = (String) mitem.get("mimetype");
              if (chatSessionMessage.senderId == UserManager.getInstance().getCurrUserID()) {
                updateMsgReadStatus(chatSessionMessage.localSessionId, chatSessionMessage.msgID, 2);
              }
              // 图片消息，先创建资源保存记录，方便图片画廊显示
              String resPath = buildMessageResSavePath(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                  picResIndex, EContentType.Reply, null, false);
              MessageRes mr = createMessageRes(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID,
                  picResIndex, uri, resPath, 0, EContentType.Reply, mimetype);
              downloadMessageRes(mr);
              //如果有原始文件，保存原始文件
              if(!TextUtils.isEmpty(originalUri)){
                // This uses the same slot scheme as the picture-text case. The original takes the
                // next index, and the shared increment below then moves past it.
                int soure_pic_resid = ++picResIndex;
                String soure_pic_path = buildMessageResSavePath(chatSessionMessage.localSessionId,
                    chatSessionMessage.localMsgID, picResIndex, EContentType.Reply, null, true);
                createMessageRes(chatSessionMessage.localSessionId,
                    chatSessionMessage.localMsgID,  soure_pic_resid, originalUri,soure_pic_path, 0, EContentType.Reply, mimetype);
              }

            }
            ++picResIndex;
            msgHintStr += ctx.getResources().getString(R.string.m02_last_msg_hint_pic);
          } else if (type == 0) {
            String text = (String) mitem.get("text");
            msgHintStr += text;
          }else if(type==2){
            String SPLIT1 = "\1";
            int replyMemberID = (Integer) mitem.get("replyMemberID");
            String replyMemberName = (String) mitem.get("replyMemberName");
            msgHintStr +="@"+replyMemberName+SPLIT1;
          }
        }
      }catch (Exception e) {
        Log.error("ChatModule", "解析  <回复> 消息失败", e);
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
      }
      break;
    case GroupInfoShare:
      msgHintStr = ctx.getResources().getString(R.string.m02_notification_hint_groupshare);
      break;
    case Event:
    {
      String evtTipText = null;
      try {
        // The last argument is true when the message was pulled or arrived offline.
        evtTipText = dealCommandMessage(chatSessionMessage.localSessionId, chatSessionMessage.content, chatSessionMessage.senderId, chatSessionMessage.senderName,
            pullMsgFlag || offlineMsgFlag);
      }catch (Exception ee) {// 出现异常以错误文本替换Event提示文本
        Log.error("ChatModule", "", ee);
        // If handling fails, this fixed marker text becomes the stored content and the hint
        // instead of a tip.
        evtTipText = "_k_k_error_";
      }
      if (!offlineMsgFlag) {
        ChatDAO.updateMessageContent(chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, evtTipText);
        // The raw command is copied into data3 before content is overwritten with the tip text.
        // Reversing these two lines would lose the command.
        chatSessionMessage.data3 = chatSessionMessage.content;
        chatSessionMessage.content = evtTipText;
      }
      msgHintStr = evtTipText;
      break;
    }
    case AppMsg:
      // Offline app messages skip parsing and show the generic app-message hint.
      if (!offlineMsgFlag) {
        try {
          msgJsonMap = JSONParser.parse(chatSessionMessage.content);
          String title = (String) msgJsonMap.get("title");
          msgHintStr = title;
        }catch (Exception e) {
          Log.error("ChatModule", "解析  <应用> 消息失败", e);
          msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
      }else {
        msgHintStr = ctx.getResources().getString(R.string.m02_last_msg_hint_app_msg);
      }
      break;
    default:
      break;
    }
    // A null holder is allowed, and then the hint is discarded.
    if (msgHintHolder != null) {
      msgHintHolder.value = msgHintStr;
    }
  }

  /**
   * 去掉文件名中的目录部分，只保留最后一段名称
   */
  private String stripPathComponents(String filename) {
    if (filename == null) {
      return null;
    }
    // Both '/' and '\' are treated as separators, whichever comes last. Example: "a/b\c.txt" gives
    // "c.txt". Input ending in a separator gives an empty name.
    int idx = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
    if (idx >= 0) {
      filename = filename.substring(idx + 1);
    }
    // A bare "." or ".." becomes "_" or "__", so it can never name the current or parent
    // directory.
    if (filename.equals(".") || filename.equals("..")) {
      filename = filename.replace('.', '_');
    }
    return filename;
  }

  /**
   * 控制文件名长度
   */
  private String ensureFileNameLength(String filename) {
    int fileNameLimit = 50;
    // Names longer than 50 characters keep their first 50 characters plus "." and the extension,
    // so the result can exceed 50. Example: a 60-character "....pdf" becomes 54 characters. A null
    // name throws.
    if (filename.length() > fileNameLimit) {
      String ext = FileUtil.getFileExtFromFilename(filename);
      String name = filename.substring(0, fileNameLimit);
      filename = name + "." + ext;
    }
    return filename;
  }

  public void updateSessionAtInfo(String localSessionID, int readState, int atMsgId, int atMsgIndex) {
    ChatDAO.updateChatSessionAtInfo(localSessionID, readState, atMsgId, atMsgIndex);
  }


  /**
   * 更新会话的自己的阅读判断
   *
   * @param userReadIndex
   *           阅读下标
   */
  public void updateChatSessionUserReadIndex(String localSessionID, final int serverSessionID,
      final EMessageSessionType sessionType, final int userReadIndex) {
    ChatDAO.updateChatSessionUserReadIndex(localSessionID, userReadIndex);
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);

    // The local index and the broadcast are updated first, so the UI does not wait on the server.
    // The server is told on a background thread, and its return code is only logged.
    new Thread() {
      @Override
      public void run() {
        // Session types other than P2P, Discuss, Group and App are not reported to the server.
        if (sessionType == EMessageSessionType.P2P) {
          ReadUserMessageResponse response = ChatServerComm.readP2PMessage(serverSessionID, (int) userReadIndex);
          Log.info("ChatModule", "readP2PMessage resp:" + response.retCode);
        }else if (sessionType == EMessageSessionType.Discuss || sessionType == EMessageSessionType.Group) {
          ReadGroupMessageResponse response = ChatServerComm.readGroupMessage(serverSessionID, userReadIndex);
          Log.info("ChatModule", "readGroupMessage resp:" + response.retCode);
        }else if (sessionType == EMessageSessionType.App) {
          ReadAppMessageResponse response = ChatServerComm.readAppMessage(serverSessionID, userReadIndex);
          Log.info("ChatModule", "readMessage resp:" + response.retCode);
        }
      }
    }.start();
  }

  /**
   * 阅读会话
   */
  public void notifyChatSessionUserReadIndex(int serverSessionID, int currMinMsgKey) {
    Log.info("ChatModule", "notifyChatSessionUserReadIndex(" + serverSessionID + "," + currMinMsgKey + ")");
    ChatSession cs = ChatDAO.getChatSession(serverSessionID);
    if (cs != null) {
      // The read index only moves forward. An equal value still rewrites the index and sends the
      // broadcast.
      if (cs.userReadIndex <= currMinMsgKey) {
        ChatDAO.updateChatSessionUserReadIndex(cs.localSessionId, currMinMsgKey);
        // 发送会话更新通告
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(cs.localSessionId);
      }
    } else {
      Log.error("ChatModule", "Session[" + serverSessionID + "] not exists.");
    }
  }

  /**
   * 异常通告：被T出群聊或讨论组
   */
  public void notifyUserKickOffChatGroup(int groupID, ChatGroup.ChatGroupType groupType) {
    // DISCUSS maps to a Discuss session, and every other group type maps to Group.
    String localSessionID = getLocalSessionId(groupType == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
        : EMessageSessionType.Group, groupID);
    // The kick-off, quit, dismiss and not-member notices all set this same "kickoff" property on
    // the session.
    ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
    // 发送会话更新通告
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
  }

  /**
   * 异常通告：用户自己主动离群聊或讨论组
   */
  public void notifyUserQuitChatGroup(int groupID, ChatGroup.ChatGroupType groupType) {
    String localSessionID = getLocalSessionId(groupType == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
        : EMessageSessionType.Group, groupID);
    ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
    // 发送会话更新通告
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
  }

  /**
   * 异常通告：群聊或讨论组被解散
   */
  public void notifyUserDismissChatGroup(int groupID, ChatGroup.ChatGroupType groupType) {
    String localSessionID = getLocalSessionId(groupType == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
        : EMessageSessionType.Group, groupID);
    ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
    // 发送会话更新通告
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
  }

  /**
   * 异常通告：当前用户不是该群/讨论组的成员
   */
  public void notifyUserNotMemberOfChatGroup(int groupID, ChatGroup.ChatGroupType groupType) {
    String localSessionID = getLocalSessionId(groupType == ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
        : EMessageSessionType.Group, groupID);
    ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
    // 发送会话更新通告
    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
  }
}
