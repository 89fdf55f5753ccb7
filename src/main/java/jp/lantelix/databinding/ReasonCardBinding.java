/*
 * Abstract base for a card layout with a card view, an icon and a reason String variable; the 0
 * passed to ViewDataBinding means that it allocates no observable field slots. The setter is
 * abstract, and the getter returns the field as it was stored.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ReasonCardBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  public String mReason;

  public ReasonCardBinding(Object _bindingComponent, View _root, MaterialCardView card,
      AppCompatImageView icon) {
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.icon = icon;
  }

  public abstract void setReason(@Nullable String reason);

    /**
     * Returns null until a subclass stores a reason.
     */
    public String getReason() {
        return mReason;
    }
}
