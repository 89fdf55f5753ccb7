/*
 * Abstract base binding for the page_flyer_calendar layout. It holds the button, two layouts,
 * recycler view and two text views passed in by a concrete subclass, along with the calendar view
 * model. bind(view) builds or finds the binding for an already inflated view using the default
 * component.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.FlyerEventCalendarViewModel;

public abstract class ContentBinding
    extends ViewDataBinding 
{
    public static final int DEFAULT_FILED =
        0;

    public final AppCompatButton button;

    public final LinearLayoutCompat linearLayout;

    public final ConstraintLayout constraintLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public FlyerEventCalendarViewModel mViewModel;

    public ContentBinding
    (
        Object bindingComponent,
        View root,
        AppCompatButton button,
        LinearLayoutCompat linearLayout,
        ConstraintLayout constraintLayout,
        RecyclerView recyclerView,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText
    ) 
    {
        // The 3 is the number of observable local fields a subclass may register.
        super
        (
            bindingComponent,
            root,
            3
        );

        this.button =
            button;

        this.linearLayout =
            linearLayout;

        this.constraintLayout =
            constraintLayout;

        this.recyclerView =
            recyclerView;

        this.titleText =
            titleText;

        this.subtitleText =
            subtitleText;
    }

    /**
     * getViewModel returns mViewModel, so an implementation has to store the model there for the
     * getter to return it.
     */
    public abstract void setViewModel
    (
        FlyerEventCalendarViewModel viewModel
    );

    public FlyerEventCalendarViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The layout id chooses which generated binding is built for the view. The cast holds only for
     * a view inflated from page_flyer_calendar.
     */
    public static ContentBinding bind(android.view.View view) {
        return (ContentBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_flyer_calendar);
    }
}
