/*
 * Holds the detail data for one product as strings: identity, brand, class, supplier, stock,
 * delivery days, rental flag, images, display texts, certification and collection state. Each
 * setter stores its value as given and each getter returns it, so no field is derived from
 * another. Codes such as intISXianhuo and intIsKeZuling are strings whose meanings come only from
 * the field comments.
 */
package com.wu.jxzn.ui.main.ui.model;

/**
 * Every field starts null: a getter called before its setter returns null, and no constructor
 * fills in defaults.
 */
public class ProductDetailsGetModel {

    /**
     * 促销备注
     */
    private String strPromark;
    /**
     * 跳向移动端H5    详情页面
     */
    private String strProDetailUrl;

    /**
     * 供应商id
     */
    private String intGongyingShangID;

    /**
     * 品牌名称
     */
    private String strBrandname;

    /**
     * 型号
     */
    private String strProXinghao;

    /**
     * 分类
     */
    private String strClassName;

    /**
     * 产品名称
     */
    private String strProname;

    /**
     * 其他参数
     */
    private String strProQitaCanshu;

    /**
     * 供应商
     */
    private String strGongyingShangname;

    /**
     * 计量单位
     */
    private String strUnitname;

    /**
     * 库存
     */
    private String strKunCun;
    /**
     * 起订量
     */
    private String strQidingLiang;
    /**
     * 是否现货
     */
    private String intISXianhuo;

    /**
     * 如果现货  则为快递天数 如果不是则为0
     */
    private String intFastTianshu;

    /**
     * 如果现货 则为到货时间  如果是非现货 则为 0
     */
    private String intWanTianshu;

    /**
     * 是否可租赁 1可 0不可
     */
    private String intIsKeZuling;

    /**
     * 产品图组合
     */
    private String strProContent;

    /**
     * 头图
     */
    private String strProImgUrl;

    /**
     * 库存 拼接是否现货 字符串
     */
    private String strJ_isXianhuoText;

    /**
     * 拼接是否非租赁 字符串
     */
    private String strJ_proIsYesZulingText;

    /**
     * 供应商认证  1 已认证
     */
    private String intGongyingShangUserRenZhengType;

    /**
     * 收藏状态
     */
    private String intProCurrCollectionStatic;

    public String getStrPromark() {
        return strPromark;
    }

    public void setStrPromark(String strPromark) {
        this.strPromark = strPromark;
    }

    /**
     * The detail page link is stored and returned verbatim, with no check that it is a well-formed
     * URL.
     */
    public String getStrProDetailUrl() {
        return strProDetailUrl;
    }

    public void setStrProDetailUrl(String strProDetailUrl) {
        this.strProDetailUrl = strProDetailUrl;
    }

    public String getIntGongyingShangID() {
        return intGongyingShangID;
    }

    public void setIntGongyingShangID(String intGongyingShangID) {
        this.intGongyingShangID = intGongyingShangID;
    }

    public String getStrBrandname() {
        return strBrandname;
    }

    public void setStrBrandname(String strBrandname) {
        this.strBrandname = strBrandname;
    }

    public String getStrClassName() {
        return strClassName;
    }

    public void setStrClassName(String strClassName) {
        this.strClassName = strClassName;
    }

    public String getStrProname() {
        return strProname;
    }

    public void setStrProname(String strProname) {
        this.strProname = strProname;
    }

    public String getStrProXinghao() {
        return strProXinghao;
    }

    public void setStrProXinghao(String strProXinghao) {
        this.strProXinghao = strProXinghao;
    }

    public String getStrProQitaCanshu() {
        return strProQitaCanshu;
    }

    public void setStrProQitaCanshu(String strProQitaCanshu) {
        this.strProQitaCanshu = strProQitaCanshu;
    }

    public String getStrGongyingShangname() {
        return strGongyingShangname;
    }

    public void setStrGongyingShangname(String strGongyingShangname) {
        this.strGongyingShangname = strGongyingShangname;
    }

    public String getStrUnitname() {
        return strUnitname;
    }

    public void setStrUnitname(String strUnitname) {
        this.strUnitname = strUnitname;
    }

    public String getStrKunCun() {
        return strKunCun;
    }

    public void setStrKunCun(String strKunCun) {
        this.strKunCun = strKunCun;
    }

    public String getStrQidingLiang() {
        return strQidingLiang;
    }

    public void setStrQidingLiang(String strQidingLiang) {
        this.strQidingLiang = strQidingLiang;
    }

    /**
     * The stock flag does not constrain the delivery-day fields. The "0 when not in stock" rule in
     * their comments holds only if whoever fills the object sets both fields, for example flag "0"
     * together with intFastTianshu "0".
     */
    public String getIntISXianhuo() {
        return intISXianhuo;
    }

    public void setIntISXianhuo(String intISXianhuo) {
        this.intISXianhuo = intISXianhuo;
    }

    /**
     * Days are kept as text, so arithmetic such as adding them to a date needs the caller to parse
     * them and handle null.
     */
    public String getIntFastTianshu() {
        return intFastTianshu;
    }

    public void setIntFastTianshu(String intFastTianshu) {
        this.intFastTianshu = intFastTianshu;
    }

    public String getIntWanTianshu() {
        return intWanTianshu;
    }

    public void setIntWanTianshu(String intWanTianshu) {
        this.intWanTianshu = intWanTianshu;
    }

    /**
     * The rental flag is "1" or "0" as text; strJ_proIsYesZulingText is a separate field and is
     * not updated when this value changes.
     */
    public String getIntIsKeZuling() {
        return intIsKeZuling;
    }

    public void setIntIsKeZuling(String intIsKeZuling) {
        this.intIsKeZuling = intIsKeZuling;
    }

    /**
     * The combined image value is kept as one string; this class does not split it into separate
     * image entries, so any parsing belongs to the caller.
     */
    public String getStrProContent() {
        return strProContent;
    }

    public void setStrProContent(String strProContent) {
        this.strProContent = strProContent;
    }

    /**
     * The head image is stored apart from strProContent, so changing one leaves the other as it
     * was.
     */
    public String getStrProImgUrl() {
        return strProImgUrl;
    }

    public void setStrProImgUrl(String strProImgUrl) {
        this.strProImgUrl = strProImgUrl;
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

    /**
     * Compare with "1".equals(...), because the value may be null or any other text.
     */
    public String getIntGongyingShangUserRenZhengType() {
        return intGongyingShangUserRenZhengType;
    }

    public void setIntGongyingShangUserRenZhengType(String intGongyingShangUserRenZhengType) {
        this.intGongyingShangUserRenZhengType = intGongyingShangUserRenZhengType;
    }

    /**
     * The collection state is a string even though its name starts with int, so checks on it must
     * compare text.
     */
    public String getIntProCurrCollectionStatic() {
        return intProCurrCollectionStatic;
    }

    public void setIntProCurrCollectionStatic(String intProCurrCollectionStatic) {
        this.intProCurrCollectionStatic = intProCurrCollectionStatic;
    }
}
