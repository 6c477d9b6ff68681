/*
 * Tests the scan screen and the receipt code screen. On the scan screen it checks the torch toggle
 * and how a scan result is shown. On the receipt code screen it checks saving the code image and
 * opening the set-amount screen.
 */
package com.elrivio.fastremittance.main;

import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SquaringDrawable;
import com.elrivio.fastremittance.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Scanning (QRActivity), the receipt code (ReceiptCodeActivity, SetAmountActivity) and the screens that only show. */
@RunWith(RobolectricTestRunner.class)
public class CodeScreensTest extends PayTestCase {

    @Test
    public void aScannedCodeIsShownAndTheTorchToggles() throws Exception {
        QRActivity scan = start(QRActivity.class);
        assertEquals("二维码/条码", text(scan, R.id.title_titlebar_tv));
        click(scan.findViewById(R.id.open_flash_bt));
        // The torch button's label shows the action it will take next, and toggles back on a
        // second tap.
        assertEquals("关闭照明", text(scan, R.id.open_flash_bt));
        click(scan.findViewById(R.id.open_flash_bt));
        assertEquals("开启照明", text(scan, R.id.open_flash_bt));
        // The scanner's completion listener is a private field, so reflection reads it off the
        // view. The test then calls it with a built QR result in place of a camera scan.
        Field field = ScannerView.class.getDeclaredField("onScannerCompletionListener");
        field.setAccessible(true);
        OnScannerCompletionListener listener = (OnScannerCompletionListener) field.get(scan.findViewById(R.id.scanner_view));
        listener.onScannerCompletion(new Result("payee@example.com", null, null, BarcodeFormat.QR_CODE), null, null);
        // The scanned text is shown as a toast.
        assertEquals("payee@example.com", lastToast());
    }

    @Test
    public void showsMyReceiptCodeSavesItAndOpensSetAmount() throws Exception {
        signedInUser("shopkeeper@example.com", "secret1");
        ReceiptCodeActivity code = start(ReceiptCodeActivity.class);
        assertEquals("收款码", text(code, R.id.title_titlebar_tv));
        ImageView qr = code.findViewById(R.id.qr_iv);
        // Waits for the loading dialog to close before trying to save.
        waitFor(() -> !dialog().isShowing());
        click(code.findViewById(R.id.save_pic_rl));
        // Saving before the QR image has loaded does nothing and shows no toast.
        assertNull(lastToast());
        // The image counts as loaded once Glide has set a SquaringDrawable on it.
        waitFor(() -> qr.getDrawable() instanceof SquaringDrawable);
        click(code.findViewById(R.id.save_pic_rl));
        assertEquals("保存成功", lastToast());
        File[] saved = code.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one non-empty picture file is written to the app's external pictures directory.
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
        click(code.findViewById(R.id.set_amount_rl));
        SetAmountActivity amount = start(SetAmountActivity.class, started(code));
        assertEquals("收款金额", text(amount, R.id.title_titlebar_tv));
    }
}
