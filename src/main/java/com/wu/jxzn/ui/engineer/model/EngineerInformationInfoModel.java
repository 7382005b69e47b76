/*
 * Groups one base record of type EngineerListItemBean with three lists of experience, education
 * and honor entries, each exposed by a getter and setter. Each setter keeps the reference it is
 * given rather than a copy, so callers share the lists, and every field stays null until set.
 */
package com.wu.jxzn.ui.engineer.model;

import java.util.List;

public class EngineerInformationInfoModel {
    private List<ExperienceSetModel> expinfo;

    public List<ExperienceSetModel> getExpinfo() {
        return expinfo;
    }

    public void setExpinfo(List<ExperienceSetModel> expinfo) {
        this.expinfo = expinfo;
    }

    public EngineerListItemBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(EngineerListItemBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<EduinfoSetModel> getEduinfo() {
        return eduinfo;
    }

    public void setEduinfo(List<EduinfoSetModel> eduinfo) {
        this.eduinfo = eduinfo;
    }

    public List<HonorSetModel> getHonorinfo() {
        return honorinfo;
    }

    public void setHonorinfo(List<HonorSetModel> honorinfo) {
        this.honorinfo = honorinfo;
    }

    private EngineerListItemBean baseInfo;
    private List<EduinfoSetModel> eduinfo;
    private List<HonorSetModel> honorinfo;
}
