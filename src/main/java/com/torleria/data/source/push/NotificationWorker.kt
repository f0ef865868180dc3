/*
 * Keeps a list of NotificationItem as JSON in one cache file, created empty on construction if
 * missing. clearUploadQueue parses the whole file into a list; uploadImage reads through it,
 * appends one item and rewrites the file; uploadImages replaces the file with the given list. Each
 * write truncates the file and writes the full list again. All three methods report errors to
 * Crashlytics and return them as Result.failure, rethrowing only cancellation.
 */
package com.torleria.data.source.push

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.concurrent.CancellationException
import app.model.NotificationItem
import app.api.ImageUploadApi

class NotificationWorker(context: Context) : ImageUploadApi {
    /**
     * The subclass keeps ArrayList<NotificationItem> past type erasure, so Gson parses each
     * element as a NotificationItem rather than as a generic map.
     */
    private class NotificationListToken : TypeToken<ArrayList<NotificationItem>>()

    private val file = File(context.cacheDir, "PDB_notification.json").apply {
        if (!this.exists()) this.createNewFile()
    }

    override fun uploadImage(notificationItem: NotificationItem): Result<Unit> {
        return try {
            val savedGson = Gson().newBuilder().create()
            var notificationList = ArrayList<NotificationItem>()
            val savedList = clearUploadQueue()
            // The new item is only appended when the stored list could be read
            if (savedList.isSuccess) {
                notificationList = savedList.getOrThrow()
                notificationList.add(notificationItem)
            }
            // Passing false truncates the file, so the whole list is written again; for example,
            // two stored items plus the new one write an array of three.
            val writer: FileWriter = FileWriter(file, false)
            savedGson.toJson(notificationList, writer)
            writer.flush()
            writer.close()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            FirebaseCrashlytics.getInstance().recordException(t)
            Result.failure(t)
        }
    }

    override fun uploadImages(notificationItem: List<NotificationItem>): Result<Unit> {
        return try {
            val savedGson = Gson().newBuilder().create()
            val writer: FileWriter = FileWriter(file, false)
            // Stores exactly the given list, dropping whatever the file held before.
            savedGson.toJson(notificationItem, writer)
            writer.flush()
            writer.close()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            FirebaseCrashlytics.getInstance().recordException(t)
            Result.failure(t)
        }
    }

    override fun clearUploadQueue(): Result<ArrayList<NotificationItem>> {
        return try {
            val savedGson = Gson()
            val bufferedReader = BufferedReader(FileReader(file))
            val type = NotificationListToken().type
            // An empty or unreadable file yields an empty list
            val notificationList: ArrayList<NotificationItem> = try {
                // Gson returns null for an empty file; assigning that to the non-null type throws,
                // which lands in the catch below.
                savedGson.fromJson(bufferedReader, type)
            } catch (t: Exception) {
                ArrayList<NotificationItem>()
            }
            bufferedReader.close()
            Result.success(notificationList)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            FirebaseCrashlytics.getInstance().recordException(t)
            Result.failure(t)
        }
    }
}
