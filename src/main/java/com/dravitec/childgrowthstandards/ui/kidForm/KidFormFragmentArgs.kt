/*
 * Carries the kid form's single nullable kidID argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key kidID. Both factories insist that the key exists but accept a
 * null value under it. So a caller opening the form with no kid passes null explicitly rather than
 * leaving the argument out.
 */
package com.dravitec.childgrowthstandards.ui.kidForm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class KidFormFragmentArgs(
    val kidID: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("kidID", this.kidID)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("kidID", this.kidID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KidFormFragmentArgs {
            // The class loader is set before reading so the Bundle unparcels its contents with
            // this app's classes.
            bundle.classLoader = KidFormFragmentArgs::class.java.classLoader
            val __kidID : String?
            if (bundle.containsKey("kidID")) {
                __kidID = bundle.getString("kidID")
            } else {
                // Only a missing key throws; for example, a Bundle holding kidID mapped to null
                // yields KidFormFragmentArgs(null).
                throw IllegalArgumentException("Required argument \"kidID\" is missing and does not have an android:defaultValue")
            }
            return KidFormFragmentArgs(__kidID)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KidFormFragmentArgs {
            val __kidID : String?
            if (savedStateHandle.contains("kidID")) {
                // The value is read as nullable, so a stored null becomes kidID null without an
                // error.
                __kidID = savedStateHandle["kidID"]
            } else {
                throw IllegalArgumentException("Required argument \"kidID\" is missing and does not have an android:defaultValue")
            }
            return KidFormFragmentArgs(__kidID)
        }
    }
}
