/*
 * Wraps the fragment_reach_us layout: a ScrollView root with four TextViews for the centre name
 * and type, the transport modes and the route map. inflate builds the tree and passes it to bind,
 * and bind can also be called on a tree already created. bind looks up all four ids in a fixed
 * order before it constructs the binding. The result is either a binding with every field
 * non-null, or an exception naming the first view it could not find.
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

public final class FragmentReachUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCentreName;

  @NonNull
  public final TextView tvCentreType;

  @NonNull
  public final TextView tvPublicTransportModes;

  @NonNull
  public final TextView tvRouteMap;

  private FragmentReachUsBinding(@NonNull ScrollView rootView, @NonNull TextView tvCentreName,
      @NonNull TextView tvCentreType, @NonNull TextView tvPublicTransportModes,
      @NonNull TextView tvRouteMap) {
    this.rootView = rootView;
    this.tvCentreName = tvCentreName;
    this.tvCentreType = tvCentreType;
    this.tvPublicTransportModes = tvPublicTransportModes;
    this.tvRouteMap = tvRouteMap;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReachUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReachUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done by hand, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reach_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReachUsBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error below.
    int id;
    // Each step records its id before searching, so the break leaves id pointing at the view that
    // was missing. For example, with tv_public_transport_modes absent, the first two lookups
    // succeed, id becomes R.id.tv_public_transport_modes, and tv_route_map is never searched.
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

      id = R.id.tv_public_transport_modes;
      TextView tvPublicTransportModes = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTransportModes == null) {
        break missingId;
      }

      id = R.id.tv_route_map;
      TextView tvRouteMap = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteMap == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a ScrollView, otherwise the
      // cast throws ClassCastException.
      return new FragmentReachUsBinding((ScrollView) rootView, tvCentreName, tvCentreType,
          tvPublicTransportModes, tvRouteMap);
    }
    // Resolves the missing int id to its package:id/name so the message names the view instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
