/*
 * Search options preset with every FilterFlag bit set and other arguments empty.
 */
package app.options;

public final class DefaultSearchParams extends BaseOptions {
    public DefaultSearchParams() {
        super(null, null, FilterFlag.ALL.getFlag(), false, false, false, null, null);
    }
}
