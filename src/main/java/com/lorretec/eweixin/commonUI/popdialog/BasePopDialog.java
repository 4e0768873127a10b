/*
 * Base class for one page of a stacked pop-up dialog. A subclass supplies an id and builds its
 * view in onCreateView, usually through setContentView, and the controller activity drives
 * everything after that. On push the controller calls setControllerContext and onCreateView, then
 * onResume and onPause as items cover one another. It calls onDestory when the item is popped and
 * onControlerDestory when the activity itself ends. The hasPlay flag ties these steps together, so
 * an item slides in when first shown but not when it is uncovered again.
 */
package com.lorretec.eweixin.commonUI.popdialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * popDialog单项基类
 */
public abstract class BasePopDialog
{
    public final static String TAG = "BasePopDialog";
    protected PopDialogControler mContext;
    private Animation anim;
    /**
     * Chosen per item with setAnimation, and used both for the slide-in in onResume and for the
     * slide-out in onDestory.
     */
    private PopDialogAnimation.AnimationType animationType = PopDialogAnimation.AnimationType.DEFAULT;
    //继承时必须返回itemId，用于控制Item的跳转
    public abstract String getItemId();
    //用于创建View
    public abstract void onCreateView();
    //默认播放动画
    private boolean hasPlay = true;

    protected Context context;
    private Bundle bundle;
    /**
     * -1 is FrameLayout's MATCH_PARENT, so an item's view fills the container until setLayout
     * gives it a size.
     */
    private int width = -1;
    private int height = -1;
    private int anchorX ;
    private int anchorY ;
    private PopDialogManager.Alignment align = PopDialogManager.Alignment.CENTER;
    protected View contentView;

    protected LayoutInflater inflater;
    //无Bundle的构造
    public BasePopDialog(Context context) {
        // onCreate runs inside the constructor, so a subclass override runs before that subclass's
        // own field initializers and constructor body.
        this.context = context;
        inflater = LayoutInflater.from(context);
        onCreate();
    }

    //有Bundle的构造
    public BasePopDialog(Context context,Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        inflater = LayoutInflater.from(context);
        onCreate();
    }

    public Bundle getBundle() {
        return bundle;
    }
    //由Controler在Push的时候调用，Item的context替换为Controler
    public void setControllerContext(PopDialogControler controller)
    {
        // Only the context changes here; inflater still comes from the context given to the
        // constructor.
        this.context = controller;
    }

    //用于设置item主要布局的xml
    public void setContentView(int layoutResID){
        // Params are built from the current width and height, so calling setLayout before or after
        // this gives the view the same size.
        contentView = inflater.inflate(layoutResID,null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( width,height);
        contentView.setLayoutParams(params);
    }

    /**
     * Only width and height reach the view here; the anchor values are only kept in fields.
     */
    public void setLayout(int x, int y ,int width, int height){
        anchorX = x;
        anchorY = y;
        this.width = width;
        this.height = height;

        if(contentView != null){
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams( width,height);
            contentView.setLayoutParams(params);
        }

    }

    public void setLayout(PopDialogManager.Alignment align, int width, int height){
        this.align = align;
        this.width = width;
        this.height = height;

        if(contentView != null){
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams( width,height);
            contentView.setLayoutParams(params);
        }

    }

    public void setAnimation(PopDialogAnimation.AnimationType type){
        animationType = type;
    }

    public View getView(){
        return contentView;
    }

    //用于Item类的初始化设计，数据初始化或其他预设工作
    public void onCreate(){}

    //在view展示的时候调用，系统自动调用
    public void onResume() {
        if(contentView != null)
            contentView.setVisibility(View.VISIBLE);
        Log.e(TAG,"hasPlay -- "+getItemId()+" -- "+hasPlay);
        // hasPlay is false after onPause, so an item uncovered by back is shown again without a
        // second slide-in.
        if(hasPlay){
            PopDialogAnimation.executeAnimation(animationType,contentView,false);
        }
    }

    //push的时候 原来的view >>onPause()
    public void onPause() {
        if(contentView != null)
            contentView.setVisibility(View.INVISIBLE);
        hasPlay = false;
        Log.e(TAG,"onPause -- "+getItemId()+" -- "+hasPlay);
    }


    //back,pop的时候调用 >>执行onDestory()
    public void onDestory() {
        // onPause hides the view and clears hasPlay before the exit animation is attached. Setting
        // hasPlay back to true afterwards lets the item slide in again if it is pushed anew.
        onPause();
        if(contentView != null){
            Log.e(TAG,"onDestory -- "+getItemId());
            PopDialogAnimation.executeAnimation(animationType, contentView, true);
        }
        contentView = null;
        hasPlay = true;
    }



    //在Activity的onDestory()的时候,调用全部onControlerDestory()
    public void onControlerDestory(){
        // Unlike onDestory, this plays no exit animation and leaves hasPlay unchanged.
        if(contentView != null)
            contentView.clearAnimation();
        contentView = null;
    }

    //回调
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    }


    /**
     * Set before the next onResume to decide whether it plays the slide-in; the controller uses
     * this to show the root item without one.
     */
    public void setHasPlay(boolean hasPlay){
        this.hasPlay = hasPlay;
    }
}
