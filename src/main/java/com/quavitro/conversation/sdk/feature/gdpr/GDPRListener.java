package com.quavitro.conversation.sdk.feature.gdpr;

import androidx.annotation.Keep;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bg\u0018\u00002\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0002H'\u00a8\u0006\u0004", d2 = {"Lcom/quavitro/conversation/sdk/feature/gdpr/GDPRListener;", "", "Lkotlin/h2;", "didTapMoreInformation", "sdk_clientRelease"}, k = 1, mv = {1, 7, 1})
@Keep
public interface GDPRListener {
  @Keep
  void didTapMoreInformation();
}
