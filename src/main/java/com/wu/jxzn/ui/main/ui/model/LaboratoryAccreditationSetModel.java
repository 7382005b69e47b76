/*
 * A plain holder for the values of a laboratory accreditation request: a member code, a contact's
 * name, phone and email, a mark and authpic. All are strings that stay null until their setter
 * runs. No setter checks its value, so callers fill it field by field.
 */
package com.wu.jxzn.ui.main.ui.model;

//实验室认证 传递参数
public class LaboratoryAccreditationSetModel {
    /**
     * All six fields are Strings, including contactphone and email, so any format check on them
     * happens before they reach this class.
     */
    private String membercode;
    private String contactname;
    private String contactphone;
    private String email;
    private String mark;
    private String authpic;

    public String getMembercode() {
        return membercode;
    }

    public void setMembercode(String membercode) {
        this.membercode = membercode;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getContactphone() {
        return contactphone;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getAuthpic() {
        return authpic;
    }

    public void setAuthpic(String authpic) {
        this.authpic = authpic;
    }
}
