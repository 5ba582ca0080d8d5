package com.garrolin.apphub.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import butterknife.ButterKnife;
import com.garrolin.apphub.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.components.common.StateView;

/** Not built yet: its views (from its ViewBinding) and layout only. */
public class UserCollectionFragment extends Fragment {
    MyRecyclerView rvList;
    StateView stateView;
    RelativeLayout rlContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_fragment_user_collection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
