// Declares the Parcelable com.lorretec.eweixin.portal.contact.PersonInfoForPlugin of the tree for the AIDL interfaces.
package com.lorretec.eweixin.portal.contact;

parcelable PersonInfoForPlugin;
