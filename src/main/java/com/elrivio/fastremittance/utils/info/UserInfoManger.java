/*
 * Keeps the login session and cached user data in the private "user_info" preferences file, plus
 * an in-memory copy of the user object. init loads that copy; after it, setters write through put
 * and saveUser, and every change to the user object calls refresh on each registered,
 * still-running activity. Being signed in means only that the auth key is non-empty. MT4 auth,
 * account info and account list, bank cards, exchange rates and fees are kept as raw strings or
 * JSON under their own keys, while the country code list lives only in memory.
 */
package com.elrivio.fastremittance.utils.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.login.bean.LoginBean;
import com.elrivio.fastremittance.login.bean.RegisterBean;
import com.elrivio.fastremittance.login.bean.UserBean;
import com.elrivio.fastremittance.main.bean.PRContactListBean;
import com.elrivio.fastremittance.mine.bean.BankListBean;
import com.elrivio.fastremittance.mtfour.bean.MT4InfoBean;
import com.elrivio.fastremittance.mtfour.bean.MTAccountListBean;
import com.elrivio.fastremittance.utils.constant.ParameterConstant;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.tools.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The signed-in session and what the app caches about the user, kept in SharedPreferences so that it
 * survives a restart.
 */
public class UserInfoManger {
    private static final String PREFS = "user_info";
    private static final String KEY_AUTH = "authkey";
    private static final String KEY_USER = "user";
    private static final String KEY_MT4_AUTH = "mt4_auth";
    private static final String KEY_MT4_INFO = "mt4_info";
    private static final String KEY_MT4_ACCOUNTS = "mt4_accounts";
    private static final String KEY_BANKS = "banks";

    /**
     * Null before init: get then returns "" and put does nothing, so any read or write made before
     * init is lost.
     */
    private static SharedPreferences preferences;
    /**
     * The current user, or null when signed out or when nothing was saved; getters reach it
     * through user(), which never returns null.
     */
    private static RegisterBean.UserInfo userInfo;
    /**
     * This list is held only in memory, so it starts empty after every init and logOff does not
     * clear it.
     */
    private static List<PRContactListBean.DataBean> countryCodeList = new ArrayList<>();
    /**
     * Weak references let finished activities be garbage collected; notifyListeners drops their
     * entries.
     */
    private static final List<WeakReference<BaseActivity>> listeners = new ArrayList<>();

    private UserInfoManger() {
    }

    /**
     * Called once by the application; loads the saved session.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Rebuilds the user object from the JSON that saveUser stored.
        userInfo = GsonUtil.fromJsonStringToObejct(get(KEY_USER), RegisterBean.UserInfo.class);
        countryCodeList = new ArrayList<>();
        // Registrations made before this init are discarded.
        listeners.clear();
    }

    private static String get(String key) {
        return preferences == null ? "" : preferences.getString(key, "");
    }

    private static void put(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    private static RegisterBean.UserInfo user() {
        // With no user, a blank object stands in, so text getters return "" and balances "0.00";
        // nothing is stored unless that object is passed to saveUser.
        return userInfo == null ? new RegisterBean.UserInfo() : userInfo;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String money(String value) {
        // A missing or empty balance shows as "0.00".
        return TextUtils.isEmpty(value) ? "0.00" : value;
    }

    private static void saveUser(RegisterBean.UserInfo info) {
        userInfo = info;
        // A null user is saved as "", which clears the stored JSON; listeners are notified in both
        // cases.
        put(KEY_USER, info == null ? "" : GsonUtil.fromObjectToJsonString(info));
        notifyListeners();
    }

    public static void setUserInfo(LoginBean bean) {
        // The auth key is stored before saveUser, so activities refreshed by it already see
        // isLogin() as true.
        put(KEY_AUTH, bean.getAuthkey());
        saveUser(bean.getUserInfo());
    }

    public static void setUserInfo(RegisterBean bean) {
        put(KEY_AUTH, bean.getAuthkey());
        saveUser(bean.getUserInfo());
    }

    public static void setUserInfo(UserBean bean) {
        // Only the user object changes; the stored auth key stays as it is.
        saveUser(bean.getData());
    }

    public static void addListener(BaseActivity activity) {
        // An activity added twice is refreshed twice on each change.
        listeners.add(new WeakReference<>(activity));
    }

    private static void notifyListeners() {
        // Iterating over a copy lets entries be removed from listeners inside the loop without a
        // ConcurrentModificationException.
        for (Iterator<WeakReference<BaseActivity>> it = new ArrayList<>(listeners).iterator(); it.hasNext(); ) {
            WeakReference<BaseActivity> reference = it.next();
            BaseActivity activity = reference.get();
            // Entries whose activity was collected or reports isOver are dropped; the rest are
            // refreshed.
            if (activity == null || activity.isOver()) {
                listeners.remove(reference);
            } else {
                activity.refresh();
            }
        }
    }

    public static boolean isLogin() {
        // Only the auth key decides this, so the user object may still be blank.
        return !TextUtils.isEmpty(getAuthKey());
    }

    public static String getAuthKey() {
        return get(KEY_AUTH);
    }

    public static void logOff() {
        if (preferences != null) {
            // Removes the session key and the cached MT4, bank and message-count data, while
            // exchange rates and fees stay; saveUser(null) then wipes the user and notifies
            // listeners.
            preferences.edit().remove(KEY_AUTH).remove(KEY_MT4_AUTH).remove(KEY_MT4_INFO).remove(KEY_MT4_ACCOUNTS)
                    .remove(KEY_BANKS).remove("msg_count").apply();
        }
        saveUser(null);
    }

    /**
     * A new list holding only the auth key, for the caller to add its own parameters to.
     */
    public static List<KeyValuePair> getAuthKeyList() {
        // A fresh list is built on each call, so parameters one request adds do not leak into the
        // next.
        List<KeyValuePair> list = new ArrayList<>();
        list.add(new BasicKeyValuePair(ParameterConstant.AUTHKEY, getAuthKey()));
        return list;
    }

    public static List<KeyValuePair> getMT4AndAuthKeyList() {
        List<KeyValuePair> list = getAuthKeyList();
        // Carries "" when no MT4 login is stored.
        list.add(new BasicKeyValuePair(ParameterConstant.MT4_AUTH, get(KEY_MT4_AUTH)));
        return list;
    }

    public static String getUserId() {
        return text(user().getId());
    }

    public static String getEmail() {
        return text(user().getEmail());
    }

    public static String getMobile() {
        return text(user().getMobile());
    }

    public static String getName() {
        return text(user().getName());
    }

    public static String getDisplayName() {
        return text(user().getDisplayName());
    }

    public static String getTrueName() {
        return text(user().getTruename());
    }

    public static String getCard() {
        return text(user().getCard());
    }

    public static String getCountry() {
        return text(user().getCountry());
    }

    public static String getAddress() {
        return text(user().getAddress());
    }

    public static String getHeadUrl() {
        return text(user().getAvatar());
    }

    public static String getInviteCode() {
        return text(user().getInvite_code());
    }

    public static String getBankCode() {
        return text(user().getBank_code());
    }

    public static String getUSDMoney() {
        return money(user().getUsd_money());
    }

    public static String getCNYMoney() {
        return money(user().getCny_money());
    }

    public static String getExperience_money() {
        return text(user().getExperience_money());
    }

    public static String getExperience_term() {
        return text(user().getExperience_term());
    }

    public static String getShareUrl() {
        return text(user().getShare_url());
    }

    public static String getShareTitle() {
        return text(user().getShare_title());
    }

    public static String getShareContent() {
        return text(user().getShare_content());
    }

    public static boolean isBindBank() {
        // Only the exact string "1" means a bank card is bound.
        return "1".equals(user().getIsbank());
    }

    public static boolean isTrueNameVerify() {
        // Needs both a true name and a card number.
        return !TextUtils.isEmpty(getTrueName()) && !TextUtils.isEmpty(getCard());
    }

    public static void setUserName(String name) {
        RegisterBean.UserInfo info = user();
        info.setName(name);
        info.setDisplayName(name);
        // The name and the display name are both set to the new value.
        saveUser(info);
    }

    public static void setUserPhone(String mobile) {
        RegisterBean.UserInfo info = user();
        info.setMobile(mobile);
        saveUser(info);
    }

    public static void setTrueNameAndCard(String trueName, String card) {
        RegisterBean.UserInfo info = user();
        info.setTruename(trueName);
        info.setCard(card);
        saveUser(info);
    }

    public static List<BankListBean.DataBean> getBankData() {
        List<BankListBean.DataBean> banks = (List<BankListBean.DataBean>) GsonUtil.fromJsonStringToCollection(
                get(KEY_BANKS), new TypeToken<List<BankListBean.DataBean>>() {
                }.getType());
        // Returns an empty list when the stored text parses to null.
        return banks == null ? new ArrayList<BankListBean.DataBean>() : banks;
    }

    /**
     * Keeps the cards the server listed; the user counts as having a bank card exactly when there is one.
     */
    public static void setBankData(List<BankListBean.DataBean> banks) {
        put(KEY_BANKS, banks == null ? "" : GsonUtil.fromObjectToJsonString(banks));
        // The bank flag follows the list: an empty or null list stores "0" and a non-empty one
        // stores "1". With no user loaded, only the list is saved.
        if (userInfo != null) {
            userInfo.setIsbank(banks != null && !banks.isEmpty() ? "1" : "0");
            saveUser(userInfo);
        }
    }

    public static String getUSD_CNY() {
        // Rates and fees are stored as the raw strings given, and a getter returns "" when nothing
        // was set.
        return get("USD_CNY");
    }

    public static void setUSD_CNY(String value) {
        put("USD_CNY", value);
    }

    public static String getCNY_USD() {
        return get("CNY_USD");
    }

    public static void setCNY_USD(String value) {
        put("CNY_USD", value);
    }

    public static void setUSD_CNY_R(String value) {
        put("USD_CNY_R", value);
    }

    public static void setCNY_USD_R(String value) {
        put("CNY_USD_R", value);
    }

    public static void setBigLimit(String value) {
        put("bigLimit", value);
    }

    public static String getCNYPoundage() {
        return get("cny_poundage");
    }

    public static void setCNYPoundage(String value) {
        put("cny_poundage", value);
    }

    public static String getUSDPoundage() {
        return get("usd_poundage");
    }

    public static void setUSDPoundage(String value) {
        put("usd_poundage", value);
    }

    public static void setWidthholding(String value) {
        put("withholding", value);
    }

    public static void setMsgCount(String count) {
        put("msg_count", count);
    }

    public static List<PRContactListBean.DataBean> getCountryCodeList() {
        // Returns the stored list itself, so changes the caller makes are seen by every other
        // caller.
        return countryCodeList;
    }

    public static void setCountryCodeList(List<PRContactListBean.DataBean> list) {
        // Keeps a copy, so later changes to the caller's list are not seen here.
        countryCodeList = new ArrayList<>(list);
    }

    public static boolean isMT4Login() {
        return !TextUtils.isEmpty(get(KEY_MT4_AUTH));
    }

    public static void setMt4Auth(String mt4Auth) {
        put(KEY_MT4_AUTH, mt4Auth);
    }

    public static void clearMt4Auth() {
        // Only the MT4 auth is blanked, which makes isMT4Login false; the cached account info and
        // account list stay.
        put(KEY_MT4_AUTH, "");
    }

    public static MT4InfoBean.DataBean getCurrentMt4AccountInfo() {
        // Reads back the JSON written by setCurrentMt4AccountInfo, where a null info was stored as
        // "".
        return GsonUtil.fromJsonStringToObejct(get(KEY_MT4_INFO), MT4InfoBean.DataBean.class);
    }

    public static void setCurrentMt4AccountInfo(MT4InfoBean.DataBean info) {
        put(KEY_MT4_INFO, info == null ? "" : GsonUtil.fromObjectToJsonString(info));
    }

    public static List<MTAccountListBean.DataBean> getMt4AccountList() {
        List<MTAccountListBean.DataBean> accounts = (List<MTAccountListBean.DataBean>) GsonUtil.fromJsonStringToCollection(
                get(KEY_MT4_ACCOUNTS), new TypeToken<List<MTAccountListBean.DataBean>>() {
                }.getType());
        return accounts == null ? new ArrayList<MTAccountListBean.DataBean>() : accounts;
    }

    public static void setMt4AccountList(List<MTAccountListBean.DataBean> accounts) {
        put(KEY_MT4_ACCOUNTS, accounts == null ? "" : GsonUtil.fromObjectToJsonString(accounts));
    }

    public static MTAccountListBean.DataBean getAccountById(String mt4id) {
        for (MTAccountListBean.DataBean account : getMt4AccountList()) {
            // Returns the first account whose mt4_code equals mt4id, compared null-safely, or null
            // when none matches.
            if (TextUtils.equals(account.getMt4_code(), mt4id)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Every saved account but the given one.
     */
    public static List<MTAccountListBean.DataBean> getOtherMTAccount(String mt4id) {
        // Builds a new list in saved order; an id that matches no account returns every account.
        List<MTAccountListBean.DataBean> others = new ArrayList<>();
        for (MTAccountListBean.DataBean account : getMt4AccountList()) {
            if (!TextUtils.equals(account.getMt4_code(), mt4id)) {
                others.add(account);
            }
        }
        return others;
    }
}
