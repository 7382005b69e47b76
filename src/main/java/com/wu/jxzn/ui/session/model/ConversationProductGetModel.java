/*
 * Holds the product details shown in a conversation, all as strings with plain getters and
 * setters. Quantity, price and the self-run flag are strings too, so any parsing or formatting is
 * left to the code that reads them. Any field never set reads null.
 */
package com.wu.jxzn.ui.session.model;

public class ConversationProductGetModel {
    private String strJ_ProName;//产品名
    private String strJ_proXinghao;//型号
    private String strJ_proImageurl;//图片
    /**
     * This is display text rather than a number, and it is returned unchanged by its getter.
     */
    private String strJ_proIsYesZulingText;//商品启订量
    private String brandname;//品牌
    /**
     * Kept as text, so any arithmetic on the quantity must parse it first.
     */
    private String productNum;//数量
    /**
     * Also text, so any currency formatting or rounding happens outside this class.
     */
    private String productPrice;//价格
    /**
     * A string rather than a boolean, so the values that mean yes or no are set by whoever fills
     * this object.
     */
    private String strselfsupport;//是否自营

    public String getStrselfsupport() {
        return strselfsupport;
    }

    public void setStrselfsupport(String strselfsupport) {
        this.strselfsupport = strselfsupport;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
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

    public String getStrJ_proImageurl() {
        return strJ_proImageurl;
    }

    public void setStrJ_proImageurl(String strJ_proImageurl) {
        this.strJ_proImageurl = strJ_proImageurl;
    }

    public String getStrJ_proIsYesZulingText() {
        return strJ_proIsYesZulingText;
    }

    public void setStrJ_proIsYesZulingText(String strJ_proIsYesZulingText) {
        this.strJ_proIsYesZulingText = strJ_proIsYesZulingText;
    }
}
