// Stand-in for the Umeng share SDK (not served here; a service stand-in): the share and sign-in
// platforms.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    GENERIC,
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
