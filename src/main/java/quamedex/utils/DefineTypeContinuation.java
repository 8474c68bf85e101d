/*
 * Keeps the suspended state of ProductsUtils.defineType between resumptions. L$0 and L$1 hold the
 * live ProductsUtils and ProductResourceV2 values, label the resume point, and result the value
 * delivered on resumption.
 */
package quamedex.utils;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;

@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.utils.ProductsUtils", f = "ProductsUtils.kt", l = 182, m = "defineType")
public final class DefineTypeContinuation extends vc.c_2 {
    public ProductsUtils L$0;
    public ProductResourceV2 L$1;
    public int label;
    public Object result;
    public final ProductsUtils this$0;

    public DefineTypeContinuation(ProductsUtils productsUtils, tc.d_2<? super DefineTypeContinuation> continuation) {
        super((tc.d_2) continuation);
        this.this$0 = productsUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, so defineType continues
        // from label with this same object instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.defineType(null, this);
    }
}
