/*
 * Read-only holder of the three captcha result strings. Each one stays null unless it is filled
 * from outside the class.
 */
package com.cyvobex.sparkhub.model;

/**
 * Result of a passed Geetest captcha, as the captcha page returns it.
 */
public class GeTestModel {

    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }

    @Override
    public String toString() {
        // An unset part prints as 'null' inside the quotes, so a result missing its seccode is
        // easy to spot in a log.
        return "GeTestModel{" +
                "geetest_challenge='" + geetest_challenge + '\'' +
                ", geetest_validate='" + geetest_validate + '\'' +
                ", geetest_seccode='" + geetest_seccode + '\'' +
                '}';
    }
}
