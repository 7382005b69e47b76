/*
 * Same shape as EngineerInformationInfoModel, except that the base record is of type
 * EngineerBaseInfo; three lists of experience, education and honor entries sit beside it, each
 * behind a getter and setter. Setters keep the passed list reference rather than a copy, so later
 * changes to that list show through the getter.
 */
package com.wu.jxzn.ui.engineer.model;

import java.util.List;

public class EngineerInformationSetModel {
    private List<ExperienceSetModel> expinfo;

    public List<ExperienceSetModel> getExpinfo() {
        return expinfo;
    }

    public void setExpinfo(List<ExperienceSetModel> expinfo) {
        this.expinfo = expinfo;
    }

    public EngineerBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(EngineerBaseInfo baseInfo) {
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

    private EngineerBaseInfo baseInfo;
    private List<EduinfoSetModel> eduinfo;
    private List<HonorSetModel> honorinfo;
}
