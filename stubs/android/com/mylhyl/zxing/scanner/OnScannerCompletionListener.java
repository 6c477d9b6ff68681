// Stand-in for OnScannerCompletionListener of mylhyl's zxing scanner (com.mylhyl.zxing.scanner); not the library
// itself.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {

    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
