/*
 * Holds five String properties, each exposed by a getter that returns the field and a setter that
 * overwrites it without validation. No field is initialised, so any property left unset reads back
 * as null.
 */
package com.wu.jxzn.ui.main.ui.model;

public class SupplierApplySetModel {
    private String appliUserid;
    private String supProDesc;
    private String supProBrandDesc;
    private String supcontactname;
    /**
     * The contact number is a String, so its text is kept exactly as supplied.
     */
    private String supcontactTele;

    public String getAppliUserid() {
        return appliUserid;
    }

    public void setAppliUserid(String appliUserid) {
        this.appliUserid = appliUserid;
    }

    public String getSupProDesc() {
        return supProDesc;
    }

    public void setSupProDesc(String supProDesc) {
        this.supProDesc = supProDesc;
    }

    public String getSupProBrandDesc() {
        return supProBrandDesc;
    }

    public void setSupProBrandDesc(String supProBrandDesc) {
        this.supProBrandDesc = supProBrandDesc;
    }

    public String getSupcontactname() {
        return supcontactname;
    }

    public void setSupcontactname(String supcontactname) {
        this.supcontactname = supcontactname;
    }

    public String getSupcontactTele() {
        return supcontactTele;
    }

    public void setSupcontactTele(String supcontactTele) {
        this.supcontactTele = supcontactTele;
    }
}
