/*
 * run opens the system open-document picker filtered to JSON. When a file comes back, the result
 * callback launches a coroutine on the activity's scope that calls
 * JsonBackupHandler.restoreBackup, then shows a success or error dialog. The launcher is
 * registered on the activity when this navigator is constructed.
 */
package com.dravitec.childgrowthstandards.ui.destinies

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.Navigator
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.MainKtActivity
import com.dravitec.childgrowthstandards.utils.AppResult
import com.dravitec.childgrowthstandards.utils.handlers.JsonBackupHandler
import com.dravitec.childgrowthstandards.utils.helpers.BackupHelper
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Restores a JSON backup from a document the user picks; only kids and traces whose ids are not
 * stored yet are added.
 */
@Navigator.Name("import_backup")
class DestinationImport(private val host: Context, private val activity: MainKtActivity) : ActionNavigator(), DIAware {
    /**
     * backupHelper is resolved lazily from host's DI container, on its first use inside the result
     * callback.
     */
    override val di: DI by closestDI(host)
    private val backupHelper: BackupHelper by instance()

    // Registered while the activity is created, as result launchers must be
    private val openDocument = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // Without RESULT_OK and a Uri, no file was chosen, so nothing is restored and no dialog
        // appears.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            activity.launch {
                val res = JsonBackupHandler.restoreBackup(backupHelper, uri, host)
                // Any result other than AppResult.OK shows the import error message.
                activity.showInfoDialog(host.getString(if (res is AppResult.OK) R.string.import_succes else R.string.import_error))
            }
        }
    }

    override fun run() {
        openDocument.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream.
            type = "application/json"
        })
    }
}
