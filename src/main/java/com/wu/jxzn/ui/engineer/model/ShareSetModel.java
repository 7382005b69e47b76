/*
 * Holds the four strings a share needs: a title, body text, a link and a picture path. Each is
 * null until set, and nothing here checks that the link or the path is well formed.
 */
package com.wu.jxzn.ui.engineer.model;

//分享内容
public class ShareSetModel {
    private String title;
    private String content;
    private String url;
    private String picpath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }
}
