package app.options;

public final class DefaultSearchParams extends BaseOptions {
    public DefaultSearchParams() {
        // Arguments are all null, zero or false, except 255 in the ninth position.
        super(null, null, 0, false, false, false, null, null, 255, null);
    }
}
