/*
 * Keeps a stack of items layered inside a FrameLayout. getItemView builds the layout around the
 * subclass content view and puts the container itself at the bottom of the stack, so a size of 1
 * means no child is open; getView must therefore run before pushItem. pushItem pauses the top item
 * and, unless that item needs confirmation, attaches, creates and resumes the new item and lays
 * its view on top; otherwise the new item waits in nextPendingItem until confirmPauseEvent.
 * Finished children leave the stack and the layout, are destroyed, and the item below is resumed.
 */
package com.lorretec.eweixin.commonUI.containerframework;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import java.util.Stack;

/**
 * 本类是容器的一个子类，用于存放一个容器View和这个容器可能会顺序的Open多个Item形成的View栈
 * <ul><li>StackContainer维护一个BaseItem对象的栈</li>
 * <li>当实现者调用pushItem(item)方法来嵌套另外一个Item时，该Item入BaseItem栈并调用Item的getView()并分配给它一个canvas空间</li>
 * <li>当某个Item关闭时，该Item从栈中移除并View从FrameLayout里面移除并回调onDestroy()方法</li>
 * <li>StackContainer子类必须实现Abstract方法getContentView()返回本容器的View(子View展示在Container内容View上)</li>
 * </ul>
 */
public abstract class StackContainer extends BaseContainer {
    public static final String PUSH_STACK = "push_stack";
    /**
     * Null until getItemView runs.
     */
    FrameLayout frameLayout;
    /**
     * These two fields hide the BaseItem fields of the same names; the setters below only set the
     * StackContainer copies.
     */
    protected boolean readOnly = false;	//是否只读模式
    protected String sessionID;
    /**
     * Bottom entry is this container itself; children sit above it and the top entry is the
     * visible one.
     */
    private Stack<BaseItem> itemStack = new Stack<BaseItem>();
    /**
     * True while a pause started by the parent waits for the top child's answer, so
     * confirmPauseEvent forwards that answer upward instead of finishing a push.
     */
    private boolean pauseByParent = false;
    private BaseItem nextPendingItem = null;
    public StackContainer(Activity context) {
        super(context);
    }

    public void setSessionId(String sessionId) {
        this.sessionID = sessionId;
    }
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * 添加子Item
     * @param item
     */
    public void pushItem(BaseItem item){
        // Pushing an item already on the stack does nothing.
        if(!itemStack.contains(item)){
        	//调用当前Item的onPause方法
        	BaseItem previousItem = itemStack.peek();
        	if(null != previousItem){
        		previousItem.onPause();
        		//是否需要等待父容器确认暂停事件
        		if(previousItem.isNeedConfirmWhenPause()){
        			// For example, if the top item needs confirmation, the new item is parked and
        			// nothing is added until confirmPauseEvent(true).
        			nextPendingItem = item;
        			return;
        		}
        	}
            item.setParentContainer(this);
            itemStack.add(item);
            //回调子Item的onCreate方法
            item.onCreate();
            item.onResume();
            //将子Item的View添加到本容器中
            frameLayout.addView(item.getView(), LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        }
    }

    /**
     * 获取容器本身的控件，容器内容由{@link #getContentView()}提供
     * @return
     */
    public View getItemView() {
    	frameLayout = new FrameLayout(context);
    	View contentView = getContentView();
    	frameLayout.addView(contentView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // With the container at the bottom, the size() > 1 checks below mean a child is open, and
        // peek never hits an empty stack afterwards.
        itemStack.add(this);
        return frameLayout;
    }

    /**
     * 子类必须提供容器本身的View
     * @return
     */
    public abstract View getContentView();

	@Override
	public void onPause() {
		System.out.println("onPause");
		// isNeedConfirmWhenPause reflects the top child here, so the flag is set only when a child
		// will answer through confirmPauseEvent.
		if(isNeedConfirmWhenPause()){
			pauseByParent = true;
		}
		// With only the container on the stack, peek returns this container, so calling onPause on
		// it would recurse; the size guard avoids that.
		if(itemStack.size() > 1){
			BaseItem currentItem = itemStack.peek();
			if(null != currentItem) currentItem.onPause();
		}
	}

	@Override
	public void onResume() {
		System.out.println("onResume");
		super.onResume();
		// Same guard as in onPause; BaseItem.onResume does nothing.
		if(itemStack.size() > 1){
			BaseItem currentItem = itemStack.peek();
			if(null != currentItem) currentItem.onResume();
		}
	}

	@Override
	public void setNeedConfirmWhenPause(boolean needConfirmWhenPause) {
		//不需要调用
	}

	@Override
	public boolean isNeedConfirmWhenPause() {
		BaseItem currentItem = itemStack.peek();
        // Size 1 means only this container is on the stack, so it returns false instead of asking
        // itself, which would recurse.
        if(null == currentItem || itemStack.size()==1)return false;
        else return currentItem.isNeedConfirmWhenPause();
	}

	
	@Override
	public void confirmPauseEvent(boolean allowSwitch) {
		// A pending parent pause takes the answer upward; otherwise the answer completes a parked
		// pushItem.
		if(pauseByParent){
			pauseByParent = false;
			if(null != parentContainer){
				parentContainer.confirmPauseEvent(allowSwitch);
			}
		}else{
			if(allowSwitch){
				// Same attach sequence as pushItem: parent, stack, onCreate, onResume, then the
				// view on top.
				nextPendingItem.setParentContainer(this);
	            itemStack.add(nextPendingItem);
	            nextPendingItem.onCreate();
	            nextPendingItem.onResume();
	            //将子Item的View添加到本容器中
	            frameLayout.addView(nextPendingItem.getView(), LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			}
		}
	}

	@Override
    protected void handleChildItemFinish(BaseItem item) {
        BaseItem currentItem = itemStack.peek();
        // The top item is popped and destroyed, then the item below resumes; when that is the
        // container itself, its onResume finds size 1 and resumes no child.
        if(currentItem == item){
            itemStack.pop();
            frameLayout.removeView(item.getView());
            item.onDestroy();
            //如果下层的Item不为null则通知Item可以展示了
            BaseItem previousItem = itemStack.peek();
            if(null != previousItem) previousItem.onResume();
        }else{//本身不是顶层Item，也需要删除
        	// An item below the top is removed without resuming anything; items not on the stack
        	// are ignored.
        	boolean removeFlag = itemStack.remove(item);
        	if(removeFlag){
        		item.onDestroy();
                frameLayout.removeView(item.getView());
        	}
        }
    }

}
