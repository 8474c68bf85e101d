/*
 * Adapts a Kotlin function to a Play services OnSuccessListener by passing each successful task's
 * result straight to the function, whatever the type value.
 */
package app.location;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ForwardingCallback implements OnSuccessListener {
    public final int type;
    public final Function1 function;

    public ForwardingCallback(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onSuccess(Object value) {
        this.function.invoke(value);
    }
}
