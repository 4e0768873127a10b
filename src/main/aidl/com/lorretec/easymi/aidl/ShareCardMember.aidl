// Declares the Parcelable com.lorretec.easymi.aidl.ShareCardMember of the tree for the AIDL interfaces.
package com.lorretec.easymi.aidl;

parcelable ShareCardMember;
