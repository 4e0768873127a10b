/*
 * Lists every department of the current user, loaded once from ContactModule when the screen is
 * created, and opens the tapped one by its departmentID. The from_choose intent flag picks the
 * target. When it is true the tap goes to SelectDeptActivity, which is also handed the
 * canSelectDept flag; otherwise it goes to ShowDeptActivity. MyDeptAdapter shows each department
 * name with a fixed icon and the detail line hidden.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的部门列表
 */
public class MyAllDepartmentActivity extends ChooseBaseActivity {
	MyDeptAdapter adapter;
	ListView listView;
	
	/**
	 * Both flags default to false when the starting intent does not carry them.
	 */
	boolean fromChoose = false;
	boolean canSelectDept = false;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.m03_my_depts);

		fromChoose = this.getIntent().getBooleanExtra("from_choose", false);
		canSelectDept = this.getIntent().getBooleanExtra("canSelectDept", false);

		listView = (ListView) findViewById(R.id.myDetpList);
		// Read once here; nothing in this screen reloads infos or tells the adapter of a change.
		List<DeptInfo> infos = ContactModule.getInstance().getPersonAllDeptInfos(
				UserManager.getInstance().getCurrUserID());
		adapter = new MyDeptAdapter(infos);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions map straight onto infos, so the item is the DeptInfo at that index,
				// and its departmentID is passed on as init_deptId.
				DeptInfo info = (DeptInfo) adapter.getItem(position);
				if (fromChoose) {
					Intent intent = new Intent(MyAllDepartmentActivity.this, SelectDeptActivity.class);
					intent.putExtra("canSelectDept", canSelectDept);
					intent.putExtra("init_deptId", info.departmentID);
					MyAllDepartmentActivity.this.startActivity(intent);
				} else {
					Intent intent = new Intent(MyAllDepartmentActivity.this.context, ShowDeptActivity.class);
					intent.putExtra("init_deptId", info.departmentID);
					MyAllDepartmentActivity.this.startActivity(intent);
				}
			}
		});
		
		this.setTitleName(getResources().getString(R.string.m03_my_dept));
	}

	@Override
	protected void onClickBack() {
		super.onClickBack();
		// finish runs after the base handling, so tapping back always closes this screen.
		finish();
	}

	class MyDeptAdapter extends BaseAdapter {
		List<DeptInfo> infos = new ArrayList<DeptInfo>();

		public MyDeptAdapter(List<DeptInfo> infos) {
			this.infos = infos;
		}

		@Override
		public int getCount() {
			return infos.size();
		}

		@Override
		public Object getItem(int position) {
			return infos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DeptInfo info = infos.get(position);
			// Rows are reused through convertView. The name, detail visibility and icon are all
			// set on each call, so a reused row shows no data from an earlier department.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.contact_item_layout, null);
			}
			TextView displayName = (TextView) convertView.findViewById(R.id.displayName); 
			displayName.setText(info.departmentName);
			
			TextView detail = (TextView) convertView.findViewById(R.id.title); 
			detail.setVisibility(View.GONE);
			
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon); 
			icon.setBackgroundResource(R.drawable.my_dept);
			return convertView;
		}
	}
}
