/*
 * BaseView callback handing over two byte arrays, either of which may be null.
 */
package app.binary;

import com.torleria.view.BaseView;

import androidx.annotation.Nullable;

public interface BinaryPairListener extends BaseView {
    void onBytesExchanged(@Nullable byte[] first, @Nullable byte[] second);
}
