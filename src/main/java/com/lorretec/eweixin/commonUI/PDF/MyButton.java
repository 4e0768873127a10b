/*
 * A FrameLayout button holding one centred, disabled TextView. With a label it shows a 28 dp icon
 * above a small grey label; without one (label id 0) the icon alone fills 30 dp. The label's
 * string resource id is stored as the view's tag.
 */
package com.lorretec.eweixin.commonUI.PDF;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;

public class MyButton extends FrameLayout {

  @SuppressWarnings("unused")
  private static final String TAG = "MyButton";
  
  public MyButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * txt_icon is a string resource id, or 0 for icon only.
   */
  public MyButton(Context context, int img_icon, int txt_icon)
  {
    super(context);
    this.setBackgroundResource(R.drawable.kg_btn_bg_selector);
    setIconAndText(img_icon, txt_icon);
  }

  public void setIcon(int resid) {
    // A label id of 0 selects the icon-only branch; the new TextView is added next to any existing
    // child.
    setIconAndText(resid, 0);
  }
  
  private void setIconAndText(int img_icon, int txt_icon) {
	  
	  // The tag is the label's string id, or 0 when there is no label.
	  setTag(Integer.valueOf(txt_icon));
	  
    TextView btn = new TextView(this.getContext());
    btn.setEnabled(false);
    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    p.gravity = Gravity.CENTER;
    
    if(0 == txt_icon)
    {
      // With no label, the image becomes the TextView's background, fixed at 30×30 dp.
      btn.setBackgroundResource(img_icon);
      p.width = p.height = AndroidUtil.dip2px(this.getContext(), 30);
    }
    else
    {
      Drawable d = this.getResources().getDrawable(img_icon);
      // Bounds are set because setCompoundDrawables needs them: a 28 dp square, converted to
      // pixels.
      d.setBounds(0, 0, AndroidUtil.dip2px(this.getContext(), 28), AndroidUtil.dip2px(
          this.getContext(), 28));
      btn.setCompoundDrawables(null, d, null, null);
      btn.setBackgroundResource(android.R.color.transparent);
      btn.setTextColor(Color.GRAY);
      btn.setPadding(1, 1, 1, 1);
      btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      btn.setText(this.getContext().getString(txt_icon));
    }
    
    this.addView(btn, p);
  }
}
