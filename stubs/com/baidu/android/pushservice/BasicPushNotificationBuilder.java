// Stand-in for Baidu push's notification builder (not served here): takes the channel it is given.
package com.baidu.android.pushservice;

public class BasicPushNotificationBuilder {

    public void setChannelId(String channelId) {
    }

    public void setChannelName(String channelName) {
    }
}
