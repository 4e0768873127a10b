package cn.dradaria.neopush.sdk;

/**
 * A push message handed to PushMessageReceiver.onNotificationMessageClick.
 */
public class NeoPushMessage {
}
