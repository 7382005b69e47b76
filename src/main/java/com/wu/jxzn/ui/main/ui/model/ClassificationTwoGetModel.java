/*
 * Mutable holder for one entry with erClassID and erClassName plus a list of nested SanClas
 * entries, each carrying its own sanClassId and sanClassName. The setter stores the given List
 * reference and the getter returns it, so the caller and this object share one List instance. The
 * list stays null until setSanClasList runs.
 */
package com.wu.jxzn.ui.main.ui.model;

import java.util.List;

public class ClassificationTwoGetModel {

    private String erClassID;
    private String erClassName;
    private List<SanClas> sanClasList;

    public String getErClassID() {
        return erClassID;
    }

    public void setErClassID(String erClassID) {
        this.erClassID = erClassID;
    }

    public String getErClassName() {
        return erClassName;
    }

    public void setErClassName(String erClassName) {
        this.erClassName = erClassName;
    }

    public List<SanClas> getSanClasList() {
        return sanClasList;
    }

    public void setSanClasList(List<SanClas> sanClasList) {
        this.sanClasList = sanClasList;
    }

    /**
     * Declared static, so a SanClas can be created without an enclosing ClassificationTwoGetModel
     * instance.
     */
    public static class SanClas {

        private String sanClassId;
        private String sanClassName;

        public String getSanClassId() {
            return sanClassId;
        }

        public void setSanClassId(String sanClassId) {
            this.sanClassId = sanClassId;
        }

        public String getSanClassName() {
            return sanClassName;
        }

        public void setSanClassName(String sanClassName) {
            this.sanClassName = sanClassName;
        }
    }
}
