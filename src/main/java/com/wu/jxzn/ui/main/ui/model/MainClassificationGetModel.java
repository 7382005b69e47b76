/*
 * Holds one product entry as plain mutable state: a selection flag plus strings for product,
 * brand, supplier, stock, delivery, rental and price data. Values enter only through setters and
 * leave through the matching getters, with no computation, validation or required call order. Each
 * flag field and its display-text companion are stored separately, so a caller that changes one
 * must change the other itself.
 */
package com.wu.jxzn.ui.main.ui.model;

/**
 * Every field except current is a String, including those whose names begin with int. Numeric
 * codes such as the rental flag must be compared as text, for example
 * "1".equals(getIntJ_proIsYesZuling()), rather than read as numbers.
 */
public class MainClassificationGetModel {

    /**
     * 是否选中
     */
    private boolean current = false;
    /**
     * 收藏状态
     */
    private String collectionStatic;

    /**
     * 供应商id
     */
    private String supplierID;

    /**
     * 型号
     */
    private String strJ_pronum;

    /**
     * 产品id
     */
    private String intPRoID;

    /**
     *品牌名称
     */
    private String strJ_brandname;
    /**
     *产品名称
     */
    private String strJ_ProName;
    /**
     *型号
     */
    private String strJ_proXinghao;


    /**
     *供应商名称
     */
    private String strJ_gongyingshangName;
    /**
     *单位
     */
    private String strJ_prounit;
    /**
     *库存
     */
    private String intJ_kucun;
    /**
     *起订量
     */
    private String intJ_qidingliang;
    /**
     *是否现货
     */
    private String intJ_isXianhuo;
    /**
     *现货快递时间
     */
    private String intJ_huoqiKuaiTimie;
    /**
     *现货最晚时间
     */
    private String intJ_huoqiWantime;
    /**
     * 1 商品可租赁 0  不可租赁
     */
    private String intJ_proIsYesZuling;
    /**
     *产品图片
     */
    private String strJ_proImageurl;
    /**
     * 库存显示是否为现货
     */
    private String strJ_isXianhuoText;
    /**
     *是否可租赁
     */
    private String strJ_proIsYesZulingText;
    /**
     * 商品价格
     */
    private String strJ_proPrice;
    /**
     * 供应商用户认证状态  1=>已认证，0=>未认证
     */
    private String intGongyingShangUserRenZhengType;

    /**
     * Returns the certification code as stored, "1" or "0" per the field comment, or null if it
     * was never set; no default is filled in.
     */
    public String getIntGongyingShangUserRenZhengType() {
        return intGongyingShangUserRenZhengType;
    }

    public void setIntGongyingShangUserRenZhengType(String intGongyingShangUserRenZhengType) {
        this.intGongyingShangUserRenZhengType = intGongyingShangUserRenZhengType;
    }

    /**
     * The price is kept as an unparsed string, so whatever format was set, including an empty
     * string, comes back unchanged.
     */
    public String getStrJ_proPrice() {
        return strJ_proPrice;
    }

    public void setStrJ_proPrice(String strJ_proPrice) {
        this.strJ_proPrice = strJ_proPrice;
    }

    /**
     * current is the only field with a non-null starting value: a new instance reports false until
     * setCurrent(true) is called.
     */
    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getCollectionStatic() {
        return collectionStatic;
    }

    public void setCollectionStatic(String collectionStatic) {
        this.collectionStatic = collectionStatic;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    /**
     * strJ_pronum and strJ_proXinghao are both documented as the model but are separate fields;
     * setting one leaves the other untouched.
     */
    public String getStrJ_pronum() {
        return strJ_pronum;
    }

    public void setStrJ_pronum(String strJ_pronum) {
        this.strJ_pronum = strJ_pronum;
    }

    /**
     * The product id stays a String, so leading zeros or non-numeric ids survive a set and get
     * unchanged.
     */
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

    /**
     * Stock and minimum order quantity are strings, so a numeric comparison needs a parse by the
     * caller, and that parse fails on null or non-digit text.
     */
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

    /**
     * This code does not drive strJ_isXianhuoText; the text getter returns only what its own
     * setter stored.
     */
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

    /**
     * Paired with getStrJ_proIsYesZulingText, which is stored independently and can disagree with
     * this code if only one of the two is set.
     */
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
}
