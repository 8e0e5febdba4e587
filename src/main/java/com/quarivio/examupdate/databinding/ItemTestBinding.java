/*
 * Binds the item_test layout, a MaterialCardView root, to four text view fields for a test's name,
 * subject, attempt text and a delete action. The inflate methods create the card and pass it to
 * bind. bind looks each id up in turn and builds the object, or throws with the name of the first
 * id not found.
 */
package com.quarivio.examupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quarivio.examupdate.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView deleteTestText;

  @NonNull
  public final TextView testAttemptText;

  @NonNull
  public final TextView testNameText;

  @NonNull
  public final TextView testSubjectText;

  /**
   * Private; bind calls it once all four views have been found.
   */
  private ItemTestBinding(@NonNull MaterialCardView rootView, @NonNull TextView deleteTestText,
      @NonNull TextView testAttemptText, @NonNull TextView testNameText,
      @NonNull TextView testSubjectText) {
    this.rootView = rootView;
    this.deleteTestText = deleteTestText;
    this.testAttemptText = testAttemptText;
    this.testNameText = testNameText;
    this.testSubjectText = testSubjectText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters in this call. Attaching is done separately so
    // bind gets the card, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is deleteTestText, testAttemptText, testNameText, testSubjectText; the message reports
   * the earliest of these that is missing. A root that is not a MaterialCardView fails at the cast
   * below.
   */
  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.deleteTestText;
      TextView deleteTestText = ViewBindings.findChildViewById(rootView, id);
      if (deleteTestText == null) {
        break missingId;
      }

      id = R.id.testAttemptText;
      TextView testAttemptText = ViewBindings.findChildViewById(rootView, id);
      if (testAttemptText == null) {
        break missingId;
      }

      id = R.id.testNameText;
      TextView testNameText = ViewBindings.findChildViewById(rootView, id);
      if (testNameText == null) {
        break missingId;
      }

      id = R.id.testSubjectText;
      TextView testSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (testSubjectText == null) {
        break missingId;
      }

      return new ItemTestBinding((MaterialCardView) rootView, deleteTestText, testAttemptText,
          testNameText, testSubjectText);
    }
    // The resource name of the failing id goes into the message, so the absent view is named
    // rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
