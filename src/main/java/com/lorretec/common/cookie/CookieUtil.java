/*
 * Parses a raw cookie header string into simple name/value/domain/path records. parseCookie splits
 * the string into single cookies with splitCookirStr, then hands each piece to parseSingleCookie.
 * Only the first key=value pair becomes the cookie's name and value; after that only Domain and
 * Path are read and other attributes are ignored.
 */
package com.lorretec.common.cookie;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CookieUtil {

    public static class HttpCookie{
        public String name;
        public String value;
        public String domain;
        public String path;
    }

    /**
     * Splits on "; " (semicolon plus space), so "a=1; b=2" gives two entries. A string without
     * that separator comes back as a one-element array holding the whole input.
     */
    public static String[] splitCookirStr(String cookieStr){
        String cookies[] = cookieStr.split("; ");
        if ( cookies.length <=1 ){
            return new String[]{cookieStr};
        } else {
            return cookies;
        }
    }

    private static HttpCookie parseSingleCookie(String singleCookieStr){
        HttpCookie cookie = new HttpCookie();
        // Splits on a bare ";" here, so attributes such as ";Path=/" stay with the cookie they
        // follow.
        String segs[] = singleCookieStr.split(";");
        boolean isFirst = true;
        for ( String seg : segs ){
            int ePos = seg.indexOf("=");
            // Segments without "=" (for example "Secure") are skipped, and they do not use up the
            // first-pair slot.
            if ( ePos >= 0 ){
                String key = seg.substring(0,ePos).trim();
                String value = seg.substring(ePos + 1).trim();
                if ( isFirst ){
                    cookie.name = key;
                    cookie.value = value;
                    isFirst = false;
                } else {
                    // The attribute keys are matched case-sensitively, so "domain" or "path" in
                    // lower case are ignored.
                    if ( key.equals("Domain")){
                        cookie.domain = value;
                    } else if ( key.equals("Path")){
                        cookie.path = value;
                    }
                }
            }
        }
        return cookie;
    }

    public static List<HttpCookie> parseCookie(String cookieStr){
        List<HttpCookie> result;
        // Null or empty input yields an empty list instead of one cookie with null fields.
        if ( TextUtils.isEmpty(cookieStr)){
            result = new ArrayList<>();
        } else {
            String manyCookies[] = splitCookirStr(cookieStr);
            result = new ArrayList<>();
            for ( String singleCookieStr : manyCookies ){
                HttpCookie cookie = parseSingleCookie(singleCookieStr);
                result.add(cookie);
            }
        }
        return result;
    }

}
