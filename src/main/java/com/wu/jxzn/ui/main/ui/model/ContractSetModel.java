/*
 * Holds three strings, pongobossUserId, caigouStatic and proDataPage, with plain getters and
 * setters. proDataPage is text, so a page number must be turned into a string before
 * setProDataPage.
 */
package com.wu.jxzn.ui.main.ui.model;

public class ContractSetModel {

    private String pongobossUserId;
    private String caigouStatic;
    private String proDataPage;

    public String getPongobossUserId() {
        return pongobossUserId;
    }

    public void setPongobossUserId(String pongobossUserId) {
        this.pongobossUserId = pongobossUserId;
    }

    public String getCaigouStatic() {
        return caigouStatic;
    }

    public void setCaigouStatic(String caigouStatic) {
        this.caigouStatic = caigouStatic;
    }

    public String getProDataPage() {
        return proDataPage;
    }

    public void setProDataPage(String proDataPage) {
        this.proDataPage = proDataPage;
    }
}
