package com.cyvobex.sparkhub.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Checks wallet addresses. A currency's config names its validator, a regular expression the
 * address must match; the per-coin checks below are used where the config gives none.
 */
public class CoinsAddressVerfityUtil {

    private static final Pattern ETH = Pattern.compile("^0x[0-9a-fA-F]{40}$");
    /** Bech32 (bc1..., or all in capitals as QR codes carry it) or legacy Base58 (1... and 3...) addresses. */
    private static final Pattern BTC = Pattern.compile("^(bc1[02-9ac-hj-np-z]{11,71}|BC1[02-9AC-HJ-NP-Z]{11,71}|[13][a-km-zA-HJ-NP-Z1-9]{25,34})$");
    /** Short and full Nervos main-net addresses (ckb1...); the pool pays out on the main net only. */
    private static final Pattern CKB = Pattern.compile("^ckb1[02-9ac-hj-np-z]{42,}$");
    /** A BEAM wallet (SBBS) address: a long hexadecimal string. */
    private static final Pattern BEAM = Pattern.compile("^[0-9a-fA-F]{60,80}$");
    /** A GRIN slatepack address, or the http(s) listener address of a GRIN wallet. */
    private static final Pattern GRIN = Pattern.compile("^(grin1[02-9ac-hj-np-z]{58}|https?://\\S+)$");

    /**
     * True when the address matches the validator anywhere, as a JavaScript RegExp.test would
     * (validators normally anchor themselves with ^ and $). No validator, an invalid one or an
     * empty address gives false.
     */
    public static boolean verify(String validator, String address) {
        if (TextUtils.isEmpty(validator) || TextUtils.isEmpty(address)) {
            return false;
        }
        try {
            return Pattern.compile(validator).matcher(address).find();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    public static boolean verifyByValidator(String validator, String address) {
        return verify(validator, address);
    }

    public static boolean verifyEthAddress(String address) {
        return matches(ETH, address);
    }

    public static boolean verifyBtcAddress(String address) {
        return matches(BTC, address);
    }

    public static boolean verifyCkbAddress(String address) {
        return matches(CKB, address);
    }

    public static boolean verifyBeamAddress(String address) {
        return matches(BEAM, address);
    }

    public static boolean verifyGrinAddress(String address) {
        return matches(GRIN, address);
    }

    private static boolean matches(Pattern pattern, String address) {
        return address != null && pattern.matcher(address.trim()).matches();
    }
}
