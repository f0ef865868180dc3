package contract

import cb.ProductListView

/** The search results screen: a single hit opens its product directly. */
interface SearchResultView : ProductListView
