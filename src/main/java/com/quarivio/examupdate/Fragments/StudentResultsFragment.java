/*
 * Shows the signed-in student's exam results as a list and lets them open an answer review or save
 * a one-page PDF marksheet. The user arrives in the arguments bundle. onViewCreated wires the
 * adapter callbacks and attaches a live database listener filtered by student id, which refills
 * the list newest first. A download stores the chosen result in pendingMarksheetResult and asks
 * the system for a save location; the launcher callback then draws the PDF there. onDestroyView
 * detaches the listener and clears the binding, which the listener callbacks check before touching
 * views.
 */
package com.quarivio.examupdate.Fragments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.quarivio.examupdate.Adapters.ResultAdapter;
import com.quarivio.examupdate.MainActivity;
import com.quarivio.examupdate.Models.ExamResultModel;
import com.quarivio.examupdate.Models.UsersModel;
import com.quarivio.examupdate.Utils.ExamConstants;
import com.quarivio.examupdate.Utils.FirebaseHelper;
import com.quarivio.examupdate.databinding.FragmentStudentResultsBinding;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StudentResultsFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the listener callbacks return early when it
     * is null, so late database events after the view is gone touch no views.
     */
    private FragmentStudentResultsBinding binding;
    private ResultAdapter adapter;
    private UsersModel currentUser;
    /**
     * Carries the chosen result across the save dialog to its callback; it is cleared only after a
     * write, so a cancelled dialog leaves it until the next request overwrites it.
     */
    private ExamResultModel pendingMarksheetResult;
    /**
     * Kept together with resultsListener so onDestroyView can remove exactly this listener from
     * exactly this query.
     */
    private Query resultsQuery;
    private ValueEventListener resultsListener;

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. The callback writes only when a location was picked, a
     * result is pending and the fragment is still attached.
     */
    private final ActivityResultLauncher<String> createMarksheetDocument =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("application/pdf"), uri -> {
                if (uri != null && pendingMarksheetResult != null && isAdded()) {
                    writeMarksheetPdf(uri, pendingMarksheetResult);
                    pendingMarksheetResult = null;
                }
            });

    public static StudentResultsFragment newInstance(UsersModel user) {
        StudentResultsFragment fragment = new StudentResultsFragment();
        Bundle args = new Bundle();
        // Stored under "user", the key onViewCreated reads back.
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStudentResultsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments currentUser stays null, and loadMyResults then only shows the empty
        // text.
        if (getArguments() != null) {
            currentUser = (UsersModel) getArguments().getSerializable("user");
        }

        adapter = new ResultAdapter();
        adapter.setShowMarksheetDownload(true);
        adapter.setOnMarksheetDownloadListener(this::requestMarksheetDownload);
        adapter.setShowAnswerReview(true);
        adapter.setOnAnswerReviewListener(result -> {
            // resultId is filled from the snapshot key in onDataChange, so a result without it
            // cannot be looked up for review.
            if (result.getResultId() != null) {
                ((MainActivity) requireActivity()).loadFragment(
                        StudentAnswerAnalysisFragment.newInstance(result.getResultId()));
            }
        });
        binding.myResultsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.myResultsRecyclerView.setAdapter(adapter);
        loadMyResults();
    }

    private void loadMyResults() {
        if (currentUser == null) {
            binding.emptyText.setVisibility(View.VISIBLE);
            return;
        }

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.emptyText.setVisibility(View.GONE);

        // A value listener on this query stays attached and fires again on every change, so the
        // whole list is rebuilt from the full snapshot each time.
        resultsQuery = FirebaseHelper.getResultsRef()
                .orderByChild("studentId").equalTo(currentUser.getUserid());
        resultsListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                List<ExamResultModel> results = new ArrayList<>();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    ExamResultModel result = ds.getValue(ExamResultModel.class);
                    if (result != null) {
                        // The key is not part of the stored value, so it is copied in for later
                        // navigation to the answer review.
                        result.setResultId(ds.getKey());
                        results.add(result);
                    }
                }
                // Sorts by descending timestamp, for example timestamps 100 and 200 put the 200
                // result first.
                Collections.sort(results, (a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
                adapter.setResults(results);
                binding.emptyText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        };
        resultsQuery.addValueEventListener(resultsListener);
    }

    private void requestMarksheetDownload(ExamResultModel result) {
        pendingMarksheetResult = result;
        // Blank names fall back to "Exam", and each character outside letters, digits, dot,
        // underscore and hyphen becomes an underscore, so "Unit 1: Java" at attempt 0 gives
        // "Marksheet_Unit_1__Java_Attempt_1.pdf".
        String safeTestName = safeText(result.getTestName(), "Exam").replaceAll("[^a-zA-Z0-9._-]", "_");
        // An attempt number of zero or below is shown as 1, the same rule the PDF applies.
        int attemptNo = result.getAttemptNumber() > 0 ? result.getAttemptNumber() : 1;
        createMarksheetDocument.launch("Marksheet_" + safeTestName + "_Attempt_" + attemptNo + ".pdf");
    }

    /**
     * Draws one 595 by 842 point page (A4) at fixed coordinates. Any failure, including a null
     * stream, is reported by toast, and the finally block closes the document either way.
     */
    private void writeMarksheetPdf(Uri uri, ExamResultModel result) {
        PdfDocument document = new PdfDocument();
        try (OutputStream os = requireContext().getContentResolver().openOutputStream(uri)) {
            // Turning a null stream into an exception routes it to the same error toast.
            if (os == null) throw new IOException("Unable to open the selected location");

            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setColor(Color.rgb(21, 101, 192));
            canvas.drawRect(0, 0, 595, 142, paint);
            paint.setColor(Color.WHITE);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setTextSize(25);
            canvas.drawText("EXAM UPDATE", 42, 58, paint);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(15);
            canvas.drawText("Official Marksheet", 42, 88, paint);
            canvas.drawText("Created by Alex Morgan", 42, 113, paint);

            paint.setColor(Color.rgb(25, 25, 25));
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setTextSize(22);
            canvas.drawText("Exam Result", 42, 190, paint);

            // Rows start at baseline 232 and each advances 47, so after the seven rows y is 561
            // and the score box spans 577 to 687, above the footer at 730.
            int y = 232;
            y = drawDetailRow(canvas, paint, "Student",
                    safeText(result.getStudentName(), currentUser == null ? "Student" : currentUser.getUsername()), y);
            y = drawDetailRow(canvas, paint, "Email",
                    safeText(result.getStudentEmail(), currentUser == null ? "" : currentUser.getUseremail()), y);
            y = drawDetailRow(canvas, paint, "Test", safeText(result.getTestName(), "General Exam"), y);
            y = drawDetailRow(canvas, paint, "Subject", safeText(result.getSubject(), "-"), y);
            // Unknown years give an empty label, which drawDetailRow shows as "-".
            y = drawDetailRow(canvas, paint, "Year", ExamConstants.getYearLabel(result.getYear()), y);
            y = drawDetailRow(canvas, paint, "Attempt",
                    "Attempt " + (result.getAttemptNumber() > 0 ? result.getAttemptNumber() : 1), y);
            y = drawDetailRow(canvas, paint, "Questions", String.valueOf(result.getTotalQuestions()), y);

            paint.setColor(Color.rgb(232, 241, 255));
            canvas.drawRoundRect(42, y + 16, 553, y + 126, 16, 16, paint);
            paint.setColor(Color.rgb(21, 101, 192));
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setTextSize(18);
            canvas.drawText("Final Score", 64, y + 53, paint);
            paint.setTextSize(31);
            canvas.drawText(result.getScore() + " / " + result.getTotalMarks(), 64, y + 94, paint);

            // A total of zero or below gives 0 instead of dividing; a score of 18 out of 25 prints
            // "72.0%", with the decimal separator of the device locale.
            float percentage = result.getTotalMarks() <= 0 ? 0 : (result.getScore() * 100f / result.getTotalMarks());
            paint.setTextSize(22);
            canvas.drawText(String.format(Locale.getDefault(), "%.1f%%", percentage), 420, y + 79, paint);

            paint.setColor(Color.rgb(90, 90, 90));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(13);
            String submittedAt = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                    .format(new Date(result.getTimestamp()));
            canvas.drawText("Submitted: " + submittedAt, 42, 730, paint);
            canvas.drawText("This is a computer-generated marksheet.", 42, 770, paint);

            document.finishPage(page);
            document.writeTo(os);
            Toast.makeText(requireContext(), "Marksheet downloaded successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Could not download marksheet: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            document.close();
        }
    }

    /**
     * Draws the uppercased label at x 42 and the value at x 170 on the same baseline, with a
     * divider 16 below, and returns the next row's baseline. It sets its own typeface, size and
     * colour on every call, so the caller must set the paint again afterwards.
     */
    private int drawDetailRow(Canvas canvas, Paint paint, String label, String value, int y) {
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize(14);
        paint.setColor(Color.rgb(95, 95, 95));
        canvas.drawText(label.toUpperCase(Locale.ROOT), 42, y, paint);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(17);
        paint.setColor(Color.rgb(30, 30, 30));
        canvas.drawText(safeText(value, "-"), 170, y, paint);
        paint.setColor(Color.rgb(220, 220, 220));
        canvas.drawLine(42, y + 16, 553, y + 16, paint);
        return y + 47;
    }

    /**
     * Null or whitespace-only input gives the fallback; anything else comes back trimmed.
     */
    private String safeText(String value, String fallback) {
        if (value == null || value.trim().isEmpty()) return fallback;
        return value.trim();
    }

    @Override
    public void onDestroyView() {
        // Without this the database would keep calling back into a fragment whose view is gone.
        if (resultsQuery != null && resultsListener != null) {
            resultsQuery.removeEventListener(resultsListener);
        }
        resultsQuery = null;
        resultsListener = null;
        super.onDestroyView();
        binding = null;
    }
}
