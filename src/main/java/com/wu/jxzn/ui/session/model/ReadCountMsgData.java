/*
 * A wrapper whose data is a ReadCountMsgEvent itself, so the payload needs no conversion; it stays
 * null until set.
 */
package com.wu.jxzn.ui.session.model;

import com.wu.jxzn.event.ReadCountMsgEvent;

//新消息推送，data 直接在 RxBus 上传递
public class ReadCountMsgData {
    private ReadCountMsgEvent data;

    public ReadCountMsgEvent getData() {
        return data;
    }

    public void setData(ReadCountMsgEvent data) {
        this.data = data;
    }
}
