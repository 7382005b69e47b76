/*
 * Holds the detail view of one purchase contract: contract number and type, signing and creation
 * times, seller contact, delivery address, prices, invoice, shipping, payment and status fields,
 * plus a list of goods entries. All scalar values are strings stored and returned as given, with
 * no arithmetic or cross-checking between them. Payment, settlement and shipping each have both a
 * raw code field and a display-text field, while the overall status and invoicing status exist
 * only as text.
 */
package com.wu.jxzn.ui.main.ui.model;

import java.util.List;

/**
 * No constructor sets defaults, so each getter returns null until its setter runs, and that
 * includes the goods list.
 */
public class PurchaseOrderDetailsGetModel {

    /**
     * 合同号
     */
    private String strJ_PurcontractNum;

    /**
     * 合同类型
     */
    private String j_PurcontractTypeText;
    /**
     * 签订时间
     */
    private String j_PTqiandingTime;
    /**
     * 卖方全称
     */
    private String j_PTmaifangName;

    /**
     * 卖方负责人姓名
     */
    private String j_PTmaifangcontactName;

    /**
     * 卖方电话
     */
    private String j_PTmaifangTele;

    /**
     * 收货地址
     */
    private String j_PTshouhuoAddress;

    /**
     * 订单总价
     */
    private String j_PTorderTotalPrice;

    /**
     * 优惠价格
     */
    private String j_PTyouhuiPrice;

    /**
     * 最终付款价格
     */
    private String j_PTshijiOrderPrice;

    /**
     * 是否需要开票
     */
    private String j_PTIsNeedKaiPiaoText;

    /**
     * 发票类型
     */
    private String j_PTfapiaoTypeText;

    /**
     * 税点
     */
    private String j_PTshuidian;

    /**
     * 运货方式
     */
    private String j_PTyunhuoType;

    /**
     * 物流方名称
     */
    private String j_PTfahuoWuliuname;

    /**
     * 物流单号
     */
    private String j_PTfahuoWuliuNumber;

    /** 创建时间 */
    private String j_PTcreateTime;

    /**
     * 运货方式
     */
    private String j_PTyunhuoTypetext;

    /**
     * 付款方式
     */
    private String j_PTfukuanTypeText;

    /**
     * 状态 审核中  已通过
     */
    private String j_PTStaticText;

    /**
     * 结算状态
     */
    private String j_PTjiesuanStaticText;

    /**
     * 发货状态
     */
    private String j_PTfahuoStaticText;

    /**
     * 开票状态
     */
    private String j_PTkaipiaoStaticText;

    /**
     * 商品信息
     */
    private List<GoodsGetModel> pTproducts;



    /**
     * 付款方式
     */
    private String j_PTfukuanType;

    /**
     * 结算状态
     */
    private String j_PTjiesuanStatic;

    /**
     * 发货状态
     */
    private String j_PTfahuoStatic;

    /**
     * The contract number is a string, so two contracts can be told apart only by comparing this
     * text.
     */
    public String getStrJ_PurcontractNum() {
        return strJ_PurcontractNum;
    }

    public void setStrJ_PurcontractNum(String strJ_PurcontractNum) {
        this.strJ_PurcontractNum = strJ_PurcontractNum;
    }

    public String getJ_PurcontractTypeText() {
        return j_PurcontractTypeText;
    }

    public void setJ_PurcontractTypeText(String j_PurcontractTypeText) {
        this.j_PurcontractTypeText = j_PurcontractTypeText;
    }

    /**
     * Signing and creation times are unparsed strings, so ordering or reformatting them needs the
     * caller to parse them with a known pattern.
     */
    public String getJ_PTqiandingTime() {
        return j_PTqiandingTime;
    }

    public void setJ_PTqiandingTime(String j_PTqiandingTime) {
        this.j_PTqiandingTime = j_PTqiandingTime;
    }

    public String getJ_PTmaifangName() {
        return j_PTmaifangName;
    }

    public void setJ_PTmaifangName(String j_PTmaifangName) {
        this.j_PTmaifangName = j_PTmaifangName;
    }

    public String getJ_PTmaifangcontactName() {
        return j_PTmaifangcontactName;
    }

    public void setJ_PTmaifangcontactName(String j_PTmaifangcontactName) {
        this.j_PTmaifangcontactName = j_PTmaifangcontactName;
    }

    public String getJ_PTmaifangTele() {
        return j_PTmaifangTele;
    }

    public void setJ_PTmaifangTele(String j_PTmaifangTele) {
        this.j_PTmaifangTele = j_PTmaifangTele;
    }

    public String getJ_PTshouhuoAddress() {
        return j_PTshouhuoAddress;
    }

    public void setJ_PTshouhuoAddress(String j_PTshouhuoAddress) {
        this.j_PTshouhuoAddress = j_PTshouhuoAddress;
    }

    /**
     * Total, discount and final price are three independent strings. Setting the total to "100"
     * and the discount to "10" does not make getJ_PTshijiOrderPrice return "90" unless that value
     * is set too.
     */
    public String getJ_PTorderTotalPrice() {
        return j_PTorderTotalPrice;
    }

    public void setJ_PTorderTotalPrice(String j_PTorderTotalPrice) {
        this.j_PTorderTotalPrice = j_PTorderTotalPrice;
    }

    public String getJ_PTyouhuiPrice() {
        return j_PTyouhuiPrice;
    }

    public void setJ_PTyouhuiPrice(String j_PTyouhuiPrice) {
        this.j_PTyouhuiPrice = j_PTyouhuiPrice;
    }

    public String getJ_PTshijiOrderPrice() {
        return j_PTshijiOrderPrice;
    }

    public void setJ_PTshijiOrderPrice(String j_PTshijiOrderPrice) {
        this.j_PTshijiOrderPrice = j_PTshijiOrderPrice;
    }

    public String getJ_PTIsNeedKaiPiaoText() {
        return j_PTIsNeedKaiPiaoText;
    }

    public void setJ_PTIsNeedKaiPiaoText(String j_PTIsNeedKaiPiaoText) {
        this.j_PTIsNeedKaiPiaoText = j_PTIsNeedKaiPiaoText;
    }

    public String getJ_PTfapiaoTypeText() {
        return j_PTfapiaoTypeText;
    }

    public void setJ_PTfapiaoTypeText(String j_PTfapiaoTypeText) {
        this.j_PTfapiaoTypeText = j_PTfapiaoTypeText;
    }

    /**
     * The tax point is kept as text; this class does not fix whether it is a percentage or a
     * fraction.
     */
    public String getJ_PTshuidian() {
        return j_PTshuidian;
    }

    public void setJ_PTshuidian(String j_PTshuidian) {
        this.j_PTshuidian = j_PTshuidian;
    }

    /**
     * j_PTyunhuoType and j_PTyunhuoTypetext carry the same documented meaning but are separate
     * fields and are not kept in sync.
     */
    public String getJ_PTyunhuoType() {
        return j_PTyunhuoType;
    }

    public void setJ_PTyunhuoType(String j_PTyunhuoType) {
        this.j_PTyunhuoType = j_PTyunhuoType;
    }

    public String getJ_PTfahuoWuliuname() {
        return j_PTfahuoWuliuname;
    }

    public void setJ_PTfahuoWuliuname(String j_PTfahuoWuliuname) {
        this.j_PTfahuoWuliuname = j_PTfahuoWuliuname;
    }

    /**
     * Courier name and tracking number are independent, so either may be null while the other is
     * set.
     */
    public String getJ_PTfahuoWuliuNumber() {
        return j_PTfahuoWuliuNumber;
    }

    public void setJ_PTfahuoWuliuNumber(String j_PTfahuoWuliuNumber) {
        this.j_PTfahuoWuliuNumber = j_PTfahuoWuliuNumber;
    }

    public String getJ_PTcreateTime() {
        return j_PTcreateTime;
    }

    public void setJ_PTcreateTime(String j_PTcreateTime) {
        this.j_PTcreateTime = j_PTcreateTime;
    }

    public String getJ_PTyunhuoTypetext() {
        return j_PTyunhuoTypetext;
    }

    public void setJ_PTyunhuoTypetext(String j_PTyunhuoTypetext) {
        this.j_PTyunhuoTypetext = j_PTyunhuoTypetext;
    }

    public String getJ_PTfukuanTypeText() {
        return j_PTfukuanTypeText;
    }

    public void setJ_PTfukuanTypeText(String j_PTfukuanTypeText) {
        this.j_PTfukuanTypeText = j_PTfukuanTypeText;
    }

    /**
     * The overall status exists only as display text, so logic that branches on it must match
     * strings such as those listed in the field comment.
     */
    public String getJ_PTStaticText() {
        return j_PTStaticText;
    }

    public void setJ_PTStaticText(String j_PTStaticText) {
        this.j_PTStaticText = j_PTStaticText;
    }

    public String getJ_PTjiesuanStaticText() {
        return j_PTjiesuanStaticText;
    }

    public void setJ_PTjiesuanStaticText(String j_PTjiesuanStaticText) {
        this.j_PTjiesuanStaticText = j_PTjiesuanStaticText;
    }

    public String getJ_PTfahuoStaticText() {
        return j_PTfahuoStaticText;
    }

    public void setJ_PTfahuoStaticText(String j_PTfahuoStaticText) {
        this.j_PTfahuoStaticText = j_PTfahuoStaticText;
    }

    /**
     * Invoicing status has no raw-code counterpart here, unlike payment, settlement and shipping.
     */
    public String getJ_PTkaipiaoStaticText() {
        return j_PTkaipiaoStaticText;
    }

    public void setJ_PTkaipiaoStaticText(String j_PTkaipiaoStaticText) {
        this.j_PTkaipiaoStaticText = j_PTkaipiaoStaticText;
    }

    /**
     * Returns the same list instance that was given to setpTproducts, so adding or removing items
     * through either reference changes what this object holds.
     */
    public List<GoodsGetModel> getpTproducts() {
        return pTproducts;
    }

    /**
     * Stores the list reference itself. Passing null clears the goods, and later changes the
     * caller makes to that list show up here.
     */
    public void setpTproducts(List<GoodsGetModel> pTproducts) {
        this.pTproducts = pTproducts;
    }

    /**
     * Raw payment code; getJ_PTfukuanTypeText is set on its own and may not match if only one of
     * the two is updated.
     */
    public String getJ_PTfukuanType() {
        return j_PTfukuanType;
    }

    public void setJ_PTfukuanType(String j_PTfukuanType) {
        this.j_PTfukuanType = j_PTfukuanType;
    }

    /**
     * Raw settlement code, kept apart from getJ_PTjiesuanStaticText.
     */
    public String getJ_PTjiesuanStatic() {
        return j_PTjiesuanStatic;
    }

    public void setJ_PTjiesuanStatic(String j_PTjiesuanStatic) {
        this.j_PTjiesuanStatic = j_PTjiesuanStatic;
    }

    /**
     * Raw shipping code, kept apart from getJ_PTfahuoStaticText; updating one leaves the other as
     * it was.
     */
    public String getJ_PTfahuoStatic() {
        return j_PTfahuoStatic;
    }

    public void setJ_PTfahuoStatic(String j_PTfahuoStatic) {
        this.j_PTfahuoStatic = j_PTfahuoStatic;
    }
}
