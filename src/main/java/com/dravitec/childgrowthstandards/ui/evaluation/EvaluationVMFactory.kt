/*
 * Supplies a ViewModel factory so that an EvaluationViewModel can be built with a context and a
 * percentile DAO.
 */
package com.dravitec.childgrowthstandards.ui.evaluation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravitec.childgrowthstandards.room.daos.PercentileDao

class EvaluationVMFactory(private val context: Context, private val dao: PercentileDao):ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not checked; an EvaluationViewModel is returned for any requested class.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return EvaluationViewModel(context, dao) as T
    }
}
