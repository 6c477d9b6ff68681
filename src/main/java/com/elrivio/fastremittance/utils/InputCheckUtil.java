package com.elrivio.fastremittance.utils;

/**
 * Checks of what the user typed.
 */
public class InputCheckUtil {
    private InputCheckUtil() {
    }

    public static boolean checkEmail(String email) {
        return Tools.isEmail(email);
    }
}
