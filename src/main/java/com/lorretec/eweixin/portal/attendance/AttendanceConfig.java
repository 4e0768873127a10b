package com.lorretec.eweixin.portal.attendance;

/**
 * 企业配置中的考勤设置（JSON，由 Gson 按字段名解析）
 */
public class AttendanceConfig {
    private AttendBean attend;

    public AttendBean getAttend() {
        return attend;
    }

    public static class AttendBean {
        /** 是否极速打卡 */
        private boolean fdSpeedAttend;
        private String fdSpeedStartTime;
        private String fdSpeedEndTime;

        public boolean isFdSpeedAttend() { return fdSpeedAttend; }
        public String getFdSpeedStartTime() { return fdSpeedStartTime; }
        public String getFdSpeedEndTime() { return fdSpeedEndTime; }
    }
}
