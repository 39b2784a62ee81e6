package com.dravitec.childgrowthstandards

import android.app.Application

/**
 * Holds the app-open ad of the application. Ads come from the Mobile Ads stand-in, which never
 * loads one, so there is nothing to show.
 */
class AppOpenManager(private val myApplication: Application)
