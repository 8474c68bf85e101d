package pep.payform.coroutines;

import android.net.Uri;

import java.util.List;
import java.util.ListIterator;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;

@vc.e_2(
        c = "pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel$prepareSecureForm$3",
        f = "PePPayFormViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class OpenSecureFormCoroutine extends vc.h_2 implements ad.p_2 {
    public final PePPayFormViewModel viewModel;
    public Object url;

    public OpenSecureFormCoroutine(
            PePPayFormViewModel viewModel,
            tc.d_2<? super OpenSecureFormCoroutine> completion) {
        super(2, (tc.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            g6.w0_2.L(result);

            String urlString = (String) this.url;
            PePPayFormViewModel viewModelLocal = this.viewModel;

            String decodedText;
            String queryPart = "-can not fetch back_url-";
            Uri uri;
            java.util.List<pc.e_2<String, String>> params = null;

            uri = android.net.Uri.parse(urlString);
            // The encoded query is used, so values other than back_url reach the published pair
            // still percent-encoded.
            String query = uri.getEncodedQuery();
            if (query != null) {
                java.util.List<String> split = id.m_2.u0(query, new String[]{"&"});
                java.util.ArrayList<pc.e_2<String, String>> parsedParams = new java.util.ArrayList<>(qc.h_2.P((Iterable) split));
                for (String part : split) {
                    java.util.List<String> keyValue = id.m_2.u0(part, new String[]{"="});
                    // A part that does not split into exactly a key and a value becomes a null
                    // entry; the back_url search below skips such entries.
                    parsedParams.add(keyValue.size() == 2 ? new pc.e_2<>(keyValue.get(0), keyValue.get(1)) : null);
                }
                params = parsedParams;
            }

            if (params != null) {
                // Searches from the end for the last "back_url" entry
                ListIterator reverseIterator = params.listIterator(params.size());
                Object found;

                while (true) {
                    if (!reverseIterator.hasPrevious()) {
                        found = null;
                        break;
                    }

                    found = reverseIterator.previous();
                    pc.e_2 pair = (pc.e_2) found;
                    if (bd.l_2.a(pair != null ? pair.q : null, "back_url")) {
                        break;
                    }
                }

                pc.e_2<String, String> backUrlPair = (pc.e_2<String, String>) found;
                if (backUrlPair != null) {
                    String value = backUrlPair.r;
                    if (value != null) {
                        queryPart = value;
                    }
                }
            }

            // When no back_url is found, the fallback text is decoded too, and comes through
            // unchanged.
            decodedText = java.net.URLDecoder.decode(queryPart, "UTF-8");
            viewModelLocal.selectedText = decodedText;

            String baseUrl = (String) qc.m_2.X(
                    id.m_2.u0(urlString, new String[]{"?"}));
            // The fallback text is used only when nothing can be taken from the URL before "?".
            if (baseUrl == null) {
                baseUrl = "-can not fetch url-";
            }

            // paramsString stays null when the URL has no query, so the published pair then
            // carries a null second value.
            String paramsString = null;
            if (params != null) {
                java.util.List<pc.e_2<String, String>> copy = qc.m_2.V((List) params);
                java.util.ArrayList<String> strParams = new java.util.ArrayList<>(qc.h_2.P((Iterable) copy));
                for (pc.e_2<String, String> p : copy) {
                    strParams.add(p.q + "=" + p.r);
                }
                paramsString = qc.m_2.b0(strParams, "&", null, null, null, 62);
            }

            pc.e_2<String, String> openUrlPair = new pc.e_2<>(baseUrl, paramsString);
            this.viewModel.resultLiveData.l(
                    new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                            new ActionMessage<PePPayFormViewModel.PaymentState>(
                                    PePPayFormViewModel.PaymentState.OPEN_SECURE_FORM,
                                    openUrlPair)));

            return pc.j_2.a;
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves unchanged through the generic rethrow.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public final tc.d_2<pc.j_2> create(Object value, tc.d_2<?> continuation) {
        OpenSecureFormCoroutine coroutine = new OpenSecureFormCoroutine(this.viewModel, (tc.d_2) continuation);
        coroutine.url = value;
        return (tc.d_2<pc.j_2>) (tc.d_2) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((OpenSecureFormCoroutine) (Object) this.create(
                (String) value,
                (tc.d_2) continuation))
                .invokeSuspend(pc.j_2.a);
    }
}
