/*
 * Builds a SpannableStringBuilder from appended text and TagSpans, then sets it on a TextView.
 * Tags at offset 0 have their own text inserted at the front in list order. Tags with any other
 * offset cover characters already present, counted from the end of the inserted tags that come
 * before them in the list.
 */
package app.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RichTextBuilder {

    private List<TagSpan> spans = new ArrayList<>();
    private StringBuffer text = new StringBuffer();
    private int offset;

    private RichTextBuilder() {

    }

    private SpannableStringBuilder build() {
        SpannableStringBuilder texts = new SpannableStringBuilder();

        // Taken before insertion, so the later check sees whether anything was appended.
        final String beginText = text.toString();

        for (TagSpan tagSpan : spans) {
            // offset starts at 0 on a fresh builder, and each inserted tag moves it past its own
            // text, so tags keep their list order at the front.
            if (tagSpan.getOffset() == 0) {
                int length = tagSpan.toString().length();
                text.insert(offset, tagSpan.toString());
                offset += length;
            }
        }

        texts.append(text);

        // Reset so the second pass walks the inserted tags from the start again.
        offset = 0;

        for (TagSpan tagSpan : spans) {
            if (tagSpan.getOffset() == 0) {
                int length = tagSpan.toString().length();
                texts.setSpan(tagSpan, offset, offset + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                offset += length;
            } else if (beginText.length() > 0) {
                texts.setSpan(tagSpan, offset + tagSpan.getOffset(),
                        offset + tagSpan.getOffset() + tagSpan.toString().length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return texts;

    }

    public static RichTextBuilder create() {
        return new RichTextBuilder();
    }

    public RichTextBuilder addSpan(TagSpan span) {
        spans.add(span);
        return this;
    }

    public RichTextBuilder append(CharSequence text) {
        this.text.append(text);
        return this;
    }

    public void applyTo(TextView textView) {
        textView.setText(build());
    }

    /**
     * Writes to the same buffer as append; no span is attached.
     */
    public RichTextBuilder appendRaw(CharSequence text) {
        this.text.append(text);
        return this;
    }
}
