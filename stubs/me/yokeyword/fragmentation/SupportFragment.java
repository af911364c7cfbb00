// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation is not served), with
// only the members the app calls: a() handles a back press (false: not handled here), Q() closes
// this fragment by popping its entry off the back stack it was added with.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
    public boolean a() {
        return false;
    }

    public void Q() {
        getParentFragmentManager().popBackStack();
    }
}
