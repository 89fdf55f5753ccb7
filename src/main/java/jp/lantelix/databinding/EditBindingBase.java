/*
 * Declares what the card registration form bindings share: ten view references fixed at
 * construction, and four variables, each with an abstract setter and a getter that returns the
 * stored field. The constructor reserves seven observable slots in ViewDataBinding for subclass
 * registrations. The static bind() obtains, through the default component, the binding for a view
 * inflated from page_card_registration.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.viewmodel.ClipboardClickListener;
import app.cardregistration.CardRegistrationClickListener;
import app.cardregistration.CardRegistrationViewModel;
import jp.lantelix.R;
import jp.lantelix.views.button.DisableButton;
import jp.lantelix.views.button.LinkButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.edittext.NormalEditText;
import jp.lantelix.views.header.TopHeader;

/**
 * Base for the edit form bindings. The variables are set through their setters, which schedule a rebind. The
 * view fields are final and set once in the constructor.
 */
public abstract class EditBindingBase extends ViewDataBinding {

  public static final int NONE;

  public CardRegistrationClickListener mButtonHandler;

  public ClipboardClickListener mScreenModel;

  public View.OnClickListener mClickListener;

  public CardRegistrationViewModel mFormModel;

  public final NormalEditText emailInput;

  public final TextView titleText;

  public final TextView subtitleText;

  @NonNull
  public final LinkButton firstLinkButton;

  @NonNull
  public final LinkButton secondLinkButton;

  public final NormalEditText passwordInput;

  public final TextView errorText;

  public final DisableButton disableButton;

  public final PrimaryButton primaryButton;

  public final TopHeader header;

  static {
    // NONE is a plain constant 0, fixed once when the class loads.
    NONE = 0;
  }

  public EditBindingBase(Object _bindingComponent, View _root, NormalEditText emailInput,
      TextView titleText, TextView subtitleText, LinkButton firstLinkButton,
      LinkButton secondLinkButton, NormalEditText passwordInput, TextView errorText,
      DisableButton disableButton, PrimaryButton primaryButton, TopHeader header) {
    // Seven is the number of observable field slots the base class allocates for this binding's
    // registrations.
    super(_bindingComponent, _root, 7);
    this.emailInput = emailInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstLinkButton = firstLinkButton;
    this.secondLinkButton = secondLinkButton;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.disableButton = disableButton;
    this.primaryButton = primaryButton;
    this.header = header;
  }

  /**
   * Subclasses implement each setter; each getter only returns its field, so it reflects whatever
   * the subclass stored, or null before any set.
   */
  public abstract void setButtonHandler(@Nullable CardRegistrationClickListener buttonHandler);

  public CardRegistrationClickListener getButtonHandler() {
    return mButtonHandler;
  }

  public abstract void setFormModel(@Nullable CardRegistrationViewModel formModel);

  public CardRegistrationViewModel getFormModel() {
    return mFormModel;
  }

  public abstract void setScreenModel(@Nullable ClipboardClickListener screenModel);

  public ClipboardClickListener getScreenModel() {
    return mScreenModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Asks the data binding mapper for the page_card_registration binding of the view; the cast
   * throws ClassCastException if that binding is not an EditBindingBase.
   */
  public static EditBindingBase bind(View view) {
    return (EditBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.page_card_registration);
  }
}
