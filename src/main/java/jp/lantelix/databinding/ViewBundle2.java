package jp.lantelix.databinding;

import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;

/**
 * Plain holder for four views of one layout. It binds no data and observes nothing.
 */
public final class ViewBundle2 {
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final NormalButton normalButton;

    @NonNull
    public final PrimaryButton primaryButton;

    /**
     * Arguments run rootLayout first and spinner last, which differs from the field order.
     */
    public ViewBundle2(@NonNull RelativeLayout rootLayout,
                      @NonNull NormalButton normalButton,
                      @NonNull PrimaryButton primaryButton,
                      @NonNull Spinner spinner) {
        this.rootLayout = rootLayout;
        this.normalButton = normalButton;
        this.primaryButton = primaryButton;
        this.spinner = spinner;
    }
}
