package com.lorretec.common.util;

import com.lorretec.common.log.Log;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.Map;

/**
 * 读取网页，取出标题、摘要和图片
 */
public class UrlContentParser {

    private static final String TAG = "UrlContentParser";

    /**
     * Fetches url (with the user agent and cookies when given) and reads og:/meta tags, then
     * &lt;title&gt;. Null when the page can't be fetched.
     */
    public static UrlInfo getUrlContent(String url, String userAgent, Map<String, String> cookies) {
        try {
            Connection c = Jsoup.connect(url).timeout(15000).followRedirects(true);
            if (userAgent != null && userAgent.length() > 0) c.userAgent(userAgent);
            if (cookies != null) c.cookies(cookies);
            Document doc = c.get();
            UrlInfo info = new UrlInfo();
            info.title = first(doc, "meta[property=og:title]", doc.title());
            info.summary = first(doc, "meta[property=og:description]", first(doc, "meta[name=description]", ""));
            info.imageUrl = first(doc, "meta[property=og:image]", "");
            if (info.imageUrl.length() == 0) {
                Element img = doc.selectFirst("img[src]");
                if (img != null) info.imageUrl = img.absUrl("src");
            }
            return info;
        } catch (Exception e) {
            Log.error(TAG, "getUrlContent " + url + " failed", e);
            return null;
        }
    }

    private static String first(Document doc, String query, String def) {
        Element e = doc.selectFirst(query);
        String v = e != null ? e.attr("content").trim() : "";
        return v.length() > 0 ? v : def;
    }
}
