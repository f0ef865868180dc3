package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * {@link TaskExecutor} that posts main-thread tasks through a {@link Handler} on the main
 * looper and runs background tasks on a {@link SerialExecutor}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class c_2 implements TaskExecutor {

    final Handler b = new Handler(Looper.getMainLooper());
    /**
     * Main-thread executor. Each command is posted to the main looper, so it runs on a later loop
     * turn even when execute is called from the main thread.
     */
    private final Executor c = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            c_2.this.b.post(command);
        }
    };
    private final SerialExecutor a;

    public c_2(@NonNull Executor backgroundExecutor) {
        // Background tasks are wrapped so they run one at a time, in submission order.
        a = new SerialExecutor(backgroundExecutor);
    }

    @Override
    public @NonNull
    Executor a() {
        return c;
    }

    @Override
    public @NonNull
    SerialExecutor b() {
        return a;
    }

}
