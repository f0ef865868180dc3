/*
 * Holds one process-wide event bus built during static initialisation: a coroutine scope, a shared
 * flow of events, and a map from string keys to lists of jobs. The scope pairs a supervisor job
 * and the default dispatcher with a handler that logs uncaught failures instead of letting them
 * propagate. The flow keeps no replay and no extra buffer, so emit hands each event straight to
 * current collectors. events and publicEvents refer to the same flow. emit follows the Kotlin
 * continuation-passing convention, so Kotlin callers use it as a suspending call.
 */
package app.chatbox.ui;

import com.quavitro.conversation.sdk.feature.logger.Logger;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.SharedFlowKt;

import sdk.graylog.LoggingKt;

public final class EventBus {

    @org.jetbrains.annotations.NotNull
    public static final EventBus INSTANCE = new EventBus();
    @org.jetbrains.annotations.NotNull
    private static final CloseableCoroutineScope bus;
    @org.jetbrains.annotations.NotNull
    public static final MutableSharedFlow<Object> events;
    @org.jetbrains.annotations.NotNull
    private static final MutableSharedFlow<Object> publicEvents;
    /**
     * Insertion-ordered map from a string key to the jobs registered under it; nothing in this
     * class adds or removes entries.
     */
    @org.jetbrains.annotations.NotNull
    public static final LinkedHashMap<String, java.util.List<kotlinx.coroutines.Job>> handlers;

    private EventBus() {
    }

    static {
        // Logs failures of coroutines running in the bus scope instead of crashing
        final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            /**
             * Passing CoroutineExceptionHandler.Key lets the context find this element when a
             * coroutine in the scope fails.
             */
            public LoggingExceptionHandler(CoroutineExceptionHandler.Key key) {
                super(key);
            }

            @Override
            public void handleException(@org.jetbrains.annotations.NotNull CoroutineContext context, @org.jetbrains.annotations.NotNull Throwable exception) {
                // Reports the failure at ERROR level with EventBus as the source; the failure is
                // not rethrown.
                LoggingKt.logWithSource(EventBus.INSTANCE, Logger.Level.ERROR, "Error in event bus coroutine scope", exception);
            }
        }

        // SupervisorJob keeps one failing child from cancelling the scope or its sibling
        // coroutines, and the default dispatcher runs them on the shared background pool.
        CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());
        bus = new CloseableCoroutineScope(context.plus(new LoggingExceptionHandler(CoroutineExceptionHandler.Key)));
        // Replay 0 and extra buffer 0 with SUSPEND mean late subscribers see no earlier events.
        // emit suspends until every current subscriber has taken the value, and with no
        // subscribers the value is dropped at once.
        events = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // The same object as events, not a read-only view, so code holding either reference can
        // emit.
        publicEvents = events;
        handlers = new LinkedHashMap<>();
    }

    @org.jetbrains.annotations.Nullable
    public static Object emit(@org.jetbrains.annotations.NotNull Object event, @org.jetbrains.annotations.NotNull Continuation continuation) {
        // The continuation lets the flow suspend the caller until collectors accept the event.
        Object result = events.emit(event, continuation);
        // Returning the suspension marker tells the caller's state machine to wait for resumption;
        // any other result means the emit finished, reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @org.jetbrains.annotations.NotNull
    public static LinkedHashMap<String, java.util.List<kotlinx.coroutines.Job>> getHandlers() {
        return handlers;
    }

    @org.jetbrains.annotations.NotNull
    public static MutableSharedFlow<Object> getPublicEvents() {
        return publicEvents;
    }

    @org.jetbrains.annotations.NotNull
    public static CloseableCoroutineScope getBus() {
        return bus;
    }
}
