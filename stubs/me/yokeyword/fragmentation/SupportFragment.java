// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation is not served), with
// only the members the app calls: onBackPressedSupport() handles a back press (false: not handled
// here), pop() closes this fragment by popping its entry off the back stack it was added with.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
    public boolean onBackPressedSupport() {
        return false;
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }
}
