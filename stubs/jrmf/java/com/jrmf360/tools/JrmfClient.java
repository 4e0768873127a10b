// Stand-in for the red-packet SDK's entry (com.jrmf360.tools.JrmfClient): nothing to set up, no red-packet service.
package com.jrmf360.tools;

import android.app.Application;

public class JrmfClient {

    public static void init(Application application) {
    }

    public static void isDebug(boolean debug) {
    }
}
