package com.dravitec.childgrowthstandards.ui.destinies

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.Navigator
import com.dravitec.childgrowthstandards.R

/**
 * Starts an email to support; ACTION_SENDTO with a mailto Uri limits the chooser to email apps,
 * and with none there is nothing to start.
 */
@Navigator.Name("send_email")
class DestinationEmail(private val host: Context) : ActionNavigator() {
    override fun run() {
        val data = Uri.parse("mailto:support@app.example?subject=" + Uri.encode(host.getString(R.string.app_name)))
        try { host.startActivity(Intent(Intent.ACTION_SENDTO, data)) } catch (e: ActivityNotFoundException) {}
    }
}
