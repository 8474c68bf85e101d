/*
 * Draws text itself, justifying each wrapped line by spreading leftover width evenly between
 * characters rather than words. It reuses the wrap points and spacing of the view's own Layout and
 * moves a baseline down by one line height per line. Lines that end a paragraph, and the final
 * line, are drawn unchanged, and two leading ASCII or ideographic spaces are drawn at natural
 * width before the spread.
 */
package pl.fenteto.spo.mob.lib.apputils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class JustifiedTextView extends AppCompatTextView {
    public int textY;
    public int textWidth;

    /**
     * The check rejects a null attrs, so the view is built only with an attribute set, as in XML
     * inflation.
     */
    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        TextPaint textPaint = this.getPaint();
        textPaint.setColor(this.getCurrentTextColor());
        textPaint.drawableState = this.getDrawableState();
        // Lines are stretched across the full measured width, starting at x 0.
        this.textWidth = this.getMeasuredWidth();
        String textString = this.getText().toString();
        this.textY = 0;
        // The first baseline sits one text size below the top.
        this.textY = this.textY + (int)this.getTextSize();

        Layout currentLayout = this.getLayout();
        // Before layout has run there are no line breaks to follow, so nothing is drawn.
        if (currentLayout == null) {
            return;
        }

        Layout textLayout = currentLayout;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Example: ascent -37.2 and descent 9.7 give ceil(46.9) = 47; with multiplier 1.0 and add
        // 0 the line height is 47.
        int textHeight = (int)Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        float spacingMultiplier = textLayout.getSpacingMultiplier();
        float lineSpacing = spacingMultiplier * (float)textHeight;
        int lineHeight = (int)(textLayout.getSpacingAdd() + lineSpacing);
        int numberOfTextLines = textLayout.getLineCount();
        if (numberOfTextLines <= 0) {
            return;
        } else {
            int i = 0;

            while(true) {
                int lineNumber = i++;
                int lineStart = textLayout.getLineStart(lineNumber);
                int lineEnd = textLayout.getLineEnd(lineNumber);
                float lineWidth = Layout.getDesiredWidth(textString, lineStart, lineEnd, this.getPaint());
                String line = textString.substring(lineStart, lineEnd);
                Intrinsics.checkNotNullExpressionValue(line, "this as java.lang.String…ing(startIndex, endIndex)");
                boolean isLastLine;
                // An empty line, or one ending in a newline, closes a paragraph and is not
                // stretched.
                if (line.length() == 0) {
                    isLastLine = true;
                } else if (line.charAt(line.length() - 1) == '\n') {
                    isLastLine = true;
                } else {
                    isLastLine = false;
                }

                float x = 0.0F;
                if (!isLastLine && lineNumber < textLayout.getLineCount() - 1) {
                    // More than three characters are needed so that at least two remain after the
                    // spaces are drawn.
                    boolean startsWithIndent = line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';

                    if (startsWithIndent) {
                        String indent = "  ";
                        canvas.drawText(indent, x, (float)this.textY, this.getPaint());
                        x += Layout.getDesiredWidth(indent, this.getPaint());
                        line = line.substring(2);
                        Intrinsics.checkNotNullExpressionValue(line, "this as java.lang.String).substring(startIndex)");
                    }

                    int gapCount = line.length() - 1;
                    int startIndex = line.length() > 2 && line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000' ? 2 : 0;
                    if (startIndex != 0) {
                        String unicodeSpaceCharacter = line.substring(0, startIndex);
                        Intrinsics.checkNotNullExpressionValue(unicodeSpaceCharacter, "this as java.lang.String…ing(startIndex, endIndex)");
                        float charElementWidth = Layout.getDesiredWidth(unicodeSpaceCharacter, this.getPaint());
                        canvas.drawText(unicodeSpaceCharacter, x, (float)this.textY, this.getPaint());
                        x += charElementWidth;
                    }

                    // Extra space added after each character to fill the line width
                    float lettersReminder = ((float)this.textWidth - lineWidth) / gapCount;

                    for(int charIndex = startIndex; charIndex < line.length(); ++charIndex) {
                        String letter = String.valueOf(line.charAt(charIndex));
                        float letterWidth = Layout.getDesiredWidth(letter, this.getPaint());
                        canvas.drawText(letter, x, (float)this.textY, this.getPaint());
                        x += letterWidth + lettersReminder;
                    }
                } else {
                    // Unstretched lines are drawn whole from the left edge.
                    canvas.drawText(line, 0.0F, (float)this.textY, textPaint);
                }

                // Advanced after every line, stretched or not.
                this.textY = this.textY + lineHeight;
                // i was already incremented, so drawing stops after index count minus one.
                if (i >= numberOfTextLines) {
                    return;
                }
            }
        }
    }
}
