/*
 * Static helpers for contact screens: one tests whether a chat group member list holds a member
 * with the same ID and type. The other sets background drawables on the children of a LinearLayout
 * so that the last child gets an end style and earlier children alternate between two gradient
 * styles.
 */
package com.lorretec.eweixin.portal.contact;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;

import java.util.List;

public class ContactUtil {
	
	/**
	 * Returns true if any element matches member on both memberID and type. A null list or null
	 * member gives false, and a hit does not stop the loop.
	 */
	public static boolean isChatGroupMemberListContainsMember(List<ChatGroupMember> memberList,final ChatGroupMember member)
	{
		boolean result = false;
		if(memberList != null && member != null)
		{
			for(ChatGroupMember cgm:memberList)
			{
				if(cgm.memberID == member.memberID && cgm.type==member.type)
				{
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * The last child always gets dept_index. The child before it gets a drawable chosen by the
	 * parity of childCount, and earlier children use shallow_to_deep at even indexes and
	 * deep_to_shallow at odd ones. Example with 4 children: index 0 shallow_to_deep, 1
	 * deep_to_shallow, 2 shallow_to_black, 3 dept_index.
	 */
	public static void changeDeptIndexColor(Context context,LinearLayout deptTreeLayout){
		if(deptTreeLayout==null){
			return;
		}
		int childCount=deptTreeLayout.getChildCount();
		if(childCount==0){
			return;
		}
		if(childCount==1){
			View first=deptTreeLayout.getChildAt(0);
			first.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index));
			return;
		}
		// With an even count, index childCount-3 is odd and ends deep_to_shallow, so the next row
		// starts shallow. With an odd count it ends shallow_to_deep, so the next row starts deep.
		if(childCount%2==0){
			deptTreeLayout.getChildAt(childCount-1).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index));
			deptTreeLayout.getChildAt(childCount-2).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_shallow_to_black));
			for (int i = 0; i < childCount-2; i++) {
				if(i%2==0){
					deptTreeLayout.getChildAt(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_shallow_to_deep));
				}else{
					deptTreeLayout.getChildAt(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_deep_to_shallow));
				}
			}
		}else{
			// Example with 3 children: index 0 shallow_to_deep, 1 deep_to_black, 2 dept_index.
			deptTreeLayout.getChildAt(childCount-1).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index));
			deptTreeLayout.getChildAt(childCount-2).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_deep_to_black));
			for (int i = 0; i < childCount-2; i++) {
				if(i%2==0){
					deptTreeLayout.getChildAt(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_shallow_to_deep));
				}else{
					deptTreeLayout.getChildAt(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dept_index_deep_to_shallow));
				}
			}
		}
	}
}
