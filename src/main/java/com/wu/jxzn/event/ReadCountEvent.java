/*
 * Holds a boxed Integer count, which stays null until setReadCount is called rather than
 * defaulting to 0.
 */
package com.wu.jxzn.event;

//未读消息总数
public class ReadCountEvent {
    private Integer readCount;

    public Integer getReadCount() {
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }
}
