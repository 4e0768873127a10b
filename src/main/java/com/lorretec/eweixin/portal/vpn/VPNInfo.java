/*
 * Holds one set of VPN settings: server address, port, account name, password and an auto-login
 * flag. VPNDAO uses it for rows of user_vpn. It can be passed between Android components as a
 * Parcelable or through Java serialization.
 */
package com.lorretec.eweixin.portal.vpn;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VPNInfo implements Parcelable,Serializable{
	private static final long serialVersionUID = 1L;
	private String ip_address;
	private String port;
	private String vpn_username;
	private String vpn_password;
	private boolean isAutoLogin;
	
	public String getIp_address() {
		return ip_address;
	}
	public void setIp_address(String ip_address) {
		this.ip_address = ip_address;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getVpn_username() {
		return vpn_username;
	}
	public void setVpn_username(String vpn_username) {
		this.vpn_username = vpn_username;
	}
	public String getVpn_password() {
		return vpn_password;
	}
	public void setVpn_password(String vpn_password) {
		this.vpn_password = vpn_password;
	}
	public boolean isAutoLogin() {
		return isAutoLogin;
	}
	public void setAutoLogin(boolean isAutoLogin) {
		this.isAutoLogin = isAutoLogin;
	}
	
	protected VPNInfo(Parcel in) {
		readFromParcel(in);
	}
	public VPNInfo(){
		
	}
	public VPNInfo(boolean isAutoLogin, String ip_address, String port, String vpn_username, String vpn_password) {
		this.isAutoLogin = isAutoLogin;
		this.ip_address = ip_address;
		this.port = port;
		this.vpn_username = vpn_username;
		this.vpn_password = vpn_password;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes the flag as an int, then the four strings. readFromParcel reads them back in the same
	 * order, so a field added here must be added at the same position there.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(isAutoLogin ? 1 : 0);
		dest.writeString(ip_address);
		dest.writeString(port);
		dest.writeString(vpn_username);
		dest.writeString(vpn_password);
	}
	
	public void readFromParcel(Parcel in) {
		// Any non-zero int reads as true, which matches the 1 or 0 that writeToParcel writes.
		isAutoLogin = in.readInt() != 0;
		ip_address = in.readString();
		port = in.readString();
		vpn_username = in.readString();
		vpn_password = in.readString();
	}
	
	/**
	 * Lets Android rebuild a VPNInfo from a Parcel through the protected constructor, which hands
	 * off to readFromParcel.
	 */
	public static final Creator<VPNInfo> CREATOR = new Creator<VPNInfo>(){
		
		@Override
		public VPNInfo createFromParcel(Parcel in) {
			return new VPNInfo(in);
		}
		
		@Override
		public VPNInfo[] newArray(int size) {
			return new VPNInfo[size];
		}
	};
	
	@Override
	public String toString() {
		// The password is left out of the text, so the string can go to logs, as VPNDAO does.
		return "VPNInfo [isAutoLogin=" + isAutoLogin + ", ip_address=" + ip_address + ", port=" + port
				+ ", vpn_username=" + vpn_username + ", vpn_password=]";
	}
	
}
