package app.ui.fragment;

import b.q.o;
import b.q.u;

import c.d.c.l.q;
import c.d.c.r.b_2;

import app.directions.Result;

public class SignInViewModel extends u {

    public q authRepository;
    public b_2 beerRepository;

    public SignInViewModel(q authRepositoryIn, b_2 beerRepositoryIn) {
        authRepository = authRepositoryIn;
        beerRepository = beerRepositoryIn;
    }

    /**
     * On success only data is set, to true. On failure only exception is set, from the task.
     * Either way one result is posted.
     */
    public static void postSignInResult(o<Result<Boolean, Exception>> mutable, c.d.a.c.n.h_2 task) {
        Result<Boolean, Exception> result = new Result<>();

        if(task.l()) {
            result.data = true;
        } else {
            result.exception = task.h();
        }
        mutable.j(result);
    }

    /**
     * Same mapping as for sign-in, posted to the target the caller passes.
     */
    public static void postSignOutResult(o<Result<Boolean, Exception>> mutable, c.d.a.c.n.h_2 task) {
        Result<Boolean, Exception> result = new Result<>();

        if(task.l()) {
            result.data = true;
        } else {
            result.exception = task.h();
        }
        mutable.j(result);
    }
}
