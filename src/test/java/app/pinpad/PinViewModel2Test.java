/*
 * Tests PinViewModel2's typed PIN, its length limits, and the stage and subtitle each action leads
 * to. type() feeds keys with null meaning backspace, idles the main looper after each key so the
 * posted pin value is current, and returns that value. JUnit builds a fresh model for each test.
 */
package app.pinpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.pin2.PinSubtitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinViewModel2Test {
    private final PinViewModel2 model = new PinViewModel2();

    private String type(String... keys) {
        for (String key : keys) {
            // A null key stands for the backspace key.
            if (key == null) model.deleteLastDigit(); else model.appendDigit(key);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.pin.getValue();
    }

    @Test
    public void digitsKeepTypingOrderAndBackspaceRemovesTheLastTyped() {
        assertEquals("12", type("1", "2"));
        assertEquals("1", type((String) null));
        // Trace: "12", then a backspace leaves "1", then 3 and 4 give "134".
        assertEquals("134", type("3", "4"));
    }

    @Test
    public void digitPastThePinLengthIsDroppedAndEmptyPinStaysEmpty() {
        model.setPinLength(null);
        // With no length set, the fifth digit is dropped, so the limit here is four.
        assertEquals("1234", type("1", "2", "3", "4", "5"));
        // Five backspaces on four digits leave "", and the extra one on an empty PIN changes
        // nothing.
        assertEquals("", type(null, null, null, null, null));
        model.setFixedLength(false);
        model.setPinLength(6);
        // With an unfixed length of 6, the seventh digit is dropped.
        assertEquals("123456", type("1", "2", "3", "4", "5", "6", "7"));
    }

    @Test
    public void actionsLeadToTheirStageSubtitleAndUnknownActionThrows() {
        // The arguments are, in order, the subtitles for created, current, change, repeat and
        // verify.
        model.setSubtitles(new PinSubtitle("created", "current", "change", "repeat", "verify"));
        type("9");
        model.performAction(PinPadAction.CREATE_PIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, model.pinStage);
        assertEquals("created", model.subtitle.getValue());
        // CREATE_PIN moves to stage 1 and clears the typed "9".
        assertEquals("", model.pin.getValue());
        model.performAction(PinPadAction.REPEAT_PIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, model.pinStage);
        assertEquals("verify", model.subtitle.getValue());
        // An integer action works the same way, and 3 shows the change subtitle.
        model.performAction(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("change", model.subtitle.getValue());
        model.updateSubtitle(4);
        // When two updates arrive before an idle, the last one wins, so stage 2's subtitle
        // "current" shows.
        model.updateSubtitle(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("current", model.subtitle.getValue());
        // An unknown integer throws with a message naming it, and a null action throws too.
        Exception e = assertThrows(Exception.class, () -> model.performAction(7));
        assertEquals("undefined action: 7", e.getMessage());
        assertThrows(Exception.class, () -> model.performAction((PinPadAction) null));
    }
}
