package quamedex.utils;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.utils.ProductsUtils", f = "ProductsUtils.kt", l = 182, m = "defineType")
public final class DefineTypeContinuation extends ContinuationImpl {
    public ProductsUtils L$0;
    public ProductResourceV2 L$1;
    public int label;
    public Object result;
    public final ProductsUtils this$0;

    public DefineTypeContinuation(ProductsUtils productsUtils, Continuation<? super DefineTypeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = productsUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering defineType with a null resource and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.defineType(null, this);
    }
}
