/*
 * Mutable holder for one entry of twelve strings, each with a plain getter and setter, and the
 * element type of ContractGetModel's product list. It implements Serializable with no explicit
 * serialVersionUID, so Java derives the id from the class shape. Adding or removing members
 * changes that id, and older serialized copies then fail to load.
 */
package com.wu.jxzn.ui.main.ui.model;

import java.io.Serializable;

public class GoodsGetModel implements Serializable {

    private String j_PTproID;
    private String strJ_PTproName;
    private String j_PTproXinghao;
    /**
     * Held as text. Nothing here computes decXiaoji from this and decProPrice, so the three can
     * disagree unless whoever fills them keeps them consistent.
     */
    private String strBuyCount;
    private String strUnitName;
    /**
     * Despite the dec prefix this is a String, so the value keeps whatever text format it arrives
     * in. Parsing with BigDecimal keeps the digits exact, while double may round.
     */
    private String decProPrice;
    private String decXiaoji;
    private String strJ_PTishanshuiText;
    private String strJ_PTshuidian;
    private String strJ_PTdinghuonum;
    private String strJ_PTproHuoQi;
    private String strJ_proImageurl;

    public String getJ_PTproID() {
        return j_PTproID;
    }

    public void setJ_PTproID(String j_PTproID) {
        this.j_PTproID = j_PTproID;
    }

    public String getStrJ_PTproName() {
        return strJ_PTproName;
    }

    public void setStrJ_PTproName(String strJ_PTproName) {
        this.strJ_PTproName = strJ_PTproName;
    }

    public String getJ_PTproXinghao() {
        return j_PTproXinghao;
    }

    public void setJ_PTproXinghao(String j_PTproXinghao) {
        this.j_PTproXinghao = j_PTproXinghao;
    }

    public String getStrBuyCount() {
        return strBuyCount;
    }

    public void setStrBuyCount(String strBuyCount) {
        this.strBuyCount = strBuyCount;
    }

    public String getStrUnitName() {
        return strUnitName;
    }

    public void setStrUnitName(String strUnitName) {
        this.strUnitName = strUnitName;
    }

    public String getDecProPrice() {
        return decProPrice;
    }

    public void setDecProPrice(String decProPrice) {
        this.decProPrice = decProPrice;
    }

    public String getStrJ_PTishanshuiText() {
        return strJ_PTishanshuiText;
    }

    public void setStrJ_PTishanshuiText(String strJ_PTishanshuiText) {
        this.strJ_PTishanshuiText = strJ_PTishanshuiText;
    }

    public String getStrJ_PTshuidian() {
        return strJ_PTshuidian;
    }

    public void setStrJ_PTshuidian(String strJ_PTshuidian) {
        this.strJ_PTshuidian = strJ_PTshuidian;
    }

    public String getStrJ_PTdinghuonum() {
        return strJ_PTdinghuonum;
    }

    public void setStrJ_PTdinghuonum(String strJ_PTdinghuonum) {
        this.strJ_PTdinghuonum = strJ_PTdinghuonum;
    }

    public String getStrJ_PTproHuoQi() {
        return strJ_PTproHuoQi;
    }

    public void setStrJ_PTproHuoQi(String strJ_PTproHuoQi) {
        this.strJ_PTproHuoQi = strJ_PTproHuoQi;
    }

    public String getStrJ_proImageurl() {
        return strJ_proImageurl;
    }

    public void setStrJ_proImageurl(String strJ_proImageurl) {
        this.strJ_proImageurl = strJ_proImageurl;
    }

    public String getDecXiaoji() {
        return decXiaoji;
    }

    public void setDecXiaoji(String decXiaoji) {
        this.decXiaoji = decXiaoji;
    }
}
