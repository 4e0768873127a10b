package com.lorretec.eweixin.portalUI.chat;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

/**
 * The read report of a broadcast message that everybody has read ("msgID" extra): a note saying
 * so above the list of readers.
 */
public class BroadcastReportAllReadActivity extends TitleManageActivity {

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.broadcast_report_all_read);
        setTitleName(getString(R.string.m02_broadcast_report));
        getFragmentManager().beginTransaction()
                .add(R.id.fragment_place, BroadcastReportActivity.newReportFragment(1, getIntent().getIntExtra("msgID", 0)))
                .commit();
    }

    @Override
    protected void onClickBack() {
        finish();
    }
}
