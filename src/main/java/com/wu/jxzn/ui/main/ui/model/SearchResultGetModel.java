/*
 * Holds one record of twenty String properties, each reached through a plain getter and setter
 * pair that reads or overwrites its field with no checks or conversion. No field has an
 * initializer, so any property that is never set reads back as null. Values whose names carry an
 * int prefix are still stored as text. A caller that needs a number must parse the String itself
 * and handle null or non-numeric content. Nothing links one field to another: pairs such as
 * intJ_isXianhuo and strJ_isXianhuoText are set independently, and the class does not keep them
 * consistent.
 */
package com.wu.jxzn.ui.main.ui.model;

public class SearchResultGetModel {
    private String supplierID;
    private String strJ_pronum;
    private String intPRoID;
    private String strJ_brandname;
    private String strJ_ProName;
    private String strJ_proXinghao;
    private String strJ_gongyingshangName;
    private String strJ_prounit;
    /**
     * The fields from intJ_kucun through intJ_proIsYesZuling are typed String despite the int
     * prefix, so a value like "12" stays text until it is parsed elsewhere.
     */
    private String intJ_kucun;
    private String intJ_qidingliang;
    private String intJ_isXianhuo;
    private String intJ_huoqiKuaiTimie;
    private String intJ_huoqiWantime;
    private String intJ_proIsYesZuling;
    private String strJ_proImageurl;
    /**
     * These two text fields sit beside intJ_isXianhuo and intJ_proIsYesZuling, but no code here
     * derives one from the other, so each must be set on its own.
     */
    private String strJ_isXianhuoText;
    private String strJ_proIsYesZulingText;
    /**
     * This is also a String despite its int prefix, and the class applies no range or format rule
     * to it.
     */
    private String intGongyingShangUserRenZhengType;
    /**
     * The price is kept as a String, so no rounding or arithmetic happens here, and the exact text
     * passed to the setter is returned unchanged.
     */
    private String strJ_proPrice;
    /**
     * collectionStatic starts as null like every other field in this class, and nothing gives it a
     * default value.
     */
    private String collectionStatic;
    public String getSupplierID() {
        return supplierID;
    }

    /**
     * Each setter stores its argument as given, including null or an empty string, and replaces
     * any earlier value.
     */
    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public String getStrJ_pronum() {
        return strJ_pronum;
    }

    public void setStrJ_pronum(String strJ_pronum) {
        this.strJ_pronum = strJ_pronum;
    }

    public String getIntPRoID() {
        return intPRoID;
    }

    public void setIntPRoID(String intPRoID) {
        this.intPRoID = intPRoID;
    }

    public String getStrJ_brandname() {
        return strJ_brandname;
    }

    public void setStrJ_brandname(String strJ_brandname) {
        this.strJ_brandname = strJ_brandname;
    }

    public String getStrJ_ProName() {
        return strJ_ProName;
    }

    public void setStrJ_ProName(String strJ_ProName) {
        this.strJ_ProName = strJ_ProName;
    }

    public String getStrJ_proXinghao() {
        return strJ_proXinghao;
    }

    public void setStrJ_proXinghao(String strJ_proXinghao) {
        this.strJ_proXinghao = strJ_proXinghao;
    }

    public String getStrJ_gongyingshangName() {
        return strJ_gongyingshangName;
    }

    public void setStrJ_gongyingshangName(String strJ_gongyingshangName) {
        this.strJ_gongyingshangName = strJ_gongyingshangName;
    }

    public String getStrJ_prounit() {
        return strJ_prounit;
    }

    public void setStrJ_prounit(String strJ_prounit) {
        this.strJ_prounit = strJ_prounit;
    }

    public String getIntJ_kucun() {
        return intJ_kucun;
    }

    public void setIntJ_kucun(String intJ_kucun) {
        this.intJ_kucun = intJ_kucun;
    }

    public String getIntJ_qidingliang() {
        return intJ_qidingliang;
    }

    public void setIntJ_qidingliang(String intJ_qidingliang) {
        this.intJ_qidingliang = intJ_qidingliang;
    }

    public String getIntJ_isXianhuo() {
        return intJ_isXianhuo;
    }

    public void setIntJ_isXianhuo(String intJ_isXianhuo) {
        this.intJ_isXianhuo = intJ_isXianhuo;
    }

    public String getIntJ_huoqiKuaiTimie() {
        return intJ_huoqiKuaiTimie;
    }

    public void setIntJ_huoqiKuaiTimie(String intJ_huoqiKuaiTimie) {
        this.intJ_huoqiKuaiTimie = intJ_huoqiKuaiTimie;
    }

    public String getIntJ_huoqiWantime() {
        return intJ_huoqiWantime;
    }

    public void setIntJ_huoqiWantime(String intJ_huoqiWantime) {
        this.intJ_huoqiWantime = intJ_huoqiWantime;
    }

    public String getIntJ_proIsYesZuling() {
        return intJ_proIsYesZuling;
    }

    public void setIntJ_proIsYesZuling(String intJ_proIsYesZuling) {
        this.intJ_proIsYesZuling = intJ_proIsYesZuling;
    }

    public String getStrJ_proImageurl() {
        return strJ_proImageurl;
    }

    public void setStrJ_proImageurl(String strJ_proImageurl) {
        this.strJ_proImageurl = strJ_proImageurl;
    }

    public String getStrJ_isXianhuoText() {
        return strJ_isXianhuoText;
    }

    public void setStrJ_isXianhuoText(String strJ_isXianhuoText) {
        this.strJ_isXianhuoText = strJ_isXianhuoText;
    }

    public String getStrJ_proIsYesZulingText() {
        return strJ_proIsYesZulingText;
    }

    public void setStrJ_proIsYesZulingText(String strJ_proIsYesZulingText) {
        this.strJ_proIsYesZulingText = strJ_proIsYesZulingText;
    }

    public String getIntGongyingShangUserRenZhengType() {
        return intGongyingShangUserRenZhengType;
    }

    public void setIntGongyingShangUserRenZhengType(String intGongyingShangUserRenZhengType) {
        this.intGongyingShangUserRenZhengType = intGongyingShangUserRenZhengType;
    }

    public String getStrJ_proPrice() {
        return strJ_proPrice;
    }

    public void setStrJ_proPrice(String strJ_proPrice) {
        this.strJ_proPrice = strJ_proPrice;
    }

    public String getCollectionStatic() {
        return collectionStatic;
    }

    public void setCollectionStatic(String collectionStatic) {
        this.collectionStatic = collectionStatic;
    }
}
