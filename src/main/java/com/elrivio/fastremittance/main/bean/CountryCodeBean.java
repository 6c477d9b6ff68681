package com.elrivio.fastremittance.main.bean;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.Map;

/**
 * Reply of api.sms.code.php: dialing codes grouped by letter, e.g. {"Z": {"86": "中国"}}.
 */
public class CountryCodeBean extends BaseBean {
    /**
     * Codes are map keys, so each code appears at most once per letter.
     */
    private Map<String, Map<String, String>> data;

    public Map<String, Map<String, String>> getData() {
        return data;
    }
}
