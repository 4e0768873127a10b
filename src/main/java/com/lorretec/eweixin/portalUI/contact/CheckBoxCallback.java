package com.lorretec.eweixin.portalUI.contact;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;

/**
 * Told by the picker lists when a member's check box changes.
 */
public interface CheckBoxCallback {
    void onCheckedChanged(ChatGroupMember member, boolean isChecked);
}
