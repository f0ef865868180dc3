package com.torleria.view.product.detail

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.torleria.R
import com.torleria.view.os.canHandleIntent
import java.io.File
import java.net.URI

private const val pdfExtension = "pdf"
/**
 * Maps each DownloadManager id to its destination file URI. It lives only in memory, so only
 * downloads enqueued in this process can be opened by id.
 */
private val downloadUris = mutableMapOf<Long, Uri>()

/**
 * Opens a PDF asset from the given URL. The file needs to be loaded from the network first and then saved to the
 * external cache directory of the device to be viewed by the pdf reader.
 *
 * @param context the context to open the pdf from
 * @param url the URL of the PDF to open.
 */
@SuppressLint("CheckResult")
fun open(context: Context, url: String) {
    // openPdf adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from
    // a non-activity context.
    val appContext = context.applicationContext

    downloadPdf(context, url)

}

private fun downloadPdf(context: Context, url: String) {
    val uri = Uri.parse(url)
    // The cached file is named after the URL's last path segment, so two URLs ending in the same
    // name share one file.
    val file = File(context.externalCacheDir, uri.lastPathSegment)

    // Check if the PDF is already downloaded
    if (file.exists()) {
        val pdfUri = Uri.fromFile(file)
        openPdf(context, pdfUri)
    } else {
        // Let the user know that the downloading phase has started
        Toast.makeText(context, R.string.technicalInfoDownloading, Toast.LENGTH_SHORT).show()

        // Download the PDF asynchronously
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val fileDownloadUri = Uri.fromFile(file)
        val request = DownloadManager.Request(uri)
        request.apply {
            setTitle(uri.lastPathSegment)
            setDescription(context.getString(R.string.technicalDocumentDownloadDescription))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(pdfExtension))
            setDestinationUri(fileDownloadUri)
        }

        // Associate the download with the pdf file URI so it can be opened once done
        val downloadId = downloadManager.enqueue(request)
        // Recording the destination is what lets openDownloadedPdf find the file when the
        // completion broadcast arrives.
        downloadUris[downloadId] = fileDownloadUri

    }
}

private fun openPdf(context: Context, uri: Uri) {
    // URI.create only parses this because every URI passed here comes from Uri.fromFile, with a
    // file scheme.
    val pdfFile = File(URI.create(uri.toString()))
    // Other apps must get a content URI rather than a file URI. The authority must match the
    // declared FileProvider.
    val contentUri = FileProvider.getUriForFile(
        context,
        context.getString(R.string.fileProviderAuthority),
        pdfFile
    )
    val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        setDataAndType(
            contentUri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                pdfExtension
            )
        )
    }

    // Checking first avoids an ActivityNotFoundException when no app can view PDFs.
    if (canHandleIntent(context, pdfIntent)) {
        context.startActivity(pdfIntent)
    } else {
        // Alert the user that it cannot read the PDF
        with(AlertDialog.Builder(context)) {
            setTitle(R.string.invoiceNoPdfReaderTitle)
            setMessage(R.string.invoiceNoPdfReaderMessage)
            setCancelable(false)
            setPositiveButton(android.R.string.ok, null)
            show()
        }
    }
}

/**
 * Opens the downloaded PDF file with the provided downloadID in the context.
 * If no registered downloads with the given id were found, do nothing.
 */
fun openDownloadedPdf(context: Context, downloadId: Long) {
    downloadUris[downloadId]?.let {
        openPdf(context, it)
    }
}
