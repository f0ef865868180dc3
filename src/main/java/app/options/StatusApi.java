package app.options;

import annotations.NonNull;

import io.reactivex.k0_2;

import java.util.List;

/**
 * Status queries. Every argument and every returned value is marked non-null.
 */
public interface StatusApi {

    @NonNull
    k0_2<Boolean> isAvailable();

    @NonNull
    k0_2<Boolean> isFavorite(@NonNull String id);

    @NonNull
    k0_2<List<String>> getNames();

    @NonNull
    k0_2<Boolean> isSelected(@NonNull String key);

}
