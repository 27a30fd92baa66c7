/*
 * Checks that DateFormatter.parse2 and format2 round-trip a timestamp under the same pattern, and
 * that parse2 throws ParseException for text in another layout.
 */
package cn.uc.paysdk.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.ParseException;
import java.util.Date;

public class DateFormatterTest {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Test
    public void formatsAndParsesBack() throws ParseException {
        Date date = DateFormatter.parse2("2026-12-12 09:30:15", PATTERN);
        assertEquals("2026-12-12 09:30:15", DateFormatter.format2(date, PATTERN));
    }

    @Test(expected = ParseException.class)
    public void sourceNotMatchingThePatternThrows() throws ParseException {
        // Slash-separated text cannot match the dashed pattern.
        DateFormatter.parse2("12/12/2026", PATTERN);
    }
}
