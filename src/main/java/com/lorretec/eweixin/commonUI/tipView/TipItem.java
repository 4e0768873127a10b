package com.lorretec.eweixin.commonUI.tipView;

/** One entry of a TipView. */
public class TipItem {
    private String title;

    public TipItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
