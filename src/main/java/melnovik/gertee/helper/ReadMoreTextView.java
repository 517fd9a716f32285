/*
 * Overrides setText so that long text is stored as a trimmed spannable with a clickable tail.
 * Tapping the tail restores the full text through the parent setText, which skips the trim.
 */
package melnovik.gertee.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import melnovik.gertee.R;

/**
 * A text that is cut short past TRIM_LENGTH characters and ends in a tappable "read more", which
 * shows it whole.
 */
public class ReadMoreTextView extends AppCompatTextView {
    private static final int TRIM_LENGTH = 150;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(final CharSequence text, BufferType type) {
        if (text == null || text.length() <= TRIM_LENGTH) {
            super.setText(text, type);
            return;
        }

        // The first 150 characters are copied with any spans they carry, then "... " is added, so
        // the label starts at index 154.
        SpannableStringBuilder shortText = new SpannableStringBuilder(text, 0, TRIM_LENGTH).append("... ");
        int start = shortText.length();
        shortText.append(getContext().getString(R.string.read_more));
        shortText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Calling the superclass directly keeps this override from trimming the text
                // again.
                ReadMoreTextView.super.setText(text, BufferType.NORMAL);
            }
        }, start, shortText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method the ClickableSpan would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(shortText, BufferType.SPANNABLE);
    }
}
