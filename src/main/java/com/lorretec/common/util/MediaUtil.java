/*
 * Writes one error-level log line for each supported camcorder quality constant from 0 to 7 on the
 * first back-facing camera, giving codec, bit rate, frame rate and frame size; unsupported levels
 * are skipped.
 */
package com.lorretec.common.util;

import android.media.CamcorderProfile;
import android.util.Log;

public class MediaUtil {
    public static void logAllCamcorderProfile() {
        for (int i = 0; i <= 7; i++) {
            if (CamcorderProfile.hasProfile(i)) {
                CamcorderProfile camcorderProfile = CamcorderProfile.get(i);
                String msg = i + ",videoCodec:" + camcorderProfile.videoCodec;
                msg += ",videoBitRate:" + camcorderProfile.videoBitRate;
                msg += ",videoFrameRate:" + camcorderProfile.videoFrameRate;
                msg += ",videoFrameWidth:" + camcorderProfile.videoFrameWidth;
                msg += ",videoFrameHeight:" + camcorderProfile.videoFrameHeight;

                Log.e("CamcorderProfile",msg);
            }
        }

    }
}
