package app.torvavo;

import c.d.a.c.n.h_2;
import c.d.c.r.f_2;
import c.d.c.r.g_2;

import app.directions.Result;

import java.util.List;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeersDocument;

public class BeersLoader {
    public f_2 repository;

    public BeersLoader(f_2 repository) {
        this.repository = repository;
    }

    /**
     * Exactly one Result goes to mutableBeers per task. data is filled only on success with
     * document.a() true, and exception only on failure. A success with document.a() false hands
     * over a Result with neither set.
     */
    public static void postBeersResult(b.q.o<Result<List<Beer>, Exception>> mutableBeers,
                                       h_2 task) {
        Result<List<Beer>, Exception> output = new Result<>();
        if (task.l()) {
            g_2 document = (g_2) task.i();
            if (document.a()) {
                BeersDocument beersDocument = document.e(BeersDocument.class);
                output.data = beersDocument.beers;
            }
        } else {
            output.exception = task.h();
        }

        mutableBeers.j(output);
    }
}
