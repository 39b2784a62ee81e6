package com.dravitec.childgrowthstandards.ui.destinies

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * A drawer destination that only runs an action: nothing is added to the back stack, so the user
 * stays on the screen they were on.
 */
abstract class ActionNavigator : Navigator<NavDestination>() {
    abstract fun run()

    override fun createDestination() = NavDestination(this)

    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? {
        run()
        return null
    }

    override fun popBackStack() = false
}
