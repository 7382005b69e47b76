/*
 * Serializable holder for three strings, probrandId, proclassId and searchkeyword, each with an
 * unchecked getter and setter that return null until set.
 */
package com.wu.jxzn.event;

import java.io.Serializable;

//这是搜索结果的跳转（也就是综合搜索跳转）。
public class SearchResultWholeEvent  implements Serializable {

private String probrandId;

    public String getProbrandId() {
        return probrandId;
    }

    public void setProbrandId(String probrandId) {
        this.probrandId = probrandId;
    }

    public String getProclassId() {
        return proclassId;
    }

    public void setProclassId(String proclassId) {
        this.proclassId = proclassId;
    }

    /**
     * Declared below the accessors that use it; Java resolves fields regardless of declaration
     * order.
     */
    private String proclassId;
    private String searchkeyword;

    public String getSearchkeyword() {
        return searchkeyword;
    }

    public void setSearchkeyword(String searchkeyword) {
        this.searchkeyword = searchkeyword;
    }
}
