/*
 * Declares product lookups, each keyed by a String id and written in the Kotlin suspend
 * convention. The caller passes a Continuation and gets back either the value or the suspension
 * marker, and the outcome is carried inside kotlin.Result. Most calls yield lists; getStock yields
 * a Pair, and getProductFile yields raw bytes.
 */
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

public interface ConversationService {
    /**
     * Only this call and getProductFile take a second argument; here state may be null.
     */
    Object getProductColor(@NonNull String paymentMethodId, @Nullable String state, @NonNull Continuation<? super Result<ProductColor>> continuation);

    Object getParentBundles(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<BundleParent>> continuation);

    Object getImages(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<String>>> continuation);

    Object getAttributes(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<ProductAttribute>>> continuation);

    /**
     * On success the Result pairs a StoreUser with a ProductStock.
     */
    Object getStock(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<Pair<StoreUser, ProductStock>>> continuation);

    Object getProductDetails(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<ProductDetail>> continuation);

    Object getVariant(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<Variant>>> continuation);

    /**
     * The Result carries the file content as a raw byte array rather than a parsed model.
     */
    Object getProductFile(@NonNull String paymentMethodId, boolean flag, @NonNull Continuation<? super Result<byte[]>> continuation);

    Object getStockFromOtherStore(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<ProductStockOtherStore>>> continuation);

    /**
     * Yields the same element type as getAttributes, a list of ProductAttribute.
     */
    Object getProductDocuments(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<ProductAttribute>>> continuation);

    Object getProductColors(@NonNull String paymentMethodId, @NonNull Continuation<? super Result<? extends List<ProductColor>>> continuation);
}
