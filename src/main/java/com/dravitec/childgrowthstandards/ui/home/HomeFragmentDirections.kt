/*
 * Builds the navigation directions used when leaving the home screen: each companion factory
 * returns a NavDirections whose action id selects the target and whose Bundle carries that
 * target's arguments. The trace-form and kid-form directions are private data classes, so callers
 * get them only through the factories, while the detail-kid action is an ActionOnlyNavDirections
 * with no arguments.
 */
package com.dravitec.childgrowthstandards.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravitec.childgrowthstandards.R

class HomeFragmentDirections private constructor() {
    private data class ActionNavHomeToNavTraceForm(
        val kidId: String?,
        val traceId: String?,
        val editMode: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_nav_home_to_nav_trace_form

        override fun getArguments(): Bundle {
                val result = Bundle()
                // These keys (kid_id, trace_id, editMode) are the ones
                // TraceFormFragmentArgs.fromBundle reads, so renaming one side breaks the other.
                result.putString("kid_id", this.kidId)
                result.putString("trace_id", this.traceId)
                result.putBoolean("editMode", this.editMode)
                return result
            }
    }

    private data class ActionNavHomeToNavKidForm(
        val kidID: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_nav_home_to_nav_kid_form

        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null kidID is still written under the key, so KidFormFragmentArgs.fromBundle
                // sees the argument as present and does not throw.
                result.putString("kidID", this.kidID)
                return result
            }
    }

    companion object {
        fun actionNavHomeToNavDetailKid(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_home_to_nav_detail_kid)

        fun actionNavHomeToNavTraceForm(
            kidId: String?,
            traceId: String?,
            editMode: Boolean = false
        ): NavDirections = ActionNavHomeToNavTraceForm(kidId, traceId, editMode)

        fun actionNavHomeToNavKidForm(kidID: String?): NavDirections =
                ActionNavHomeToNavKidForm(kidID)
    }
}
