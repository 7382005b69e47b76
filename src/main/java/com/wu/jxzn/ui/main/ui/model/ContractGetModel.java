/*
 * Mutable holder for one record with five string fields and a list of GoodsGetModel entries, each
 * set through a plain setter. j_PTStatic and intCaigouHetongStatic are Strings, so checks against
 * them compare text, and an unset value is null.
 */
package com.wu.jxzn.ui.main.ui.model;

import java.util.List;

public class ContractGetModel {
    private String jPurcontractId;//合同ID
    private String j_PurcontractNum;//合同编号
    private String j_PTStatic;//审核状态
    private String intCaigouHetongStatic;//合同状态
    /**
     * Stored and returned as the same List object and null until setpTproducts runs. Nothing ties
     * j_PTshijiOrderPrice to the decXiaoji values of these entries, so the two can disagree.
     */
    private List<GoodsGetModel> pTproducts;
    private String j_PTshijiOrderPrice;//产品实际总价

    public String getJ_PTshijiOrderPrice() {
        return j_PTshijiOrderPrice;
    }

    public void setJ_PTshijiOrderPrice(String j_PTshijiOrderPrice) {
        this.j_PTshijiOrderPrice = j_PTshijiOrderPrice;
    }

    /**
     * This accessor keeps the field's lower-case j, as getjPurcontractId, while the underscore
     * fields use a capital J, as getJ_PurcontractNum.
     */
    public String getjPurcontractId() {
        return jPurcontractId;
    }

    public void setjPurcontractId(String jPurcontractId) {
        this.jPurcontractId = jPurcontractId;
    }

    public String getJ_PurcontractNum() {
        return j_PurcontractNum;
    }

    public void setJ_PurcontractNum(String j_PurcontractNum) {
        this.j_PurcontractNum = j_PurcontractNum;
    }

    public String getJ_PTStatic() {
        return j_PTStatic;
    }

    public void setJ_PTStatic(String j_PTStatic) {
        this.j_PTStatic = j_PTStatic;
    }

    public String getIntCaigouHetongStatic() {
        return intCaigouHetongStatic;
    }

    public void setIntCaigouHetongStatic(String intCaigouHetongStatic) {
        this.intCaigouHetongStatic = intCaigouHetongStatic;
    }

    public List<GoodsGetModel> getpTproducts() {
        return pTproducts;
    }

    public void setpTproducts(List<GoodsGetModel> pTproducts) {
        this.pTproducts = pTproducts;
    }
}
