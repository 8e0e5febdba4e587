/*
 * Wraps the fragment_exam_updates layout and exposes only its FrameLayout root, with no child view
 * fields. inflate creates the tree from the layout resource and calls bind, which only checks and
 * casts the root.
 */
package com.quarivio.examupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarivio.examupdate.R;

public final class FragmentExamUpdatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentExamUpdatesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and the explicit
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exam_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamUpdatesBinding bind(@NonNull View rootView) {
    // Turns a null argument into an immediate NullPointerException naming rootView, since @NonNull
    // alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to resolve, binding fails only if the root is not a FrameLayout, which
    // throws ClassCastException.
    return new FragmentExamUpdatesBinding((FrameLayout) rootView);
  }
}
