/*
 * Measures the PNG images and AMR sound files stored under the app's messageRes folder and shows
 * their sizes in megabytes as a pie chart with a total. On create, initView wires the views and
 * styles the shared renderer, then initData fills the series from getDataInfo. The fields
 * dataInfo, mSeries, mRenderer and mChartView carry state between those calls and the chart click
 * handler. The clear button asks for confirmation, deletes the folder and runs initData again to
 * refresh the figures.
 */
package com.lorretec.eweixin.portalUI.setting;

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
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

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

public class ClearSpaceActivity extends TitleManageActivity {

    private GraphicalView mChartView;
    private LinearLayout mLinear;
    private Context mContext;

    //图表颜色
    private static int[] COLORS = new int[] {
            Color.parseColor("#7cc8ef"),
            Color.parseColor("#91e076")};
    /**
     * One entry per file type, images first and sounds second; the chart click handler uses the
     * slice index to look up the name and size here.
     */
    List<DataInfo> dataInfo = new ArrayList<DataInfo>();
    /**
     * Each slice holds its share of the total as a fraction, which the renderer prints as a
     * percentage.
     */
    private CategorySeries mSeries = new CategorySeries("");
    private DefaultRenderer mRenderer = new DefaultRenderer();
    private TextView back = null;
    private TextView title = null;
    private TextView mtvTips = null;
    private Button mbtnClear = null;
    /**
     * Byte totals summed in getDataInfo.
     */
    private int photosize = 0;
    private int soundsize = 0;
    /**
     * Total megabytes of all entries, rounded to two decimals.
     */
    private double VALUE = 0;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.my_setting_clearspace);
        mContext=this;
        initView();
        initData();

    }

    private void initData() {
        dataInfo = getDataInfo();
        // Resets the total so a second run after clearing does not add to the old figure.
        VALUE = 0;
        if (dataInfo != null) {
            for (int i = 0; i < dataInfo.size(); i++) {
                VALUE += dataInfo.get(i).showValue;
            }
            // Formatting with Locale.US makes the decimal separator a dot so Double.valueOf can
            // parse it; for example 1.234 + 0.5 = 1.734 becomes 1.73.
            VALUE = Double.valueOf(String.format(Locale.US, "%.2f", VALUE));
            // Nothing to show or clear, so the chart and button are hidden and only the zero total
            // is shown.
            if (VALUE == 0) {
                mLinear.setVisibility(View.GONE);
                mtvTips.setText(getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
                mbtnClear.setVisibility(View.GONE);
            } else {
                mtvTips.setText(getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
                for (int i = 0; i < dataInfo.size(); i++) {
                    // With 1.5 MB of images out of a 2.0 MB total, the image slice gets 0.75,
                    // shown as 75%.
                    mSeries.add(dataInfo.get(i).showName, dataInfo.get(i).showValue / VALUE);
                    SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
                    // The first two slices use the fixed palette and any later slice gets a random
                    // colour.
                    if (i < COLORS.length) {
                        renderer.setColor(COLORS[i]);
                    } else {
                        renderer.setColor(getRandomColor());
                    }
                    NumberFormat percent = NumberFormat.getPercentInstance();
                    renderer.setChartValuesFormat(percent);
                    mRenderer.addSeriesRenderer(renderer);
                }

                // The chart view is created and added to the layout only once; later runs only
                // redraw it.
                if (mChartView == null) {
                    mChartView = ChartFactory.getPieChartView(getApplicationContext(), mSeries, mRenderer);
                    mRenderer.setClickEnabled(true);
                    mChartView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns the slice under the last touch, or null when the tap missed
                            // every slice.
                            SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
                            if (seriesSelection != null) {
                                for (int i = 0; i < mSeries.getItemCount(); i++) {
                                    // Only the tapped slice is highlighted, and every other slice
                                    // is cleared.
                                    mRenderer.getSeriesRendererAt(i).setHighlighted(i == seriesSelection.getPointIndex());
                                }
                                mChartView.repaint();
                                // The message shows the slice name, its size in MB and its share
                                // as a percentage.
                                Toast.makeText(
                                        getApplicationContext(),
                                        String.format(mContext.getResources().getString(R.string.m05_str_clearspace_clicktips),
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
        } else {
            // The folder is missing or could not be read, so this is handled the same way as an
            // empty total.
            mLinear.setVisibility(View.GONE);
            mtvTips.setText(getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
            mbtnClear.setVisibility(View.GONE);
        }

    }

    private void initView() {
        mLinear = (LinearLayout) findViewById(R.id.chart);
        mLinear.setBackgroundColor(Color.WHITE);
        back = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        mtvTips = (TextView) findViewById(R.id.tv_cleartip);
        mbtnClear = (Button) findViewById(R.id.btn_clear);

        title.setText(getResources().getString(R.string.m05_str_clearspace_cleartitle));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The delete runs only after the user confirms in the centred dialog.
        mbtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterWindowTips alertView = new CenterWindowTips(ClearSpaceActivity.this);
                alertView.setContentStr(getResources().getString(R.string.m05_str_clearspace_tips));
                alertView.setsureButtonStr(getResources().getString(R.string.m05_str_clearspace_sure));
                alertView.setType(2);
                alertView.setClickListener(new CenterWindowTips.OnClickListener() {
                    @Override
                    public void onSureClick() {
                        // Removes the whole messageRes folder; on success the sizes are read again
                        // so the tip, and the chart if it is still shown, reflect what is left.
                        if (FileUtil.deleteDir(Constants.ROOTDIR + "messageRes")) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.m05_str_clearspace_clearsucc), Toast.LENGTH_SHORT).show();
                            initData();
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.m05_str_clearspace_clearfail), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                alertView.show();
            }
        });

        // The pie starts at 180 degrees, shows values and a legend, and cannot be zoomed or
        // panned.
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


    /**
     * Sums the byte sizes of .png and .amr files anywhere below messageRes, searching recursively,
     * and adds one entry for images and one for sounds. Returns null if the path is not a
     * directory or the listing throws.
     */
    private List<DataInfo> getDataInfo() {
        File path = new File(Constants.ROOTDIR + "messageRes");
        String[] filter_photo = {"png"};
        String[] filter_sound = {"amr"};
        try {
            if (path.isDirectory()) {
                Collection<File> list_photo = FileUtils.listFiles(path, filter_photo, true);
                Collection<File> list_sound = FileUtils.listFiles(path, filter_sound, true);

                DataInfo picinfo = new DataInfo();
                picinfo.showName = getResources().getString(R.string.m05_str_clearspace_pic);

                for (File file : list_photo) {
                    photosize += file.length();
                }
                // Bytes are converted to MB and rounded to two decimals: 1,572,864 bytes gives
                // 1.5.
                double tempSize1 = ((photosize / 1024.0) / 1024.0);
                picinfo.showValue = Math.round((tempSize1) * 100) / 100.0;
                dataInfo.add(picinfo);


                DataInfo soundinfo = new DataInfo();
                soundinfo.showName = getResources().getString(R.string.m05_str_clearspace_sound);
                for (File file : list_sound) {
                    soundsize += file.length();
                }
                double tempSize2 = ((soundsize / 1024.0) / 1024.0);
                soundinfo.showValue = Math.round((tempSize2) * 100) / 100.0;
                dataInfo.add(soundinfo);

            } else {
                dataInfo = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dataInfo = null;
        }
        return dataInfo;
    }

    /**
     * Each channel is in the range 0 to 254, because nextInt excludes its bound.
     */
    private int getRandomColor() {
        Random random = new Random();
        int R = random.nextInt(255);
        int G = random.nextInt(255);
        int B = random.nextInt(255);
        return Color.rgb(R, G, B);
    }

    /**
     * A labelled size in megabytes for one chart slice.
     */
    class DataInfo {
        String showName;
        Double showValue;
    }
}
