/*
 * Plain data holder for a two-part response: one LaunchPageBane with five string fields, and one
 * GuidePageBane with a string plus a list of GuidePageImgBane entries that each wrap one string.
 * There is no logic, validation or defaulting, so every field stays null until its setter runs,
 * and readers must check for null before use.
 */
package com.wu.jxzn.ui.start.model;

import java.util.List;

public class LaunchPageGetModel {

    /**
     * Null until setQidong is called; getQidong returns whatever was last set.
     */
    private LaunchPageBane qidong;
    /**
     * Null until setQishi is called; holds the nested GuidePageBane and, through it, the image
     * list.
     */
    private GuidePageBane qishi;

    public LaunchPageBane getQidong() {
        return qidong;
    }

    public void setQidong(LaunchPageBane qidong) {
        this.qidong = qidong;
    }

    public GuidePageBane getQishi() {
        return qishi;
    }

    public void setQishi(GuidePageBane qishi) {
        this.qishi = qishi;
    }


    /**
     * Five independent string fields with no checks; none of them is parsed or derived here.
     */
    public static class LaunchPageBane {

        private String aPPqidongye;
        private String qdadimglink;
        private String qdimgad;
        private String qdimglogo;
        private String qdimgbottom;

        public String getaPPqidongye() {
            return aPPqidongye;
        }

        public void setaPPqidongye(String aPPqidongye) {
            this.aPPqidongye = aPPqidongye;
        }

        public String getQdadimglink() {
            return qdadimglink;
        }

        public void setQdadimglink(String qdadimglink) {
            this.qdadimglink = qdadimglink;
        }

        public String getQdimgad() {
            return qdimgad;
        }

        public void setQdimgad(String qdimgad) {
            this.qdimgad = qdimgad;
        }

        public String getQdimglogo() {
            return qdimglogo;
        }

        public void setQdimglogo(String qdimglogo) {
            this.qdimglogo = qdimglogo;
        }

        public String getQdimgbottom() {
            return qdimgbottom;
        }

        public void setQdimgbottom(String qdimgbottom) {
            this.qdimgbottom = qdimgbottom;
        }
    }

    public static class GuidePageBane {

        private String aPPqishiye;
        /**
         * The setter stores the given list reference and the getter returns that same reference,
         * so callers share one list, and it is null until set.
         */
        private List<GuidePageImgBane> qishiyeImg;

        public String getaPPqishiye() {
            return aPPqishiye;
        }

        public void setaPPqishiye(String aPPqishiye) {
            this.aPPqishiye = aPPqishiye;
        }

        public List<GuidePageImgBane> getQishiyeImg() {
            return qishiyeImg;
        }

        public void setQishiyeImg(List<GuidePageImgBane> qishiyeImg) {
            this.qishiyeImg = qishiyeImg;
        }

        /**
         * Each entry carries a single string; the list in qishiyeImg is the only place these
         * entries are held here.
         */
        public static class GuidePageImgBane {

            private String qsimg;

            public String getQsimg() {
                return qsimg;
            }

            public void setQsimg(String qsimg) {
                this.qsimg = qsimg;
            }
        }
    }
}
