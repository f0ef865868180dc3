/*
 * Holds a byte array as a Glide Resource, reporting the array length as its size.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class BytesResource implements Resource<byte[]> {

    private final byte[] data;

    /**
     * A null array is rejected at construction, so get and getSize can rely on data.
     */
    public BytesResource(final byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public @NonNull
    Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public @NonNull
    byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
