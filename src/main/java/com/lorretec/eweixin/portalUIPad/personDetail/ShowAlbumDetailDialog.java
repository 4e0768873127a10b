/*
 * Shows one album's photos in a grid and lets the user pick one or several, then broadcasts the
 * chosen paths. onCreate reads the path list, album name, selection limit (default 9),
 * single-select flag and request code from the bundle. initView builds a PadPhotoWallAdapter over
 * the paths and wires up item taps and the send button. In single-select mode the first tap sends
 * a "close_album" local broadcast, passes the picked path to EWeixinBroadcastSender and pops the
 * dialog. Otherwise taps toggle selection, tracked by count and resultList, until the send button
 * broadcasts the whole list the same way.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadPhotoWallAdapter;

import java.util.ArrayList;

public class ShowAlbumDetailDialog extends TitleManagePopDialog {
	public static final float ALPHA_MASK = 0.4f;
	public static final String TAG = "ShowAlbumDetailDialog";
	private PadPhotoWallAdapter adapter;
	/**
	 * The selected paths, in tap order.
	 */
	ArrayList<String> resultList = new ArrayList<String>();
	private TextView sendCount;
	private TextView sendText;
	private LocalBroadcastManager mLocalBroadcastManager;
	/**
	 * The number of selected photos, kept in step with resultList. It caps selection and enables
	 * sending.
	 */
	private int count = 0;
	private String albumName = "";
	private boolean singleSelectFlag;
	/**
	 * The multi-select limit, overwritten from the bundle's "max_count" in onCreate.
	 */
	private int maxCount = 9;

	private String requestCode;

	ArrayList<String> iconList;
	ArrayList<String> smallIconList;
	GridView mPhotoWall;

	public ShowAlbumDetailDialog(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public void onCreate() {
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
		Bundle bundle = getBundle();
		// iconList must be present, because initView copies it into an array for the adapter.
		iconList = bundle.getStringArrayList("icon_list");
		albumName = bundle.getString("album_name");
		maxCount = bundle.getInt("max_count", 9);
		singleSelectFlag = bundle.getBoolean("single_select", false);
		requestCode = bundle.getString("request_code");
	}

	@Override
	public void onCreateView() {
		setContentView(R.layout.pad_m05_album_detail_dialog);
		setLeftStr(albumName);
		setRightStr(context.getResources()
				.getString(R.string.m03_search_cancel));
		setFilletBg();
		initView();
	}

	private void initView() {
		mPhotoWall = (GridView) contentView.findViewById(R.id.photo_wall);
		mPhotoWall
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Log.e(TAG, "click position >> " + position);
						// Toggles the item keyed by its position as a string. A true result is
						// handled as a new selection and false as a deselection.
						boolean result = adapter.setSelectItem("" + position);
						if (result) {
							// In single-select mode the first selection is sent at once and the
							// dialog closes. A null request code is sent as an empty string.
							if (singleSelectFlag) {
								resultList.add(adapter.getItem(position));
								Intent intent = new Intent("close_album");
								mLocalBroadcastManager.sendBroadcast(intent);
								EWeixinBroadcastSender
										.getInstance()
										.sendMultiPicBC(
												resultList,
												requestCode == null ? ""
														: requestCode);
								EWeixinBroadcastSender.getInstance()
										.sendGlobelMultiPicBC(resultList);
								PopDialogManager.getInstance().back();

								return;
							}
							// At the limit, a second setSelectItem call toggles the item back, and
							// count and resultList stay unchanged. For example, with a limit of 9
							// and nine photos picked, a tenth tap only shows the limit toast.
							if (count == maxCount) {
								adapter.setSelectItem("" + position);
								CustemToast.showToast(
										context,
										context.getResources().getString(
												R.string.m02_str_chat_can_select_pic)
												+ maxCount
												+ context
														.getResources()
														.getString(
																R.string.m02_str_chat_pic_count));

								return;
							}
							count++;
							resultList.add(adapter.getItem(position));
						} else {
							// On deselection the path is removed by value, and count drops to
							// match.
							count--;
							resultList.remove(adapter.getItem(position));
						}
						checkCount();
					}
				});
		// The adapter takes an array, so the bundle's list is copied into one of the same size.
		String[] allData = new String[iconList.size()];
		iconList.toArray(allData);
		adapter = new PadPhotoWallAdapter(context, 0, allData, mPhotoWall);
		adapter.checkBtnIsVisible(false);
		mPhotoWall.setAdapter(adapter);

		sendCount = (TextView) contentView.findViewById(R.id.sendCount);
		sendText = (TextView) contentView.findViewById(R.id.sendText);
		// The send row starts dimmed because nothing is selected yet.
		sendCount.setAlpha(ALPHA_MASK);
		sendText.setAlpha(ALPHA_MASK);
		sendText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored while nothing is selected. This path passes no request code,
				// unlike the single-select path.
				if (count != 0) {
					Intent intent = new Intent("close_album");
					mLocalBroadcastManager.sendBroadcast(intent);
					EWeixinBroadcastSender.getInstance().sendMultiPicBC(
							resultList);
					EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(
							resultList);
					PopDialogManager.getInstance().back();
				}
			}
		});
		LinearLayout bottom_line = (LinearLayout) contentView
				.findViewById(R.id.bottom_line);
		// The bottom send bar appears only in multi-select mode, where choices are confirmed with
		// sendText.
		bottom_line.setVisibility(singleSelectFlag ? View.GONE
				: View.VISIBLE);
	}

	/**
	 * For example, count 3 gives full opacity and the text "3", while count 0 dims both views to
	 * ALPHA_MASK and shows "0".
	 */
	void checkCount() {
		if (count > 0) {
			sendText.setAlpha(1.0f);
			sendCount.setAlpha(1.0f);
		} else {
			sendText.setAlpha(ALPHA_MASK);
			sendCount.setAlpha(ALPHA_MASK);
		}
		sendCount.setText("" + count);
	}

	@Override
	public void onDestory() {
		super.onDestory();
		adapter.cancelAllTasks();
		adapter.clearCache();
	}

	@Override
	protected void onClickLeft() {
		PopDialogManager.getInstance().back();
	}

	@Override
	protected void onClickRight() {
		// Sent with the same LocalBroadcastManager used by the pick paths, so receivers
		// registered locally for "close_album" get it.
		Intent intent = new Intent("close_album");
		mLocalBroadcastManager.sendBroadcast(intent);
		PopDialogManager.getInstance().back();
	}

	@Override
	public String getItemId() {
		return "ShowAlbumDetail";
	}
}
