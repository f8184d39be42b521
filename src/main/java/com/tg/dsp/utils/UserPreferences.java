/*
 * Stores and reads the logged-in user's account, password, token, id and profile bean in Hawk
 * under fixed string keys. saveUserAccount writes all five in one call, and the token and id also
 * have their own setters. Deleting the password or token overwrites it with an empty string
 * instead of removing the key.
 */
package com.tg.dsp.utils;

import com.orhanobut.hawk.Hawk;
import com.tg.dsp.model.model.LoginModel;

public class UserPreferences {
    private static final String KEY_USER_ACCOUNT = "user_name";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final String KEY_USER_TOKEN = "app_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_INFO = "user_info";


    /**
     * userInfoBean must not be null: its getUserId call would throw after the account, password,
     * bean and token were already stored.
     */
    public static void saveUserAccount(String account, String password, String appToken, LoginModel.DataBean.UserBean userInfoBean) {
        Hawk.put(KEY_USER_ACCOUNT, account);
        Hawk.put(KEY_USER_PASSWORD, password);
        Hawk.put(KEY_USER_INFO, userInfoBean);
        saveUserToken(appToken);
        saveUserId(userInfoBean.getUserId());
    }

    /**
     * Returns true when a bean has been stored, that is when Hawk holds the key.
     */
    public static boolean isEmptyUserInfoBean() {
        return Hawk.contains(KEY_USER_INFO);
    }

    public static LoginModel.DataBean.UserBean getUserInfoBean() {
        return Hawk.get(KEY_USER_INFO);
    }

    public static String getUserAccount() {
        return Hawk.get(KEY_USER_ACCOUNT);
    }

    public static String getUserPassword() {
        return Hawk.get(KEY_USER_PASSWORD);
    }

    public static void deleteUserPassword() {
        // After this, getUserPassword returns "" rather than null.
        Hawk.put(KEY_USER_PASSWORD, "");
    }

    public static void deleteUserToken() {
        Hawk.put(KEY_USER_TOKEN, "");
    }

    /**
     * Returns true only when a non-empty token is stored; a missing key defaults to "" and gives
     * false.
     */
    public static boolean isEmptyToken() {
        String token = Hawk.get(KEY_USER_TOKEN, "");
        return !token.isEmpty();
    }

    public static void saveUserToken(String appToken) {
        Hawk.put(KEY_USER_TOKEN, appToken);
    }

    public static String getUserToken() {
        return Hawk.get(KEY_USER_TOKEN, "");
    }

    public static void saveUserId(String userId) {
        Hawk.put(KEY_USER_ID, userId);
    }

    /**
     * Read without a default, so it returns null if no id was ever saved.
     */
    public static String getUserId() {
        return Hawk.get(KEY_USER_ID);
    }

}
