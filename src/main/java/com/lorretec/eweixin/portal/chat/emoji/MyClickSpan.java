package com.lorretec.eweixin.portal.chat.emoji;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;

public class MyClickSpan extends ClickableSpan {
    public static final int TYPE_URL = 1;
    public static final int TYPE_TEL = 2 ;
    public static final int TYPE_EMAIL = 3 ;

    public boolean isSender = false;
    private int type = TYPE_URL ;
    private String content = "" ;
    private boolean isformPulg = false ;

    public MyClickSpan(int type, String content , boolean isformPulg) {
        this.type = type;
        this.content = FaceModule.fitWWW(content);
        this.isformPulg = isformPulg ;
    }


    @Override
    public void onClick(View widget) {
        boolean parseFlag = true ;
        Object obClick = widget.getTag() ;
        if (obClick != null) {
            widget.clearFocus();
            widget.invalidate();
            // A tag of "1" cancels just this click, and any tag is cleared afterwards; the tag
            // must be a String or this cast fails.
            if(((String) widget.getTag()).equals("1") ){
                parseFlag = false ;
            }
            widget.setTag(null);
        }

        if( parseFlag ){
            switch (type) {
                case TYPE_URL:
                    if(!isformPulg) {
                        String defaultAppID = AppModule.getInstance().getDefaultInnerAppID();
                        Was.getInstance().loadApp(defaultAppID, content);
                    }
                    break;
                case TYPE_TEL :
                    break ;
                case TYPE_EMAIL :

                    break ;
            }
        }

    }

    /**
     * Set by FaceModule.setLinkColor and read on every draw.
     */
    public void setSenderStyle(){
        isSender = true ;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (isSender) {
            ds.setUnderlineText(false);
            ds.setColor(0xffffffff);// 自己发的消息字体颜色为白色
        } else {
            ds.setUnderlineText(true);
            ds.setColor(Color.parseColor("#007af5"));
        }
    }

}
