package com.torleria.viewmodel.welnerel

/** One editorial card as shown: its image, title and description. */
data class WelneRelCardViewModel(
    val title: String,
    val description: String,
    val imageUrl: String
)
