/*
 * Binds the item_result layout, rooted at a MaterialCardView, to eight text view fields covering
 * score, subject, details, student name and email, and three action texts. Both inflate overloads
 * funnel into bind. bind resolves every id in a set order and returns an object only when all
 * eight are found. On the first missing id it stops and throws, naming that id.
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

/**
 * Holds the root privately behind getRoot, and each of the eight text views as a public final
 * field that is non-null after bind succeeds.
 */
public final class ItemResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView downloadMarksheetText;

  @NonNull
  public final TextView resultDetailsText;

  @NonNull
  public final TextView reviewAnswersText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView studentEmailText;

  @NonNull
  public final TextView studentNameText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView tapHintText;

  /**
   * Private, so within this class new instances come only from bind after its lookups pass.
   */
  private ItemResultBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView downloadMarksheetText, @NonNull TextView resultDetailsText,
      @NonNull TextView reviewAnswersText, @NonNull TextView scoreText,
      @NonNull TextView studentEmailText, @NonNull TextView studentNameText,
      @NonNull TextView subjectText, @NonNull TextView tapHintText) {
    this.rootView = rootView;
    this.downloadMarksheetText = downloadMarksheetText;
    this.resultDetailsText = resultDetailsText;
    this.reviewAnswersText = reviewAnswersText;
    this.scoreText = scoreText;
    this.studentEmailText = studentEmailText;
    this.studentNameText = studentNameText;
    this.subjectText = subjectText;
    this.tapHintText = tapHintText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so the card itself comes back; it is attached with
    // addView afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from downloadMarksheetText through tapHintText in the order below. If scoreText and
   * tapHintText are both absent, the error names scoreText, since later ids are never checked. The
   * root must be a MaterialCardView for the cast in the constructor call.
   */
  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.downloadMarksheetText;
      TextView downloadMarksheetText = ViewBindings.findChildViewById(rootView, id);
      if (downloadMarksheetText == null) {
        break missingId;
      }

      id = R.id.resultDetailsText;
      TextView resultDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (resultDetailsText == null) {
        break missingId;
      }

      id = R.id.reviewAnswersText;
      TextView reviewAnswersText = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnswersText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.studentEmailText;
      TextView studentEmailText = ViewBindings.findChildViewById(rootView, id);
      if (studentEmailText == null) {
        break missingId;
      }

      id = R.id.studentNameText;
      TextView studentNameText = ViewBindings.findChildViewById(rootView, id);
      if (studentNameText == null) {
        break missingId;
      }

      id = R.id.subjectText;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tapHintText;
      TextView tapHintText = ViewBindings.findChildViewById(rootView, id);
      if (tapHintText == null) {
        break missingId;
      }

      // Reached only after all eight checks have passed, so no argument here is null.
      return new ItemResultBinding((MaterialCardView) rootView, downloadMarksheetText,
          resultDetailsText, reviewAnswersText, scoreText, studentEmailText, studentNameText,
          subjectText, tapHintText);
    }
    // Turns the failing id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
