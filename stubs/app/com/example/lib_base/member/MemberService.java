package com.example.lib_base.member;

/**
 * Stand-in for the membership (billing and account) service: nobody here has paid, so it answers
 * "not a member". Only a test's own call to setMember changes that.
 */
public final class MemberService {
    private static boolean member;

    public static boolean isMember() {
        return member;
    }

    public static void setMember(boolean isMember) {
        member = isMember;
    }
}
