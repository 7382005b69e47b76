/*
 * Carries one topic name string, null until setTopicName is called.
 */
package com.wu.jxzn.ui.engineer.model;

public class TopicTypeGetModel {
    private String topicName;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
