/*
 * Feeds a grid of chat tools from a list of ChatToolInfo, one cell per entry in list order.
 * getView reuses convertView through a ViewHolder that looks up each child view only on first use.
 * Each cell then shows either a drawable resource icon or an image loaded from iconPath.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.file.AsyncImageLoader;

import java.util.ArrayList;

public class ChatToolAdapter extends BaseAdapter{

   private int  [] toolImage ;
   private String [] toolName;
   /**
    * The constructor replaces this with the caller's list reference, so the adapter reads that
    * same list.
    */
   ArrayList<ChatToolInfo>  chatToolInfoList=new ArrayList<ChatToolInfo>();
   private Context context;
	public ChatToolAdapter(Context context ,ArrayList<ChatToolInfo> list){
       this.context=context;
       this.chatToolInfoList =  list;
	}
	@Override
	public int getCount() {
		return chatToolInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return chatToolInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the row id, so ids follow list order rather than the items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=convertView; 
		
		ViewHolder viewCache;
		if(view == null)
		{
		    view = View.inflate(context, R.layout.grid_tools, null); 
		    viewCache = new ViewHolder(view); 
		    view.setTag(viewCache); 
		}
		else
		{
		    viewCache = (ViewHolder)view.getTag();
		}
		 
		   final ChatToolInfo  chatToolInfo = chatToolInfoList.get(position);
		   // An empty or null iconPath shows the toolIcon drawable in the plain ImageView.
		   // Otherwise the framed inner ImageView is shown and AsyncImageLoader fills it from the
		   // path. Both branches set visibility, so a recycled cell never keeps the other mode's
		   // view.
		   if(TextUtils.isEmpty(chatToolInfo.iconPath)){//网路图片为空，进行旧的加载
			   viewCache.getClickLayout().setVisibility(View.GONE);
			   viewCache.getImagView().setVisibility(View.VISIBLE);
			   viewCache.getImagView().setImageDrawable(context.getResources().getDrawable(chatToolInfo.toolIcon));	  
		   }else{
			   viewCache.getImagView().setVisibility(View.GONE);
			   viewCache.getClickLayout().setVisibility(View.VISIBLE);
			   //加载资源图片
			   AsyncImageLoader.getInstance().loadLocaBitmap(chatToolInfo.iconPath, viewCache.getImagViewInner(), context);
		   }
		   viewCache.getTextView().setText(chatToolInfo.toolName);
		   
		 return view;
	}

	/**
	 * Holds one cell's views; each getter calls findViewById once and returns the cached view
	 * afterward.
	 */
	private static class ViewHolder { 
	    private View baseView; 
	    private TextView mToolNameTextView;
	    private ImageView mToolImage;
	    private ImageView mInToolImage;
	    private FrameLayout mCilckLayout;
	    
	    public ViewHolder(View baseView){
	        this.baseView = baseView; 
	    } 
	    
	    public TextView getTextView(){
	        if(mToolNameTextView == null){
	            mToolNameTextView = (TextView) baseView.findViewById(R.id.tv_tools_name);
	        }
	        return mToolNameTextView;
	    }
	    
	    public ImageView getImagView(){
	    	 if(mToolImage == null){
		            mToolImage = (ImageView)baseView.findViewById(R.id.iv_tools_image);
		        }
		        return mToolImage;
	    }
	    public ImageView getImagViewInner(){
	    	if(mInToolImage==null){
               mInToolImage=(ImageView)baseView.findViewById(R.id.iv_in_tools_image);
	    	}
	    	return mInToolImage;
	    }
	    
	    public FrameLayout getClickLayout(){
	    	if(mCilckLayout==null){
	    		mCilckLayout=(FrameLayout)baseView.findViewById(R.id.tool_click_layout);
	    	}
	    	return mCilckLayout;
	    }
	    
	}
}
