/*
 * Shows a fixed informational screen by inflating one layout; it loads no data and sets no
 * listeners.
 */
package com.quarivio.examupdate.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quarivio.examupdate.R;

public class AboutTestCenter extends Fragment {

    public AboutTestCenter() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // False leaves attaching the view to the container to the fragment manager.
        return inflater.inflate(R.layout.fragment_about_test_center, container, false);
    }
}
