/*
 * Gives typed access to the bottom sheet layout's child views. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked, and then hands the root to bind. bind finds
 * each required child by id in a fixed order. If every child is found it builds the binding;
 * otherwise it throws an exception that names the first id it could not find. The root itself must
 * be a LinearLayout, since bind casts it and getRoot returns that type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.fenteto.innompa.m2go.R;

/**
 * View binding for layout fragment_bottom_progress_sheeet (the progress / result bottom sheet of
 * CymeRenFragment).
 */
public final class FragmentBottomProgressSheeetBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the layout's root view, cast by bind.
     */
    private final LinearLayout rootView;
    public final FrameLayout bottomCymeRenIconContainer;
    public final LottieAnimationView bottomCymeRenIv;
    public final ImageView bottomCymeRenIvIcon;
    public final LinearLayout bottomCymeRenLlInfo;
    public final LinearLayout bottomCymeRenLlLink;
    public final TextView bottomCymeRenMessageTv;
    public final TextView bottomCymeRenTv;
    public final LinearLayout bottomCymeRenTvAdditionalContainer;
    public final TextView bottomCymeRenTvAdditionalDesc;
    public final TextView bottomCymeRenTvAdditionalTitle;
    public final TextView bottomCymeRenTvLink;

    /**
     * Expects views that are already found and non-null; bind is what guarantees this for bindings
     * it creates.
     */
    public FragmentBottomProgressSheeetBinding(LinearLayout rootView, FrameLayout bottomCymeRenIconContainer,
            LottieAnimationView bottomCymeRenIv, ImageView bottomCymeRenIvIcon, LinearLayout bottomCymeRenLlInfo,
            LinearLayout bottomCymeRenLlLink, TextView bottomCymeRenMessageTv, TextView bottomCymeRenTv,
            LinearLayout bottomCymeRenTvAdditionalContainer, TextView bottomCymeRenTvAdditionalDesc,
            TextView bottomCymeRenTvAdditionalTitle, TextView bottomCymeRenTvLink) {
        this.rootView = rootView;
        this.bottomCymeRenIconContainer = bottomCymeRenIconContainer;
        this.bottomCymeRenIv = bottomCymeRenIv;
        this.bottomCymeRenIvIcon = bottomCymeRenIvIcon;
        this.bottomCymeRenLlInfo = bottomCymeRenLlInfo;
        this.bottomCymeRenLlLink = bottomCymeRenLlLink;
        this.bottomCymeRenMessageTv = bottomCymeRenMessageTv;
        this.bottomCymeRenTv = bottomCymeRenTv;
        this.bottomCymeRenTvAdditionalContainer = bottomCymeRenTvAdditionalContainer;
        this.bottomCymeRenTvAdditionalDesc = bottomCymeRenTvAdditionalDesc;
        this.bottomCymeRenTvAdditionalTitle = bottomCymeRenTvAdditionalTitle;
        this.bottomCymeRenTvLink = bottomCymeRenTvLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes get no parent layout parameters, and the view
     * is never attached.
     */
    public static FragmentBottomProgressSheeetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBottomProgressSheeetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attach false, even when attaching is requested. The parent then
        // only supplies layout parameters, and the returned view is the layout root rather than
        // the parent. Attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_bottom_progress_sheeet, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBottomProgressSheeetBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed. For example, a layout without the link row falls through with id equal to
        // bottom_progress_sheet_ll_link, and the thrown message names it.
        int id = R.id.bottom_progress_sheet_icon_container;
        FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
        if (iconContainer != null) {
            id = R.id.bottom_progress_sheet_iv;
            LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.bottom_progress_sheet_iv_icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.bottom_progress_sheet_ll_info;
                    LinearLayout info = ViewBindings.findChildViewById(rootView, id);
                    if (info != null) {
                        id = R.id.bottom_progress_sheet_ll_link;
                        LinearLayout link = ViewBindings.findChildViewById(rootView, id);
                        if (link != null) {
                            id = R.id.bottom_progress_sheet_message_tv;
                            TextView message = ViewBindings.findChildViewById(rootView, id);
                            if (message != null) {
                                id = R.id.bottom_progress_sheet_tv;
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    id = R.id.bottom_progress_sheet_tv_additional_container;
                                    LinearLayout additional = ViewBindings.findChildViewById(rootView, id);
                                    if (additional != null) {
                                        id = R.id.bottom_progress_sheet_tv_additional_desc;
                                        TextView additionalDesc = ViewBindings.findChildViewById(rootView, id);
                                        if (additionalDesc != null) {
                                            id = R.id.bottom_progress_sheet_tv_additional_title;
                                            TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (additionalTitle != null) {
                                                id = R.id.bottom_progress_sheet_tv_link;
                                                TextView linkText = ViewBindings.findChildViewById(rootView, id);
                                                if (linkText != null) {
                                                    // The cast is not checked at compile time; a root of
                                                    // another view type throws ClassCastException here.
                                                    return new FragmentBottomProgressSheeetBinding((LinearLayout) rootView,
                                                            iconContainer, progress, icon, info, link, message, title,
                                                            additional, additionalDesc, additionalTitle, linkText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the id's full
        // resource name for the message, and the binding is never returned partly filled.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
