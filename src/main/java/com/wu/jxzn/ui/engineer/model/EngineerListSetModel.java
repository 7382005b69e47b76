package com.wu.jxzn.ui.engineer.model;

import com.wu.jxzn.Rx.ResponseList;

import java.util.List;

//专家列表的一页（items 为专家条目）
public class EngineerListSetModel extends ResponseList<List<EngineerListItemBean>> {
}
