/*
 * Defines a keypad view that inflates the pin_pad layout, checks that each required button is
 * present, wraps the buttons in a binding and adds the layout root as its child. The digit and
 * backspace buttons are exposed through lazy getters over the binding. The binding is cleared when
 * the view is detached from the window, so a getter that is first read after that throws, while
 * one already read keeps returning its cached button.
 */
package pl.fenteto.lib.pinpad.ui.pinpad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import pl.fenteto.lib.pinpad.databinding.PinPadBinding
import pl.fenteto.innompa.m2go.R

class PinPad(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  private var _binding: PinPadBinding? = null
  /**
   * Throws NullPointerException once onDetachedFromWindow has set `_binding` to null.
   */
  private val binding get() = _binding!!

  /**
   * Each lazy caches its button on first access, and later reads never touch `_binding` again.
   */
  private val pinPadBt0Lazy = lazy { binding.pinPadBt0 }
  private val pinPadBt1Lazy = lazy { binding.pinPadBt1 }
  private val pinPadBt2Lazy = lazy { binding.pinPadBt2 }
  private val pinPadBt3Lazy = lazy { binding.pinPadBt3 }
  private val pinPadBt4Lazy = lazy { binding.pinPadBt4 }
  private val pinPadBt5Lazy = lazy { binding.pinPadBt5 }
  private val pinPadBt6Lazy = lazy { binding.pinPadBt6 }
  private val pinPadBt7Lazy = lazy { binding.pinPadBt7 }
  private val pinPadBt8Lazy = lazy { binding.pinPadBt8 }
  private val pinPadBt9Lazy = lazy { binding.pinPadBt9 }
  private val pinPadBtBackspaceLazy = lazy { binding.pinPadBtBackspace }

  val pinPadBt0: Button get() = pinPadBt0Lazy.value
  val pinPadBt1: Button get() = pinPadBt1Lazy.value
  val pinPadBt2: Button get() = pinPadBt2Lazy.value
  val pinPadBt3: Button get() = pinPadBt3Lazy.value
  val pinPadBt4: Button get() = pinPadBt4Lazy.value
  val pinPadBt5: Button get() = pinPadBt5Lazy.value
  val pinPadBt6: Button get() = pinPadBt6Lazy.value
  val pinPadBt7: Button get() = pinPadBt7Lazy.value
  val pinPadBt8: Button get() = pinPadBt8Lazy.value
  val pinPadBt9: Button get() = pinPadBt9Lazy.value
  val pinPadBtBackspace: Button get() = pinPadBtBackspaceLazy.value

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflating with a null parent means the layout root's own layout_ parameters are not applied;
    // addView later gives it default parameters.
    val view = inflater.inflate(R.layout.pin_pad, null, false)
    // Updated before each lookup, so the thrown message names the first ID that could not be
    // found.
    var missingId = R.id.pin_pad_bt_0
    // Any failed lookup leaves the run block early with null, which reaches the elvis throw below.
    val inflated = run {
      val bt0 = view.findViewById<Button>(R.id.pin_pad_bt_0) ?: return@run null
      missingId = R.id.pin_pad_bt_1
      val bt1 = view.findViewById<Button>(R.id.pin_pad_bt_1) ?: return@run null
      missingId = R.id.pin_pad_bt_2
      val bt2 = view.findViewById<Button>(R.id.pin_pad_bt_2) ?: return@run null
      missingId = R.id.pin_pad_bt_3
      val bt3 = view.findViewById<Button>(R.id.pin_pad_bt_3) ?: return@run null
      missingId = R.id.pin_pad_bt_4
      val bt4 = view.findViewById<Button>(R.id.pin_pad_bt_4) ?: return@run null
      missingId = R.id.pin_pad_bt_5
      val bt5 = view.findViewById<Button>(R.id.pin_pad_bt_5) ?: return@run null
      missingId = R.id.pin_pad_bt_6
      val bt6 = view.findViewById<Button>(R.id.pin_pad_bt_6) ?: return@run null
      missingId = R.id.pin_pad_bt_7
      val bt7 = view.findViewById<Button>(R.id.pin_pad_bt_7) ?: return@run null
      missingId = R.id.pin_pad_bt_8
      val bt8 = view.findViewById<Button>(R.id.pin_pad_bt_8) ?: return@run null
      missingId = R.id.pin_pad_bt_9
      val bt9 = view.findViewById<Button>(R.id.pin_pad_bt_9) ?: return@run null
      missingId = R.id.pin_pad_bt_backspace
      val btBackspace = view.findViewById<Button>(R.id.pin_pad_bt_backspace) ?: return@run null
      // The placeholder button is only required to be present, it is not kept in the binding
      missingId = R.id.pin_pad_bt_placeholder
      view.findViewById<Button>(R.id.pin_pad_bt_placeholder) ?: return@run null
      // The cast assumes the layout root is a LinearLayout.
      PinPadBinding(view as LinearLayout, bt0, bt1, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, btBackspace)
    } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    _binding = inflated
    // The inflated layout is nested inside this LinearLayout instead of replacing it.
    addView(binding.root)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // init runs only once, so reattaching the view does not rebuild the binding, and it stays
    // null.
    _binding = null
  }
}
