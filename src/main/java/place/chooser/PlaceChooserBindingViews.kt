package place.chooser

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import ui.binding2.FormScreenBinding

// The place chooser views that the shared FormScreenBinding keeps in its generic slots
// (PlaceChooserActivity builds it from activity_place_chooser: secondGroup is
// start_menu_bottom_component).

val FormScreenBinding.startMenuBottomComponent: BottomMenuComponent
    get() = secondGroup as BottomMenuComponent
