/*
 * Provides the argument-free navigation action from the evaluation form to the percentile screen;
 * the private constructor leaves only the companion function.
 */
package com.dravitec.childgrowthstandards.ui.evaluation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravitec.childgrowthstandards.R

class EvaluateFormFragmentDirections private constructor() {
    companion object {
        fun actionNavEvaluateToNavEvaluatePercentile(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_evaluate_to_nav_evaluate_percentile)
    }
}
