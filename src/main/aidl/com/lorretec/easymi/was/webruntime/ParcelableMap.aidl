// Declares the Parcelable com.lorretec.easymi.was.webruntime.ParcelableMap of the tree for the AIDL interfaces.
package com.lorretec.easymi.was.webruntime;

parcelable ParcelableMap;
