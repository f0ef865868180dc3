package app.reactive;

import io.reactivex.k0_2;

import annotations.NonNull;

/**
 * Callers always receive a non-null k0_2 carrying the Boolean check result.
 */
public interface ReactiveChecker {
  @NonNull k0_2<Boolean> check();
}
