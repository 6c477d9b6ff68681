/*
 * Robolectric checks of the money and input helpers in Tools and InputCheckUtil. Robolectric is
 * needed only for the EditText case.
 */
package com.elrivio.fastremittance.utils;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The number and input rules of Tools and InputCheckUtil that the screens branch on. */
@RunWith(RobolectricTestRunner.class)
public class NumberAndInputRulesTest {

    @Test
    public void amountsAreShownWithTheirSignAndTwoDecimals() {
        assertEquals("¥300.00", Tools.formatPriceUnit("CNY", "300"));
        // The currency code is matched in any case, and 12.345 rounds up to 12.35.
        assertEquals("$12.35", Tools.formatPriceUnit("usd", "12.345"));
        assertEquals("$--", Tools.formatPriceUnit("USD", "--"));
        assertEquals("12.35", Tools.multipleNumber("2.47", "5"));
        assertEquals("0.30", Tools.minusNumber("0.5", "0.2"));
        // Text that is not a number gives "0.00" instead of throwing.
        assertEquals("0.00", Tools.minusNumber("abc", ""));
        assertEquals("12.5", Tools.getNumberStr("012.5"));
    }

    @Test
    public void comparisonsAndChecksRefuseWhatIsNotANumber() {
        assertTrue(Tools.isDouble("2.0"));
        assertFalse(Tools.isDouble(""));
        assertFalse(Tools.isDouble("3个"));
        // compareENumber accepts equal values, while compareBigNumber holds only for a strictly
        // greater first value.
        assertTrue(Tools.compareENumber("100", "100.00"));
        assertFalse(Tools.compareBigNumber("100", "100.00"));
        assertTrue(Tools.compareBigNumber("100.01", "100"));
        assertFalse(Tools.compareENumber("", "0"));
        assertTrue(Tools.compareEqueNumber("1.50", "1.5"));
        assertTrue(Tools.isPriceValided("0.01"));
        assertFalse(Tools.isPriceValided("0"));
        // Zero and amounts with more than two decimals are refused.
        assertFalse(Tools.isPriceValided("1.234"));
    }

    @Test
    public void typedTextRules() {
        assertTrue(InputCheckUtil.checkEmail(" a.b@mail.example.com "));
        assertFalse(InputCheckUtil.checkEmail("a@b"));
        assertFalse(Tools.isEmail("13800001111"));
        assertTrue(Tools.hasHan("张三abc"));
        assertFalse(Tools.hasHan("abc"));
        EditText money = new EditText(RuntimeEnvironment.getApplication());
        // editeDot watches later edits: the third decimal is cut, not rounded (12.345 becomes
        // 12.34), and a leading dot gets a 0 in front.
        Tools.editeDot(money);
        money.setText("12.345");
        assertEquals("12.34", money.getText().toString());
        money.setText(".5");
        assertEquals("0.5", money.getText().toString());
    }
}
