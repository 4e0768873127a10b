// Stand-in for the red-packet SDK's wallet (com.jrmf360.walletlib.JrmfWalletClient): no wallet service here,
// so opening the wallet shows nothing.
package com.jrmf360.walletlib;

import android.app.Activity;

public class JrmfWalletClient {

    public static void intentWallet(Activity activity, String userId, String userName, String avatarUrl, String token) {
    }
}
