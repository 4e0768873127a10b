/*
 * Activity that hosts the stacked pop-dialog items inside one FrameLayout, positioned from the
 * intent extras the manager writes. On creation it registers itself with the manager and pushes
 * the item whose id arrives as firstID. Later pushes, backs and pops come in through the manager.
 * itemStack and contentViewStack grow and shrink together, so the top item and the top view always
 * sit at the same index. Activity lifecycle calls are forwarded to the top item, and popping the
 * last item finishes the activity.
 */
package com.lorretec.eweixin.commonUI.popdialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

import java.util.ArrayList;

public class PopDialogControler extends EWeixinManagedActivity implements IPopDialogControler,View.OnClickListener {

    private static final String TAG = "PopDialogControler";
    private FrameLayout contacter;
    private View other;
    //存放添加view的集合//用于在View的单个view之间传递数据
    ArrayList<View> contentViewStack = new ArrayList<>();
    //存放item的集合//用于在Item中处理逻辑
    ArrayList<BasePopDialog> itemStack = new ArrayList<>();
    //首个item推入之后为true，之后push的item立即onResume
    private boolean rootPushed = false;
    //最近向manager注册的controller
    private static PopDialogControler currentController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // Registering before init lets pushes made while this activity is open reach it directly
        // through the manager.
        PopDialogManager.getInstance().setController(this);
        currentController = this;
        setContentView(R.layout.m01_controler_pop_dialog);
        contacter = (FrameLayout)findViewById(R.id.container);
        contacter.setOnClickListener(this);
        other = findViewById(R.id.other);
        other.setOnClickListener(this);
        init();
    }

    @Override
    public void onClick(View v) {
        // Only a tap on other closes the dialog. The container also has this listener, so it takes
        // its own clicks, which are then ignored.
        if(v.equals(other)){
            Log.debug(TAG,"onClick -- other");
            close();
        }
    }

    //初始化对话框
    private void init(){
        Intent intent = getIntent();
        // -1 for either anchor means there is no anchor. -2 for width or height is FrameLayout's
        // WRAP_CONTENT, which is used when the manager left the size out.
        int  anchorX = intent.getIntExtra("anchorX",-1);
        int  anchorY = intent.getIntExtra("anchorY",-1);
        PopDialogManager.Alignment alignment = (PopDialogManager.Alignment) intent.getSerializableExtra("alignment");
        int w = intent.getIntExtra("width",-2);
        int h = intent.getIntExtra("height",-2);

        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        Log.debug(TAG,"w -- "+w+"h -- "+h);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w,h);

        // Anchors take priority over alignment. With both set, the container is placed by margins
        // and alignment is ignored; for example, anchorX 100 and anchorY 200 give a left margin of
        // 100 and a top margin of 200.
        if(anchorX != -1&&anchorY != -1){
            params.leftMargin = anchorX;
            params.topMargin = anchorY;
        }else {
            switch (alignment) {
                case LEFT:
                    params.gravity = Gravity.LEFT| Gravity.CENTER;
                    break;
                case RIGHT:
                    params.gravity = Gravity.RIGHT| Gravity.CENTER;
                    break;
                case TOP:
                    params.gravity = Gravity.TOP | Gravity.CENTER;
                    break;
                case BOTTOM:
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                    break;
                case LEFT_TOP:
                    params.gravity = Gravity.LEFT | Gravity.TOP;
                    break;
                case LEFT_BOTTOM:
                    params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                    break;
                case RIGHT_TOP:
                    params.gravity = Gravity.RIGHT | Gravity.TOP;
                    break;
                case RIGHT_BOTTOM:
                    params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    break;
                default:
                    params.gravity = Gravity.CENTER;
            }
        }
        contacter.setLayoutParams(params);
        String  firstID = intent.getStringExtra("firstID");
        // The manager puts firstID into its map before it starts this activity, so this lookup
        // finds the root item.
        BasePopDialog dialog = PopDialogManager.getInstance().getItem(firstID);
        // rootPushed is still false, so the root item gets hasPlay false and no onResume here. It first
        // shows in the activity's onResume without sliding in. Later pushes resume at once.
        dialog.setHasPlay(rootPushed);
        push(dialog);
        rootPushed = true;
    }

    @Override
    protected void onResume() {
        // Only the top item is resumed; items beneath it stay hidden.
        BasePopDialog item = getTopItem();
        if(item != null){
            item.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing hides the top item and clears its hasPlay, so returning to the activity shows it
        // without a slide-in.
        BasePopDialog item = getTopItem();
        if(item != null){
            item.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Items are cleared without an exit animation. If this is still the latest registered
        // controller, the manager is released after super.onDestroy, dropping its map and its
        // controller reference.
        for(BasePopDialog item: itemStack){
            if(item != null)
                item.onControlerDestory();
        }
        itemStack.clear();
        contentViewStack.clear();
        super.onDestroy();

        if(currentController == this){
            currentController = null;
            PopDialogManager.getInstance().release();
        }
    }


    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void push(BasePopDialog item) {
        if(item == null)
            return;
        // The context swap happens before onCreateView, so code there that uses context gets this
        // activity.
        item.setControllerContext(this);
        itemStack.add(item);
        item.onCreateView();
        View view = item.getView();
        // The view is recorded here so that contentViewStack keeps the same length as itemStack.
        contentViewStack.add(view);
        contacter.addView(view);
        // For non-root items, this onResume attaches the slide-in animation that the listener
        // below depends on.
        if(rootPushed){
            item.onResume();
        }
        if(itemStack.size() > 1){
            final BasePopDialog lastItem = itemStack.get(itemStack.size() -2);
            // The covered item is paused only when the slide-in ends, so it stays visible
            // underneath until the new item is in place.
            view.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    lastItem.onPause();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

    }

    @Override
    public void back() {
        BasePopDialog item = getTopItem();
        // The view is read from the stack before onDestory, because onDestory sets the item's
        // contentView to null.
        View view = contentViewStack.get(contentViewStack.size()-1);

        item.onDestory();

        contacter.removeView(view);
        contentViewStack.remove(view);
        itemStack.remove(item);
        // Dropping the id from the manager lets the same id be pushed again later.
        PopDialogManager.getInstance().removeItem(item.getItemId());
        if(itemStack == null || itemStack.size() == 0){
            // The manager forgets this finishing controller at once, so an item pushed before its
            // onDestroy goes only to the next controller.
            if(currentController == this){
                currentController = null;
                PopDialogManager.getInstance().setController(null);
            }
            finish();
        }else{
            item = getTopItem();
            // The uncovered item was paused with hasPlay false, so it reappears without sliding
            // in.
            item.onResume();
        }
    }

    @Override
    public void popTo(BasePopDialog item) {
        // If item is not in the stack, indexOf gives -1 and the loop pops every item, which
        // finishes the activity. For an item at index 1, the stack is cut back to two items.
        int index = itemStack.indexOf(item);
        Log.debug(TAG,"popTo");
        while (itemStack.size() > index + 1){
            back();
        }
    }

    @Override
    public void popToRoot() {
        Log.debug(TAG,"popToRoot");
        while (itemStack.size() > 1){
            back();
        }
    }

    @Override
    public void close() {
        // popToRoot leaves one item, and the back that follows removes it and finishes the
        // activity.
        popToRoot();
        back();
    }

    private BasePopDialog getTopItem(){
        return itemStack.size() == 0 ? null : itemStack.get(itemStack.size()-1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the top item, and super is not called.
        BasePopDialog item = getTopItem();
        if(item != null){
            item.onActivityResult(requestCode,resultCode,data);
        }
    }
}
