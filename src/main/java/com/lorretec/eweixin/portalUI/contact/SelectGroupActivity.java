/*
 * Lists the user's chat groups or discussion groups, chosen by the type passed in the intent, as
 * one screen of a contact selector built on BaseSelectActivity. childOnCreate loads the list from
 * ChatGroupModule, shows an empty message when there is none, and binds GroupAdaptor to the
 * ListView. While whole-group selection is off, tapping a row opens SelectGroupPersonActivity for
 * that group. Otherwise rows show checkboxes whose changes are reported through checkBoxCallback
 * as a group-typed ChatGroupMember. Checked state comes from the selection list held by
 * ChooseUtil, which setAdapterData hands to the adaptor.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupActivity extends BaseSelectActivity {
   public static final String TAG = "SelectGroupActivity";
   public static final String EXTRA_GROUP_TYPE = "group_type";
   public static final int REQUEST_CODE_MASK = 22000;
   List<ChatGroup> groupList;
   String groupTypeStr;
   private ListView listView;
   private GroupAdaptor adaptor;
   private ChatGroup.ChatGroupType mGroupType;
   private FrameLayout flayout;
   private boolean groupCanSelect = false; //群组是否可以整群选择，false表示，点击群组会显示可选择的群成员列表，true表示点击群组可以整群选择

   @Override
   protected void childOnCreate() {
       super.childOnCreate();
       // The type must be read before initView, which uses it to pick both the group list and the
       // title text.
       mGroupType = (ChatGroup.ChatGroupType)getIntent().getSerializableExtra(EXTRA_GROUP_TYPE);
       canSelectDept = getIntent().getBooleanExtra("canSelectDept",false);
       initView();
       setAllSelectText(true,false);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      // Redrawing on regained focus makes getView recompute every checkbox from checkFlagList, so
      // the rows show whatever that list holds when this screen returns to the foreground.
      if (hasFocus)
         adaptor.notifyDataSetChanged();
   }

   @Override
   protected void setAdapterData() {
      // The adaptor is created only in initContentView, so the null check avoids a crash if this
      // runs before that.
      ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
      if(adaptor != null)
        adaptor.setSelected(selectList);
   }

   private void initView() {
       // Any value other than GROUP, including a null extra, falls through to discussion groups.
       if (mGroupType == ChatGroup.ChatGroupType.GROUP){
           groupList = ChatGroupModule.getInstance().getChatGroup();
           groupTypeStr = getResources().getString(R.string.m03_select_group);
       } else {
           groupList = ChatGroupModule.getInstance().getChatDiscussGroup();
           groupTypeStr = getResources().getString(R.string.m03_select_discuss_group);
       }
      flayout = (FrameLayout) findViewById(R.id.all_groups_framelayout);
      // The empty-message frame starts hidden and is shown only for an empty list, with wording
      // that matches the group type.
      flayout.setVisibility(View.GONE);
      if (groupList.size() == 0) {
         flayout.setVisibility(View.VISIBLE);
         TextView msg = (TextView) findViewById(R.id.all_groups_no_group_msg);
         if (mGroupType == ChatGroup.ChatGroupType.GROUP){
            msg.setText(getResources().getString(R.string.m03_no_group));
         } else {
            msg.setText(getResources().getString(R.string.m03_no_discuss));
         }
      }
      setTitleName(groupTypeStr);
      listView = (ListView) findViewById(R.id.group_list);
      // A transparent drawable removes the default highlight when a row is pressed.
      listView.setSelector(new ColorDrawable(0));
      initContentView();
   }

   private void initContentView() {
      // The adaptor keeps a reference to groupList rather than a copy, so it shows that same list
      // object.
      adaptor = new GroupAdaptor(curContext, groupList,checkBoxCallback);
      listView.setAdapter(adaptor);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!groupCanSelect) {
               Intent intent = new Intent(SelectGroupActivity.this, SelectGroupPersonActivity.class);
               // The row position maps straight to groupList, because getItem indexes gList by
               // position.
               ChatGroup group = (ChatGroup) adaptor.getItem(position);
               intent.putExtra("groupId", group.id);
                intent.putExtra(EXTRA_GROUP_TYPE,mGroupType);
               // The group type and the canSelectDept flag are passed on so the member screen can
               // use the same selection settings.
               intent.putExtra("canSelectDept", canSelectDept);
                startActivity(intent);
            }
         }
      });
   }

   @Override
   protected void setSelectButtonText() {
   }

   @Override
   protected void setActivityContentView() {
      setContentView(R.layout.select_group_layout);
   }

   @Override
   protected void selectAll(View view) {

   }

   @Override
   protected void onClickBack() {
      super.onClickBack();
      finish();
   }

   class GroupAdaptor extends BaseAdapter {
      List<ChatGroup> gList;
      Context context;
      CheckBoxCallback checkBoxCallback;
      List<ChatGroupMember> checkFlagList = new ArrayList<>();

      public GroupAdaptor(Context c, List<ChatGroup> gList) {
         this.gList = gList;
         context = c;
      }

      public GroupAdaptor(Context c, List<ChatGroup> gList,CheckBoxCallback checkBoxCallback) {
         this.gList = gList;
         context = c;
         this.checkBoxCallback = checkBoxCallback;
      }

      /**
       * The given list is stored as it is, not copied, and notifyDataSetChanged then rebuilds the
       * visible rows against it.
       */
      public void setSelected(ArrayList<ChatGroupMember> selecteds){
          checkFlagList = selecteds;
          notifyDataSetChanged();
      }

      @Override
      public int getCount() {
         return gList.size();
      }

      @Override
      public Object getItem(int position) {
         return gList.get(position);
      }

      @Override
      public long getItemId(int position) {
         // The position doubles as the id, because groups have no separate stable row id here.
         return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // Recycled rows are reused, so every view below is reset on each call to clear state from
         // the previous group.
         if (convertView == null)
            convertView = View.inflate(context, R.layout.contact_item_layout, null);
         final ChatGroup group = gList.get(position);
         //显示组
         ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
         TextView displayName = (TextView) convertView.findViewById(R.id.displayName);
         TextView title = (TextView) convertView.findViewById(R.id.title);
         ImageView array = (ImageView) convertView.findViewById(R.id.array);
         final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
         LinearLayout contentLine = (LinearLayout) convertView.findViewById(R.id.content);
         icon.setImageBitmap(ChatGroupModule.getInstance().getChatGroupIcon(group.id,group.type));

         BaseRefreshStrategy imageStrategy = new ImageSizeStrategy(40);
         BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
         // These refresh strategies size the icon, the name text and the row container. They run
         // on every bind because recycled rows may carry other sizes.
         BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0,65,67,69);
         imageStrategy.refreshSelf(icon);
         textStrategy.refreshSelf(displayName);
         layoutStrategy.refreshSelf(contentLine);

         displayName.setText(group.name);
         displayName.setGravity(Gravity.CENTER_VERTICAL);
         title.setVisibility(View.GONE);
         if (groupCanSelect){
            array.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
         } else {
            checkBox.setVisibility(View.GONE);
            array.setVisibility(View.VISIBLE);
         }
         // The listener is attached before setChecked further down. As a result, when a recycled
         // row's checked state changes there, onCheckedChanged fires and the callback runs.
         checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 // A whole group is reported as a single member carrying the group's id and name.
                 // Its type is GROUP or DISCUSS so that it can be told apart from a person.
                 ChatGroupMember member = new ChatGroupMember();
                 member.memberID = group.id;
                 member.name = group.name;
                 if(group.type == ChatGroup.ChatGroupType.GROUP){
                     member.type = ChatGroupMember.ChatGroupMemberType.GROUP;
                 }else{
                     member.type = ChatGroupMember.ChatGroupMemberType.DISCUSS;
                 }
                 member.role = ChatGroupMember.ChatGroupMemberRole.USER;
                 checkBoxCallback.onCheckedChanged(member,isChecked);
             }
         });
          boolean isCheck = false;
          // This is a linear scan of the selection list. For example, group id 7 counts as checked
          // if the list holds an entry with memberID 7 and type GROUP or DISCUSS. A person whose
          // memberID is also 7 does not count.
          for(ChatGroupMember checkedMember : checkFlagList){
              if(checkedMember.memberID == group.id
                 && (checkedMember.type == ChatGroupMember.ChatGroupMemberType.GROUP || checkedMember.type == ChatGroupMember.ChatGroupMemberType.DISCUSS)){
                  isCheck = true;
                  break;
              }
          }
          // The checked state is set on every bind, including to false, so a recycled row never
          // keeps the tick of the group it showed before.
          checkBox.setChecked(isCheck);
         return convertView;
      }
   }
}
