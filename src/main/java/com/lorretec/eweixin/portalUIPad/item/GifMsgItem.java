/*
 * Shows one image resource of a chat message as a LinearLayout. The constructor stores the
 * resource, session id, send/receive type, shared ImageCacher and long-click listener, then calls
 * initContentView, which inflates the layout and hands off to drawContentView. drawContentView
 * shows a GIF badge and sets a click that opens a GIF viewer or a pager over every picture in the
 * session, then calls setImageRes. setImageRes picks the bitmap, spinner and clickability from
 * resState. getBitmap tries the cache, then scaled bytes, then a plain decode, then a default
 * drawable.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;

import java.util.ArrayList;

/**
 * 图片消息界面处理
 */
public class GifMsgItem extends LinearLayout {
    enum ImageItemType {
        SEND,//发送
        RECEIVE,//接收
    }

    /**
     * The SEND default is always overwritten by the constructor argument.
     */
    ImageItemType type = ImageItemType.SEND;
    final MessageRes res;
    Context context;
    ImageView msg_image;
    ProgressBar sendWaiting;
    ImageView msg_error;
    RelativeLayout image_parent;//图层父亲
    ImageView gif_image_logo;//gif图片角标
    String localSessionId;
    protected ImageCacher imageCacher;
    public static final int IMAGE_DOWNLOAD_OVER = 0;
    final static String TAG = "GifMsgItem";
    View.OnLongClickListener longClickListener;

    public GifMsgItem(Context context, MessageRes res, String localSessionId, ImageItemType type, ImageCacher imageCacher, View.OnLongClickListener longClickListener) {
        super(context);
        this.context = context;
        this.res = res;
        this.localSessionId = localSessionId;
        this.type = type;
        this.imageCacher = imageCacher;
        this.longClickListener = longClickListener;
        // This call comes last because initContentView and the draw methods it reaches read every
        // field assigned above.
        initContentView();

    }


    void initContentView() {
        View convertView = View.inflate(context, R.layout.item_gif_img, null);

        // If inflation yields null, nothing is drawn or added and the view fields stay null.
        if (convertView != null) {
            msg_image = (ImageView) convertView.findViewById(R.id.chat_img);
            // Send and receive layouts use different view ids for the same spinner role, so later
            // code can use sendWaiting either way.
            if (type == ImageItemType.SEND) {
                sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
            } else {
                sendWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
            }
            msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
            gif_image_logo = (ImageView) convertView.findViewById(R.id.gif_image_logo);

            drawContentView(res);
            addView(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    void drawContentView(final MessageRes res) {
        if (res != null) {
            Log.debug(TAG, "resId>>" + res.resId + "localMsgid>>" + res.localMsgid + "localSessionId>>" + res.localSessionId + "path>>" + res.savePath);
            // The old listener is cleared first; a GIF that is not yet SUCCESS is then left with
            // no click action from this method.
            msg_image.setOnClickListener(null);
            if ("image/gif".equals(res.mimeType)) {
                gif_image_logo.setVisibility(VISIBLE);
                if (res.resState == ResState.SUCCESS) {
                    msg_image.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(context, ViewBigGifActivity.class);
                            intent.putExtra("imagePath", res.savePath);
                            context.startActivity(intent);
                        }
                    });
                }
            } else {
                gif_image_logo.setVisibility(GONE);
                msg_image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is found by exact path match. For example, with paths [a,
                        // b, c] and savePath b the pager opens at index 1; if savePath is absent,
                        // the click does nothing.
                        ArrayList<String> picList = ChatModule.getInstance().getSessionPicPaths(localSessionId);
                        //查找res.savePath在picList的位置
                        int index = -1;
                        for (int i=0;i<picList.size();i++){
                            String path = picList.get(i);
                            if(res.savePath.equals(path)){
                                index = i;
                                break;
                            }
                        }
                        if(index != -1){
                            Intent intent = new Intent();
                            intent.setClass(context, BigPicScanActivity.class);
                            intent.putStringArrayListExtra("picPaths",picList);
                            intent.putExtra("index",index);
                            intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                            context.startActivity(intent);
                        }
                    }
                });
            }

            // The long-click listener is attached in every case, including failed and downloading
            // states.
            msg_image.setOnLongClickListener(this.longClickListener);
            // setImageRes runs after the listeners are set, so its FAILED branch replaces them
            // with a retry click, and its setClickable(false) calls turn off clicking for NORMAL,
            // INVALID and DOWNLOADING.
            setImageRes(res);
        }
    }


    void setImageRes(MessageRes res) {
        if (res.resState == ResState.SUCCESS) {
            msg_image.setClickable(true);
            msg_image.setImageBitmap(getBitmap(res.savePath));
            sendWaiting.setVisibility(View.GONE);
            Log.debug("MulImage", "Try for your ResState = SUCCESS");
        } else if (res.resState == ResState.FAILED) {
            msg_image.setImageResource(R.drawable.load_default_faild);
            msg_image.setOnClickListener(null);
            sendWaiting.setVisibility(View.GONE);
            msg_error.setVisibility(View.GONE);
            msg_image.setClickable(true);

            Log.debug("MulImage", "Try for your ResState = FAILED");
            msg_image.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The shared res object is marked DOWNLOADING and saved before the download
                    // starts; this item is not redrawn here, so the image changes only when
                    // something calls drawContentView or setImageRes again.
                    res.resState = ResState.DOWNLOADING;
                    ChatDAO.updateMessageRes(res);
                    ChatModule.getInstance().downloadMessageRes(res);
                }
            });
        } else if (res.resState == ResState.NORMAL) {
            msg_image.setClickable(false);
            // NORMAL and DOWNLOADING still try to draw savePath, which may fall through to the
            // default picture in getBitmap.
            msg_image.setImageBitmap(getBitmap(res.savePath));
            Log.debug("MulImage", "Try for your ResState = NORMAL");
        } else if (res.resState == ResState.INVALID) {
            msg_image.setImageResource(R.drawable.image_invaild);
            msg_image.setClickable(false);
            sendWaiting.setVisibility(View.GONE);
            Log.debug("MulImage", "Try for your ResState = INVALID");
        } else if (res.resState == ResState.DOWNLOADING) {
            msg_image.setClickable(false);
            msg_image.setImageBitmap(getBitmap(res.savePath));
            sendWaiting.setVisibility(View.VISIBLE);
            Log.debug("MulImage", "Try for your ResState = DOWNLOADING");
        }
    }

    private Bitmap getBitmap(String path) {
        Bitmap bit = null;
        //首先从cache中取
        if (imageCacher != null) {
            Log.debug(TAG, "imageCacher Path: " + path);
            bit = imageCacher.getFromCache(path);
        }
        if (bit == null) {
            // ChatModule is asked for a scaled byte array first; a raw decodeFile of the full file
            // is used only when it returns null.
            byte[] bitmapArray = ChatModule.getInstance().getScaledBitmap(path, 200, 0);
            if (bitmapArray == null) {
                bit = BitmapFactory.decodeFile(path);
                // The default drawable is returned before the cache step, so a missing file is
                // decoded again on each call instead of being cached.
                if (bit == null) {
                    bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                    Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                    return bit;
                }
            } else {
                bit = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            }
            //加入cache中
            if (imageCacher != null) {
                // Scaled and raw decodes are both cached under the same path key, so later items
                // showing that path reuse this bitmap.
                imageCacher.addToCache(path, bit);
            }
        }
        return bit;
    }


}
