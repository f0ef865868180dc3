package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/** A fetched page's preview: its title, description and image. */
@Keep
class PreviewLink(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val url: String,
) : PreviewLinkResult()

/** A page that could not be fetched. */
@Keep
class PreviewLinkError(
    val url: String,
    val title: String?,
    val exception: Exception,
) : PreviewLinkResult()
