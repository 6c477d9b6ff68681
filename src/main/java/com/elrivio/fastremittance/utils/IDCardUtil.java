/*
 * Validates an ID card number. The 15-digit form needs its birth digits to make a real past date
 * in the 1900s. The 18-character form needs a real past birth date and a final character that
 * matches a weighted sum of the first 17 digits.
 */
package com.elrivio.fastremittance.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident ID card number: 18 characters (birth date and check character) or the older 15 digits.
 */
public class IDCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10x98765432";

    private IDCardUtil() {
    }

    public static boolean IDCardValidate(String card) {
        if (card == null) {
            return false;
        }
        card = card.trim().toLowerCase(Locale.US);
        if (card.matches("\\d{15}")) {
            // Digits 6 to 11 are read as yyMMdd, so "800101" becomes 19800101.
            return isDate("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[0-9x]") || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        // The sum modulo 11 indexes CHECKS: a remainder of 2 requires x, and the lower-casing
        // above lets X match as well.
        return CHECKS.charAt(sum % 11) == card.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects dates such as month 13 instead of rolling them over; dates later
        // than now also fail.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
