/*
 * Binds the fragment_student_home layout, whose root is a ScrollView, to four child fields: two
 * cards and two text views. Both inflate overloads build the tree and hand it to bind. bind looks
 * up each id in turn and either returns a populated object or throws naming the first id that was
 * not found.
 */
package com.quarivio.examupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quarivio.examupdate.R;

public final class FragmentStudentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView myResultsCard;

  @NonNull
  public final MaterialCardView takeExamCard;

  @NonNull
  public final TextView welcomeNameText;

  @NonNull
  public final TextView yearSubjectText;

  /**
   * Private, and called only from bind after all four lookups have returned non-null views.
   */
  private FragmentStudentHomeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView myResultsCard, @NonNull MaterialCardView takeExamCard,
      @NonNull TextView welcomeNameText, @NonNull TextView yearSubjectText) {
    this.rootView = rootView;
    this.myResultsCard = myResultsCard;
    this.takeExamCard = takeExamCard;
    this.welcomeNameText = welcomeNameText;
    this.yearSubjectText = yearSubjectText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done afterwards with addView, so bind gets the inflated
    // ScrollView rather than the parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a ScrollView, because the constructor call casts it. Lookups run
   * myResultsCard, takeExamCard, welcomeNameText, then yearSubjectText. If the first two are both
   * absent, the error names only myResultsCard.
   */
  @NonNull
  public static FragmentStudentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.myResultsCard;
      MaterialCardView myResultsCard = ViewBindings.findChildViewById(rootView, id);
      if (myResultsCard == null) {
        break missingId;
      }

      id = R.id.takeExamCard;
      MaterialCardView takeExamCard = ViewBindings.findChildViewById(rootView, id);
      if (takeExamCard == null) {
        break missingId;
      }

      id = R.id.welcomeNameText;
      TextView welcomeNameText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeNameText == null) {
        break missingId;
      }

      id = R.id.yearSubjectText;
      TextView yearSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (yearSubjectText == null) {
        break missingId;
      }

      return new FragmentStudentHomeBinding((ScrollView) rootView, myResultsCard, takeExamCard,
          welcomeNameText, yearSubjectText);
    }
    // Converts the id still held in id into its resource name, so the exception reads as a layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
