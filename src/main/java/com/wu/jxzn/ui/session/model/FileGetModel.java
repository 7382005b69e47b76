/*
 * Holds the description of one file as plain strings with getters and setters and no checks. All
 * four fields start null.
 */
package com.wu.jxzn.ui.session.model;

public class FileGetModel {
    private String strFileTypename;
    private String strFileSite;
    private String strfileName;
    /**
     * Kept apart from the site, type and name fields. Nothing here links it to them, so callers
     * must fill each field themselves.
     */
    private String currmessFILE;

    public String getCurrmessFILE() {
        return currmessFILE;
    }

    public void setCurrmessFILE(String currmessFILE) {
        this.currmessFILE = currmessFILE;
    }

    public String getStrFileSite() {
        return strFileSite;
    }

    public void setStrFileSite(String strFileSite) {
        this.strFileSite = strFileSite;
    }

    public String getStrFileTypename() {
        return strFileTypename;
    }

    public void setStrFileTypename(String strFileTypename) {
        this.strFileTypename = strFileTypename;
    }

    public String getStrfileName() {
        return strfileName;
    }

    public void setStrfileName(String strfileName) {
        this.strfileName = strfileName;
    }
}
