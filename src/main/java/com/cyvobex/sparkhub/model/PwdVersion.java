/*
 * Holds one int password version number, which starts at 0 until setPwdVersion is called.
 */
package com.cyvobex.sparkhub.model;

public class PwdVersion {

    private int pwdVersion;

    public int getPwdVersion() {
        return pwdVersion;
    }

    public void setPwdVersion(int pwdVersion) {
        this.pwdVersion = pwdVersion;
    }
}
