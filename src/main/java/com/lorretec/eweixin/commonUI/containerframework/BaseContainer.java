/*
 * Abstract container that is itself an item: it takes the Activity through the BaseItem
 * constructor and makes each subclass handle events fired by child items and the finish of a child
 * item.
 */
package com.lorretec.eweixin.commonUI.containerframework;

import android.app.Activity;

/**
 * 容器类是BaseItem的子类，表明容器本身也是一个Item，容器可以包含多个Item
 * <ul><li>容器可能依赖于Activity，因此容器依赖的Activity在容器初始化时作为参数传递给容器</li>
 * <li>容器需要管理下层Item，定义handleEvent(Event event)方法用于响应下层Item</li>
 * <li>容器需要管理下层Item的销毁事件，定义handleChildItemFinish(BaseItem item)方法响应下层Item的关闭事件</li>
 * <li>容器需要响应暂停事件，接受父容器的暂停事件受父容器确认,容器默认暂停，
 * 提供setNeedConfirmWhenPause(boolean isNeedConfirmWhenPause)方法，该方法设置为true时子类需要调用confirmPauseEvent方法</li>
 * </ul>
 */
public abstract class BaseContainer extends BaseItem {
    public BaseContainer(Activity context) {
        super(context);
    }

    protected abstract void handleEvent(Event event);
    protected abstract void handleChildItemFinish(BaseItem item);
}
