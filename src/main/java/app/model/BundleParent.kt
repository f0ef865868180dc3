/*
 * Immutable pairing of a bundle product list with a super-bundle model.
 */
package app.model

data class BundleParent(
    val bundleProducts: List<BundleProduct>,
    val superBundles: SuperBundleModel
)
