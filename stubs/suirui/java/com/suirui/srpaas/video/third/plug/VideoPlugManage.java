// Stand-in for the video meeting SDK's plug-in manager (com.suirui.srpaas.video.third.plug.VideoPlugManage):
// keeps the configuration; there is no meeting engine to hand it to.
package com.suirui.srpaas.video.third.plug;

public class VideoPlugManage {
    private static final VideoPlugManage MANAGER = new VideoPlugManage();
    private VideoConfiguration configuration;

    public static VideoPlugManage getManager() {
        return MANAGER;
    }

    public void init(VideoConfiguration configuration) {
        this.configuration = configuration;
    }
}
