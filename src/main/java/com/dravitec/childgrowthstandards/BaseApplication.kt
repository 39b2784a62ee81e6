/*
 * Sets up the application process at startup. A lazily built Kodein container holds one Room
 * database, its three DAOs and two helpers as singletons, plus view-model factories that are
 * created new on each request. onCreate then configures ads, the date-time library and shared
 * preferences. It also registers two daily backup jobs with WorkManager, which starts from this
 * class's own configuration. Nothing in the container is built until something first reads di.
 */
package com.dravitec.childgrowthstandards

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dravitec.childgrowthstandards.room.AppDataBase
import com.dravitec.childgrowthstandards.ui.detail.PercentileVMFactory
import com.dravitec.childgrowthstandards.ui.evaluation.EvaluationVMFactory
import com.dravitec.childgrowthstandards.ui.home.HomeVMFactory
import com.dravitec.childgrowthstandards.utils.helpers.BackupHelper
import com.dravitec.childgrowthstandards.utils.helpers.DataInitializationHelper
import com.dravitec.childgrowthstandards.utils.workers.BackupWorker
import com.dravitec.childgrowthstandards.utils.workers.ExternalBackupWorker
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.jakewharton.threetenabp.AndroidThreeTen
import com.pixplicity.easyprefs.library.Prefs
import java.util.concurrent.TimeUnit
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

class BaseApplication: MultiDexApplication(), DIAware, Configuration.Provider  {

    /**
     * DI.lazy defers building the bindings until the first lookup, so the database is not opened
     * during application creation.
     */
    override val di: LazyDI = DI.lazy {
        import(androidXModule(this@BaseApplication))
        // The constructor argument is resolved from the container, which includes the Android
        // bindings imported above.
        bind() from singleton { AppDataBase(instance()) }
        // Each DAO comes from the single shared database instance, so every consumer works against
        // the same database.
        bind() from singleton { instance<AppDataBase>().percentileDao() }
        bind() from singleton { instance<AppDataBase>().kidsDao() }
        bind() from singleton { instance<AppDataBase>().traceDao() }
        // A provider builds a new factory for every injection, but the DAOs handed to it are still
        // the shared singletons.
        bind() from provider { HomeVMFactory(instance(), instance(), instance()) }
        bind() from provider { PercentileVMFactory(instance(), instance(), instance()) }
        bind() from provider { EvaluationVMFactory(instance(), instance()) }
        bind() from singleton { BackupHelper(instance(), instance()) }
        bind() from singleton { DataInitializationHelper(instance(), instance()) }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs after super.attachBaseContext, so classes in secondary dex files can load
        // before onCreate runs.
        MultiDex.install(this)
    }

    // WorkManager is started on demand with this configuration, as the app's manifest does not
    // carry the library's start-up provider
    override fun getWorkManagerConfiguration() = Configuration.Builder().build()

    /**
     * Keeping a reference ties the manager's lifetime to the application object.
     */
    private var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        super.onCreate()
        appOpenManager = AppOpenManager(this)
        // The test-device list is applied before MobileAds.initialize, so it covers the first ad
        // request.
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("45B884C36BFB991CA7CB950E327A9F39", "B3AF6AC3E4AD28AA64E991F4E7158487"))
            .build()
        MobileAds.setRequestConfiguration(configuration)

        AndroidThreeTen.init(this)
        MobileAds.initialize(this)
        // The value is a fraction from 0 to 1 of the device volume.
        MobileAds.setAppVolume(0.2f)

        /*START SHARED PREFERENCES SETT*/
        Prefs.Builder().setContext(this).setMode(MODE_PRIVATE).setPrefsName(packageName)
            .setUseDefaultSharedPreference(true).build()

        // With no constraints set, both jobs run whatever the network or charging state.
        val constraints: Constraints = Constraints.Builder()
            .build()

        // Daily external backup, first run delayed by ten days, scheduled once
        val workReq = PeriodicWorkRequest.Builder(ExternalBackupWorker::class.java, 24, TimeUnit.HOURS)
            .setConstraints(constraints)
            .setInitialDelay(10, TimeUnit.DAYS)
            .build()
        // KEEP leaves an already scheduled job untouched on later launches, so the ten-day initial
        // delay is not restarted each time.
        WorkManager
            .getInstance(this)
            .enqueueUniquePeriodicWork("external_backup", ExistingPeriodicWorkPolicy.KEEP, workReq)

        // Daily automatic backup into the app's AutoBackups folder, scheduled once
        val backupReq = PeriodicWorkRequest.Builder(BackupWorker::class.java, 24, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()
        // This job has no initial delay, so its first run can follow soon after the first enqueue.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("auto_backup", ExistingPeriodicWorkPolicy.KEEP, backupReq)

    }
}
