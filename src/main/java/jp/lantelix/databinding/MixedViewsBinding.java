/*
 * Plain holder for two layout shapes: one with an image, two LinearLayoutCompats, a list and a
 * title, the other with two buttons and three text views. The fields are typed as View so either
 * constructor can fill them, and titleText is a TextView in both.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;

public final class MixedViewsBinding {

    public final View leftView;

    public final View rightView;

    public final View footerView;

    public final TextView titleText;

    public MixedViewsBinding (
            final LinearLayoutCompat root,
            final ImageView leftView,
            final LinearLayoutCompat rightView,
            final LinearLayoutCompat footerView,
            final RecyclerView recyclerviewview,
            final TextView titleText
    ) {
        // In this shape leftView is an ImageView and rightView and footerView are
        // LinearLayoutCompats.
        this.leftView = leftView;
        this.rightView = rightView;
        this.footerView = footerView;
        this.titleText = titleText;
    }

    /**
     * In this shape the buttons become leftView and rightView and footerView is a TextView, so
     * code using these fields cannot rely on one concrete view type.
     */
    public MixedViewsBinding (
            final ConstraintLayout root,
            final NormalButton leftView,
            final PrimaryButton rightView,
            final TextView titleText,
            final TextView footerView,
            final TextView textview
    ) {
        this.leftView = leftView;
        this.rightView = rightView;
        this.titleText = titleText;
        this.footerView = footerView;
    }

}
