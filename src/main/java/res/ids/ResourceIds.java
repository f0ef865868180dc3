/*
 * Holds one view identifier as a compile-time constant inside ViewIds.
 */
package res.ids;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class ViewIds {
        public static final int VIEW_ID = 2131363723;

        private ViewIds() {
        }
    }
}
