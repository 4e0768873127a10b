/*
 * Shared single entry point for pop dialogs. Callers init it with a context, may set a layout,
 * then push items. The first push into an empty map starts the controller activity, passing the
 * layout and the root id as extras. Later pushes, back and pop calls are forwarded to the
 * registered controller. itemMap holds each pushed item by id until it is popped, and the
 * controller unregisters itself or releases the manager when it finishes.
 */
package com.lorretec.eweixin.commonUI.popdialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 对话框管理
 */
public class PopDialogManager {
    private static final String TAG = "PopDialogManager";
    private Context context;
    private static PopDialogManager mPopDialogManager;
    public static final int DIALOG_WIDTH = 900;
    public static final int DIALOG_HEIGHT = 1000;

    public static final int DEFAULT_WIDTH_HEIGHT = 300;

    private PopDialogControler controler;
    //记录对话框的所有item
    private Map<String, BasePopDialog> itemMap = null;

    private int width = -1;
    private int height = -1;
    private int anchorX = -1;
    private int anchorY = -1;
    /**
     * Layout values persist on the singleton from one dialog to the next; release does not reset
     * them.
     */
    private Alignment alignment =Alignment.CENTER;

    public static PopDialogManager getInstance(){
        if(mPopDialogManager == null){
            synchronized (PopDialogManager.class){
                if(mPopDialogManager == null)
                    mPopDialogManager = new PopDialogManager();
            }
        }

        return mPopDialogManager;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The controller sets this to itself when it is created and to null when it finishes. While it
     * is null, push only records items, and back and pop calls do nothing.
     */
    public void setController(PopDialogControler controller){
        this.controler = controller;
        Log.e(TAG,"setController");
    }

    public PopDialogManager setDailogLayout(int x, int y, int w, int h){
        anchorX = x;
        anchorY = y;
        width = w;
        height = h;
        return this;
    }
    public PopDialogManager setDailogLayout(Alignment align, int w, int h){
        alignment = align;
        width = w;
        height = h;
        return this;
    }

    public enum Alignment{
        CENTER,
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    /**
     * Must run before push, because until then itemMap is null and push does nothing. Calling it
     * again discards any items recorded so far.
     */
    public PopDialogManager init(Context c){
        context = c;
        itemMap = new HashMap<>();
        return this;
    }

    public void show(){
        show(alignment,anchorX,anchorY,width,height);
    }
    public void show(Alignment align, int x, int y, int w, int h){
        Intent intent = new Intent(context,PopDialogControler.class);
        intent.putExtra("alignment",align);
        Log.e(TAG,"x -- "+w+"y -- "+h);
        intent.putExtra("anchorX",x);
        intent.putExtra("anchorY",y);
        // The size is passed only when both values are set. With the default -1, the controller
        // falls back to WRAP_CONTENT (-2) for both.
        if(w != -1 && h != -1){
            intent.putExtra("width",w);
            intent.putExtra("height",h);
        }
        // When show is reached through push, the map has just reached one entry, so this key is
        // the item just pushed.
        String firstID = itemMap.keySet().iterator().next();
        intent.putExtra("firstID",firstID);
        context.startActivity(intent);
    }

    public BasePopDialog getItem(String key){
        BasePopDialog item = null;
        if(itemMap != null){
            Log.i(TAG," getItem -- "+key);
            item = itemMap.get(key);
        }
        return item;
    }
    public void clearItem(){
        if(itemMap != null)
            itemMap.clear();
    }
    public void removeItem(String key){
        if(itemMap != null)
            itemMap.remove(key);
    }

    public void release(){
        clearItem();
        controler = null;
    }


    public void push(BasePopDialog item){
        if(itemMap != null){
            // Ids are unique: pushing an id that is still in the map is ignored.
            if(itemMap.containsKey(item.getItemId())){
                Log.e(TAG,"push _return");
                return;
            }
            itemMap.put(item.getItemId(),item);
            if(itemMap.size() == 1){
                // If no controller is registered yet, the new controller's setup pushes this item
                // itself after reading it back by firstID.
                show();
            }
            if (controler != null) {
                Log.i(TAG," push -- "+item.getItemId());
                controler.push(item);
            }

        }
    }

    public void back(){
        if(controler != null){
            Log.i(TAG," back -- ");
            controler.back();
        }
    }

    public void popTo(BasePopDialog item){
        if(controler != null){
            Log.i(TAG," popTo -- "+item.getItemId());
            controler.popTo(item);
        }
    }

    public void popTo(String key){
        if(controler != null){
            // Only ids still in the map resolve, which means items that were pushed and not yet
            // popped.
            BasePopDialog item = getItem(key);
            if(item != null)
                popTo(item);
        }
    }

    public void popToRoot(){
        if(controler != null){
            Log.i(TAG," popToRoot -- ");
            controler.popToRoot();
        }
    }

    public void close(){
        if(controler != null){
            Log.i(TAG," close -- ");
            controler.close();
        }
    }

}
