package com.lorretec.eweixin.portal.attendance;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤服务 getAttendInfo 的应答（JSON，由 Gson 按字段名解析）
 */
public class AttendanceInfoBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /** 1 为今日无需打卡 */
        private int fdStatus;
        private String fdStartTime;
        private String fdSignTime;
        private String fdCategoryId;
        /** 打卡范围，单位米 */
        private int fdLimit;
        private List<FdLocationsBean> fdLocations = new ArrayList<FdLocationsBean>();
        private List<FdWifisBean> fdWifis = new ArrayList<FdWifisBean>();

        public int getFdStatus() { return fdStatus; }
        public String getFdStartTime() { return fdStartTime; }
        public String getFdSignTime() { return fdSignTime; }
        public String getFdCategoryId() { return fdCategoryId; }
        public int getFdLimit() { return fdLimit; }
        public List<FdLocationsBean> getFdLocations() { return fdLocations; }
        public List<FdWifisBean> getFdWifis() { return fdWifis; }

        public static class FdLocationsBean {
            /** "坐标类型:纬度,经度"，如 "gcj02:31.2,121.4" */
            private String fdLatLng;

            public String getFdLatLng() { return fdLatLng; }
        }

        public static class FdWifisBean {
            private String fdName;
            private String fdMac;

            public String getFdName() { return fdName; }
            public String getFdMac() { return fdMac; }
        }
    }
}
