/*
 * Builds a plain-text send intent holding the store page address for this package name, and starts
 * it through a chooser titled with share_using.
 */
package com.dravitec.childgrowthstandards.ui.destinies

import android.content.Context
import android.content.Intent
import androidx.navigation.Navigator
import com.dravitec.childgrowthstandards.R

/**
 * Shares the app's store link as text.
 */
@Navigator.Name("share_app")
class DestinationShareApp(private val host: Context) : ActionNavigator() {
    override fun run() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${host.packageName}")
        }
        // Wrapping the intent in a chooser makes the user pick the sharing app each time instead
        // of using a saved default.
        host.startActivity(Intent.createChooser(intent, host.getString(R.string.share_using)))
    }
}
