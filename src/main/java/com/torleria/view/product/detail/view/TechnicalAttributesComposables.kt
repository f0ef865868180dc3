/*
 * Holds five fixed section headings as composable lambdas, each drawing one bold black Text with a
 * French title. They are stored values rather than functions, so each can be passed directly
 * wherever a @Composable () -> Unit slot is expected.
 */
package com.torleria.view.product.detail.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object TechnicalAttributesComposables {
    val descriptionComposable: @Composable () -> Unit = {
        Text("Description", color = Color.Black, fontWeight = FontWeight.Bold)
    }
    val characteristicsComposable: @Composable () -> Unit = {
        Text("Caractéristiques techniques", color = Color.Black, fontWeight = FontWeight.Bold)
    }
    val technicalDocumentsComposable: @Composable () -> Unit = {
        Text("Documents techniques", color = Color.Black, fontWeight = FontWeight.Bold)
    }
    val carbonDataComposable: @Composable () -> Unit = {
        Text("Données carbone", color = Color.Black, fontWeight = FontWeight.Bold)
    }
    val videoComposable: @Composable () -> Unit = {
        Text("Vidéo", color = Color.Black, fontWeight = FontWeight.Bold)
    }
}
