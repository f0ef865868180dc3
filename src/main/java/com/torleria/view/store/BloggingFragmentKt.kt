/*
 * Compose UI for a blog screen: a scrolling list whose first item is a horizontal row of filter
 * buttons, followed by one row per article showing an image card and a title, plus a WebView that
 * renders an HTML lead paragraph. None of these composables handle clicks themselves. They forward
 * the article id and title, or the filter id, to callbacks supplied by the caller. Which filter
 * looks selected depends only on each filter's isSelected flag, so the caller must supply an
 * updated list to change it.
 */
package com.torleria.view.store

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.torleria.R
import com.torleria.view.extensions.loadHtmlWithCss
import compat.drawable.ResourceHelper
import blog.BlogArticle
import blog.BlogFilters

/**
 * The card (weight 1f) and the title (weight 1.7f) split the row's width left after padding in a 1
 * : 1.7 ratio, so the image gets about 37% and the title about 63%.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BloggingArticle(
    articleId: Int,
    articleImage: String,
    articleTitle: String,
    onClickOnArticle: (Int, String) -> Unit,
) {
    // Read during composition so the placeholder drawable can be resolved from resources.
    val context: Context = LocalContext.current

    Column {
        // Because clickable comes before padding, the padded area around the content also responds
        // to taps.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClickOnArticle(articleId, articleTitle) }
                .padding(8.dp),
        ) {
            Card(
                modifier = Modifier.weight(1f),
                elevation = 4.dp
            ) {
                // Loading and failure both show the same logo, so a URL that fails looks the same
                // as one still loading.
                GlideImage(
                    model = articleImage,
                    contentDescription = "image de l'article",
                    loading = placeholder(ResourceHelper.getDrawable(context, R.drawable.ic_logo_pdb)),
                    failure = placeholder(ResourceHelper.getDrawable(context, R.drawable.ic_logo_pdb)),
                )
            }
            Text(text = articleTitle,
                modifier = Modifier
                    .weight(1.7f)
                    .padding(start = 8.dp))
        }
        // Drawn under each article row, so it also follows the last one.
        Divider(color = Color.Black)
    }
}

/**
 * Defaults let the preview render without arguments, and its click callback does nothing.
 */
@Preview
@Composable
fun BloggingArticlePreview(
    articleId: Int = 1,
    articleImage: String = "https://i.imgur.com/xFAyreX.png",
    articleTitle: String = "La Matériauthèque",
    onClickOnArticle: (Int, String) -> Unit = { _, _ -> },
) {
    BloggingArticle(articleId, articleImage, articleTitle, onClickOnArticle)
}

@Composable
fun BloggingContent(
    blogArticle: List<BlogArticle>,
    onClickOnArticle: (Int, String) -> Unit,
    onClickOnFilter: (Int) -> Unit,
    filters: List<BlogFilters>,
) = LazyColumn {
    // The filter row is the list's first item, so it scrolls away together with the articles.
    item {
        LazyRow {
            items(items = filters) { filter ->
                BloggingFilterItem(
                    filter,
                    onClickOnFilter
                )
            }
        }
    }

    // Articles appear in the order of the given list, and each row passes its own id and title to
    // the shared callback.
    items(items = blogArticle) { article ->
        BloggingArticle(
            articleId = article.id,
            articleImage = article.image,
            articleTitle = article.title,
            onClickOnArticle = onClickOnArticle,
        )
    }
}

@Composable
fun BloggingFilterItem(filter: BlogFilters, onClickFilters: (Int) -> Unit) =
    OutlinedButton(
    onClick = {onClickFilters(filter.id)},
    modifier = Modifier.padding(end = 8.dp),
    border = BorderStroke(ButtonDefaults.OutlinedBorderSize, Color.Black),
    colors = if (filter.isSelected) {
        // A selected filter gets a filled black background with white text (see the Text below).
        // An unselected one keeps outlined colours with black text. The border is black in both
        // cases.
        ButtonDefaults.buttonColors(backgroundColor = Color.Black)
    } else {
        ButtonDefaults.outlinedButtonColors()
    },
    ) {
    Text(text = filter.name, color = if (filter.isSelected) Color.White else Color.Black)
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun BloggingLeadParagraph(wysiwyg: String) {
    // An empty or whitespace-only string creates no WebView at all.
    if (wysiwyg.isNotBlank()) {

        // The factory runs only when the view is first created, and there is no update block. A
        // later change to wysiwyg is not loaded while this view stays in the composition.
        AndroidView(factory = { context ->
            WebView(context).apply {
                // Wide viewport together with overview mode zooms the page out to fit the view's
                // width.
                settings.useWideViewPort = true
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                loadHtmlWithCss(
                    webView = this,
                    content = wysiwyg,
                    cssNeeded = "brand.css"
                )
            }
        })
    }
}
