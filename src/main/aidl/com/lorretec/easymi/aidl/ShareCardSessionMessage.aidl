// Declares the Parcelable com.lorretec.easymi.aidl.ShareCardSessionMessage of the tree for the AIDL interfaces.
package com.lorretec.easymi.aidl;

parcelable ShareCardSessionMessage;
