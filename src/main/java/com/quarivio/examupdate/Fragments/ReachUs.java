/*
 * Shows a static screen by inflating its layout, with no data loading or interaction. Nothing is
 * attached to the parent when inflated.
 */
package com.quarivio.examupdate.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quarivio.examupdate.R;

public class ReachUs extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reach_us, container, false);
    }
}
