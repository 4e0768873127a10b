/*
 * Main menu of the image editor, wiring three buttons that switch the host EditImageActivity to
 * another page and listening for a broadcast that announces an added image. Each click sets
 * activity.mode, and for stickers and writing also selects a bottomGallery page, before
 * bannerFlipper.showNext advances the banner. The activity reference comes from newInstance or,
 * when that left it null, from getActivity in onActivityCreated, which must run before any
 * listener or receiver fires. The receiver is registered in registerListener and unregistered in
 * onDestroyView, both on the main view's context.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.utils.editpic.SignControllerActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;

import java.io.File;

/**
 * 主菜单
 */
public class MainMenuFragment extends Fragment {
    /**
     * Action the receiver filters on; the sender must also put a "path" extra that names an
     * existing file, or the broadcast changes nothing.
     */
    public static final String ACTION_ADD_IMG_ITEM = "add_img_item";
    public static final String PATH = "/storage/emulated/0/Pictures/Drawings/bbbb.png";
    public static final String TAG = MainMenuFragment.class.getName();
    private View mainView;  //主要操作界面
    private View stickerBtn;    //贴纸按钮
    private View writeBtn;      //画笔按钮
    private View signBtn;       //签名按钮
    public static final int REQUEST_IMG_CONTROLLER = 1000;

    /**
     * Every click handler and the receiver dereference this, so it must be set before the view
     * becomes interactive.
     */
    private EditImageActivity activity;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ACTION_ADD_IMG_ITEM)){
                    String path = intent.getStringExtra("path");
                    File f = new File(path);
                    // Only when the file exists does the menu switch, setting mode 1 and advancing
                    // bannerFlipper.
                    if(f.exists()){
                        BitmapFactory.decodeFile(path);
                        activity.mode = 1;
                        activity.bannerFlipper.showNext();
                    }
            }
        }
    };

    /**
     * Create this fragment through this factory. A fragment that the system recreates gets
     * activity from getActivity() in onActivityCreated.
     */
    public static MainMenuFragment newInstance(EditImageActivity activity) {
        MainMenuFragment fragment = new MainMenuFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        mainView = inflater.inflate(R.layout.m06_edit_image_main_menu_fragment, null); // 主菜单页面
        stickerBtn = mainView.findViewById(R.id.btn_stickers);
        writeBtn = mainView.findViewById(R.id.btn_write);
        signBtn = mainView.findViewById(R.id.btn_sign);

        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            activity = (EditImageActivity) getActivity();
        }
        // Must follow the activity lookup, because registerListener writes activity.mode and uses
        // the views found in onCreateView.
        registerListener();

        activity.mode = 1;
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in registerListener on the same context, so the receiver does
        // not outlive the view it reads.
        mainView.getContext().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Each call registers the receiver again, so it should run once per view, paired with the
     * unregister in onDestroyView.
     */
    void registerListener() {
        stickerBtn.setOnClickListener(new StickerClick());
        writeBtn.setOnClickListener(new WriterClick());
        signBtn.setOnClickListener(new SignClick());
        IntentFilter itentFilter = new IntentFilter();
        itentFilter.addAction(ACTION_ADD_IMG_ITEM);
        mainView.getContext().registerReceiver(mBroadcastReceiver,itentFilter);
        activity.mode = 1;
    }

    private final class StickerClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            activity.mode = 1;
            // Page 1 is selected before the flipper advances; WriterClick uses page 2, and
            // TextInImageViewFragment.backToMain returns to page 0.
            activity.bottomGallery.setCurrentItem(1);
            activity.bannerFlipper.showNext();
        }
    }

    private final class WriterClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            activity.mode = 1;
            activity.bottomGallery.setCurrentItem(2);
            activity.bannerFlipper.showNext();
        }
    }

    private final class SignClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Unlike the other buttons this sets mode 3 and leaves bottomGallery alone, then
            // launches SignControllerActivity with an empty "path" extra.
            activity.mode = 3;
            activity.bannerFlipper.showNext();
            Intent intent = new Intent(activity, SignControllerActivity.class);
            intent.putExtra("path","");
            mainView.getContext().startActivity(intent);
        }
    }

}
