/*
 * Builds intents for mail, sharing, viewing, maps, dialling and the Play Store, and checks whether
 * any activity can handle an intent. The dial helpers catch launch failures and show a toast when
 * no phone app answers.
 */
package com.torleria.view.os

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.torleria.R

/**
 * Returns null when intent is null. The URI is parsed again from its string form.
 */
fun attachImage(intent: Intent?, uri: Uri) = intent?.apply {
    putExtra(Intent.EXTRA_STREAM, Uri.parse(uri.toString()))
    type = "image/jpeg"
}

fun createMailIntent(mail: String, subject: String, body: String) =
    Intent(Intent.ACTION_SENDTO).apply {
        // Subject and body are percent-encoded, so '&' or '?' inside them cannot change how the
        // query splits.
        data = Uri.parse("mailto:$mail?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}")
    }

fun createShareIntent(file: Uri, subject: String) =
    Intent(Intent.ACTION_SEND).apply {
        // Lets the receiving app read the content URI of the shared PDF.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_STREAM, Uri.parse(file.toString()))
        type = "application/pdf"
    }

fun createViewIntent(url: String) =
    Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
    }

fun createMapIntent(lat: Double, lng: Double, address: String) =
    Intent(Intent.ACTION_VIEW).apply {
        // Newlines become spaces, and then spaces become '+'. For example, "1 Rue X\nParis" gives
        // "q=1+Rue+X+Paris". No other characters are encoded.
        val uri = "geo:$lat,$lng?q=${address.replace("\n", " ").replace(" ", "+")}"
        data = Uri.parse(uri)
    }

private fun createDialIntent(phone: String) =
    Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phone")
    }

private fun createDialUriIntent(uri: String) =
    Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse(uri)
    }

fun createPlayStoreIntent(context: Context) =
    Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("market://details?id=" + context.packageName)
        // Limits the intent to the Play Store package, so starting it fails when that app is
        // absent.
        setPackage("com.android.vending")
    }

/**
 * True only if at least one activity matches with MATCH_DEFAULT_ONLY.
 */
fun canHandleIntent(context: Context, intent: Intent) =
    context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

fun callPhoneNumber(context: Context, phoneNumber: String) {
    // A failed start, such as when no activity handles ACTION_DIAL, ends in the noPhoneApp toast.
    try {
        createDialIntent(phoneNumber).apply(context::startActivity)
    } catch (e: Exception) {
        Toast.makeText(context, R.string.noPhoneApp, Toast.LENGTH_SHORT).show()
    }
}

/**
 * phoneNumber is parsed as a whole URI, so it must already carry its scheme, for example
 * "tel:0102030405".
 */
fun callUri(context: Context, phoneNumber: String) {
    try {
        createDialUriIntent(phoneNumber).apply(context::startActivity)
    } catch (e: Exception) {
        Toast.makeText(context, R.string.noPhoneApp, Toast.LENGTH_SHORT).show()
    }
}
