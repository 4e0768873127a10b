/*
 * Shows one tab of local files in a list: the device's external storage, which can be browsed
 * folder by folder, or the flat file contents of fixed WeChat or QQ receive folders. The tab and
 * the click behaviour come from the fragment arguments read in onAttach, and initData fills the
 * list for that tab. Every listing goes through setFileList, which sorts it into the shared
 * fileList that FileListAdapter renders. For the storage tab, jumpToDir and the back row move
 * through folders, with currPatrStr tracking the folder shown. Tapping a file either opens it or
 * hands it to FileChooser.
 */
package com.lorretec.eweixin.portalUI.file;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 各文件列表详情
 */
public class SDCardFileFragment extends Fragment implements IFileFragmentControl
{
	/**
	 * Decides what a tap on a file does: FILE_BROWSER opens it and shows a menu button on each
	 * file row, while SELECT_FILE passes the file to FileChooser.
	 */
	private DownloadRecordManager.VISIT_TYPE visitType;
	private ListView fileListView;
	/**
	 * Backing list read by every FileListAdapter instance; setFileList clears and refills it
	 * rather than replacing it.
	 */
	private List<File> fileList = new ArrayList<File>();
	private TextView showPath;
	private LinearLayout noFiles;
	private LinearLayout pathLine;
	private LinearLayout backUp;
	private Context context;
	private String tabType;
	private FileListAdapter adapter;
	private SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Absolute path of the folder on screen; the back row builds its parent folder from this
	 * string.
	 */
	private String currPatrStr = "";
	private LocalFilesActivity controller;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		context = activity;
		// The host must be a LocalFilesActivity or this cast throws; it is used later for the
		// per-file menu.
		controller = (LocalFilesActivity) activity;
		// Arguments must be set with "VisitType" and "TabType", since a null bundle fails on the
		// next line.
		Bundle arg = getArguments();
		visitType = (DownloadRecordManager.VISIT_TYPE) arg.getSerializable("VisitType");
		tabType = arg.getString("TabType");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.layout_sdcard_file_fragment, container, false);
		initView(view);
		initData();
		return view;
	}

	private void initData()
	{
		// The tab is chosen by comparing tabType with localized string resources, so the caller
		// must pass the same resource text; an unmatched value leaves the list as it was.
		if (getResources().getString(R.string.m07_record_sdcard_files).equals(tabType))
		{
			File root = Environment.getExternalStorageDirectory();
			List<File> files = getFileList(root, SDCardFilefilter);
			setFileList(files);
			// Only the storage tab shows the path line, so only it offers navigation back up.
			pathLine.setVisibility(View.VISIBLE);
			setPathStr(root);
		}
		else if (getResources().getString(R.string.m07_record_wechat_files).equals(tabType))
		{
			// Merges two WeChat folders into one list; otherFilefilter drops subfolders, so these
			// tabs never navigate.
			List<File> wechatFiles = new ArrayList<File>();
			File weiXin = new File(Environment.getExternalStorageDirectory(), "/tencent/MicroMsg/WeiXin/");
			List<File> files = getFileList(weiXin, otherFilefilter);
			File download = new File(Environment.getExternalStorageDirectory(), "/tencent/MicroMsg/Download/");
			List<File> downloadFiles = getFileList(download, otherFilefilter);
			wechatFiles.addAll(files);
			wechatFiles.addAll(downloadFiles);
			setFileList(wechatFiles);
		}
		else if (getResources().getString(R.string.m07_record_qq_files).equals(tabType))
		{
			File qqFile = new File(Environment.getExternalStorageDirectory(), "/tencent/QQfile_recv/");
			List<File> files = getFileList(qqFile, otherFilefilter);
			setFileList(files);
		}
	}

	private List<File> getFileList(File file, FileFilter filefilter)
	{
		File[] files = file.listFiles(filefilter);
		// listFiles gives null for a missing or unreadable folder, which becomes an empty list so
		// the empty view shows instead of a crash.
		return (files != null) ? Arrays.asList(files) : new ArrayList<File>();
	}

	private void setPathStr(File dir)
	{
		currPatrStr = dir.getAbsolutePath();
		showPath.setText(currPatrStr);
		// The back row is hidden at the storage root, so the UI never asks for a parent above it.
		if (dir.equals(Environment.getExternalStorageDirectory()))
			backUp.setVisibility(View.GONE);
		else
			backUp.setVisibility(View.VISIBLE);
	}

	private void initView(View view)
	{
		noFiles = (LinearLayout) view.findViewById(R.id.no_files);
		noFiles.setVisibility(View.VISIBLE);
		pathLine = (LinearLayout) view.findViewById(R.id.path_line);
		pathLine.setVisibility(View.GONE);
		showPath = (TextView) view.findViewById(R.id.show_path);
		showPath.setText(currPatrStr);
		backUp = (LinearLayout) view.findViewById(R.id.back_line);
		backUp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				File currDir = new File(currPatrStr);
				File parentFile = currDir.getParentFile();
				// For example, from /storage/emulated/0/Download this lists /storage/emulated/0
				// and then hides the back row again.
				jumpToDir(parentFile);
			}
		});
		fileListView = (ListView) view.findViewById(R.id.file_listview);
		adapter = new FileListAdapter();
		fileListView.setAdapter(adapter);
		fileListView.setEmptyView(noFiles);
		fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Reads through the field adapter, which shares fileList with the adapter set in
				// setFileList, so positions still match.
				File file = (File) adapter.getItem(position);
				if (file.isDirectory())
					jumpToDir(file);
				else if (file.isFile())
				{
					if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER)
					{
						AndroidUtil.openFile((Activity) context, file.getAbsolutePath());
					}
					else if (visitType == DownloadRecordManager.VISIT_TYPE.SELECT_FILE)
					{
						KKFile kkFile = KKFile.buildKKFileWithLocalFile(file.getAbsolutePath());
						FileChooser.setChooseFilePath(kkFile);
					}
				}
			}
		});
	}

	private void jumpToDir(File file)
	{
		// Folder navigation always uses the hidden-file filter, so subfolders stay visible.
		List<File> files = getFileList(file, SDCardFilefilter);
		setFileList(files);
		setPathStr(file);
	}

	FileFilter SDCardFilefilter = new FileFilter()
	{

		@Override
		public boolean accept(File pathname)
		{
			return !pathname.isHidden();
		}
	};
	FileFilter otherFilefilter = new FileFilter()
	{

		@Override
		public boolean accept(File pathname)
		{
			// Hidden entries and folders are both excluded, which keeps the WeChat and QQ tabs
			// flat.
			return !pathname.isHidden() && !pathname.isDirectory();
		}
	};

	public void setFileList(List<File> files)
	{
		// The sort below reorders the caller's list in place before it is copied into fileList.
		fileList.clear();
		// Directories first, then files newest first, otherwise by name
		Collections.sort(files, new Comparator<File>()
		{
			public int compare(File o1, File o2)
			{
				// Every branch below overwrites this default, so the initial -1 is never returned
				// as is.
				int tag = -1;
				if (o1.isDirectory() && o2.isFile())
					tag = -1;
				else if (o1.isFile() && o2.isDirectory())
					tag = 1;
				else if (o1.isFile() && o2.isFile())
				{
					// Example: o1 modified at 2000 ms and o2 at 1000 ms gives lp = 1000, so tag =
					// -1 and the newer o1 comes first; equal times fall back to a case-insensitive
					// name order.
					long lp = o1.lastModified() - o2.lastModified();
					if (lp > 0)
						tag = -1;
					else if (lp < 0)
						tag = 1;
					else
						tag = o1.getName().compareToIgnoreCase(o2.getName());
				}
				else
					tag = o1.getName().compareToIgnoreCase(o2.getName());
				return tag;
			}
		});
		fileList.addAll(files);
		// A fresh adapter is installed instead of notifying the old one, which forces the ListView
		// to redraw from the new fileList.
		fileListView.setAdapter(new FileListAdapter());
	}

	@Override
	public void refreshData() {
		// Re-reads the tab from scratch; on the storage tab this returns to the root and drops the
		// folder being viewed.
		initData();
	}

	class FileListAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			return fileList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return fileList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Rows are recycled through ViewHolder; the state text and swipe are switched off only
			// when a row is first inflated.
			final File file = (File) getItem(position);
			ViewHolder holder;
			if (convertView == null)
			{
				convertView = View.inflate(context, R.layout.m07_download_record_item, null);
				holder = new ViewHolder();
				holder.fileIcon = (ImageView) convertView.findViewById(R.id.record_icon);
				holder.notAvailable = (ImageView) convertView.findViewById(R.id.not_available_flag);
				holder.fileNameTV = (TextView) convertView.findViewById(R.id.record_name);
				holder.fileInfoTV = (TextView) convertView.findViewById(R.id.info);
				holder.controlBtn = (ImageView) convertView.findViewById(R.id.controlButton);
				TextView state = (TextView) convertView.findViewById(R.id.state_text);
				state.setVisibility(View.GONE);
				SwipeLayout swipe = (SwipeLayout) convertView.findViewById(R.id.swipe);
				swipe.setSwipeEnabled(false);
				convertView.setTag(holder);
			}
			else
				holder = (ViewHolder) convertView.getTag();
			// This container is not kept in the holder, so it is looked up again on every bind
			// before the size strategies resize it.
			LinearLayout content = (LinearLayout) convertView.findViewById(R.id.content_line);
			LayoutSizeStrategy layoutStrategy = new LayoutSizeStrategy(0, 60, 64, 68);
			layoutStrategy.refreshSelf(content);
			ImageSizeStrategy iconStrategy = new ImageSizeStrategy(40);
			iconStrategy.refreshSelf(holder.fileIcon);
			TextSizeStrategy nameStrategy = new TextSizeStrategy(16);
			nameStrategy.refreshSelf(holder.fileNameTV);
			TextSizeStrategy infoStrategy = new TextSizeStrategy(13);
			infoStrategy.refreshSelf(holder.fileInfoTV);
			holder.fileNameTV.setText(file.getName());
			// Reset on every bind because a recycled row may still show the previous file's flag
			// or button.
			holder.notAvailable.setVisibility(View.GONE);
			holder.controlBtn.setVisibility(View.GONE);
			if (file.isDirectory())
			{
				// Folders show only a name and the folder icon, with no size or date line.
				holder.fileInfoTV.setVisibility(View.GONE);
				holder.fileIcon.setImageResource(R.drawable.m07_filemanager_icon);
			}
			else if (file.isFile())
			{
				KKFile.MIME_TYPE mimeType = KKFile.getMineTypeFromName(file.getName());
				// Builds text such as a converted size followed by a space and the time in the
				// "yyyy-MM-dd HH:mm" pattern.
				String fileInfo = FileUtil.convertFileSize(file.length()) + " "
						+ fileDateFormat.format(file.lastModified());
				holder.fileIcon.setImageResource(KKFile.getMineTypeIconRes(mimeType));
				holder.fileInfoTV.setVisibility(View.VISIBLE);
				holder.fileInfoTV.setText(fileInfo);
				// The type icon is set first, then AsyncImageLoader can load the image itself into
				// the same ImageView.
				if (mimeType == KKFile.MIME_TYPE.IMAGE)
					AsyncImageLoader.getInstance().loadLocaBitmap(file.getAbsolutePath(), holder.fileIcon, context);

				// The menu button appears only in browser mode, so in selection mode a row offers
				// only the tap action.
				if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER)
				{
					holder.controlBtn.setVisibility(View.VISIBLE);
					holder.controlBtn.setBackgroundResource(R.drawable.m07_download_success);
					holder.controlBtn.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// The file is final so the listener opens the menu for this row's own
							// path.
							controller.showMenu(file.getAbsolutePath(), false);
						}
					});
				}
			}
			return convertView;
		}

		/**
		 * Caches the row's child views so that rebinding a recycled row skips the findViewById
		 * lookups.
		 */
		class ViewHolder
		{
			public ImageView fileIcon;
			public ImageView notAvailable;
			public TextView fileNameTV;
			public TextView fileInfoTV;
			public ImageView controlBtn;
		}

	}
}
