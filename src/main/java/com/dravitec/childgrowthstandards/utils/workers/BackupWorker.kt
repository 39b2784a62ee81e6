/*
 * Runs as a background job that writes a timestamped JSON backup into the app's AutoBackups
 * external files folder. It then prunes that folder to its five newest files. It needs storage
 * write permission and resolves BackupHelper through Kodein from the closest DI container of the
 * context.
 */
package com.dravitec.childgrowthstandards.utils.workers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dravitec.childgrowthstandards.utils.extenciones.backupFormat
import com.dravitec.childgrowthstandards.utils.handlers.JsonBackupHandler
import com.dravitec.childgrowthstandards.utils.helpers.BackupHelper
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class BackupWorker(private val ctx: Context, params: WorkerParameters): CoroutineWorker(ctx, params), DIAware {
    override val di: DI by closestDI(ctx)

    override suspend fun doWork(): Result {
        // File work runs on the IO dispatcher. Every path reports success, including a denied
        // permission or a failed cleanup, so the job is never retried.
        return withContext(Dispatchers.IO){
            val permission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if(permission != PackageManager.PERMISSION_GRANTED){
                return@withContext Result.success()
            }
            val backupHelper by instance<BackupHelper>()
            // getExternalFilesDir returns null when shared storage is unavailable; the backup is
            // then skipped, but cleanup still runs.
            val backupFolder = ctx.getExternalFilesDir("AutoBackups")
            if(backupFolder!=null){
                val timeStamp = Date().backupFormat(ctx)
                val filePath = backupFolder.path + "/" + "AUTO_BACKUP_${timeStamp}"
                JsonBackupHandler.createBackup(backupHelper, filePath)
            }

            //clear old files
            try {
                val dirPath= File(ctx.getExternalFilesDir("AutoBackups"), "")
                if (dirPath.exists()) {
                    val files = dirPath.listFiles()
                    if(files!=null){
                        // Files are sorted newest first, so with seven files, indices 5 and 6 (the
                        // two oldest) are deleted. The backup just written counts toward the five
                        // kept.
                        val sortedFiles = files.sortedByDescending { it.lastModified() }
                        sortedFiles.forEachIndexed { fileIndex, file ->
                            //Keep 5 files
                            if(fileIndex>4)
                                file.delete()
                        }
                    }
                }
            }catch (e: Exception){}
            return@withContext Result.success()
        }
    }

}
