package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.purchasehistory2.PurchaseHistoryDetailView;
import jp.lantelix.views.button.NormalButton;

/**
 * Base binding for the purchase detail contents: a button, a list and twenty text views, with one
 * PurchaseHistoryDetailView as view model.
 */
public abstract class ContentListBinding extends ViewDataBinding {

    public final NormalButton button;

    public final RecyclerView recyclerView;

    /**
     * Plain field: assigning it directly schedules no rebind.
     */
    public PurchaseHistoryDetailView viewModel;

    public final TextView textView;

    public final TextView textView1;

    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView15;

    public final TextView textView16;

    public final TextView textView17;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    /**
     * Views arrive in parameter order (textView, textView1 up to textView19). Many share the type
     * TextView, so swapping two still compiles but binds the wrong view.
     */
    public ContentListBinding(Object _bindingComponent, View _root,
            NormalButton button, RecyclerView recyclerView, TextView textView, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, TextView textView7, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, TextView textView12, TextView textView13,
            TextView textView14, TextView textView15, TextView textView16, TextView textView17,
            TextView textView18, TextView textView19) {
        // No observable field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    /**
     * PurchaseHistoryDetailBinding calls this with its listViewModel whenever bit 0x4 or 0x10 is
     * set.
     */
    public abstract void setViewModel(
            app.purchasehistory2.PurchaseHistoryDetailView viewModel);
}
