/*
 * Wraps the fragment_exam_guidelines layout and exposes only its FrameLayout root, with no child
 * view fields. inflate builds the view tree and calls bind, and bind checks the root for null and
 * casts it.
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

public final class FragmentExamGuidelinesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentExamGuidelinesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to build layout params; attaching is done by hand below, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_exam_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamGuidelinesBinding bind(@NonNull View rootView) {
    // Annotations are not checked at run time, so a null rootView is caught here with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are searched; the only requirement is a FrameLayout root, and any other root
    // throws ClassCastException at this cast.
    return new FragmentExamGuidelinesBinding((FrameLayout) rootView);
  }
}
