// Plain stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean): the share
// platforms. Only the ones the project names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
