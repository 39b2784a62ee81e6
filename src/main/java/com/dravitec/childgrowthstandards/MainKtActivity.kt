/*
 * Hosts the app's main screen: on first run it hands off to the intro screen; otherwise it builds
 * drawer navigation, starts the percentile table setup, loads a banner ad and shows the app
 * version in the drawer header. Navigation uses the inflated graph plus custom navigators for
 * export, import, share, rate and email destinations, registered on the controller before the
 * graph is set. When opened by sharing a JSON file, it asks the user and then restores a backup
 * from that file in a coroutine. Success shows a notice; failure shows a dialog whose report
 * button emails the stack trace.
 */
package com.dravitec.childgrowthstandards

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.dravitec.childgrowthstandards.databinding.ActivityMainKtBinding
import com.dravitec.childgrowthstandards.ui.destinies.DestinationEmail
import com.dravitec.childgrowthstandards.ui.destinies.DestinationExport
import com.dravitec.childgrowthstandards.ui.destinies.DestinationImport
import com.dravitec.childgrowthstandards.ui.destinies.DestinationRateApp
import com.dravitec.childgrowthstandards.ui.destinies.DestinationShareApp
import com.dravitec.childgrowthstandards.utils.AppResult
import com.dravitec.childgrowthstandards.utils.handlers.JsonBackupHandler
import com.dravitec.childgrowthstandards.utils.helpers.BackupHelper
import com.dravitec.childgrowthstandards.utils.helpers.DataInitializationHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pixplicity.easyprefs.library.Prefs

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class MainKtActivity : ScopeActivity(), DIAware {

    /**
     * Assigned in onCreate; onSupportNavigateUp reads both, so they must be set before any up
     * navigation.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    /**
     * Public lateinit: reading it before onCreate assigns it throws.
     */
    lateinit var binding: ActivityMainKtBinding
    override val di: DI by closestDI()
    /**
     * Both helpers are resolved lazily through di on first access, here inside onCreate and the
     * restore coroutine.
     */
    private val backupHelper: BackupHelper by instance()
    private val dataInitializationHelper: DataInitializationHelper by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place before any view is created
        // or restored.
        setTheme(R.style.AppTheme)
        // Until the intro_shown preference is true, each start opens IntroActivity without a
        // transition animation and finishes this activity.
        if(!Prefs.getBoolean("intro_shown", false)){
            startActivity(Intent(this, IntroActivity::class.java).also { it.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION })
            finish()
        }
        super.onCreate(savedInstanceState)
        // Fills the WHO table on the first start; later starts find it full and leave it
        launch { dataInitializationHelper.initializePercentiles() }
        binding = ActivityMainKtBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)
        val navFrag = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        navController = (navFrag as NavHostFragment).navController
        // Each custom navigator must be in navigatorProvider before the graph is inflated, because
        // inflating looks up the navigator for every destination type the graph declares.
        navController.navigatorProvider += DestinationExport(this, this)
        navController.navigatorProvider += DestinationImport(this, this)
        navController.navigatorProvider += DestinationShareApp(this)
        navController.navigatorProvider += DestinationRateApp(this)
        navController.navigatorProvider += DestinationEmail(this)
        val navGraph  = navController.navInflater.inflate(R.navigation.mobile_navigation)
        navController.graph = navGraph
        // The four ids are top-level destinations, where the toolbar shows the drawer button
        // instead of an up arrow; the fallback listener returning false means nothing else handles
        // up when the controller cannot navigate up.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_preferences, R.id.nav_help, R.id.nav_evaluate
            ), binding.drawerLayout, fallbackOnNavigateUpListener = {  false }
        )

        setupActionBarWithNavController(navController, appBarConfiguration)
        // Drawer items navigate by matching their menu ids to graph destinations, and the checked
        // item follows the current destination.
        binding.navView.setupWithNavController(navController)


        setupGlobalAdsConfig()
        setupBanner()
        setVersion()

        checkOutIntent()

    }

    /**
     * Only a share intent whose MIME type is exactly application/json starts the restore prompt;
     * any other action or type, or an intent with no action, is ignored.
     */
    private fun checkOutIntent(){
        if (intent?.action != null) {
            when (intent?.action) {
                Intent.ACTION_SEND -> {
                    if ("application/json" == intent.type) {
                        //AL ABRIR DESDE UN ADJUNTO TIPO JSON
                        //Me pregunto si el usuario quiere restaurar respaldo
                        val dialog = MaterialDialog(this)
                        dialog.title(R.string.notice)
                        dialog.message(text = "Se ha recibido un archivo que podria ser una copia de respaldo, deseas intentar restaurar su contenido?")
                        dialog.positiveButton(R.string.ok) {
                            // The shared file's Uri is read only after the user confirms the
                            // restore; a share without one cannot be restored.
                            val uriFile = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                                ?: return@positiveButton showInfoDialog(getString(R.string.import_error))
                            launch {
                                val res = JsonBackupHandler.restoreBackup(backupHelper, uriFile, dialog.context)
                                // Any result other than AppException counts as success; a failure
                                // is logged to Crashlytics and shown with its full stack trace
                                // kept for reporting.
                                when (res){
                                    is AppResult.AppException -> {
                                        FirebaseCrashlytics.getInstance().log("FALLO DE IMPORTACION")
                                        FirebaseCrashlytics.getInstance().recordException(res.exception)
                                        showErrorDialog("FALLO DE IMPORTACION", getString(R.string.import_error), res.exception.stackTraceToString())
                                    }
                                    else -> {
                                        delay(300L)
                                        showInfoDialog(getString(R.string.import_succes))
                                    }
                                }
                            }
                        }
                        dialog.negativeButton(R.string.no_thank)
                        dialog.show()

                    }
                }
            }
        }
    }

    /**
     * Internal visibility lets code in the same module show a one-button notice on this activity.
     */
    internal fun showInfoDialog(msg: String){
        val dialog = MaterialDialog(this)
        dialog.title(R.string.notice)
        dialog.message(text = msg)
        dialog.positiveButton(R.string.agree)
        dialog.show()
    }



    @SuppressLint("SetTextI18n")
    private fun setVersion() {
        // Index 0 is the first header attached to the drawer; the version label is looked up
        // inside it.
        val headerLayout = binding.navView.getHeaderView(0)
        val tv = headerLayout.findViewById<TextView>(R.id.drawer_veersion)
        try {
            // getPackageInfo can throw if the package is not found; any exception is shown as a
            // long toast and the label keeps its layout text.
            val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            tv.text = getString(R.string.app_version, pInfo.versionName)
        }catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp opens the drawer on top-level destinations or otherwise pops the back stack;
        // only when it returns false does the default handling run.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }



    /**
     * Devices with the listed ids receive test ads instead of live ones; the configuration is
     * global, so it is set before the banner's request is built.
     */
    private fun setupGlobalAdsConfig() {
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("ACEE556F478A86B0A9146833F9D9BDA7", "B3AF6AC3E4AD28AA64E991F4E7158487"))
            .build()
        MobileAds.setRequestConfiguration(configuration)
    }


    private fun setupBanner(){
        val mAdView = binding.appBarMain.contentMainKt.adView
        // The banner stays GONE until onAdLoaded makes it visible, so a failed load takes up no
        // layout space.
        mAdView.visibility = View.GONE
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                mAdView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The negative button doubles as the report action, emailing the stack trace under
     * emailSubject; the positive button only dismisses.
     */
    private fun showErrorDialog(emailSubject: String, msg: String, stack: String?){
        val dialog = MaterialDialog(this)
        dialog.title(R.string.notice)
        dialog.message(text = msg)
        dialog.negativeButton(R.string.report_error){
            reportErrorByEmail(emailSubject, stack)
        }
        dialog.positiveButton(R.string.agree)
        dialog.show()
    }

    private fun reportErrorByEmail(title: String, error: String?) {
        // A null error appears as the text null, since Kotlin string templates print null that
        // way.
        val body = "1015: 2023.05.2.4.0.cgs\n\n\n $error"
        // Uri.encode escapes spaces, newlines and ampersands in subject and body so they cannot
        // break the mailto query.
        val data = Uri.parse("mailto:support@app.example?subject=" + Uri.encode(title) + "&body=" + Uri.encode(body))
        // ACTION_SENDTO with a mailto Uri limits the chooser to email apps; with none there is
        // nothing to send the report with.
        Intent(Intent.ACTION_SENDTO, data).also {
            try { startActivity(it) } catch (e: ActivityNotFoundException) {}
        }
    }
}
