package com.example.lib_base.member;

import android.app.Activity;

import com.hjq.toast.ToastUtils;

/**
 * Puts the paid functions behind the membership that the member service reports.
 */
public class MemberUtils {

    /**
     * The action to run once the membership check passes.
     */
    public interface ActionInterface {
        void actionListener();
    }

    /**
     * Runs the action only for a member; anyone else is told that the function needs membership.
     */
    public static void checkFuncEnableV2(Activity activity, int funcType, ActionInterface actionInterface) {
        // The status is checked on every call, so a change takes effect at the next call.
        if (MemberService.isMember()) {
            actionInterface.actionListener();
        } else {
            ToastUtils.show("该功能需要开通会员才能使用");
        }
    }
}
