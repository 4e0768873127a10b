/*
 * Shows one album's images as a selectable grid and hands the chosen paths on in one of three
 * ways: as the activity result when opened from the custom camera, as broadcasts through
 * EWeixinBroadcastSender, or through a system crop step first. The current selection is read from
 * the SendImageCache singleton under the key "1000", on resume, on send, on delete and when
 * opening the editor. The adapter's listener reports the selected count, and the send, delete and
 * edit controls are dimmed or enabled from it. Intent extras read in initData decide which
 * controls show and where results go, so initData must run before initView. Other album screens
 * are closed through local broadcasts named close_album and close_album_detail.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Setup runs in childOnCreate, a hook of TitleManageActivity. setPlusIconText, used in initView,
 * is inherited from it as well.
 */
public class ShowAlbumDetailActivity extends TitleManageActivity {

    public final static String TAG = "ShowAlbumDetailActivity";
    GridView mPhotoWall;
    /**
     * Replaced by initPhotoAdapter whenever iconList changes; onResume, onActivityResult and
     * onDestroy use whichever instance is current.
     */
    private PhotoWallAdapter adapter;
    private TextView backAlbumText;
    private TextView exitAlbumText;
    /**
     * sendCount and deleteCount always show the same number, since checkCount writes both
     * together.
     */
    private TextView sendCount;
    private TextView sendText;
    private TextView deleteCount;
    private TextView deleteText;
    //返回的图片Uri集合
    private ArrayList<String> resultList = new ArrayList<String>();
    //选择后返回的图片地址位置集合
    private ArrayList<String> result_positionList = new ArrayList<String>();
    //删除图片的地址集合，返回给发消息界面
    private ArrayList<String> deletePicList = new ArrayList<String>();
    /**
     * When still true at destroy, onDestroy sends the cancel broadcasts. The
     * formPlugSelectPic extra, the close_album_detail broadcast and a completed send set it to false.
     */
    private boolean cancelFlag = true;
    /**
     * Registered in childOnCreate and unregistered in onDestroy.
     */
    private CloseReceiver receiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * The activity itself, used inside anonymous listeners where this would mean the listener.
     */
    Context context;
    /**
     * Image paths of the album from the icon_list extra; grid positions index into it, and a
     * delete removes entries from it.
     */
    ArrayList<String> iconList;
    ArrayList<String> smallIconList;
    /**
     * Last known selection size, written by checkCount and directly from the cache size by the
     * send and delete handlers; the original-image toggle reads it to decide whether to show the
     * size label.
     */
    private int count = 0;
    /**
     * Opacity applied to the send and delete labels while nothing is selected.
     */
    public static final float ALPHA_MASK = 0.4f;

    //handler
    private static final int MSG_DELETE_PICS = 1000;
    /**
     * Built in childOnCreate on the main thread's looper; delete clicks post MSG_DELETE_PICS to
     * it.
     */
    private Handler handler;

    /**
     * Shown as the text of the back button.
     */
    private String albumName = "";
    private int maxCount = 0;//最多选取多少张图片
    private boolean singleSelectFlag = false;
    private boolean isShowDeleteMenu = false;//是否显示删除菜单
    private boolean isFormCustomCamera = false;//是否来源于自定义相机，选择图片界面
    /**
     * String tag passed along in the picture broadcasts, separate from the int request codes
     * below; null when the extra is absent.
     */
    private String requestCode = "";
    /**
     * Request code for EditImageActivity, started from the edit label.
     */
    private final int REQUEST_CODE = 999;
    private final int EDIT_REQUEST_CODE = 666;
    /**
     * Request code for the system crop activity started from the send handler.
     */
    private final int CROP_REQUEST_CODE = 777;
    private boolean isFormPlugSelectPic = false;
    private boolean showSrc = false;//是否展示原图
    private boolean showEdit = false;//是否显示编辑选项
    private boolean isNeedCrop = false;// 是否需要裁图

    private ImageView mIv_source_pic;
    private TextView mTv_picSize;
    private TextView mTv_edit;
    /**
     * Fixed crop output path on the external storage root; each crop overwrites it, and it is the
     * single path handed on after a crop.
     */
    private String tempFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp.png";

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.album_detail_layout);

        // Obtained before the receiver is registered, which needs it.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);

        //注册关闭广播
        receiver = new CloseReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("close_album_detail");
        mLocalBroadcastManager.registerReceiver(receiver, filter);


        // Assigned before initView so the listeners built there can start activities with it.
        context = this;
        // initData must precede initView, which reads iconList, singleSelectFlag, maxCount and the
        // display flags.
        initData();
        initView();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DELETE_PICS) {
                    // The selection is read from the shared cache, not from the adapter.
                    List<String> deletePicCacheList = SendImageCache.getInstance().getSendPicCache("1000");
                    if (deletePicCacheList != null) {
                        // count keeps its old value when the cache has no list for this key.
                        count = deletePicCacheList.size();
                    }
                    // Nothing is deleted when the selection is missing or empty.
                    if (null != deletePicCacheList && count != 0 && deletePicCacheList != null && deletePicCacheList.size() > 0) {
                        // For each selected path, FileUtil.deleteFile and FileUtil.deleteDir are
                        // both called on it. The path is then removed from the grid's list and
                        // recorded in deletePicList, which is returned under delete_path to the
                        // custom camera caller.
                        for (String pic_path : deletePicCacheList) {
                            FileUtil.deleteFile(pic_path);
                            FileUtil.deleteDir(pic_path);
                            iconList.remove(pic_path);
                            deletePicList.add(pic_path);
                        }
                        // Clears the selection so it no longer refers to the removed files.
                        SendImageCache.getInstance().clearAllSendImageRelevantCache();
                        // The adapter holds an array copy of iconList, so it has to be rebuilt to
                        // drop the deleted entries.
                        initPhotoAdapter();
                        checkCount(0);
                        refreEditTextColor(0);
                    }
                }
            }
        };


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's pending work and releases its cache before the receiver is removed.
        adapter.cancelAllTasks();
        adapter.clearCache();
        if(receiver!=null){
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        if(cancelFlag){
            //给发消息界面发生取消的广播
            EWeixinBroadcastSender.getInstance().sendCancelMultiPicBC();
            // A null list goes with the cancel broadcast, in the same way as a cancelled crop.
            EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
        }
    }

    /**
     * Defaults when extras are absent: max_count 9, every flag false. The icon_list extra is
     * required, because initPhotoAdapter and the item click read iconList without a null check.
     */
    void initData() {
        Intent intent = getIntent();
        iconList = intent.getStringArrayListExtra("icon_list");
        albumName = intent.getStringExtra("album_name");
        maxCount = intent.getIntExtra("max_count", 9);
        singleSelectFlag = intent.getBooleanExtra("single_select", false);
        isShowDeleteMenu = intent.getBooleanExtra("showDelete", false);
        isFormCustomCamera = intent.getBooleanExtra("formCustomCamera", false);
        isFormPlugSelectPic = intent.getBooleanExtra("formPlugSelectPic", false);
        // In plug-picker mode, leaving never sends the cancel broadcasts from onDestroy.
        if (isFormPlugSelectPic) {
            cancelFlag = false;
        }
        requestCode = intent.getStringExtra("request_code");
        showSrc = intent.getBooleanExtra("showSRC", false);
        showEdit = intent.getBooleanExtra("showEdit", false);
        isNeedCrop = intent.getBooleanExtra("crop", false);
    }

    /**
     * Stores the count in the field and updates both bottom labels. For example, 3 gives full
     * opacity and the text "3", while 0 gives 0.4 opacity and "0".
     */
    void checkCount(int count) {
        this.count = count;
        if (count > 0) {
            sendText.setAlpha(1);
            sendCount.setAlpha(1);
            deleteText.setAlpha(1);
            deleteCount.setAlpha(1);
        } else {
            sendText.setAlpha(ALPHA_MASK);
            sendCount.setAlpha(ALPHA_MASK);
            deleteText.setAlpha(ALPHA_MASK);
            deleteCount.setAlpha(ALPHA_MASK);
        }
        sendCount.setText("" + count);
        deleteCount.setText("" + count);
    }

    /**
     * Copies iconList into an array, so the adapter works on a snapshot and must be rebuilt after
     * iconList changes.
     */
    void initPhotoAdapter(){
        String[] allData = new String[iconList.size()];
        iconList.toArray(allData);
        adapter = new PhotoWallAdapter(this, 0, allData, mPhotoWall, singleSelectFlag, maxCount);
        mPhotoWall.setAdapter(adapter);
        adapter.setOnSelectListener(new OnSelectListner() {

            @Override
            public void refreCount(int count) {
                checkCount(count);
                refreEditTextColor(count);
                // The size label appears only when at least one image is selected and the
                // original-image option is on.
                if(count > 0 && SendImageCache.getInstance().getIsSendSourcePic()){
                    setSelectPicSize();
                }else{
                    mTv_picSize.setVisibility(View.GONE);
                }

            }

            @Override
            public void getSingleSelect(List<String> singleResultList) {
                resultList.addAll(singleResultList);
                //发送关闭相册列表界面的广播
                Intent closeIntent = new Intent("close_album");
                mLocalBroadcastManager.sendBroadcast(closeIntent);
                //给发消息界面发送图片的广播
                EWeixinBroadcastSender.getInstance().sendMultiPicBC(resultList, requestCode == null ? "" : requestCode);
                EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(resultList);
                finish();
            }
        });
    }
    void initView() {

        mPhotoWall = (GridView) findViewById(R.id.photo_wall);
        mPhotoWall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the first position holding the clicked path. With the list [a, b, a], a
                // click on position 2 gives index 0.
                String path_temp = iconList.get(position);
                int index = -1;
                for (int i = 0; i < iconList.size(); i++) {
                    String path = iconList.get(i);
                    if (path_temp.equals(path)) {
                        index = i;
                        break;
                    }
                }

                // Forwards the same selection and display options so the preview screen applies
                // the same rules.
                Intent intent = new Intent();
                intent.setClass(context, PreviewBigPicScanActivity.class);
                intent.putStringArrayListExtra("picPaths", iconList);
                intent.putExtra("index", index);
                intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                intent.putExtra("singleSelectFlag", singleSelectFlag);
                intent.putExtra("request_code", requestCode);
                intent.putExtra("max_count", maxCount);
                intent.putExtra("formPlugSelectPic", isFormPlugSelectPic);
                intent.putExtra("showSRC", showSrc);
                intent.putExtra("showEdit", showEdit);
                intent.putExtra("crop", isNeedCrop);
                // The from_custom_camera extra is only added when true.
                if (isFormCustomCamera) {
                    intent.putExtra("from_custom_camera", true);
                }
                context.startActivity(intent);

            }
        });
        // The adapter is built before the bottom-bar views are looked up; its listener uses
        // sendText, mTv_edit and mTv_picSize, which are assigned later in this method.
        initPhotoAdapter();
        sendCount = (TextView) findViewById(R.id.sendCount);
        sendText = (TextView) findViewById(R.id.sendText);
        // The labels start dimmed because nothing is selected yet.
        sendCount.setAlpha(ALPHA_MASK);
        sendText.setAlpha(ALPHA_MASK);
        deleteText = (TextView) findViewById(R.id.deleteText);
        deleteCount = (TextView) findViewById(R.id.deleteCount);
        deleteText.setAlpha(ALPHA_MASK);
        deleteCount.setAlpha(ALPHA_MASK);
        // In plug-picker mode the send label is given a different string resource.
        if (isFormPlugSelectPic) {
            sendText.setText(getResources().getString(R.string.m02_show_album_detail_selected));
        }
        if (isShowDeleteMenu) {
            deleteText.setVisibility(View.VISIBLE);
            deleteCount.setVisibility(View.VISIBLE);
        } else {
            deleteText.setVisibility(View.GONE);
            deleteCount.setVisibility(View.GONE);
        }
        sendText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reads the selection from the cache and refreshes count from it; the click does
                // nothing while the selection is missing or empty.
                List<String> sendPicCacheList = SendImageCache.getInstance().getSendPicCache("1000");
                if (sendPicCacheList != null) {
                    count = sendPicCacheList.size();
                }
                if (null != sendPicCacheList && count != 0) {
                    //发送关闭相册列表界面的广播
                    Intent closeIntent = new Intent("close_album");
                    // Closes the album list screen that opened this one.
                    mLocalBroadcastManager.sendBroadcast(closeIntent);
                    List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");

                    ArrayList<String> last_result = new ArrayList<String>();
                    if (sendPicCache != null && sendPicCache.size() > 0) {

                        for (String pic_path : sendPicCache) {
                            // A picture with a cached edit is replaced by a copy of the edited
                            // temp file placed next to the original. For example, /x/y/a.jpg
                            // yields /x/y/<current millis>edit_image.png.
                            String editImageTempPath = SendImageCache.getInstance().getEditImageTempPath(pic_path);//缓存的编辑图片的tempPath
                            if (!TextUtils.isEmpty(editImageTempPath)) {
                                //有编辑
                                File file = new File(pic_path);
                                String parentRootPath = file.getParent();
                                String targetpath = parentRootPath + "/" + System.currentTimeMillis() + "edit_image.png";
                                Log.debug("Plugin", "edit >> " + targetpath);
                                try {
                                    FileUtil.copyFile(editImageTempPath, targetpath);//将改组编辑图片的--以改生成新的原图 sourcePath
                                    last_result.add(targetpath);
                                    // The temp file is removed only after a successful copy; on
                                    // IOException the temp path itself is returned.
                                    FileUtil.deleteDir(editImageTempPath);//用完删掉 edit_temp/图片

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    last_result.add(editImageTempPath);
                                }
                                // Asks the media scanner to index the new file; this runs even
                                // when the copy failed.
                                Uri localUri = Uri.fromFile(new File(targetpath));
                                Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                                sendBroadcast(localIntent);
                            } else {
                                // Unedited pictures pass through unchanged, in cache order.
                                last_result.add(pic_path);//不需要图片操作
                            }
                        }
                    }

                    // Cropping uses only the first result, at a 1:1 aspect. The output goes to
                    // tempFile instead of returned data, and onActivityResult finishes the flow.
                    // The non-empty check above guarantees the first result exists.
                    if (isNeedCrop) {
                        Uri uri = Uri.fromFile(new File(last_result.get(0)));
                        Uri output_uri = Uri.fromFile(new File(tempFile));
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("crop", "true");
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("scale", true);
                        intent.putExtra("return-data", false);
                        intent.putExtra("output", output_uri);
                        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
                        startActivityForResult(intent, CROP_REQUEST_CODE);
                    } else {
                        // The custom camera caller receives the paths as the activity result, and
                        // the broadcasts below are sent as well.
                        if (isFormCustomCamera) {
                            Intent intentSure = new Intent();
                            intentSure.putStringArrayListExtra("select_paths", last_result);
                            setResult(RESULT_OK, intentSure);
                            SendImageCache.getInstance().clearAllSendImageRelevantCache();
                        }
                        //给发消息界面发送图片的广播
                        EWeixinBroadcastSender.getInstance().sendMultiPicBC(last_result, requestCode);
                        EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(last_result);
                        checkCount(0);
                        cancelFlag = false;
                        finish();
                    }
                }
            }
        });

        deleteText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletion runs in the handler rather than directly in the click.
                handler.sendEmptyMessage(MSG_DELETE_PICS);
            }
        });

        //返回按钮
        backAlbumText = (TextView) findViewById(R.id.back);
        backAlbumText.setText(albumName);
        backAlbumText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back returns to the album list without closing it. A custom camera caller gets
                // RESULT_CANCELED with the paths deleted so far.
                if (isFormCustomCamera) {
                    Intent intentCancel = new Intent();
                    intentCancel.putStringArrayListExtra("delete_path", deletePicList);
                    setResult(RESULT_CANCELED, intentCancel);
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                }
                finish();
            }
        });

        //退出相册
        exitAlbumText = (TextView) findViewById(R.id.plus_icon);
        setPlusIconText(getResources().getString(R.string.m03_search_cancel));
        exitAlbumText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike back, cancel also closes the album list screen.
                Intent intent = new Intent("close_album");
                mLocalBroadcastManager.sendBroadcast(intent);
                if (isFormCustomCamera) {
                    Intent intentCancel = new Intent();
                    intentCancel.putStringArrayListExtra("delete_path", deletePicList);
                    setResult(RESULT_CANCELED, intentCancel);
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                }
                finish();

            }
        });
        LinearLayout bottom_line = (LinearLayout) findViewById(R.id.bottom_line);
        // Hidden in single-select mode unless showSrc or showEdit shows it again below.
        bottom_line.setVisibility(singleSelectFlag ? View.GONE : View.VISIBLE);
        mTv_edit = (TextView) findViewById(R.id.edit);
        // count is still 0 here, so the edit label starts disabled.
        refreEditTextColor(count);
        mIv_source_pic = (ImageView) findViewById(R.id.source_pic);
        mIv_source_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the original-image flag kept in the shared cache; the size appears only
                // when something is selected.
                if (SendImageCache.getInstance().getIsSendSourcePic()) {
                    SendImageCache.getInstance().setIsSendSourcePic(false);
                    mIv_source_pic.setImageResource(R.drawable.not_select);
                    mTv_picSize.setVisibility(View.GONE);
                } else {
                    SendImageCache.getInstance().setIsSendSourcePic(true);
                    mIv_source_pic.setImageResource(R.drawable.yes_selected);
                    if (count > 0) {
                        setSelectPicSize();
                    }
                }
            }
        });
        TextView mTv_source = (TextView) findViewById(R.id.source_text);
        mTv_picSize = (TextView) findViewById(R.id.source_size_text);
        mTv_picSize.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so these views keep their space in the layout.
        mIv_source_pic.setVisibility(View.INVISIBLE);
        mTv_edit.setVisibility(View.INVISIBLE);
        mTv_source.setVisibility(View.INVISIBLE);
        if (showSrc) {
            bottom_line.setVisibility(View.VISIBLE);
            mIv_source_pic.setVisibility(View.VISIBLE);
            mTv_source.setVisibility(View.VISIBLE);
        }
        if (showEdit) {
            bottom_line.setVisibility(View.VISIBLE);
            mTv_edit.setVisibility(View.VISIBLE);
        }
    }

    private void setSelectPicSize() {
        mTv_picSize.setVisibility(View.VISIBLE);
        // The total size string comes from the cache and is shown in parentheses.
        String allImageSize = SendImageCache.getInstance().getAllImageSize();
        mTv_picSize.setText("(" + allImageSize + ")");
    }

    private void refreEditTextColor(int count) {
        // Editing is enabled only when exactly one image is selected; for example, a count of 2
        // greys the label and makes it unclickable.
        if (count == 1) {
            mTv_edit.setClickable(true);
            mTv_edit.setTextColor(Color.parseColor("#333333"));
            mTv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShowAlbumDetailActivity.this, EditImageActivity.class);
                    // Edits the first, and only, selected path.
                    String curr_pic_path = SendImageCache.getInstance().getSendPicCache("1000").get(0);
                    Bitmap editImageCache = SendImageCache.getInstance().getEditImageCache(curr_pic_path);

                    intent.putExtra("first_sourPath", curr_pic_path);
                    String edit_temptargetPath_head = generateTempPath(curr_pic_path);

                    // After an earlier edit, editing continues from that edit's temp file when one
                    // exists; otherwise it starts from the original.
                    if (editImageCache != null) {

                        String editImageTempPath = SendImageCache.getInstance().getEditImageTempPath(curr_pic_path);//上次编辑图片
                        if (editImageTempPath != null) {
                            intent.putExtra("sourPath", editImageTempPath);
                        } else {
                            intent.putExtra("sourPath", curr_pic_path);
                        }
                        // A fresh name is used on each edit. For example, /s/DCIM/Camera/a.jpg
                        // targets /s/DCIM/edit_temp<millis>.png, since generateTempPath adds no
                        // trailing slash.
                        intent.putExtra("targetPath", edit_temptargetPath_head + System.currentTimeMillis() + ".png");

                    } else {
                        intent.putExtra("sourPath", curr_pic_path);
                        intent.putExtra("targetPath", edit_temptargetPath_head + System.currentTimeMillis() + ".png");//生成下次缓存用的path
                    }
                    startActivityForResult(intent, REQUEST_CODE);

                }
            });
        } else {
            mTv_edit.setClickable(false);
            mTv_edit.setTextColor(Color.parseColor("#50a9a9a9"));
        }
    }

    /**
     * Goes two directory levels up from the picture and appends edit_temp.
     */
    private String generateTempPath(String curr_pic_path) {
        File file = new File(curr_pic_path);
        String parentpath = file.getParent();
        File file2 = new File(parentpath);
        String parent = file2.getParent();
        return parent + "/edit_temp";
    }

    //点击编辑图片完成退回时会调用
    public void refreIsSendSourcePicState() {
        // Syncs the toggle icon and size label with the shared flag, which another screen may have
        // changed.
        if (SendImageCache.getInstance().getIsSendSourcePic()) {
            mIv_source_pic.setImageResource(R.drawable.yes_selected);
            if (count > 0) {
                setSelectPicSize();
            }
        } else {
            mIv_source_pic.setImageResource(R.drawable.not_select);
            mTv_picSize.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview and editor screens may change the selection, so the grid is redrawn on
        // return.
        if (adapter != null) {
            android.util.Log.e("DSW", "onResume :adapter");
            adapter.notifyDataSetChanged();
        }
        List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");

        if (sendPicCache != null) {
            // The local count shadows the field; checkCount writes the field. A missing cache list
            // leaves the labels as they are.
            int count = sendPicCache.size();
            checkCount(count);
            refreEditTextColor(count);
        }
        refreIsSendSourcePicState();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from either edit request code only redraw the grid.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == EDIT_REQUEST_CODE && resultCode == RESULT_OK) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == CROP_REQUEST_CODE) { //裁减图片后返回
            if (resultCode == RESULT_OK) {

                // After a crop, only the tempFile path is handed on.
                ArrayList<String> list = new ArrayList<String>();
                list.add(tempFile);

                // A custom camera caller gets the path as the activity result; other callers get
                // the broadcasts.
                if (isFormCustomCamera) {
                    Intent intentSure = new Intent();
                    intentSure.putStringArrayListExtra("select_paths", list);
                    setResult(RESULT_OK, intentSure);
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                } else {
                    //给发消息界面发送图片的广播
                    EWeixinBroadcastSender.getInstance().sendMultiPicBC(list, this.requestCode);
                    EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(list);
                }

            } else {
                //取消选择
                EWeixinBroadcastSender.getInstance().sendCancelMultiPicBC();
                // A cancelled crop is reported the same way as leaving without a selection.
                EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
            }

            // The screen closes after a crop whether or not it succeeded.
            finish();
        }
    }

    //override keydown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back label. The key is still passed to the superclass, and its return value
        // is used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFormCustomCamera) {
                Intent intentCancel = new Intent();
                intentCancel.putStringArrayListExtra("delete_path", deletePicList);
                setResult(RESULT_CANCELED, intentCancel);
                SendImageCache.getInstance().clearAllSendImageRelevantCache();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Implemented anonymously in initPhotoAdapter.
     */
    public interface OnSelectListner {
        /**
         * Called with the new selection size.
         */
        public void refreCount(int count);

        /**
         * Called with the chosen paths in single-select mode.
         */
        public void getSingleSelect(List<String> singleResultList);
    }

    //关闭界面的监听
    class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets another screen close this one without onDestroy sending the cancel broadcasts.
            if (intent.getAction().equals("close_album_detail")) {
                cancelFlag = false;
                finish();
            }
        }
    }
}
