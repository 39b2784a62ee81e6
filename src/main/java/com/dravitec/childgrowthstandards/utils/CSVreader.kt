/*
 * Parses each CSV row from the stream into a FloatArray, keeping row order. Closing the reader
 * closes the stream, and a non-numeric field throws NumberFormatException.
 */
package com.dravitec.childgrowthstandards.utils

import com.opencsv.CSVReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads a comma-separated stream of numbers, one FloatArray per line.
 */
class CSVreader(private val inputStream: InputStream) {
    fun read(): ArrayList<FloatArray> {
        val result = ArrayList<FloatArray>()
        CSVReader(InputStreamReader(inputStream)).use { reader ->
            reader.forEach { row -> result.add(FloatArray(row.size) { row[it].toFloat() }) }
        }
        return result
    }
}
