// Declares the Parcelable com.lorretec.easymi.was.app.AppRuntimeInfo of the tree for the AIDL interfaces.
package com.lorretec.easymi.was.app;

parcelable AppRuntimeInfo;
