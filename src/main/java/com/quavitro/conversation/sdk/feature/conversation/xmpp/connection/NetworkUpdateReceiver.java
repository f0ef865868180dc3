package com.quavitro.conversation.sdk.feature.conversation.xmpp.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.connection.NetworkChangeEvent;
import app.chatbox.ui.EventBusUtilsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Metadata(bv = {}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"Lcom/quavitro/conversation/sdk/feature/conversation/xmpp/connection/NetworkUpdateReceiver;", "Landroid/content/BroadcastReceiver;", "<init>", "()V", "sdk_clientRelease"}, k = 1, mv = {1, 7, 1})
public final class NetworkUpdateReceiver extends BroadcastReceiver {
  @NonNull
  private static final List<String> connectivityActions = CollectionsKt.listOf(new String[] { "android.net.wifi.WIFI_STATE_CHANGED", "android.net.conn.CONNECTIVITY_CHANGE" });
  
  // Posts a network update event when the Wi-Fi state or connectivity changes.
  @Override
  public final void onReceive(@Nullable Context context, @Nullable Intent intent) {
    if (CollectionsKt.contains(connectivityActions, (intent != null) ? intent.getAction() : null)) {
      EventBusUtilsKt.postEvent(this, new NetworkChangeEvent());
    } 
  }
}
