package com.lorretec.common.util;

/**
 * 网页的标题、摘要和图片地址
 */
public class UrlInfo {
    public String title = "";
    public String summary = "";
    public String imageUrl = "";
}
