package app.cachestrategy

/**
 * Enumération représentant les différentes stratégies de cache disponibles dans l'application.
 */
enum class CacheStrategy {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object {
        /**
         * Changing this changes what getDefaultStrategy returns, and its doc, which names
         * HASH_MAP, must then match.
         */
        private val defaultStrategy = HASH_MAP

        /**
         * Retourne la stratégie de cache par défaut utilisée dans l'application
         * @return la stratégie de cache par défaut (HASH_MAP)
         */
        fun getDefaultStrategy(): CacheStrategy {
            return defaultStrategy
        }
    }
}
