package com.cyvobex.sparkhub.model;

import java.io.Serializable;

/**
 * The logged-in user's profile (user/info). It is stored whole in the preferences with Java
 * serialization, so it stays Serializable. region is the phone prefix without "+"; unionId is
 * non-empty once WeChat is bound; lastLogin is a UTC timestamp.
 */
public class UserSettingInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String email;
    private String hiddenPhone;
    private String region;
    private String name;
    private String unionId;
    private boolean haveAuthenticator;
    private boolean havePwd;
    private String avatar;
    private String lastLogin;

    public String getEmail() {
        return email;
    }

    public String getHiddenPhone() {
        return hiddenPhone;
    }

    public String getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    public String getUnionId() {
        return unionId;
    }

    public boolean isHaveAuthenticator() {
        return haveAuthenticator;
    }

    public boolean isHavePwd() {
        return havePwd;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    @Override
    public String toString() {
        return "UserSettingInfo{" +
                "email='" + email + '\'' +
                ", hiddenPhone='" + hiddenPhone + '\'' +
                ", region='" + region + '\'' +
                ", name='" + name + '\'' +
                ", unionId='" + unionId + '\'' +
                ", haveAuthenticator=" + haveAuthenticator +
                ", havePwd=" + havePwd +
                ", avatar='" + avatar + '\'' +
                ", lastLogin='" + lastLogin + '\'' +
                '}';
    }
}
