/*
 * Declares two calls written in the Kotlin suspend convention. Each takes a Continuation and
 * returns Object, which is either the finished kotlin.Result or the suspension marker.
 */
package app.remote.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.coroutines.Continuation;

import app.model.CartCheckout;
import app.model.CartPaymentMethod;
import app.model.Contact;
import app.model.FulfillmentType;

public interface ContactService {
    @Nullable
    Object searchContacts(@NonNull FulfillmentType cartFulfillment, @NonNull Continuation<? super Result<? extends List<CartPaymentMethod>>> continuation);

    /**
     * On success the Result holds a Pair of a Contact and a String.
     */
    @Nullable
    Object resolveContact(@NonNull CartCheckout selection, @NonNull Continuation<? super Result<? extends Pair<? extends Contact, String>>> continuation);
}
