package com.velnedex.ballybet.common.push;

import app.push.NotificationHandler;
import app.push.PushConfiguration;
import app.storage.KeyValueStorage;
import sdk.Sdk;

/**
 * Sets the push messaging service's injected fields, one method a field.
 */
public final class BallybetPushMessagingService_MembersInjector {
  private BallybetPushMessagingService_MembersInjector() {
  }

  public static void injectSdk(BallybetPushMessagingService instance, Sdk sdk) {
    instance.sdk = sdk;
  }

  public static void injectMessageHandler(BallybetPushMessagingService instance, KeyValueStorage messageHandler) {
    instance.messageHandler = messageHandler;
  }

  public static void injectNotificationHandler(BallybetPushMessagingService instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectNotificationConfiguration(BallybetPushMessagingService instance,
      PushConfiguration notificationConfiguration) {
    instance.notificationConfiguration = notificationConfiguration;
  }

  public static void injectAdobeInitializer(BallybetPushMessagingService instance,
      AdobeCampaignDependantInitializer adobeInitializer) {
    instance.adobeInitializer = adobeInitializer;
  }
}
