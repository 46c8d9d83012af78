/*
 * Builds styled text by opening spans at the current end and closing them later, innermost first.
 * openSpan pushes a start index and a span; closeSpan pops the latest one and applies it up to the
 * current length; build closes any span still open.
 */
package lt.bradavo.tamo.helpers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

public class SpannableBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Deque<OpenSpan> openSpans = new ArrayDeque<>();

    public SpannableBuilder append(String text) {
        builder.append(text);
        return this;
    }

    public CharSequence build() {
        // ensure any open spans appear through end of text
        while (!openSpans.isEmpty()) {
            closeSpan();
        }
        // The live SpannableStringBuilder is returned, so later appends through this object change
        // it.
        return builder;
    }

    public SpannableBuilder closeSpan() {
        // Closing with nothing open throws NoSuchElementException from the empty deque.
        final OpenSpan openSpan = openSpans.removeLast();
        // Example: openSpan(A), append "ab", openSpan(B), append "c", closeSpan puts B on 2 to 3,
        // and build then puts A on 0 to 3.
        builder.setSpan(openSpan.span, openSpan.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableBuilder openSpan(Object span) {
        openSpans.addLast(new OpenSpan(builder.length(), span));
        return this;
    }

    private static final class OpenSpan {
        final int start;
        final Object span;

        public OpenSpan(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
