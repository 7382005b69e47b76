// Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize, not served): the platforms that the share sheet names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
