// Stand-in for the WPS office client API's action kinds (cn.wps.moffice.client.ActionType); only the kind the
// app names is listed.
package cn.wps.moffice.client;

public enum ActionType {
    AT_CHANGE_COMMENT_USER
}
