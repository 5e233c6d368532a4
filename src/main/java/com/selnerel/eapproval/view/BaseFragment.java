package com.selnerel.eapproval.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.selnerel.eapproval.R;

/**
 * Base of the screens: inflates getLayoutResourceId(), hands the view to initViews, and gives the
 * screen the activity's toolbar and its dialogs and messages.
 */
public abstract class BaseFragment extends Fragment implements BaseViews {

    protected View mToolbar;

    protected abstract int getLayoutResourceId();

    protected abstract void initViews(@NonNull View rootView);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResourceId(), container, false);
        mToolbar = getFragmentBaseActivity().getMToolbar();
        initViews(rootView);
        return rootView;
    }

    public BaseActivity getFragmentBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void setScreenTitle(String title, int colorId) {
        TextView tvTitle = mToolbar.findViewById(R.id.toolbar_tv_screen_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(ContextCompat.getColor(requireContext(), colorId));
    }

    public void showSnackBar(int messageId) {
        Snackbar.make(requireView(), messageId, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The toolbar of a screen that shows a brand: dark background.
     */
    public void makePrimaryDarkTheme() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
    }

    /**
     * The plain toolbar: white, without the actions of a brand's screen.
     */
    public void makeNormalTheme() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite));
        mToolbar.findViewById(R.id.toolbar_iv_left_action).setVisibility(View.GONE);
        mToolbar.findViewById(R.id.toolbar_iv_expand_action).setVisibility(View.GONE);
    }

    /**
     * Asked by the activity on system back; true when the screen has handled it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showProgressDialog() {
        getFragmentBaseActivity().showProgressDialog();
    }

    @Override
    public void closeProgressDialog() {
        if (getFragmentBaseActivity() != null) {
            getFragmentBaseActivity().closeProgressDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (getFragmentBaseActivity() != null) {
            getFragmentBaseActivity().showMessage(message);
        }
    }
}
