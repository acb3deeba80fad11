/*
 * Carries the title, url, text and thumbnail address a page sends to share on one platform; with
 * no setters, the fields stay null unless filled reflectively.
 */
package com.lornelio.scjjrb.Bean;

/**
 * 分享到第三方时传入的参数：title url text thumbImage
 */
public class Share2PlatformBean {

    private String title;
    private String url;
    private String text;
    private String thumbImage;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public String getThumbImage() {
        return thumbImage;
    }
}
