/*
 * Supplies HomeViewModel with a context plus the kid and trace DAOs, which the default no-argument
 * factory cannot pass.
 */
package com.dravitec.childgrowthstandards.ui.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravitec.childgrowthstandards.room.daos.KidsDao
import com.dravitec.childgrowthstandards.room.daos.TraceDao

class HomeVMFactory(private val context: Context, private val dao: KidsDao, private val daoTrace: TraceDao) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The requested modelClass is not checked, so any request yields a HomeViewModel cast to
        // T.
        return HomeViewModel(context, dao, daoTrace) as T
    }
}
