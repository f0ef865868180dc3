package app.remote.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.coroutines.Continuation;

import app.model.BundleParent;
import app.model.ProductAttribute;
import app.model.ProductColor;
import app.model.ProductDetail;
import app.model.ProductStock;
import app.model.ProductStockOtherStore;
import app.model.StoreUser;
import app.model.Variant;

/**
 * Kotlin suspend functions: from Java the Object return is either the value or the suspension
 * marker, and the real outcome is delivered to the continuation as a Result.
 */
public interface ConversationService {
    /**
     * state is the only nullable argument in this interface; paymentMethodId must always be
     * non-null.
     */
    @Nullable
    Object fetchProductColor(@NonNull String paymentMethodId, @Nullable String state, @NonNull Continuation<? super Result<ProductColor>> continuation);

    @Nullable
    Object fetchBundleParent(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<BundleParent>> continuation);

    @Nullable
    Object fetchStrings(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<String>>> continuation);

    @Nullable
    Object fetchProductAttributes(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<ProductAttribute>>> continuation);

    /**
     * User and stock come in one Result, so they succeed or fail together.
     */
    @Nullable
    Object fetchUserAndStock(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<Pair<StoreUser, ProductStock>>> continuation);

    @Nullable
    Object fetchProductDetail(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<ProductDetail>> continuation);

    @Nullable
    Object fetchVariants(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<Variant>>> continuation);

    @Nullable
    Object fetchBytes(@NonNull String paymentMethodId, boolean flag, @NonNull Continuation<? super Result<byte[]>> continuation);

    /**
     * A list result may come back empty.
     */
    @Nullable
    Object fetchOtherStoreStocks(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<ProductStockOtherStore>>> continuation);

    @Nullable
    Object fetchSecondaryProductAttributes(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<ProductAttribute>>> continuation);

    @Nullable
    Object fetchProductColors(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<ProductColor>>> continuation);
}
