/*
 * BaseView callbacks reporting non-null raw byte arrays, one for received data and one for sent
 * data.
 */
package app.binary;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface BinaryListener extends BaseView {
    void onBytesReceived(@NonNull byte[] data);
    void onBytesSent(@NonNull byte[] data);
}
