/*
 * Serializable wrapper around a single String, specific, exposed through a plain getter and
 * setter.
 */
package com.wu.jxzn.event;

import java.io.Serializable;

public class SpecificEvent implements Serializable {
    private String specific;//这是属性名（接收的时候是个数组，下标1.2.3对应显示详细数据）

    public String getSpecific() {
        return specific;
    }

    public void setSpecific(String specific) {
        this.specific = specific;
    }
}
