/*
 * Loads a blog page through the token service and returns the same Result. Only on success does it
 * first mark, in place, the first filter with id 0 as selected. If no such filter exists, every
 * filter is left untouched.
 */
package com.torleria.domain.interactor.welnerel.impl

import app.model.BlogPage
import app.remote.api.TokenService

class BloggingContentInteractor(private val bloggingContentSource: TokenService):
    com.torleria.domain.interactor.welnerel.GetBloggingContentUseCase {
    override suspend fun getBloggingContent(blogId: Int): Result<BlogPage> {
        return bloggingContentSource.fetchToken(blogId)!!.also { result ->
            result.onSuccess { blogPage ->
                // The filter with id 0 starts out selected
                blogPage.filters.firstOrNull { it.id == 0 }?.isSelected = true
            }
        }
    }
}
