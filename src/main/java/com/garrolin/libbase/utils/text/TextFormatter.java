package com.garrolin.libbase.utils.text;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats counts, prices and texts for display.
 */
public class TextFormatter {

    /**
     * Counts of ten thousand and more in 万 with one fraction digit: 9999 gives "9999", 12345
     * gives "1.2万", 20000 gives "2万".
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal wan = new BigDecimal(count).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * A word count with its unit: 3456 gives "3456字", 123456 gives "12.3万字".
     */
    public static String formatWordCount(long wordCount) {
        return formatCount(wordCount) + "字";
    }

    /**
     * Wraps each occurrence of keyword in text in a coloured (and, when bold, bold) font tag for
     * Html.fromHtml, appending the result to buffer. A null or empty keyword leaves the text as it
     * is; a null text counts as "".
     */
    public static StringBuffer highlight(String text, String keyword, StringBuffer buffer, boolean bold) {
        if (text == null) text = "";
        if (TextUtils.isEmpty(keyword)) {
            return buffer.append(text);
        }
        int start = 0;
        int index;
        while ((index = text.indexOf(keyword, start)) >= 0) {
            buffer.append(text, start, index);
            buffer.append(bold ? "<b><font color='#0C87FB'>" : "<font color='#0C87FB'>");
            buffer.append(keyword);
            buffer.append(bold ? "</font></b>" : "</font>");
            start = index + keyword.length();
        }
        return buffer.append(text.substring(start));
    }

    /**
     * Turns half-width characters into full-width ones (a space into U+3000, '!'..'~' into
     * U+FF01..U+FF5E) so Chinese text lines break and indent evenly. Other characters, such as
     * "\n", are kept.
     */
    public static String cleanNotes(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == 32) {
                chars[i] = (char) 12288;
            } else if (chars[i] > 32 && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }

    /**
     * The number of characters, 0 for null.
     */
    public static int countText(String text) {
        return text == null ? 0 : text.length();
    }

    /**
     * The price in coins after the discount rate, rounded: "10" at 0.85 gives 9.
     */
    public static int getDiscountPrice(String price, double discount) {
        return (int) Math.round(Double.parseDouble(price) * discount);
    }

    /**
     * Coins as yuan (100 coins a yuan) without trailing zeros: 500 gives "5", 150 gives "1.5".
     */
    public static String formatPrice(int coins) {
        return new BigDecimal(coins).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /**
     * Hides the middle four digits: "13812345678" gives "138****5678". Shorter numbers are kept.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
