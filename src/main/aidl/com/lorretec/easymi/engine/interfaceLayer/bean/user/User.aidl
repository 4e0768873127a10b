// Declares the Parcelable com.lorretec.easymi.engine.interfaceLayer.bean.user.User of the tree for the AIDL interfaces.
package com.lorretec.easymi.engine.interfaceLayer.bean.user;

parcelable User;
