package app.reactive;

import io.reactivex.Single;

import androidx.annotation.NonNull;

/**
 * Callers always receive a non-null Single carrying the Boolean check result.
 */
public interface ReactiveChecker {
  @NonNull Single<Boolean> check();
}
