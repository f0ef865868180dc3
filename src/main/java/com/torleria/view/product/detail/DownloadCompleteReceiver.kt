package com.torleria.view.product.detail

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receiver class used to react once a PDF download is done.
 * When the download completes successfully the receiver opens the downloaded file. We assume that this file is a PDF.
 * If the download is not a registered one, nothing happens.
 */
class DownloadCompleteReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // 0 is only the default for a missing extra. openDownloadedPdf ignores ids it did not
            // record.
            val downloadId = it.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
            val query = DownloadManager.Query().apply {
                setFilterById(downloadId)
            }
            val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val cursor = downloadManager.query(query)
            // A cancelled download no longer has a row to read
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Failed or paused downloads are ignored, so a file is opened only when it is
                // complete.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    openDownloadedPdf(context!!, downloadId)
                }
            }
        }
    }

}
