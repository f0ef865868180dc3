package contract

/** The search results screen's view, fed by SearchProductPresenter. */
interface SearchProductView : SearchResultView
