// Stand-in for the support library's bundled-font configuration
// (android.support.text.emoji.bundled.BundledEmojiCompatConfig): no font is bundled; see EmojiCompat.
package android.support.text.emoji.bundled;

import android.content.Context;
import android.support.text.emoji.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(Context context) {
    }
}
