/*
 * Holds the app's custom permission name as a string constant for other code to reference.
 */
package com.elrivio.fastremittance;

public final class Manifest {

    public static final class permission {
        public static final String fastremittance = "getui.permission.GetuiService.com.technology.fastremittance";
    }
}
