package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the dates shown in the chat and media rows.
 */
public class DateFormatter {
    private final SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());

    public String format(Date date) {
        return format.format(date);
    }
}
