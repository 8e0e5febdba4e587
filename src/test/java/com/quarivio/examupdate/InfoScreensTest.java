/*
 * Opens each information screen inside MainActivity and inflates the remaining view bindings
 * directly. Each fragment is loaded with loadFragment, idled, and must then be the fragment in the
 * container with a created view. The binding checks only need each layout to inflate and expose
 * the fields the test names, including a creator bar whose id matches R.id.creatorBar.
 */
package com.quarivio.examupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.quarivio.examupdate.Fragments.AboutTestCenter;
import com.quarivio.examupdate.Fragments.ExamGuidelines;
import com.quarivio.examupdate.Fragments.ExamUpdates;
import com.quarivio.examupdate.Fragments.Features;
import com.quarivio.examupdate.Fragments.ReachUs;
import com.quarivio.examupdate.databinding.FragmentExamConductedBinding;
import com.quarivio.examupdate.databinding.FragmentExamGuidelinesBinding;
import com.quarivio.examupdate.databinding.FragmentExamUpdatesBinding;
import com.quarivio.examupdate.databinding.FragmentFeaturesBinding;
import com.quarivio.examupdate.databinding.FragmentReachUsBinding;
import com.quarivio.examupdate.databinding.HeaderLayoutBinding;
import com.quarivio.examupdate.databinding.LayoutCreatorBarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends AppTestSupport {

    @Test
    public void infoScreensOpenAndTheirBindingsInflate() throws Exception {
        // A signed-in student is needed to reach MainActivity. Which year is picked does not
        // matter here.
        MainActivity main = newUser("Asha Rao", "asha@mail.example", 1);
        Fragment[] screens = {new AboutTestCenter(), new ExamGuidelines(), new ExamUpdates(),
                new Features(), new ReachUs()};
        for (Fragment fragment : screens) {
            // loadFragment is called directly rather than through the drawer, so every screen is
            // checked even without a drawer entry.
            main.loadFragment(fragment);
            idle();
            assertSame(fragment, screen(main));
            assertNotNull(fragment.requireView());
        }

        LayoutInflater inflater = main.getLayoutInflater();
        // These layouts are inflated without a fragment, so a binding whose layout fails to
        // inflate fails here even if no screen uses it.
        assertNotNull(FragmentExamConductedBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentExamGuidelinesBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentExamUpdatesBinding.inflate(inflater).getRoot());
        assertNotNull(HeaderLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentFeaturesBinding.inflate(inflater).tvCentreType);
        assertNotNull(FragmentReachUsBinding.inflate(inflater).tvRouteMap);
        LayoutCreatorBarBinding creatorBar = LayoutCreatorBarBinding.inflate(inflater);
        // The creatorBar field's view must carry R.id.creatorBar itself, so the root is not some
        // other wrapper.
        assertEquals(R.id.creatorBar, creatorBar.creatorBar.getId());
    }
}
