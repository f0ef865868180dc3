package com.torleria.view.utils

import java.text.Normalizer

/** The text without its accents: "Éléphant" gives "Elephant". */
fun String.stripAccents(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

/** A searched text as the catalogue's keys are written: trimmed, lower case, without accents ("Rénover " gives "renover"). */
fun String.normalizeSearchText(): String = trim().lowercase().stripAccents()
