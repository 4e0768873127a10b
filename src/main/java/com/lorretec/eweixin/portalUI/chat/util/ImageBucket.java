package com.lorretec.eweixin.portalUI.chat.util;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (media store bucket) of the device's gallery: its id and name, how many pictures it
 * holds, the path of its newest picture (the cover), and the pictures once loaded.
 */
public class ImageBucket {
    public String bucketId;
    public String bucketName;
    public int count;
    public String bucketHeadPic;
    public List<ImageItem> imageList = new ArrayList<ImageItem>();
}
