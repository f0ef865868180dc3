/*
 * Contract for asynchronous boolean status checks by id or key and for a list of names.
 */
package app.options;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.List;

public interface StatusApi {

    @NonNull
    Single<Boolean> isAvailable();

    @NonNull
    Single<Boolean> isFavorite(@NonNull String id);

    @NonNull
    Single<List<String>> getNames();

    @NonNull
    Single<Boolean> isSelected(@NonNull String key);

}
