// Declares the Parcelable com.lorretec.eweixin.portal.vpn.VPNInfo of the tree for the AIDL interfaces.
package com.lorretec.eweixin.portal.vpn;

parcelable VPNInfo;
