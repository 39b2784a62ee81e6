/*
 * Turns a list of growth traces into a CSV document written through the content resolver, and
 * loads percentile tables from raw resources as rows of floats. Export builds every row in memory
 * and writes them in one call. Of the two readers, getCsvPercentiles hands parsing of any raw
 * resource to CSVreader, while getFromCsvPercentiles parses only R.raw.percentiles by splitting on
 * commas.
 */
package com.dravitec.childgrowthstandards.utils.handlers

import android.content.Context
import android.net.Uri
import android.util.Log
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.utils.AppResult
import com.dravitec.childgrowthstandards.utils.CSVreader
import com.dravitec.childgrowthstandards.utils.extenciones.formatDate
import com.dravitec.childgrowthstandards.utils.extenciones.toBmiUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnitString
import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnitString
import com.opencsv.CSVWriter
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object CsvHandler {

    /**
     * Writes one header row of localized column titles, then one row per trace. A failure is
     * logged and returned as AppException.
     */
    fun exportAsCsv(traces: List<GrowthTrace>, fileUri: Uri, ctx: Context): AppResult {
        return try {
            val outputStream = ctx.contentResolver.openOutputStream(fileUri)
            CSVWriter(BufferedWriter(OutputStreamWriter(outputStream))).use { csvWrite ->
                val csvData: MutableList<Array<String>> = ArrayList()
                // The header row goes first, and its six titles must stay in the same order as the
                // six values of each data row below.
                csvData.add(
                    arrayOf(
                        ctx.getString(R.string.measure_date),
                        ctx.getString(R.string.weight),
                        ctx.getString(R.string.height),
                        ctx.getString(R.string.imc),
                        ctx.getString(R.string.cefalic_perimeter),
                        ctx.getString(R.string.arm_circumference)
                    )
                )
                // sortedBy returns a new list in ascending measurement date, so the caller's list
                // keeps its order.
                traces.sortedBy {
                    it.measurementsDate
                }.forEach {
                    csvData.add(
                        arrayOf(
                            it.measurementsDate.formatDate(ctx),
                            it.weight.toUserWeightUnitString().toString(),
                            it.height.toUserHeightUnitString().toString(),
                            it.bmi.toBmiUnit().toString(),
                            it.head.toUserHeightUnitString().toString(),
                            it.arm.toUserHeightUnitString().toString(),
                        )
                    )
                }
                // All rows, header included, are held in csvData until this single call writes
                // them.
                csvWrite.writeAll(csvData)
            }
            // use closes the writer, also on a failure; closing flushes both buffers, so rows reach
            // the file only at this point.
            AppResult.OK
        } catch (e: Exception) {
            // The log line holds no exception details; the exception reaches the caller only
            // through AppException.
            Log.e("EDER", "ERROR GENERANDO CSV")
            AppResult.AppException(e)
        }
    }

    /**
     * rawFileID selects which raw table is read; CSVreader does all of the parsing.
     */
    fun getCsvPercentiles(
        context: Context,
        rawFileID: Int,
    ): ArrayList<FloatArray> {
        val inputStream = context.resources.openRawResource(rawFileID)
        return CSVreader(inputStream).read()
    }

    fun getFromCsvPercentiles(
        context: Context,
    ) : List<List<Float>> {
        val inputStream = context.resources.openRawResource(R.raw.percentiles)
        val reader = InputStreamReader(inputStream)
        val result = arrayListOf<List<Float>>()
        try {
            // Each line becomes one row, for example "1.5,2.0" gives [1.5, 2.0]. The first line
            // that fails to parse, such as a text header or a blank line, ends the loop. Rows read
            // before it stay in result, later rows are dropped, and the error is swallowed.
            reader.readLines().forEach {
                it.split(',').map { it.toFloat() }.also {
                    result.add(it)
                }
            }
        }catch (ex: Exception){}

        // May be partial or empty; callers get no signal that parsing stopped early.
        return result
    }

}
