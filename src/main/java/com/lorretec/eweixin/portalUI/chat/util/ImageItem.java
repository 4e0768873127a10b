package com.lorretec.eweixin.portalUI.chat.util;

/**
 * One picture of the device's gallery.
 */
public class ImageItem {
    public String imageId;
    public String imagePath;
}
