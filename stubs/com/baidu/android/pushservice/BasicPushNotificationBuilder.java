// Stand-in for Baidu push's notification builder (not served here): holds the channel it is given.
package com.baidu.android.pushservice;

public class BasicPushNotificationBuilder {
    private String channelId;
    private String channelName;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
