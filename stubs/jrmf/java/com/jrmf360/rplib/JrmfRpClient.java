// Stand-in for the red-packet SDK's client (com.jrmf360.rplib.JrmfRpClient). There is no red-packet service here, so
// nothing is ever paid: sending opens the red packet screen (RedPacketActivity) for the caller's result, and that screen
// closes at once with RESULT_CANCELED and no envelope; getEnvelopeInfo reads the envelope that a result carries in its
// extras "envelopesID", "envelopeName" and "envelopeMessage" (null when it carries none). Opening a packet shows that
// screen for the packet's id and calls back that nothing was grabbed.
package com.jrmf360.rplib;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jrmf360.rplib.bean.EnvelopeBean;
import com.jrmf360.rplib.bean.GrabRpBean;
import com.jrmf360.rplib.ui.RedPacketActivity;
import com.jrmf360.rplib.utils.callback.GrabRpCallBack;

public class JrmfRpClient {

    public static void sendSingleEnvelopeForResult(Activity fromActivity, String targetId, String userId, String thirdToken,
                                                   String userName, String userIcon, int requestCode) {
        fromActivity.startActivityForResult(screen(fromActivity, targetId, userId, userName)
                .putExtra("groupNumber", 1), requestCode);
    }

    public static void sendGroupEnvelopeForResult(Activity fromActivity, String targetId, String userId, String thirdToken,
                                                  int groupNumber, String userName, String userIcon, int requestCode) {
        fromActivity.startActivityForResult(screen(fromActivity, targetId, userId, userName)
                .putExtra("groupNumber", groupNumber), requestCode);
    }

    public static EnvelopeBean getEnvelopeInfo(Intent data) {
        if (data == null || TextUtils.isEmpty(data.getStringExtra("envelopesID"))) {
            return null;
        }
        EnvelopeBean envelope = new EnvelopeBean();
        envelope.setEnvelopesID(data.getStringExtra("envelopesID"));
        envelope.setEnvelopeName(data.getStringExtra("envelopeName"));
        envelope.setEnvelopeMessage(data.getStringExtra("envelopeMessage"));
        return envelope;
    }

    public static void openSingleRp(Activity activity, String userId, String thirdToken, String userName, String userIcon,
                                    String envelopeId, GrabRpCallBack callBack) {
        open(activity, userId, userName, envelopeId, callBack);
    }

    public static void openGroupRp(Activity activity, String userId, String thirdToken, String userName, String userIcon,
                                   String envelopeId, GrabRpCallBack callBack) {
        open(activity, userId, userName, envelopeId, callBack);
    }

    private static void open(Activity activity, String userId, String userName, String envelopeId, GrabRpCallBack callBack) {
        activity.startActivity(screen(activity, null, userId, userName).putExtra("envelopesID", envelopeId));
        if (callBack != null) {
            callBack.grabRpResult(new GrabRpBean());
        }
    }

    private static Intent screen(Activity activity, String targetId, String userId, String userName) {
        return new Intent(activity, RedPacketActivity.class)
                .putExtra("targetId", targetId)
                .putExtra("userId", userId)
                .putExtra("userName", userName);
    }
}
