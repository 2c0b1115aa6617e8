package com.android.kuaipintuan.fragment.member;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A member list fragment that loads when the user sees it: isVisible tells whether it is seen (the
 * current page of a ViewPager, or shown), and setlazyLoad runs each time it becomes seen; the
 * subclass loads there once its view is made.
 */
public class BaseFragment extends Fragment {

    protected boolean isVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisible = getUserVisibleHint() && !isHidden();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            setlazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (!hidden) {
            setlazyLoad();
        }
    }

    protected void setlazyLoad() {
    }
}
