// Stand-in for Facebook's AppInviteContent and its builder (a = the app link URL).
package com.facebook.share.model;

public final class AppInviteContent {
    public final String appLinkUrl;

    public AppInviteContent(a_2 builder, byte unused) {
        this.appLinkUrl = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
