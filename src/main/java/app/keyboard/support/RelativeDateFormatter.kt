/*
 * Turns a date string into a relative label (today, yesterday, N days, a month, N months, a year
 * or N years). The label is measured from that date up to the current time that the injected
 * provider returns. The tests run from the smallest unit upward, and the first match wins.
 */
package app.keyboard.support

import android.content.Context
import com.calsara.wrc.keyboard.R
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Months
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

class RelativeDateFormatter
{
    val context : Context
    val dateTimeProvider : javax.inject.Provider < DateTime >

    constructor ( context : Context , dateTimeProvider : javax.inject.Provider < DateTime > )
    {
        this.context = context
        this.dateTimeProvider = dateTimeProvider
    }

    fun format ( rawDate : String , pattern : String? ) : String
    {
        // A null or invalid pattern makes forPattern throw here, outside the try. Locale.ENGLISH
        // makes text fields such as month names parse in English.
        val formatter = DateTimeFormat.forPattern ( pattern ).withLocale ( Locale.ENGLISH )

        val now : DateTime = dateTimeProvider.get ()

        // An unparseable date counts as today.
        val date : DateTime = try
        {
            formatter.parseDateTime ( rawDate )
        }
        catch ( ignore : Throwable )
        {
            now
        }

        // These count whole units from date to now. For a date 20 days back, days is 20 and months
        // is 0, so the plural days label gets 20. For 400 days back, months is 13 and years is 1,
        // which gives the single-year label. Because months under 12 are checked first, the years
        // branches only run from twelve months on.
        val days : Days = Days.daysBetween ( date , now )
        val month : Months = Months.monthsBetween ( date , now )
        val years : Years = Years.yearsBetween ( date , now )

        return if ( days.days == 0 )
        {
            context.getString ( R.string.mocha_utils_date_today )
        }
        else if ( days.days == 1 )
        {
            context.getString ( R.string.mocha_utils_date_yesterday )
        }
        else if ( month.months == 0 )
        {
            context.getResources ().getQuantityString ( R.plurals.mocha_utils_date_days , days.days , days.days )
        }
        else if ( month.months == 1 )
        {
            context.getString ( R.string.mocha_utils_date_month )
        }
        else if ( month.months < 12 )
        {
            context.getResources ().getQuantityString ( R.plurals.mocha_utils_date_months , month.months , month.months )
        }
        else if ( years.years == 1 )
        {
            context.getString ( R.string.mocha_utils_date_year )
        }
        else
        {
            context.getResources ().getQuantityString ( R.plurals.mocha_utils_date_years , years.years , years.years )
        }
    }
}
