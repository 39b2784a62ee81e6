/*
 * Checks the Room layer against the bundled WHO percentile file and against the kid and
 * measurement tables, calling the DAOs directly rather than going through the screens. The
 * percentile table must be filled by DataInitializationHelper before any lookup, so the lookup
 * test starts by running it. The kid test needs no percentiles.
 */
package com.dravitec.childgrowthstandards

import com.dravitec.childgrowthstandards.room.daos.KidsDao
import com.dravitec.childgrowthstandards.room.daos.PercentileDao
import com.dravitec.childgrowthstandards.room.daos.TraceDao
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.dravitec.childgrowthstandards.utils.helpers.DataInitializationHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTest {

    @Test
    fun whoTableIsFilledOnceFromTheRawFile() {
        val helper = inst<DataInitializationHelper>()
        val lines = app().resources.openRawResource(R.raw.percentiles).bufferedReader().readLines().size
        assertEquals(WHO_ROWS, lines)
        // The first fill returns the number of rows inserted, one per line of the raw file. A
        // second call on a filled table inserts nothing and returns -1.
        assertEquals(lines, runBlocking { helper.initializePercentiles() })
        assertEquals(-1, runBlocking { helper.initializePercentiles() })
        assertEquals(lines, io { inst<PercentileDao>().getPercentiles().size })
    }

    @Test
    fun percentileLookupsFindTheWhoFigures() {
        runBlocking { inst<DataInitializationHelper>().initializePercentiles() }
        val dao = inst<PercentileDao>()
        val boy12 = io { dao.getPercentileForAge(12f, PercentileType.WEIGHT_FOR_AGE, Gender.BOY) }!!
        // M is the median of the LMS row, so it equals the stored 50th percentile. The third
        // percentile of a 12-month boy lies between 7.8 and 7.9 kg.
        assertEquals(9.6479f, boy12.M, 0.0001f)
        assertEquals(9.6479f, boy12.percentile50, 0.0001f)
        assertTrue(boy12.percentile3 in 7.8f..7.9f)
        val girl12 = io { dao.getPercentileForAge(12f, PercentileType.WEIGHT_FOR_AGE, Gender.GIRL) }!!
        // Girls of the same age have a lower median weight than boys.
        assertTrue(girl12.M < boy12.M)
        // Length-for-age has an SD; weight-for-height is looked up by a height at 0.1 cm, from the
        // length table below 87 cm and the height table from 87 cm
        assertTrue(io { dao.getPercentileForAge(0f, PercentileType.HEIGHT_FOR_AGE, Gender.BOY) }!!.SD > 0)
        // 86.9 and 87.0 fall on either side of the switch between tables, so the two medians
        // differ by about 0.2 kg.
        assertEquals(11.9668f, io { dao.getPercentileForAge(86.9f, PercentileType.WEIGHT_FOR_HEIGHT, Gender.BOY) }!!.M, 0.001f)
        assertEquals(12.1645f, io { dao.getPercentileForAge(87.0f, PercentileType.WEIGHT_FOR_HEIGHT, Gender.BOY) }!!.M, 0.001f)
        // Arm-for-age has no row at 2, so this lookup returns null.
        assertNull(io { dao.getPercentileForAge(2f, PercentileType.ARM_FOR_AGE, Gender.BOY) })

        val curve = io { dao.getPercentiles(Gender.GIRL, PercentileType.HEAD_FOR_AGE, 18f) }
        // getPercentiles returns every row up to and including the given x, in ascending order:
        // 18f yields the 19 points 0 through 18.
        assertEquals((0..18).map { it.toFloat() }, curve.map { it.xAxis })
        assertTrue(curve.all { it.gender == Gender.GIRL && it.percentileType == PercentileType.HEAD_FOR_AGE })
    }

    @Test
    fun kidsAndTracesAreStoredSearchedAndDeletedTogether() {
        val kids = inst<KidsDao>()
        val traces = inst<TraceDao>()
        val ana = addKid("Ana María", Gender.GIRL, date(2024, 3, 1))
        val luis = addKid("Luis", Gender.BOY, date(2023, 6, 15))
        val first = addTrace(ana, date(2024, 4, 1), weight = 4.1f)
        addTrace(ana, date(2024, 9, 1), weight = 7.3f, height = 66f)
        addTrace(luis, date(2024, 1, 1), weight = 8f)

        // Search matches a substring regardless of case: "mar" finds "Ana María" and not "Luis".
        // An empty query returns every child.
        assertEquals(listOf("Ana María"), io { kids.searchKid("mar") }.map { it.name })
        assertEquals(2, io { kids.searchKid("") }.size)
        // getLastTrace only looks at the given child and picks the newest date, here September at
        // 7.3 kg.
        assertEquals(7.3f, io { traces.getLastTrace(ana.id) }!!.weight)
        // The oldest weight trace compares equal to the entity addTrace returned, so that entity
        // carries the stored id.
        assertEquals(first, io { traces.getOldestWeightTrace(ana.id) })
        // Neither of Ana's traces has an arm value, so no arm trace is found.
        assertNull(io { traces.getLatestArmTrace(ana.id) })

        io { kids.update(ana.copy(name = "Ana")) }
        assertEquals("Ana", io { kids.getKid(ana.id) }!!.name)
        io { traces.update(first.copy(weight = 4.2f)) }
        assertEquals(4.2f, io { traces.getTrace(first.id) }!!.weight)

        // Deleting the child also removes its traces, leaving only Luis's trace.
        io { kids.delete(ana) }
        assertNull(io { kids.getKid(ana.id) })
        assertEquals(listOf(luis.id), io { traces.getTraces() }.map { it.kidID })
    }
}
