/*
 * Holds a nested response model with no logic of its own. The outer object holds one DataBean,
 * which holds an InfoBean for a single account, lists of UserListBean and FundBean entries, and
 * two balance strings. Every nested type is a static class with private fields and plain
 * accessors, so data goes in only through setters and comes out through getters. Nothing is
 * validated, converted or copied on the way. Unset fields stay null, amounts and times stay
 * strings, and several fields are typed Object, so parsing and type checks fall to whatever code
 * reads these objects.
 */
package com.elrivio.fastremittance.mtfour.bean;

import com.elrivio.fastremittance.utils.BaseBean;

import java.util.List;

/**
 * Adds only the data payload to whatever BaseBean carries. getData returns null until setData has
 * been called, so callers must null-check before reaching into DataBean.
 */
public class MT4InfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes to the passed DataBean show through getData.
     * Passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, it can be created without an MT4InfoBean instance. Its fields are declared in
     * two groups, with balance, userList and fund after the first accessors, which changes nothing
     * at runtime.
     */
    public static class DataBean {

        private InfoBean info;
        /**
         * Kept as text, so readers parse it themselves. Nothing here ties it to balance below, and
         * either one may be null on its own.
         */
        private String mt4_balance;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getMt4_balance() {
            return mt4_balance;
        }

        public void setMt4_balance(String mt4_balance) {
            this.mt4_balance = mt4_balance;
        }

        /**
         * Separate from mt4_balance, and neither value is converted. For example, "12.50" must go
         * through new BigDecimal or Double.parseDouble before any arithmetic.
         */
        private String balance;
        /**
         * The list reference is stored and returned unchanged. Adding to the list that getUserList
         * returns therefore changes the list held here. When no list was set the field is null,
         * not empty.
         */
        private List<UserListBean> userList;
        /**
         * Follows the same rule as userList: no copy is made, and null is distinct from an empty
         * list, so a loop over getFund needs a null check first.
         */
        private List<FundBean> fund;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * Returns the held list itself, or null if setUserList was never called.
         */
        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public List<FundBean> getFund() {
            return fund;
        }

        public void setFund(List<FundBean> fund) {
            this.fund = fund;
        }

        /**
         * Describes one account in detail. Its first nineteen fields match UserListBean's, but
         * here colsed is a typed ColsedBean and a UserBean is attached. UserListBean instead
         * carries mt4_balance and an Object-typed colsed.
         */
        public static class InfoBean {

            private String id;
            private String mt4id;
            /**
             * Typed Object, so the held value can have any runtime type. Check it with instanceof
             * before casting, because a wrong cast throws ClassCastException.
             */
            private Object referees;
            private String mt4_state;
            /**
             * mt4_money and mt4_money_usd are independent strings. Nothing here converts one into
             * the other or keeps them consistent.
             */
            private String mt4_money;
            private String mt4_money_usd;
            private String mt4id_type;
            /**
             * Stored as text, so reading it as a number needs parsing. Integer.parseInt("100")
             * gives 100, while non-numeric text or null throws NumberFormatException.
             */
            private String leverage;
            /**
             * Object here, while UserBean declares a String field with the same name. Moving a
             * value between the two needs a cast or a conversion.
             */
            private Object phone_password;
            /**
             * Object here, while UserBean's investor is a String. A value copied across needs a
             * type check first.
             */
            private Object investor;
            private String give_money;
            private String user_id;
            private String salt;
            private String password;
            /**
             * A count held as a string. Incrementing it means parsing, adding and turning it back
             * into text, for example "4" becomes 4, then 5, then "5".
             */
            private String login_counts;
            /**
             * reg_time, login_time and last_ip are free text. No format or ordering between the
             * two times is enforced here.
             */
            private String reg_time;
            private String login_time;
            private String last_ip;
            private String sx;

            /**
             * Spelled colsed in the field and in getColsed/setColsed. Renaming either one changes
             * the property name seen by any name-based tool.
             */
            private ColsedBean colsed;
            /**
             * Null until setUser is called. Reach fields such as getUser().getEmail() only after a
             * null check.
             */
            private UserBean user;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMt4id() {
                return mt4id;
            }

            public void setMt4id(String mt4id) {
                this.mt4id = mt4id;
            }

            public Object getReferees() {
                return referees;
            }

            public void setReferees(Object referees) {
                this.referees = referees;
            }

            public String getMt4_state() {
                return mt4_state;
            }

            public void setMt4_state(String mt4_state) {
                this.mt4_state = mt4_state;
            }

            public String getMt4_money() {
                return mt4_money;
            }

            public void setMt4_money(String mt4_money) {
                this.mt4_money = mt4_money;
            }

            public String getMt4_money_usd() {
                return mt4_money_usd;
            }

            public void setMt4_money_usd(String mt4_money_usd) {
                this.mt4_money_usd = mt4_money_usd;
            }

            public String getMt4id_type() {
                return mt4id_type;
            }

            public void setMt4id_type(String mt4id_type) {
                this.mt4id_type = mt4id_type;
            }

            public String getLeverage() {
                return leverage;
            }

            public void setLeverage(String leverage) {
                this.leverage = leverage;
            }

            /**
             * Returns Object, while UserBean's getPhone_password returns String. Callers that
             * treat both alike must handle the difference in type.
             */
            public Object getPhone_password() {
                return phone_password;
            }

            public void setPhone_password(Object phone_password) {
                this.phone_password = phone_password;
            }

            public Object getInvestor() {
                return investor;
            }

            public void setInvestor(Object investor) {
                this.investor = investor;
            }

            public String getGive_money() {
                return give_money;
            }

            public void setGive_money(String give_money) {
                this.give_money = give_money;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getSalt() {
                return salt;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getLogin_counts() {
                return login_counts;
            }

            public void setLogin_counts(String login_counts) {
                this.login_counts = login_counts;
            }

            public String getReg_time() {
                return reg_time;
            }

            public void setReg_time(String reg_time) {
                this.reg_time = reg_time;
            }

            public String getLogin_time() {
                return login_time;
            }

            public void setLogin_time(String login_time) {
                this.login_time = login_time;
            }

            public String getLast_ip() {
                return last_ip;
            }

            public void setLast_ip(String last_ip) {
                this.last_ip = last_ip;
            }

            public String getSx() {
                return sx;
            }

            public void setSx(String sx) {
                this.sx = sx;
            }

            public ColsedBean getColsed() {
                return colsed;
            }

            /**
             * Stores the reference as given. No copy of the ColsedBean is taken, so later edits to
             * it show through getColsed.
             */
            public void setColsed(ColsedBean colsed) {
                this.colsed = colsed;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Holds one record of sixteen fields. ColsedBeanX inside UserListBean declares the
             * same fields with the same types, but the two classes are unrelated types, so a
             * change to one layout is not reflected in the other.
             */
            public static class ColsedBean {

                private String id;
                /**
                 * Spelled mt4_id here but mt4id in InfoBean, UserListBean and FundBean. The two
                 * spellings are separate properties.
                 */
                private String mt4_id;
                private Object referees;
                /**
                 * startDate, closingDate and deadline are plain strings. Nothing checks that
                 * closingDate comes after startDate or that they share a format.
                 */
                private String startDate;
                private String closingDate;
                private String deadline;
                /**
                 * The field name begins with a capital letter, while the accessors read
                 * getUser_earnings/setUser_earnings. Its Object type means the caller checks the
                 * runtime type before use.
                 */
                private Object User_earnings;
                private String order_id;
                /**
                 * Kept with the name order_sate, as its accessors are. It is free text, so readers
                 * compare strings rather than enum values.
                 */
                private String order_sate;
                private String order_amt_usd;
                private String fundAccount;
                /**
                 * A String, not a boolean. Callers must compare its text, and an unset value is
                 * null rather than false.
                 */
                private String isOut;
                /**
                 * IB_earnings and Plat_earnings are Object, unlike order_amt_usd, which is a
                 * String. Each needs its own type check before arithmetic.
                 */
                private Object IB_earnings;
                private Object Plat_earnings;
                private String order_time;
                /**
                 * Object, unlike the string balances in DataBean. A caller expecting text must
                 * check its type first.
                 */
                private Object fundBalance;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMt4_id() {
                    return mt4_id;
                }

                public void setMt4_id(String mt4_id) {
                    this.mt4_id = mt4_id;
                }

                public Object getReferees() {
                    return referees;
                }

                public void setReferees(Object referees) {
                    this.referees = referees;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public String getClosingDate() {
                    return closingDate;
                }

                public void setClosingDate(String closingDate) {
                    this.closingDate = closingDate;
                }

                public String getDeadline() {
                    return deadline;
                }

                public void setDeadline(String deadline) {
                    this.deadline = deadline;
                }

                /**
                 * The getter name starts lower-case while the field starts upper-case, so the bean
                 * property seen through accessors is user_earnings in its usual decapitalized
                 * form.
                 */
                public Object getUser_earnings() {
                    return User_earnings;
                }

                public void setUser_earnings(Object User_earnings) {
                    this.User_earnings = User_earnings;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getOrder_sate() {
                    return order_sate;
                }

                public void setOrder_sate(String order_sate) {
                    this.order_sate = order_sate;
                }

                public String getOrder_amt_usd() {
                    return order_amt_usd;
                }

                public void setOrder_amt_usd(String order_amt_usd) {
                    this.order_amt_usd = order_amt_usd;
                }

                public String getFundAccount() {
                    return fundAccount;
                }

                public void setFundAccount(String fundAccount) {
                    this.fundAccount = fundAccount;
                }

                public String getIsOut() {
                    return isOut;
                }

                public void setIsOut(String isOut) {
                    this.isOut = isOut;
                }

                public Object getIB_earnings() {
                    return IB_earnings;
                }

                public void setIB_earnings(Object IB_earnings) {
                    this.IB_earnings = IB_earnings;
                }

                public Object getPlat_earnings() {
                    return Plat_earnings;
                }

                public void setPlat_earnings(Object Plat_earnings) {
                    this.Plat_earnings = Plat_earnings;
                }

                public String getOrder_time() {
                    return order_time;
                }

                public void setOrder_time(String order_time) {
                    this.order_time = order_time;
                }

                public Object getFundBalance() {
                    return fundBalance;
                }

                public void setFundBalance(Object fundBalance) {
                    this.fundBalance = fundBalance;
                }
            }

            /**
             * Holds the personal profile attached to InfoBean. deposit, year_money, net_assets,
             * money_source and birth_date are typed Object rather than String, so their runtime
             * types must be checked before use.
             */
            public static class UserBean {

                private String id;
                /**
                 * The field starts with a capital letter while the accessors are
                 * getUsername/setUsername. A tool that maps fields and one that maps accessors
                 * would see different spellings.
                 */
                private String Username;
                private String email;
                private String group_id;
                private Object deposit;
                private String city;
                private String zip;
                private String state;
                private String country;
                private String address;
                private String phone;
                private String card_country;
                /**
                 * A String here, while InfoBean and UserListBean type their phone_password as
                 * Object.
                 */
                private String phone_password;
                private String card_id;
                private String work;
                private Object year_money;
                private Object net_assets;
                private Object money_source;
                private String sex;
                /**
                 * A String here, while InfoBean and UserListBean type their investor as Object.
                 */
                private String investor;
                /**
                 * Object, so a date may arrive in any runtime type. No parsing or format rule is
                 * applied here.
                 */
                private Object birth_date;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUsername() {
                    return Username;
                }

                public void setUsername(String Username) {
                    this.Username = Username;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public String getGroup_id() {
                    return group_id;
                }

                public void setGroup_id(String group_id) {
                    this.group_id = group_id;
                }

                public Object getDeposit() {
                    return deposit;
                }

                public void setDeposit(Object deposit) {
                    this.deposit = deposit;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getZip() {
                    return zip;
                }

                public void setZip(String zip) {
                    this.zip = zip;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getCountry() {
                    return country;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getCard_country() {
                    return card_country;
                }

                public void setCard_country(String card_country) {
                    this.card_country = card_country;
                }

                public String getPhone_password() {
                    return phone_password;
                }

                public void setPhone_password(String phone_password) {
                    this.phone_password = phone_password;
                }

                public String getCard_id() {
                    return card_id;
                }

                public void setCard_id(String card_id) {
                    this.card_id = card_id;
                }

                public String getWork() {
                    return work;
                }

                public void setWork(String work) {
                    this.work = work;
                }

                public Object getYear_money() {
                    return year_money;
                }

                public void setYear_money(Object year_money) {
                    this.year_money = year_money;
                }

                public Object getNet_assets() {
                    return net_assets;
                }

                public void setNet_assets(Object net_assets) {
                    this.net_assets = net_assets;
                }

                public Object getMoney_source() {
                    return money_source;
                }

                public void setMoney_source(Object money_source) {
                    this.money_source = money_source;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getInvestor() {
                    return investor;
                }

                public void setInvestor(String investor) {
                    this.investor = investor;
                }

                public Object getBirth_date() {
                    return birth_date;
                }

                public void setBirth_date(Object birth_date) {
                    this.birth_date = birth_date;
                }
            }
        }

        /**
         * Holds one entry of DataBean's userList. It repeats InfoBean's nineteen account fields
         * and adds its own mt4_balance, but it has no UserBean and keeps colsed untyped.
         */
        public static class UserListBean {

            private String id;
            private String mt4id;
            private Object referees;
            private String mt4_state;
            private String mt4_money;
            private String mt4_money_usd;
            private String mt4id_type;
            private String leverage;
            private Object phone_password;
            private Object investor;
            private String give_money;
            private String user_id;
            private String salt;
            private String password;
            private String login_counts;
            private String reg_time;
            private String login_time;
            private String last_ip;
            private String sx;
            /**
             * Each list entry has its own mt4_balance, separate from DataBean's mt4_balance.
             * Nothing sums the entries or compares them with it.
             */
            private String mt4_balance;
            /**
             * Typed Object rather than ColsedBean or ColsedBeanX, so the stored value keeps
             * whatever runtime type it had. Check it with instanceof before casting.
             */
            private Object colsed;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMt4id() {
                return mt4id;
            }

            public void setMt4id(String mt4id) {
                this.mt4id = mt4id;
            }

            public Object getReferees() {
                return referees;
            }

            public void setReferees(Object referees) {
                this.referees = referees;
            }

            public String getMt4_state() {
                return mt4_state;
            }

            public void setMt4_state(String mt4_state) {
                this.mt4_state = mt4_state;
            }

            public String getMt4_money() {
                return mt4_money;
            }

            public void setMt4_money(String mt4_money) {
                this.mt4_money = mt4_money;
            }

            public String getMt4_money_usd() {
                return mt4_money_usd;
            }

            public void setMt4_money_usd(String mt4_money_usd) {
                this.mt4_money_usd = mt4_money_usd;
            }

            public String getMt4id_type() {
                return mt4id_type;
            }

            public void setMt4id_type(String mt4id_type) {
                this.mt4id_type = mt4id_type;
            }

            public String getLeverage() {
                return leverage;
            }

            public void setLeverage(String leverage) {
                this.leverage = leverage;
            }

            public Object getPhone_password() {
                return phone_password;
            }

            public void setPhone_password(Object phone_password) {
                this.phone_password = phone_password;
            }

            public Object getInvestor() {
                return investor;
            }

            public void setInvestor(Object investor) {
                this.investor = investor;
            }

            public String getGive_money() {
                return give_money;
            }

            public void setGive_money(String give_money) {
                this.give_money = give_money;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getSalt() {
                return salt;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getLogin_counts() {
                return login_counts;
            }

            public void setLogin_counts(String login_counts) {
                this.login_counts = login_counts;
            }

            public String getReg_time() {
                return reg_time;
            }

            public void setReg_time(String reg_time) {
                this.reg_time = reg_time;
            }

            public String getLogin_time() {
                return login_time;
            }

            public void setLogin_time(String login_time) {
                this.login_time = login_time;
            }

            public String getLast_ip() {
                return last_ip;
            }

            public void setLast_ip(String last_ip) {
                this.last_ip = last_ip;
            }

            public String getSx() {
                return sx;
            }

            public void setSx(String sx) {
                this.sx = sx;
            }

            public String getMt4_balance() {
                return mt4_balance;
            }

            public void setMt4_balance(String mt4_balance) {
                this.mt4_balance = mt4_balance;
            }

            /**
             * Returns the raw Object. Casting it to ColsedBeanX succeeds only if an instance of
             * that class was stored through setColsed.
             */
            public Object getColsed() {
                return colsed;
            }

            public void setColsed(Object colsed) {
                this.colsed = colsed;
            }

            /**
             * Copies InfoBean.ColsedBean field for field. Being static, it can be built without a
             * UserListBean, and neither class is assignable to the other, so converting between
             * them needs field-by-field copying.
             */
            public static class ColsedBeanX {

                private String id;
                private String mt4_id;
                private Object referees;
                private String startDate;
                private String closingDate;
                private String deadline;
                private Object User_earnings;
                private String order_id;
                private String order_sate;
                private String order_amt_usd;
                private String fundAccount;
                private String isOut;
                private Object IB_earnings;
                private Object Plat_earnings;
                private String order_time;
                private Object fundBalance;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMt4_id() {
                    return mt4_id;
                }

                public void setMt4_id(String mt4_id) {
                    this.mt4_id = mt4_id;
                }

                public Object getReferees() {
                    return referees;
                }

                public void setReferees(Object referees) {
                    this.referees = referees;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public String getClosingDate() {
                    return closingDate;
                }

                public void setClosingDate(String closingDate) {
                    this.closingDate = closingDate;
                }

                public String getDeadline() {
                    return deadline;
                }

                public void setDeadline(String deadline) {
                    this.deadline = deadline;
                }

                public Object getUser_earnings() {
                    return User_earnings;
                }

                public void setUser_earnings(Object User_earnings) {
                    this.User_earnings = User_earnings;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getOrder_sate() {
                    return order_sate;
                }

                public void setOrder_sate(String order_sate) {
                    this.order_sate = order_sate;
                }

                public String getOrder_amt_usd() {
                    return order_amt_usd;
                }

                public void setOrder_amt_usd(String order_amt_usd) {
                    this.order_amt_usd = order_amt_usd;
                }

                public String getFundAccount() {
                    return fundAccount;
                }

                public void setFundAccount(String fundAccount) {
                    this.fundAccount = fundAccount;
                }

                public String getIsOut() {
                    return isOut;
                }

                public void setIsOut(String isOut) {
                    this.isOut = isOut;
                }

                public Object getIB_earnings() {
                    return IB_earnings;
                }

                public void setIB_earnings(Object IB_earnings) {
                    this.IB_earnings = IB_earnings;
                }

                public Object getPlat_earnings() {
                    return Plat_earnings;
                }

                public void setPlat_earnings(Object Plat_earnings) {
                    this.Plat_earnings = Plat_earnings;
                }

                public String getOrder_time() {
                    return order_time;
                }

                public void setOrder_time(String order_time) {
                    this.order_time = order_time;
                }

                public Object getFundBalance() {
                    return fundBalance;
                }

                public void setFundBalance(Object fundBalance) {
                    this.fundBalance = fundBalance;
                }
            }

        }

        /**
         * Holds one entry of DataBean's fund list. The three benefit values are strings and
         * initialVal is Object, so totals need parsing. For example, "1.5" and "2" parse to 1.5
         * and 2.0, which sum to 3.5.
         */
        public static class FundBean {

            private String id;
            private String mt4_state;
            private String mt4id;
            /**
             * A plain string with no masking or encoding. The getter returns exactly what the
             * setter stored.
             */
            private String mt4pw;
            private String userBenefits;
            /**
             * PlatformBenefits and IbBenefits start with capital letters in the field, but their
             * accessors follow the usual getPlatformBenefits/getIbBenefits pattern.
             */
            private String PlatformBenefits;
            private String IbBenefits;
            /**
             * Object, unlike the string benefits beside it. Check its runtime type before treating
             * it as a number.
             */
            private Object initialVal;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMt4_state() {
                return mt4_state;
            }

            public void setMt4_state(String mt4_state) {
                this.mt4_state = mt4_state;
            }

            public String getMt4id() {
                return mt4id;
            }

            public void setMt4id(String mt4id) {
                this.mt4id = mt4id;
            }

            public String getMt4pw() {
                return mt4pw;
            }

            public void setMt4pw(String mt4pw) {
                this.mt4pw = mt4pw;
            }

            public String getUserBenefits() {
                return userBenefits;
            }

            public void setUserBenefits(String userBenefits) {
                this.userBenefits = userBenefits;
            }

            public String getPlatformBenefits() {
                return PlatformBenefits;
            }

            public void setPlatformBenefits(String PlatformBenefits) {
                this.PlatformBenefits = PlatformBenefits;
            }

            public String getIbBenefits() {
                return IbBenefits;
            }

            public void setIbBenefits(String IbBenefits) {
                this.IbBenefits = IbBenefits;
            }

            /**
             * Returns the stored reference unchanged, or null if setInitialVal was never called.
             */
            public Object getInitialVal() {
                return initialVal;
            }

            public void setInitialVal(Object initialVal) {
                this.initialVal = initialVal;
            }
        }

    }
}
