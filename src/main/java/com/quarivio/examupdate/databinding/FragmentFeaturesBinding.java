/*
 * Wraps the fragment_features layout: a ScrollView root with two TextViews found by the ids
 * tv_centre_name and tv_centre_type. inflate builds the tree and passes it to bind, and bind can
 * also be called on an existing tree. bind resolves both ids before it builds the object, so a
 * returned binding always holds both views.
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

import com.quarivio.examupdate.R;

public final class FragmentFeaturesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCentreName;

  @NonNull
  public final TextView tvCentreType;

  private FragmentFeaturesBinding(@NonNull ScrollView rootView, @NonNull TextView tvCentreName,
      @NonNull TextView tvCentreType) {
    this.rootView = rootView;
    this.tvCentreName = tvCentreName;
    this.tvCentreType = tvCentreType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturesBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error below.
    int id;
    // The name lookup runs first, so if both views are absent, id stays R.id.tv_centre_name and
    // the error names only that view. The type lookup runs only after the name is found.
    missingId: {
      id = R.id.tv_centre_name;
      TextView tvCentreName = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreName == null) {
        break missingId;
      }

      id = R.id.tv_centre_type;
      TextView tvCentreType = ViewBindings.findChildViewById(rootView, id);
      if (tvCentreType == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a ScrollView or the cast throws
      // ClassCastException.
      return new FragmentFeaturesBinding((ScrollView) rootView, tvCentreName, tvCentreType);
    }
    // Turns the int id into its package:id/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
