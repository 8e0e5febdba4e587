/*
 * Shows the admin's start screen. The user passed to newInstance travels in the fragment's
 * arguments and is read back once the view exists, where it fills the welcome text. Three cards
 * each ask the hosting MainActivity to swap in another admin screen.
 */
package com.quarivio.examupdate.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarivio.examupdate.MainActivity;
import com.quarivio.examupdate.Models.UsersModel;
import com.quarivio.examupdate.R;

public class AdminHomeFragment extends Fragment {

    private UsersModel currentUser;

    /**
     * Stores the user under the key "user", which onViewCreated reads back. Arguments survive the
     * fragment being re-created, which a constructor parameter would not.
     */
    public static AdminHomeFragment newInstance(UsersModel user) {
        AdminHomeFragment fragment = new AdminHomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_admin_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            currentUser = (UsersModel) getArguments().getSerializable("user");
        }

        TextView adminWelcomeText = view.findViewById(R.id.adminWelcomeText);
        // Without arguments, or with a null user, the welcome text keeps whatever the layout gives
        // it.
        if (currentUser != null) {
            adminWelcomeText.setText(currentUser.getUsername());
        }

        // The cast needs MainActivity as the host, so any other activity throws ClassCastException
        // on the first tap; each tap builds a new fragment.
        view.findViewById(R.id.manageTestsCard).setOnClickListener(v ->
                ((MainActivity) requireActivity()).loadFragment(new AdminManageTestsFragment())
        );

        view.findViewById(R.id.addQuestionCard).setOnClickListener(v ->
                ((MainActivity) requireActivity()).loadFragment(new AdminAddQuestionFragment())
        );

        view.findViewById(R.id.viewResultsCard).setOnClickListener(v ->
                ((MainActivity) requireActivity()).loadFragment(new AdminViewResultsFragment())
        );
    }
}
