package app.model

import util.BlankCheck

// Keeps the attributes shared by every product (ignoring blank values) and lists each product's value per attribute.
fun buildComparableProducts(listOfAttributes: List<List<SimpleProductAttribute>>) = listOfAttributes.fold(listOfAttributes.firstOrNull() ?: listOf<SimpleProductAttribute>()) { acum, list ->
    acum.intersect(list.filter { !it.value.isBlank() && !BlankCheck.check(it.value) }).toList()
}.map { selectedAttribute ->
    val name = selectedAttribute.name
    // Values keep the input product order, and a product lacking this name gets "-". Empty input
    // yields no attributes.
    val values = listOfAttributes.map { listProductAttr ->
        listProductAttr.find { attr -> attr.name == selectedAttribute.name }?.value ?: "-"
    }
    ComparableAttribute(name = name, values = values)
}
