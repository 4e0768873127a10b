// Declares the Parcelable com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp of the tree for the AIDL interfaces.
package com.lorretec.easymi.engine.interfaceLayer.bean.message;

parcelable SendMessageResp;
