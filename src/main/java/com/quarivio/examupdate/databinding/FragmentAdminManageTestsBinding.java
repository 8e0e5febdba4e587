/*
 * Wraps the view tree of the fragment_admin_manage_tests layout: the LinearLayout root plus a
 * button, an empty-state text, a progress bar, a spinner, a text input and a RecyclerView, held as
 * final fields. A caller either calls inflate, which builds the tree from the layout resource and
 * hands it to bind, or calls bind on a tree it already has. bind finds every child by id before it
 * builds the object. A returned binding therefore always has all six views non-null; if any view
 * is absent, bind throws instead.
 */
package com.quarivio.examupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivio.examupdate.R;

public final class FragmentAdminManageTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addTestBtn;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final EditText testNameInput;

  @NonNull
  public final RecyclerView testsRecyclerView;

  private FragmentAdminManageTestsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addTestBtn, @NonNull TextView emptyText,
      @NonNull ProgressBar progressBar, @NonNull Spinner subjectSpinner,
      @NonNull EditText testNameInput, @NonNull RecyclerView testsRecyclerView) {
    this.rootView = rootView;
    this.addTestBtn = addTestBtn;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.subjectSpinner = subjectSpinner;
    this.testNameInput = testNameInput;
    this.testsRecyclerView = testsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminManageTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminManageTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root's layout params
    // are built for it, and attaching is done by hand below. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_admin_manage_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminManageTestsBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; the return inside
    // runs only when all six lookups succeed. Lookups go in a fixed order, so if both emptyText
    // and progressBar are absent, id ends as R.id.emptyText and the message names only that view.
    missingId: {
      id = R.id.addTestBtn;
      AppCompatButton addTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTestBtn == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subjectSpinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.testNameInput;
      EditText testNameInput = ViewBindings.findChildViewById(rootView, id);
      if (testNameInput == null) {
        break missingId;
      }

      id = R.id.testsRecyclerView;
      RecyclerView testsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAdminManageTestsBinding((LinearLayout) rootView, addTestBtn, emptyText,
          progressBar, subjectSpinner, testNameInput, testsRecyclerView);
    }
    // getResourceName turns the int id into its full resource name, so the message shows
    // package:id/name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
