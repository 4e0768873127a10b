/*
 * Holds items registered by ID and shows one at a time. addItem attaches and creates an item;
 * switchItem pauses the current item and, unless it needs confirmation, resumes the target and has
 * the subclass swap views through swtichView. When confirmation is needed the target waits in
 * nextPendingItem until confirmPauseEvent, which also forwards the answer upward when the pause
 * came from the parent. onPause and onResume reach only the current item, and a finishing child is
 * removed and destroyed, with handleCurrentItemViewRemoved called if it was shown.
 */
package com.lorretec.eweixin.commonUI.containerframework;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 切换容器
 * <ul><li>一般用在需要切换多个View的场合，通过addItem注册多个Item，
 * 然后通过switchItem(BaseItem newItem)来切换当前显示的View</li>
 *<li>子类必须提供一个调用方来实现具体的切换策略，切换策略通过swtichView方法来实现</li>
 *<li>提供被删除Item和即将显示Item的对中间场景的处理，Item的setNeedConfirmWhenPause(boolean isNeedConfirmWhenPause)方法
 *设置为ture时需要调用confirmPauseEvent方法，如果是false则无需调用confirm方法
 *</li></ul>
 *
 */
public abstract class SwitchContainer extends BaseContainer {
    /**
     * One item per ID; the ID is also written into the item by addItem.
     */
    private Map<String,BaseItem> itemMap;
    /**
     * currentItem is null until the first switch; nextPendingItem holds the target while a
     * confirmation is outstanding.
     */
    private BaseItem currentItem,nextPendingItem;
    private boolean pauseByParent = false;	//本容器是由父容器暂停的
    
    public SwitchContainer(Activity context){
        super(context);
        itemMap = new HashMap<String, BaseItem>();
    }

    /**
     * 注册一个Item
     * @param itemID
     * @param item
     * @return  如果字段itemID的值已经存在了，则返回false不覆盖，一个itemID值对应一个Item对象
     */
    public boolean addItem(String itemID,BaseItem item){
        boolean result = false;
        // A duplicate ID returns false and leaves the new item untouched, with no parent set and
        // no onCreate.
        if(!itemMap.containsKey(itemID)){
            item.setItemID(itemID);
            item.setParentContainer(this);
            // onCreate runs at registration; onResume runs only when the item is switched in.
            item.onCreate();
            itemMap.put(itemID,item);
            result = true;
        }
        return result;
    }

    /**
     * 获取ItemID所映射的Item
     * @param itemID
     * @return
     */
    public BaseItem getItem(String itemID){
        return itemMap.get(itemID);
    }

    /**
     * 删除Item并销毁该实例
     * @param itemID
     */
    public void removeItem(String itemID) {
        // Only the map entry and the item's lifecycle are handled; currentItem and the shown view
        // are not touched here.
        BaseItem beRemoved = itemMap.remove(itemID);
        if(null != beRemoved){
            beRemoved.onDestroy();
        }
    }

    /**
     * 判断传进来的item是不是正在被展示
     * @param item
     */
    public boolean isShowItem(BaseItem item) {
        // IDs are compared with ==, so this is true only when both items hold the same String
        // instance, such as the one given to addItem.
        return (null != item && null != currentItem && item.getItemID() == currentItem.getItemID());
    }

    @Override
    public void onPause() {
    	// Set only when the current item will answer through confirmPauseEvent.
    	if(isNeedConfirmWhenPause()){
    		pauseByParent = true;
    	}
        if(null != currentItem) {
            currentItem.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != currentItem) {
            currentItem.onResume();
        }
    }

    /**
     * 本容器一般默认不需要confirm
     */
    @Override
    public void setNeedConfirmWhenPause(boolean needConfirmWhenPause) {
    	//不需要做，本容器由当前Item决定
    }

	@Override
	public boolean isNeedConfirmWhenPause() {
		if(null == currentItem) return false;
        else return currentItem.isNeedConfirmWhenPause();
	}
	
	/**
	 * 切换容器里的View
	 */
	protected void switchItem(BaseItem item) {
		// Switching to the item already shown makes no pause or resume calls.
		if(currentItem == item)return;	//已经展示了
		nextPendingItem = item;
        if(null != currentItem) {
            currentItem.onPause();
            // For example, when the current item needs confirmation it is paused and the target
            // parked; the swap happens in confirmPauseEvent(true).
            if(currentItem.isNeedConfirmWhenPause())return;	//需要确认后才执行切换
        }
        nextPendingItem.onResume();
        //显示,当前Item为null时旧View传null
        swtichView(null==currentItem?null:currentItem.getView(),nextPendingItem.getView());
        currentItem = nextPendingItem;
        nextPendingItem = null;
    }

    /**
     * 子类提供切换的方法实现
     * @param oldView 需要被remove的view,如果现在没有View被展示，则为null
     * @param newView 需要被添加的view
     */
    public abstract void swtichView(View oldView, View newView);

	@Override
	public void confirmPauseEvent(boolean allowSwitch) {
		// A pending parent pause takes the answer upward; otherwise it decides a parked switch.
		if(pauseByParent){
			pauseByParent = false;
			if(null != parentContainer){
				parentContainer.confirmPauseEvent(allowSwitch);
			}
		}else{
			if(allowSwitch){
				nextPendingItem.onResume();
	            //显示,当前Item为null时旧View传null
	            swtichView(null==currentItem?null:currentItem.getView(),nextPendingItem.getView());
	            currentItem = nextPendingItem;
			}
			// On refusal the current item stays shown and the parked target is dropped.
			nextPendingItem = null;
		}
	}

	@Override
    protected void handleChildItemFinish(BaseItem item) {
        String itemID = item.getItemID();
        itemMap.remove(itemID);
        item.onDestroy();
        View view = item.getView();
        // Only a finishing shown item triggers handleCurrentItemViewRemoved; currentItem then
        // becomes null, so the next switchItem passes a null oldView.
        if(item == currentItem){
            //需要删除当前View,更换当前Item
            handleCurrentItemViewRemoved(view);
            currentItem = null;
        }
    }


    /**
     * 子类提供处理被移除的View的策略
     * @param view
     */
    protected abstract void handleCurrentItemViewRemoved(View view);

}
