/*
 * Binds the item_answer_review layout, rooted at a MaterialCardView, to five text fields: question
 * number, question text, selected answer, correct answer and status. Callers inflate it or pass an
 * existing card to bind. bind checks each id in order and returns a filled object or throws naming
 * the first missing id. The inflate overload that takes a parent lets the root take layout
 * parameters from that parent.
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

public final class ItemAnswerReviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView correctAnswerText;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView selectedAnswerText;

  @NonNull
  public final TextView statusText;

  /**
   * Private; bind is the one caller, so every field here holds a view that was found.
   */
  private ItemAnswerReviewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView correctAnswerText, @NonNull TextView questionNumberText,
      @NonNull TextView questionText, @NonNull TextView selectedAnswerText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.correctAnswerText = correctAnswerText;
    this.questionNumberText = questionNumberText;
    this.questionText = questionText;
    this.selectedAnswerText = selectedAnswerText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so the returned view is the card itself; addView then
    // attaches it when asked. This path needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five ids are checked alphabetically by field name, starting with correctAnswerText. If
   * both questionText and statusText are absent, the message names questionText because it is
   * checked first. The root must be a MaterialCardView for the cast below.
   */
  @NonNull
  public static ItemAnswerReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.correctAnswerText;
      TextView correctAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerText == null) {
        break missingId;
      }

      id = R.id.questionNumberText;
      TextView questionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberText == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.selectedAnswerText;
      TextView selectedAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (selectedAnswerText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemAnswerReviewBinding((MaterialCardView) rootView, correctAnswerText,
          questionNumberText, questionText, selectedAnswerText, statusText);
    }
    // Looks up the readable resource name for the id that failed, so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
