/*
 * Turns the search reply into a list of ChatGroupSearchVO, expecting data to be an array of maps
 * with groupId, groupName, userName and type entries.
 */
package com.lorretec.eweixin.portal.chatGroup.msg;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchGroupRsp extends Rsp{
    public List<ChatGroupSearchVO> groupList;

    @SuppressWarnings("unchecked")
    @Override
    public void parseData(Object data) {
        List<ChatGroupSearchVO> groupList = new ArrayList<ChatGroupSearchVO>();
        Object[] dataList = (Object[]) data;
        for(Object groupObj:dataList){
            Map<String, Object> group = (Map<String, Object>) groupObj;
            ChatGroupSearchVO vo = new ChatGroupSearchVO();
            vo.setGroupID((Integer)group.get("groupId"));
            vo.setGroupName((String)group.get("groupName"));
            vo.setMatchMemberName((String)group.get("userName"));
            int type = (Integer)group.get("type");
            // Type 1 marks a match on the group name; any other value means a member name matched,
            // carried in userName. A missing type entry throws on unboxing.
            vo.setMatchGroupName(type == 1);
            groupList.add(vo);
        }

        this.groupList = groupList;
    }
}
