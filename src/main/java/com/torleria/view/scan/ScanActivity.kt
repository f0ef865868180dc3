/*
 * Hosts the journeyapps CaptureManager on the layout's barcode view. onCreate reads the scan
 * settings from the starting intent and starts decoding. Each lifecycle callback is passed on to
 * the capture manager so that the camera opens, pauses, saves its state and closes along with the
 * activity.
 */
package com.torleria.view.scan

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityScanBinding
import com.journeyapps.barcodescanner.CaptureManager

/**
 * The barcode scanner that IntentIntegrator opens (setCaptureActivity): the camera preview with the
 * torch toggle and the close button. The scanned text goes back to the caller as the scan result.
 */
class ScanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScanBinding
    private lateinit var capture: CaptureManager
    /**
     * Mirrors the torch locally because each tap flips it; it starts off and is not saved across
     * recreation.
     */
    private var torchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        capture = CaptureManager(this, binding.barcodeView)
        // Needs the saved state as well as the intent, so a recreated screen resumes the same scan
        // settings.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
        binding.closeScanButton.setOnClickListener { finish() }
        binding.torchSwitch.setOnClickListener {
            torchOn = !torchOn
            if (torchOn) binding.barcodeView.setTorchOn() else binding.barcodeView.setTorchOff()
        }
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    /**
     * Key presses go to the barcode view first; only the ones it leaves unhandled reach the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        binding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
}
