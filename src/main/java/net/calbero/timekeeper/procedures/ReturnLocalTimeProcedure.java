/*
 * Builds plain text of the machine's current local date and time: weekday, day of month, month,
 * year and 24-hour time. Weekday and month names are looked up through translation keys and
 * resolved to strings with getString(), so the caller gets finished text rather than a Component.
 */
package net.calbero.timekeeper.procedures;

import java.util.Calendar;

import net.minecraft.network.chat.Component;

public class ReturnLocalTimeProcedure {

    /**
     * Returns a string in the form "weekday day, month, year. hour:minutes".
     */
    public static String execute() {
        // The name strings start empty, so a field value outside the checked ranges leaves its
        // name blank rather than failing.
        String weekDay = "";
        String month = "";
        String minutes = "";
        // Every field is read from this one instant, so a rollover between reads cannot mix them.
        Calendar now = Calendar.getInstance();

        
        // Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7, so each of the seven values
        // maps to one translation key.
        if (1 == now.get(Calendar.DAY_OF_WEEK)) {
            weekDay = Component.translatable("timekeeper_luna.weekday.sunday").getString();
        } else if (2 == now.get(Calendar.DAY_OF_WEEK)) {
            weekDay = Component.translatable("timekeeper_luna.weekday.monday").getString();
        } else if (3 == now.get(Calendar.DAY_OF_WEEK)) {
            weekDay = Component.translatable("timekeeper_luna.weekday.tuesday").getString();
        } else if (4 == now.get(Calendar.DAY_OF_WEEK)) {
            weekDay = Component.translatable("timekeeper_luna.weekday.wednesday").getString();
        } else if (5 == now.get(Calendar.DAY_OF_WEEK)) {
            weekDay = Component.translatable("timekeeper_luna.weekday.thursday").getString();
        } else if (6 == now.get(Calendar.DAY_OF_WEEK)) {
            weekDay = Component.translatable("timekeeper_luna.weekday.friday").getString();
        } else if (7 == now.get(Calendar.DAY_OF_WEEK)) {
            weekDay = Component.translatable("timekeeper_luna.weekday.saturday").getString();
        }

        
        // Calendar.MONTH is zero-based: 0 is January and 11 is December, so a value of 7 selects
        // August, not July.
        if (0 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.january").getString();
        } else if (1 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.february").getString();
        } else if (2 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.march").getString();
        } else if (3 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.april").getString();
        } else if (4 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.may").getString();
        } else if (5 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.june").getString();
        } else if (6 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.july").getString();
        } else if (7 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.august").getString();
        } else if (8 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.september").getString();
        } else if (9 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.october").getString();
        } else if (10 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.november").getString();
        } else if (11 == now.get(Calendar.MONTH)) {
            month = Component.translatable("timekeeper_luna.month.december").getString();
        }

        if (now.get(Calendar.MINUTE) <= 9) {
            // If minutes are less than 10, pad them with a leading 0
            minutes = "0" + now.get(Calendar.MINUTE);
        } else {
            // Minutes from 10 to 59 are already two digits, so 42 stays "42" while 5 became "05"
            // above.
            minutes = now.get(Calendar.MINUTE) + "";
        }
        
        // Neither the hour nor the day of month is padded. For example, hour 9, minute 5 and day 3
        // print as "9:05" and "3", not "09:05" and "03".
        return weekDay + " " + now.get(Calendar.DAY_OF_MONTH) + ", " + month + ", " + now.get(Calendar.YEAR) + ". " + now.get(Calendar.HOUR_OF_DAY) + ":" + minutes; 
    }
}
