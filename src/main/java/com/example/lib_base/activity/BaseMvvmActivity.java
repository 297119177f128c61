/*
 * Base for the app's screens. onCreate sets mContext, inflates initLayout() through data binding
 * as the content view, stores the binding and only then calls initView(). Subclasses can therefore
 * use binding and mContext inside initView().
 */
package com.example.lib_base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lib_base.viewModel.BaseViewModel;
import com.hjq.toast.ToastUtils;

/**
 * Binds the layout of initLayout() as the content view, then hands over to initView().
 */
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected Context mContext;

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView() so subclasses can use it there.
        mContext = this;
        // binding is non-null from here on. A layout that is not a data binding layout would fail
        // at this point, not later.
        binding = DataBindingUtil.setContentView(this, initLayout());
        initView();
    }

    public void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // Copies the bundle's extras into the intent for the target screen to read.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
