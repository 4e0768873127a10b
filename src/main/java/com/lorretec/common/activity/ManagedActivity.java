/*
 * Activity that puts itself on ActivityManager's stack when created and takes itself off when
 * destroyed; excludeFromFinish lets it survive backToRoot.
 */
package com.lorretec.common.activity;

import android.os.Bundle;

public class ManagedActivity extends BaseActivity {
	//如果设置为true，backToRoot不会关闭此activity
	protected boolean excludeFromFinish=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after BaseActivity.onCreate, so type still reads 0 while childOnCreate runs.
        type=1;
        ActivityManager.getInstance().addManagedActivity(this);
        ActivityManager.getInstance().setCurrActivity(this);
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeManagedActivity(this);
    }
}
