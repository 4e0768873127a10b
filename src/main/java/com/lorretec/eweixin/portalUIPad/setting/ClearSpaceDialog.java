/*
 * Shows how much local space message resources take and lets the user delete them. getDataInfo
 * walks the messageRes folder under Constants.ROOTDIR and totals .png and .amr file sizes into two
 * entries in megabytes. initData sums these, shows the total and draws a pie chart of their shares
 * with achartengine. The clear button asks for confirmation in a PadCenterWindowTips, deletes the
 * folder and calls initData again to refresh the view. mSeries, mRenderer and mChartView are kept
 * across those calls, and the chart view is created only once.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadCenterWindowTips;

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

/**
 * 清理空间界面
 */
public class ClearSpaceDialog extends TitleManagePopDialog {
    
    /**
     * Fixed colours for the first two slices; any later slice gets a random colour.
     */
    private static int[] COLORS = { Color.parseColor("#7cc8ef"), Color.parseColor("#91e076") };
    
    // 页面布局控件
    private LinearLayout mLinear;
    
    private TextView mtvTips;
    
    private Button mbtnClear;
    
    private GraphicalView mChartView;
    
    /**
     * Chart entries filled by getDataInfo. Their order matches the mSeries slices, so a tapped
     * point index also selects the matching entry here.
     */
    List<DataInfo> dataInfo = new ArrayList<DataInfo>();
    
    private CategorySeries mSeries = new CategorySeries("");
    
    private DefaultRenderer mRenderer = new DefaultRenderer();
    
    /**
     * Byte totals for .png and .amr files, accumulated by getDataInfo.
     */
    private int photosize = 0;
    
    private int soundsize = 0;
    
    /**
     * Sum of all entries in MB, rounded to two decimals. A value of 0 hides the chart and the
     * clear button.
     */
    private double VALUE = 0.00;
    
    class DataInfo {
        
        String showName; // 饼状图参数
        
        Double showValue; // 饼状图参数
        
    }
    
    /**
     * 构造方法
     * 
     * @param context
     */
    public ClearSpaceDialog(Context context) {
        super(context);
        
    }
    
    @Override
    public String getItemId() {
        return "ClearSpace";
    }
    
    /**
     * 初始化界面
     */
    private void initView() {
        
        setTitleName(context.getResources().getString(R.string.m05_str_clearspace_cleartitle));
        
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setFilletBg();
        this.mLinear = (LinearLayout) this.contentView.findViewById(R.id.chart);
        mLinear.setBackgroundColor(Color.WHITE);
        this.mtvTips = (TextView) this.contentView.findViewById(R.id.tv_cleartip);
        this.mbtnClear = (Button) this.contentView.findViewById(R.id.btn_clear);
        this.mbtnClear.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The context is cast because PadCenterWindowTips takes an Activity. A context
                // that is not an Activity throws ClassCastException here.
                final PadCenterWindowTips alertView = new PadCenterWindowTips((Activity) context);
                alertView.setContentStr(context.getResources().getString(R.string.m05_str_clearspace_tips));
                alertView.setsureButtonStr(context.getResources().getString(R.string.m05_str_clearspace_sure));
                alertView.setType(2);
                alertView.setClickListener(new PadCenterWindowTips.OnClickListener() {
                    
                    @Override
                    public void onSureClick() {
                        // On success, initData recounts so the total and the chart reflect the
                        // deletion. A failure only shows a toast.
                        if (FileUtil.deleteDir(Constants.ROOTDIR + "messageRes")) {
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(context,
                                    context.getResources().getString(R.string.m05_str_clearspace_clearsucc), 0).show();
                            initData();
                        } else {
                            Toast.makeText(context,
                                    context.getResources().getString(R.string.m05_str_clearspace_clearfail), 0).show();
                        }
                        
                    }
                    
                    @Override
                    public void onCancelClick() {
                        
                    }
                });
                alertView.show();
                
            }
        });
        // These renderer settings are applied once: no zoom or pan, with a fitted legend. initData
        // adds one series renderer per slice on top of them.
        mRenderer.setStartAngle(180); // 设置图表起始角度
        mRenderer.setDisplayValues(true);
        mRenderer.setLabelsTextSize(30);
        mRenderer.setFitLegend(true);
        mRenderer.setLegendTextSize(30);
        mRenderer.setLegendHeight(30);
        mRenderer.setZoomEnabled(false);
        mRenderer.setPanEnabled(false);
        mRenderer.setShowLegend(true);
        
    }
    
    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_setting_clearspace_dialog);
        
        initView();
        // initView must run first, because initData uses mLinear, mtvTips and mbtnClear, which
        // initView looks up.
        initData();
    }
    
    /**
     * 统计本地空间的使用情况
     */
    private void initData() {
        
        dataInfo = getDataInfo();
        // Reset before summing, so a refresh after clearing starts from zero instead of adding to
        // the old total.
        VALUE = 0.00;
        // 饼状图分段数据
        if (dataInfo != null) {
            for (int i = 0; i < dataInfo.size(); i++) {
                VALUE += dataInfo.get(i).showValue;
            }
            // Rounded to two decimals through a formatted string, e.g. 1.23 + 0.5 = 1.73 stays
            // 1.73, while 1.234 would become 1.23. Locale.US keeps a dot as the decimal sign, so
            // Double.valueOf can parse the result.
            VALUE = Double.valueOf(String.format(Locale.US, "%.2f", VALUE));
            this.mtvTips
                    .setText(context.getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
            // A total of 0 has no shares to chart, so the chart and clear button are hidden, as
            // when the folder is missing.
            if (VALUE == 0) {
                mLinear.setVisibility(View.GONE);
                this.mbtnClear.setVisibility(View.GONE);
                return;
            }
            
            for (int i = 0; i < dataInfo.size(); i++) {
                // Each slice holds its share of the total, e.g. 1.5 / 2.0 = 0.75, shown as 75% by
                // the percent format. VALUE is above 0 here.
                mSeries.add(dataInfo.get(i).showName, dataInfo.get(i).showValue / VALUE);
                SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
                // Slices 0 and 1 take COLORS; any further slice gets a random colour.
                if (i < COLORS.length) {
                    renderer.setColor(COLORS[i]);
                } else {
                    renderer.setColor(getRandomColor());
                }
                renderer.setChartValuesFormat(NumberFormat.getPercentInstance());
                mRenderer.addSeriesRenderer(renderer);
            }
            
            // The chart view is built and added only on the first call. Later calls repaint the
            // same view, which reads the shared mSeries and mRenderer.
            if (mChartView == null) {
                mChartView = ChartFactory.getPieChartView(context, mSeries, mRenderer);
                mRenderer.setClickEnabled(true);
                mChartView.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        
                        // The selection is null when the tap hit no slice. Otherwise only the
                        // tapped slice is highlighted, the chart is repainted, and a toast shows
                        // the slice's name, its size in MB and its percentage, using the point
                        // index as an index into dataInfo.
                        SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
                        if (seriesSelection != null) {
                            for (int i = 0; i < mSeries.getItemCount(); i++) {
                                mRenderer.getSeriesRendererAt(i).setHighlighted(i == seriesSelection.getPointIndex());
                            }
                            mChartView.repaint();
                            Toast.makeText(
                                    context,
                                    String.format(context.getResources().getString(
                                            R.string.m05_str_clearspace_clicktips), dataInfo.get(
                                            seriesSelection.getPointIndex()).showName,
                                            dataInfo.get(seriesSelection.getPointIndex()).showValue,
                                            NumberFormat.getPercentInstance().format(seriesSelection.getValue())), 0)
                                    .show();
                            
                        }
                    }
                });
                
                mLinear.addView(mChartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT));
            } else {
                mChartView.repaint();
            }
        } else {
            // Covers a missing folder or a failure in getDataInfo. Since VALUE was reset, the tip
            // reads 0.0 MB, and both the chart and the button are hidden.
            mLinear.setVisibility(View.GONE);
            this.mtvTips.setText(context.getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
            this.mbtnClear.setVisibility(View.GONE);
        }
    }
    
    /**
     * 获取要展示的数据源
     * 
     * @return List<DataInfo>
     */
    private List<DataInfo> getDataInfo() {
        
        // Only this folder is counted. Files are listed recursively by extension, so file types
        // other than png and amr are left out of the totals.
        File file = new File(Constants.ROOTDIR + "messageRes");
        String[] filter = { "png" };
        String[] filterAmr = { "amr" };
        try {
            
            if (file.isDirectory()) {
                Collection<File> collections = FileUtils.listFiles(file, filter, true);
                Collection<File> collectionsAmr = FileUtils.listFiles(file, filterAmr, true);
                
                DataInfo picinfo = new DataInfo();
                picinfo.showName = context.getResources().getString(R.string.m05_str_clearspace_pic);
                for (File aFile : collections) {
                    photosize += aFile.length();
                }
                // Bytes are converted to MB and rounded to two decimals, e.g. 1,572,864 bytes /
                // 1024 / 1024 = 1.5, times 100 is 150, which rounds to 150 and divides back to
                // 1.5.
                picinfo.showValue = (double) (Math.round(photosize / 1024.00 / 1024.00 * 100)) / 100;
                dataInfo.add(picinfo);
                
                DataInfo soundinfo = new DataInfo();
                soundinfo.showName = context.getResources().getString(R.string.m05_str_clearspace_sound);
                for (File aFile : collectionsAmr) {
                    soundsize += aFile.length();
                }
                
                soundinfo.showValue = (double) (Math.round(soundsize / 1024.00 / 1024.00 * 100)) / 100;
                dataInfo.add(soundinfo);
                
            } else {
                
                // A missing folder is signalled by null, which initData handles by showing nothing
                // to clear.
                dataInfo = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while listing files is logged and also yields null, as a missing
            // folder does.
            dataInfo = null;
        }
        return dataInfo;
    }
    
    private int getRandomColor() {
        Random random = new Random();
        // nextInt(255) gives 0 to 254 for each channel.
        int R = random.nextInt(255);
        int G = random.nextInt(255);
        int B = random.nextInt(255);
        return Color.rgb(R, G, B);
    }
    
    @Override
    protected void onClickLeft() {
        PopDialogManager.getInstance().back();
        
    }
    
}
