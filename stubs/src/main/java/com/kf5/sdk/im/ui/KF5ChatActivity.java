// Stand-in for the KF5 customer-service SDK's KF5ChatActivity (library not served by any
// registry): the chat screen the app opens; everything it does is in BaseChatActivity.
package com.kf5.sdk.im.ui;

public class KF5ChatActivity extends BaseChatActivity {
}
