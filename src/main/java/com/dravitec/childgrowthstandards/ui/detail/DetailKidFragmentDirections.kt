/*
 * Builds the navigation action from the kid detail screen to the trace form. It packs the kid id,
 * trace id and edit flag into a Bundle under the keys "kid_id", "trace_id" and "editMode". The
 * private constructor and private class leave the companion function as the only entry point.
 */
package com.dravitec.childgrowthstandards.ui.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravitec.childgrowthstandards.R

class DetailKidFragmentDirections private constructor() {
    private data class ActionNavDetailKidToNavTraceForm(
        val kidId: String?,
        val traceId: String?,
        val editMode: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_nav_detail_kid_to_nav_trace_form

        /**
         * Null ids are stored as null string values; the receiving screen must read the same key
         * names.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("kid_id", this.kidId)
            result.putString("trace_id", this.traceId)
            result.putBoolean("editMode", this.editMode)
            return result
        }
    }

    companion object {
        fun actionNavDetailKidToNavTraceForm(
            kidId: String?,
            traceId: String?,
            editMode: Boolean = false
        ): NavDirections = ActionNavDetailKidToNavTraceForm(kidId, traceId, editMode)
    }
}
