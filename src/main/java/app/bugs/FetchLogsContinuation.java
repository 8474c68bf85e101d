/*
 * Coroutine body that lists bug-report folders under the log repository's logFile and publishes
 * the result to the view model's bugsState. create binds the scope to a new instance, invoke
 * creates and runs it, and invokeSuspend does all the work in one step without suspending. Every
 * path ends in a setValue call: a listing on success, or the default BugsState when the folder is
 * missing or an error occurs.
 */
package app.bugs;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import pl.fenteto.innompa.module.core.ui.bugs.BugsViewModel;


@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.bugs.BugsViewModel$fetchLogs$1", f = "BugsViewModel.kt", l = {},
               m = "invokeSuspend")
public final class FetchLogsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BugsViewModel model;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchLogsContinuation fetchLogsContinuation = new FetchLogsContinuation(this.model, (Continuation) continuation);
        fetchLogsContinuation.scope = obj;
        return (Continuation<Unit>) (Continuation) fetchLogsContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchLogsContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchLogsContinuation(BugsViewModel bugsViewModel, Continuation<? super FetchLogsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.model = bugsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // logFile is treated as a folder whose children are filtered by BugsFileFilter.
        File file = this.model.getLogRepository().logFile;
        if (file != null) {
            BugsViewModel bugsViewModel = this.model;
            ArrayList arrayList = null;
            try {
                File[] listFiles = file.listFiles(new BugsFileFilter(bugsViewModel));
                // listFiles returns null when the path is not a directory or an I/O error occurs;
                // the list then stays null but success is still true, giving BugsState(null,
                // true).
                if (listFiles != null) {
                    arrayList = new ArrayList();
                    for (File file2 : listFiles) {
                        String absolutePath = file2.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                        // Each accepted entry becomes a BugFile whose pathToArch is that entry's
                        // absolute path.
                        arrayList.add(new BugsState.BugFile(file2, absolutePath));
                    }
                }
                bugsViewModel.bugsState.setValue(new BugsState(arrayList, true));
            } catch (Exception unused) {
                bugsViewModel.bugsState.setValue(new BugsState());
            }
            // obj2 becomes non-null only after the folder branch runs, so the fallback below fires
            // only when logFile was null.
            obj2 = Unit.INSTANCE;
        } else {
            obj2 = null;
        }
        if (obj2 == null) {
            this.model.bugsState.setValue(new BugsState());
        }
        return Unit.INSTANCE;
    }
}
