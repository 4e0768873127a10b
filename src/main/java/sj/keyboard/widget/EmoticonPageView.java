/*
 * Builds one page of an emoticon panel as a RelativeLayout that inflates a layout holding a
 * GridView and tunes that grid for tapping cells. Callers fill the grid through
 * getEmoticonsGridView and choose the column count with setNumColumns.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.jrmf360.rplib.R;

/**
 * 表情页显示控件
 */

public class EmoticonPageView extends RelativeLayout
{
    private GridView mGvEmotion;

    public GridView getEmoticonsGridView()
    {
        return mGvEmotion;
    }

    public EmoticonPageView(Context context)
    {
        this(context, null);
    }

    public EmoticonPageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children to this view and returns this, so
        // the findViewById below searches those children.
        View view = inflater.inflate(R.layout.emoticon_item_emoticonpage, this);
        mGvEmotion = (GridView)view.findViewById(R.id.gv_emotion);
        // Turning off motion event splitting stops a second finger from pressing a different cell
        // while the first is still down.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
        {
            mGvEmotion.setMotionEventSplittingEnabled(false);
        }
        // Columns stretch to share the full width evenly, whatever number setNumColumns sets.
        mGvEmotion.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // A transparent cache hint and a transparent selector mean no highlight is drawn behind a
        // pressed or selected cell.
        mGvEmotion.setCacheColorHint(Color.TRANSPARENT);
        mGvEmotion.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGvEmotion.setVerticalScrollBarEnabled(false);
    }

    public void setNumColumns(int num)
    {
        mGvEmotion.setNumColumns(num);
    }
}
