package app.model

// Data class containing the blog page and the list of all blog articles
data class BlogPage(val id: Int, val title: String, val wysiwyg: String, val filters : List<BlogFilters>, val articles: List<BlogArticle>) {

    // Returns the id of the blog page
    fun getPageId() : Int{
        return id
    }

    // Returns the title of the blog page
    fun getPageTitle() : String {
        return title
    }

    // Returns the WYSIWYG of the blog page
    fun getPageWysiwyg() : String {
        return wysiwyg
    }

    // returns the list of filters
    fun getFilterList() : List<BlogFilters>{
        // Filters and articles are separate lists; nothing here links a filter's selection to
        // which articles are returned.
        return filters
    }

    // Returns the list of all blog articles
    fun getArticleList() : List<BlogArticle> {
        return articles
    }
}
