/*
 * Unit checks of the shared helpers: money, numbers, strings, dates, JSON and lists, the user
 * cache, and a lifecycle-bound countdown timer. Each test feeds boundary inputs and asserts the
 * fallback value. The tests run under Robolectric so that Android and main-looper classes work,
 * and the timer test advances the paused main looper's clock by hand.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bridavo.doctor.bean.mine.UserBean;
import com.bridavo.doctor.bean.org.OrgInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void moneyFormatsCentsAsYuanAndParsesYuanToCents() {
        // Cents become yuan with two decimals, so 12345 gives 123.45. Whole amounts lose the
        // fraction (12300 gives 123), and null gives 0.
        assertEquals("123.45", MoneyUtils.formatAmountFromCents(12345));
        assertEquals("123", MoneyUtils.formatAmountFromCents(12300));
        assertEquals("0", MoneyUtils.formatAmountFromCents(null));
        // An amount beyond the Int range is capped at Int.MAX_VALUE.
        assertEquals("2147483647", MoneyUtils.INSTANCE.formatAmountLimited("12345678901"));
        // formatYuan also reads cents but always keeps two decimals. An empty input counts as
        // zero.
        assertEquals("1.50", MoneyUtils.INSTANCE.formatYuan("150"));
        assertEquals("0.00", MoneyUtils.INSTANCE.formatYuan(""));
        assertEquals(1234, MoneyUtils.toCents("12.34"));
        assertEquals(0, MoneyUtils.toCents("abc"));
        assertEquals("12", MoneyUtils.INSTANCE.trimTrailingZeros("12"));
    }

    @Test
    public void numbersParseSafely() {
        // compareTo is used because BigDecimal.equals also compares scale, so 3.0 and 3.00 would
        // count as unequal.
        assertEquals(0, new BigDecimal("3.0").compareTo(DecimalUtils.multiplyStrings("1.5", "2")));
        assertEquals(BigDecimal.ZERO, DecimalUtils.parseDecimal(" "));
        // A comma is not read as a decimal point; the whole value falls back to zero.
        assertEquals(BigDecimal.ZERO, DecimalUtils.parseDecimal("1,5"));
        assertEquals(0, NumberParser.parseInt("x"));
        assertEquals(7L, NumberParser.parseLong("7"));
        assertEquals(2.5, NumberParser.parseDouble("2.5"), 0);
        // null becomes the text null, not an empty string.
        assertEquals("null", NumberParser.toStringSafe(null));
    }

    @Test
    public void stringsAreMaskedTrimmedAndBlankedSafely() {
        // Zero and blank input both give an empty string; other numbers give their digits.
        assertEquals("", StringUtils.toSafeString(0));
        assertEquals("", StringUtils.toSafeString(" "));
        assertEquals("5", StringUtils.toSafeString(5));
        // Eleven digits keep the first three and the last four, with four stars between. A
        // seven-character value comes back unchanged.
        assertEquals("138****5678", StringUtils.INSTANCE.maskMiddleDigits("13812345678"));
        assertEquals("1234567", StringUtils.INSTANCE.maskMiddleDigits("1234567"));
        assertEquals("a b", TextHelper.INSTANCE.valueOrEmpty("  a b "));
        assertEquals("", TextHelper.stripLeadingChars(null));
        // The scheme prefix is dropped. null gives an empty string, and short plain text comes
        // back as it is.
        assertEquals("host.com/a", TextHelper.stripLeadingChars("http://host.com/a"));
        assertEquals("short", TextHelper.stripLeadingChars("short"));
    }

    @Test
    public void datesAddDaysAcrossMonthEnds() {
        // The input carries a time, but the output uses only the given pattern. Adding a day must
        // land on a leap-year February's last day, and subtracting one must cross back over a year
        // end.
        assertEquals("2024-02-29", DateUtils.INSTANCE.addDaysFormatted("2024-02-28 10:00:00", 1, "yyyy-MM-dd"));
        assertEquals("2023-12-31", DateUtils.INSTANCE.addDaysFormatted("2024-01-01 00:00:00", -1, "yyyy-MM-dd"));
        assertEquals(1900, DateUtils.INSTANCE.getMinCalendar().get(java.util.Calendar.YEAR));
    }

    @Test
    public void jsonAndListsFallBackToEmpty() {
        // Unknown JSON fields are ignored, and text that is not JSON gives null instead of
        // throwing.
        OrgInfoBean bean = JsonUtils.fromJson("{\"organizationId\":\"9\",\"unknown\":1}", OrgInfoBean.class);
        assertEquals("9", bean.getOrganizationId());
        assertNull(JsonUtils.fromJson("not json", OrgInfoBean.class));
        assertTrue(ListUtils.nullToEmpty(null).isEmpty());
        List<String> in = new ArrayList<>(Arrays.asList("a"));
        List<String> copy = ListUtils.copyList(in);
        assertNotSame(in, copy);
        assertEquals(in, copy);
    }

    @Test
    public void userCacheDerivesTheCurrentOrganizationFromTheUser() {
        UserBean user = new UserBean();
        user.setOrganizationId(12);
        user.setOrganizationName("Clinic");
        user.setLastDeptName("Dept A");
        // Sets the process-wide user. The numeric organisation id comes back from getCurOrgInfo as
        // text, and the department name comes from the user's last department.
        UserCache.instance.setUserInfo(user);

        OrgInfoBean org = UserCache.getCurOrgInfo();
        assertEquals("12", org.getOrganizationId());
        assertEquals("Dept A", org.getDeptName());
    }

    @Test
    public void countDownTimerStopsWhenItsLifecycleIsDestroyed() {
        LifecycleOwner owner = () -> null;
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // A one-element array lets the anonymous subclass count ticks, because captured locals
        // must be effectively final.
        int[] ticks = {0};
        LifecycleCountDownTimer timer = new LifecycleCountDownTimer(10_000, 1_000, lifecycle) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                ticks[0]++;
            }
        };
        timer.start();
        // 2.5 s of looper time at a 1 s interval must produce at least one tick.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_500));
        int before = ticks[0];
        assertTrue(before > 0);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // After DESTROYED, five more seconds of looper time must add no tick, which shows that
        // destruction stopped the timer.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
        assertEquals(before, ticks[0]);
    }
}
