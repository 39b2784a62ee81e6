/*
 * Kotlin extension helpers for screens that show child growth data: view visibility, entrance
 * animations, keyboard and button hiding, date arithmetic, number formatting, unit conversion and
 * spannable unit labels. Stored measurements are treated as kilograms and centimeters, and are
 * converted only when shown or entered. The display functions read the unit choice from the Prefs
 * keys "weight_unit" and "height_unit" on each call, so a changed setting applies at once. Month
 * counts use an average of 30.43 days per month. Formatted numbers go through removeZeroDecimal,
 * and unit labels go through toSuperScrip.
 */
package com.dravitec.childgrowthstandards.utils.extenciones

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.utils.constans.Units
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pixplicity.easyprefs.library.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.random.Random
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.ZoneId

fun View.setHidden() {this.visibility = View.GONE}
fun View.setVisible() {this.visibility = View.VISIBLE}

// Entrance animations of the empty-list messages
fun View.fadeZoomIn() {
    // The start state is set before animating, so the view grows from transparent and half scale
    // to full over 500 ms.
    alpha = 0f; scaleX = 0.5f; scaleY = 0.5f
    animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).start()
}
fun View.slideIn() {
    // translationY is in pixels, so the view rises 60 px into place while it fades in.
    alpha = 0f; translationY = 60f
    animate().alpha(1f).translationY(0f).setDuration(500).start()
}

// Hides the button while the list scrolls down and shows it again when it scrolls up
fun RecyclerView.hideFabButtonOnScroll(fab: FloatingActionButton) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A positive dy means the user scrolls toward later items. A dy of 0 leaves the button
            // as it is.
            if (dy > 0) fab.hide() else if (dy < 0) fab.show()
        }
    })
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}



fun Date.getLifeCycle(context: Context): String {
    var stage = "---"
    try {
        val today = Date()
        val diff = today.time - this.time
        // toLong truncates, so 400 days gives 400 / 30.43 = 13.14, which becomes 13 and falls in
        // the infancy range. A future date gives negative months, which fall in the first range.
        val months =  (TimeUnit.MILLISECONDS.toDays(diff) / 30.43f).toLong()
        stage = when (months) {
            in Long.MIN_VALUE..12L -> {
                context.getString(R.string.baby)
            }
            in 13..36L -> {
                context.getString(R.string.infancy)
            }
            in 37..72L -> {
                context.getString(R.string.early_childhood)

            }
            in 73..96L -> {
                context.getString(R.string.late_childhood)

            }
            in 97..144L -> {
                context.getString(R.string.puberty)

            }
            in 145..216L -> {
                context.getString(R.string.adolescence)
            }
            else -> {
                context.getString(R.string.adulthood)
            }
        }
    }catch (ex: Exception) {}

    // If anything in the try block throws, the placeholder "---" is returned.
    return stage
}

fun Date.toAgeString(context: Context): String {
    val birth: Calendar = Calendar.getInstance()
    birth.timeInMillis = this.time
    // Both ends become local dates in the system zone, so Period counts calendar years, months and
    // days rather than elapsed milliseconds.
    val period: Period = Period.between(
        DateTimeUtils.toInstant(birth.time).atZone(ZoneId.systemDefault()).toLocalDate(),
        LocalDate.now()
    )
    // Each count is both the plural quantity and the format argument, and the three parts are
    // joined with spaces.
    val years = context.resources.getQuantityString(R.plurals.plural_años, period.years, period.years)
    val months = context.resources.getQuantityString(R.plurals.plural_meses, period.months, period.months)
    val days = context.resources.getQuantityString(R.plurals.plural_dias, period.days, period.days)
    return "$years $months $days"
}

fun Date.formatDate(context: Context): String {
    val formato = SimpleDateFormat(context.getString(R.string.date_format_save), Locale.getDefault())
    return formato.format(this.time)
}

fun Date.daysSince(since: Date): Float {
    // convert truncates toward zero, so 36 hours counts as 1 day. If since is later than the
    // receiver, the result is negative.
    val daysFrom = TimeUnit.DAYS.convert(this.time - since.time, TimeUnit.MILLISECONDS)
    return  daysFrom.toFloat()
}

fun Date.getMonths(from: Date): Int {
    val avarageDays = 30.43f
    // The result is rounded: 45 days gives 1.48 and becomes 1, while 46 days gives 1.51 and
    // becomes 2.
    return ((TimeUnit.DAYS.convert(this.time - from.time, TimeUnit.MILLISECONDS))/avarageDays).roundToInt()
}

fun Date.getMonthsFloat(from: Date): Float {
    val avarageDays = 30.43f
    // The result is not rounded, but the day count is still truncated to whole days first.
    return (TimeUnit.DAYS.convert(this.time - from.time, TimeUnit.MILLISECONDS))/avarageDays
}

// Preterm children (under 37 weeks) get their age corrected up to 24 months
fun Kid.getCorrectedAgeMonths(from: Date): Float {
    val ageInMonths = from.getMonthsFloat(this.birthday)
    // The test uses the uncorrected age. The weeks short of 40 are turned into months at 4.3452
    // weeks per month. For example, at 32 weeks and 6 months of age the result is 6 - 8/4.3452 =
    // 4.16.
    return if(this.gestationalAge < 37f && ageInMonths <= 24f)
        ageInMonths -((40 - this.gestationalAge)/4.3452f)
    else
        ageInMonths
}

fun Date.setTime(hour: Int, minute: Int, seconds: Int): Date {
    // A new Date is built from the calendar in the default time zone, and the receiver keeps its
    // value.
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, seconds)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

fun String.removeZeroDecimal(): String {
    // "12.0" and "12.00" become "12", while "12.50" is unchanged.
    return if (this.endsWith(".0") || this.endsWith(".00"))
        this.split(".")[0]
    else
        this
}

fun Double.toTwoDecimalPlace() : String {
    // With Locale.US the decimal mark is a dot. For example, 3.0 formats as "3.00" and is trimmed
    // to "3", and 3.456 becomes "3.46".
    return String.format(Locale.US,"%.2f", this).replace(",", ".").removeZeroDecimal()
}
fun Double.toOneDecimalPlace() : String {
    return String.format(Locale.US,"%.1f", this).replace(",", ".").removeZeroDecimal()
}
fun Float.toTwoDecimalPlace() : String {
    return String.format(Locale.US,"%.2f", this).replace(",", ".").removeZeroDecimal()
}
fun Float.toOneDecimalPlace() : String {
    return String.format(Locale.US,"%.1f", this).replace(",", ".").removeZeroDecimal()
}

fun Int.getRamdomNegative(): Int {
    val min = 0
    val max = 100
    // The upper bound of nextInt is exclusive, so the result lies in -200..-101. The receiver's
    // value is not used.
    val random = (Random.nextInt(min, max) - 200)
    return random
}

fun Float.toUserWeightUnitValue(weiUnit: Int): Float {
    // Any unit other than kilogram is treated as pounds and converted to kilograms.
    return if(weiUnit != Units.KILOGRAM)
        this.libras_a_kilogramos()
    else
        this
}

fun Float.toUserHeightUnitValue(heiUnit: Int): Float {
    // Any unit other than centimeter is treated as inches and converted to centimeters.
    return if(heiUnit != Units.CENTIMETER)
        this.pulgadas_a_centimetros()
    else
        this
}

fun Float.toUserWeightUnit(textProportion : Float= 0.5f): CharSequence {
    // The stored string is parsed with toInt, so a value that is not numeric throws
    // NumberFormatException.
    val weiUnit = Prefs.getString("weight_unit", "0").toInt()
    return if(weiUnit != Units.KILOGRAM)
        ("${this.kilogramos_a_libras().toTwoDecimalPlace()} LB").toSuperScrip(textProportion)
    else
        ("${this.toTwoDecimalPlace()} KG").toSuperScrip(textProportion)
}

fun Float.toUserWeightUnitString(): CharSequence {
    val weiUnit = Prefs.getString("weight_unit", "0").toInt()
    return if(weiUnit != Units.KILOGRAM)
        this.kilogramos_a_libras().toTwoDecimalPlace()
    else
        this.toTwoDecimalPlace()
}

fun Float.toUserHeightUnitString(): CharSequence {
    val lengthUnit = Prefs.getString("height_unit", "2").toInt()
    return if(lengthUnit != Units.CENTIMETER)
        this.centimetros_a_pulgadas().toTwoDecimalPlace()
    else
        this.toTwoDecimalPlace()
}

fun Float.toUserHeightUnit(textProportion : Float= 0.5f): CharSequence {
    // The preference is read again on every call, with the same parsing as the weight variant.
    val lengthUnit = Prefs.getString("height_unit", "2").toInt()
    return if(lengthUnit != Units.CENTIMETER)
        ("${this.centimetros_a_pulgadas().toTwoDecimalPlace()} IN").toSuperScrip(textProportion)
    else
        ("${this.toTwoDecimalPlace()} CM").toSuperScrip(textProportion)
}

fun Float.toBmiUnit(textProportion : Float= 0.6f): CharSequence {
    val bmi = this.toTwoDecimalPlace() + " kg/m2"
    val length = bmi.length
    val spannableText = SpannableString(bmi)
    // "kg/m2" is the last five characters, shrunk by the proportion. The final "2" is then raised
    // and shrunk again, and the stacked size spans compound, so at 0.6 it ends up at 0.36 of
    // normal size.
    spannableText.setSpan(RelativeSizeSpan(textProportion), length - 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableText.setSpan(SuperscriptSpan(), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableText.setSpan(RelativeSizeSpan(textProportion), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableText
}

fun String.toSuperScrip(textProportion : Float= 0.5f): CharSequence {
    val textLength = this.length
    val spannableText = SpannableString(this)
    // The string needs at least two characters. Otherwise the start index is negative and setSpan
    // throws.
    spannableText.setSpan(SuperscriptSpan(), textLength - 2, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableText.setSpan(RelativeSizeSpan(textProportion), textLength - 2, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableText
}

fun String.reduceTextSize(reducePercent : Float): CharSequence {
    val textLength = this.length
    val spannableText = SpannableString(this)
    // reducePercent is a percentage: 80 draws the text at 0.8 size. The whole text is also colored
    // blue.
    spannableText.setSpan(RelativeSizeSpan(reducePercent/100), 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableText.setSpan(ForegroundColorSpan(Color.BLUE), 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableText
}

fun Float.getAgeFromMonths(context: Context): String {
    // Up to 24 months the value is shown in months, so 18.0 becomes "18m". Above that it is shown
    // in years, so 30 becomes "2.5" followed by the year abbreviation.
    return if (this <= 24)
        "${this.toOneDecimalPlace()}m"
    else
        "${(this/12).toOneDecimalPlace()}${context.getString(R.string.year_av)}"
}

fun Date.backupFormat(context: Context): String {
    val formato = SimpleDateFormat(context.getString(R.string.backup_date_format), Locale.getDefault())
    return formato.format(this.time)
}

/**
 * Conversions use 2.54 cm per inch and 2.2 lb per kg. The Float constants are widened in the
 * Double versions.
 */
fun Double.centimetros_a_pulgadas() = this/2.54f
fun Float.centimetros_a_pulgadas() = this/2.54f
fun Double.kilogramos_a_libras() = this * 2.2f
fun Float.kilogramos_a_libras() = this * 2.2f
fun Double.libras_a_kilogramos() = this / 2.2f
fun Float.libras_a_kilogramos() = this / 2.2f
fun Double.pulgadas_a_centimetros() = this * 2.54f
fun Float.pulgadas_a_centimetros() = this * 2.54f


fun Int.unidadLongitudString() : String {
    // 0 gives "cm", and any other code gives "in".
    return if(this == 0) "cm" else "in"
}
fun Int.unidadPesoString() : String {
    return if(this == 0) "kg" else "lb"
}
