/*
 * Holds four String properties with plain getters and setters. None has a default, so each reads
 * null until it is set.
 */
package com.wu.jxzn.ui.main.ui.model;

public class SupplierApplyGetModel {

    /**
     * Field names start with a capital letter while setter parameters start in lower case. The
     * setters assign without this. and still reach the field because the two names differ only in
     * case.
     */
    private String GongyingShangSQStatic;
    private String GongyinsupenterEnterName;
    private String GongyinsupenterPWD;
    private String GongyingShangKaitongStatic;

    public String getGongyingShangSQStatic() {
        return GongyingShangSQStatic;
    }

    public void setGongyingShangSQStatic(String gongyingShangSQStatic) {
        GongyingShangSQStatic = gongyingShangSQStatic;
    }

    public String getGongyingShangKaitongStatic() {
        return GongyingShangKaitongStatic;
    }

    public void setGongyingShangKaitongStatic(String gongyingShangKaitongStatic) {
        GongyingShangKaitongStatic = gongyingShangKaitongStatic;
    }

    public String getGongyinsupenterEnterName() {
        return GongyinsupenterEnterName;
    }

    public void setGongyinsupenterEnterName(String gongyinsupenterEnterName) {
        GongyinsupenterEnterName = gongyinsupenterEnterName;
    }

    public String getGongyinsupenterPWD() {
        return GongyinsupenterPWD;
    }

    /**
     * Stores the given value as plain text with no transformation.
     */
    public void setGongyinsupenterPWD(String gongyinsupenterPWD) {
        GongyinsupenterPWD = gongyinsupenterPWD;
    }
}
