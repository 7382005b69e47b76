package com.wu.jxzn.ui.engineer.model;

// 专家认证 基本信息（提交时作为 baseInfo 传递）: the base-information fields of an engineer's profile that the
// certification steps fill in; the fields left null are left out of the request.
public class EngineerBaseInfo extends EngineerListItemBean {
}
