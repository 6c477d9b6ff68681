package com.elrivio.fastremittance.mine.bean;

/**
 * One row of the profile list: a label and its value.
 */
public class PersonalInfoKV {
    private String key;
    private String value;

    /**
     * Fields are set only here and there are no setters, so a row is replaced, not edited.
     */
    public PersonalInfoKV(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
