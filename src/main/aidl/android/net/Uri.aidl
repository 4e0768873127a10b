// Declares the framework Parcelable android.net.Uri for the AIDL interfaces.
package android.net;

parcelable Uri;
