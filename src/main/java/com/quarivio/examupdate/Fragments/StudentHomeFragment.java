/*
 * Student landing screen that greets the user and opens the exam or results screens. The user
 * arrives as a Serializable argument and is read in onViewCreated. The name and the year and
 * subject lines are filled only when a user is present. Each card asks the hosting MainActivity to
 * swap in a new fragment built with the same user.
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
import com.quarivio.examupdate.Utils.ExamConstants;

public class StudentHomeFragment extends Fragment {

    private UsersModel currentUser;

    public static StudentHomeFragment newInstance(UsersModel user) {
        StudentHomeFragment fragment = new StudentHomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments leave currentUser null; the labels then keep their layout text.
            currentUser = (UsersModel) getArguments().getSerializable("user");
        }

        TextView welcomeNameText = view.findViewById(R.id.welcomeNameText);
        TextView yearSubjectText = view.findViewById(R.id.yearSubjectText);

        if (currentUser != null) {
            welcomeNameText.setText(currentUser.getUsername());
            // The year label comes from ExamConstants and the subject goes on a second line.
            yearSubjectText.setText(ExamConstants.getYearLabel(currentUser.getYear()) +
                    "\nSubject: " + currentUser.getSubject());
        }

        // The cast means this fragment must be hosted by MainActivity. A null user is passed on
        // unchanged; the exam screen then shows its empty message.
        view.findViewById(R.id.takeExamCard).setOnClickListener(v ->
                ((MainActivity) requireActivity()).loadFragment(StudentExamFragment.newInstance(currentUser))
        );

        view.findViewById(R.id.myResultsCard).setOnClickListener(v ->
                ((MainActivity) requireActivity()).loadFragment(StudentResultsFragment.newInstance(currentUser))
        );
    }
}
