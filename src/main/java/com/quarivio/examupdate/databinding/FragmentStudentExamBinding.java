/*
 * Binds the fragment_student_exam layout to typed fields, so callers reach its eleven child views
 * and the root without repeated lookups. A caller either uses one of the two inflate methods or
 * passes an already-inflated tree to bind. bind resolves each child id in a fixed order, then
 * either builds the object or throws with the name of the first id it could not find. After
 * construction the object holds no other state, and its final fields keep the views found at bind
 * time.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivio.examupdate.R;

/**
 * The root is kept private and exposed through getRoot. Each child view is a public final field
 * that is non-null once construction succeeds.
 */
public final class FragmentStudentExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout examContainer;

  @NonNull
  public final TextView examTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final TextView selectTestTitle;

  @NonNull
  public final AppCompatButton submitExamBtn;

  @NonNull
  public final LinearLayout testListContainer;

  @NonNull
  public final TextView testsEmptyText;

  @NonNull
  public final ProgressBar testsProgressBar;

  @NonNull
  public final RecyclerView testsRecyclerView;

  /**
   * This constructor is private, and within the class only bind calls it, after every lookup has
   * returned a view.
   */
  private FragmentStudentExamBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout examContainer, @NonNull TextView examTitleText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView questionsRecyclerView,
      @NonNull TextView selectTestTitle, @NonNull AppCompatButton submitExamBtn,
      @NonNull LinearLayout testListContainer, @NonNull TextView testsEmptyText,
      @NonNull ProgressBar testsProgressBar, @NonNull RecyclerView testsRecyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.examContainer = examContainer;
    this.examTitleText = examTitleText;
    this.progressBar = progressBar;
    this.questionsRecyclerView = questionsRecyclerView;
    this.selectTestTitle = selectTestTitle;
    this.submitExamBtn = submitExamBtn;
    this.testListContainer = testListContainer;
    this.testsEmptyText = testsEmptyText;
    this.testsProgressBar = testsProgressBar;
    this.testsRecyclerView = testsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentStudentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build the root's layout
    // parameters for the parent's type. Attaching by hand below means bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_student_exam, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order written below and stops at the first one missing. For example, if
   * examContainer is absent, examTitleText is never looked up and the error names examContainer.
   * The passed view must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentStudentExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.examContainer;
      LinearLayout examContainer = ViewBindings.findChildViewById(rootView, id);
      if (examContainer == null) {
        break missingId;
      }

      id = R.id.examTitleText;
      TextView examTitleText = ViewBindings.findChildViewById(rootView, id);
      if (examTitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectTestTitle;
      TextView selectTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTestTitle == null) {
        break missingId;
      }

      id = R.id.submitExamBtn;
      AppCompatButton submitExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitExamBtn == null) {
        break missingId;
      }

      id = R.id.testListContainer;
      LinearLayout testListContainer = ViewBindings.findChildViewById(rootView, id);
      if (testListContainer == null) {
        break missingId;
      }

      id = R.id.testsEmptyText;
      TextView testsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (testsEmptyText == null) {
        break missingId;
      }

      id = R.id.testsProgressBar;
      ProgressBar testsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (testsProgressBar == null) {
        break missingId;
      }

      id = R.id.testsRecyclerView;
      RecyclerView testsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testsRecyclerView == null) {
        break missingId;
      }

      return new FragmentStudentExamBinding((LinearLayout) rootView, emptyText, examContainer,
          examTitleText, progressBar, questionsRecyclerView, selectTestTitle, submitExamBtn,
          testListContainer, testsEmptyText, testsProgressBar, testsRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
