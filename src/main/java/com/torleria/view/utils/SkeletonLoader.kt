package com.torleria.view.utils

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** While loading, the element shows as a plain grey shape standing for the content to come. */
fun Modifier.skeletonLoader(isLoading: Boolean, shape: Shape): Modifier =
    if (isLoading) background(Color.LightGray, shape) else this
