package app.remote.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import model.Channel;

/**
 * These are Kotlin suspend functions seen from Java. Each returns either its value or the
 * coroutine suspension marker, and completes through the continuation.
 */
public interface ChannelService {
    @Nullable
    Object checkExists(@NonNull String slot, @NonNull Continuation<? super Result<Boolean>> continuation);

    @Nullable
    Object listChannels(boolean disableable, @NonNull Continuation<? super Result<? extends List<Channel>>> continuation);

    @Nullable
    Object createChannel(@NonNull String key, @NonNull String paymentMethod, @NonNull Continuation<? super Result<Channel>> continuation);

    @Nullable
    Object getChannel(@NonNull String id, @NonNull Continuation<? super Result<Channel>> continuation);
}
