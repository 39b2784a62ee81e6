/*
 * Supplies a ViewModel factory so that a PercentileViewModel can be built with a context, a
 * percentile DAO and a trace DAO.
 */
package com.dravitec.childgrowthstandards.ui.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravitec.childgrowthstandards.room.daos.PercentileDao
import com.dravitec.childgrowthstandards.room.daos.TraceDao

class PercentileVMFactory(private val context: Context, private val dao: PercentileDao,
private val daoTrace:TraceDao): ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds a PercentileViewModel; the unchecked cast assumes
     * callers request that type.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return PercentileViewModel(context, dao, daoTrace) as T
    }
}
