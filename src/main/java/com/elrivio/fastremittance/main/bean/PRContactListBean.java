/*
 * Wraps the DataBean row used by the letter-indexed pickers. The outer class has no members of its
 * own.
 */
package com.elrivio.fastremittance.main.bean;

/**
 * Rows of the A-Z pickers (dialing codes, countries), grouped and sorted by their letter.
 */
public class PRContactListBean {

    public static class DataBean implements ContactItemInterface {
        private String name;
        private String countryCode;
        private String letter;
        private String email;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        /**
         * The letter set here is what getItemForIndex returns, and no other getter exposes it.
         */
        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Returns the stored letter as the row's index key. It is null until setLetter is called.
         */
        @Override
        public String getItemForIndex() {
            return letter;
        }
    }
}
