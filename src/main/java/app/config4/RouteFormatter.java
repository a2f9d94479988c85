/*
 * Turns route numbers into display text: distances in metric or imperial units with localized unit
 * labels, a 12-hour clock time, and travel times in hours and minutes. formatEta compares a
 * route's minutes with a second duration and shows either the total or the difference with a
 * faster or slower label. formatEta and formatDuration return SpannableStrings that enlarge the
 * numbers. The class holds no state and exposes one shared INSTANCE.
 */
package app.config4;

import android.app.Application;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import app.datastore.UserSettings;

import com.fenvovel.app.android.uscc.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RouteFormatter extends DisplayFormatter {

    public static final RouteFormatter INSTANCE = new RouteFormatter();

    public String formatDistance(Application app, int meters, UserSettings.UnitsType unitStyle){
        StringBuilder strB = new StringBuilder();
        if (unitStyle == UserSettings.UnitsType.imperial) {
            // Miles are taken as kilometres divided by 1.6, so 8000 m gives 5.0 mi.
            double distanceMiles = ((double) meters) / 1000 / 1.6;
            // US symbols keep a period as the decimal mark whatever the device locale, and "0.0"
            // always prints exactly one decimal place.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            // Up to a tenth of a mile the value is shown as whole feet, truncated: 100 m is 0.0625
            // mi, shown as 330 feet.
            if(distanceMiles <= 0.1){
                strB.append((int)(distanceMiles * 5280));
                strB.append(" ");
                strB.append(app.getString(R.string.commonFeet));
            }else {
                strB.append(df.format(distanceMiles));
                strB.append(" ");
                strB.append(app.getString(R.string.commonMile));
            }
        }else{
            double distanceKm = ((double)meters)/1000;
            // Below 1 km the raw meter count is shown (850 m gives "850"). Otherwise kilometres
            // are shown with one decimal (1500 m gives "1.5").
            if (distanceKm < 1) {
                strB.append(meters);
                strB.append(" ");
                strB.append(app.getString(R.string.commonMeter));
            } else {
                strB.append(new DecimalFormat("0.0", new DecimalFormatSymbols(
                        Locale.US)).format(distanceKm));
                strB.append(" ");
                strB.append(app.getString(R.string.commonKilometer));
            }

        }
        return strB.toString();
    }

    public String formatClock(long serverTimeMills){
        // Zero or negative times produce an empty string.
        if(serverTimeMills <=0){
            return "";
        }
        // The calendar uses the device's default time zone, so the same instant prints differently
        // across zones.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(serverTimeMills);

        calendar.setTime(date);

        StringBuilder sb = new StringBuilder();
        sb.append("");
        // HOUR runs from 0 to 11, so noon and midnight are shown as 12. For example, 13:05 becomes
        // "1:05 PM".
        int hour_12 = calendar.get(Calendar.HOUR);
        if(hour_12 == 0){
            hour_12 = 12;
        }
        sb.append(hour_12).append(":");
        int minute = calendar.get(Calendar.MINUTE);
        if(minute < 10){
            sb.append("0");
        }
        sb.append(minute);
        sb.append((calendar.get(Calendar.AM_PM) == 0 ? " AM" : " PM"));
        return sb.toString();
    }

    public SpannableString formatEta(Application app, long serverTimeMills, long totalMilliSec){

        // Both inputs are cut to whole minutes before comparing. With 95 minutes total and 80 in
        // the second argument, duration becomes 15, giving "15 min" followed by the slower label.
        int duration = (int)(totalMilliSec / 60000L);
        final int totalHour = duration / 60;
        final int totalMin = duration % 60;

        duration = duration - (int)(serverTimeMills / 60000L);
        final int diffMin = Math.abs(duration) % 60;
        final int diffHour = Math.abs(duration) / 60;

        String str;
        // Equal minute counts show the route's own total time instead of a difference.
        if(duration == 0){
            StringBuilder sb = new StringBuilder();
            if (totalHour > 0) {
                sb.append(totalHour).append(" hr ");
            }
            sb.append(totalMin).append(" min");
            str = sb.toString();

        }else if (duration > 0) {
            final String slowerMessage = app.getResources().getString(R.string.routePlanningSlower);
            StringBuilder etaString = new StringBuilder();
            StringBuilder diffTime = new StringBuilder();
            if (diffHour != 0) {
                diffTime.append(diffHour).append(" hr ");
            }
            diffTime.append(diffMin).append(" min");
            etaString.append(diffTime.toString()).append("\n").append(slowerMessage);
            str = etaString.toString();

        }else {
            final String fasterMessage = app.getResources().getString(R.string.routePlanningFaster);
            StringBuilder etaString = new StringBuilder();
            StringBuilder diffTime = new StringBuilder();
            if (diffHour != 0) {
                diffTime.append(diffHour).append(" hr ");
            }
            diffTime.append(diffMin).append(" min");
            etaString.append(diffTime.toString()).append("\n").append(fasterMessage);
            str = etaString.toString();

        }

        SpannableString span = new SpannableString(str);
        int startPoint = 0;
        int endPoint = 0;
        // Hour digits and minute digits are enlarged 1.4375 times; the label after the line break
        // is not. For "1 hr 5 min" the spans are [0,1) and [4,6), the second running from the
        // space after "hr" up to " min". With no hour part, endPoint stays 0 and the minute span
        // starts at the beginning of the text.
        final int shownHour = duration == 0 ? totalHour : diffHour;
        if (shownHour != 0) {
            startPoint = String.valueOf(shownHour).length();
            endPoint = str.indexOf(" hr ") + 3;
        }
        final int minEnd = str.indexOf(" min");

        if(startPoint > 0){
            span.setSpan(new RelativeSizeSpan(1.4375F), 0, startPoint, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (minEnd > endPoint){
            span.setSpan(new RelativeSizeSpan(1.4375F), endPoint, minEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return span;
    }

    /**
     * Builds the same text and spans as formatEta's equal case. For example, 125 minutes gives "2
     * hr 5 min", with an hour part only when hours exceed zero.
     */
    public SpannableString formatDuration(Application app, long totalMilliSec) {
        int duration = (int) (totalMilliSec / 60000L);
        final int totalHour = duration / 60;
        final int totalMin = duration % 60;

        String str;
        StringBuilder etaString = new StringBuilder();
        if (totalHour > 0) {
            etaString.append(totalHour).append(" hr ");
        }
        etaString.append(totalMin).append(" min");
        str = etaString.toString();
        SpannableString span = new SpannableString(str);
        int startPoint = 0;
        int endPoint = 0;
        if (totalHour > 0) {
            startPoint = String.valueOf(totalHour).length();
            endPoint = str.indexOf(" hr ") + 3;
        }
        final int minEnd = str.indexOf(" min");

        if (startPoint > 0) {
            span.setSpan(new RelativeSizeSpan(1.4375F), 0,
                    startPoint, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (minEnd > endPoint) {
            span.setSpan(new RelativeSizeSpan(1.4375F), endPoint, minEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
