package com.dravitec.childgrowthstandards.ui.destinies

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.Navigator

/**
 * Opens the app's page in the store app, or in the browser where there is no store app.
 */
@Navigator.Name("rate_app")
class DestinationRateApp(private val host: Context) : ActionNavigator() {
    override fun run() {
        try {
            host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${host.packageName}")))
        } catch (e: ActivityNotFoundException) {
            host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${host.packageName}")))
        }
    }
}
