/*
 * Mutable holder for one item row: nineteen string fields plus a selected flag, each with a plain
 * getter and setter. Fields whose names start with int are still typed String, so any numeric use
 * means parsing them first and handling null or non-numeric text. The selected flag is the one
 * boolean and the one field with an initializer.
 */
package com.wu.jxzn.ui.main.ui.model;

public class CollectionGoodsListGetModel {

    /**
     * Despite the int prefix this is a String, as is every other int-prefixed field below, so an
     * absent value stays null instead of 0.
     */
    private String intPRoID;
    private String strJ_ProName;
    private String strJ_proXinghao;
    private String strJ_gongyingshangName;
    private String strJ_prounit;
    /**
     * Kept as text, so comparing or adding prices needs a parse step that can fail on null or
     * malformed input.
     */
    private String strJ_proPrice;
    private String intJ_kucun;
    private String intJ_qidingliang;
    private String intJ_isXianhuo;
    /**
     * Paired by name with intJ_isXianhuo, but the two are set independently, so nothing here keeps
     * them consistent.
     */
    private String strJ_isXianhuoText;
    private String intJ_huoqiKuaiTimie;
    private String intJ_huoqiWantime;
    private String intJ_proIsYesZuling;
    /**
     * Likewise set apart from intJ_proIsYesZuling; neither value is derived from the other in this
     * class.
     */
    private String strJ_proIsYesZulingText;
    private String strJ_proImageurl;
    private String intGongyingShangUserRenZhengType;
    private String strJ_brandname;
    /**
     * Separate from intPRoID; the two ids have their own accessors and neither is computed from
     * the other here.
     */
    private String intcollectionID;
    private String strJ_pronum;
    /**
     * Starts false so a new row is unselected; the primitive type gives an isSelected getter and
     * means it can never be null.
     */
    private boolean selected = false;

    public String getIntcollectionID() {
        return intcollectionID;
    }

    public void setIntcollectionID(String intcollectionID) {
        this.intcollectionID = intcollectionID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public String getStrJ_proPrice() {
        return strJ_proPrice;
    }

    public void setStrJ_proPrice(String strJ_proPrice) {
        this.strJ_proPrice = strJ_proPrice;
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

    /**
     * Accessor names repeat the field's spelling KuaiTimie exactly; a property name derived from
     * them matches the field only while both stay in step.
     */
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
}
