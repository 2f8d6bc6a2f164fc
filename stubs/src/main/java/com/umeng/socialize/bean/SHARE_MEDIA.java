// Stand-in for the Umeng share and sign-in service: the platforms one can share to or sign in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four of the SDK's platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
