/*
 * Mutable holder for seven string values: quserId plus six fields prefixed qRenZheng or qRenzheng,
 * three of whose names end in Pic. Every field has a plain getter and setter with no checks, so
 * each value stays null until it is set.
 */
package com.wu.jxzn.ui.main.ui.model;

public class CertificationApplySetModel {

    private String quserId;
    private String qRenZhengType;
    private String qRenzhengName;
    private String qRenzhengNumber;
    private String qRenzhengZzScPic;
    private String qRenzhengZhengPic;
    private String qRenzhengFanPic;

    /**
     * Only this accessor pair capitalises the q, as getQuserId. The other six keep it lower case,
     * as getqRenZhengType, so a name built by dropping get or set matches those fields as written.
     */
    public String getQuserId() {
        return quserId;
    }

    public void setQuserId(String quserId) {
        this.quserId = quserId;
    }

    public String getqRenZhengType() {
        return qRenZhengType;
    }

    public void setqRenZhengType(String qRenZhengType) {
        this.qRenZhengType = qRenZhengType;
    }

    public String getqRenzhengName() {
        return qRenzhengName;
    }

    public void setqRenzhengName(String qRenzhengName) {
        this.qRenzhengName = qRenzhengName;
    }

    public String getqRenzhengNumber() {
        return qRenzhengNumber;
    }

    public void setqRenzhengNumber(String qRenzhengNumber) {
        this.qRenzhengNumber = qRenzhengNumber;
    }

    public String getqRenzhengZzScPic() {
        return qRenzhengZzScPic;
    }

    public void setqRenzhengZzScPic(String qRenzhengZzScPic) {
        this.qRenzhengZzScPic = qRenzhengZzScPic;
    }

    public String getqRenzhengZhengPic() {
        return qRenzhengZhengPic;
    }

    public void setqRenzhengZhengPic(String qRenzhengZhengPic) {
        this.qRenzhengZhengPic = qRenzhengZhengPic;
    }

    public String getqRenzhengFanPic() {
        return qRenzhengFanPic;
    }

    public void setqRenzhengFanPic(String qRenzhengFanPic) {
        this.qRenzhengFanPic = qRenzhengFanPic;
    }
}
