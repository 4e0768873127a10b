/*
 * Renders a collected mixed text-and-picture message as a preview with one text block and one
 * picture. The text goes above or below the picture, following their order in the part list.
 * drawContentView takes the list of MessageResPTMsg parts from the message; for Reply messages it
 * instead builds a one-part list from the parsed reply text. It keeps the first non-blank text
 * part and the first picture part, and shows an error text sized through TextSizeStrategy when
 * nothing usable is found. getPicBitmap loads the picture through the inherited cache, with a
 * scaled decode and a default-picture fallback.
 */
package com.lorretec.eweixin.portalUI.collection;

import KK.EContentType;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.util.ReplyJsonUtils;

import java.util.ArrayList;

public class CollectTPItem extends CollectionItem {

    private View contentView;
    private ImageView userIcon;
    //名字
    private TextView userName;
    //收藏日期
    private TextView collectTime;

    private TextView contentTop;
    private TextView contentBottom;
    private LinearLayout gif_image_parent;
    private ImageView msg_image;
    private ImageView gif_image_logo;


    public CollectTPItem(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.item_collect_multi_pt, null);
        gif_image_parent = (LinearLayout) contentView.findViewById(R.id.gif_image_parent);
        contentTop = (TextView) contentView.findViewById(R.id.tv_content_top);
        contentBottom = (TextView) contentView.findViewById(R.id.tv_content_bottom);
        msg_image = (ImageView) contentView.findViewById(R.id.iv_img);
        gif_image_logo = (ImageView) contentView.findViewById(R.id.gif_image_logo);

        return contentView;
    }

    @Override
    void drawContentView(final CollectionMsg collectionMsg) {
        // Unchecked cast: the content object must be an ArrayList of parts or null, otherwise
        // ClassCastException is thrown here.
        ArrayList<MessageResPTMsg> collectionObj = (ArrayList<MessageResPTMsg>) collectionMsg.getContentObjList();
        // For Reply messages the stored list is discarded and replaced by a single text part built
        // from the reply JSON.
        if (collectionMsg.getContentType() == EContentType.Reply){//为推送的问问消息类型时，进行解析显示。
            ArrayList<MessageResPTMsg> resPTMsgs = new ArrayList<>();
            MessageResPTMsg res = new MessageResPTMsg();
            String contentText = ReplyJsonUtils.getReplyContentTextString(collectionMsg.getContent(),context);
            // An empty reply text is treated as a parse failure; only the top text is set, and the
            // visibility of the other views is left untouched.
            if (contentText.equals("")){
                contentTop.setText("回复信息解析失败!");
                BaseRefreshStrategy mStrategy =  new TextSizeStrategy(16, 19, 23);
                mStrategy.refreshSelf(contentTop);
                return;
            }
            res.content = contentText;
            // Type 0 marks the part as text, so the loop below takes it as the text block.
            res.type = 0;
            resPTMsgs.add(res);
            collectionObj = resPTMsgs;
        }
        // Also catches a non-Reply message whose list is missing or empty.
        if (collectionObj == null || collectionObj.size() == 0) {
            contentTop.setText("图文解析失败!");
            BaseRefreshStrategy mStrategy =  new TextSizeStrategy(16, 19, 23);
            mStrategy.refreshSelf(contentTop);
            return;
        }

        String text = "";
        MessageRes res = null;
        int textIndex = -1;  //内容在List中的位置
        int picIndex = -1;  //图片在List中的位置

        // Scans every part but keeps only the first non-blank text (type 0 or 2) and the first
        // picture (any other type). For example, parts [picture, text, picture] give picIndex 0
        // and textIndex 1.
        for ( int i = 0, length = collectionObj.size(); i < length; i++ ) {

            MessageResPTMsg ptmsg = collectionObj.get(i);
            if (ptmsg.type == 0 || ptmsg.type == 2) { //可能发来 type = 1的时候，位置content是空
                String subString = ptmsg.content.replace("\\s", "");
                // Newlines are removed from the shown text too, not just for the blank check, so
                // multi-line content displays joined.
                subString = subString.replace("\n", "");
                // Blank parts are skipped so that a later part can become the text block.
                if (!subString.trim().equals("")) {
                    if (textIndex == -1) {
                        text = subString;
                        textIndex = i;
                    }
                }

            } else {
                //有图片
                if (picIndex == -1){
                    res = ptmsg.res;
                    picIndex = i;
                }
            }
        }
        // Neither usable text nor a picture was found, so only the error text is shown.
        if (TextUtils.isEmpty(text) && res == null) {
            contentTop.setVisibility(View.VISIBLE);
            contentBottom.setVisibility(View.GONE);
            gif_image_parent.setVisibility(View.GONE);
            contentTop.setText("图文解析失败!");
            BaseRefreshStrategy mStrategy =  new TextSizeStrategy(16, 19, 23);
            mStrategy.refreshSelf(contentTop);
            return;
        }
        // Picture only: both text views are hidden and the image is center-cropped.
        if (TextUtils.isEmpty(text)) {
            contentTop.setVisibility(View.GONE);
            contentBottom.setVisibility(View.GONE);
            gif_image_parent.setVisibility(View.VISIBLE);
            msg_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            msg_image.setImageBitmap(getPicBitmap(res.savePath));
            if ("image/gif".equals(res.mimeType)) {
                gif_image_logo.setVisibility(View.VISIBLE);
            }else {
                gif_image_logo.setVisibility(View.GONE);
            }
        } else {

            // Text only: the layout params are replaced with a left gravity and margins of 24 px
            // on the left and 20 px elsewhere.
            if (res == null) {
                //纯文字消息时固定边距
                LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pp.gravity = Gravity.LEFT;
                pp.setMargins(24, 20, 20, 20);
                contentTop.setVisibility(View.VISIBLE);
                contentBottom.setVisibility(View.GONE);
                gif_image_parent.setVisibility(View.GONE);
                contentTop.setText(text);
                contentTop.setLayoutParams(pp);

                return;
            } else {
                // The picture came first (e.g. picIndex 0, textIndex 1), so the text goes in the
                // bottom view; otherwise it goes in the top view, above the picture.
                if (picIndex < textIndex) {
                    contentTop.setVisibility(View.GONE);
                    contentBottom.setVisibility(View.VISIBLE);
                    contentBottom.setText(text);
                } else {
                    contentTop.setVisibility(View.VISIBLE);
                    contentBottom.setVisibility(View.GONE);
                    contentTop.setText(text);
                }
            }
            gif_image_parent.setVisibility(View.VISIBLE);
            msg_image.setImageBitmap(getPicBitmap(res.savePath));
            // The badge follows the mimeType already stored on the chosen picture's MessageRes.
            if ("image/gif".equals(res.mimeType)) {
                gif_image_logo.setVisibility(View.VISIBLE);
            }else {
                gif_image_logo.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Looks up the cache, then decodes the file scaled to 1000 by 1000, then falls back to the
     * default picture if the decode returns null.
     */
    private Bitmap getPicBitmap(String path) {
        Bitmap bit = null;
        if (this.imageCacher != null) {
            Log.debug("CollectionItem", "imageCacher Path: " + path);
            bit = imageCacher.getFromCache(path);
        }
        if (bit == null) {
            bit = BitmapUtil.getScaledBitmap2(path, 1000, 1000); //封装的图片加载方法
            if (bit == null) {
                bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                Log.error("CollectionItem", "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
            }
        }
        // The result is stored even when it came from the cache or is the default, so an
        // undecodable path keeps getting the default from the cache.
        if (this.imageCacher != null) {
            this.imageCacher.addToCache(path, bit);
        }
        return bit;
    }

}
