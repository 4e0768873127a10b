/*
 * Shows a MineContainer as this activity's whole content, calling its onCreate before asking it
 * for its view.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.os.Bundle;

public class MineActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MineContainer container = new MineContainer(this);
        container.onCreate();
        this.setContentView(container.getView());
    }
}
