/*
 * Converts a NomenclatureAPI tree into domain objects: toNomenclatureRoot maps the top node to a
 * JobDomain, then hands each child to toNomenclatureLevel, which recurses through the children to
 * build nested Category lists. A banner color flows down the tree, and each level either replaces
 * it with its own Bandeau color or passes on the one it received.
 */
package com.torleria.data.model.web

import android.graphics.Color
import app.model.Category
import app.model.JobDomain
import style.Bandeau
import app.url.UrlNormalizer

/**
 * map the root nomenclature to domain model [JobDomain]
 * @param nomenclatureAPI [NomenclatureAPI] the root category
 * @return [JobDomain] the mapped domain model of [NomenclatureAPI] root
 */
fun toNomenclatureRoot(nomenclatureAPI: NomenclatureAPI): JobDomain {
    val node = nomenclatureAPI.element

    // A missing element yields a fixed placeholder root (id -1, depth -1, color 0), and its
    // children are not mapped.
    return if (node == null)
        JobDomain(
            id = "-1",
            label = "root",
            depth = -1,
            labelKey = "root",
            color = 0,
            image = "",
            categoryList = emptyList()
        )
    else {
        val color = Bandeau.fromCode(node.bandeauCode)
        val catId = node.id.toString()
        val catName = node.label
        val catDepth = node.depth
        val bannerLabel = color?.label ?: ""
        // Without a Bandeau match, the root and its direct children fall back to opaque black.
        val bannerColor = color?.color ?: Color.parseColor("#000000")
        val genericPictureUrl = UrlNormalizer.normalize(node.imageEndUrl)

        JobDomain(
            id = catId,
            label = catName,
            depth = catDepth,
            labelKey = bannerLabel,
            color = bannerColor,
            image = genericPictureUrl,
            categoryList = nomenclatureAPI.children.map { toNomenclatureLevel(it,
                color?.color ?: Color.parseColor("#000000")) }
        )
    }
}

/**
 * map a nomenclature level to domain model [Category]; the level's own bandeau color
 * overrides the one inherited from its parent
 */
fun toNomenclatureLevel(nomenclatureLevel: NomenclatureAPI, bandeauColorFromMetier: Int): Category {
    val node = nomenclatureLevel.element

    // A missing element yields a placeholder leaf, and any children under it are dropped.
    return if (node == null)
        Category(
            id = "-2",
            label = "leaf",
            imageUrl = "",
            depth = 1,
            autoCompleteLabel = "",
            color = 0,
            subcategoryList = emptyList()
        )
    else {
        val color = Bandeau.fromCode(node.bandeauCode)
        val bandeauColorFromHex = color?.color
        val catId = node.id.toString()
        val catName = node.label
        val genericPictureUrl = UrlNormalizer.normalize(node.imageEndUrl)
        val catDepth = node.depth
        val parentId = node.autoCompleteLabel

        // Example: with root color A, a child with no Bandeau match gets A, while a grandchild
        // whose code matches B gets B and passes B to its own children.
        Category(
            id = catId ,
            label = catName,
            imageUrl = genericPictureUrl,
            depth = catDepth,
            autoCompleteLabel = parentId,
            color = bandeauColorFromHex ?: bandeauColorFromMetier,
            subcategoryList = nomenclatureLevel.children.map { toNomenclatureLevel(it,
                bandeauColorFromHex?: bandeauColorFromMetier) }
        )
    }
}
