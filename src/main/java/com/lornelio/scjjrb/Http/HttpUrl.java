/*
 * Holds the server base address and the advertisement endpoint built from it.
 */
package com.lornelio.scjjrb.Http;

public class HttpUrl {

    /**
     * 基础URL
     */
    public static String HostAddress = "http://www.news-portal.example/admin/";

    /**
     * 广告地址
     */
    public static String AcUrl = HostAddress + "front/app/advertising/getAdvert";
}
