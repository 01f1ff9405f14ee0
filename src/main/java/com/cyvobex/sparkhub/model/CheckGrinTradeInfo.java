package com.cyvobex.sparkhub.model;

/**
 * The exchange account a GRIN miner's payouts are bound to. The miner page only asks whether there
 * is one (a null data means none), so no field is read.
 */
public class CheckGrinTradeInfo {
}
