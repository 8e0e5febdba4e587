/*
 * Binds the add-question form's views to typed fields: the question input and four option inputs,
 * the marks input, a radio group and four radio buttons for the right answer, the test spinner and
 * the add button. inflate builds the tree, and bind resolves every id in a fixed order, either
 * returning a full binding or throwing on the first missing view.
 */
package com.quarivio.examupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarivio.examupdate.R;

/**
 * Holds the views of fragment_admin_add_question, whose root is a ScrollView. bind throws when
 * any of them is missing.
 */
public final class FragmentAdminAddQuestionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton addQuestionBtn;

  /**
   * The group and the four radio buttons are bound separately, so code can read the group's
   * checked id or reach each button directly.
   */
  @NonNull
  public final RadioGroup correctAnswerGroup;

  /**
   * An EditText, so the marks arrive as text for the caller to parse; after a save the form shows
   * 1 here.
   */
  @NonNull
  public final EditText marksInput;

  @NonNull
  public final EditText optionA;

  @NonNull
  public final EditText optionB;

  @NonNull
  public final EditText optionC;

  @NonNull
  public final EditText optionD;

  @NonNull
  public final EditText questionText;

  @NonNull
  public final RadioButton radioA;

  @NonNull
  public final RadioButton radioB;

  @NonNull
  public final RadioButton radioC;

  @NonNull
  public final RadioButton radioD;

  /**
   * Lists the existing tests, with entries such as "Test 1 — Java".
   */
  @NonNull
  public final Spinner testSpinner;

  /**
   * Private, so a binding exists only after bind has found all thirteen views.
   */
  private FragmentAdminAddQuestionBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton addQuestionBtn, @NonNull RadioGroup correctAnswerGroup,
      @NonNull EditText marksInput, @NonNull EditText optionA, @NonNull EditText optionB,
      @NonNull EditText optionC, @NonNull EditText optionD, @NonNull EditText questionText,
      @NonNull RadioButton radioA, @NonNull RadioButton radioB, @NonNull RadioButton radioC,
      @NonNull RadioButton radioD, @NonNull Spinner testSpinner) {
    this.rootView = rootView;
    this.addQuestionBtn = addQuestionBtn;
    this.correctAnswerGroup = correctAnswerGroup;
    this.marksInput = marksInput;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.questionText = questionText;
    this.radioA = radioA;
    this.radioB = radioB;
    this.radioC = radioC;
    this.radioD = radioD;
    this.testSpinner = testSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to no parent and no attach, so the root's layout params are not resolved against a
   * parent.
   */
  @NonNull
  public static FragmentAdminAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the ScrollView itself and not the parent. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_admin_add_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminAddQuestionBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error below.
    int id;
    // Lookups run in field order, and only the first gap is reported: with both optionC and radioA
    // missing, the error names optionC.
    missingId: {
      id = R.id.addQuestionBtn;
      AppCompatButton addQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionBtn == null) {
        break missingId;
      }

      id = R.id.correctAnswerGroup;
      RadioGroup correctAnswerGroup = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerGroup == null) {
        break missingId;
      }

      id = R.id.marksInput;
      EditText marksInput = ViewBindings.findChildViewById(rootView, id);
      if (marksInput == null) {
        break missingId;
      }

      id = R.id.optionA;
      EditText optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.optionB;
      EditText optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.optionC;
      EditText optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.optionD;
      EditText optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.questionText;
      EditText questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.radioA;
      RadioButton radioA = ViewBindings.findChildViewById(rootView, id);
      if (radioA == null) {
        break missingId;
      }

      id = R.id.radioB;
      RadioButton radioB = ViewBindings.findChildViewById(rootView, id);
      if (radioB == null) {
        break missingId;
      }

      id = R.id.radioC;
      RadioButton radioC = ViewBindings.findChildViewById(rootView, id);
      if (radioC == null) {
        break missingId;
      }

      id = R.id.radioD;
      RadioButton radioD = ViewBindings.findChildViewById(rootView, id);
      if (radioD == null) {
        break missingId;
      }

      id = R.id.testSpinner;
      Spinner testSpinner = ViewBindings.findChildViewById(rootView, id);
      if (testSpinner == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root is of another type, even
      // with every child present.
      return new FragmentAdminAddQuestionBinding((ScrollView) rootView, addQuestionBtn,
          correctAnswerGroup, marksInput, optionA, optionB, optionC, optionD, questionText, radioA,
          radioB, radioC, radioD, testSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a caller that does not catch it fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
