package com.quavitro.conversation.sdk.feature.conversation;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.Metadata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\bg\u0018\u00002\u00020\u0001J\n\u0010\u0007\u001a\u0004\u0018\u00010\bH'R\u0018\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\t", d2 = {"Lcom/quavitro/conversation/sdk/feature/conversation/ConversationController;", "", "listeners", "", "Lcom/quavitro/conversation/sdk/feature/conversation/ConversationListener;", "getListeners", "()Ljava/util/List;", "ongoingConversation", "Lcom/quavitro/conversation/sdk/feature/conversation/OngoingConversation;", "sdk_clientRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
@Keep
public interface ConversationController {
  @NonNull
  List<ConversationListener> getListeners();
  
  @Keep
  @Nullable
  OngoingConversation ongoingConversation();
}
