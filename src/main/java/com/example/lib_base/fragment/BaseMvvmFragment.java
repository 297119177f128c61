/*
 * Base for the app's fragments, driven by the fragment lifecycle in this order: onAttach stores
 * the host as mContext, onCreateView inflates initLayout() through data binding and keeps the
 * binding, and onViewCreated hands the view to initView(). binding and mContext are therefore both
 * set by the time initView() runs.
 */
package com.example.lib_base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.example.lib_base.viewModel.BaseViewModel;
import com.hjq.toast.ToastUtils;

/**
 * Inflates the bound layout of initLayout() and hands the created view to initView().
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected Activity mContext;

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding already holds this view's binding.
        initView(view, savedInstanceState);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
