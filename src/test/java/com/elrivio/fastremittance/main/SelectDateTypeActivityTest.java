/*
 * Robolectric test of the date-range screen. Confirming with no dates chosen shows a toast and
 * leaves the screen open. Once a start date and an end date are picked through the wheel dialog,
 * confirming sets result code 5455 and puts both dates and a type string into the result Intent.
 */
package com.elrivio.fastremittance.main;

import android.app.Dialog;
import android.content.Intent;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.itheima.wheelpicker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectDateTypeActivityTest extends AppTestCase {

    @Test
    public void confirmNeedsBothDatesAndReturnsThemInOrder() {
        SelectDateTypeActivity screen = start(SelectDateTypeActivity.class);
        click(screen.findViewById(R.id.confirm_bt));
        // Confirm is pressed before any date is chosen, so the guard runs first and the screen
        // must not finish.
        assertEquals("请选择日期区间", lastToast());
        assertFalse(screen.isFinishing());

        // The year is read once, before the dialogs open, and the expected date strings are built
        // from it.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        click(screen.findViewById(R.id.start_date_rl));
        // The start wheel is closed without changes. The later assertion shows that this keeps
        // January 1 of the previous year.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wheel_finish_tv));
        click(screen.findViewById(R.id.end_date_rl));
        // The latest dialog is taken after the end-date click, so it is the end-date wheel and not
        // the start one.
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelPicker) wheel.findViewById(R.id.year_wp)).setSelectedItemPosition(3);
        click(wheel.findViewById(R.id.wheel_finish_tv));
        click(screen.findViewById(R.id.confirm_bt));

        assertEquals(5455, shadowOf(screen).getResultCode());
        Intent data = shadowOf(screen).getResultIntent();
        assertEquals((year - 1) + "-01-01", data.getStringExtra(SelectDateTypeActivity.SELECT_DATE_STAET));
        assertEquals(year + "-01-01", data.getStringExtra(SelectDateTypeActivity.SELECT_DATE_END));
        assertEquals("0", data.getStringExtra(SelectDateTypeActivity.SELECT_DATE_TYPE));
    }
}
