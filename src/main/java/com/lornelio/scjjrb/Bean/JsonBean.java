/*
 * Carries the url, title and text of a page's share request; with no setters, the fields stay null
 * unless filled reflectively.
 */
package com.lornelio.scjjrb.Bean;

/**
 * 前端调用分享时传入的参数：url title text
 */
public class JsonBean {

    private String url;
    private String title;
    private String text;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
