/*
 * Has no state of its own. The options live in the static nested DatasBean, whose three strings
 * can be created and filled without an outer GetConfigReq instance.
 */
package com.wu.jxzn.ui.engineer.model;

//选择框的选项
public class GetConfigReq {

    public static class DatasBean {
        private String ID;
        private String categoryName;
        private String state;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
