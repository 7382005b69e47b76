/*
 * Holds one recommended class as read back: a classId and a className, both strings that stay null
 * until set. Nothing here ties one to the other.
 */
package com.wu.jxzn.ui.main.ui.model;

//首页推荐分类
public class RecommendedClassificationGetModel {
    private String classId;
    private String className;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
