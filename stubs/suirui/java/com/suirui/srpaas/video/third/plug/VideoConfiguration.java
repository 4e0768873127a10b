// Stand-in for the video meeting SDK's settings (com.suirui.srpaas.video.third.plug.VideoConfiguration).
package com.suirui.srpaas.video.third.plug;

import android.content.Context;

public class VideoConfiguration {
    public final boolean endMeetingDialog;
    public final boolean invite;

    private VideoConfiguration(VideoConfigBuilder b) {
        endMeetingDialog = b.endMeetingDialog;
        invite = b.invite;
    }

    public static class VideoConfigBuilder {
        private boolean endMeetingDialog;
        private boolean invite;

        public VideoConfigBuilder(Context context) {
        }

        public VideoConfigBuilder setSREndMeetingDialog(boolean show) {
            endMeetingDialog = show;
            return this;
        }

        public VideoConfigBuilder setInvite(boolean invite) {
            this.invite = invite;
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration(this);
        }
    }
}
