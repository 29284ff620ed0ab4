package com.solrovia.account.session;

/**
 * The signed-in user of this process; null before the device has logged in.
 */
public class AccountSession {

    private static AccountSession current;
    public String userId;
    /**
     * Null until UserInfoManager has fetched the user's info.
     */
    public String nickname;

    public static AccountSession current() {
        return current;
    }

    public static void setCurrent(AccountSession session) {
        current = session;
    }
}
