/*
 * run opens the system create-document screen with a suggested file name. When a location comes
 * back, the result callback launches a coroutine on the activity's scope that writes the backup
 * there. It saves the date to Prefs only on success, then shows a success or error dialog. The
 * launcher is registered on the activity when this navigator is constructed.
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
import com.dravitec.childgrowthstandards.utils.extenciones.backupFormat
import com.dravitec.childgrowthstandards.utils.handlers.JsonBackupHandler
import com.dravitec.childgrowthstandards.utils.helpers.BackupHelper
import com.pixplicity.easyprefs.library.Prefs
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Writes a JSON backup of every kid and trace to a document the user creates, and records when.
 */
@Navigator.Name("export_backup")
class DestinationExport(private val host: Context, private val activity: MainKtActivity) : ActionNavigator(), DIAware {
    /**
     * Resolved from host's nearest DI container; backupHelper is a lazy delegate, so it is looked
     * up on first use inside the callback.
     */
    override val di: DI by closestDI(host)
    private val backupHelper: BackupHelper by instance()

    // Registered while the activity is created, as result launchers must be
    private val createDocument = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // If the picker was cancelled, there is no OK code or no Uri, and nothing is written or
        // shown.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            activity.launch {
                val res = JsonBackupHandler.createBackup(backupHelper, uri, host)
                // Only a successful backup updates last_external_backup; after a failure the
                // previous date stays.
                if (res is AppResult.OK) Prefs.putString("last_external_backup", Date().backupFormat(host))
                activity.showInfoDialog(host.getString(if (res is AppResult.OK) R.string.export_succes else R.string.export_error))
            }
        }
    }

    override fun run() {
        createDocument.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/json"
            // This is only the suggested name; the user can change it in the picker.
            putExtra(Intent.EXTRA_TITLE, "Respaldo_${Date().backupFormat(host)}.json")
        })
    }
}
