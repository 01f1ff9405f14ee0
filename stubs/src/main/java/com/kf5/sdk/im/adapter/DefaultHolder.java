// Stand-in for the KF5 customer-service SDK's DefaultHolder (library not served by any registry):
// the tag of a row for a message of a kind the chat does not know; its layout says so.
package com.kf5.sdk.im.adapter;

class DefaultHolder {
}
