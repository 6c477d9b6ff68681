/*
 * Holds a registration response on top of BaseBean's r and msg: the session auth key and a nested
 * UserInfo. UserInfo is Serializable so it can travel in Intent extras, and it keeps every value,
 * balances included, as a String, so callers parse numbers themselves. Only six of its fields have
 * setters, so local edits are limited to mobile, name, displayName, truename, card and isbank.
 */
package com.elrivio.fastremittance.login.bean;

import com.elrivio.fastremittance.utils.BaseBean;

import java.io.Serializable;

/**
 * Registration response: like a login, it carries the new session's auth key and the user info.
 */
public class RegisterBean extends BaseBean {
    /**
     * Read-only from outside the class; there is no setter.
     */
    private String authkey;
    private UserInfo userInfo;

    public String getAuthkey() {
        return authkey;
    }

    /**
     * Null until something sets it, since the field has no initializer or setter.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The signed-in user as the server describes it (api.user.info.php's data, a login's userInfo).
     */
    public static class UserInfo implements Serializable {
        private String id;
        private String email;
        private String mobile;
        private String name;
        private String displayName;
        private String truename;
        private String card;
        private String country;
        private String address;
        private String avatar;
        /**
         * Balances are strings, so formatting and arithmetic need parsing, and a null or
         * non-numeric value must be handled by the caller.
         */
        private String usd_money;
        private String cny_money;
        private String invite_code;
        /**
         * isbank is a String, not a boolean; it holds whatever value was set, and setIsbank lets
         * the app change it locally.
         */
        private String isbank;
        private String bank_code;
        private String experience_money;
        private String experience_term;
        private String share_url;
        private String share_title;
        private String share_content;

        public String getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * One of six setters in UserInfo; changes affect only this object and are not sent
         * anywhere by this class.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCountry() {
            return country;
        }

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsd_money() {
            return usd_money;
        }

        public String getCny_money() {
            return cny_money;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getIsbank() {
            return isbank;
        }

        public void setIsbank(String isbank) {
            this.isbank = isbank;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getExperience_money() {
            return experience_money;
        }

        public String getExperience_term() {
            return experience_term;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }
    }
}
