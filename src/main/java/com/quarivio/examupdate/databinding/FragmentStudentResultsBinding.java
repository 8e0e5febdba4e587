/*
 * Binds the fragment_student_results layout, a LinearLayout root holding an empty-state text, a
 * RecyclerView and a ProgressBar, to typed fields. The inflate overloads create the view tree and
 * route it through bind. bind resolves the three ids in order and throws on the first one absent,
 * so a returned object has all three fields set.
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

public final class FragmentStudentResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView myResultsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so within this class an instance is made only by bind, once its checks pass.
   */
  private FragmentStudentResultsBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView myResultsRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.myResultsRecyclerView = myResultsRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens separately so that bind
    // receives the inflated root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is emptyText, myResultsRecyclerView, then progressBar, and the error names
   * whichever comes first among those missing. A root that is not a LinearLayout fails with
   * ClassCastException at the cast below.
   */
  @NonNull
  public static FragmentStudentResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.myResultsRecyclerView;
      RecyclerView myResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myResultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentStudentResultsBinding((LinearLayout) rootView, emptyText,
          myResultsRecyclerView, progressBar);
    }
    // The resource name replaces the raw integer id in the message, making the absent view
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
