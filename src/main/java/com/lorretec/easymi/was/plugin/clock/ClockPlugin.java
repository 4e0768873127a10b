/*
 * Handles "clock" plugin calls from a web view. For the "now" method it reads a clock id and time
 * from the web view's AIDL manager and returns them under "timerID" and "time"; any other method
 * gets no reply.
 */
package com.lorretec.easymi.was.plugin.clock;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

public class ClockPlugin extends Plugin
{
    public ClockPlugin()
    {
        name = "clock";
    }

    @Override
    public void doMethod(String appID, String method, Map<String, String> args, String callbackID, WasWebview webview)
    {
        Log.debug("Plugin", "ClockPlugin.doMethod(" + method + ")");

        if ("now".equals(method))
        {
            String clockID = "";
            String now = "";
            String[] clock = webview.aidlManager.getClockTime();
            // With no clock data, both fields are sent as empty strings; otherwise element 0 is
            // the id and element 1 the time, so the array needs at least two entries.
            if(clock != null)
            {
                clockID = clock[0];
                now = clock[1];
            }
            PluginResult r = new PluginResult();
            r.addParam("timerID",clockID);
            r.addParam("time",now);
            sendResult(callbackID, r, webview);
        }
    }

}
