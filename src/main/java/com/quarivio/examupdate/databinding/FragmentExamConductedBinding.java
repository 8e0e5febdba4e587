/*
 * Wraps the fragment_exam_conducted layout, whose binding exposes only its FrameLayout root and no
 * child views. inflate builds the tree and passes it to bind, and bind only checks and casts the
 * root.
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

public final class FragmentExamConductedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentExamConductedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamConductedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamConductedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_exam_conducted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamConductedBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null argument into an immediate
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are done, so the root being a FrameLayout is the only requirement; any
    // other type throws ClassCastException.
    return new FragmentExamConductedBinding((FrameLayout) rootView);
  }
}
