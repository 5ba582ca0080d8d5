package com.garrolin.apphub.ui.fragments;

import androidx.fragment.app.Fragment;

/** Not built yet. */
public class CircleFollowFragment extends Fragment {
}
