/*
 * Holds a single string, currmessIMG, with a getter and setter and no checks.
 */
package com.wu.jxzn.ui.session.model;

public class ConversationCurrmessImsModel {
    private String currmessIMG;

    public String getCurrmessIMG() {
        return currmessIMG;
    }

    public void setCurrmessIMG(String currmessIMG) {
        this.currmessIMG = currmessIMG;
    }
}
