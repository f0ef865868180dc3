/*
 * Holds the blog screen's state as three flows (page, visible articles and category filters) and
 * merges them into one UiState for the view. getBlogPage loads a page through the use case and
 * fills the page and article flows. Filter events then arrive through handleEvent, which lets
 * selectCategory narrow the article list from the loaded page. Category selection needs a loaded
 * page, since it reads filters and articles from the page flow's data, and id 0 stands for the
 * "all" filter throughout.
 */
package com.torleria.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.blog.state.BlogArticleState
import app.blog.state.BlogFilterState
import app.blog.state.BlogState
import app.blog.state.UiState
import blog.BlogArticle
import blog.BlogFilters
import blog.toBlogPage
import com.torleria.data.source.editocategories.GetBloggingContentSource
import com.torleria.domain.interactor.welnerel.GetBloggingContentUseCase
import com.torleria.domain.interactor.welnerel.impl.BloggingContentInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BloggingViewModel(
    private val getBloggingContent: GetBloggingContentUseCase
) : ViewModel() {

    /**
     * Loaded page with its loading flag and error message; its filters and articles are what
     * category selection reads from.
     */
    private val _blogState = MutableStateFlow(BlogState())
    private val _articlesState = MutableStateFlow(BlogArticleState())
    /**
     * Receives either only the selected filters or the full filter list, depending on the branch
     * taken in selectCategory.
     */
    private val _categoriesState = MutableStateFlow(BlogFilterState())

    companion object {
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Throws IllegalStateException if the creation extras carry no application; the
                // source, interactor and ViewModel are then built from its context. modelClass is
                // not consulted, so the cast assumes this class was requested.
                val application = checkNotNull(extras[APPLICATION_KEY])
                val getBloggingContentDataSource = GetBloggingContentSource(application.applicationContext)
                val getBloggingContentUseCase = BloggingContentInteractor(bloggingContentSource = getBloggingContentDataSource)
                return BloggingViewModel(
                    getBloggingContent = getBloggingContentUseCase,
                ) as T
            }
        }
    }

    /**
     * Started eagerly in viewModelScope, so it emits from creation without waiting for a collector
     * and holds an empty UiState until the first combination.
     */
    val uiState: StateFlow<UiState> =
        combine(
            _blogState,
            _articlesState,
            _categoriesState
        ) { blogData, articlesData, categoriesData ->
            UiState(
                blogData,
                articlesData,
                categoriesData
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = UiState()
        )

    fun getBlogPage(pageId: Int) {
        viewModelScope.launch {
            // Replaces the whole state rather than copying it, so the previous page and any
            // earlier message are cleared while loading.
            _blogState.value = BlogState(isLoading = true)

            getBloggingContent.getBloggingContent(pageId)
                .onSuccess { result ->
                    _blogState.update {
                        it.copy(
                            isLoading = false,
                            data = result.toBlogPage()
                        )
                    }

                    // Shows every article of the new page; the category flow is left as it was,
                    // and on failure the article list keeps its previous content.
                    _articlesState.update { it.copy(data = result.toBlogPage().articles) }
                }
                .onFailure { throwable ->
                    _blogState.update {
                        it.copy(
                            isLoading = false,
                            message = throwable.localizedMessage
                        )
                    }
                }
        }
    }

    /**
     * Example with filters 0 (selected), 1 and 2: choosing 1 clears 0, marks 1 and keeps articles
     * tagged 1; choosing 1 again leaves nothing selected, so 0 is marked again and all articles
     * return. With no page loaded, both flows end up empty.
     */
    private fun selectCategory(categoryId: Int) {
        val categories: List<BlogFilters>? = _blogState.value.data?.filters
        if (categoryId != 0) {
            val allArticles = _blogState.value.data?.articles

            // A specific category replaces the "all" filter (id 0)
            val allCatFilter = categories?.find { it.id == 0 }
            // Flags are changed on the filter objects inside the loaded page, so the page data and
            // the category flow share the same instances.
            allCatFilter?.isSelected = false

            // Toggle the chosen category
            val setFilter = categories?.find { it.id == categoryId }
            // An unknown id finds no filter, so nothing is toggled and the remaining selection
            // decides the result.
            if (setFilter?.isSelected == true) {
                val set = categories?.find { it == setFilter }
                set?.isSelected = false
            } else {
                val set = categories?.find { it == setFilter }
                set?.isSelected = true
            }
            val selectedFilters = categories?.filter { it.isSelected }
            val filterIds = categories?.filter { it.isSelected }?.map { it.id }

            if (!filterIds.isNullOrEmpty()) {
                val filteredItems = allArticles.filterByCategoryIds(filterIds)

                // Only the selected filters go to the category flow here, unlike the fallback
                // branch, which sends the full list.
                _categoriesState.update { it.copy(data = selectedFilters ?: emptyList()) }
                _articlesState.update { it.copy(data = filteredItems) }
            } else {
                // Nothing selected any more: fall back to the "all" filter
                val catFilter = categories?.find { it.id == 0 }
                catFilter?.isSelected = true

                _categoriesState.update { it.copy(data = categories ?: emptyList()) }
                _articlesState.update { it.copy(data = allArticles ?: emptyList()) }
            }
        } else {

            // Display All Articles
            val allArticles = _blogState.value.data?.articles

            // Only the "all" filter (id 0) stays selected
            categories?.map { category ->
                category.isSelected = category.id == 0
            }

            _categoriesState.update { it.copy(data = categories ?: emptyList()) }
            _articlesState.update { it.copy(data = allArticles ?: emptyList()) }
        }
    }

    fun handleEvent(event: BloggingAction) {
        when (event) {
            is BloggingAction.UpdateFilters -> {
                selectCategory(categoryId = event.filterIdSelected)
            }
        }
    }

    /**
     * Keeps an article when any of its category ids is selected, e.g. tags [2, 5] with selection
     * [5] match; a null receiver gives an empty list.
     */
    private fun List<BlogArticle>?.filterByCategoryIds(selectedCategoryIds: List<Int>) =
        this?.filter { it ->
            it.articlesFilters.any { id -> selectedCategoryIds.contains(id) }
        } ?: emptyList()

}
