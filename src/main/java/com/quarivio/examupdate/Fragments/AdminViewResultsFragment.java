/*
 * Shows all exam results to an admin, newest first, with a text search and three dropdown filters
 * for year, subject and test. A live listener on the results node refills allResults on every
 * change, then rebuilds the filter options from the values actually present and reapplies the
 * filters. Each change to the search text or to a spinner selection also calls applyFilters, which
 * rebuilds the shown list from allResults without reading the database again. Tapping a result's
 * answer review opens the answer analysis screen for that result's id.
 */
package com.quarivio.examupdate.Fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quarivio.examupdate.Adapters.ResultAdapter;
import com.quarivio.examupdate.MainActivity;
import com.quarivio.examupdate.Models.ExamResultModel;
import com.quarivio.examupdate.Utils.FirebaseHelper;
import com.quarivio.examupdate.databinding.FragmentAdminViewResultsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AdminViewResultsFragment extends Fragment {

    /**
     * Chooses which result field collectValues reads.
     */
    private enum FilterType { YEAR, SUBJECT, TEST }

    private FragmentAdminViewResultsBinding binding;
    private ResultAdapter adapter;
    private ValueEventListener resultsListener;
    /**
     * Every result from the last snapshot, unfiltered; the adapter receives only the filtered copy
     * built in applyFilters.
     */
    private final List<ExamResultModel> allResults = new ArrayList<>();
    private ArrayAdapter<String> yearAdapter;
    private ArrayAdapter<String> subjectAdapter;
    private ArrayAdapter<String> testAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAdminViewResultsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new ResultAdapter();
        adapter.setShowAnswerReview(true);
        // Results without a key cannot be looked up, so the review is skipped for them; the cast
        // requires the host activity to be MainActivity.
        adapter.setOnAnswerReviewListener(result -> {
            if (result.getResultId() != null) {
                ((MainActivity) requireActivity()).loadFragment(
                        StudentAnswerAnalysisFragment.newInstance(result.getResultId()));
            }
        });
        binding.resultsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.resultsRecyclerView.setAdapter(adapter);
        // Filters are set up before the first load so that updateSpinner has adapters to fill.
        setupFilters();
        loadResults();
    }

    private void setupFilters() {
        yearAdapter = createFilterAdapter();
        subjectAdapter = createFilterAdapter();
        testAdapter = createFilterAdapter();
        binding.yearFilter.setAdapter(yearAdapter);
        binding.subjectFilter.setAdapter(subjectAdapter);
        binding.testFilter.setAdapter(testAdapter);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { applyFilters(); }
            @Override public void afterTextChanged(Editable s) {}
        });

        AdapterView.OnItemSelectedListener filterChangeListener = new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { applyFilters(); }
            // onNothingSelected also reapplies the filters, and an empty spinner then reads as its
            // All label through selectedValue.
            @Override public void onNothingSelected(AdapterView<?> parent) { applyFilters(); }
        };
        binding.yearFilter.setOnItemSelectedListener(filterChangeListener);
        binding.subjectFilter.setOnItemSelectedListener(filterChangeListener);
        binding.testFilter.setOnItemSelectedListener(filterChangeListener);

        // Position 0 is each spinner's All label. Clearing the text reapplies the filters by
        // itself, and any spinner whose selection actually changes reapplies them again.
        binding.clearFiltersBtn.setOnClickListener(v -> {
            binding.searchInput.setText("");
            binding.yearFilter.setSelection(0);
            binding.subjectFilter.setSelection(0);
            binding.testFilter.setSelection(0);
        });
    }

    private ArrayAdapter<String> createFilterAdapter() {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, new ArrayList<>());
        // The closed spinner uses the compact item layout, and the open list uses the dropdown
        // layout.
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return spinnerAdapter;
    }

    private void loadResults() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.emptyText.setVisibility(View.GONE);
        resultsListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A snapshot can arrive after onDestroyView has nulled the binding.
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                allResults.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    ExamResultModel result = ds.getValue(ExamResultModel.class);
                    if (result != null) {
                        // The key is copied in as the result id, which the answer review needs.
                        result.setResultId(ds.getKey());
                        allResults.add(result);
                    }
                }
                // Sorted by timestamp descending, so a result at 2000 appears above one at 1000;
                // filtering keeps this order.
                Collections.sort(allResults, (first, second) -> Long.compare(second.getTimestamp(), first.getTimestamp()));
                // Options are rebuilt before filtering so the selections read by applyFilters
                // match the new data.
                updateFilterOptions();
                applyFilters();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        };
        FirebaseHelper.getResultsRef().addValueEventListener(resultsListener);
    }

    private void updateFilterOptions() {
        updateSpinner(binding.yearFilter, yearAdapter, collectValues(FilterType.YEAR), "All years");
        updateSpinner(binding.subjectFilter, subjectAdapter, collectValues(FilterType.SUBJECT), "All subjects");
        updateSpinner(binding.testFilter, testAdapter, collectValues(FilterType.TEST), "All tests");
    }

    private List<String> collectValues(FilterType filterType) {
        // The set drops duplicates after trimming, so "Java " and "Java" become one option, and it
        // keeps first-seen order until the sort below.
        Set<String> values = new LinkedHashSet<>();
        for (ExamResultModel result : allResults) {
            String value;
            if (filterType == FilterType.YEAR) {
                value = result.getYear();
            } else if (filterType == FilterType.SUBJECT) {
                value = result.getSubject();
            } else {
                value = result.getTestName();
            }
            if (value != null && !value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        List<String> sorted = new ArrayList<>(values);
        // Case-insensitive order puts "java" before "Linux", where plain string order would put
        // the uppercase "Linux" first.
        Collections.sort(sorted, String.CASE_INSENSITIVE_ORDER);
        return sorted;
    }

    private void updateSpinner(Spinner spinner, ArrayAdapter<String> spinnerAdapter, List<String> values, String allLabel) {
        // The selection is kept by its value, since new values can shift the positions; a value
        // that is gone falls back to the "All" label.
        String selected = selectedValue(spinner, allLabel);
        spinnerAdapter.clear();
        spinnerAdapter.add(allLabel);
        spinnerAdapter.addAll(values);
        spinnerAdapter.notifyDataSetChanged();
        // getPosition returns -1 for a value no longer listed, and max turns that into 0. For
        // example, Java at position 1 moves to 2 once Digital Electronics appears, and it stays
        // selected.
        spinner.setSelection(Math.max(0, spinnerAdapter.getPosition(selected)));
    }

    private void applyFilters() {
        if (binding == null || adapter == null) return;

        // The query is lower-cased with the root locale and contains lower-cases each field the
        // same way, so matching ignores case.
        String query = binding.searchInput.getText().toString().trim().toLowerCase(Locale.ROOT);
        String selectedYear = selectedValue(binding.yearFilter, "All years");
        String selectedSubject = selectedValue(binding.subjectFilter, "All subjects");
        String selectedTest = selectedValue(binding.testFilter, "All tests");
        List<ExamResultModel> filtered = new ArrayList<>();

        for (ExamResultModel result : allResults) {
            // An empty query matches every result; otherwise the student name or email must
            // contain it.
            boolean matchesSearch = query.isEmpty()
                    || contains(result.getStudentName(), query)
                    || contains(result.getStudentEmail(), query);
            // The options are trimmed values (see collectValues), so the results' values are too.
            boolean matchesYear = selectedYear.equals("All years") || selectedYear.equals(trimmed(result.getYear()));
            boolean matchesSubject = selectedSubject.equals("All subjects")
                    || selectedSubject.equals(trimmed(result.getSubject()));
            boolean matchesTest = selectedTest.equals("All tests")
                    || selectedTest.equals(trimmed(result.getTestName()));

            if (matchesSearch && matchesYear && matchesSubject && matchesTest) {
                filtered.add(result);
            }
        }

        adapter.setResults(filtered);
        // For example, three matches out of ten stored results reads "3 of 10 results".
        binding.resultsCountText.setText(filtered.size() + " of " + allResults.size() + " results");
        // The text separates having no data at all from having data that the filters hide; it is
        // visible only when the filtered list is empty.
        binding.emptyText.setText(allResults.isEmpty() ? "No results yet" : "No results match these filters");
        binding.emptyText.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private String trimmed(String value) {
        // Keeps null as null so a missing field never equals a selected option.
        return value == null ? null : value.trim();
    }

    private boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    private String selectedValue(Spinner spinner, String fallback) {
        Object selected = spinner.getSelectedItem();
        // A null selection, as with an empty adapter, reads as the All label passed in.
        return selected == null ? fallback : selected.toString();
    }

    @Override
    public void onDestroyView() {
        // Removed and set to null so a later view registers a fresh listener.
        if (resultsListener != null) {
            FirebaseHelper.getResultsRef().removeEventListener(resultsListener);
            resultsListener = null;
        }
        super.onDestroyView();
        binding = null;
    }
}
