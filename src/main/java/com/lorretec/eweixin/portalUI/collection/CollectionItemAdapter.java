/*
 * Backs a swipeable list of collection messages held in collectionMsgList. generateView() has
 * CollectionItemFactory build a row subclass for the message type and gives it the adapter's
 * single ImageCacher. fillValues() binds a recycled row: it records its position for the swipe
 * listener that updates curOpenPos, wires a delete button that sends a DeleteCollectionReq on a
 * worker thread and posts the result to the main handler, and then calls draw(). The add, delete,
 * replace and refresh methods edit the list or its resources and then call notifyDataSetChanged()
 * so rows are rebound.
 */
package com.lorretec.eweixin.portalUI.collection;

import KK.EContentType;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.swipe.SimpleSwipeListener;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.adapters.BaseSwipeAdapter;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.item.ImageCacher;

import java.util.ArrayList;

public class CollectionItemAdapter extends BaseSwipeAdapter 
{
	private static final String TAG = "CollectionItemAdapter";
	
	private Context mContext = null;
	private Handler mMainHandler = null;
	public ArrayList<CollectionMsg> collectionMsgList = null;
	/**
	 * -1 means no row is swiped open; the swipe listener set in fillValues() stores the opened
	 * row's position here.
	 */
	public  int curOpenPos = -1;
	private ImageCacher imageCacher;
	private onClickDelListener clickDelListener;
	private String fromType;
	
	public CollectionItemAdapter(Context c ,  Handler mainHandler, ArrayList<CollectionMsg> oriCollectionMsgList )
	{
		mContext = c;
		mMainHandler = mainHandler;
		collectionMsgList =  oriCollectionMsgList;
		// A single cache is shared by every row this adapter creates and is destroyed in
		// release().
		imageCacher  = new ImageCacher();
		imageCacher.init();
	}
	
	@Override
    public int getCount() {
        return collectionMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return collectionMsgList.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }
    
    /**
	 * 设置收藏消息内容
	 */
	public void setCollectMessages(ArrayList<CollectionMsg> messageList) {
		// The old list is emptied before the reference is replaced, so any other holder of that
		// old list sees it empty.
		collectionMsgList.clear();
		collectionMsgList = messageList;
		notifyDataSetChanged();
	}

	/**
	 * 刷新资源消息 ,会遍历所有的收藏消息
	 */
	public void refreshMessageRes(String msgId, int resId) {
		// When the database is gone, nothing is updated and the list is not redrawn.
		if (ChatModule.getInstance().isDBStillThere()) {
			for (CollectionMsg msg : collectionMsgList) {
				if (msg.getMsgId().equals(msgId) ) {
					if (msg.getContentType() == EContentType.PicText && msg.getContentObjList() != null) {
						// For picture-text messages the content object is a list of parts; only
						// parts whose resource id matches are reloaded, and the rest are copied
						// over unchanged.
						ArrayList<MessageResPTMsg> resList = (ArrayList<MessageResPTMsg>) msg.getContentObjList();
						ArrayList<MessageResPTMsg> resNewList = new ArrayList<MessageResPTMsg>();
						for (MessageResPTMsg tmpPTMsg : resList) {
							MessageRes res = tmpPTMsg.res;
							if (res != null && res.resId == resId) {
								MessageRes tmpRes = new MessageRes();
								tmpRes = CollectModule.getInstance().getCollectionResByMsgID(msgId, resId);
								tmpPTMsg.res = tmpRes;
								// Evicting the old save path makes the next getBitmap() decode the
								// newly loaded resource instead of returning the stale bitmap.
								imageCacher.removeFromCache(res.savePath);
							}
							resNewList.add(tmpPTMsg);
						}
						msg.setContentObjList(resNewList);
					} else if (msg.getContentType() == EContentType.UrlCard ) {
						// For link cards and custom emoji the content object is a single
						// MessageRes, which is replaced whether or not its resId matches the one
						// passed in.
						MessageRes res = (MessageRes) msg.getContentObjList();
						if (res != null && !TextUtils.isEmpty(res.savePath)) {
							imageCacher.removeFromCache(res.savePath);
						}
						MessageRes tmpRes = CollectModule.getInstance().getCollectionResByMsgID(msgId, resId);
						msg.setContentObjList(tmpRes);
					} else if(msg.getContentType() == EContentType.ChatMsgCustomEmoji)
					{
						MessageRes res = (MessageRes) msg.getContentObjList();
						if (res != null && !TextUtils.isEmpty(res.savePath)) {
							imageCacher.removeFromCache(res.savePath);
						}
						MessageRes tmpRes = CollectModule.getInstance().getCollectionResByMsgID(msgId, resId);
						msg.setContentObjList(tmpRes);
					}
				}
			}
			// 刷新
			notifyDataSetChanged();
		}
	}
	/**
	 * 收藏消息删除，在消息列表页面中也需要把其移除
	 * @param msgId
	 */
	public void deleteCollectMsg(String msgId){
		int index=-1;
		if(collectionMsgList.size() == 0){
			return ;
		}else{
			// The scan does not stop at the first hit, so with duplicate ids index ends up at the
			// last match.
			for (CollectionMsg curMsg : collectionMsgList) {
				if (curMsg.getMsgId().equals(msgId)) {
					index= collectionMsgList.indexOf(curMsg);
				}
			}
			if(index!=-1){
				// Any open row is closed before removal; otherwise its open state would stay on
				// the row that slides into that position.
				if(curOpenPos !=-1){
					closeAllItems();
					curOpenPos = -1;
				}
				collectionMsgList.remove(index);
				notifyDataSetChanged();
			}
		}
	}
	
	 public int getMsgIndexByMsgId(String msgId){
		int index=-1;
	    if(collectionMsgList.size() == 0){
			return index;
		}else{
			// Returns the position of the last message with this id, or -1 when the list is empty
			// or has no match.
			for (CollectionMsg curMsg : collectionMsgList) {
				if (curMsg.getMsgId().equals(msgId)) {
					index= collectionMsgList.indexOf(curMsg);
				}
			}
		}
	    return index;
	 }
	/**
	 * 新增的收藏消息会添加在消息的最后一个
	 */
	public void addCollectMsg(CollectionMsg msg) {
		// A message whose id is already present is ignored, so adding twice has no effect.
		for (CollectionMsg curMsg : collectionMsgList) {
			if (curMsg.getMsgId().equals(msg.getMsgId())) {
				return;
			}
		}

		collectionMsgList.add(msg);
		notifyDataSetChanged();
	}
	 
	public void release(){
		   try{		  
			   imageCacher.destory();
		       mContext = null;
		   }catch(Exception e){
		       Log.error(TAG, "", e);
		   }
	}
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
    	
		CollectionMsg msg = collectionMsgList.get(position);
		//根据消息类型，构造Item类，复用
		CollectionItem item = CollectionItemFactory.getInstance().getItem(msg , mMainHandler);
		item.setImageCacher(imageCacher);
		return item;
    }

  
    @Override
    public void fillValues(final int position, View convertView) {
	
		CollectionMsg msg = collectionMsgList.get(position);
		
    	CollectionItem item = (CollectionItem) convertView;

		SwipeLayout swipeLayout = (SwipeLayout) ((View)item).findViewById(getSwipeLayoutResourceId(position));
	
		// Rows shown for the send_collection source cannot be swiped, so their delete button
		// cannot be revealed.
		if("send_collection".equals(fromType)){
			swipeLayout.setSwipeEnabled(false);
		}
		// The tag array lets a recycled layout keep the single listener added when it was first
		// bound; each bind only updates holder[0], so onOpen reports the current position, not the
		// first one.
		int[] posHolder = (int[]) swipeLayout.getTag();
		if (posHolder == null) {
			final int[] holder = new int[1];
			swipeLayout.setTag(holder);
			swipeLayout.addSwipeListener(new SimpleSwipeListener() {
				
				@Override
				public void onOpen(SwipeLayout layout) {
					curOpenPos = holder[0];
				}
			});
			posHolder = holder;
		}
		posHolder[0] = position;
		
		Button btnDel = (Button) item.findViewById(R.id.delete);

		btnDel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// Id and message id are read when the button is clicked, from whatever message is
				// then at the position bound here.
				final int delId = collectionMsgList.get(position).getId();
				final String delMsgId = collectionMsgList.get(position).getMsgId();
				// The network send runs off the UI thread; the result reaches the UI only through
				// the main handler.
				new Thread()
				{
					@Override
					public void run() 
					{
						DeleteCollectionReq req = new DeleteCollectionReq();
						
						req.setIdsParams(new int[]{delId});
					
						
						DeleteCollectionRsp rsp  = (DeleteCollectionRsp) MessageStack.getInstance().send(req);
						
						//把删除结果发送给前台界面
						Message msg = mMainHandler.obtainMessage();
						// The main handler receives what 2002, the server error code in arg1 and
						// the deleted message id in obj.
						msg.what = 2002;
						msg.arg1 = rsp.errorCode;
						msg.obj  = delMsgId;
						Log.error("bdmap"," collectionMsgList.get(position).getId():"+delId+"  rsp.errorCode "+rsp.errorCode);
						mMainHandler.sendMessage(msg);
					}
				}.start();	
			}
		});
		item.draw(msg);
		boolean isCurrentItemOpen = isOpen(position);
		item.setCurrentItemOpen(isCurrentItemOpen);
    }
    
    @Override
	public int getViewTypeCount() 
    {
		// One view type per enum constant, so every ordinal returned by getItemViewType() is below
		// this count.
		return EContentType.values().length;
	}
    
    @Override
    public int getItemViewType(int position) {
		CollectionMsg msg = collectionMsgList.get(position);
		EContentType c = msg.getContentType();
		// Picture, text and picture-text rows share one layout, so all three report the PicText
		// ordinal and their views can be recycled for each other.
		if (c == EContentType.PicText  || c== EContentType.Picture  || c == EContentType.Text)
		{
			c = EContentType.PicText;
		}
		return c.ordinal();
	}
    
	public onClickDelListener getClickDelListener() {
		return clickDelListener;
	}

	public void setClickDelListener(onClickDelListener clickDelListener) {
		this.clickDelListener = clickDelListener;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;	
	}
}
