/*
 * Wraps the fragment_student_answer_analysis layout: a LinearLayout root with a heading text, a
 * summary text, an empty-state text, a progress bar and a RecyclerView for reviewing answers.
 * Callers use inflate to build the tree from the layout resource, or bind to wrap a tree they
 * already have; inflate itself ends by calling bind. bind resolves all five children by id before
 * constructing the binding. Every public field is therefore non-null on any binding that is
 * returned, and a missing view raises an exception that names it.
 */
package com.quarivio.examupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivio.examupdate.R;

public final class FragmentStudentAnswerAnalysisBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout; the fields below all live inside this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisEmptyText;

  @NonNull
  public final ProgressBar analysisProgressBar;

  @NonNull
  public final TextView analysisSummaryText;

  @NonNull
  public final TextView analysisTestText;

  @NonNull
  public final RecyclerView answerReviewRecyclerView;

  private FragmentStudentAnswerAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisEmptyText, @NonNull ProgressBar analysisProgressBar,
      @NonNull TextView analysisSummaryText, @NonNull TextView analysisTestText,
      @NonNull RecyclerView answerReviewRecyclerView) {
    this.rootView = rootView;
    this.analysisEmptyText = analysisEmptyText;
    this.analysisProgressBar = analysisProgressBar;
    this.analysisSummaryText = analysisSummaryText;
    this.analysisTestText = analysisTestText;
    this.answerReviewRecyclerView = answerReviewRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed for layout params only, and the
    // explicit addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student_answer_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentAnswerAnalysisBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error below.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if analysisSummaryText
    // and answerReviewRecyclerView are both absent, the first two lookups succeed and id ends as
    // R.id.analysisSummaryText. The thrown message then names only the summary text, and the later
    // views are never searched.
    missingId: {
      id = R.id.analysisEmptyText;
      TextView analysisEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (analysisEmptyText == null) {
        break missingId;
      }

      id = R.id.analysisProgressBar;
      ProgressBar analysisProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (analysisProgressBar == null) {
        break missingId;
      }

      id = R.id.analysisSummaryText;
      TextView analysisSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (analysisSummaryText == null) {
        break missingId;
      }

      id = R.id.analysisTestText;
      TextView analysisTestText = ViewBindings.findChildViewById(rootView, id);
      if (analysisTestText == null) {
        break missingId;
      }

      id = R.id.answerReviewRecyclerView;
      RecyclerView answerReviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerReviewRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a LinearLayout root and
      // throws ClassCastException for any other type.
      return new FragmentStudentAnswerAnalysisBinding((LinearLayout) rootView, analysisEmptyText,
          analysisProgressBar, analysisSummaryText, analysisTestText, answerReviewRecyclerView);
    }
    // getResourceName gives the full package:id/name of the missing view for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
