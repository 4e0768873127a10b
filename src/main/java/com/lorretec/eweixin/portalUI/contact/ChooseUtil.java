/*
 * Keeps the shared state of the contact selection flow in one lazily created instance: the sticky
 * list of members chosen beforehand, the list chosen on screen, the operation kind, the limit and
 * its prompt, and the open selection screens. Callers first call init so that context is set and a
 * receiver for "contactor_select" is registered. Each entry method (choose, toChooseAtMe,
 * toChooseForward, toChooseSendWeb, choosePerson) fills the lists and parameters and then starts a
 * selection activity. When the broadcast arrives, the receiver merges the lists from its extras
 * and hands them to the registered callback. When the last registered selection screen is removed,
 * the over-listener receives a copy of the selection and all data is reset.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.ListUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseUtil {

    /**
     * The limit for both forwarding and sending a link, also formatted into the over-limit prompt.
     */
    private static final int MAX_FORWARD_NUMBER = 50;

    public static final String TAG = "ChooseUtil";

    /**
     * The message code posted from the person-sync thread in choosePerson.
     */
    public static final int SYNC_PERSON_FINISH = 1;

    private static ChooseUtil instance;

    /**
     * Set by init and cleared by destory; toChooseForward, choosePerson and getOverAmountPrompt
     * read resources through it, so init must run before they are called.
     */
    Context context;

    private SelectOperatorSort operator = SelectOperatorSort.NORMAL;// 选择界面上处理选择操作的类型

    /**
     * -1 is the value set by resetChooseParameter and by choose; toChooseForward sets 50, and
     * choosePerson uses the count it is given.
     */
    private int maxCount = -1;// 能选择的最大数量

    private String overAmountPrompt = "";// 超过可选成员的数量后的提示语

    private boolean needUserDetail = false;// 是否需要获取用户（成员）的详细信息(如是用户，那么就是详细的个人信息)

    private boolean resultIncludeSticky = false;// 选择结果需要包括“贴标”的数据

    private boolean canSelectDept = false;// 是否可以选择部门

    /**
     * Called from removeChooseActivity only when the last selection screen has been removed.
     */
    private OnChoooseOverListener chooseOverCallback; //选择完成的回调

    /**
     * 联系人选择界面返回选择结果时通知的回调列表
     */
    private List<ChooseCallback> callbackList = new ArrayList<ChooseCallback>();

    /**
     * Only one over-listener is kept; a new one replaces the old, and it stays set after a
     * selection ends.
     */
    public void setChooseOverCallback(OnChoooseOverListener chooseOverCallback) {
        this.chooseOverCallback = chooseOverCallback;
    }

    /**
     * Receives the result of the person sync that choosePerson starts on its own thread and opens
     * the selection screen in both cases, whether the sync succeeded or not.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SYNC_PERSON_FINISH:
                    WaittingDialog.endWaittingDialog();
                    int retCode = msg.arg1;
                    // msg.obj carries the Context that was passed to choosePerson.
                    Service currService = (Service) msg.obj;
                    // Only when the sync returns 0 are the names of PERSON members in both lists
                    // filled from ContactModule; members that are not found keep their old name.
                    if (retCode == 0) {
                        ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
                        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();

                        for (ChatGroupMember member : stickyList) {
                            if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                                PersonInfo person = ContactModule.getInstance().getPerson(member.memberID);
                                if (person != null) {
                                    member.name = person.userName;
                                }
                            }
                        }

                        for (ChatGroupMember member : selectList) {
                            if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                                PersonInfo person = ContactModule.getInstance().getPerson(member.memberID);
                                if (person != null) {
                                    member.name = person.userName;
                                }
                            }
                        }
                    }
                    startChoosePersonActivity(currService);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 在清理“当前选择的联系人界面”activity时，需要使用的变量
     */
    private ArrayList<ChooseBaseActivity> chooseActivityList = new ArrayList<ChooseBaseActivity>();

    /**
     * 在挑选联系人界面之前，已经选择过的元素列表（“贴标”）
     */
    private ArrayList<ChatGroupMember> stickyList = new ArrayList<ChatGroupMember>();

    /**
     * 在选择界面上已经选择的元素
     */
    private ArrayList<ChatGroupMember> selectList = new ArrayList<ChatGroupMember>();

    /**
     * Registered by init and unregistered by destory; it only acts on the "contactor_select"
     * action.
     */
    InnerReceiver receiver = new InnerReceiver();

    class InnerReceiver extends BroadcastReceiver {

        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.info(TAG, "========================= onReceive " );
            if (intent.getAction().equals("contactor_select")) {
                Log.info(TAG, "=========================");
                Log.info(TAG, "收到了选择界面的响应");
                // The sticky list arrives in the "stickyList" extra and the chosen members in
                // "selected"; either one may be missing, and then it is skipped.
                ArrayList<ChatGroupMember> stickyList = (ArrayList<ChatGroupMember>) intent.getSerializableExtra("stickyList");

                ArrayList<ChatGroupMember> selectList = (ArrayList<ChatGroupMember>) intent.getSerializableExtra("selected");

                List<ChatGroupMember> list = new ArrayList<ChatGroupMember>();

                // Sticky members come first in the result, and only when resultIncludeSticky is
                // set at the time the broadcast is received.
                if (getResultIncludeSticky() && stickyList != null) {
                    list.addAll(stickyList);
                }
                if (selectList != null) {
                    list.addAll(selectList);
                }

                // An empty list is still passed to the callback; it is only logged here.
                if(list.size()==0)
                    Log.info(TAG,"返回的list为null");

                // A callback may remove itself, so a copy of the list is walked.
                for (ChooseCallback cb : new ArrayList<ChooseCallback>(callbackList)) {
                    Log.info(TAG, "将list回调给注册者");
                    cb.onChooseResult(list);
                }

                // This clears only canSelectDept; the lists and the other parameters are cleared
                // in removeChooseActivity.
                resetParams();
            }
        }
    }


    private ChooseUtil() {
    }

    /**
     * The instance is created on first use and then returned on every later call.
     */
    public static ChooseUtil getInstance() {
        if (instance == null) {
            instance = new ChooseUtil();
        }
        return instance;
    }

    // 注册广播接收器
    public void init(Context context) {
        // The receiver is registered on this context, so destory must be called on the same
        // instance to unregister it.
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction("contactor_select");
        // From API 33 (TIRAMISU) on, a dynamically registered receiver needs an export flag;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 取消注册广播接收器
     */
    public void destory() {
        // After this, context is null, and init must run again before any method that reads
        // resources.
        context.unregisterReceiver(receiver);
        context = null;
    }


    /**
     * 通用的选择功能
     *
     * @param currActivity        当前Activity
     * @param initList            已选择的联系人
     * @param isSticky            是否是已选联系人
     * @param resultIncludeSticky 是否包含已选联系人
     * @param canSelectDept       是否可选择部门
     */
    public void choose(Activity currActivity, ArrayList<ChatGroupMember> initList, boolean isSticky, boolean resultIncludeSticky, boolean canSelectDept) {
        // Delegates with no extra sticky list.
        choose(currActivity, initList, null, isSticky, resultIncludeSticky, canSelectDept);
    }

    public void choose(Activity currActivity, ArrayList<ChatGroupMember> initList, ArrayList<ChatGroupMember> stickList, boolean isSticky, boolean resultIncludeSticky, boolean canSelectDept) {
        this.setSelectOperatorSort(SelectOperatorSort.NORMAL);
        this.setResultIncludeSticky(resultIncludeSticky);
        // A null initList becomes an empty list, so nothing is added; the lists are not cleared
        // first, so entries left from an earlier, unfinished selection remain.
        this.setChooseInitData((initList == null? new ArrayList<ChatGroupMember>() : initList), isSticky);
        // The extra sticky members are added after initList, so when isSticky is true both end up
        // in stickyList.
        if (stickList != null) {
            stickyList.addAll(stickList);
        }
        // This sets the limit to -1, the prompt to empty and needUserDetail to false, besides the
        // operation and sticky flag set above.
        this.setChooseParameter(SelectOperatorSort.NORMAL, -1, "", false, resultIncludeSticky);

        Intent intent = new Intent(currActivity, SelectContactorActivity.class);
        // canSelectDept is passed to the screen as an extra; the field of the same name is not
        // changed here.
        intent.putExtra("canSelectDept", canSelectDept);
        // NEW_TASK lets the screen start even when the caller's context is not an activity task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        currActivity.startActivity(intent);
    }

    /**
     * 通用的选择功能
     *
     * @param currActivity        当前Activity
     * @param initList            已选择的联系人
     * @param isSticky            是否是已选联系人
     * @param resultIncludeSticky 是否包含已选联系人
     */
    public void choose(Activity currActivity, ArrayList<ChatGroupMember> initList, boolean isSticky, boolean resultIncludeSticky) {
    	// Department selection is turned off in this overload.
    	this.choose(currActivity, initList, isSticky, resultIncludeSticky, false);
    }

    public void addCallback(ChooseCallback callback) {
        // The list is cleared first, so at most one callback is registered and a new one replaces
        // any earlier one.
        this.callbackList.clear();
        callbackList.add(callback);
    }

    public void removeCallBack(ChooseCallback callback) {
        callbackList.remove(callback);
    }

    void setCanSelectDept(boolean canSelectDept) {
        this.canSelectDept = canSelectDept;
    }

    void resetParams() {
        this.canSelectDept = false;
    }

    /**
     * 群成员@功能的选择
     */
    public void toChooseAtMe(Activity currActivity, int groupId, ArrayList<ChatGroupMember> initList, boolean isSticky) {
        // initList goes straight to setChooseInitData, which skips a null list.
        this.setChooseInitData(initList, isSticky);
        this.setChooseParameter(SelectOperatorSort.ATME, -1, "", false, false);

        Intent intent = new Intent(currActivity, SelectGroupMemberActivity.class);
        // SelectGroupMemberActivity gets the group id so that it can list that group's members.
        intent.putExtra("groupId", groupId);
        currActivity.startActivity(intent);
    }

    /**
     * 选择转发
     */
    public void toChooseForward(Activity currActivity) {
        // Forwarding with multiple choices allowed.
        this.toChooseForward(currActivity, false, true);
    }

    /**
     * @param isForward true转发 false 发送链接
     */
    public void toChooseForward(Activity currActivity, boolean singleMode, boolean isForward) {
        int max = MAX_FORWARD_NUMBER;
        // The prompt is formatted with the limit, e.g. 50, so the string resource is expected to
        // hold a format placeholder for it.
        String prompt = String.format(context.getResources().getString(R.string.m03_chat_select_forward_member_over), max);
        // isForward true selects FORWARD; false selects NORMAL, but with the same limit of 50 and
        // prompt.
        this.setChooseParameter(isForward ? SelectOperatorSort.FORWARD : SelectOperatorSort.NORMAL, max, prompt, false, false);

        Intent intent = new Intent(currActivity, ChooseForwardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("singleMode",singleMode);
        currActivity.startActivity(intent);
    }

    public void toChooseSendWeb(Activity currActivity) {
        // Sending a link uses the forward screen in NORMAL mode.
        this.toChooseForward(currActivity, false, false);
    }

    /**
     * 选择人员：缺少姓名的人员先同步信息，再打开选择界面
     */
    public void choosePerson(Context currService, ArrayList<ChatGroupMember> initList, boolean isSticky, int maxCount) {
        // initList must not be null here, because it is walked below and each member's name must
        // not be null either.
        this.setChooseInitData(initList, isSticky);
        String prompt = String.format(context.getResources().getString(R.string.m03_chat_select_member_over), maxCount);
        // needUserDetail is set to true for this flow.
        this.setChooseParameter(SelectOperatorSort.NORMAL, maxCount, prompt, true, false);

        List<Integer> idList = new ArrayList<Integer>();
        for (ChatGroupMember member : initList) {
            // Only PERSON members with an empty name are synced, e.g. three persons of which one
            // has an empty name give an id array of length 1.
            if (member.name.length() == 0 && member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                idList.add(member.memberID);
            }
        }
        if (idList.size() > 0) {
            final int[] idArr = ListUtil.toArray(idList);
            // The sync runs off the calling thread, and its result comes back through handler as
            // SYNC_PERSON_FINISH.
            new Thread() {
                @Override
                public void run() {
                    int retCode = ContactModule.getInstance().syncPerson(idArr);
                    Message msg = handler.obtainMessage();
                    msg.what = SYNC_PERSON_FINISH;
                    msg.arg1 = retCode;
                    msg.obj = currService;
                    handler.sendMessage(msg);
                }
            }.start();
        } else {
            // With no names missing, the screen opens at once without a sync.
            startChoosePersonActivity(currService);
        }

    }

    public void setSelectOperatorSort(SelectOperatorSort operator) {
        this.operator = operator;
    }

    public SelectOperatorSort getSelectOperatorSort() {
        return this.operator;
    }

    public void setNeedUserDetail(boolean needUserDetail) {
        this.needUserDetail = needUserDetail;
    }

    public boolean getNeedUserDetail() {
        return this.needUserDetail;
    }

    public void setMaxAmount(int maxCount, String overAmountPrompt) {
        this.maxCount = maxCount;
        // For a limit of 0 or less, only the count is stored and the old prompt is kept.
        if (maxCount > 0) {
            this.overAmountPrompt = overAmountPrompt;
        }
    }

    public int getMaxAmount() {
        return this.maxCount;
    }

    public String getOverAmountPrompt() {
        // An empty prompt is built from the member-limit string; after resetChooseParameter this
        // formats the count -1.
        if (overAmountPrompt == null || overAmountPrompt.length() == 0) {
            overAmountPrompt = String.format(context.getResources().getString(R.string.m03_chat_select_member_over), maxCount);
        }
        return overAmountPrompt;
    }

    public void setResultIncludeSticky(boolean resultIncludeSticky) {
        this.resultIncludeSticky = resultIncludeSticky;
    }

    public boolean getResultIncludeSticky() {
        return this.resultIncludeSticky;
    }

    /**
     * Screens register here so that finishAllChooseActivity can close them and
     * removeChooseActivity can tell when the last one is gone.
     */
    public void addChooseActivity(ChooseBaseActivity act) {
        this.chooseActivityList.add(act);
    }

    public void removeChooseActivity(ChooseBaseActivity act) {
        this.chooseActivityList.remove(act);
        if (this.chooseActivityList.size() == 0) {//所有选择界面都已关闭，则执行callback并清理数据
            if(chooseOverCallback != null){
                // A copy is passed because clearChooseInitData empties selectList right after the
                // callback.
                ArrayList<ChatGroupMember> previousSelectedList = new ArrayList<ChatGroupMember>();
                previousSelectedList.addAll(selectList);
                chooseOverCallback.onChooseOver(previousSelectedList);
            }
            this.clearChooseInitData();
            this.resetChooseParameter();
        }
    }

    public void finishAllChooseActivity() {

        int activitySize = this.chooseActivityList.size();

        // The size is read once before the loop, and null entries are skipped.
        for (int i = 0; i < activitySize; i++) {
            ChooseBaseActivity wa = this.chooseActivityList.get(i);
            if (wa != null) {
                wa.finish();
            }
        }
    }

    public void setChooseInitData(ArrayList<ChatGroupMember> initList, boolean isSticky) {
        // Members are appended to the existing contents; the lists are only emptied by
        // clearChooseInitData.
        if (initList != null) {
            if (isSticky) {
                this.stickyList.addAll(initList);
            } else {
                this.selectList.addAll(initList);
            }
        }

    }

    /**
     * 选择结束后，清空这两个列表的数据
     */
    public void clearChooseInitData() {
        this.stickyList.clear();
        this.selectList.clear();
    }

    /**
     * Replaces all five parameters at once; an empty prompt is rebuilt later by
     * getOverAmountPrompt.
     */
    public void setChooseParameter(SelectOperatorSort operator, int maxCount, String overAmountPrompt, boolean needUserDetail, boolean resultIncludeSticky) {
        this.operator = operator;
        this.maxCount = maxCount;
        this.overAmountPrompt = overAmountPrompt;
        this.needUserDetail = needUserDetail;
        this.resultIncludeSticky = resultIncludeSticky;
    }

    /**
     * These values match the field initializers, so after a reset the state is as it was before
     * the first selection.
     */
    public void resetChooseParameter() {
        this.operator = SelectOperatorSort.NORMAL;
        this.maxCount = -1;
        this.overAmountPrompt = "";
        this.needUserDetail = false;
        this.resultIncludeSticky = false;
    }

    /**
     * Both getters return the live lists, so callers that change them change the shared selection.
     */
    public ArrayList<ChatGroupMember> getStickyList() {
        return stickyList;
    }

    public ArrayList<ChatGroupMember> getSelectList() {
        return selectList;
    }

    void startChoosePersonActivity(Context currService) {
        Intent intent = new Intent(currService, SelectContactorActivity.class);
        // NEW_TASK is required because the context may be a Service rather than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        currService.startActivity(intent);
    }

    /**
     * 创建一个只包含本人的列表
     */
    public ArrayList<ChatGroupMember> excludeSelf() {
        // The list holds exactly one member, the current user, as a PERSON with ADMIN role and
        // groupID 0.
        ArrayList<ChatGroupMember> stickList = new ArrayList<ChatGroupMember>();
        ChatGroupMember member = new ChatGroupMember();
        member.memberID = UserManager.getInstance().getCurrUser().getUserId();
        member.name = UserManager.getInstance().getCurrUser().getUserRealName();
        member.groupID = 0;
        member.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
        member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
        stickList.add(member);
        return stickList;
    }

    /**
     * 为联系人选择界面的选择行为返回结果编写的回调函数接口
     */
    public interface ChooseCallback {
        /**
         * Receives the sticky members, when included, followed by the chosen ones; the list may be
         * empty.
         */
        public void onChooseResult(List<ChatGroupMember> list);
    }

    public interface OnChoooseOverListener{
        /**
         * Receives a copy of selectList taken before the lists are cleared.
         */
        public void onChooseOver(ArrayList<ChatGroupMember> previousSelectedList);
    }

    /**
     * 操作响应分类:普通选择、转发、@功能
     */
    public enum SelectOperatorSort {
        NORMAL, FORWARD, ATME
    }

}
