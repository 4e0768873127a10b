/*
 * Activity that registers itself as ActivityManager's only single-instance activity and clears
 * that slot when destroyed.
 */
package com.lorretec.common.activity;

import android.os.Bundle;

public class SingleInstanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This throws if another one is registered; type becomes 2 only after childOnCreate.
        ActivityManager.getInstance().setSingleInstanceActivity(this);
        type=2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().setSingleInstanceActivity(null);
    }
}
