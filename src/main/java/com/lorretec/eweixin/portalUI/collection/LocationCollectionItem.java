/*
 * Shows a collected location message in the collection list: the item inflates a row with an icon
 * and two text views, then drawContentView fills the title and address from the message's JSON
 * content. It also builds a static map request for the stored coordinates. The image is tied to a
 * collection resource record that CollectModule looks up by message id, or creates if there is
 * none. setImageRes either shows the saved file or starts a background download. That download
 * writes the file, updates the record's state and signals the inherited handler.
 */
package com.lorretec.eweixin.portalUI.collection;

import KK.EContentType;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.collect.CollectModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;

/**
 * 收藏管理 -- 位置消息选项
 */
public class LocationCollectionItem extends CollectionItem {
    private ImageView location_logo;
    private TextView name;
    private TextView location_datail;
    /**
     * Resource record for this row's map image, looked up or created on each drawContentView call
     * and passed to setImageRes.
     */
    private MessageRes collectionRes;

    /**
     * Request URL rebuilt on every draw; setImageRes reads it only when it starts a download.
     */
    private String imageUrl;
    public LocationCollectionItem(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context,R.layout.item_collect_location,null);
        location_logo = (ImageView) view.findViewById(R.id.location_logo);
        name = (TextView) view.findViewById(R.id.location_name);
        location_datail = (TextView)view.findViewById(R.id.location_datail);
        return view;
    }
    @Override
    void drawContentView(CollectionMsg msg) {
        Map<String,Object> map = null ;
        try {
            // If parsing fails, map stays null and the row keeps whatever the views held before,
            // since nothing below runs.
            map = JSONParser.parse(msg.getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(map != null){
            // Each value is cast to String, so a non-string JSON value for any of these keys
            // throws ClassCastException here.
            String longitude = (String)map.get("longitude");
            String latitude = (String)map.get("latitude");
            String title = (String)map.get("title");
            String address = (String)map.get("address");
            name.setText(title);
            location_datail.setText(address);

            Log.e("bdmap"," msg.getMsgId():"+ msg.getMsgId());
            collectionRes = CollectModule.getInstance().getCollectionResByMsgID(msg.getMsgId(),0);

            //当前资源在数据库没有记录
            if(collectionRes == null){
                //收藏中临时创建一条资源记录
                String savePath = CollectModule.getInstance().buildMessageResSavePath(EContentType.Location,null);
                // Builds a temporary record with an empty source string, a save path chosen by
                // CollectModule and a PNG mime type, so the download below has somewhere to write.
                collectionRes = CollectModule.getInstance().createCollectionMessageRes(msg.getMsgId(),0,"",savePath,0,EContentType.Location,"image/png");
            }

            String mcode="YOUR_BAIDU_MCODE";
            String ak="YOUR_BAIDU_AK";
            String point=longitude+","+latitude;
            // Holds the width and height query parameters in one string: appended after "&width=",
            // it yields width=460&height=300.
            String widthhight="460"+"&height="+"300";

            // Set before setImageRes because setImageRes copies this field for the download
            // thread.
            imageUrl="http://api.map.baidu.com/staticimage/v2?ak="+ ak+ "&mcode="+mcode+"&center="+point+"&width="+widthhight+"&zoom="+18;
            Log.e("222222","收藏列表中，收藏资源对应的保存路径："+ collectionRes.savePath);
            setImageRes(collectionRes,msg);
        }
    }

    /**
     * 收藏 资源文件处理
     * @param res    收藏资源的Collection对象
     */
    void setImageRes(final MessageRes res, CollectionMsg msg){
        //重新获取资源文件
        MessageRes collectionRes = CollectModule.getInstance().getCollectionResByMsgID(msg.getMsgId(),0);
        // The state is read from a fresh lookup of the record, but the image is loaded from the
        // path of the record passed in. Records in any state other than the three named here fall
        // through, and no image is set or requested.
        if(collectionRes.resState == ResState.SUCCESS) {//文件下载成功
            location_logo.setImageBitmap(getBitmap(res.savePath));
        }else if(collectionRes.resState == ResState.DOWNLOADING ||
                collectionRes.resState == ResState.FAILED){//文件没有下载成功
            //请求下载
            //修改资源下载状态
            res.resState = ResState.NORMAL;
            CollectModule.getInstance().updateCollectionRes(res);
            //开始动态下载
            final String url = imageUrl;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (url!=null){
                            InputStream inputStream=  HttpUtil.getHttpContentStream(url);
                            FileUtil.saveStream2File(inputStream, res.savePath);
                            //更新状态
                            res.resState = ResState.SUCCESS;
                            CollectModule.getInstance().updateCollectionRes(res);
                            // Sent only after the record is stored as SUCCESS, so whatever the
                            // handler triggers reads the finished state.
                            handler.sendEmptyMessage(100001);
                        }

                    } catch (IOException e) {
                        // On IOException the record is marked FAILED, so a later redraw
                        // requests the image again.
                        e.printStackTrace();
                        res.resState = ResState.FAILED;
                        CollectModule.getInstance().updateCollectionRes(res);
                    }
                }
            }
            ).start();
    }
}
}
