package com.evdeto.qkjz.modle;

/**
 * Reply carrying the user's record (login and getSelfInfo). data can be null.
 */
public class UserInfoModle extends BaseModle {
    /**
     * Non-static inner class, so every UserInfoData holds a reference to the UserInfoModle that
     * created it.
     */
    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    public class UserInfoData {
        private UserInfo user_info;

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }
    }
}
