package com.dravitec.childgrowthstandards

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * A fragment that is its own coroutine scope: launch {} runs on the main thread and is cancelled
 * with the fragment's view, since the coroutines update the view binding. A new view gets a new
 * job.
 */
abstract class ScopeFragment : Fragment(), CoroutineScope {
    private var job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
        job = Job()
    }
}
