/*
 * One suspending lookup by integer id, returning the page or the failure in a Result.
 */
package com.torleria.domain.interactor.welnerel

import app.model.BlogPage

/** A blog page with its filters and articles, by the page's id. */
interface GetBloggingContentUseCase {
    suspend fun getBloggingContent(blogId: Int): Result<BlogPage>
}
