/*
 * A wrapper around one global push, whose payload sits in the nested DataBean under data; data is
 * null until set. DataBean keeps four strings, a title, a content and a link address besides
 * strTimeCC. Nothing is parsed, so each value is kept exactly as received.
 */
package com.wu.jxzn.ui.session.model;

//全局推送消息，strTimeCC 用来识别已提醒过的消息
public class GlobalPushMsgData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String strTimeCC;
        /**
         * The getter and setter keep the same spelling, strUSerTitle, so anything that maps by
         * these names must use it as it stands.
         */
        private String strUSerTitle;
        private String strUserContent;
        private String strUserLinkAddress;

        public String getStrTimeCC() {
            return strTimeCC;
        }

        public void setStrTimeCC(String strTimeCC) {
            this.strTimeCC = strTimeCC;
        }

        public String getStrUSerTitle() {
            return strUSerTitle;
        }

        public void setStrUSerTitle(String strUSerTitle) {
            this.strUSerTitle = strUSerTitle;
        }

        public String getStrUserContent() {
            return strUserContent;
        }

        public void setStrUserContent(String strUserContent) {
            this.strUserContent = strUserContent;
        }

        public String getStrUserLinkAddress() {
            return strUserLinkAddress;
        }

        public void setStrUserLinkAddress(String strUserLinkAddress) {
            this.strUserLinkAddress = strUserLinkAddress;
        }
    }
}
