/*
 * Pairs a product id with a product number, both as strings with plain getters and setters. Unset
 * fields read null.
 */
package com.wu.jxzn.ui.session.model;

public class ConversationProductSetModel {
    private String chatPRoId;
    private String chatPRoNumber;

    public String getChatPRoId() {
        return chatPRoId;
    }

    public void setChatPRoId(String chatPRoId) {
        this.chatPRoId = chatPRoId;
    }

    public String getChatPRoNumber() {
        return chatPRoNumber;
    }

    public void setChatPRoNumber(String chatPRoNumber) {
        this.chatPRoNumber = chatPRoNumber;
    }
}
