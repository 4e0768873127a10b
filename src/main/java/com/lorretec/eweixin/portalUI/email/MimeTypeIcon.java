/*
 * Maps an attachment MIME type to a drawable icon, using exact matches for the Word, Excel and
 * PowerPoint types and an image/ prefix; null or any other type, such as application/pdf, gets the
 * unknown-file icon.
 */
package com.lorretec.eweixin.portalUI.email;

import com.jrmf360.rplib.R;

public class MimeTypeIcon {
	public static int getResIDByMimeType(String mimeType) {
        int resID = R.drawable.icon_file_unknown;
        if(mimeType != null) {
            // Matching is case-sensitive, so a type with different casing falls through to the
            // unknown icon.
            if(mimeType.equals("application/msword")) {
                resID = R.drawable.icon_file_word;
            }else if(mimeType.equals("application/vnd.ms-excel")) {
                resID = R.drawable.icon_file_excel;
            }else if(mimeType.equals("application/vnd.ms-powerpoint")) {
                resID = R.drawable.icon_file_ppt;
            }else if(mimeType.startsWith("image/")) {
                resID = R.drawable.icon_file_picture;
            }
        }
        return resID;
    }
}
