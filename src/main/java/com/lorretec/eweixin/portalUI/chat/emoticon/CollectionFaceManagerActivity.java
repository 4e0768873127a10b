/*
 * Shows the user's collected emoticons in a grid, with a manage mode for selecting, sorting and
 * deleting them and a preview pane for adding a new one picked from the album. childOnCreate
 * registers a local broadcast receiver for four actions, then loads the list, builds the views and
 * wires the listeners. Selection lives in the EmoticonCache singleton: the delete button reads it,
 * and leaving manage mode, closing or finishing a sync clears it. Sort, delete and add hand their
 * work to EmoticonModule behind a waiting dialog, and the receiver ends that dialog and reloads
 * the adapter when a sync-finish or add-complete broadcast arrives. An album pick comes back as a
 * broadcast tagged with this class's request code; it opens the preview, whose add button starts
 * the add, and the result code is shown as a toast through innerHandler.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.gif.GifView;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.FileUtil;

import java.util.ArrayList;

public class CollectionFaceManagerActivity extends TitleManageActivity implements View.OnClickListener {
    private static final String TAG = "CollectionFaceManagerActivity";
    private LocalBroadcastManager mLocalBroadcastManager;
    private EmoticonManangerBroadReceiver receiver;

    private TextView sortText;
    private TextView deleteText;

    private GridView gridView;
    private CollectionFaceAdapter adapter;
    private TextView manage;
    private TextView back;
    private TextView title;
    private boolean isManage = false;
    private TextView selectCount;
    private LinearLayout bottomLine;
    private Context mContext;
    private FrameLayout showLayout;
    private GifView showGifView;
    private ImageView showEmoticonView;

    /**
     * Message code posted to innerHandler on every add-complete broadcast, including success, with
     * the result code carried in arg1.
     */
    private static final int EMOTICON_ADD_ERROR = 1001;//表情变 添加错误;
    /**
     * Snapshot taken once when the screen is created and handed to the adapter; later refreshes
     * pass a fresh list straight to the adapter through setEmoticonList, so this field is not
     * updated.
     */
    ArrayList<EmoticonBean> collectionFaceList;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_collection_face_manager);
        mContext = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new EmoticonManangerBroadReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.send_collect_face_sync_finish");
        filter.addAction("kk.send_collect_face_add_complete");
        //添加图片时 >> 接收广播获得选择路径
        filter.addAction("kk.send_multi_pics");
        filter.addAction("kk.send_emoticon_download_over");
        // The receiver stays registered for the activity's whole life and is unregistered in
        // onDestroy.
        mLocalBroadcastManager.registerReceiver(receiver, filter);

        // Order matters: initView builds the adapter from the list that initData loads, and
        // initListener attaches to the adapter, the grid and the bottom buttons that initView
        // creates.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        collectionFaceList = EmoticonModule.getInstance().getCollectionFaceList();
    }


    private void initView() {
        title = ((TextView) findViewById(R.id.title));
        title.setText(R.string.m02_collection_face_manager_title);
        back = (TextView) findViewById(R.id.back);
        back.setText(R.string.m00_titlebar_close);
        manage = (TextView) findViewById(R.id.plus_icon);
        manage.setVisibility(View.VISIBLE);
        manage.setText(R.string.m02_collection_face_manager_manage);
        back.setOnClickListener(this);
        manage.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.emoticon_wall);
        adapter = new CollectionFaceAdapter(CollectionFaceManagerActivity.this, collectionFaceList);
        gridView.setAdapter(adapter);

        bottomLine = (LinearLayout) findViewById(R.id.bottom_line);
        selectCount = (TextView) findViewById(R.id.selectCount);
        sortText = (TextView) findViewById(R.id.sortText);
        deleteText = (TextView) findViewById(R.id.deleteText);
        // Starting at zero disables sort and delete until something is selected.
        setSelectCount(0);

        showLayout = (FrameLayout) findViewById(R.id.show_emoticon_layout);
        showGifView = (GifView) findViewById(R.id.show_emoticon_gifview);
        showEmoticonView = (ImageView) findViewById(R.id.show_emoticon_view);
        showLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // EmoticonCache outlives this activity, so the selection is cleared before
                // finishing; otherwise it would still be selected the next time the screen opens.
                EmoticonCache.getInstance().clearCache();
                finish();
                break;
            case R.id.plus_icon:
                setManageMode(!isManage);
                break;
            default:
                break;
        }
    }


    private void initListener() {
        sortText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaittingDialog.initWaittingDialog(context, "移动中...");
                // The waiting dialog stays up until the receiver gets the sync-finish broadcast,
                // which also clears the selection.
                EmoticonModule.getInstance().sortCollectionFace();
            }
        });

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaittingDialog.initWaittingDialog(context, "删除中...");
                // getEmoticonCache returns a copy, so the array passed to removeCollectionFace
                // lists the selected identifiers in the order they were picked.
                ArrayList<String> selectEmoticoList = EmoticonCache.getInstance().getEmoticonCache();
                EmoticonModule.getInstance().removeCollectionFace(selectEmoticoList.toArray(new String[selectEmoticoList.size()]));
            }
        });


        adapter.setOnSelectListener(new CollectionFaceAdapter.OnSelectListner() {
            @Override
            public void refreCount(int count) {
                setSelectCount(count);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the placeholder item whose identify is "identify_add" reacts here, by
                // opening the album; taps on real emoticons get no action from this listener.
                if ("identify_add".equals(((EmoticonBean) parent.getItemAtPosition(position)).getIdentify())) {
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();

                    Intent intent = new Intent(CollectionFaceManagerActivity.this, ShowAlbumActivity.class);
                    intent.putExtra("single_select", true);
                    // The receiver only acts on a multi-pics broadcast whose request-code extra
                    // equals this string, so picks made for other screens are ignored.
                    intent.putExtra("request_code", "CollectionFaceManagerActivity");
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Leaving manage mode resets the counter to zero, clears the shared selection and hides the
     * bottom bar with INVISIBLE, which keeps its layout space.
     */
    protected void setManageMode(boolean _isManage) {
        if (_isManage) {
            manage.setText(R.string.m02_collection_face_manager_done);
            bottomLine.setVisibility(View.VISIBLE);
            adapter.setShowSelect(true);
        } else {
            manage.setText(R.string.m02_collection_face_manager_manage);
            bottomLine.setVisibility(View.INVISIBLE);
            setSelectCount(0);
            adapter.setShowSelect(false);
            EmoticonCache.getInstance().clearCache();
        }
        isManage = _isManage;

    }

    /**
     * Both buttons are enabled only when count is above zero. The label adds the "个" suffix except
     * in English, so a count of 3 shows "3个", or "3" in English.
     */
    protected void setSelectCount(int count) {
        if (count > 0) {
            sortText.setAlpha(1);
            deleteText.setAlpha(1);
            sortText.setEnabled(true);
            deleteText.setEnabled(true);
        } else {
            sortText.setAlpha(0.5f);
            deleteText.setAlpha(0.5f);
            sortText.setEnabled(false);
            deleteText.setEnabled(false);
        }
        String content = count + "个";
        if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) {
            content = count + "";
        }
        selectCount.setText(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EmoticonCache.getInstance().clearCache();
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onBackPressed() {
        // While the preview is showing, back returns to the grid instead of leaving the screen.
        if (showLayout.getVisibility() == View.VISIBLE) {
            setLayoutBack();
        } else {
            super.onBackPressed();
        }
    }

    class EmoticonManangerBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.send_collect_face_sync_finish")) {
                Log.debug(TAG, "ACTION_SEND_COLLECT_FACE_SYNC_FINISH  >> 排序完成");
                WaittingDialog.endWaittingDialog();
                // Manage mode is left on, but the selection and the counter are reset, because the
                // list is reloaded below.
                EmoticonCache.getInstance().clearCache();
                setSelectCount(0);
                // refreshCache runs before getCollectionFaceList so that the adapter receives the
                // updated list.
                EmoticonModule.getInstance().refreshCache();
                adapter.setEmoticonList(EmoticonModule.getInstance().getCollectionFaceList());
            } else if (intent.getAction().equals("kk.send_collect_face_add_complete")) {
                Log.debug(TAG, "ACTION_SEND_COLLECT_FACE_ADD_COMPLETE");
                WaittingDialog.endWaittingDialog();
                // A missing retCode defaults to 0 and is treated as success; the grid is reloaded
                // only on 0, but the handler message is posted in either case.
                int retCode = intent.getIntExtra("retCode", 0);
                if (retCode == 0) {
                    EmoticonModule.getInstance().refreshCache();
                    adapter.setEmoticonList(EmoticonModule.getInstance().getCollectionFaceList());
                }
                Message msg = innerHandler.obtainMessage(EMOTICON_ADD_ERROR, retCode, 0);
                innerHandler.sendMessage(msg);
            } else if (intent.getAction().equals("kk.send_multi_pics")) {
                Log.info(TAG, "onReceive ACTION_SEND_MULTI_PICS >> 添加表情选中");
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                if (requestCode != null && requestCode.equals("CollectionFaceManagerActivity")) {
                    ArrayList<String> arrayList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                    // Only the first path is used, in line with the single_select flag sent to the
                    // album.
                    if (arrayList.size() != 0) {
                        String srcPath = arrayList.get(0);
                        showEmoticon(srcPath);
                    }
                }
            } else if (intent.getAction().equals("kk.send_emoticon_download_over")) {
                Log.debug(TAG, "ACTION_SEND_EMOTICON_DOWNLOAD_OVER");
                EmoticonModule.getInstance().refreshCache();
                adapter.setEmoticonList(EmoticonModule.getInstance().getCollectionFaceList());
            }
        }
    }

    /**
     * Switches the title bar into preview mode: back and manage get new listeners, and the add
     * listener captures srcPath. setLayoutBack restores the activity as the listener for both.
     */
    public void showEmoticon(final String srcPath) {
        title.setText("");
        back.setText(R.string.m00_titlebar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutBack();
            }
        });
        manage.setText(R.string.m02_collection_face_manager_add);
        manage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The preview is torn down and its GifView released before the add starts, so the
                // waiting dialog shows over the grid.
                setLayoutBack();
                WaittingDialog.initWaittingDialog(mContext, getResources().getString(R.string.m02_collection_face_adding));
                EmoticonModule.getInstance().addCollectionFace(srcPath);
            }
        });

        showLayout.setVisibility(View.VISIBLE);
        // The check is a case-sensitive suffix match without a dot, so "a.gif" goes to the GifView
        // while "a.GIF" is decoded as a bitmap at full size.
        if (srcPath.endsWith("gif")) {
            showEmoticonView.setVisibility(View.GONE);
            showGifView.setVisibility(View.VISIBLE);
            showGifView.setGifImageType(GifView.GifImageType.SYNC_DECODER);
            showGifView.setGifImage(FileUtil.getFileInputStream(srcPath));
        } else {
            Bitmap bm = BitmapFactory.decodeFile(srcPath);
            showGifView.setVisibility(View.GONE);
            showEmoticonView.setVisibility(View.VISIBLE);
            showEmoticonView.setImageBitmap(bm);
        }
    }

    private void setLayoutBack() {
        title.setText(R.string.m02_collection_face_manager_title);
        back.setText(R.string.m00_titlebar_close);
        manage.setText(R.string.m02_collection_face_manager_manage);
        showLayout.setVisibility(View.GONE);
        showGifView.setVisibility(View.GONE);
        showEmoticonView.setVisibility(View.GONE);
        back.setOnClickListener(CollectionFaceManagerActivity.this);
        manage.setOnClickListener(CollectionFaceManagerActivity.this);
        // Releases the GifView's decoding state each time the preview closes, because showEmoticon
        // loads a new stream into it on every pick.
        showGifView.release();
    }

    /**
     * 错误提示
     */
    Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Turns the result code in arg1 into tip text through EmoticonModule and shows it as a
            // toast; the handler is created by the activity, so this runs on the main thread.
            if (msg.what == EMOTICON_ADD_ERROR) {
                int errCode = msg.arg1;
                String content = EmoticonModule.getInstance().getErrorTip(errCode);
                CustemToast.showToast(mContext, content);
            }
        }
    };
}
