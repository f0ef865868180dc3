package com.quavitro.conversation.sdk.feature.defaultfloatingbutton;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H'\u00a8\u0006\u0006", d2 = {"Lcom/quavitro/conversation/sdk/feature/defaultfloatingbutton/DefaultFloatingButtonController;", "", "Lcom/quavitro/conversation/sdk/feature/defaultfloatingbutton/DefaultFloatingButtonOption;", "option", "Lkotlin/h2;", "setupDefaultFloatingButton", "sdk_clientRelease"}, k = 1, mv = {1, 7, 1})
@Keep
public interface DefaultFloatingButtonController {
  @Keep
  @MainThread
  void setupDefaultFloatingButton(@NonNull DefaultFloatingButtonOption option);
}
