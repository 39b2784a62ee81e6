/*
 * Backs up kids and traces from BackupHelper as a single BackupSkeleton JSON object with Moshi,
 * and restores them by parsing that object and handing both lists back to BackupHelper. Each
 * operation has one overload for a plain file path and one for a content Uri. Each method builds
 * its own Moshi instance with the same configuration, so dates written by a backup can be read
 * back by a restore. Every failure inside the try, from I/O, parsing or BackupHelper, is returned
 * as AppResult.AppException rather than thrown. Success is AppResult.OK.
 */
package com.dravitec.childgrowthstandards.utils.handlers

import android.content.Context
import android.net.Uri
import com.dravitec.childgrowthstandards.room.BackupSkeleton
import com.dravitec.childgrowthstandards.room.DateJsonAdapter
import com.dravitec.childgrowthstandards.utils.AppResult
import com.dravitec.childgrowthstandards.utils.helpers.BackupHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.FileReader
import java.io.FileWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Date

object JsonBackupHandler {
    suspend fun createBackup(
        backupHelper: BackupHelper,
        filePathName: String,
    ): AppResult {
        return try {
            // DateJsonAdapter is registered for Date, and the reflective Kotlin factory is added
            // last, so Date fields use the custom adapter.
            val moshi = Moshi.Builder()
                .add(Date::class.java, DateJsonAdapter())
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val jsonAdapter: JsonAdapter<BackupSkeleton> =
                moshi.adapter(BackupSkeleton::class.java)

            // Kids are fetched before traces, and both lists are set on a fresh skeleton.
            val backup = BackupSkeleton().apply {
                kids = backupHelper.getKids()
                traces = backupHelper.getTraces()
            }
            val json = jsonAdapter.toJson(backup)
            // ".json" is appended to the given name, for example "backup" becomes "backup.json".
            // The path-based restore opens its path exactly as given, with no suffix added.
            val writer = FileWriter("$filePathName.json")
            BufferedWriter(writer).use { bw ->
                bw.write(json)
                // use also closes the writer afterwards, including when write throws.
                bw.flush()
            }
            AppResult.OK
        } catch (e: Exception) {
            AppResult.AppException(e)
        }
    }

    suspend fun restoreBackup(backupHelper: BackupHelper, filePathName: String): AppResult {
        return try {
            val fr = FileReader(filePathName)
            val sb = StringBuffer()
            var line: String?
            // Lines are joined without separators before parsing, so the original line breaks are
            // dropped. use closes the file, also on a failure.
            BufferedReader(fr).use { br ->
                line = br.readLine()
                while (line != null) {
                    sb.append(line)
                    line = br.readLine()
                }
            }

            val moshi = Moshi.Builder()
                .add(Date::class.java, DateJsonAdapter())
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val jsonAdapter: JsonAdapter<BackupSkeleton> =
                moshi.adapter(BackupSkeleton::class.java)

            // Moshi returns null when the whole document is JSON null, and then nothing is saved,
            // yet the result is still OK. Empty input throws instead and ends as AppException.
            val backupModel = jsonAdapter.fromJson(sb.toString())
            backupModel?.let {
                // Kids are saved before traces. If saveTraces fails, the kids already saved stay
                // saved while AppException is returned.
                backupHelper.saveKids(backupModel.kids)
                backupHelper.saveTraces(backupModel.traces)
            }
            AppResult.OK
        } catch (e: Exception) {
            AppResult.AppException(e)
        }
    }

    /**
     * Does the same as the path overload, but reads through the content resolver, so any Uri the
     * resolver can open works.
     */
    suspend fun restoreBackup(backupHelper: BackupHelper, fileUri: Uri, context: Context): AppResult {
        return try {
            val sb = StringBuilder()
            var line: String?
            val inputStream = context.contentResolver.openInputStream(fileUri)
            // As in the path overload, line breaks are dropped when lines are joined. use closes
            // the stream, also on a failure.
            BufferedReader(InputStreamReader(inputStream)).use { br ->
                line = br.readLine()
                while (line != null) {
                    sb.append(line)
                    line = br.readLine()
                }
            }

            val moshi = Moshi.Builder()
                .add(Date::class.java, DateJsonAdapter())
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val jsonAdapter: JsonAdapter<BackupSkeleton> =
                moshi.adapter(BackupSkeleton::class.java)

            val backupModel = jsonAdapter.fromJson(sb.toString())
            backupModel?.let {
                backupHelper.saveKids(backupModel.kids)
                backupHelper.saveTraces(backupModel.traces)
            }
            AppResult.OK
        } catch (e: Exception) {
            AppResult.AppException(e)
        }
    }

    /**
     * Produces the same JSON as the path overload. It writes to the Uri exactly as given and adds
     * no extension.
     */
    suspend fun createBackup(
        backupHelper: BackupHelper,
        fileUri: Uri,
        context: Context,
    ): AppResult {
        return try {
            val moshi = Moshi.Builder()
                .add(Date::class.java, DateJsonAdapter())
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val jsonAdapter: JsonAdapter<BackupSkeleton> =
                moshi.adapter(BackupSkeleton::class.java)

            val backup = BackupSkeleton().apply {
                kids = backupHelper.getKids()
                traces = backupHelper.getTraces()
            }
            val json = jsonAdapter.toJson(backup)

            // A null stream from the resolver makes the writer construction throw, which the catch
            // returns as AppException.
            val outputStream = context.contentResolver.openOutputStream(fileUri)
            BufferedWriter(OutputStreamWriter(outputStream)).use { bw ->
                bw.write(json)
                bw.flush()
            }
            AppResult.OK
        } catch (e: Exception) {
            AppResult.AppException(e)
        }
    }
}
