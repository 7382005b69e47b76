/*
 * Pairs an image string with a primitive boolean flag, topicContent, which cannot be null, starts
 * false and stays false until setTopicContent(true) runs.
 */
package com.wu.jxzn.ui.engineer.model;

public class TopicContentGetModel {
    private String topicContentImg;
    private boolean topicContent = false;
    public String getTopicContentImg() {
        return topicContentImg;
    }

    public void setTopicContentImg(String topicContentImg) {
        this.topicContentImg = topicContentImg;
    }

    public boolean isTopicContent() {
        return topicContent;
    }

    public void setTopicContent(boolean topicContent) {
        this.topicContent = topicContent;
    }
}
