package com.quavitro.conversation.sdk.feature.notification;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavitro.conversation.sdk.QuaviTroSDK;

import java.util.Map;

import kotlin.Metadata;

import androidx.annotation.Nullable;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010$\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\bg\u0018\u00002\u00020\u0001J\u0012\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'J\u0014\u0010\b\u001a\u00020\u00042\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\u0006H'J\u0014\u0010\t\u001a\u00020\u00042\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\u0006H'J\u001c\u0010\r\u001a\u00020\f2\u0012\u0010\u000b\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\nH'\u00a8\u0006\u000e", d2 = {"Lcom/quavitro/conversation/sdk/feature/notification/NotificationController;", "", "", "pushToken", "Lkotlin/h2;", "registerPushToken", "Lcom/quavitro/conversation/sdk/QuaviTroSDK$Callback;", "listener", "enablePushNotifications", "disablePushNotifications", "", "data", "", "isQuaviTroPushNotification", "sdk_clientRelease"}, k = 1, mv = {1, 7, 1})
@Keep
public interface NotificationController {
  @Keep
  void disablePushNotifications(@Nullable QuaviTroSDK.Callback listener);
  
  @Keep
  void enablePushNotifications(@Nullable QuaviTroSDK.Callback listener);
  
  @Keep
  boolean isQuaviTroPushNotification(@NonNull Map<String, String> data);
  
  @Keep
  void registerPushToken(@NonNull String pushToken);
}
