/*
 * Shows the device's image buckets as a list inside a pop dialog and passes the chosen bucket's
 * image paths to a detail dialog. onCreate reads the selection settings from the bundle, registers
 * a local receiver for "close_album" and loads the buckets through AlbumHelper. onCreateView then
 * builds the list, and its adapter reads those buckets. A tap pushes ShowAlbumDetailDialog with
 * the same bundle keys, so the limit, select mode and request code pass through. onDestory undoes
 * onCreate: it unregisters the receiver and releases AlbumHelper, and it sends the
 * cancel-selection broadcasts unless a close broadcast has cleared cancelFlag.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUI.chat.util.AlbumHelper;
import com.lorretec.eweixin.portalUI.chat.util.ImageBucket;
import com.lorretec.eweixin.portalUI.chat.util.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册界面对话框
 */
public class ShowAlbumDialog extends TitleManagePopDialog {
    
    private ListView listView;
    
    /**
     * Buckets loaded once in onCreate. AlbumAdapter reads this list directly, so onCreate must
     * have run before the list is shown.
     */
    private List<ImageBucket> bucketList;
    
    /**
     * 全部相片的地址
     */
    private ArrayList<String> allPicPaths = new ArrayList<String>();
    
    private AlbumAdapter adapter;
    
    private LocalBroadcastManager mLocalBroadcastManager;
    
    /**
     * Kept so onDestory can unregister the same instance that onCreate registered.
     */
    private CloseReceiver receiver;
    
    /**
     * 最多可选择的图片数
     */
    private int maxCount = 9;
    
    /**
     * 是否单选
     */
    private boolean singleSelectFlag;
    
    /**
     * 关闭时是否发送取消选图的广播
     */
    private boolean cancelFlag = true;
    
    /**
     * 请求的编号
     */
    private String requestCode;
    
    /**
     * 当前照片的路径
     */
    private String currentCameraPath = "";
    
    public ShowAlbumDialog(Context context, Bundle bundle) {
        super(context, bundle);
    }
    
    @Override
    public void onCreate() {
        // Defaults apply when the caller's bundle lacks a key: 9 images, multi-select, and a null
        // request code, which the item click later turns into an empty string.
        maxCount = getBundle().getInt("max_count", 9);
        singleSelectFlag = getBundle().getBoolean("single_select", false);
        requestCode = getBundle().getString("request_code");
        
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        receiver = new CloseReceiver();
        IntentFilter filter = new IntentFilter();
        // Sending this action closes the dialog without the cancel broadcasts; see CloseReceiver.
        filter.addAction("close_album");
        mLocalBroadcastManager.registerReceiver(receiver, filter);
        
        AlbumHelper helper = AlbumHelper.getHelper();
        // The helper is initialised here and released again in onDestory, which ties its use to
        // this dialog's lifetime.
        helper.init(context);
        bucketList = helper.getImagesBucketList(false);
        
    }
    
    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_album_dialog);
        
        setRightStr(context.getResources().getString(R.string.m03_search_cancel));
        setFilletBg();
        
        initView();
        
    }
    
    private void initView() {
        listView = (ListView) contentView.findViewById(R.id.album_list);
        adapter = new AlbumAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageBucket imageBucket = (ImageBucket) adapter.getItem(position);
                // The image list comes from the bucket reloaded by its id at tap time, not from
                // the bucket object shown in the row.
                ImageBucket srcBucket = AlbumHelper.getHelper().loadBucketSrc(imageBucket.bucketId);
                List<ImageItem> imageItems = srcBucket.imageList;
                
                ArrayList<String> iconPaths = new ArrayList<String>();
                ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
                for (ImageItem imageItem : imageItems) {
                    iconPaths.add(imageItem.imagePath);
                }
                // Keys match those read in onCreate, so the detail dialog gets the same limit,
                // select mode and request code. A null bucket name becomes the unknown-album
                // label, and a null request code becomes an empty string.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("icon_list", iconPaths);
                bundle.putString("album_name", imageBucket.bucketName == null ? context.getResources()
                        .getString(R.string.m02_str_chat_unknow_album) : imageBucket.bucketName);
                bundle.putInt("max_count", maxCount);
                bundle.putBoolean("single_select", singleSelectFlag);
                bundle.putString("request_code", requestCode == null ? "" : requestCode);
                PopDialogManager.getInstance().push(new ShowAlbumDetailDialog(context, bundle));
            }
        });
    }
    
    /**
     * The right title button carries the cancel label. It leaves cancelFlag true, so the cancel
     * broadcasts in onDestory are not suppressed.
     */
    @Override
    protected void onClickRight() {
        // 返回
        PopDialogManager.getInstance().back();
    }
    
    class AlbumAdapter extends BaseAdapter {
        
        @Override
        public int getCount() {
            return bucketList.size();
        }
        
        @Override
        public Object getItem(int position) {
            return bucketList.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageBucket imageBucket = bucketList.get(position);
            ViewHolder holder;
            // ViewHolder pattern: the row layout is inflated and its views looked up only when no
            // recycled view is passed in. Otherwise the holder stored in the view's tag is reused.
            if (null == convertView) {
                convertView = View.inflate(context, R.layout.album_item, null);
                holder = new ViewHolder();
                holder.albumName = (TextView) convertView.findViewById(R.id.album_name);
                holder.albumSize = (TextView) convertView.findViewById(R.id.album_size);
                holder.albumIcon = (ImageView) convertView.findViewById(R.id.album_icon);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.albumName.setText(imageBucket.bucketName);
            holder.albumSize.setText("(" + imageBucket.count + ")");
            String headPic = imageBucket.bucketHeadPic;
            // The head picture is decoded, scaled to 100 by 100, on every getView call; no cache
            // is kept here.
            Bitmap bm = BitmapUtil.getScaledBitmap2(headPic, 100, 100);
            holder.albumIcon.setImageBitmap(bm);
            return convertView;
        }
        
        class ViewHolder {
            
            public TextView albumName;
            
            public TextView albumSize;
            
            public ImageView albumIcon;
            
        }
    }
    
    @Override
    public void onDestory() {
        super.onDestory();
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        // 忽略相册
        if (cancelFlag) {
            // Reached on any close other than the close_album broadcast, such as the cancel
            // button, to tell listeners that no pictures were picked. The global broadcast is sent
            // with null.
            EWeixinBroadcastSender.getInstance().sendCancelMultiPicBC();
            EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
        }
        AlbumHelper.getHelper().release();
    }
    
    class CloseReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("close_album")) {
                // Clearing the flag before back() stops onDestory from sending the cancel
                // broadcasts when this broadcast closes the album.
                cancelFlag = false;
                // 返回
                PopDialogManager.getInstance().back();
            }
        }
    }
    
    @Override
    public String getItemId() {
        return "ShowAlbum";
    }
    
}
