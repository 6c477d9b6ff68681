/*
 * Groups stateless helpers used across screens: text joining, currency formatting, image URLs,
 * arithmetic and comparison on numeric strings, input checks, a two-decimal input filter, random
 * strings, back navigation and multipart upload. Arithmetic goes through toNumber, which turns any
 * text BigDecimal cannot read into zero. The comparisons first require both texts to pass
 * isDouble.
 */
package com.elrivio.fastremittance.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.constant.URLConstant;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadStatusDelegate;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text, number and navigation helpers shared by the screens. Amounts are computed with BigDecimal; a text
 * that is not a number counts as 0.
 */
public class Tools {
    /**
     * There are 62 characters; generateSixteenString draws each of its 16 characters uniformly
     * from them.
     */
    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final Pattern HAN = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Digits with an optional one or two decimals: "12", "12.5" and "0.00" match, while ".5",
     * "12." and "-1" do not.
     */
    private static final Pattern PRICE = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private Tools() {
    }

    public static String concatAll(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // Null parts are skipped, so concatAll(null) yields "" rather than "null".
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * The currency's sign before the amount, which is shown with two decimals when it is a number.
     */
    public static String formatPriceUnit(String unit, String amount) {
        // Any unit other than "cny" in any case, null included, gets the dollar sign. For example,
        // ("usd", "12.345") gives "$12.35", and an amount that is not a number is appended as it
        // is.
        String sign = "cny".equalsIgnoreCase(unit) ? Constant.RMB : "$";
        return sign + (isDouble(amount) ? toNumber(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : concatAll(amount));
    }

    /**
     * A relative image path lies on the app's host; every image address goes through the server setting.
     */
    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // A leading slash is dropped before appending to HOST, so "/a.png" and "a.png" give
            // the same address.
            url = URLConstant.HOST + (url.startsWith("/") ? url.substring(1) : url);
        }
        return NetUtils.resolveUrl(url);
    }

    /**
     * Double.parseDouble also accepts forms such as " 5 ", "1e3" or "NaN"; toNumber later reads
     * "NaN" as 0.
     */
    public static boolean isDouble(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static BigDecimal toNumber(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            // Null or unreadable text counts as zero, so multipleNumber("abc", "2") gives "0.00".
            return BigDecimal.ZERO;
        }
    }

    public static String multipleNumber(String a, String b) {
        return multipleNumber(a, b, 2);
    }

    public static String multipleNumber(String a, String b, int scale) {
        return multipleNumber(a, b, scale, BigDecimal.ROUND_HALF_UP);
    }

    public static String multipleNumber(String a, String b, int scale, int roundingMode) {
        // For example, ("6.5", "0.123") multiplies to 0.7995, which rounds half up to "0.80".
        return toNumber(a).multiply(toNumber(b)).setScale(scale, roundingMode).toPlainString();
    }

    public static String minusNumber(String a, String b) {
        return minusNumber(a, b, 2);
    }

    public static String minusNumber(String a, String b, int scale) {
        // For example, ("10", "3.333") gives 6.667, which rounds to "6.67".
        return toNumber(a).subtract(toNumber(b)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * a >= b
     */
    public static boolean compareENumber(String a, String b) {
        // Text that is not a number makes the result false rather than being treated as zero.
        return isDouble(a) && isDouble(b) && toNumber(a).compareTo(toNumber(b)) >= 0;
    }

    /**
     * a > b
     */
    public static boolean compareBigNumber(String a, String b) {
        return isDouble(a) && isDouble(b) && toNumber(a).compareTo(toNumber(b)) > 0;
    }

    public static boolean compareEqueNumber(String a, String b) {
        // compareTo ignores scale, so "2.50" and "2.5" count as equal.
        return isDouble(a) && isDouble(b) && toNumber(a).compareTo(toNumber(b)) == 0;
    }

    /**
     * Back to the given screen already in the task (the home screen), dropping the screens above it.
     */
    public static void clearTopBack(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        // CLEAR_TOP finishes the screens above an existing target, and SINGLE_TOP hands the intent
        // to that instance's onNewIntent instead of recreating it. If there is no existing
        // instance, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static String generateSixteenString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    public static boolean hasHan(String text) {
        return text != null && HAN.matcher(text).find();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * A positive amount with at most two decimals.
     */
    public static boolean isPriceValided(String text) {
        // "0.00" fits the pattern but fails the positive test, and "1.234" fails the pattern.
        return text != null && PRICE.matcher(text.trim()).matches() && toNumber(text).signum() > 0;
    }

    /**
     * Keeps at most two decimals in the field as the user types.
     */
    public static void editeDot(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                // Editing s runs afterTextChanged again, and the later pass finds nothing to
                // change, so it stops. For example, "12.345" loses its last digit.
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, s.length());
                } else if (dot == 0) {
                    // ".5" becomes "0.5". ".123" is first cut to ".12", and the rerun then adds
                    // the leading 0.
                    s.insert(0, "0");
                }
            }
        });
    }

    /**
     * The typed number in plain form ("012.5" gives "12.5").
     */
    public static String getNumberStr(String text) {
        // Unreadable text gives "0", and "1e3" gives "1000".
        return toNumber(text).toPlainString();
    }

    /**
     * Uploads the file as a multipart form field with the given parameters; the activity passed as context
     * receives the reply as the upload's delegate.
     */
    public static void uploadFile(Context context, String path, String url, String fileParam, List<KeyValuePair> params) {
        try {
            MultipartUploadRequest request = new MultipartUploadRequest(context, NetUtils.resolveUrl(url)).addFileToUpload(path, fileParam);
            for (KeyValuePair pair : params) {
                request.addParameter(pair.getKey(), pair.getValue());
            }
            // Only a context that implements UploadStatusDelegate receives progress and result
            // callbacks; with any other context the upload starts with no delegate.
            if (context instanceof UploadStatusDelegate) {
                request.setDelegate((UploadStatusDelegate) context);
            }
            request.startUpload();
        } catch (Exception e) {
            LogUtils.log(NetUtils.TAG, "upload failed: " + e);
        }
    }
}
