/*
 * Checks Util's time formatting. An unparseable input or a null pattern gives the text "time
 * error" instead of an exception, and gmtToLocal1 shifts a GMT time by the default zone's offset,
 * here +9 hours, turning 10:30 into 19:30.
 */
package ba.sia;

import static org.junit.Assert.assertEquals;

import ba.sia.common.Util;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void formatDateGivesTheTimeOrTimeError() {
		assertEquals("07:05", Util.formatDate("07:05", "HH:mm"));
		assertEquals("time error", Util.formatDate("soon", "HH:mm"));
	}

	@Test
	public void gmtToLocal1AddsTheZoneOffset() {
		// The default zone is shared by the whole JVM, so the finally block restores it for later
		// tests.
		TimeZone saved = TimeZone.getDefault();
		// Tokyo keeps no daylight saving time, so the offset is the same on every date.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		try {
			assertEquals("19:30", Util.gmtToLocal1("10:30", "HH:mm"));
			assertEquals("time error", Util.gmtToLocal1("10:30", null));
		} finally {
			TimeZone.setDefault(saved);
		}
	}
}
