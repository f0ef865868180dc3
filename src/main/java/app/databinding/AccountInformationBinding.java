/*
 * Inflates or wraps the fragment_account_information layout, whose root must be a CardView, and
 * hands out typed references to one AppCompatButton and three AppCompatTextView children. Both
 * inflate overloads end in bind. bind looks each child up once by id and stores it in a final
 * field, so callers read the fields afterwards instead of searching the view tree again. A layout
 * that lacks any of the four ids fails inside bind with a NullPointerException naming the first
 * absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton editInfos;

  @NonNull
  public final AppCompatTextView userMail;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userPhoneNumber;

  private AccountInformationBinding(@NonNull CardView rootView, @NonNull AppCompatButton editInfos,
      @NonNull AppCompatTextView userMail, @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView userPhoneNumber) {
    this.rootView = rootView;
    this.editInfos = editInfos;
    this.userMail = userMail;
    this.userName = userName;
    this.userPhoneNumber = userPhoneNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach forced to false, so it only supplies layout
    // params; attaching happens solely through addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order decides which id the error reports: if both edit_infos and user_name are
      // absent, the block breaks at the first check and only edit_infos is named.
      id = R.id.edit_infos;
      AppCompatButton editInfos = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (editInfos == null) {
        break missingId;
      }

      id = R.id.user_mail;
      AppCompatTextView userMail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone_number;
      AppCompatTextView userPhoneNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, so a root that is not a CardView
      // surfaces as ClassCastException rather than as the missing-view error.
      return new AccountInformationBinding((CardView) rootView, editInfos, userMail, userName,
          userPhoneNumber);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
