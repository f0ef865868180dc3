/*
 * Renders the technical block of a product detail screen with Jetpack Compose.
 * ProductDetailTechnicalAttributesItem stacks optional expandable sections for the description,
 * characteristics, documents, carbon data and videos, and ends with a brand row. Each section
 * appears only when its data is present. Its body is built by a private helper that loops over one
 * list of the model and emits one row, card or tile per entry. Taps are not handled in place: they
 * call lambdas supplied by the caller, most of them with a string such as a link, brand code,
 * document source or video key.
 */
package com.torleria.view.product.detail.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torleria.designsystem.CardWithBorder
import com.torleria.designsystem.ExpandableSection
import com.torleria.R
import java.util.Locale
import app.viewmodel2.BrandClickData
import app.product2.ProductDetailAttributeViewModel
import app.product2.ProductDetailTechnicalAttributes
import app.product2.ProductDocuments
import usermode.UserMode

/**
 * Body of the description section; it is only called after productDescription has been checked for
 * null.
 */
@Composable
private fun DisplayProductDescription(
    productDescription: String
) {
    Text(
        text = productDescription,
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun DisplayProductVideo(
    data: ProductDetailTechnicalAttributes,
    openVideo: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Emits one tile per entry of videoUrl. Each entry is used as a YouTube video key rather
        // than a full URL, and that same key is what openVideo receives on tap.
        data.videoUrl.forEach { videoKey ->
            Box(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp).clickable {
                openVideo.invoke(videoKey)
            }, contentAlignment = Alignment.Center) {
                // The thumbnail is fetched by Glide from YouTube's image host, with the key placed
                // in the path. The Image below is drawn on top of it and centered, because Box
                // stacks its children.
                GlideImage(
                    model =
                        "https://img.youtube.com/vi/${videoKey}/0.jpg",
                    contentDescription = stringResource(R.string.content_description_vignette_video_youtube)
                )
                Image(
                    painter = painterResource(R.drawable.youtube),
                    contentDescription = stringResource(R.string.content_description_logo_youtube)
                )
            }
        }
    }
}


/**
 * Clickable card showing the product's carbon figure, and tapping anywhere on it calls
 * openCarbonIndicator. The modifier argument is applied to the inner Row, not to the card itself.
 */
@Composable
fun CarbonIndicator(
    userMode: UserMode,
    carbonValue: String,
    modifier: Modifier = Modifier,
    openCarbonIndicator: () -> Unit
) {
    CardWithBorder(onClick = openCarbonIndicator, content = {
        Row(
            verticalAlignment = Alignment.CenterVertically, modifier = modifier
                .padding(16.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_fdes),
                contentDescription = stringResource(R.string.content_description_ic_fdes),
                modifier = Modifier.size(32.dp)
            )
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
            ) {
                // Fixed caption, upper-cased using the device's default locale.
                Text(
                    text = "indicateur carbone".uppercase(Locale.getDefault()),
                    color = colorResource(R.color.colorStoreDetailIconGreyLight)
                )
                // When userMode.isPublicData() is true, a fixed prompt to log in replaces
                // carbonValue, so the figure is not shown in that mode.
                Text(
                    text = if (userMode.isPublicData())
                        "Connectez-vous pour voir les données carbones"
                    else carbonValue,
                    fontWeight = FontWeight.Bold
                )
            }
            Image(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "ic_keyboard_arrow_right",
                modifier = Modifier.size(32.dp).wrapContentWidth()
            )
        }
    })
}


/**
 * Row with a caption at the start and the brand id at the end, pushed apart by a weighted Spacer.
 * Both the caption text and the color of the id depend on isClickable.
 */
@Composable
fun DisplayBrand(brand: BrandClickData, onBrandClicked: (String) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier) {
        Text(text = if (brand.isClickable) "Découvrir la marque" else "un produit de la marque")
        Spacer(Modifier.weight(1f))
        // The id always carries a clickable modifier, but the callback fires only when isClickable
        // is true and brandCode is non-null. It receives brandCode, not the id that is displayed.
        Text(
            text = brand.id.toString(), Modifier.clickable(
                onClick = {
                    if (brand.isClickable) {
                        brand.brandCode?.let {
                            onBrandClicked.invoke(it)
                        }
                    }
                }
            ),
            color = if (brand.isClickable) colorResource(R.color.colorPrimary)
            else { Color.Black })
    }
}

/**
 * Card with a fixed sentence that ends in an inline info icon; tapping anywhere on the card calls
 * onClick.
 */
@Composable
fun AGIRIndicator(onClick: () -> Unit) {
    val iconToDisplay = R.drawable.ic_agir_info
    val textToDisplay = "Ce produit fait partie de notre sélection de produits plus durables "


    // The sentence and the trailing icon marker form one AnnotatedString, so the icon flows with
    // the text and stays after its last word when the line wraps.
    val annotatedString = buildAnnotatedString {
        BuildStringWithIcon(textToDisplay)
    }

    CardWithBorder(onClick = onClick,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                    .padding(16.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_agir),
                    contentDescription = stringResource(R.string.content_description_ic_agir),
                    modifier = Modifier.size(32.dp)
                )
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f)
                ) {
                    // buildInlineContentMap supplies the drawable for the placeholder that
                    // BuildStringWithIcon appended, matched by key.
                    Text(
                        text = annotatedString,
                        inlineContent = buildInlineContentMap(iconToDisplay)
                    )
                }
                // The text column's weight(1f) takes all remaining width, which keeps this chevron
                // at the end of the row.
                Column {
                    Image(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "ic_keyboard_arrow_right",
                        modifier = Modifier.size(32.dp).wrapContentWidth()
                    )
                }
            }
        })
}

/**
 * Body of the carbon section: one table row per carbon attribute, centered horizontally.
 */
@Composable
private fun DisplayCarbonData(
    carbonAttributes: List<ProductDetailAttributeViewModel>
) {
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Carbon rows pass {} as their link handler, not a
        // callback supplied by the caller.
        carbonAttributes.forEach { item: ProductDetailAttributeViewModel ->
            ExpandableSectionItem(item, {})
        }
    }
}

/**
 * Body of the characteristics section: one table row per attribute, and each row can open its link
 * through onClickLink.
 */
@Composable
private fun DisplayTechnicalCharacteristics(
    value: ProductDetailTechnicalAttributes,
    attributes: List<ProductDetailAttributeViewModel>,
    onClickLink: (String) -> Unit
) {
    Column(modifier = Modifier.padding(8.dp)) {
        // The rows come from the attributes parameter, but the null check is made on
        // value.attributes. The caller passes the same list.
        if (value.attributes != null) {
            attributes.forEach { item: ProductDetailAttributeViewModel ->
                ExpandableSectionItem(item, onClickLink)
            }
        }
    }
}
@Composable
private fun DisplayTechnicalDocuments(
    value: ProductDetailTechnicalAttributes,
    onDocumentClicked: (String) -> Unit
) {
    Column(modifier = Modifier.padding(bottom = 8.dp)) {
        // One bordered card per document, in list order.
        value.productDocumentList.forEach { document: ProductDocuments ->
            DocumentSectionItem(document, onDocumentClicked)
        }
    }
}

/**
 * Full-width card with a file icon and the document name. Tapping it passes documentSource, not
 * the displayed name, to onDocumentClicked.
 */
@Composable
fun DocumentSectionItem(
    productDocument: ProductDocuments,
    onDocumentClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    CardWithBorder(modifier = modifier.fillMaxWidth(),
        onClick = { onDocumentClicked.invoke(productDocument.documentSource) }, content = {
        Row(
            modifier = Modifier
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_product_document_file),
                contentDescription = stringResource(R.string.content_description_ic_product_document_file)
            )
            Text(
                text = productDocument.documentName,
                modifier = Modifier.padding(start = 4.dp)
            )
        }
    })
}


/**
 * One row of a two-column table: a label cell on a tinted background and a value cell on white,
 * each half the width through weight(1f), with a divider above. When the item has a non-empty
 * link, the value cell shows a link caption and a tap calls onClickLink with the link. Otherwise
 * it shows the plain value and taps do nothing.
 */
@Composable
fun ExpandableSectionItem(
    productDetailTechnicalAttributesItem: ProductDetailAttributeViewModel,
    onClickLink: (String) -> Unit
) {
    val labelColor = colorResource(R.color.product_details_attributes_tables)
    val borderColor = colorResource(R.color.greyBasic)
    val dividerThickness = 0.75.dp
    Column {
        Divider(color = borderColor, thickness = dividerThickness)
        // IntrinsicSize.Max makes the row as tall as its taller cell. fillMaxSize in each Box then
        // stretches both backgrounds to that height, so a long label beside a short value still
        // forms even cells.
        Row(modifier = Modifier.height(IntrinsicSize.Max)) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(labelColor),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = productDetailTechnicalAttributesItem.label, fontSize =
                        15.sp, modifier = Modifier
                        .padding(8.dp),
                    color = Color.Black,
                    textAlign =
                        TextAlign.Start
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(Color.White),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = buildAnnotatedString {
                        if (!productDetailTechnicalAttributesItem.link
                                .isNullOrEmpty()
                        ) {
                            // This caption is 19 characters long, which is why the style below
                            // spans 0 to 19; if the text changes, the end index must change with
                            // it.
                            append("Cliquez pour ouvrir")
                            // underline the whole link label in the primary color
                            addStyle(
                                SpanStyle(
                                    color = colorResource(R.color.colorPrimary),
                                    textDecoration = TextDecoration.Underline
                                ), 0, 19
                            )
                        } else {
                            append(productDetailTechnicalAttributesItem.value)
                        }
                    }, fontSize =
                        15.sp,
                    color = Color.Black,
                    modifier = Modifier.padding(8.dp).clickable {
                        // Same check as in the text builder, so a tap only acts when the cell
                        // shows the link caption.
                        if (!productDetailTechnicalAttributesItem.link
                                .isNullOrEmpty()
                        ) {
                            onClickLink.invoke(productDetailTechnicalAttributesItem.link)
                        }
                    }
                )
            }
        }
    }
}


/**
 * Appends the text, then an inline-content marker keyed "imageId". buildInlineContentMap must use
 * the same key for the icon to be drawn.
 */
@Composable
private fun AnnotatedString.Builder.BuildStringWithIcon(
    textToDisplay: String
) {
    append(textToDisplay)
    appendInlineContent("imageId")
}

@Composable
private fun buildInlineContentMap(@DrawableRes iconToDisplay: Int): Map<String, InlineTextContent> {
    // The 20 by 20 sp placeholder scales with the user's font size and is aligned to the bottom of
    // the text line; the lambda draws the drawable inside that box.
    return mapOf("imageId" to InlineTextContent(
        Placeholder(
            width = 20.sp,
            height = 20.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom
        )
    ) {
        Image(painter = painterResource(iconToDisplay),
            contentDescription = stringResource(R.string.content_description_ic_info)
        )
    })
}


/**
 * Entry point that stacks the sections in a fixed order: description, characteristics, documents,
 * carbon data and videos, then the brand row, which is always shown.
 */
@Composable
fun ProductDetailTechnicalAttributesItem(
    value: ProductDetailTechnicalAttributes,
    onClickOnLink: (String) -> Unit,
    onBrandClicked: (String) -> Unit,
    onDocumentClicked: (String) -> Unit,
    openVideo: (String) -> Unit
) {
    Column {
        // Only null is checked here, so an empty description still produces a section with an
        // empty body.
        if (value.productDescription != null) {
            ExpandableSection(textContainer = { TechnicalAttributesComposables.descriptionComposable() }) { DisplayProductDescription(value.productDescription) }
        }
        // Both null and empty attribute lists skip the section; DisplayTechnicalCharacteristics
        // then repeats the null check on value.attributes.
        if (!value.attributes.isNullOrEmpty()) {
            ExpandableSection(textContainer = { TechnicalAttributesComposables.characteristicsComposable() }) { DisplayTechnicalCharacteristics(value,value.attributes, onClickOnLink) }
        }
        // productDocumentList and videoUrl are checked with isNotEmpty alone, so both are read as
        // non-null lists.
        if (value.productDocumentList.isNotEmpty()) {
            ExpandableSection(textContainer = { TechnicalAttributesComposables.technicalDocumentsComposable() }) { DisplayTechnicalDocuments(value, onDocumentClicked) }
        }
        if (!value.carbonAttributes.isNullOrEmpty()) {
            // Carbon rows get no link handler, so links in carbon attributes are styled as links
            // but do nothing when tapped.
            ExpandableSection(textContainer = { TechnicalAttributesComposables.carbonDataComposable() }) { DisplayCarbonData(value.carbonAttributes) }
        }
        if (value.videoUrl.isNotEmpty()) {
            ExpandableSection(textContainer = { TechnicalAttributesComposables.videoComposable() }) { DisplayProductVideo(value, openVideo) }
        }
        // The brand row sits outside any expandable section, with padding on every side except the
        // bottom.
        DisplayBrand(value.brandClickData, onBrandClicked, Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp))

    }
}
