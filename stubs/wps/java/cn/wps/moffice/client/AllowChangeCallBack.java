// Stand-in for the WPS office client API's callback type (cn.wps.moffice.client.AllowChangeCallBack).
package cn.wps.moffice.client;

public interface AllowChangeCallBack {
}
