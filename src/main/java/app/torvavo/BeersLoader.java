package app.torvavo;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import app.directions.Result;

import java.util.List;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeersDocument;

public class BeersLoader {
    public DocumentReference beersRef;

    public BeersLoader(DocumentReference beersRef) {
        this.beersRef = beersRef;
    }

    /**
     * Exactly one Result goes to mutableBeers per task. data is filled only on success with
     * document.exists() true, and exception only on failure. A success with document.exists() false hands
     * over a Result with neither set.
     */
    public static void onBeersLoaded(MutableLiveData<Result<List<Beer>, Exception>> mutableBeers,
                                       Task<DocumentSnapshot> task) {
        Result<List<Beer>, Exception> beersResult = new Result<>();
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            if (document.exists()) {
                BeersDocument beersDocument = document.toObject(BeersDocument.class);
                beersResult.data = beersDocument.beers;
            }
        } else {
            beersResult.exception = task.getException();
        }

        mutableBeers.postValue(beersResult);
    }
}
