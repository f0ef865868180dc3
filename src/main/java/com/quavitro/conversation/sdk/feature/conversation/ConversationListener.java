package com.quavitro.conversation.sdk.feature.conversation;

import android.net.Uri;

import androidx.annotation.Keep;

import kotlin.Metadata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\bg\u0018\u00002\u00020\u0001J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H'J\u0010\u0010\b\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006H'J\u0010\u0010\f\u001a\u00020\u000b2\u0006\u0010\n\u001a\u00020\tH'\u00a8\u0006\r", d2 = {"Lcom/quavitro/conversation/sdk/feature/conversation/ConversationListener;", "", "Lcom/quavitro/conversation/sdk/feature/conversation/OngoingConversation;", "ongoingConversation", "Lkotlin/h2;", "onOngoingConversationUpdated", "", "content", "onNewMessageReceived", "Landroid/net/Uri;", "uri", "", "handleClickedUrl", "sdk_clientRelease"}, k = 1, mv = {1, 7, 1})
@Keep
public interface ConversationListener {
  @Keep
  boolean handleClickedUrl(@NonNull Uri uri);
  
  @Keep
  void onNewMessageReceived(@NonNull String content);
  
  @Keep
  void onOngoingConversationUpdated(@Nullable OngoingConversation ongoingConversation);
}
