package com.cyvobex.sparkhub.model.web;

/**
 * Any other page message. Its content is not read: receiving it refreshes the user info and
 * closes the page.
 */
public class H5Result {
}
