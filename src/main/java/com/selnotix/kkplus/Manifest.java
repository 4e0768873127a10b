/*
 * Declares one permission name string, MIPUSH_RECEIVE, as a compile-time constant.
 */
package com.selnotix.kkplus;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "cn.com.cyrotor.learning.permission.MIPUSH_RECEIVE";
    }
}
