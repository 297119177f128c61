package com.example.lib_base.viewModel;

import androidx.lifecycle.ViewModel;

/**
 * Common parent of the screens' view models.
 */
public class BaseViewModel extends ViewModel {
}
