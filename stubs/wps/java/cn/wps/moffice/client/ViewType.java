// Stand-in for the WPS office client API's view kinds (cn.wps.moffice.client.ViewType); the app names none.
package cn.wps.moffice.client;

public enum ViewType {
}
