/*
 * Gives typed access to a root ConstraintLayout, a nested header binding, a WiFi banner component
 * and a bottom menu component. The two constructors store the same four references and record
 * variant 0 or 1. getRoot returns rootLayout in both cases.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent;

import ui.binding2.FragmentSelectionDialogBinding;
import androidx.viewbinding.ViewBinding;

/* Binding shared by two layouts with a header, a WiFi banner and a bottom menu; variant tells them apart */
public final class MainScreenBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootLayout;

    // Header
    public final FragmentSelectionDialogBinding header;
    // WiFi status banner
    public final WifiBannerComponent wifiBanner;
    // Bottom navigation menu
    public final BottomMenuComponent bottomMenu;

    /**
     * Arguments come in header, menu, banner order, unlike the field declarations; because the
     * component types differ, Java's type checking rejects a swapped menu and banner.
     */
    public MainScreenBinding(ConstraintLayout rootLayout,
                             FragmentSelectionDialogBinding header,
                             BottomMenuComponent bottomMenu,
                             WifiBannerComponent wifiBanner) {
        variant = 0;
        this.rootLayout = rootLayout;
        this.header = header;
        this.bottomMenu = bottomMenu;
        this.wifiBanner = wifiBanner;
    }

    /**
     * The trailing int picks this overload only; variant is always 1 here, whatever is passed.
     */
    public MainScreenBinding(ConstraintLayout rootLayout,
                             FragmentSelectionDialogBinding header,
                             BottomMenuComponent bottomMenu,
                             WifiBannerComponent wifiBanner,
                             int i) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.header = header;
        this.bottomMenu = bottomMenu;
        this.wifiBanner = wifiBanner;
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        // Both branches end at rootLayout, so the variant has no effect on the root view.
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
