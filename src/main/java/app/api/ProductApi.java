package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.BrandImage;
import app.model.NamedProductBlade;
import app.model.Product;
import app.model.ProductAttribute;
import app.model.ProductDetail;
import app.model.ProductDetailLite;
import app.model.ProductImage;
import app.model.ProductListState;
import app.model.ProductSortOrder;
import app.model.ProductStock;
import app.model.ProductStockOtherStore;
import app.model.ProductStrategy;
import app.model.StoreUser;
import app.model.Variant;

import io.reactivex.Single;

import java.util.List;

import kotlin.Pair;

/**
 * Product and catalog data access.
 */
public interface ProductApi {
    
    /**
     * Fetches product details by ID.
     * 
     * @param productId The product ID
     */
    @NonNull
    Single<ProductDetail> getProduct(@NonNull String productId);
    
    /**
     * Retrieves all product categories.
     */
    @NonNull
    Single<List<Product>> getCategories();
    
    /**
     * Fetches details for several products.
     * 
     * @param productIds List of product IDs
     */
    @NonNull
    Single<List<ProductDetailLite>> getProductDetails(@NonNull List<String> productIds);
    
    /**
     * Retrieves stock information for a product.
     * 
     * @param productId The product ID
     */
    @NonNull
    Single<ProductStock> getStore(@NonNull String productId);
    
    /**
     * Checks if a product is available.
     * 
     * @param productId The product ID
     */
    @NonNull
    Single<Boolean> isAvailable(@NonNull String productId);
    
    /**
     * Fetches image bytes.
     */
    @NonNull
    Single<byte[]> getImage(boolean flag, @NonNull String productId);
    
    /**
     * Fetches brands for a category.
     * 
     * @param categoryId The category ID
     */
    @NonNull
    Single<List<Product>> getBrands(@NonNull String categoryId);
    
    /**
     * Fetches attributes of a product.
     * 
     * @param productId The product ID
     */
    @NonNull
    Single<List<ProductAttribute>> getAttributes(@NonNull String productId);
    
    /**
     * Fetches featured products.
     */
    @NonNull
    Single<List<Product>> getFeatured();
    
    /**
     * Fetches order summary and stock as a pair.
     * 
     * @param orderId The order ID
     */
    @NonNull
    Single<Pair<StoreUser, ProductStock>> getOrderSummary(@NonNull String orderId);
    
    /**
     * Fetches price information for multiple products.
     * 
     * @param productIds List of product IDs
     */
    @NonNull
    Single<List<ProductStrategy>> getPrices(@NonNull List<String> productIds);
    
    /**
     * Fetches promotions for a product.
     * 
     * @param productId The product ID
     */
    @Nullable
    Single<List<ProductStockOtherStore>> getPromotions(@NonNull String productId);
    
    /**
     * Searches products with filters.
     */
    @NonNull
    Single<ProductListState> searchProducts(
        int pageNumber,
        boolean inStockOnly,
        @NonNull List<Pair<String, String>> filters,
        @Nullable ProductSortOrder sort,
        int allProducts
    );
    
    /**
     * Fetches available filter options for product search.
     */
    @NonNull
    Single<NamedProductBlade> getFilters();
    
    /**
     * Fetches brand images by brand IDs.
     * 
     * @param brandIds List of brand IDs
     */
    @NonNull
    Single<List<BrandImage>> getPromos(@NonNull List<String> brandIds);
    
    /**
     * Product catalog query with filtering, sorting and paging.
     */
    @NonNull
    Single<ProductListState> getProducts(
        @NonNull String categoryId,
        boolean includeSubcategories,
        boolean inStockOnly,
        @Nullable List<Pair<String, String>> filters,
        @Nullable ProductSortOrder sort,
        boolean featured,
        @Nullable Integer skip,
        @Nullable Integer take,
        int enabled
    );
    
    /**
     * Fetches subcategories for a given category.
     * 
     * @param categoryId The parent category ID
     */
    @NonNull
    Single<List<Product>> getSubcategories(@NonNull String categoryId);
    
    /**
     * Fetches variant images for multiple products.
     * 
     * @param productIds List of product IDs
     */
    @NonNull
    Single<List<ProductImage>> getVariants(@NonNull List<String> productIds);
    
    /**
     * Fetches recommendations for a product.
     * 
     * @param productId The product ID
     */
    @NonNull
    Single<List<Product>> getRecommendations(@NonNull String productId);
    
    /**
     * Fetches tags for a product.
     * 
     * @param productId The product ID
     */
    @NonNull
    Single<List<String>> getTags(@NonNull String productId);
    
    /**
     * Searches product items by query and category with pagination.
     */
    @NonNull
    Single<ProductListState> searchItems(
        @Nullable String query,
        @Nullable String categoryId,
        int skip,
        boolean shouldTrack,
        int take
    );
    
    /**
     * Searches Roomvo products with filtering.
     */
    @NonNull
    Single<ProductListState> searchRoomvoProducts(
        boolean shouldTrack,
        int skip,
        boolean isPromotion,
        boolean sortBy,
        boolean asc,
        @NonNull List<Pair<String, String>> filters,
        @NonNull ProductSortOrder orderBy,
        @Nullable Integer minPrice,
        @Nullable Integer maxPrice,
        int take
    );
    
    /**
     * Searches products with filters.
     */
    @NonNull
    Single<ProductListState> searchWithFilters(
        @Nullable String query,
        @Nullable String categoryId,
        int skip,
        boolean isManual,
        boolean shouldTrack,
        boolean isPromotion,
        @NonNull List<Pair<String, String>> filters,
        @NonNull ProductSortOrder orderBy,
        @Nullable Integer minPrice,
        @Nullable Integer maxPrice,
        int take
    );
    
    /**
     * Fetches brand products by brand and asset.
     * 
     * @param brandId The brand ID
     * @param assetId The asset ID
     */
    @NonNull
    Single<List<Product>> getBrandProducts(@NonNull String brandId, @NonNull String assetId);
    
    /**
     * Fetches product reviews by product ID.
     * 
     * @param productId The product ID
     */
    @NonNull
    Single<List<Variant>> getReviews(@NonNull String productId);

    /**
     * Calls with default arguments; each bit of the mask marks a parameter left to its default.
     */
    final class DefaultImpls {
        /**
         * Bits follow parameter position after api, starting with 0x1 for categoryId, so 0x40 is
         * skip and 0x80 is take. Only those two have defaults. Any other set bit is ignored and
         * its argument is passed through unchanged.
         */
        public static Single getProducts$default(ProductApi api, String categoryId, boolean includeSubcategories,
                boolean inStockOnly, List<Pair<String, String>> filters, ProductSortOrder sort, boolean featured,
                Integer skip, Integer take, int enabled, int mask, Object handler) {
            // A non-null handler marks a super call, which is never supported here, so this always
            // throws. Callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProducts");
            }
            // Mask 0xC0 gives skip 0 and take 999999. Mask 0 passes both through as given,
            // including null, which getProducts accepts.
            return api.getProducts(categoryId, includeSubcategories, inStockOnly, filters, sort, featured,
                    (mask & 0x40) != 0 ? Integer.valueOf(0) : skip,
                    (mask & 0x80) != 0 ? Integer.valueOf(999999) : take, enabled);
        }

        /**
         * Here shouldTrack is 0x1, so minPrice, the eighth parameter, is 0x80 and maxPrice, the
         * ninth, is 0x100. No other argument has a default.
         */
        public static Single searchRoomvoProducts$default(ProductApi api, boolean shouldTrack, int skip,
                boolean isPromotion, boolean sortBy, boolean asc, List<Pair<String, String>> filters,
                ProductSortOrder orderBy, Integer minPrice, Integer maxPrice, int take, int mask, Object handler) {
            // This follows the same rule as getProducts$default: only a null handler is accepted.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchRoomvoProducts");
            }
            // Mask 0x180 gives a price range of 20 to 80. Setting only 0x80 keeps the caller's
            // maxPrice.
            return api.searchRoomvoProducts(shouldTrack, skip, isPromotion, sortBy, asc, filters, orderBy,
                    (mask & 0x80) != 0 ? Integer.valueOf(20) : minPrice,
                    (mask & 0x100) != 0 ? Integer.valueOf(80) : maxPrice, take);
        }

        /**
         * This method has one more parameter before the prices than searchRoomvoProducts, so its
         * price bits are 0x100 and 0x200. A mask built for one helper does not fit the other.
         */
        public static Single searchWithFilters$default(ProductApi api, String query, String categoryId, int skip,
                boolean isManual, boolean shouldTrack, boolean isPromotion, List<Pair<String, String>> filters,
                ProductSortOrder orderBy, Integer minPrice, Integer maxPrice, int take, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchWithFilters");
            }
            // Mask 0x300 gives minPrice 20 and maxPrice 80. Adding, removing or reordering
            // parameters moves these bits, and every caller's mask must move with them.
            return api.searchWithFilters(query, categoryId, skip, isManual, shouldTrack, isPromotion, filters, orderBy,
                    (mask & 0x100) != 0 ? Integer.valueOf(20) : minPrice,
                    (mask & 0x200) != 0 ? Integer.valueOf(80) : maxPrice, take);
        }
    }
}
