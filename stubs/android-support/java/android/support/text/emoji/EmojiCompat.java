// Stand-in for the support library's EmojiCompat (android.support.text.emoji.EmojiCompat; its artifact
// com.android.support:emoji is not served by Maven Central). There is no bundled emoji font: process() finds the
// emoji in a text by Unicode's emoji properties (ICU) and marks each emoji sequence (one grapheme cluster) with
// an EmojiSpan, which draws it with the platform font. init() tells the registered callbacks on the main thread
// that it is ready.
package android.support.text.emoji;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.icu.text.BreakIterator;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        instance = new EmojiCompat();
        final List<InitCallback> callbacks = new ArrayList<InitCallback>(config.callbacks);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (InitCallback callback : callbacks) {
                    callback.onInitialized();
                }
            }
        });
        return instance;
    }

    public static EmojiCompat get() {
        EmojiCompat compat = instance;
        if (compat == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Call EmojiCompat.init() first");
        }
        return compat;
    }

    /**
     * Returns the text with an EmojiSpan over each emoji: a Spannable text gets the spans itself, any other text
     * a SpannableString copy; a text without emoji comes back as it is.
     */
    public CharSequence process(CharSequence text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        Spannable out = text instanceof Spannable ? (Spannable) text : null;
        BreakIterator clusters = BreakIterator.getCharacterInstance();
        clusters.setText(text.toString());
        int start = clusters.first();
        for (int end = clusters.next(); end != BreakIterator.DONE; start = end, end = clusters.next()) {
            if (!isEmoji(text, start, end)) {
                continue;
            }
            if (out == null) {
                out = new SpannableString(text);
            }
            if (out.getSpans(start, end, EmojiSpan.class).length == 0) {
                out.setSpan(new EmojiSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return out == null ? text : out;
    }

    /** An emoji shown as emoji by default, or a text-default one asked for as emoji (U+FE0F) or as a keycap. */
    static boolean isEmoji(CharSequence text, int start, int end) {
        int first = Character.codePointAt(text, start);
        if (UCharacter.hasBinaryProperty(first, UProperty.EMOJI_PRESENTATION)) {
            return true;
        }
        if (!UCharacter.hasBinaryProperty(first, UProperty.EMOJI)) {
            return false;
        }
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c == '\uFE0F' || c == '\u20E3') {
                return true;
            }
        }
        return false;
    }

    public interface InitCallback {
        void onInitialized();

        void onFailed(Throwable throwable);
    }

    public abstract static class Config {
        final List<InitCallback> callbacks = new ArrayList<InitCallback>();

        protected Config() {
        }

        /** Every emoji is marked anyway: there is no font to tell which the system can show. */
        public Config setReplaceAll(boolean replaceAll) {
            return this;
        }

        public Config registerInitCallback(InitCallback callback) {
            callbacks.add(callback);
            return this;
        }
    }
}
