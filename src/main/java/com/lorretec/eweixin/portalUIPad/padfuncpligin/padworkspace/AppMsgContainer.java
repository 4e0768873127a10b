/*
 * Builds a pad screen for one chat session. getItemView takes the session id from the inherited
 * getItemID and asks ChatModule for that session's info and a first page of messages. It then
 * inflates the app-message layout and makes its back label call finish. The container's event,
 * switch, removal and lifecycle hooks are empty. A nested BaseAdapter lists PoiInfo entries, with
 * one row marked by a check icon.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.SwitchContainer;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;

import java.util.List;

public class AppMsgContainer extends SwitchContainer{

    private ChatSession chatSession;
    /**
     * Number of messages requested per page from ChatModule.getSessionMessages.
     */
    private static final int MESSAGE_PAGE_SIZE = 20;

    public AppMsgContainer(Activity context) {
        super(context);
    }

    @Override
    protected void handleEvent(Event event) {

    }

    @Override
    public void swtichView(View currentView, View pendingView) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public View getItemView() {
        // The id comes from the SwitchContainer base class and selects which chat session is
        // queried.
        String sessionID = getItemID();

        ChatModule.getInstance().getSessionInfo(sessionID);
        // The session info and the first page are requested before the view exists. 0.99f and the
        // page size of 20 are passed through unchanged, and nothing returned by either call is
        // read here.
        ChatModule.getInstance().getSessionMessages(sessionID, 0.99f, MESSAGE_PAGE_SIZE);

        // context is not declared in this class, so it resolves to a member inherited from
        // SwitchContainer.
        View app_msg_view = View.inflate(context, R.layout.pad_m04_appmsg_layout, null);

        TextView mTv_msg_back = app_msg_view.findViewById(R.id.app_msg_back);
        TextView view = app_msg_view.findViewById(R.id.app_msg_title);
        XListView view1 = app_msg_view.findViewById(R.id.listview);
        // Tapping the back label closes this container through the inherited finish().
        mTv_msg_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return app_msg_view;
    }

    @Override
    protected void handleCurrentItemViewRemoved(View v) {

    }

    /**
     * 【BaseAdapter】位置信息列表适配
     */
    public class AppMsgListAdapter extends BaseAdapter{

        private Context context;
        List<PoiInfo> infoList;
        private TextView mWeizhiText;
        // 与此下标相同的条目显示对号
        int notifyTip;

        public AppMsgListAdapter(Context context, List<PoiInfo> mList){
            this.infoList = mList;
            // -1 matches no position, because rows start at 0, so no check icon shows until
            // setNotifyTip is called.
            notifyTip = -1;
            this.context = context;
        }

        public void setNotifyTip(int notifyTip) {
            this.notifyTip = notifyTip;
            // Refreshing right away makes getView move the check icon to the new row.
            this.notifyDataSetChanged();
        }

        public int getNotifyTip(){
            return notifyTip;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list view shows no rows instead of failing.
            return infoList != null ? infoList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return infoList != null ? infoList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The rows are replaced inside the same list object passed to the constructor, so the
         * caller's list is changed too. This needs a non-null list from the constructor.
         */
        public void setData(List<PoiInfo> poi_list){
            infoList.clear();
            infoList.addAll(poi_list);
            this.notifyDataSetChanged();
        }

        public void loadMoreData(List<PoiInfo> listInfo){
            // With a null list the extra items are dropped and no refresh happens.
            if (infoList != null){
                infoList.addAll(listInfo);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            PoiInfo poiInfo = infoList.get(position);
            // A new row view is inflated only when none can be reused. Its child views are cached
            // in a ViewHolder tag, so recycled rows skip the findViewById lookups.
            if(convertView == null){
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.pad_m04_item_app_msg, null);
                holder.position_name = (TextView) convertView.findViewById(R.id.position_name);
                holder.position_detail = (TextView) convertView.findViewById(R.id.position_detail);
                holder.position_select = (ImageView) convertView.findViewById(R.id.select_icon);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            // Every bound row sets the icon state, because a recycled view may still show the icon
            // from its earlier row. INVISIBLE keeps the icon's space, so row text does not shift.
            if (position == notifyTip) {
                holder.position_select.setVisibility(View.VISIBLE);
            }else{
                holder.position_select.setVisibility(View.INVISIBLE);
            }
            // Row 0 always shows the fixed label 位置 instead of the entry's name. Every other row
            // shows its name, and all rows show their address.
            if (position == 0){
                holder.position_name.setText("位置");
                holder.position_detail.setText(poiInfo.address);
            }else {
                holder.position_name.setText(poiInfo.name);
                holder.position_detail.setText(poiInfo.address);
            }
            return convertView;
        }


        public class ViewHolder {
            ImageView position_select;
            TextView position_name;
            TextView position_detail;
        }
    }
}
