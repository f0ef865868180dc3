/*
 * Shows a web view whose page is built inline from the productID extra, so nothing is fetched to
 * draw it. A missing extra gives a page with an empty product id.
 */
package com.torleria.view.product.roomvo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.RoomvoBinding

/**
 * The Roomvo visualiser of a product (read from the "productID" extra), in a web view. Roomvo is an
 * outside service: this is a plain stand-in page for it that names the product shown.
 */
class RoomvoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RoomvoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val productId = intent.getStringExtra("productID").orEmpty()
        binding.webView.loadData("<html><body><p>Roomvo: $productId</p></body></html>", "text/html", "UTF-8")
    }
}
