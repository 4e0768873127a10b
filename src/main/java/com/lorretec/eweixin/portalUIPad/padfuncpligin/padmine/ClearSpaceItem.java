/*
 * Measures how much space the png images and amr voice files under the messageRes folder take,
 * then shows the sizes as a pie chart with a total in MB and offers to delete that folder.
 * getItemView inflates the layout, then calls initView and initData in that order, because
 * initData writes into the views that initView looks up and adds per-slice renderers to the
 * renderer that initView sets up. initData gets its numbers from getDataInfo, which scans the
 * folder and fills the shared dataInfo list. After the user confirms and the folder is deleted,
 * initData runs again.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.apache.commons.io.FileUtils;

public class ClearSpaceItem extends BaseItem{
	
	/**
	 * Slice colours are chosen by index: slice 0 and slice 1 take these, and any later slice gets
	 * a colour from getRandomColor.
	 */
	private static int[] COLORS = new int[] {Color.parseColor("#7cc8ef"), // 蓝色
			Color.parseColor("#91e076"),
			};

	private GraphicalView mChartView;
	/**
	 * getDataInfo appends to this list. It sets the list to null when the folder is not a
	 * directory or the scan throws, and initData treats null as nothing to show.
	 */
	List<DataInfo> dataInfo = new ArrayList<DataInfo>();

	/**
	 * Slices are added here in the same index order as dataInfo and the renderers in mRenderer, so
	 * a clicked point index selects the matching entry in all three.
	 */
	private CategorySeries mSeries = new CategorySeries("");
	private DefaultRenderer mRenderer = new DefaultRenderer();
	
	private ImageView back = null;
	private TextView title = null;
	private TextView mtvTips = null;
	private Button mbtnClear = null;
	private LinearLayout mLinear;
	
	public ClearSpaceItem(Activity context) {
		super(context);
	}
	
	@Override
	public View getItemView() {
		View view = View.inflate(context, R.layout.pad_my_setting_clearspace, null);
		initView(view);
		initData();
		return view;
	}
	
	private int photosize = 0;
	private int soundsize = 0;
	private double VALUE = 0;

	private void initData(){
		dataInfo = getDataInfo();
		VALUE = 0;
		if(null != dataInfo){
			for (int i = 0; i < dataInfo.size(); i++) {
				VALUE += dataInfo.get(i).showValue;
			}
			// Rounds the total to two decimals. Locale.US gives a '.' separator that
			// Double.valueOf can parse; for example 1.234 + 0.5 = 1.734 becomes "1.73".
			VALUE = Double.valueOf(String.format(Locale.US, "%.2f", VALUE));
			// A zero total hides the chart and the clear button; without this check each slice
			// would be divided by zero at the share step.
			if (VALUE == 0) {
				mLinear.setVisibility(View.GONE);
				mtvTips.setText(context.getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
				mbtnClear.setVisibility(View.GONE);
			}else{
				mtvTips.setText(context.getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
				for (int i = 0; i < dataInfo.size(); i++) {
					// Each slice holds its share of the total rather than its MB value. For
					// example, 1.5 MB of a 2.0 MB total gives 0.75, which the percent format shows
					// as 75%.
					mSeries.add(dataInfo.get(i).showName, dataInfo.get(i).showValue/VALUE);
					SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
					if (i < COLORS.length) {
						renderer.setColor(COLORS[i]);
					} else {
						renderer.setColor(getRandomColor());
					}
					renderer.setChartValuesFormat(NumberFormat.getPercentInstance());
					mRenderer.addSeriesRenderer(renderer);
				}
				// The chart view is created and attached to mLinear only once. Later runs repaint
				// the same view over the updated series.
				if (mChartView == null) {
					mChartView  = ChartFactory.getPieChartView(context, mSeries,mRenderer);
					mRenderer.setClickEnabled(true);
					mChartView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
							if (seriesSelection != null) {
								for (int i = 0; i < mSeries.getItemCount(); i++) {
									// Only the clicked slice stays highlighted, because every
									// other renderer is reset.
									mRenderer.getSeriesRendererAt(i).setHighlighted(i == seriesSelection.getPointIndex());
								}
								mChartView.repaint();
								// The format string is given three values in this order: the slice
								// name, its size in MB, and its share as a percent.
								Toast.makeText(context,
										String.format(
												context.getResources().getString(R.string.m05_str_clearspace_clicktips),
												dataInfo.get(seriesSelection.getPointIndex()).showName,
												dataInfo.get(seriesSelection.getPointIndex()).showValue,
												NumberFormat.getPercentInstance().format(seriesSelection.getValue())),
										Toast.LENGTH_SHORT).show(); 
							}
						}

					});
					mLinear.addView(mChartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

				} else {
					mChartView.repaint();
				}
			}
		}else{
			// A null list gives the same empty state as a zero total, and the text shows VALUE as
			// 0.
			mLinear.setVisibility(View.GONE);
			mtvTips.setText(context.getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
			mbtnClear.setVisibility(View.GONE);
		}
	}
	
	private void initView(View view){
		mLinear = (LinearLayout) view.findViewById(R.id.chart);
		mLinear.setBackgroundColor(Color.WHITE);
		back = (ImageView) view.findViewById(R.id.back);
		title = (TextView) view.findViewById(R.id.title);
		mtvTips = (TextView) view.findViewById(R.id.tv_cleartip);
		mbtnClear = (Button) view.findViewById(R.id.btn_clear);
		
		title.setText(context.getResources().getString(R.string.m05_str_clearspace_cleartitle));
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mbtnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CenterWindowTips alertView = new CenterWindowTips(context);
				alertView.setContentStr(context.getResources().getString(R.string.m05_str_clearspace_tips));
				alertView.setsureButtonStr(context.getResources().getString(R.string.m05_str_clearspace_sure));
				alertView.setType(2);
				alertView.setClickListener(new CenterWindowTips.OnClickListener() {

					@Override
					public void onSureClick() {
						// Deletes the same folder that getDataInfo scans. Only on success is
						// initData run again to rescan and redraw.
						if(FileUtil.deleteDir(Constants.ROOTDIR+"messageRes")){
							Toast.makeText(context, context.getResources().getString(R.string.m05_str_clearspace_clearsucc), Toast.LENGTH_SHORT).show();
							initData();
						}else{
							Toast.makeText(context, context.getResources().getString(R.string.m05_str_clearspace_clearfail), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onCancelClick() {

					}
				});
				alertView.show();

			}
		});
		// These renderer settings are made before initData adds the per-slice renderers. Zoom and
		// pan are off; clicks are switched on when the chart view is created.
		mRenderer.setStartAngle(180);
		mRenderer.setDisplayValues(true);
		mRenderer.setLabelsTextSize(30);
		mRenderer.setFitLegend(true);
		mRenderer.setLegendTextSize(30);
		mRenderer.setLegendHeight(30);
		mRenderer.setZoomEnabled(false);
		mRenderer.setPanEnabled(false);
		mRenderer.setShowLegend(true);
	}
	
	
	//获取图片和声音的所占的大小
	private List<DataInfo> getDataInfo() {
		// Returns two entries, pictures first and then sounds, each holding its size in MB.
		File file = new File(Constants.ROOTDIR+"messageRes");

		// 指定文件名过滤
		String[] filter = { "png" };
		String[] filterAmr = { "amr" };
	
		// 根据后缀名查找文件
		try{
			if(file.isDirectory()){
			// Both scans recurse into subfolders. The extensions are given without a leading dot.
			Collection<File> collections_mp3 = FileUtils.listFiles(file, filter, true);
			Collection<File> collectionsAmr_mp3 = FileUtils.listFiles(file, filterAmr, true);
			DataInfo picinfo = new DataInfo();
			picinfo.showName = context.getResources().getString(R.string.m05_str_clearspace_pic);
			long photoBytes = 0;
			for(File f:collections_mp3){
				photoBytes += f.length();
			}
			// Converts bytes to MB rounded to two decimals. For example, 3,670,016 bytes is 3.5
			// MB, which becomes 350 after multiplying by 100 and then 3.5.
			picinfo.showValue = Math.round(photoBytes/1024.0/1024.0*100)/100.0;
			dataInfo.add(picinfo);
			
			
			DataInfo soundinfo = new DataInfo();
			soundinfo.showName = context.getResources().getString(R.string.m05_str_clearspace_sound);
			long soundBytes = 0;
			for(File f:collectionsAmr_mp3){
				soundBytes += f.length();
			}
			soundinfo.showValue = Math.round(soundBytes/1024.0/1024.0*100)/100.0;
			dataInfo.add(soundinfo);
			return dataInfo;
		    }else{
		    	// A missing path, or a path that is a plain file, gives null instead of two zero
		    	// entries.
		    	dataInfo = null;
		    	return dataInfo;
		    }
		}catch(Exception e){
			e.printStackTrace();
			dataInfo = null;
			return dataInfo;
		}
	}
	
	/**
	 * One pie slice: a display label and a size in MB.
	 */
	class DataInfo{
		String showName;
		Double showValue;
	}
	
	// 获取随机颜色
	private int getRandomColor() {
		Random random = new Random();
		// nextInt(0xFF) gives each channel a value from 0 to 254.
		int R = random.nextInt(0xFF);
		int G = random.nextInt(0xFF);
		int B = random.nextInt(0xFF);
		return Color.rgb(R, G, B);
	}
}
