package inputfilter;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import javax.inject.Inject;

/**
 * Input filter for names and place names (first name, surname, city): keeps letters of any
 * alphabet, spaces, hyphens, apostrophes and dots, and drops every other typed or pasted
 * character.
 */
public class CharacterInputFilter implements InputFilter {

    @Inject
    public CharacterInputFilter() {
    }

    /**
     * Whether the character may stay in the field.
     */
    public boolean isAllowed(char c) {
        return Character.isLetter(c) || c == ' ' || c == '-' || c == '\'' || c == '.';
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean allAllowed = true;
        for (int i = start; i < end; i++) {
            if (!isAllowed(source.charAt(i))) {
                allAllowed = false;
                break;
            }
        }
        // null keeps the input unchanged.
        if (allAllowed) {
            return null;
        }
        SpannableStringBuilder kept = new SpannableStringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isAllowed(c)) {
                kept.append(c);
            }
        }
        return kept;
    }
}
