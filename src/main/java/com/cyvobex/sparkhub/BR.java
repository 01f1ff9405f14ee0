package com.cyvobex.sparkhub;

/**
 * Declares no members, so no data-binding ids are defined here.
 */
public class BR {
}
