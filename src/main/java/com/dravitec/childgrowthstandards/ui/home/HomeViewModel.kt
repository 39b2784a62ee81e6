/*
 * Serves the home screen: it holds the list of kids and reads and writes kids and growth traces
 * through two DAOs. The list sits in a private MutableLiveData that callers see read-only as kids.
 * getKids fills it on creation and again after each kid insert, update or delete, using kidFilter.
 * The other suspend methods each move to Dispatchers.IO and return the result of one DAO call.
 * getKidTracesDataSet turns a kid's stored traces into styled chart data sets, grouped in a
 * KidDataSets object.
 */
package com.dravitec.childgrowthstandards.ui.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.room.daos.KidsDao
import com.dravitec.childgrowthstandards.room.daos.TraceDao
import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.utils.KidDataSets
import com.dravitec.childgrowthstandards.utils.extenciones.getCorrectedAgeMonths
import com.dravitec.childgrowthstandards.utils.extenciones.setupTraceStyle
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(private val myContext: Context, private val kidsDao: KidsDao, private val traceDao: TraceDao) : ViewModel() {

    /**
     * Starts as an empty list, so observers get an empty list before the first load finishes.
     */
    private var _kids = MutableLiveData<List<Kid>>(listOf())

    /**
     * Read only when getKids runs, so a new filter takes effect only after getKids is called
     * again.
     */
    var kidFilter = ""
    val kids: LiveData<List<Kid>>
        get() = _kids
    /**
     * No method in this class reads or writes it; it only holds a selection for the screen.
     */
    var selectedKid: Kid? = null

    init {
        getKids()
    }

    // Reloads the kid list, filtered by kidFilter when it is not empty
    fun getKids(){
        viewModelScope.launch (Dispatchers.IO){
            if(kidFilter.isEmpty()) {
                // postValue is used because this runs on an IO thread rather than the main thread.
                _kids.postValue(kidsDao.getKids())
            }else{
                _kids.postValue(kidsDao.searchKid(kidFilter))
            }
        }
    }

    suspend fun getKidLastTrace(kidID: String): GrowthTrace? {
        return withContext(Dispatchers.IO){
            return@withContext traceDao.getLastTrace(kidID)
        }
    }

    suspend fun deleteTrace(trace: GrowthTrace): Int {
        return withContext(Dispatchers.IO){
            return@withContext traceDao.delete(trace)
        }
    }

    suspend fun deleteKid(kid: Kid): Int {
        return withContext(Dispatchers.IO){
            val result = kidsDao.delete(kid)
            // getKids starts its own coroutine and is not awaited, so this count can come back
            // before kids holds the reloaded list; the same holds for update and insert.
            getKids()
            return@withContext  result
        }
    }

    suspend fun getKid(id: String): Kid {
        return withContext(Dispatchers.IO){
            // The !! throws a NullPointerException when no kid has this id.
            return@withContext kidsDao.getKid(id)!!
        }
    }

    suspend fun updateKid(kid: Kid): Int {
        return withContext(Dispatchers.IO){
            val result = kidsDao.update(kid)
            getKids()
            return@withContext result
        }
    }

    suspend fun insertKid(kid: Kid): Long {
        return withContext(Dispatchers.IO){
            val result = kidsDao.insert(kid)
            getKids()
            return@withContext result
        }
    }

    private suspend fun getKidTraces(kidID:String): List<GrowthTrace> {
        return withContext(Dispatchers.IO){
            return@withContext traceDao.getKidTraces(kidID)
        }
    }

    suspend fun getKidTrace(traceID:String): GrowthTrace {
        return withContext(Dispatchers.IO){
            // The !! throws when no trace matches traceID.
            return@withContext traceDao.getTrace(traceID)!!
        }
    }

    suspend fun getLiveKidTraces(kidID:String): LiveData<List<GrowthTrace>> {
        return withContext(Dispatchers.IO){
            return@withContext traceDao.getLiveKidTraces(kidID)
        }
    }



    suspend fun getKidTracesDataSet(kid: Kid):KidDataSets {
        return withContext(Dispatchers.IO){
            // This already runs on IO, so the nested withContext inside getKidTraces does not
            // change threads.
            val traces = getKidTraces(kid.id)
            val weightList:ArrayList<Entry> = ArrayList()
            val heightList:ArrayList<Entry> = ArrayList()
            val bmiList:ArrayList<Entry> = ArrayList()
            val cepList:ArrayList<Entry> = ArrayList()
            val armList:ArrayList<Entry> = ArrayList()
            val weightHeightList:ArrayList<Entry> = ArrayList()

            // Each trace's x value is the kid's corrected age in months at that measurement date.
            // A measure goes into its list only when it is above zero, so zero values leave no
            // point instead of plotting at zero. For example, a trace with weight 9.5 and height 0
            // adds a weight point, but no height point and no weight-for-height point.
            for (t in traces){
                val age = kid.getCorrectedAgeMonths(t.measurementsDate)
                if(t.weight>0) weightList.add(Entry(age, t.weight))
                if(t.height>0) heightList.add(Entry(age, t.height))
                if(t.bmi>0) bmiList.add(Entry(age, t.bmi))
                if(t.head>0) cepList.add(Entry(age, t.head))
                if(t.arm>0) armList.add(Entry(age, t.arm))
                // Weight-for-height: x is the height, y the weight
                if(t.weight>0 && t.height>0) weightHeightList.add(Entry(t.height, t.weight))
            }

            // The legend label for each set comes from a string resource, resolved through the
            // stored context.
            var dSetWeight = LineDataSet(weightList, myContext.getString(R.string.weight))
            var dSetHeight = LineDataSet(heightList, myContext.getString(R.string.height))
            var dSetBmi = LineDataSet(bmiList, myContext.getString(R.string.imc))
            var dSetCep = LineDataSet(cepList, myContext.getString(R.string.cefalic_perimeter))
            var dSetArm = LineDataSet(armList, myContext.getString(R.string.arm_circumference))
            var dSetWeightHeight = LineDataSet(weightHeightList, myContext.getString(R.string.weightHeight))

            // Applies the shared line style to each of the six sets; the order does not matter
            // because the sets are independent.
            dSetWeight.setupTraceStyle(myContext)
            dSetHeight.setupTraceStyle(myContext)
            dSetBmi.setupTraceStyle(myContext)
            dSetCep.setupTraceStyle(myContext)
            dSetArm.setupTraceStyle(myContext)
            dSetWeightHeight.setupTraceStyle(myContext)

            // Each chart gets its own list holding exactly one data set, matching the ILineDataSet
            // list fields of KidDataSets.
            var weightDs = ArrayList<ILineDataSet>()
            weightDs.add(dSetWeight)
            var heightDs = ArrayList<ILineDataSet>()
            heightDs.add(dSetHeight)
            var bmiDs = ArrayList<ILineDataSet>()
            bmiDs.add(dSetBmi)
            var headDs = ArrayList<ILineDataSet>()
            headDs.add(dSetCep)
            var armDs = ArrayList<ILineDataSet>()
            armDs.add(dSetArm)
            var weightHeightDs = ArrayList<ILineDataSet>()
            weightHeightDs.add(dSetWeightHeight)

            // Each set is built even when its entry list is empty, so every chart field is filled
            // for a kid with no traces.
            val kidSets = KidDataSets()
            kidSets.weightDs = weightDs
            kidSets.heightDs = heightDs
            kidSets.bmiDs = bmiDs
            kidSets.headDs = headDs
            kidSets.armDs = armDs
            kidSets.weightHeightDs = weightHeightDs

            return@withContext kidSets
        }
    }

    suspend fun updateTrace(trace: GrowthTrace): Int {
        return withContext(Dispatchers.IO){
            return@withContext traceDao.update(trace)
        }
    }

    suspend fun insertTrace(trace: GrowthTrace): Long {
        return withContext(Dispatchers.IO){
            return@withContext traceDao.insert(trace)
        }
    }
}
