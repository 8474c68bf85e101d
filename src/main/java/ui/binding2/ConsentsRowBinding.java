/*
 * Holds the views of one inflated layout together with the layout variant in kind, and returns its
 * root through getRoot. The static inflate builds a consents row: it inflates the row layout,
 * looks up three required children one after another, and passes them with the root into the first
 * constructor as kind 11. Each constructor stores five slots (rootGroup, content, control, label,
 * detail) and then points every alias field at one of those slots.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding 接口的实现类
 */
public final class ConsentsRowBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final Object collapsingToolbarComponent;
    public final Object noWifiBar;
    public final Object saleMenuBottomComponent;
    // Names some callers read; each holds the same object as the slot it is set from
    public final Object switchOne;
    public final Object documentText;
    public final Object versionText;
    public final View contentView;
    public final Object mainView;
    public final Object tertiaryView;
    public final View textVersionText;
    public final Object radioButton;
    // Layout variant this binding was created for
    public final int kind;
    /**
     * Declared as ViewGroup because its concrete class depends on kind. getRoot reads it as a
     * RelativeLayout for kind 3, a LinearLayout for kind 9 and a ConstraintLayout for every other
     * kind.
     */
    public final ViewGroup rootGroup;
    public final Object content;
    public final Object control;
    public final Object label;
    public final View detail;


    /**
     * Every case and the default perform the same cast, so the switch does not change the result.
     * Kinds 3 and 9 are absent from the switch, so calling this for them needs rootGroup to still
     * be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public final ConstraintLayout resolveRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) rootGroup;
            case 1:
                return (ConstraintLayout) rootGroup;
            case 2:
                return (ConstraintLayout) rootGroup;
            case 4:
                return (ConstraintLayout) rootGroup;
            case 5:
                return (ConstraintLayout) rootGroup;
            case 6:
                return (ConstraintLayout) rootGroup;
            case 7:
                return (ConstraintLayout) rootGroup;
            case 8:
                return (ConstraintLayout) rootGroup;
            case 10:
                return (ConstraintLayout) rootGroup;
            case 11:
                return (ConstraintLayout) rootGroup;
            case 12:
                return (ConstraintLayout) rootGroup;
            case 13:
                return (ConstraintLayout) rootGroup;
            case 14:
                return (ConstraintLayout) rootGroup;
            case 15:
                return (ConstraintLayout) rootGroup;
            case 16:
                return (ConstraintLayout) rootGroup;
            case 17:
                return (ConstraintLayout) rootGroup;
            default:
                return (ConstraintLayout) rootGroup;
        }
    }

    /**
     * This is the overload inflate uses. There, content is the row root, control the switch, label
     * the full-document text and detail the text-version text. The aliases below therefore hold,
     * for example, the root in switchOne and the switch in documentText.
     */
    public ConsentsRowBinding(
            ViewGroup rootGroup,
            Object content,
            View control,
            Object label,
            View detail,
            int kind1) {
        this.kind = kind1;
        this.rootGroup = rootGroup;
        this.content = content;
        this.control = control;
        this.label = label;
        this.detail = detail;
        // The aliases must come after the slot assignments, because Java rejects reading a final
        // field through this before that field is definitely assigned.
        this.switchOne = this.content;
        this.documentText = this.control;
        this.versionText = this.label;
        this.contentView = this.detail;
        this.mainView = this.control;
        this.tertiaryView = this.label;
        this.textVersionText = this.detail;
        this.radioButton = this.control;
        this.collapsingToolbarComponent = this.content;
        this.noWifiBar = this.control;
        this.saleMenuBottomComponent = this.label;
    }

    /**
     * Differs from the first overload by taking detail third, as a FragmentContainerView, with
     * control and label moved one place later. The root must also be a ConstraintLayout. The alias
     * mapping is the same.
     */
    public ConsentsRowBinding(
            ConstraintLayout rootGroup,
            Object content,
            FragmentContainerView detail,
            Object control,
            View label,
            int kind1) {
        this.kind = kind1;
        this.rootGroup = rootGroup;
        this.content = content;
        this.detail = detail;
        this.control = control;
        this.label = label;
        this.switchOne = this.content;
        this.documentText = this.control;
        this.versionText = this.label;
        this.contentView = this.detail;
        this.mainView = this.control;
        this.tertiaryView = this.label;
        this.textVersionText = this.detail;
        this.radioButton = this.control;
        this.collapsingToolbarComponent = this.content;
        this.noWifiBar = this.control;
        this.saleMenuBottomComponent = this.label;
    }

    /**
     * Only kinds 3 and 9 read rootGroup directly. Every other value, including any kind not
     * listed, goes through resolveRoot. A binding from inflate has kind 11 and returns the
     * inflated ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return resolveRoot();
            case 1:
                return resolveRoot();
            case 2:
                return resolveRoot();
            case 3:
                return (RelativeLayout) rootGroup;
            case 4:
                return resolveRoot();
            case 5:
                return resolveRoot();
            case 6:
                return resolveRoot();
            case 7:
                return resolveRoot();
            case 8:
                return resolveRoot();
            case 9:
                return (LinearLayout) rootGroup;
            case 10:
                return resolveRoot();
            case 11:
                return resolveRoot();
            case 12:
                return resolveRoot();
            case 13:
                return resolveRoot();
            case 14:
                return resolveRoot();
            case 15:
                return resolveRoot();
            case 16:
                return resolveRoot();
            case 17:
                return resolveRoot();
            default:
                return resolveRoot();
        }
    }

    /**
     * 加载同意条目布局并绑定其中的视图
     *
     * @param inflater 用于加载布局的 LayoutInflater
     * @param parent   条目所在的 RecyclerView（不会附加到其上）
     * @return          生成的 {@link ConsentsRowBinding} 对象
     * @throws NullPointerException 布局中缺少必需的视图时抛出
     */
    public static ConsentsRowBinding inflate(
            LayoutInflater inflater,
            RecyclerView parent) {
        // Passing parent lets the inflated row take layout parameters suited to the RecyclerView.
        // attachToRoot is false because RecyclerView adds item views itself.
        View rootView = inflater.inflate(R.layout.item_consents_row, parent, false);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any child is looked up.
        ConstraintLayout rootGroup = (ConstraintLayout) rootView;
        // Each step sets missingId just before its lookup, so a null result leaves the nested ifs
        // with missingId naming that view. For example, if the switch and the full-document text
        // are found but the text-version view is not, missingId ends as
        // R.id.consents_tv_text_version.
        int missingId;
        missingId = R.id.consents_sw_item;
        SwitchCompat switchOne = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.consents_sw_item);
        if ((switchOne != null)) {
            missingId = R.id.consents_tv_full_document;
            TextView documentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.consents_tv_full_document);
            if ((documentText != null)) {
                missingId = R.id.consents_tv_text_version;
                TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.consents_tv_text_version);
                if ((versionText != null)) {
                    // rootGroup is passed twice, as the root and as content, and kind is fixed to
                    // 11.
                    return new ConsentsRowBinding(
                            rootGroup,
                            rootGroup,
                            switchOne,
                            documentText,
                            versionText,
                            11);
                }
            }
        }
        // Reached only when one of the three lookups returned null. The id is turned into its
        // resource name so the message identifies the missing view.
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /** The time text of the first stop row of a connection (kind 18). */
    public final TextView getRemoveOneText() {
        // For a binding from inflate, detail is the text-version view. A detail that is not a
        // TextView makes this cast throw ClassCastException.
        return (TextView) detail;
    }
}
