package app.ui.travel;

import app.ui.base.MainActivity2;

/**
 * Base of the screens opened from the travel tab of the bottom menu. It adds nothing to
 * MainActivity2: the travel screens set up their own bottom menu with the travel tab selected.
 */
public abstract class TravelBaseActivity extends MainActivity2 {
}
