/*
 * Turns a day-to-hours map into display text saying whether a place is open now. getInterval picks
 * today's entry and handles the fixed "Closed" and "Open 24 hours" values. Any other entry is
 * split into opening and closing times and compared with the current time. Closed results get a
 * pink span over the word "Closed".
 */
package app.directions;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.Serializable;
import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

import app.utils.Colors;

public class OpeningHours implements Serializable
{
    /**
     * Current local time as zero-padded 24-hour "HH:mm", e.g. 9:05 gives "09:05", the pattern
     * getOpenStatus parses it with.
     */
    private String getCurrentTime()
    {
        final LocalDateTime currentLocalDateTime = LocalDateTime.now();

        String currentMinute = String.valueOf(currentLocalDateTime.getMinute());
        if (String.valueOf(currentLocalDateTime.getMinute()).length() == 1)
        {
            currentMinute = "0" + currentMinute;
        }

        String currentHour = String.valueOf(currentLocalDateTime.getHour());
        if (String.valueOf(currentLocalDateTime.getHour()).length() == 1)
        {
            currentHour = "0" + currentHour;
        }

        return currentHour + ":" + currentMinute;
    }

    /**
     * Matches keys case-insensitively against the first three letters of today's weekday, e.g.
     * MONDAY gives "mon"; with no match the result is "", and a later matching key in iteration
     * order overrides an earlier one.
     */
    private String getDayProgram(Map<String, String> dayAndProgramMap)
    {
        String dayProgram = "";
        final LocalDateTime currentLocalDateTime = LocalDateTime.now();

        for (Map.Entry<String, String> entry : dayAndProgramMap.entrySet())
        {
            final String key = entry.getKey();
            final String currentDay = currentLocalDateTime.getDayOfWeek().toString().substring(0, 3).toLowerCase();

            if (key.toLowerCase().equals(currentDay))
            {
                dayProgram = entry.getValue();
            }
        }

        return dayProgram;
    }

    private String getOpenStatus(String openingTimeString, String closingTimeString, String currentTimeString)
    {
        // Opening and closing times use 12-hour text with an AM/PM marker, e.g. "09:00 PM"; the
        // current time uses the 24-hour form from getCurrentTime.
        final String timeFormat = "hh:mm a";
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(timeFormat, Locale.US);

        LocalTime openingTime = LocalTime.parse(openingTimeString, formatter);
        LocalTime closingTime = LocalTime.parse(closingTimeString, formatter);
        LocalTime currentTime = LocalTime.parse(currentTimeString, DateTimeFormatter.ofPattern("HH:mm", Locale.US));

        // When closing is not after opening, the interval runs past midnight
        boolean isOpen;
        // Else-branch example: for 10:00 PM to 02:00 AM, a current time of 23:30 is after opening,
        // so the result is Open; equal opening and closing times also take that branch.
        if (closingTime.isAfter(openingTime))
        {
            // Both ends are exclusive, so the exact opening or closing minute counts as closed.
            isOpen = openingTime.isBefore(currentTime) && closingTime.isAfter(currentTime);
        }
        else isOpen = currentTime.isAfter(openingTime) || currentTime.isBefore(closingTime);

        if (isOpen)
        {
            return "Open";
        }
        return "Closed";
    }

    private SpannableStringBuilder colorClosedPink(String closedText)
    {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(closedText);
        // The span covers indexes 0 to 6, the six letters of "Closed", which every caller puts at
        // the start of the text.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Colors.PINK), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public CharSequence getInterval(Map<String, String> dayAndProgramMap)
    {
        final String dayProgram = getDayProgram(dayAndProgramMap);

        if (dayProgram.equals("Closed"))
        {
            return colorClosedPink("Closed");
        }

        if (dayProgram.equals("Open 24 hours"))
        {
            return "Open 24 hours";
        }

        // Expects an entry shaped like "09:00 AM - 05:00 PM": the first eight characters are the
        // opening time, and everything from index 11 is the closing time, skipping a
        // three-character separator.
        final String openingTime = dayProgram.substring(0, 8);
        final String closingTime = dayProgram.substring(11);
        final String currentTime = getCurrentTime();

        final String openStatus = getOpenStatus(openingTime, closingTime, currentTime);
        // E.g. "Open (09:00 AM - 05:00 PM)".
        CharSequence formattedResult = openStatus + " (" + dayProgram + ")";

        if (openStatus.equals("Closed"))
        {
            // For a closed result, decomposes the text and strips combining marks, which removes
            // accents from the day's entry before the pink span is added.
            formattedResult = Normalizer.normalize(formattedResult, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
            formattedResult = colorClosedPink(formattedResult.toString());
        }

        return formattedResult;
    }
}
