/*
 * Holds the trace form's arguments, nullable kid and trace ids plus an editMode flag, and converts
 * them to and from a Bundle or SavedStateHandle with the keys kid_id, trace_id and editMode. Both
 * readers require the two id keys to be present, though their values may be null. A missing
 * editMode falls back to false, the same default as the constructor.
 */
package com.dravitec.childgrowthstandards.ui.trace_form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TraceFormFragmentArgs(
    val kidId: String?,
    val traceId: String?,
    val editMode: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("kid_id", this.kidId)
        result.putString("trace_id", this.traceId)
        result.putBoolean("editMode", this.editMode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("kid_id", this.kidId)
        result.set("trace_id", this.traceId)
        // editMode is stored as a Boolean, which fromSavedStateHandle reads back as Boolean? under
        // the same key.
        result.set("editMode", this.editMode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TraceFormFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels with this app's
            // classes.
            bundle.classLoader = TraceFormFragmentArgs::class.java.classLoader
            val __kidId : String?
            if (bundle.containsKey("kid_id")) {
                __kidId = bundle.getString("kid_id")
            } else {
                throw IllegalArgumentException("Required argument \"kid_id\" is missing and does not have an android:defaultValue")
            }
            val __traceId : String?
            if (bundle.containsKey("trace_id")) {
                __traceId = bundle.getString("trace_id")
            } else {
                // As with kid_id, only an absent key throws; a trace_id present with null gives
                // traceId null, e.g. for a new trace.
                throw IllegalArgumentException("Required argument \"trace_id\" is missing and does not have an android:defaultValue")
            }
            val __editMode : Boolean
            // Unlike the ids, editMode is optional: an absent key gives false rather than an
            // exception.
            if (bundle.containsKey("editMode")) {
                __editMode = bundle.getBoolean("editMode")
            } else {
                __editMode = false
            }
            return TraceFormFragmentArgs(__kidId, __traceId, __editMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TraceFormFragmentArgs {
            val __kidId : String?
            if (savedStateHandle.contains("kid_id")) {
                __kidId = savedStateHandle["kid_id"]
            } else {
                throw IllegalArgumentException("Required argument \"kid_id\" is missing and does not have an android:defaultValue")
            }
            val __traceId : String?
            if (savedStateHandle.contains("trace_id")) {
                __traceId = savedStateHandle["trace_id"]
            } else {
                throw IllegalArgumentException("Required argument \"trace_id\" is missing and does not have an android:defaultValue")
            }
            val __editMode : Boolean?
            if (savedStateHandle.contains("editMode")) {
                __editMode = savedStateHandle["editMode"]
                // A SavedStateHandle can hold null under a present key, so a null editMode is
                // rejected instead of silently becoming false; for example, contains true with
                // value null throws here.
                if (__editMode == null) {
                    throw IllegalArgumentException("Argument \"editMode\" of type boolean does not support null values")
                }
            } else {
                // Absent editMode matches the fromBundle default of false.
                __editMode = false
            }
            return TraceFormFragmentArgs(__kidId, __traceId, __editMode)
        }
    }
}
