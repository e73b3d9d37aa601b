// Stand-in for Umeng share's SHARE_MEDIA (Umeng is not served by any registry): the platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
