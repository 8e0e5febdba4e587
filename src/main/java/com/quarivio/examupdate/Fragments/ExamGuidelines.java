/*
 * Shows the exam guidelines screen by inflating a fixed layout; nothing is read, stored or wired
 * to listeners.
 */
package com.quarivio.examupdate.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quarivio.examupdate.R;

public class ExamGuidelines extends Fragment {

    public ExamGuidelines() {
        // Required empty public constructor
    }


    /**
     * The container supplies only layout parameters here, and the fragment manager attaches the
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exam_guidelines, container, false);
    }
}
