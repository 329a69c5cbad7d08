package app.user.session;

import android.app.Activity;

import b.q.j_2;
import b.q.o;

import c.d.a.d.f0.h_2;
import c.d.c.r.e0;
import c.d.c.r.f_2;
import c.d.c.r.h0.s0;
import c.d.c.r.h0.u0;
import c.d.c.r.h0.v0;
import c.d.c.r.j0.g_2;
import c.d.c.r.j0.m;
import c.d.c.r.j0.r.c_2;
import c.d.c.r.j0.r.d_2;
import c.d.c.r.j0.r.e_2;
import c.d.c.r.j0.r.n;
import c.d.c.r.k;

import app.directions.Result;

import app.utils.ErrorLogger;
import app.utils.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import ro.syderio.beerhunter.data.Settings;
import ro.syderio.beerhunter.data.User;

/**
 * Runs user document writes and reads, then reacts to the outcome through observers on the view
 * model's LiveData fields.
 */
public class UserDataRepository {

    public UserViewModel viewModel;
    public TaskExecutor logger;

    public UserDataRepository(UserViewModel viewModel, TaskExecutor logger) {
        this.viewModel = viewModel;
        this.logger = logger;
    }

    /**
     * Every user document gets uid, createdAt, type and settings; the extra fields depend on the
     * sign-in type.
     */
    public void saveUser(User user, Activity activity, j_2 owner) {
        AuthService service = viewModel.repository;
        o liveData = new o<>();
        f_2 document = service.firestore.h(user.uid);
        HashMap map = new HashMap<>();
        map.put("uid", user.uid);
        map.put("createdAt", k.a);
        map.put("type", user.type);
        map.put("settings", new Settings());
        // A user with an unknown type keeps only the four base fields; a null type throws
        // NullPointerException on this String switch.
        switch (user.type) {
            case "Password":
                map.put("email", user.email);
                break;
            case "Google":
            case "Facebook":
                map.put("name", user.name);
                map.put("photoUrl", user.photoUrl);
                map.put("email", user.email);
                break;
        }
        // Parses the user data into the document write
        c.d.c.r.a0 options = c.d.c.r.a0.c_4;
        h_2.C(map, "Provided data must not be null.");
        h_2.C(options, "Provided options must not be null.");
        u0 parsed;
        // With options.a set, parsing runs as v0.MergeSet and a field mask decides which fields
        // the write touches.
        if (options.a) {
            e0 reader = document.b.f;
            c_2 fieldMask = options.b;
            s0 context = new s0(v0.MergeSet);
            m data = reader.a(map, context.a());
            if (fieldMask != null) {
                // Every masked field has to be present in the data
                for (c.d.c.r.j0.j_2 maskPath : fieldMask.a) {
                    boolean found = false;
                    for (c.d.c.r.j0.j_2 path : context.b) {
                        if (maskPath.r(path)) {
                            found = true;
                            break;
                        }
                    }
                    // A masked path also counts as present when a transform targets it, so a mask
                    // naming only a transformed field passes.
                    if (!found) {
                        for (d_2 transform : context.c_4) {
                            if (maskPath.r(transform.a)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        throw new IllegalArgumentException("Field '" + maskPath.j()
                                + "' is specified in your field mask but not in your input data.");
                    }
                }
                // Keeps only the transforms covered by the mask
                ArrayList list = new ArrayList<>();
                for (d_2 transform : context.c_4) {
                    c.d.c.r.j0.j_2 transformPath = transform.a;
                    for (c.d.c.r.j0.j_2 maskPath : fieldMask.a) {
                        if (maskPath.r(transformPath)) {
                            list.add(transform);
                            break;
                        }
                    }
                }
                parsed = new u0(data, fieldMask, Collections.unmodifiableList(list));
            } else {
                // Without an explicit mask, the mask is every path the parse recorded, so the
                // merge touches only keys present in map.
                parsed = new u0(data, new c_2(context.b), Collections.unmodifiableList(context.c_4));
            }
        } else {
            e0 reader = document.b.f;
            s0 context = new s0(v0.Set);
            m data = reader.a(map, context.a());
            // A null mask makes the step below pick the full-document mutation instead of the
            // masked one.
            parsed = new u0(data, null, Collections.unmodifiableList(context.c_4));
        }
        c.d.c.r.h0.a0 client = document.b.h;
        g_2 key = document.a;
        c.d.c.r.j0.r.k precondition = c.d.c.r.j0.r.k.c_4;
        ArrayList<e_2> mutations = new ArrayList<>();
        // The data mutation always goes first; a transform mutation is appended only when the
        // parse produced transforms.
        if (parsed.b != null) {
            mutations.add(new c.d.c.r.j0.r.j_2(key, parsed.a, parsed.b, precondition));
        } else {
            mutations.add(new c.d.c.r.j0.r.m(key, parsed.a, precondition));
        }
        if (!parsed.c.isEmpty()) {
            mutations.add(new n(key, parsed.c));
        }
        c.d.a.c.n.h_2 task = client.c(mutations).f(c.d.c.r.m0.m.a, c.d.c.r.m0.v.b);
        c.d.a.c.n.c_2 listener = task1 -> AuthService.handleUserTask(user, liveData, task1);
        ((c.d.a.c.n.e0) task).b(c.d.a.c.n.j_2.a, listener);
        // The view model field is replaced before observing, so each call observes a new LiveData
        // and earlier observers stay on the old one.
        viewModel.saveResult = liveData;
        viewModel.saveResult.d(owner, result -> {
            if (result.data != null) {
                h_2.w0(activity, result.data);
                logger.execute(activity);
            }
            if (result.exception != null) {
                ErrorLogger.logError(result.exception.getMessage());
            }
        });
    }

    /**
     * Reads the user document by uid; a result with data and an exception takes both paths, and
     * one with neither does nothing.
     */
    public void loadUserData(Activity activity, j_2 owner, Result<String, Exception> result) {
        if (result.data != null) {
            String uid = result.data;
            AuthService service = viewModel.repository;
            o liveData = new o<>();
            c.d.a.c.n.h_2<c.d.c.r.g_2> task = service.firestore.h(uid).b();
            c.d.a.c.n.c_2 listener = task1 -> AuthService.handleUserDocumentTask(liveData, task1);
            ((c.d.a.c.n.e0) task).b(c.d.a.c.n.j_2.a, listener);
            viewModel.dataResult = liveData;
            // A missing document arrives as a result with both fields null, so neither branch
            // runs.
            viewModel.dataResult.d(owner, result1 -> {
                if (result1.data != null) {
                    logger.execute(activity);
                    h_2.w0(activity, result1.data);
                }
                if (result1.exception != null) {
                    ErrorLogger.logError(result1.exception.getMessage());
                }
            });
        }
        if (result.exception != null) {
            ErrorLogger.logError(result.exception.getMessage());
        }
    }

    /**
     * Writes only the provider fields through c(map); an unknown type writes an empty map.
     */
    public void updateUser(User user, Activity activity, j_2 owner) {
        AuthService service = viewModel.repository;
        o liveData = new o<>();
        HashMap<String, Object> map = new HashMap<>();
        switch (user.type) {
            case "Password":
                map.put("email", user.email);
                map.put("type", "Password");
                break;
            case "Google":
                map.put("name", user.name);
                map.put("photoUrl", user.photoUrl);
                map.put("email", user.email);
                map.put("type", "Google");
                break;
            case "Facebook":
                map.put("name", user.name);
                map.put("photoUrl", user.photoUrl);
                map.put("email", user.email);
                map.put("type", "Facebook");
                break;
        }
        c.d.a.c.n.h_2<Void> task = service.firestore.h(user.uid).c(map);
        c.d.a.c.n.c_2 listener = task1 -> AuthService.handleUidTask(user, liveData, task1);
        ((c.d.a.c.n.e0) task).b(c.d.a.c.n.j_2.a, listener);
        viewModel.tokenResult = liveData;
        // A successful update emits the uid, which chains into loadUserData to reload the stored
        // document.
        viewModel.tokenResult.d(owner, result ->
                loadUserData(activity, owner, result));
    }
}
