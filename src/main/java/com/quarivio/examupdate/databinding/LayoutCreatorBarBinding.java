/*
 * Turns the creator bar layout into typed fields: inflate loads the layout resource, optionally
 * adds it to a parent, and passes the root view to bind, which builds the binding. The same root
 * view backs both getRoot and creatorBar.
 */
package com.quarivio.examupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarivio.examupdate.R;

// View binding layout for the creator bar, containing the root LinearLayout and creatorBar LinearLayout.
public final class LayoutCreatorBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout creatorBar;

  private LayoutCreatorBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout creatorBar) {
    this.rootView = rootView;
    this.creatorBar = creatorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes layout params from parent; the attach happens below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_creator_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatorBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast and reused as creatorBar; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout creatorBar = (LinearLayout) rootView;

    return new LayoutCreatorBarBinding((LinearLayout) rootView, creatorBar);
  }
}
