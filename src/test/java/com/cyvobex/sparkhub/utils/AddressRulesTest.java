/*
 * Checks the wallet-address rules in CoinsAddressVerfityUtil in two ways: verify with the
 * validator string each currency carries in the seed.json test resource, and the fixed per-coin
 * checks. The four address constants serve as both accepted and rejected samples, so one coin's
 * address shows that another coin's validator refuses it. A further test requires that a null,
 * empty or uncompilable validator, or an empty address, never passes.
 */
package com.cyvobex.sparkhub.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Wallet address checks: the config's validator per currency, and the built-in per-coin checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressRulesTest {

    /**
     * 0x plus 40 lowercase hex digits, 42 characters in all; the per-coin test builds its rejected
     * ETH forms by trimming or re-prefixing this value.
     */
    private static final String ETH = "0xb8cce10ed49eb46918dc7894afa69982d31a5d14";
    /**
     * A main-net ckb1 address; the per-coin test swaps its first four characters for ckt1 and also
     * cuts it to 30 characters to get rejected forms.
     */
    private static final String CKB = "ckb1qyqdmeuqrsrnm7e5vnrmruzmsp4m9wacf6vsxasryq";
    /**
     * A string of 66 hex digits with no prefix.
     */
    private static final String BEAM = "6c48bbf33feff9243a8f506b40928b5b7a767c76fb008f86bebb2737f6a6f0fb23";
    /**
     * grin1 followed by lowercase letters and digits; cut to 40 characters it must fail.
     */
    private static final String GRIN = "grin15feryxhrdz9m6y09mr8wrerwzgj6f8ntxvhxyrdlm5aahn0t09nl4ujy86";

    @Test
    public void eachConfiguredValidatorAcceptsItsCoinAndRejectsAnother() throws Exception {
        // The currencies and validators the stand-in server's config hands out.
        Map<String, String> validators = new HashMap<>();
        // A missing seed.json makes getResourceAsStream return null, and the InputStreamReader
        // constructor then throws NullPointerException, so the test errors instead of passing
        // silently.
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("currencies")) {
                JsonObject c = e.getAsJsonObject();
                // Keyed by currency, so a currency listed twice in the seed keeps only its last
                // validator and shrinks the map, which the size check below catches.
                validators.put(c.get("currency").getAsString(), c.get("validator").getAsString());
            }
        }
        // Each row names a currency, an address its validator must accept and one it must reject.
        // GRIN_32 accepts an http address with host and port rather than a grin1 address, and
        // GRIN_29 rejects a value containing spaces.
        String[][] cases = {
                // currency, own address, another coin's address
                {"ETH", ETH, CKB}, {"ETC", ETH, BEAM}, {"BEAM", BEAM, ETH},
                {"GRIN_29", GRIN, "grin1 with spaces"}, {"GRIN_32", "http://10.0.0.2:3415", "a"},
                {"CKB", CKB, ETH},
        };
        // Ties the table to the seed: a currency added to or dropped from seed.json fails here
        // until a row covers it.
        assertEquals(cases.length, validators.size());
        for (String[] c : cases) {
            // For a currency absent from the seed, validators.get gives null, and verify returns
            // false on a null validator (see the next test), so such a row fails on this first
            // assertion.
            assertTrue(c[0] + " " + c[1], CoinsAddressVerfityUtil.verify(validators.get(c[0]), c[1]));
            assertFalse(c[0] + " " + c[2], CoinsAddressVerfityUtil.verify(validators.get(c[0]), c[2]));
        }
    }

    @Test
    public void noUsableValidatorOrAddressNeverPasses() {
        assertFalse(CoinsAddressVerfityUtil.verify(null, ETH));
        assertFalse(CoinsAddressVerfityUtil.verify("", ETH));
        // The pattern has an unclosed group and cannot compile; verify must answer false rather
        // than throw.
        assertFalse(CoinsAddressVerfityUtil.verify("^(0x[0-9a-f]{40}$", ETH));
        // Even a sound pattern must refuse an empty address.
        assertFalse(CoinsAddressVerfityUtil.verifyByValidator("^0x[0-9a-f]{40}$", ""));
    }

    @Test
    public void perCoinChecksAcceptTheCoinsAddressFormsOnly() {
        assertTrue(CoinsAddressVerfityUtil.verifyEthAddress(ETH));
        // 41 characters: one hex digit short.
        assertFalse(CoinsAddressVerfityUtil.verifyEthAddress(ETH.substring(0, 41)));
        // Dropping 0x and appending two digits keeps the length at 42, so this case shows the
        // prefix itself is checked, not only the length.
        assertFalse(CoinsAddressVerfityUtil.verifyEthAddress(ETH.substring(2) + "ab"));

        // The legacy 1..., script 3... and bech32 bc1... forms all pass.
        assertTrue(CoinsAddressVerfityUtil.verifyBtcAddress("1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa"));
        assertTrue(CoinsAddressVerfityUtil.verifyBtcAddress("3J98t1WpEZ73CNmQviecrnyiWrnqRhWNLy"));
        assertTrue(CoinsAddressVerfityUtil.verifyBtcAddress("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"));
        // Bech32 may be written all in capitals (as QR codes carry it), never in mixed case.
        assertTrue(CoinsAddressVerfityUtil.verifyBtcAddress("BC1QAR0SRRR7XFKVY5L643LYDNW9RE59GTZZWF5MDQ"));
        assertFalse(CoinsAddressVerfityUtil.verifyBtcAddress("bc1QAR0SRRR7XFKVY5L643LYDNW9RE59GTZZWF5MDQ"));
        // The final character is changed to 0, which is not in the Base58 alphabet, so the address
        // fails.
        assertFalse(CoinsAddressVerfityUtil.verifyBtcAddress("1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfN0"));

        assertTrue(CoinsAddressVerfityUtil.verifyCkbAddress(CKB));
        // A test-net address cannot receive a main-net withdrawal.
        assertFalse(CoinsAddressVerfityUtil.verifyCkbAddress("ckt1" + CKB.substring(4)));
        // A 30-character prefix of a valid address fails, so the length is enforced.
        assertFalse(CoinsAddressVerfityUtil.verifyCkbAddress(CKB.substring(0, 30)));

        assertTrue(CoinsAddressVerfityUtil.verifyBeamAddress(BEAM));
        // The BEAM check refuses an ETH address.
        assertFalse(CoinsAddressVerfityUtil.verifyBeamAddress(ETH));

        assertTrue(CoinsAddressVerfityUtil.verifyGrinAddress(GRIN));
        // An https URL with a port also counts as a Grin address.
        assertTrue(CoinsAddressVerfityUtil.verifyGrinAddress("https://wallet.example:3415"));
        // A 40-character prefix of a valid grin1 address fails.
        assertFalse(CoinsAddressVerfityUtil.verifyGrinAddress(GRIN.substring(0, 40)));
        assertFalse(CoinsAddressVerfityUtil.verifyGrinAddress(ETH));
    }
}
