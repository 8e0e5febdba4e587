/*
 * Binds the sign-up layout's views to typed fields once, so callers reach each input without
 * repeated lookups. inflate builds the view tree and hands it to bind, which resolves every id and
 * either returns a complete binding or throws.
 */
package com.quarivio.examupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivio.examupdate.R;

/**
 * Holds the views of activity_sign_up, whose root is a ScrollView. bind throws when any of them
 * is missing.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView signin;

  @NonNull
  public final AppCompatButton signup;

  @NonNull
  public final TextView yearLabel;

  /**
   * yearSpinner and yearLabel sit beside the text inputs, and like every field here they are never
   * null once bind returns.
   */
  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull EditText email,
      @NonNull EditText mobile, @NonNull EditText name, @NonNull EditText password,
      @NonNull TextView signin, @NonNull AppCompatButton signup, @NonNull TextView yearLabel,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.email = email;
    this.mobile = mobile;
    this.name = name;
    this.password = password;
    this.signin = signin;
    this.signup = signup;
    this.yearLabel = yearLabel;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The same as passing no parent and no attach, so the root's layout params are not resolved
   * against a parent.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own ScrollView rather than the parent
    // that an attaching inflate would return. When attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error below.
    int id;
    // The labeled block lets each failed lookup skip the return and reach the shared error with a
    // single break.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.signin;
      TextView signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.signup;
      AppCompatButton signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.yearLabel;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here even when all children are found.
      return new ActivitySignUpBinding((ScrollView) rootView, email, mobile, name, password, signin,
          signup, yearLabel, yearSpinner);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
