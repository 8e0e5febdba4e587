/*
 * Wraps the view tree of the fragment_admin_view_results layout. The LinearLayout root is held
 * with nine children: a clear-filters button, a search input, three filter spinners, a count text,
 * an empty-state text, a progress bar and a results RecyclerView. inflate builds the tree from the
 * layout resource and passes it to bind, and bind can also be called on a tree the caller already
 * holds. bind resolves every child by id before it builds anything. Callers therefore get either a
 * binding whose nine view fields are all non-null, or an exception naming a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quarivio.examupdate.R;

public final class FragmentAdminViewResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton clearFiltersBtn;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resultsCountText;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  /**
   * The same field as the other views, though its type is EditText rather than a display-only
   * TextView.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Spinner subjectFilter;

  @NonNull
  public final Spinner testFilter;

  @NonNull
  public final Spinner yearFilter;

  private FragmentAdminViewResultsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton clearFiltersBtn, @NonNull TextView emptyText,
      @NonNull ProgressBar progressBar, @NonNull TextView resultsCountText,
      @NonNull RecyclerView resultsRecyclerView, @NonNull EditText searchInput,
      @NonNull Spinner subjectFilter, @NonNull Spinner testFilter, @NonNull Spinner yearFilter) {
    this.rootView = rootView;
    this.clearFiltersBtn = clearFiltersBtn;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.resultsCountText = resultsCountText;
    this.resultsRecyclerView = resultsRecyclerView;
    this.searchInput = searchInput;
    this.subjectFilter = subjectFilter;
    this.testFilter = testFilter;
    this.yearFilter = yearFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminViewResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminViewResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater only uses parent to build the
    // root's layout params. The manual addView below does the attaching, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_admin_view_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminViewResultsBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error below.
    int id;
    // Each lookup sets id before it searches, so when a lookup returns null, id still holds that
    // view's id as the break leaves the block. Lookups run in the order listed and stop at the
    // first miss. For example, if testFilter and yearFilter are both absent, the seven earlier
    // lookups succeed, id is R.id.testFilter, and yearFilter is never searched.
    missingId: {
      id = R.id.clearFiltersBtn;
      MaterialButton clearFiltersBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersBtn == null) {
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

      id = R.id.resultsCountText;
      TextView resultsCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultsCountText == null) {
        break missingId;
      }

      id = R.id.resultsRecyclerView;
      RecyclerView resultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.subjectFilter;
      Spinner subjectFilter = ViewBindings.findChildViewById(rootView, id);
      if (subjectFilter == null) {
        break missingId;
      }

      id = R.id.testFilter;
      Spinner testFilter = ViewBindings.findChildViewById(rootView, id);
      if (testFilter == null) {
        break missingId;
      }

      id = R.id.yearFilter;
      Spinner yearFilter = ViewBindings.findChildViewById(rootView, id);
      if (yearFilter == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root is cast to LinearLayout, and a
      // root of another type throws ClassCastException.
      return new FragmentAdminViewResultsBinding((LinearLayout) rootView, clearFiltersBtn,
          emptyText, progressBar, resultsCountText, resultsRecyclerView, searchInput, subjectFilter,
          testFilter, yearFilter);
    }
    // Converts the numeric id to its package:id/name resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
