/*
 * Holds a set of String parameters, most of which start from fixed defaults so that a new instance
 * is usable before any setter runs. Each setter replaces the default, including with null, and
 * each getter returns the current text.
 */
package com.wu.jxzn.ui.main.ui.model;

public class SearchResultSetModel {
    /**
     * pongobossUserId has no default, so it reads null until it is set.
     */
    private String pongobossUserId;

    public String getGongyingshangRZ() {
        return gongyingshangRZ;
    }

    public void setGongyingshangRZ(String gongyingshangRZ) {
        this.gongyingshangRZ = gongyingshangRZ;
    }

    /**
     * This field is declared without an initializer but is assigned "-2" in the constructor. A
     * freshly built instance therefore reads "-2" here, unlike the "-1" default of the
     * neighbouring fields.
     */
    private String gongyingshangRZ ;
    /**
     * proDataPage starts at "1" and changes only through its setter, since nothing in this class
     * advances it.
     */
    private String proDataPage = "1";
    private String isXianhuo = "-1";
    private String isjingZhunP = "-1";
    private String isKezuling = "-1";
    private String supplierId = "-1";
    /**
     * This defaults to an empty string rather than null, so getSearchkeyword on a new instance
     * returns "".
     */
    private String searchkeyword = "";
    private String probrandId = "-1";
    private String proclassId = "0";
    public SearchResultSetModel() {
        gongyingshangRZ = "-2";
    }

    public String getPongobossUserId() {
        return pongobossUserId;
    }

    public void setPongobossUserId(String pongobossUserId) {
        this.pongobossUserId = pongobossUserId;
    }

    public String getProDataPage() {
        return proDataPage;
    }

    public void setProDataPage(String proDataPage) {
        this.proDataPage = proDataPage;
    }

    public String getIsXianhuo() {
        return isXianhuo;
    }

    public void setIsXianhuo(String isXianhuo) {
        this.isXianhuo = isXianhuo;
    }

    public String getIsjingZhunP() {
        return isjingZhunP;
    }

    public void setIsjingZhunP(String isjingZhunP) {
        this.isjingZhunP = isjingZhunP;
    }

    public String getIsKezuling() {
        return isKezuling;
    }

    public void setIsKezuling(String isKezuling) {
        this.isKezuling = isKezuling;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSearchkeyword() {
        return searchkeyword;
    }

    public void setSearchkeyword(String searchkeyword) {
        this.searchkeyword = searchkeyword;
    }

    public String getProbrandId() {
        return probrandId;
    }

    public void setProbrandId(String probrandId) {
        this.probrandId = probrandId;
    }

    public String getProclassId() {
        return proclassId;
    }

    public void setProclassId(String proclassId) {
        this.proclassId = proclassId;
    }
}
