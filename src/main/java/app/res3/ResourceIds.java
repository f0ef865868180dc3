package app.res3;

public final class ResourceIds {
    private ResourceIds() {
        // Ensure that this class can never be instantiated
    }

    public static final class StyleIds {
        /**
         * These are compile-time constants, so callers inline them, and changing a value requires
         * recompiling those callers.
         */
        public static final int firstId = 2131887209;
        public static final int secondId = 2131887210;
        public static final int thirdId = 2131887211;

        private StyleIds() {
            // Ensure that this class can never be instantiated
        }
    }
}
